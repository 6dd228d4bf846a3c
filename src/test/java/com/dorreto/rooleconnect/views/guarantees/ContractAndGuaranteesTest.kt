package com.dorreto.rooleconnect.views.guarantees

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.TestBackend
import com.dorreto.rooleconnect.views.account.AccountScreen
import com.dorreto.rooleconnect.views.account.AccountScreen.Companion.layOut
import com.dorreto.rooleconnect.views.account.AccountScreen.Companion.texts
import com.dorreto.rooleconnect.views.account.AccountScreen.Companion.waitFor
import com.dorreto.rooleconnect.views.account.fragments.ContractFragment
import com.dorreto.rooleconnect.views.guarantees.fragments.GuaranteeBottomSheetFragment
import com.dorreto.rooleconnect.views.guarantees.fragments.GuaranteeBottomSheetFragmentArgs
import com.dorreto.rooleconnect.views.guarantees.fragments.GuaranteesFragment
import com.dorreto.rooleconnect.views.resiliation.fragments.ResiliationBottomSheetFragment
import com.google.gson.JsonParser
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The XML contract screen, the guarantees list and the guarantee sheet (jobs 1 and 2), reached from the account tab:
 * the account home's contract card, then the contract's guarantees row and a guarantee's row.
 */
@RunWith(RobolectricTestRunner::class)
class ContractAndGuaranteesTest {
    /** The guarantees screen, opened through the contract screen's guarantees row. */
    private fun AccountScreen.openGuarantees(): GuaranteesFragment {
        val list = openContract().findViewById<RecyclerView>(R.id.contract_recycler_view)!!
        // The contract list has two rows: guarantees first, then termination.
        waitFor { list.layOut().childCount == 2 }
        open(list.getChildAt(0))
        // current is the account tab's screen. Sheets are read from mainCurrent instead.
        return current as GuaranteesFragment
    }

    /** Clicks the guarantees list's row [row] and returns the guarantee sheet it opens. */
    private fun AccountScreen.openGuarantee(guarantees: GuaranteesFragment, row: Int): GuaranteeBottomSheetFragment {
        val list = guarantees.requireView().findViewById<RecyclerView>(R.id.guarantees_recycler_view)!!
        // Waits for the group header and its guarantee before laying out the rows.
        waitFor { guarantees.binding!!.viewModel!!.items.size == 2 }
        // The tap goes to the row's content view, which opens the sheet.
        list.layOut().getChildAt(row).findViewById<View>(R.id.guarantee_item_content_constraint)!!.performClick()
        waitFor { (mainCurrent as? GuaranteeBottomSheetFragment)?.view != null }
        return mainCurrent as GuaranteeBottomSheetFragment
    }

    /** The example data with its one guarantee ("Cover") given [code] and [description], a ceiling of 800 and two events. */
    private fun guarantee(description: String, code: String): File {
        val data = JsonParser.parseString(TestBackend.exampleData.readText()).asJsonObject
        // Changes the first guarantee of the first group, the one the list shows in row 1.
        data.getAsJsonObject("contracts").getAsJsonObject("M1001").getAsJsonObject("guarantees").getAsJsonArray("guaranteesGroups")[0]
            .asJsonObject.getAsJsonArray("guarantees")[0].asJsonObject.apply {
                addProperty("label", "Cover")
                addProperty("description", description)
                addProperty("code", code)
                addProperty("maximumCeiling", 800)
                // Two events, each with its own ceiling: 300 for "Panne" and 100 for "Vol".
                add("events", JsonParser.parseString("""[{"name":"Panne","maximumCeiling":300},{"name":"Vol","maximumCeiling":100}]"""))
            }
        return File.createTempFile("guarantee", ".json").apply { deleteOnExit(); writeText(data.toString()) }
    }

