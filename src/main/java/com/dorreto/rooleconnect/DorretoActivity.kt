package com.dorreto.rooleconnect

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.RoundedCorner
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.dorreto.rooleconnect.common.base.interfaces.services.IActivitiesResultService
import com.dorreto.rooleconnect.common.base.interfaces.services.IPermissionsService
import com.dorreto.rooleconnect.common.base.interfaces.services.IScreenService
import com.dorreto.rooleconnect.common.services.ActivitiesResultService
import com.dorreto.rooleconnect.common.utils.IoC

/**
 * The app's one activity: hosts the main navigation graph (start: the splash) and the Compose
 * popup space, and hands itself to the services that need an activity: its launchers for results
 * and permissions, the screen's corner radius.
 */
class DorretoActivity : AppCompatActivity() {
    private val permissionsService: IPermissionsService by IoC
    private val screenService: IScreenService by IoC

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activitiesRequest = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            IoC.get<IActivitiesResultService>().actionResult(it)
        }
        register<IActivitiesResultService> { ActivitiesResultService(activitiesRequest) }
        permissionsService.resultLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            permissionsService.actionResult(it)
        }
        setContentView(R.layout.application_activity_dorreto)
        window.decorView.setOnApplyWindowInsetsListener { view, insets ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                screenService.initCornerRadius(insets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT)?.radius ?: 0)
            }
            view.onApplyWindowInsets(insets)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }
}
