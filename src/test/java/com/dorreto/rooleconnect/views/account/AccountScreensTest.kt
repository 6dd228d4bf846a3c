package com.dorreto.rooleconnect.views.account

import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.TestBackend
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISharedPrefsService
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.viewmodels.menu.views.MenuScreenViewModel
import com.dorreto.rooleconnect.views.account.AccountScreen.Companion.layOut
import com.dorreto.rooleconnect.views.account.AccountScreen.Companion.texts
import com.dorreto.rooleconnect.views.account.AccountScreen.Companion.waitFor
import com.dorreto.rooleconnect.views.account.fragments.AboutFragment
import com.dorreto.rooleconnect.views.application.bottomsheetfragments.QuestionBottomSheetFragment
import com.dorreto.rooleconnect.views.application.dialog.WebViewBottomSheetDialog
import com.dorreto.rooleconnect.views.connexion.fragments.ConnectionNumberFragment
import com.dorreto.rooleconnect.views.account.fragments.DiagnosticBottomSheetFragment
import com.dorreto.rooleconnect.views.account.fragments.DiagnosticFragment
import com.dorreto.rooleconnect.views.account.fragments.ProfileFragment
import com.dorreto.rooleconnect.views.account.fragments.SettingsFragment
import com.dorreto.rooleconnect.views.menu.fragments.MenuFragment
import com.dorreto.rooleconnect.views.menu.fragments.ServicesFragment
import com.dorreto.rooleconnect.views.referral.fragments.ReferralFragment
import com.dorreto.rooleconnect.views.resiliation.fragments.ResiliationBottomSheetFragment
import com.dorreto.rooleconnect.views.resiliation.fragments.ResiliationRetentionBottomSheetFragment
import com.dorreto.rooleconnect.views.resiliation.fragments.ResiliationSuccessBottomSheetFragment
import com.dorreto.rooleconnect.views.resiliation.fragments.ResiliationWebViewBottomSheetFragment
import com.dorreto.rooleconnect.views.resiliation.fragments.WebAppInterface
import com.melnebex.drivekit.core.DriveKitLog
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs 1-7: the account's screens, reached from the account tab through the account home's rows and buttons. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    /**
     * Same as AccountScreen.open, but it drives a navigation call instead of a click. The identity
     * check waits for a different fragment that has its view.
     */
    private fun AccountScreen.open(navigate: INavigationService.() -> Unit): View {
        navigation.navigate()
        val before = current
        waitFor { current != null && current !== before && current!!.view != null }
        return current!!.requireView()
    }

    /** Clicks the nearest clickable Compose node holding [text] in [view]. */
    private fun click(view: View, text: String) {
        // Collects every Compose root under the view, depth first.
        fun roots(v: View): List<RootForTest> = if (v is RootForTest) listOf(v) else if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList()
        // Flattens a semantics tree: each node, then its descendants.
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        // The unmerged tree keeps the text on its own node. first throws if no node holds the
        // text.
        var target: SemanticsNode? = roots(view).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        // Text nodes often carry no click action, so this climbs to the nearest ancestor that has
        // one.
        while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
        // Fails with a null-pointer error when no ancestor is clickable.
        target!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * The web sheet may sit in any nested child fragment manager. The search is depth first and
     * stops at the first match.
     */
    private fun webSheet(fm: FragmentManager): WebViewBottomSheetDialog? =
        fm.fragments.firstNotNullOfOrNull { it as? WebViewBottomSheetDialog ?: webSheet(it.childFragmentManager) }

    /**
     * Collects every Button under the view, depth first in child order.
     */
    private fun buttons(view: View): List<Button> = when (view) {
        is Button -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Job 1 (Compose menu): sections, days of membership, a row opens its screen, good deals, log out. */
    @Test
    fun composeMenu() = AccountScreen.show { screen ->
        // No button of the app opens the Compose menu (no caller of navigateFromAccountToNewMenu): opened through it
        screen.open { navigateFromAccountToNewMenu() }
        val menu = screen.current as MenuFragment
        val model = ViewModelProvider(menu)[MenuScreenViewModel::class.java]
        waitFor { model.menuItems.value.isNotEmpty() }
        // The map's first key must be the account section, so its order matters.
        assertEquals(R.string.menu_compte_section_title, model.menuItems.value.keys.first())
        // The member's days of membership in the example data exceed a year.
        assertTrue(model.subscriptionDate.value.toInt() > 365)

        val root = menu.requireView()
        click(root, screen.string(R.string.deals_card_title))
        // The deals card switches the main selector to index 2.
        waitFor { screen.navigation.mainSelector?.selected == 2 }
        click(root, screen.string(R.string.menu_logout_btn_title))
        // Log out only asks for confirmation. Nothing confirms it, so the menu stays open for the
        // next click.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }

        // The account section's second item, found by its title's string id, is expected to open
        // the profile.
        click(root, screen.string(model.menuItems.value.getValue(R.string.menu_compte_section_title)[1].title.intValue))
        waitFor { screen.current is ProfileFragment }
    }

    /** Job 2: the profile shows the member; a new address goes to the backend. */
    @Test
    fun profileAddressChange() = AccountScreen.show { screen ->
        val root = screen.openRow(R.string.account_myprofile_title)
        // Waits for the loaded address before editing the fields.
        waitFor { texts(root).contains("1 Example Street") }
        root.findViewById<EditText>(R.id.account_profile_line1)!!.setText("2 New Street")
        root.findViewById<EditText>(R.id.account_profile_postal_code)!!.setText("69002")
        root.findViewById<EditText>(R.id.account_profile_city)!!.setText("Lyon")
        root.findViewById<View>(R.id.account_profile_save)!!.performClick()
        waitFor { texts(root).contains(screen.string(R.string.account_profile_address_saved)) }
        val address = screen.backend.read("account/contracts[membershipId=M1001]/member/address")!!.asJsonObject
        // All three fields must reach the backend's address under that membership.
        assertEquals(listOf("2 New Street", "69002", "Lyon"), listOf("line1", "postalCode", "city").map { address.get(it).asString })
    }

    /** Job 3: the connected-services tutorial cards the member's services allow. */
    @Test
    fun servicesTutorials() = AccountScreen.show { screen ->
        val root = screen.openRow(R.string.account_services_title)
        assertTrue(screen.current is ServicesFragment)
        waitFor { texts(root).contains(screen.string(R.string.balise_rx_tuto_services_title)) }
    }

    /** Job 4: the weekly review switch is kept in the shared preferences, the service book one on the backend. */
    @Test
    fun settingsSwitches() = AccountScreen.show { screen ->
        val root = screen.openRow(R.string.account_params_title)
        assertTrue(screen.current is SettingsFragment)
        val rows = root.findViewById<RecyclerView>(R.id.account_settings_items)!!
        // Exactly two rows: the weekly review switch, then the service book switch.
        waitFor { rows.adapter?.itemCount == 2 }
        rows.layOut()
        rows.getChildAt(0).findViewById<SwitchCompat>(R.id.account_item_switch)!!.performClick()
        // The shared preference is checked at once, with no wait.
        assertEquals(false, IoC.getInstance<ISharedPrefsService>().getUserSettings().allowWeeklyReviewNotification)
        rows.getChildAt(1).findViewById<SwitchCompat>(R.id.account_item_switch)!!.performClick()
        // The backend write is asynchronous, so it is waited for.
        waitFor { screen.backend.read("contracts/M1001/maintenanceBook/isNotificationsEnabled")?.asBoolean == false }
    }

    /** Job 5: the version and the legal articles from the backend; a tap shows an article. */
    @Test
    fun aboutVersionAndLegalArticles() = AccountScreen.show { screen ->
        val root = screen.openRow(R.string.account_about_title)
        assertTrue(screen.current is AboutFragment)
        val rows = root.findViewById<RecyclerView>(R.id.about_recycler_view)!!
        waitFor { rows.adapter?.itemCount == 2 }
        rows.layOut()
        // The articles appear in the backend's order.
        assertEquals(listOf("Terms of use", "Privacy policy"), (0 until rows.childCount).map { texts(rows.getChildAt(it))[0] })
        assertTrue(texts(root).contains("1.0"))
        rows.getChildAt(0).performClick()
        // Tapping shows the article inside the list, so the list is laid out again before reading
        // the row.
        waitFor { texts(rows.layOut().getChildAt(0)).contains("Terms of use of the example app.") }
    }

    /** Job 6: the checks, a check's sheet, and the driving SDK's log file sent. */
    @Test
    fun beaconDiagnostic() = AccountScreen.show { screen ->
        val root = screen.openRow(R.string.account_baliserx_title)
        val diagnostic = screen.current as DiagnosticFragment
        val rows = root.findViewById<RecyclerView>(R.id.diagnostic_recycler_view)!!
        // Five checks are expected from the example data.
        waitFor { rows.adapter?.itemCount == 5 }
        rows.layOut()
        rows.getChildAt(0).performClick()
        // A check's sheet opens in the main nav host, not the account one.
        waitFor { screen.mainCurrent is DiagnosticBottomSheetFragment }
        waitFor { texts(screen.mainCurrent!!.requireView()).contains(screen.string(R.string.account_diagnostic_bluetooth_description)) }

        // A log line is written so there is a driving SDK log to send.
        DriveKitLog.log("trip detection started")
        root.findViewById<View>(R.id.add_document_button_accept)!!.performClick()
        // needLogs turning false marks the logs as sent. The confirmation dialog follows.
        waitFor { diagnostic.binding!!.viewModel!!.needLogs.get() == false }
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(screen.string(R.string.account_diagnostic_logs_sent)))
    }

    /** Job 7: friends invited by e-mail; the backend records the invitation. */
    @Test
    fun referralInvitation() = AccountScreen.show { screen ->
        val root = screen.openRow(R.string.account_menu_referral_title)
        assertTrue(screen.current is ReferralFragment)
        root.findViewById<EditText>(R.id.referral_emails)!!.setText("sam@example.com, lee@example.com")
        root.findViewById<View>(R.id.referral_send)!!.performClick()
        waitFor { texts(root).contains(screen.string(R.string.referral_sent)) }
        val recorded = screen.backend.read("contracts/M1001/referrals")!!.asJsonArray
        // One invitation holds both addresses in the order typed. The space after the comma does
        // not stay in the second address.
        assertEquals(listOf("sam@example.com", "lee@example.com"), recorded[0].asJsonObject.getAsJsonArray("emails").map { it.asString })
    }

    /** Job 7 (termination): reasons from the backend, the retention offer, the request sent, its result. */
    @Test
    fun terminationWithRetention() = AccountScreen.show { screen ->
        terminationRow(screen.openContract()).performClick()
        // The reasons come from the backend, so this waits until both reason buttons are built.
        waitFor { screen.mainCurrent is ResiliationBottomSheetFragment && buttons(screen.mainCurrent!!.requireView()).size == 2 }
        // The button text comes from the backend data, not from a string resource.
        buttons(screen.mainCurrent!!.requireView()).first { it.text == "It is too expensive" }.performClick()
        waitFor { screen.mainCurrent is ResiliationRetentionBottomSheetFragment }
        buttons(screen.mainCurrent!!.requireView()).first { it.text == screen.string(R.string.resiliation_retention_confirm) }.performClick()
        // Waiting for the view as well keeps requireView from throwing.
        waitFor { screen.mainCurrent is ResiliationSuccessBottomSheetFragment && screen.mainCurrent!!.view != null }
        assertTrue(texts(screen.mainCurrent!!.requireView()).contains(screen.string(R.string.popup_resiliation_confirmation_message)))
    }

    /** Help and contact: the FAQ and the towing call; the FAQ's links open in the web view screen. */
    @Test
    fun helpAndContact() = AccountScreen.show { screen ->
        screen.clickRow(R.string.account_help_contact_title)
        waitFor { screen.mainCurrent is QuestionBottomSheetFragment && screen.mainCurrent!!.view != null }
        val sheet = screen.mainCurrent!!.requireView()
        buttons(sheet).first { it.text == screen.string(R.string.question_page_call_button) }.performClick()
        // The call button opens a dialog that lists the towing number.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true && texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(screen.string(R.string.call_towing_mainland)) }

        // The call dialog is closed, so the next dialog checks cannot see it.
        ShadowDialog.getLatestDialog().dismiss()
        buttons(sheet).first { it.text == screen.string(R.string.question_page_faq_button) }.performClick()
        val faq = "https://aide.carhelp.example/?hideHeaderFooter=true"
        // The FAQ address must match exactly, query parameter included.
        waitFor { webSheet(screen.activity.supportFragmentManager)?.view?.let { webViews(it) }?.any { shadowOf(it).lastLoadedUrl == faq } == true }
    }

    /** Log out: the account home's button asks to confirm, then the app is back at the sign-in. */
    @Test
    fun logOutReturnsToTheSignIn() = AccountScreen.show { screen ->
        buttons(screen.current!!.requireView()).first { it.text == screen.string(R.string.account_deconnexion) }.performClick()
        // The confirmation dialog has to be accepted through its button.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.information_dialog_button)!!.performClick()
        // The sign-in screen replaces the main tab in the main nav host.
        waitFor { screen.mainCurrent is ConnectionNumberFragment }
    }

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

}

