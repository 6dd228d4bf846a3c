/*
 * Adapts a no-argument callback into a call to onLogFileRequested on the given receiver.
 */
package com.melnebex.drivekit.core.diagnosis

internal class LogFileRequestListener(private val receiver: SdkDiagnosisManager): (() -> Unit) {

    override fun invoke() {
        receiver.onLogFileRequested()
    }
}