    /** Job 1: pack, number, end date and car; the rows lead to the guarantees and to termination. */
    @Test
    fun contractScreenShowsTheContractAndLeadsOn() = AccountScreen.show { screen ->
        val root = screen.openContract()
        val fragment = screen.current as ContractFragment
        waitFor { texts(root).contains("208") && fragment.binding!!.viewModel!!.items.size == 2 }
        // These values come from the example data's contract.
        assertTrue(texts(root).containsAll(listOf("C-0001001", "15/01/2027", "Peugeot", "208")))
        val list = root.findViewById<RecyclerView>(R.id.contract_recycler_view)!!
        list.layOut()
        assertEquals(listOf(root.context.getString(R.string.contract_guarantees_title), root.context.getString(R.string.contract_termination_title)),
            (0 until list.childCount).map { texts(list.getChildAt(it))[0] })
        list.getChildAt(1).performClick()
        waitFor { screen.mainCurrent is ResiliationBottomSheetFragment }
        (screen.mainCurrent as DialogFragment).dialog!!.cancel()
        waitFor { screen.mainCurrent !is ResiliationBottomSheetFragment }
        list.getChildAt(0).performClick()
        waitFor { screen.current is GuaranteesFragment }
    }

    /** Job 2: the guarantees in their groups; a row opens its guarantee's sheet. */
    @Test
    fun guaranteesListOpensAGuarantee() = AccountScreen.show { screen ->
        val fragment = screen.openGuarantees()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.guarantees_recycler_view)!!
        waitFor { fragment.binding!!.viewModel!!.items.size == 2 }
        list.layOut()
        // Each row's first non-empty text: the group header, then the guarantee's label.
        assertEquals(listOf("Assistance", "Breakdown assistance"), (0 until list.childCount).map { texts(list.getChildAt(it)).first { t -> t.isNotEmpty() } })
        // Row 1 is the guarantee, since row 0 is its group header.
        val sheet = screen.openGuarantee(fragment, 1)
        assertEquals("ASSIST", GuaranteeBottomSheetFragmentArgs.fromBundle(sheet.requireArguments()).guarantee.code)
    }

    /** Job 2: the sheet fills the description template and shows the ceilings table when the text asks for it. */
    @Test
    fun guaranteeSheetFillsTheTemplateAndCeilings() = AccountScreen.show(guarantee("Cover up to %plafond% €.%tableau_indem%%plafond_par_evt%", "ASSIST")) { screen ->
        val sheet = screen.openGuarantee(screen.openGuarantees(), 1)
        waitFor { sheet.binding?.viewModel?.financialsCompensations?.isNotEmpty() == true }
        val viewModel = sheet.binding!!.viewModel!!
        // The tags are replaced as follows. %plafond% becomes 800 and %tableau_indem% becomes
        // nothing. %plafond_par_evt% becomes one line per event, "<amount> € en cas de <name in
        // lower case>", each ending in <br />, with one more <br /> at the end.
        assertEquals("Cover up to 800 €.300 € en cas de panne<br />100 € en cas de vol<br /><br />", viewModel.description.get())
        // The table is shown because the text carries %tableau_indem%.
        assertEquals(true, viewModel.showFinancialsCompensations.get())
        waitFor { texts(sheet.requireView()).contains("Breakdown assistance") }
    }

    /** The rules of the template: events listed by name, days for the "VR" code, no table without its tag. */
    @Test
    fun descriptionTemplateRules() = AccountScreen.show(guarantee("For:%liste_evt%%plafond_par_evt%", "VR")) { screen ->
        val sheet = screen.openGuarantee(screen.openGuarantees(), 1)
        waitFor { sheet.binding?.viewModel?.description?.get() != null }
        val viewModel = sheet.binding!!.viewModel!!
        // %liste_evt% becomes the event names in lower case between <br /> tags. With the code
        // "VR", amounts read "jour(s)" instead of "€".
        assertEquals("For:<br /><br />panne<br />vol<br /><br />300 jour(s) en cas de panne<br />100 jour(s) en cas de vol<br /><br />", viewModel.description.get())
        // Without the %tableau_indem% tag there is no table and no compensation rows.
        assertEquals(false, viewModel.showFinancialsCompensations.get())
        assertTrue(viewModel.financialsCompensations.isEmpty())
    }
}
