package com.dorreto.rooleconnect

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.RoundedCorner
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.dorreto.rooleconnect.common.base.interfaces.services.IActivitiesResultService
import com.dorreto.rooleconnect.common.base.interfaces.services.IAppLinkService
import com.dorreto.rooleconnect.common.base.interfaces.services.IBatchService
import com.dorreto.rooleconnect.common.base.interfaces.services.IChatSupportService
import com.dorreto.rooleconnect.common.base.interfaces.services.IFeatureTourService
import com.dorreto.rooleconnect.common.base.interfaces.services.IFenrarioService
import com.dorreto.rooleconnect.common.base.interfaces.services.IFilesService
import com.dorreto.rooleconnect.common.base.interfaces.services.IFirebaseRemoteConfigService
import com.dorreto.rooleconnect.common.base.interfaces.services.INotificationService
import com.dorreto.rooleconnect.common.base.interfaces.services.IPermissionsService
import com.dorreto.rooleconnect.common.base.interfaces.services.ITaskService
import com.dorreto.rooleconnect.common.base.interfaces.services.IScreenService
import com.dorreto.rooleconnect.common.services.ActivitiesResultService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.services.FeaturesTourService
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.views.application.fragments.MainTabFragment

/**
 * The app's one activity: hosts the main navigation graph (start: the splash) and the Compose
 * popup space, and hands itself to the services that need an activity (launchers for results and
 * permissions, files, push messages, notifications, chat, the BLE scanner, the features tour) and schedules the weekly driving review; each intent it receives goes through
 * the push-message and deep-link treatments.
 */
class DorretoActivity : AppCompatActivity() {
    /**
     * by IoC resolves on first access, so DorretoApplication must have registered each service
     * before onCreate reads it.
     */
    private val permissionsService: IPermissionsService by IoC
    private val screenService: IScreenService by IoC
    private val filesService: IFilesService by IoC
    private val batchService: IBatchService by IoC
    private val chatSupportService: IChatSupportService by IoC
    private val firebaseRemoteConfigService: IFirebaseRemoteConfigService by IoC
    private val fenrarioService: IFenrarioService by IoC
    private val appLinkService: IAppLinkService by IoC
    private val notificationService: INotificationService by IoC

    override fun onCreate(savedInstanceState: Bundle?) {
        // Before the nav host's fragments are created: the screens navigate and open popups
        // through these two services.
        IoC.get<INavigationService>().initializeMainController(this)
        IoC.get<INavigationPopupService>().initializeMainController(this)
        super.onCreate(savedInstanceState)
        // AndroidX requires result launchers to be registered before the activity reaches STARTED,
        // so this stays in onCreate. The callback resolves the service on each result and so
        // reaches the one registered just below.
        val activitiesRequest = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            IoC.get<IActivitiesResultService>().actionResult(it)
        }
        register<IActivitiesResultService> { ActivitiesResultService(activitiesRequest) }
        register<IFeatureTourService> { FeaturesTourService(this) }
        // The same rule applies here. A recreated activity assigns its own launcher, replacing the
        // one the shared service holds.
        permissionsService.resultLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            permissionsService.actionResult(it)
        }
        setContentView(R.layout.application_activity_dorreto)
        // Setting a listener replaces the view's own inset handling; the last line hands the
        // insets back to it.
        window.decorView.setOnApplyWindowInsetsListener { view, insets ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // The radius is in pixels; a display with no rounded top-left corner gives 0.
                // Below API 31, initCornerRadius is never called.
                screenService.initCornerRadius(insets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT)?.radius ?: 0)
            }
            view.onApplyWindowInsets(insets)
        }
        filesService.initActivity(this)
        batchService.setApiKey(getString(R.string.batch_api_key))
        chatSupportService.init(this, getString(R.string.chat_account_key))
        firebaseRemoteConfigService.initRemoteConfig(this)
        firebaseRemoteConfigService.initNavConfig()
        fenrarioService.init(this)
        notificationService.initContext(this)
        IoC.get<ITaskService>().scheduleDrivingWeeklyReviewTask()
        // The intent that launched the activity is treated here; later intents come through
        // onNewIntent.
        treatIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // This makes getIntent return this intent afterwards instead of the one that first
        // launched the activity.
        setIntent(intent)
        treatIntent(intent)
    }

    /**
     * Push messages and deep links: with the main tabs shown they open their screen right away, else
     * the screen to open is kept for the home to open once it is up.
     */
    private fun treatIntent(intent: Intent) {
        // This stays false until the main tabs are the nav host's primary fragment, for example
        // while the start destination still shows.
        val isMain = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            ?.childFragmentManager?.primaryNavigationFragment is MainTabFragment
        batchService.initActivity(this, intent)
        batchService.readBatchMessageFom()
        appLinkService.urlTreatment(intent, isMain)
        notificationService.notificationTreatment(intent, isMain)
    }
}
