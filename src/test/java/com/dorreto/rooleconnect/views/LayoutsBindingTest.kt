package com.dorreto.rooleconnect.views

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import com.bumptech.glide.load.model.GlideUrl
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServiceBookKmHeaderViewModel
import com.dorreto.rooleconnect.databinding.GarageLayoutGarageCardBinding
import com.dorreto.rooleconnect.databinding.GooddealsItemListDealBinding
import com.dorreto.rooleconnect.databinding.VehicleDialogMajKmBinding
import com.dorreto.rooleconnect.databinding.VehicleDialogMaintenanceOperationDeleteBinding
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGuaranteesItemViewModel
import com.dorreto.rooleconnect.common.viewmodels.guarantees.views.GuaranteeTitleItemViewModel
import com.dorreto.rooleconnect.views.application.bindings.setGuaranteeItems
import androidx.databinding.ObservableArrayList
import android.view.View
import android.widget.TextView
import com.dorreto.rooleconnect.databinding.VehicleLayoutServiceBookKmHeaderBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.NumberFormat

/** The data-binding layouts inflate through DataBindingUtil into their bindings, includes and all. */
@RunWith(RobolectricTestRunner::class)
class LayoutsBindingTest {
    /**
     * Inflating through the app theme lets layouts that read theme attributes resolve them at
     * inflation.
     */
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Dorreto)
    )

    /**
     * Reified, so each call names its binding class. The assertion fails here if no binding comes
     * back, not at a later property access.
     */
    private inline fun <reified T : androidx.databinding.ViewDataBinding> inflate(layout: Int): T =
        DataBindingUtil.inflate<T>(inflater, layout, null, false).also { assertNotNull(it) }

    @Test
    fun layoutsInflateWithTheirViewsAndIncludes() {
        val card = inflate<GarageLayoutGarageCardBinding>(R.layout.garage_layout_garage_card)
        // An include's binding only has a root once the include was inflated and bound.
        assertNotNull(card.appointmentButton.root)
        assertEquals(R.id.card_title_text_view, card.cardTitleTextView.id)

        val dialog = inflate<VehicleDialogMajKmBinding>(R.layout.vehicle_dialog_maj_km)
        assertNotNull(dialog.dialogEdit.root)
        assertNotNull(dialog.actionDialog.root)

        assertNotNull(inflate<GooddealsItemListDealBinding>(R.layout.gooddeals_item_list_deal).logoCard)
        assertNotNull(inflate<VehicleDialogMaintenanceOperationDeleteBinding>(R.layout.vehicle_dialog_maintenance_operation_delete).maintenanceOperationSpinner.root)
    }

    @Test
    fun guaranteeListShowsItsRows() {
        // A RecyclerView makes no rows without a layout manager.
        val list = androidx.recyclerview.widget.RecyclerView(inflater.context)
        list.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(inflater.context)
        val items = ObservableArrayList<IGuaranteesItemViewModel>()
        items.add(GuaranteeTitleItemViewModel(ObservableField("My guarantees"), {}))
        // The single title item makes child 0 its row.
        setGuaranteeItems(list, items)
        // Measuring and laying out at a fixed 1080 by 1920 size is what creates the child rows.
        // Before this, childCount is 0.
        val spec = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY)
        list.measure(spec, View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        val row = list.getChildAt(0)
        assertEquals("My guarantees", row.findViewById<TextView>(R.id.score_title)!!.text.toString())
    }

    @Test
    fun vehicleHeaderShowsTheViewModel() {
        val header = inflate<VehicleLayoutServiceBookKmHeaderBinding>(R.layout.vehicle_layout_service_book_km_header)
        var clicks = 0
        header.viewModel = object : IServiceBookKmHeaderViewModel {
            override var model = ObservableField("Clio")
            override val logoUri = ObservableField<GlideUrl>()
            override var immatriculation = ObservableField("AB-123-CD")
            override var kilometer = ObservableField(12345)
            override var haveReport = ObservableField(false)
            override fun onHeaderClicked() { clicks++ }
            override fun haveReport() {}
            override fun onInitialize() {}
            override fun cleanup() {}
        }
        // Bindings are otherwise deferred to the next frame, and the texts below would still be
        // empty.
        header.executePendingBindings()

        assertEquals("Clio", header.serviceBookHeaderKmModel.text.toString())
        assertEquals("AB-123-CD", header.serviceBookHeaderKmImmatriculation.text.toString())
        // The expected text is formatted with the runner's default locale, so the grouping
        // separator matches whatever that locale uses.
        assertEquals(NumberFormat.getIntegerInstance().format(12345) + " km", header.serviceBookHeaderKmValue.text.toString())
        // A click on the header root must reach onHeaderClicked exactly once.
        header.root.performClick()
        assertEquals(1, clicks)
    }
}
