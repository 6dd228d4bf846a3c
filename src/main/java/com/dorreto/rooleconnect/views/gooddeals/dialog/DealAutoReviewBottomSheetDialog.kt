package com.dorreto.rooleconnect.views.gooddeals.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.models.IReview
import com.dorreto.rooleconnect.common.base.interfaces.repository.IDealRepository
import com.dorreto.rooleconnect.common.data.models.bff.body.SurveyResponseBody
import com.dorreto.rooleconnect.common.services.ResultWrapper
import com.dorreto.rooleconnect.common.utils.IoC
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The auto deals survey: a mark and a comment on the deals goodDealIds, sent to the backend; once
 * sent, closes and hands the review to actionSuccess.
 */
class DealAutoReviewBottomSheetDialog(
    context: Context,
    private val goodDealIds: List<String>,
    private val actionSuccess: (IReview) -> Unit,
) : BottomSheetDialog(context) {
    private val dealRepository: IDealRepository by IoC

    /** The answer as sent. */
    private data class DealAutoReview(val rating: Int, val comment: String) : IReview

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.gooddeals_dialog_deal_auto, null)
        setContentView(view)
        view.findViewById<TextView>(R.id.deal_dialog_title)!!.setText(R.string.deal_auto_review_title)
        view.findViewById<TextView>(R.id.deal_dialog_message)!!.setText(R.string.deal_auto_review_content)
        val rating = view.findViewById<RatingBar>(R.id.deal_dialog_rating)!!.apply { visibility = View.VISIBLE }
        val comment = view.findViewById<EditText>(R.id.deal_dialog_comment)!!.apply { visibility = View.VISIBLE }
        view.findViewById<TextView>(R.id.deal_dialog_button)!!.apply {
            setText(R.string.deal_auto_review_send)
            setOnClickListener {
                // The rating bar's value is cut to a whole mark, so 3.5 stars sends 3. The message
                // view is looked up again at tap time, because the error text is shown there.
                send(DealAutoReview(rating.rating.toInt(), comment.text.toString()), view.findViewById<TextView>(R.id.deal_dialog_message)!!)
            }
        }
    }

    private fun send(review: DealAutoReview, message: TextView) {
        // Starts on Main so that dismiss and setText run on the UI thread. Only the repository
        // call moves to IO.
        CoroutineScope(Dispatchers.Main).launch {
            val result = withContext(Dispatchers.IO) {
                dealRepository.sendGoodDealsSurveyResponse(SurveyResponseBody(goodDealIds, review.rating, review.comment))
            }
            // Only a Success closes the dialog. Any other result keeps it open with the error
            // text, so the member can tap send again.
            if (result is ResultWrapper.Success) {
                // The dialog is dismissed before actionSuccess runs with the same review that was
                // sent.
                dismiss()
                actionSuccess(review)
            } else {
                message.setText(R.string.deal_auto_review_error)
            }
        }
    }
}
