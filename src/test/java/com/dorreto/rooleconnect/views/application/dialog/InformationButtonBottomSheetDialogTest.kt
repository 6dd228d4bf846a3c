package com.dorreto.rooleconnect.views.application.dialog

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.dorreto.rooleconnect.DorretoActivity
import com.dorreto.rooleconnect.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class InformationButtonBottomSheetDialogTest {

    @Test
    fun buttonRunsItsAction() {
        // use destroys the activity when the block ends, even if an assertion fails.
        Robolectric.buildActivity(DorretoActivity::class.java).setup().use { controller ->
            var clicks = 0
            val dialog = InformationButtonBottomSheetDialog(
                controller.get(), R.string.mandatory_update_title, R.string.mandatory_update_content, "", false,
                R.string.mandatory_update_button
            ) { clicks++ }
            dialog.show()
            // Runs the queued work so the dialog's views exist.
            ShadowLooper.idleMainLooper()

            val activity = controller.get()
            assertEquals(activity.getString(R.string.mandatory_update_title), dialog.findViewById<AppCompatTextView>(R.id.information_dialog_title)!!.text.toString())
            // Not dismissable: no close button.
            assertEquals(View.GONE, dialog.findViewById<View>(R.id.bottom_sheet_dialog_close)!!.visibility)
            // The button must run the action exactly once.
            dialog.findViewById<AppCompatButton>(R.id.information_dialog_button)!!.performClick()
            assertEquals(1, clicks)
            // The button does not dismiss the dialog: it is still showing after its action.
            assertTrue(dialog.isShowing)
        }
    }
}
