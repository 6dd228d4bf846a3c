package com.dorreto.rooleconnect.views.application.dialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.data.models.app.DorretoReviewType
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Asks the member to rate the app; the button opens the app's store page and closes the popup.
 * A positive eco-driving note is quoted in the message.
 */
class DorretoReviewBottomSheetDialog(
    private val activity: AppCompatActivity,
    dorretoReviewType: DorretoReviewType,
    ecoDrivingNote: Double
) : BottomSheetDialog(activity, R.style.bottomSheetStyle) {

    init {
        setContentView(R.layout.application_dialog_information)
        // A note of zero or less, or NaN, falls back to the plain message.
        val message = if (ecoDrivingNote > 0) {
            // The note is shown in Double's default form: 7.5 gives "7.5" and 8.0 gives "8.0".
            activity.getString(R.string.review_dialog_eco_driving_message, ecoDrivingNote.toString())
        } else {
            activity.getString(R.string.review_dialog_message)
        }
        bindInformationDialog(this, R.string.review_dialog_title, message, true)
        findViewById<AppCompatButton>(R.id.information_dialog_button)?.apply {
            setText(R.string.review_dialog_button)
            visibility = View.VISIBLE
            setOnClickListener {
                // Closed first, so the popup is gone when the member comes back from the store.
                dismiss()
                try {
                    // The market scheme is handled only by a store app; without one the exception
                    // below is caught and nothing opens.
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}")))
                } catch (e: ActivityNotFoundException) {
                    // No store app on the device: nothing to open.
                }
            }
        }
    }
}
