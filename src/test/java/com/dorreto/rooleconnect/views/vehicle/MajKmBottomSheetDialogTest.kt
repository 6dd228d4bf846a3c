package com.dorreto.rooleconnect.views.vehicle

import android.view.View
import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.DorretoActivity
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.views.vehicle.dialog.MajKmBottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** J7: the mileage popup refuses an empty or zero mileage (error shown) and hands any other value on. */
@RunWith(RobolectricTestRunner::class)
class MajKmBottomSheetDialogTest {

    @Test
    fun emptyOrZeroMileageIsRefusedAnyOtherIsSent() {
        Robolectric.buildActivity(DorretoActivity::class.java).setup().use { controller ->
            val km = ObservableField("")
            var sent: String? = null
            val dialog = MajKmBottomSheetDialog(
                controller.get(), R.string.services_book_maj_km_title, R.string.services_book_maj_km_content,
                R.string.service_book_maj_km_edit_title, true, R.string.services_book_maj_km_button,
                km, ObservableField(R.string.services_book_maj_km_hint)
            ) { sent = km.get() }
            dialog.show()
            ShadowLooper.idleMainLooper()
            val button = dialog.findViewById<View>(R.id.action_dialog)!!.findViewById<View>(R.id.dorreto_button)!!
            val edit = dialog.binding.viewModel!!.editViewModel.get()!!

            button.performClick()
            assertEquals(null, sent)
            assertTrue(edit.isError.get()!!)

            km.set("0")
            button.performClick()
            assertEquals(null, sent)

            km.set("43 000")
            edit.isError.set(false)
            button.performClick()
            assertEquals("43 000", sent)
            assertFalse(edit.isError.get()!!)
        }
    }
}
