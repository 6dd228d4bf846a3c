package com.dorreto.rooleconnect

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The app's one activity: hosts the main navigation graph (start: the splash) and the Compose
 * popup space.
 */
class DorretoActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.application_activity_dorreto)
    }
}
