package com.dorreto.rooleconnect.views.application.bindings

import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.melnebex.drivekit.databaseutils.entity.ChallengeStatus

/** The logo's card: white behind logos that need it, transparent otherwise. */
@BindingAdapter("setWhiteFrame")
fun setWhiteFrame(view: CardView, whiteFrame: ObservableField<Boolean>?) {
    // 0 is a fully transparent colour.
    val color = if (whiteFrame?.get() == true) ContextCompat.getColor(view.context, R.color.color_neutral_0) else 0
    view.setCardBackgroundColor(color)
    // The 2 dp shadow comes only with the white frame. A transparent card drawn with a shadow
    // would show a bare outline.
    view.cardElevation = if (whiteFrame?.get() == true) view.resources.displayMetrics.density * 2 else 0f
}

/** While loading the skeleton is shown and shimmers; then it is hidden and stopped. */
@BindingAdapter("shimmerVisibility")
fun shimmerVisibility(view: ShimmerFrameLayout, loading: Boolean) {
    if (loading) {
        view.visibility = android.view.View.VISIBLE
        view.startShimmer()
    } else {
        // Stopped as well as hidden, so the shimmer does not keep animating while GONE.
        view.stopShimmer()
        view.visibility = android.view.View.GONE
    }
}

/** The tour tooltip's bubble: a white rounded card, its tip's room on top when [topBubble], else below. */
@BindingAdapter("featuresTourInfosBackground")
fun featuresTourInfosBackground(view: ConstraintLayout, topBubble: ObservableField<Boolean>?) {
    val density = view.resources.displayMetrics.density
    view.background = GradientDrawable().apply {
        setColor(ContextCompat.getColor(view.context, R.color.color_neutral_0))
        cornerRadius = 12 * density
    }
    val pad = (12 * density).toInt()
    val tip = (8 * density).toInt()
    // The tip's 8 dp is added on the side the tip sits. At density 3 that is 36 px padding, with
    // 60 px on the tip's side.
    if (topBubble?.get() == true) view.setPadding(pad, pad + tip, pad, pad) else view.setPadding(pad, pad, pad, pad + tip)
}

/** A missing glove-box document's row is dimmed; a present one is shown in full. */
@BindingAdapter("isEmptyGloveBoxDoc")
fun isEmptyGloveBoxDoc(view: android.view.View, missing: androidx.lifecycle.LiveData<Boolean>?) {
    view.alpha = if (missing?.value == true) 0.6f else 1f
}

/** The guarantee's compensation ceilings as a table: one row each, label then amount in euros. */
@BindingAdapter("setFinancialsCompensations")
fun setFinancialsCompensations(
    view: android.widget.TableLayout,
    ceilings: androidx.databinding.ObservableArrayList<com.dorreto.rooleconnect.common.data.models.bff.responses.content.FinancialCompensationCeiling>?
) {
    // Rows are rebuilt on every bind; without clearing, each rebind would append a copy of the
    // table.
    view.removeAllViews()
    // Amounts are always formatted as euros in French style, whatever the device's locale.
    val currency = java.text.NumberFormat.getCurrencyInstance(java.util.Locale.FRANCE)
    val pad = (view.resources.displayMetrics.density * 4).toInt()
    ceilings?.forEach { ceiling ->
        val row = android.widget.TableRow(view.context)
        val label = android.widget.TextView(view.context).apply { text = ceiling.label.orEmpty(); setPadding(pad, pad, pad, pad) }
        val amount = android.widget.TextView(view.context).apply {
            // A missing amount leaves its cell empty.
            text = ceiling.amount?.let { currency.format(it) }.orEmpty()
            gravity = android.view.Gravity.END
            setPadding(pad, pad, pad, pad)
        }
        // Width 0 with weight 1 gives the label the rest of the row, while the amount keeps its
        // own width at the end.
        row.addView(label, android.widget.TableRow.LayoutParams(0, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        row.addView(amount)
        view.addView(row)
    }
}

/** A challenge's status tag: its name on the card's text, on the status' colour. */
@BindingAdapter("setCardPropertiesFromChallengeStatus")
fun setCardPropertiesFromChallengeStatus(view: CardView, status: ObservableField<ChallengeStatus>?) {
    val (name, color) = when (status?.get()) {
        ChallengeStatus.SCHEDULED -> R.string.driving_challenge_status_scheduled to R.color.color_primary_100
        ChallengeStatus.PENDING -> R.string.driving_challenge_status_pending to R.color.color_validate_100
        ChallengeStatus.FINISHED -> R.string.driving_challenge_status_finished to R.color.color_neutral_100
        ChallengeStatus.ARCHIVED -> R.string.driving_challenge_status_archived to R.color.color_neutral_100
        // With no status the tag has no text, on the neutral_0 colour that setWhiteFrame uses for
        // its white frame.
        null -> 0 to R.color.color_neutral_0
    }
    view.setCardBackgroundColor(ContextCompat.getColor(view.context, color))
    (view.getChildAt(0) as? TextView)?.text = if (name == 0) "" else view.context.getString(name)
}

/** The box shows [checked]; ticking it sets the field. */
@BindingAdapter("checkedObservable")
fun setCheckedObservable(view: AppCompatCheckBox, checked: ObservableField<Boolean>?) {
    // The listener is detached while the box is set, so showing the field's value does not write
    // it back to the field.
    view.setOnCheckedChangeListener(null)
    view.isChecked = checked?.get() == true
    view.setOnCheckedChangeListener { _, value -> checked?.set(value) }
}

/** The Caroole laser runs its step's [animator] while [isAnimate] is on, and stops otherwise. */
@BindingAdapter("carooleImageType", "animator", "isAnimate")
fun animateCarooleLazer(
    view: android.widget.ImageView,
    step: androidx.lifecycle.LiveData<com.dorreto.rooleconnect.common.viewmodels.caroole.views.CarooleStep>?,
    animator: androidx.lifecycle.LiveData<android.animation.ValueAnimator>?,
    isAnimate: androidx.lifecycle.LiveData<Boolean>?
) {
    // Without an animator there is nothing to start or stop.
    val running = animator?.value ?: return
    // Runs only when the flag is on and there is a step; anything else cancels.
    if (isAnimate?.value == true && step?.value != null) running.start() else running.cancel()
}

/** The phone of the Caroole pictures shows on the third step (the scan) only. */
@BindingAdapter("isCarooleImageVisible")
fun isCarooleImageVisible(
    view: android.widget.ImageView,
    step: androidx.lifecycle.LiveData<com.dorreto.rooleconnect.common.viewmodels.caroole.views.CarooleStep>?
) {
    view.visibility = if (step?.value == com.dorreto.rooleconnect.common.viewmodels.caroole.views.CarooleStep.STEP3) android.view.View.VISIBLE else android.view.View.GONE
}
