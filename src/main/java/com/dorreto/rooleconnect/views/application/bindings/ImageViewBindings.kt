package com.dorreto.rooleconnect.views.application.bindings

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableField
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.data.models.app.FeaturesTourStepType
import com.dorreto.rooleconnect.common.data.models.app.GloveBoxType
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData

/** The drawable resource [resource]; none (null or 0) clears the image. */
@BindingAdapter("setDrawable")
fun setDrawable(view: ImageView, resource: Int?) {
    // 0 is treated as no resource, like null.
    if (resource == null || resource == 0) view.setImageDrawable(null) else view.setImageResource(resource)
}

/** Loads the picture at [url] (Glide); none clears the image. */
@BindingAdapter("setImageDrawable")
fun setImageDrawable(view: ImageView, url: ObservableField<GlideUrl>?) {
    val value = url?.get()
    if (value == null) {
        // Clearing through Glide cancels a load still in flight, so its result cannot land in the
        // view after the image is emptied.
        Glide.with(view).clear(view)
        view.setImageDrawable(null)
    } else {
        Glide.with(view).load(value).into(view)
    }
}

/** Like [setImageDrawable], with the placeholder shown while the picture loads or when it fails. */
@BindingAdapter("setImageShimmerLoadingDrawable")
fun setImageShimmerLoadingDrawable(view: ImageView, url: ObservableField<GlideUrl>?) {
    // A null url goes to the fallback, so the placeholder also stands for no picture.
    Glide.with(view).load(url?.get())
        .placeholder(R.drawable.ic_item_placeholder)
        .error(R.drawable.ic_item_placeholder)
        .fallback(R.drawable.ic_item_placeholder)
        .into(view)
}

/** The offer's picture, cropped to fill the card's header. */
@BindingAdapter("setAutoDealBackground")
fun setAutoDealBackground(view: ImageView, url: ObservableField<GlideUrl>?) {
    // The scale type is set before loading so the placeholder is cropped the same way as the
    // picture.
    view.scaleType = ImageView.ScaleType.CENTER_CROP
    setImageShimmerLoadingDrawable(view, url)
}

/**
 * Onboarding pages: the picture of the first page sits at the top of the page, the others are
 * centred.
 */
@BindingAdapter("setOnBoardingImagePosition")
fun setOnBoardingImagePosition(view: ImageView, position: ObservableField<Int>?) {
    // No position counts as the first page.
    view.scaleType = if ((position?.get() ?: 0) == 0) ImageView.ScaleType.FIT_START else ImageView.ScaleType.FIT_CENTER
}

/** The tour's "next" arrow: shown on every step (the last one's ends the tour). */
@BindingAdapter("setFeatureTourStepNext")
fun setFeatureTourStepNext(view: ImageView, step: ObservableField<FeaturesTourStepType>?) {
    // Hidden only when there is no step at all.
    view.visibility = if (step?.get() == null) View.GONE else View.VISIBLE
}

/** The tour's "previous" arrow: shown on every step but the first. */
@BindingAdapter("setFeatureTourStepPrevious")
fun setFeatureTourStepPrevious(view: ImageView, step: ObservableField<FeaturesTourStepType>?) {
    // No step gives ordinal 0 and is hidden like the first step.
    val ordinal = step?.get()?.ordinal ?: 0
    view.visibility = if (ordinal > 0) View.VISIBLE else View.GONE
}

/** Keeps the tooltip's arrows clear of the bubble's tip: it is at the top when [topBubble], else at the bottom. */
@BindingAdapter("setFeaturesTourMarginButton")
fun setFeaturesTourMarginButton(view: ImageView, topBubble: ObservableField<Boolean>?) {
    val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    // 12 dp in pixels: density 2.75 gives 33 px.
    val tip = (view.resources.displayMetrics.density * 12).toInt()
    params.bottomMargin = if (topBubble?.get() == true) 0 else tip
    // Assigning the params back asks for a new layout, so the changed margin takes effect.
    view.layoutParams = params
}

/** The eco-driving trend beside the score: the arrow points up for a rise (or no change), down for a fall. */
@BindingAdapter("intValueToChooseImage")
fun intValueToChooseImage(view: ImageView, percentage: ObservableField<Double>?) {
    val value = percentage?.get() ?: 0.0
    view.setImageResource(R.drawable.arrow_right)
    // arrow_right turned -90° points up and 90° points down. Zero (or no value) counts as a rise.
    view.rotation = if (value >= 0) -90f else 90f
    view.setColorFilter(ContextCompat.getColor(view.context, if (value >= 0) R.color.color_validate_500 else R.color.color_alert_500))
}

