package com.dorreto.rooleconnect

import com.dorreto.rooleconnect.standins.BackendStandIn
import com.melnebex.drivekit.core.DriveKit
import java.io.File

/**
 * Starts the backend stand-in (stubs/) seeded from a data file and points the app's BFF and login URLs
 * (ApiClientProvider's settings) at it. One server per class loader, as ApiClientProvider reads the
 * settings once: a later start reloads its state from the given file. The driving SDK's stand-in is
 * seeded from the same file (its "drivekit" object).
 */
object TestBackend {
    val exampleData = File("stubs/data/example.json")
    private var backend: BackendStandIn? = null

    fun start(data: File = exampleData): BackendStandIn {
        // The running server is reused and reloaded from the file rather than replaced, because
        // the URLs are read once per class loader.
        val server = backend?.also { it.load(data) } ?: BackendStandIn(data).also { backend = it }
        // The properties are set on every start. For a reused server they keep the same values.
        System.setProperty("dorreto.bff.url", server.bffUrl)
        System.setProperty("dorreto.auth.url", server.authUrl)
        DriveKit.load(data)
        return server
    }
}
