package com.dorreto.rooleconnect.views.assurance

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dorreto.rooleconnect.DorretoActivity
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.SignedInApp
import com.dorreto.rooleconnect.SignedInApp.Companion.nodes
import com.dorreto.rooleconnect.TestBackend
import com.dorreto.rooleconnect.common.data.models.app.DisasterState
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Garantie
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.GarantieCatagory
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Code
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Disaster
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.GuaranteeFile
import com.dorreto.rooleconnect.common.viewmodels.assurance.DisasterScreenViewModel
import com.dorreto.rooleconnect.views.account.AccountScreen
import com.dorreto.rooleconnect.views.account.fragments.ContractFragment
import com.dorreto.rooleconnect.views.application.bottomsheetfragments.DisasterBottomSheetFragment
import com.dorreto.rooleconnect.views.application.bottomsheetfragments.DisasterConfirmationBottomSheetFragment
import com.dorreto.rooleconnect.views.application.bottomsheetfragments.QuestionBottomSheetFragment
import com.dorreto.rooleconnect.views.application.dialog.WebViewBottomSheetDialog
import com.dorreto.rooleconnect.views.assurance.fragments.AssuranceFragment
import java.io.File
import java.util.Date
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper

/**
 * Runs the insurance screen (AssuranceFragment) in DorretoActivity, signed in on the backend stand-in, from the
 * account tab on the real services, and reads its Compose screens through their semantics. One screen test per
 * class, so each runs in a JVM of its own: in a second activity of the same JVM the tab's pager showed no page
 * content (cause not found yet).
 */
abstract class InsuranceTabHarness {
    protected lateinit var activity: DorretoActivity
    protected lateinit var screen: AccountScreen
    private var uncaught: Throwable? = null

    protected fun insuranceTab(data: File = TestBackend.exampleData, check: (View) -> Unit) = AccountScreen.show(data) { screen ->
        this.screen = screen
        activity = screen.activity
        // Crashlytics' handler ends the JVM on an uncaught error: keep the error for the test instead
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught = e; e.printStackTrace() }
        // No button of the app opens the insurance screen (no caller of navigateFromAccountToAssurance): opened through it
        screen.navigation.navigateFromAccountToAssurance()
        waitFor { screen.current is AssuranceFragment && screen.current!!.view != null }
        check(screen.current!!.requireView())
    }

    /** The number in the next activity the app started, when it is the dialer (ACTION_DIAL), or null. */
    protected fun dialed(): String? =
        shadowOf(activity).nextStartedActivity?.takeIf { it.action == Intent.ACTION_DIAL }?.data?.schemeSpecificPart

    protected fun webSheet(fm: FragmentManager): WebViewBottomSheetDialog? =
        fm.fragments.firstNotNullOfOrNull { it as? WebViewBottomSheetDialog ?: webSheet(it.childFragmentManager) }

    /** Cancels the sheet shown in the main nav host, as a tap beside it does. */
    protected fun cancelSheet() {
        val sheet = screen.mainCurrent as DialogFragment
        sheet.dialog!!.cancel()
        waitFor { screen.mainCurrent !== sheet }
    }

    protected fun waitFor(shown: View? = null, condition: () -> Boolean) {
        repeat(200) {
            ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS)
            uncaught?.let { throw it }
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("condition not met" + (shown?.let { ", shown: " + texts(it) } ?: ""))
    }

    protected fun texts(view: View): List<String> = SignedInApp.composeTexts(view)

    /** Clicks the nearest clickable node holding [text] (or described by it). */
    protected fun click(view: View, text: String) {
        val node = nodes(view).first { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
                n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(text)
        }
        var target: SemanticsNode? = node
        while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
        target!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The views of every window: Compose's modal sheets open windows of their own. */
    protected fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        return (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).toList()
    }

    /**
     * Opens a Compose sheet by clicking [text] in [view]. A sheet's window polls its position on each frame, so frames
     * are paused first: they then run only as the tests' looper time goes.
     */
    protected fun openSheet(view: View, text: String) {
        ShadowChoreographer.setPaused(true)
        click(view, text)
    }

    protected fun dialogView(): View = (ShadowDialog.getLatestDialog() as Dialog).window!!.decorView

    protected fun string(id: Int) = activity.getString(id)
}

