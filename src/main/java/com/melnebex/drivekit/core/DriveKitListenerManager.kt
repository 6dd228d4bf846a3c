/*
 * Implements DriveKitListener as a single object that relays each of its five callbacks, with the
 * arguments unchanged, to every listener registered through addListener and then to
 * defaultListener. Registration is the only public way to change its state, and reset, visible
 * only inside the module, drops all registered listeners.
 */
package com.melnebex.drivekit.core

import com.melnebex.drivekit.core.driver.UpdateUserIdStatus
import com.melnebex.drivekit.core.driver.deletion.DeleteAccountStatus
import com.melnebex.drivekit.core.networking.DriveKitListener
import com.melnebex.drivekit.core.networking.RequestError
import com.melnebex.drivekit.core.utils.DKListenerList

object DriveKitListenerManager : DriveKitListener {

    private val listeners = DKListenerList<DriveKitListener>()
    /**
     * Kept outside the list and settable only from inside the module; reset leaves it in place,
     * and each callback skips it when null.
     */
    internal var defaultListener: DriveKitListener? = null

    fun addListener(listener: DriveKitListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: DriveKitListener) {
        listeners.remove(listener)
    }

    override fun onAccountDeleted(status: DeleteAccountStatus) {
        listeners.forEach { it.onAccountDeleted(status) }
        defaultListener?.onAccountDeleted(status)
    }

    override fun onAuthenticationError(errorType: RequestError) {
        listeners.forEach { it.onAuthenticationError(errorType) }
        defaultListener?.onAuthenticationError(errorType)
    }

    override fun onConnected() {
        listeners.forEach { it.onConnected() }
        defaultListener?.onConnected()
    }

    override fun onDisconnected() {
        listeners.forEach { it.onDisconnected() }
        defaultListener?.onDisconnected()
    }

    override fun userIdUpdateStatus(status: UpdateUserIdStatus, userId: String?) {
        listeners.forEach { it.userIdUpdateStatus(status, userId) }
        defaultListener?.userIdUpdateStatus(status, userId)
    }

    internal fun reset() {
        listeners.clear()
    }
}
