package com.dorreto.rooleconnect.views.connexion

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.dorreto.rooleconnect.DorretoActivity
import com.dorreto.rooleconnect.TestBackend
import com.dorreto.rooleconnect.common.services.SharedPrefsService
import com.dorreto.rooleconnect.views.application.fragments.MainTabFragment
import com.dorreto.rooleconnect.views.connexion.fragments.AddContractFragment
import com.dorreto.rooleconnect.views.connexion.fragments.CguFragment
import com.dorreto.rooleconnect.views.connexion.fragments.ConnectionCodeFragment
import com.dorreto.rooleconnect.views.connexion.fragments.ConnectionNumberFragment
import com.dorreto.rooleconnect.views.connexion.fragments.NotificationsFragment
import com.dorreto.rooleconnect.views.connexion.fragments.OnBoardingFragment
import com.dorreto.rooleconnect.views.connexion.fragments.SplashFragment
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * First launch and sign-in from DorretoActivity against the backend stand-in (example data: terms
 * version 1, one contract).
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val backend = TestBackend.start()

    private fun ActivityController<DorretoActivity>.screen(): Fragment? =
        (get().supportFragmentManager.primaryNavigationFragment as? NavHostFragment)?.childFragmentManager?.fragments?.lastOrNull()

    /** Runs the app (main looper and the background calls) until a screen of that type shows. */
    private fun <T : Fragment> ActivityController<DorretoActivity>.await(type: Class<T>): T {
        // the first screen of a new JVM takes a while (class loading, the stand-in's first answers)
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            val shown = screen()
            if (type.isInstance(shown) && shown!!.view != null) return type.cast(shown)!!
            Thread.sleep(10)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        throw AssertionError("${type.simpleName} not shown; the screen is ${screen()}")
    }

    /** A member signed in before (token kept, terms version 1 accepted). */
    private fun storeToken() = RuntimeEnvironment.getApplication().getSharedPreferences("DorretoSharedPrefs", Context.MODE_PRIVATE).edit()
        .putString(SharedPrefsService.sharedPrefsTokenKey, "stored-token").putInt(SharedPrefsService.sharedPrefsCguVersionKey, 1).commit()

    private fun ActivityController<DorretoActivity>.toCodeScreen(): ConnectionCodeFragment {
        await(OnBoardingFragment::class.java).binding!!.onboardingPassButton.performClick()
        val numberScreen = await(ConnectionNumberFragment::class.java)
        numberScreen.input.setText("6 12 34 56 78")
        numberScreen.primaryButton.performClick()
        return await(ConnectionCodeFragment::class.java)
    }

    @Test
    fun firstLaunchSignsInWithTheCodeSentAndReachesTheMainTab() {
        Robolectric.buildActivity(DorretoActivity::class.java).setup().use { app ->
            val codeScreen = app.toCodeScreen()
            codeScreen.input.setText(backend.lastCode("+33612345678"))
            codeScreen.primaryButton.performClick()
            app.await(CguFragment::class.java).primaryButton.performClick()
            app.await(NotificationsFragment::class.java).secondaryButton.performClick()
            app.await(MainTabFragment::class.java)
        }
    }

    @Test
    fun emptyOrMalformedNumberAndWrongCodeShowTheirErrors() {
        Robolectric.buildActivity(DorretoActivity::class.java).setup().use { app ->
            app.await(OnBoardingFragment::class.java).binding!!.onboardingPassButton.performClick()
            val numberScreen = app.await(ConnectionNumberFragment::class.java)
            for (typed in listOf("", "06-12-AB")) {
                numberScreen.input.setText(typed)
                numberScreen.primaryButton.performClick()
                assertEquals(View.VISIBLE, numberScreen.error.visibility)
            }
            numberScreen.input.setText("612345678")
            numberScreen.primaryButton.performClick()
            val codeScreen = app.await(ConnectionCodeFragment::class.java)
            val wrong = if (backend.lastCode("+33612345678") == "111111") "222223" else "111111"
            codeScreen.input.setText(wrong)
            codeScreen.primaryButton.performClick()
            repeat(100) { if (codeScreen.error.visibility != View.VISIBLE) { Thread.sleep(10); ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) } }
            assertEquals(View.VISIBLE, codeScreen.error.visibility)
            assertNotEquals("", codeScreen.error.text.toString())
            assertEquals(codeScreen, app.screen())
        }
    }

    @Test
    fun mandatoryUpdateKeepsTheSplashUnderTheUpdatePopup() {
        val data = JsonParser.parseString(TestBackend.exampleData.readText()).asJsonObject
        data.getAsJsonObject("mandatoryUpdate").addProperty("mandatoryUpdate", true)
        TestBackend.start(File.createTempFile("mandatory-update", ".json").apply { deleteOnExit(); writeText(data.toString()) })
        Robolectric.buildActivity(DorretoActivity::class.java).setup().use { app ->
            repeat(100) { if (ShadowDialog.getLatestDialog()?.isShowing != true) { Thread.sleep(10); ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) } }
            assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
            assertTrue(app.screen() is SplashFragment)
        }
    }

    @Test
    fun relaunchWithAStoredTokenOpensTheMainTab() {
        storeToken()
        Robolectric.buildActivity(DorretoActivity::class.java).setup().use { app ->
            app.await(MainTabFragment::class.java)
        }
    }

    @Test
    fun anAccountWithoutContractAddsOneFromTheWelcome() {
        val data = JsonParser.parseString(TestBackend.exampleData.readText()).asJsonObject
        val contracts = data.getAsJsonObject("account").getAsJsonArray("contracts")
        data.add("associable", contracts.deepCopy())
        contracts.remove(0)
        val backend = TestBackend.start(File.createTempFile("no-contract", ".json").apply { deleteOnExit(); writeText(data.toString()) })
        storeToken()
        Robolectric.buildActivity(DorretoActivity::class.java).setup().use { app ->
            val addContract = app.await(AddContractFragment::class.java)
            addContract.input.setText("C-0001001")
            addContract.secondInput.setText("AB-123-CD")
            addContract.primaryButton.performClick()
            repeat(100) { if (backend.read("account/contracts")?.asJsonArray?.size() == 0) { Thread.sleep(10); ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) } }
            assertEquals(1, backend.read("account/contracts")?.asJsonArray?.size())
        }
    }
}
