// Stand-in for the driving SDK's synthesis listener (com.melnebex.drivekit.driverdata.synthesis), which no registry serves.
package com.melnebex.drivekit.driverdata.synthesis

import com.melnebex.drivekit.databaseutils.entity.Synthesis

enum class SynthesisStatus { NO_ERROR, NO_DATA }

interface SynthesisQueryListener { fun onResponse(status: SynthesisStatus, synthesis: Synthesis?) }
