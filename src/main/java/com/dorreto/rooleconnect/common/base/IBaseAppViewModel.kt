package com.dorreto.rooleconnect.common.base

import android.os.Bundle
import com.dorreto.rooletoolkitui.base.interfaces.base.IBaseViewModel

/**
 * What every screen's view model of the app does besides initialize and clean up: tag its screen
 * and actions for analytics, and go back.
 */
interface IBaseAppViewModel : IBaseViewModel {
    /**
     * params defaults to null for Kotlin callers only. Java callers pass it, which is what
     * BaseAppViewModel's one-argument overloads do.
     */
    fun tagView(stringKey: Int, params: Bundle? = null)
    fun tagAction(stringKey: Int, params: Bundle? = null)
    fun back()
}
