package com.dorreto.rooleconnect

import android.content.Intent
import android.net.Uri
import com.dorreto.rooleconnect.common.base.interfaces.services.IAppLinkService
import com.dorreto.rooleconnect.common.data.models.app.AutoStartType
import com.dorreto.rooleconnect.common.utils.IoC
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A deep link that starts the app is kept (autoStart) for the home to open once it is up. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    /**
     * The returned value is read while the activity is still alive.
     */
    private fun startWith(link: String): AutoStartType {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        Robolectric.buildActivity(DorretoActivity::class.java, intent).setup().use {
            // Returning from inside use still closes the controller, so each start gets its own
            // activity.
            return IoC<IAppLinkService>().autoStart
        }
    }

    @Test
    fun aHomeLinkIsKeptForTheHome() = assertEquals(AutoStartType.HOME_PAGE, startWith("https://app.example.com/fr/home"))

    @Test
    fun anUnknownLinkOpensNothing() = assertEquals(AutoStartType.NONE, startWith("https://app.example.com/fr/nowhere"))
}