/** The insurance tab and the rule the disasters page rests on. */
@RunWith(RobolectricTestRunner::class)
class AssuranceTabTest : InsuranceTabHarness() {
    /** Job 3: contract card, the declare / video / contact buttons, the guarantees page. */
    @Test
    fun insuranceTabShowsContractButtonsAndGuarantees() = insuranceTab { root ->
        waitFor(root) { texts(root).containsAll(listOf("C-0001001", "Breakdown assistance", "Engine and gearbox")) }
        assertTrue(texts(root).containsAll(listOf(string(R.string.contract_status_active), "Assistance", "Up to 500 €")))
        click(root, string(R.string.assurance_sinistre_action_btn_title))
        waitFor { screen.mainCurrent is DisasterBottomSheetFragment }
        cancelSheet()
        click(root, string(R.string.assurance_contact_action_btn_title))
        waitFor { screen.mainCurrent is QuestionBottomSheetFragment }
        cancelSheet()
        click(root, "C-0001001")
        waitFor { screen.current is ContractFragment }
    }

    /** The grouping rule: closed once every file is refused or paid; no file means in progress; newest first. */
    @Test
    fun disastersAreGroupedByTheirFiles() {
        fun file(status: String, payment: String? = null) = GuaranteeFile(statut = Code(status), etatReglement = payment?.let { Code(it) })
        val paid = Disaster(Date(3), dossiersGaranties = listOf(file("ACCORDEE", "REGLEE"), file("REFUSE")))
        val granted = Disaster(Date(2), dossiersGaranties = listOf(file("ACCORDEE"), file("REFUSE")))
        val empty = Disaster(Date(1))
        val refused = Disaster(Date(4), dossiersGaranties = listOf(file("REFUSE")))
        val grouped = DisasterScreenViewModel.byState(listOf(empty, paid, granted, refused))
        assertEquals(listOf(granted, empty), grouped[DisasterState.IN_PROGRESS])
        assertEquals(listOf(refused, paid), grouped[DisasterState.TERMINATED])
    }

    /** A group sent without its active flag is active only when one of its guarantees can be acted on. */
    @Test
    fun aGuaranteeGroupWithoutItsFlagIsActiveOnlyWithAnAction() {
        assertFalse(GarantieCatagory(garanties = listOf(Garantie(nom = "Glass"))).isActive())
        assertTrue(GarantieCatagory(garanties = listOf(Garantie(nom = "Glass"), Garantie(action = "DECLARER"))).isActive())
    }
}

/** The disasters page. */
@RunWith(RobolectricTestRunner::class)
class DisasterPageTest : InsuranceTabHarness() {
    /** Job 5: in-progress and closed disasters with their files' statuses. */
    @Test
    fun disastersPageShowsInProgressAndClosed() = insuranceTab { root ->
        waitFor { texts(root).contains(string(R.string.assurance_disasters_page_title)) }
        click(root, string(R.string.assurance_disasters_page_title))
        waitFor { texts(root).contains(string(R.string.assurance_disaster_guarantee_file_in_progress_title)) }
        assertTrue(texts(root).any { it.contains("Breakdown") })
        click(root, string(R.string.assurance_disaster_checkout_btn_title))
        waitFor { webSheet(activity.supportFragmentManager)?.url == string(R.string.disaster_declaration_url) }
        click(root, string(R.string.assurance_disaster_terminated_state_title))
        waitFor { texts(root).contains(string(R.string.assurance_disaster_guarantee_file_action_paid_title)) }
    }
}

/** The disabled guarantees. */
@RunWith(RobolectricTestRunner::class)
class DisabledGuaranteesTest : InsuranceTabHarness() {
    /** Job 3: a member who is not Premium gets the notice with its call button; a disabled guarantee opens the popup whose card calls. */
    @Test
    fun disabledGuaranteesShowTheNoticeAndCall() = insuranceTab(File.createTempFile("free", ".json").apply {
        writeText(TestBackend.exampleData.readText().replace("\"memberState\": \"Premium\"", "\"memberState\": \"Free\""))
    }) { root ->
        waitFor(root) { texts(root).containsAll(listOf("Engine and gearbox", string(R.string.assurance_guarantee_disabled_information_block_title_text))) }
        click(root, string(R.string.assurance_call_dorreto_btn_text))
        waitFor { dialed() != null }
        openSheet(root, "Engine and gearbox")
        val card = string(R.string.dialog_action_custumer_relationship)
        waitFor { windows().any { texts(it).contains(string(R.string.assurance_guarantee_disabled_popup_title)) } }
        click(windows().last { texts(it).contains(card) }, card)
        waitFor { dialed() != null }
    }
}

