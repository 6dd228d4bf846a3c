package com.dorreto.rooleconnect.views.guarantees

import android.view.View
import android.widget.TableLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorreto.rooleconnect.DorretoActivity
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.TestBackend
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IDatabaseService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.Guarantee
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.utils.Service
import com.dorreto.rooleconnect.common.utils.ViewModelsIoC
import com.dorreto.rooleconnect.views.account.fragments.ContractFragment
import com.dorreto.rooleconnect.views.guarantees.fragments.GuaranteeBottomSheetFragment
import com.dorreto.rooleconnect.views.guarantees.fragments.GuaranteeBottomSheetFragmentArgs
import com.dorreto.rooleconnect.views.guarantees.fragments.GuaranteesFragment
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/**
 * The XML contract screen, the guarantees list and the guarantee sheet (jobs 1 and 2) through
 * DorretoActivity on the backend stand-in. Navigation calls are recorded.
 */
@RunWith(RobolectricTestRunner::class)
class ContractAndGuaranteesTest {
    private val calls = mutableListOf<Pair<String, List<Any?>>>()

    private inline fun <reified T : Any> recording() {
        val proxy = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args ->
            calls += method.name to (args?.toList() ?: emptyList())
            if (method.returnType == java.lang.Boolean.TYPE) false else null
        }
        IoC.recordServiceInstance(Service("", T::class), lazyOf(proxy))
    }

    private fun signedIn(check: (ActivityController<DorretoActivity>) -> Unit) {
        TestBackend.start()
        ViewModelsIoC.viewModels.clear()
        Robolectric.buildActivity(DorretoActivity::class.java).setup().use { controller ->
            recording<INavigationService>()
            recording<INavigationPopupService>()
            runBlocking(Dispatchers.IO) { IoC<IContractsRepository>().refreshAccount() }
            check(controller)
        }
    }

    private fun show(controller: ActivityController<DorretoActivity>, fragment: Fragment) =
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS)
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("condition not met")
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun RecyclerView.layOut() {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, 4000)
    }

    @After
    fun clearBase() = runBlocking(Dispatchers.IO) { IoC<IDatabaseService>().clearBase(); Unit }

    /** Job 1: pack, number, end date and car; the rows lead to the guarantees and to termination. */
    @Test
    fun contractScreenShowsTheContractAndLeadsOn() = signedIn { controller ->
        val fragment = ContractFragment()
        show(controller, fragment)
        val root = fragment.requireView()
        waitFor { texts(root).contains("208") && fragment.binding!!.viewModel!!.items.size == 2 }
        assertTrue(texts(root).containsAll(listOf("C-0001001", "15/01/2027", "Peugeot", "208")))
        val list = root.findViewById<RecyclerView>(R.id.contract_recycler_view)!!
        list.layOut()
        assertEquals(listOf(root.context.getString(R.string.contract_guarantees_title), root.context.getString(R.string.contract_termination_title)),
            (0 until list.childCount).map { texts(list.getChildAt(it))[0] })
        list.getChildAt(0).performClick()
        waitFor { calls.any { it.first == "navigateFromContractToGuarantees" } }
        list.getChildAt(1).performClick()
        waitFor { calls.any { it.first.startsWith("navigateFromMainTabToResiliation") } }
    }

    /** Job 2: the guarantees in their groups; a row opens its guarantee's sheet. */
    @Test
    fun guaranteesListOpensAGuarantee() = signedIn { controller ->
        val fragment = GuaranteesFragment()
        show(controller, fragment)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.guarantees_recycler_view)!!
        waitFor { fragment.binding!!.viewModel!!.items.size == 2 }
        list.layOut()
        assertEquals(listOf("Assistance", "Breakdown assistance"), (0 until list.childCount).map { texts(list.getChildAt(it)).first { t -> t.isNotEmpty() } })
        list.getChildAt(1).findViewById<View>(R.id.guarantee_item_content_constraint)!!.performClick()
        waitFor { calls.any { it.first == "navigateFromMainTabToGuarantee" } }
        assertEquals("ASSIST", (calls.last { it.first == "navigateFromMainTabToGuarantee" }.second[0] as Guarantee).code)
    }

    /** Job 2: the sheet fills the description template and shows the ceilings table when the text asks for it. */
    @Test
    fun guaranteeSheetFillsTheTemplateAndCeilings() = signedIn { controller ->
        val guarantee = guarantee("Cover up to %plafond% €.%tableau_indem%%plafond_par_evt%", "ASSIST")
        val sheet = GuaranteeBottomSheetFragment().apply { arguments = GuaranteeBottomSheetFragmentArgs(guarantee).toBundle() }
        sheet.show(controller.get().supportFragmentManager, "guarantee")
        waitFor { sheet.binding?.viewModel?.financialsCompensations?.isNotEmpty() == true }
        val viewModel = sheet.binding!!.viewModel!!
        assertEquals("Cover up to 800 €.300 € en cas de panne<br />100 € en cas de vol<br /><br />", viewModel.description.get())
        assertEquals(true, viewModel.showFinancialsCompensations.get())
        waitFor { texts(sheet.requireView()).contains("Breakdown assistance") }
    }

    /** The rules of the template: events listed by name, days for the "VR" code, no table without its tag. */
    @Test
    fun descriptionTemplateRules() = signedIn { controller ->
        val sheet = GuaranteeBottomSheetFragment().apply { arguments = GuaranteeBottomSheetFragmentArgs(guarantee("For:%liste_evt%%plafond_par_evt%", "VR")).toBundle() }
        sheet.show(controller.get().supportFragmentManager, "guarantee")
        waitFor { sheet.binding?.viewModel?.description?.get() != null }
        val viewModel = sheet.binding!!.viewModel!!
        assertEquals("For:<br /><br />panne<br />vol<br /><br />300 jour(s) en cas de panne<br />100 jour(s) en cas de vol<br /><br />", viewModel.description.get())
        assertEquals(false, viewModel.showFinancialsCompensations.get())
        assertTrue(viewModel.financialsCompensations.isEmpty())
    }

    private fun guarantee(description: String, code: String): Guarantee =
        com.google.gson.Gson().fromJson(
            """{"label":"Cover","description":"$description","code":"$code","maximumCeiling":800,
               "events":[{"name":"Panne","maximumCeiling":300},{"name":"Vol","maximumCeiling":100}]}""",
            Guarantee::class.java
        )
}
