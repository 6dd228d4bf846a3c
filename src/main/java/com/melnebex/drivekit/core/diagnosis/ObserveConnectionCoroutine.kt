/*
 * Runs the synchronous backup-state initialization on the IO dispatcher and suspends the caller
 * until it finishes.
 */
package com.melnebex.drivekit.core.diagnosis

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object ObserveConnectionCoroutine{

    internal suspend fun execute() = withContext(Dispatchers.IO) {
        BackupStateInitializer.execute()
    }
}