/** The guarantee detail. */
@RunWith(RobolectricTestRunner::class)
class GuaranteeDetailTest : InsuranceTabHarness() {
    /** Job 4: description, events (an event's sheet), exclusions, useful information; a calling guarantee calls, a declaring one declares. */
    @Test
    fun guaranteeDetailShowsItsPartsThenCallsOrDeclares() = insuranceTab { root ->
        waitFor(root) { texts(root).contains("Breakdown assistance") }
        click(root, "Breakdown assistance")
        val detail = activity.findViewById<View>(R.id.compose_popup)!!
        waitFor(detail) { texts(detail).contains("Racing and rallies") }
        assertTrue(texts(detail).containsAll(listOf("Towing and repair on the spot, day and night.", "Call us before any repair.")))
        assertTrue(texts(detail).contains("Breakdown"))
        click(detail, string(R.string.assurance_call_dorreto_btn_text))
        waitFor { dialed() != null }
        openSheet(detail, "Breakdown")
        val event = "Your car no longer starts."
        waitFor { windows().any { texts(it).containsAll(listOf(event, "Plafond : 500 €")) } }
        click(windows().last { texts(it).contains(event) }, "close")
        waitFor { windows().none { texts(it).contains(event) } }
        click(root, "Engine and gearbox")
        waitFor(detail) { texts(detail).contains("Repair of the engine and gearbox.") }
        click(detail, string(R.string.assurance_sinistre_action_btn_title))
        waitFor { screen.mainCurrent is DisasterBottomSheetFragment }
    }
}

/** Declaring a disaster and the contract card, on the real navigation (the tab in the account's nav host). */
@RunWith(RobolectricTestRunner::class)
class DisasterDeclarationTest : InsuranceTabHarness() {
    private fun View.find(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    /** Job 6: the sheet refuses a declaration without type or date, sends a full one to the backend, then confirms. */
    @Test
    fun declarationIsRefusedIncompleteThenSentAndConfirmed() = AccountScreen.show { screen ->
        activity = screen.activity
        // No button of the app opens the insurance screen (no caller of navigateFromAccountToAssurance): opened through it
        screen.navigation.navigateFromAccountToAssurance()
        waitFor { screen.current is AssuranceFragment }
        val root = screen.current!!.requireView()
        waitFor(root) { texts(root).contains("C-0001001") }
        click(root, string(R.string.assurance_sinistre_action_btn_title))
        waitFor { (screen.mainCurrent as? DisasterBottomSheetFragment)?.view?.find("Breakdown") != null }
        val form = screen.mainCurrent!!.requireView()
        form.find(string(R.string.disaster_send_button))!!.performClick()
        waitFor { form.find(string(R.string.disaster_missing_fields_error))?.isShown == true }
        assertEquals(null, screen.backend.read("contracts/M1001/declarations"))
        form.find("Breakdown")!!.performClick()
        form.find(string(R.string.disaster_event_date_button))!!.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2026, 10, 20) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        (form as ViewGroup).children.filterIsInstance<EditText>().first().setText("Stopped on the motorway")
        form.find(string(R.string.disaster_send_button))!!.performClick()
        waitFor { screen.mainCurrent is DisasterConfirmationBottomSheetFragment }
        val sent = screen.backend.read("contracts/M1001/declarations")!!.asJsonArray.single().asJsonObject
        assertEquals(listOf("Breakdown", "Stopped on the motorway"), listOf(sent["typeEvenement"].asString, sent["commentaire"].asString))
        assertTrue(sent["dateEvenement"].asString.startsWith("2026-11-"))
        click(root, "C-0001001")
        waitFor { screen.current is ContractFragment }
    }
}