/** The contract screen's termination row. */
private fun terminationRow(contract: View): View {
    val rows = contract.findViewById<RecyclerView>(R.id.contract_recycler_view)!!
    // The contract screen lists two rows. The termination row is the second.
    waitFor { rows.layOut().childCount == 2 }
    return rows.getChildAt(1)
}

/**
 * Job 7 (termination web view), in a class of its own so that the app starts in a JVM of its own: Remote Config
 * fetches at most once a minute, and this test's navigation setting must be the one fetched.
 */
@RunWith(RobolectricTestRunner::class)
class AccountTerminationWebViewTest {
    /** The example data, with the remote navigation setting that sends termination to its web page (profile off). */
    private fun webTermination(): File {
        // Written before the app starts, so it is the configuration fetched. The setting's value
        // is itself JSON held in a string, hence the escaped quotes.
        File(RuntimeEnvironment.getApplication().filesDir, "firebase/remote-config.json").apply { parentFile!!.mkdirs() }
            .writeText("""{"android_dorreto_connect_nav_config": "{\"servicesBook\": true, \"driving\": true, \"profile\": false}"}""")
        // The backend data is unchanged. Only the remote setting differs.
        return TestBackend.exampleData
    }

    /** Job 7 (termination web view): the page gets the contract; its bridge reports the termination done. */
    @Test
    fun terminationWebView() = AccountScreen.show(webTermination()) { screen ->
        terminationRow(screen.openContract()).performClick()
        waitFor { screen.mainCurrent is ResiliationWebViewBottomSheetFragment && screen.mainCurrent!!.view != null }
        val sheet = screen.mainCurrent as ResiliationWebViewBottomSheetFragment
        val web = sheet.requireView().findViewById<WebView>(R.id.resiliation_webview)!!
        // The page's address carries the membership id.
        assertTrue(shadowOf(web).lastLoadedUrl.contains("membershipId=M1001"))
        // Calls the page's bridge directly, as the page would, with an empty payload.
        WebAppInterface(web.context, sheet.binding!!.viewModel!!).resiliatedSuccessfully("{}")
        waitFor { screen.mainCurrent is ResiliationSuccessBottomSheetFragment }
    }
}