/** The driving card's backdrop: muted while there is no trip yet, the brand colour once there are. */
@BindingAdapter("setBackgroundDependingOnDrivingStatus")
fun setBackgroundDependingOnDrivingStatus(view: ImageView, isNoTrip: ObservableField<Boolean>?) {
    val color = if (isNoTrip?.get() == true) R.color.color_neutral_100 else R.color.color_primary_100
    view.setBackgroundColor(ContextCompat.getColor(view.context, color))
}

/** A glove-box document's icon for its [type]; a missing document ([missing]) shows the empty-document icon. */
@BindingAdapter("documentType", "documentMissing")
fun intValueToChooseDocumentImage(view: ImageView, type: GloveBoxType?, missing: LiveData<Boolean>?) {
    // A missing document wins over its type. A null or unlisted type gets the generic document
    // icon.
    val icon = if (missing?.value == true) R.drawable.glove_box_empty_doc else when (type) {
        GloveBoxType.LICENCE -> R.drawable.glove_box_licence_card_ic
        GloveBoxType.GREY_CARD -> R.drawable.glove_box_immat_card_ic
        GloveBoxType.GREEN_CARD -> R.drawable.glove_box_green_card_ic
        GloveBoxType.CONTRACT -> R.drawable.glove_box_contract_ic
        GloveBoxType.BILL -> R.drawable.glove_box_facture_ic
        GloveBoxType.MEMBERS_CARD -> R.drawable.glove_box_member_card_ic
        GloveBoxType.GRAVING_CARD -> R.drawable.glove_box_graving_card_ic
        else -> R.drawable.glove_box_doc
    }
    view.setImageResource(icon)
}

/**
 * The running animator is kept in the view's tag so a rebind cancels it first. Without that, two
 * animators would drive translationX at once.
 */
private fun crossBackdrop(view: ImageView, animate: ObservableField<Boolean>?, durationMs: Long) {
    (view.getTag(R.id.onboarding_honrizontal_content_car) as? ValueAnimator)?.cancel()
    // When not animating, the view is put back at rest.
    if (animate?.get() != true) {
        view.translationX = 0f
        return
    }
    val distance = view.resources.displayMetrics.widthPixels.toFloat()
    // Runs from half a screen width left to a full width right, then starts over. At 1080 px wide
    // that is -540 to 1080 px.
    val animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, -distance / 2, distance).apply {
        duration = durationMs
        repeatCount = ValueAnimator.INFINITE
        start()
    }
    view.setTag(R.id.onboarding_honrizontal_content_car, animator)
}

/** An onboarding vehicle crosses the backdrop again and again while [animate] holds; it stops otherwise. */
@BindingAdapter("animBackgroundView")
fun animBackgroundView(view: ImageView, animate: ObservableField<Boolean>?) = crossBackdrop(view, animate, 6000L)

/** Like [animBackgroundView], faster (the plane). */
@BindingAdapter("animSpeedyBackgroundView")
fun animSpeedyBackgroundView(view: ImageView, animate: ObservableField<Boolean>?) = crossBackdrop(view, animate, 3000L)

/** The onboarding backdrop, stretched over the view when [fill], else kept to its proportions. */
@BindingAdapter("backgroundPath")
fun getBackgroundPath(view: ImageView, fill: Boolean) {
    view.scaleType = if (fill) ImageView.ScaleType.FIT_XY else ImageView.ScaleType.FIT_CENTER
    view.setImageResource(R.drawable.dorreto_classic_background)
}

/**
 * The home's beacon button: the plain beacon when all its services are fine, the beacon with an
 * alert mark otherwise (warnings, attention needed).
 */
@BindingAdapter("chooseHomeAppearLogo")
fun chooseHomeAppearLogo(view: ImageView, status: com.dorreto.rooleconnect.common.data.models.app.ServicesStatus?) {
    // Only ALL_GOODS shows the plain beacon; any other status, null included, shows the alert one.
    view.setImageResource(
        if (status == com.dorreto.rooleconnect.common.data.models.app.ServicesStatus.ALL_GOODS) R.drawable.balise_rx_ic
        else R.drawable.balise_rx_alert_ic
    )
}
