package com.dorreto.rooleconnect.views.application.bindings

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.R
import java.text.NumberFormat

/** [html] rendered (links, bold...); none empties the text. */
@BindingAdapter("setHtmlText")
fun setHtmlText(view: TextView, html: ObservableField<String>?) {
    val value = html?.get()
    // Null or empty skips parsing and clears the text. COMPACT mode separates block elements with
    // a single line break instead of two.
    view.text = if (value.isNullOrEmpty()) "" else HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_COMPACT)
}

/**
 * The string resource [resource] formatted with [value]. With no resource or no value the text is
 * emptied, and hidden too unless [keepVisible].
 */
@BindingAdapter("textRessource", "textValue", "keepVisible")
fun textRessourceFormatWithInt(view: TextView, resource: ObservableField<Int>?, value: ObservableField<Int>?, keepVisible: Boolean) {
    val res = resource?.get()
    val number = value?.get()
    // A resource id of 0 is never valid, and getString(0) would throw, so it counts as no
    // resource.
    if (res == null || res == 0 || number == null) {
        view.text = ""
        if (!keepVisible) view.visibility = View.GONE
        return
    }
    view.text = view.context.getString(res, number)
    // Visibility is set back here because an earlier binding with no value may have hidden the
    // view.
    view.visibility = View.VISIBLE
}

/** Shows the label of string resource [resource]; no resource (null or 0) hides it. */
@BindingAdapter("setVisibilityOnValue")
fun setVisibilityOnValue(view: TextView, resource: Int?) {
    view.visibility = if (resource == null || resource == 0) View.GONE else View.VISIBLE
}

/** A mileage, "12,345 km" in the user's locale; none shows "-- km". */
@BindingAdapter("setKilometerValue")
fun setKilometerValue(view: TextView, kilometers: ObservableField<Int>?) {
    val km = kilometers?.get()
    // Zero or below counts as no reading. Grouping follows the device locale: 12345 gives "12,345"
    // in English and "12 345" in French.
    val text = if (km == null || km <= 0) "--" else NumberFormat.getIntegerInstance().format(km)
    view.text = view.context.getString(R.string.layouts_kilometer_value, text)
}

/** The link under a mileage: asks for a first reading when there is none, else offers an update. */
@BindingAdapter("updateKilometerText")
fun updateKilometerText(view: TextView, kilometers: ObservableField<Int>?) {
    val km = kilometers?.get()
    // This uses the same rule as setKilometerValue, where zero or below means no reading.
    view.setText(if (km == null || km <= 0) R.string.layouts_kilometer_enter else R.string.garage_maj_km_title)
}

/** A missing mileage shows in the alert colour, a known one in the text colour. */
@BindingAdapter("setColorDependingOnKilometerValue")
fun setColorDependingOnKilometerValue(view: TextView, kilometers: ObservableField<Int>?) {
    val km = kilometers?.get()
    // This uses the same rule again, so the colour always matches the "--" shown by
    // setKilometerValue.
    val color = if (km == null || km <= 0) R.color.color_alert_500 else R.color.color_neutral_900
    view.setTextColor(ContextCompat.getColor(view.context, color))
}

/** Keeps the tooltip's title clear of the bubble's tip when the tip is at the top ([topBubble]). */
@BindingAdapter("setFeaturesTourMarginTitle")
fun setFeaturesTourMarginTitle(view: TextView, topBubble: ObservableField<Boolean>?) {
    val params = view.layoutParams as? android.view.ViewGroup.MarginLayoutParams ?: return
    // 12 dp in pixels, truncated: a density of 3.0 gives 36 px.
    params.topMargin = if (topBubble?.get() == true) (view.resources.displayMetrics.density * 12).toInt() else 0
    // Assigning the params back makes the view request a layout. Changing the margin field alone
    // would not.
    view.layoutParams = params
}

/**
 * The driving card's call to action: the view model's wording when it has one; otherwise an
 * invitation to turn on driving analysis, or to make a first trip.
 */
@BindingAdapter("isNoTrip", "isEcoDrivingActivated", "wordingCTA")
fun setTextStatusDependingOnEcodrivingAndTripsStatus(
    view: TextView,
    isNoTrip: ObservableField<Boolean>?,
    isEcoDrivingActivated: ObservableField<Boolean>?,
    wordingCTA: ObservableField<String>?
) {
    val wording = wordingCTA?.get()
    // Order matters: a wording wins over both states, and activation is checked before trips.
    // Inactive analysis with no trip shows the activation prompt, and a null activation counts as
    // off.
    when {
        !wording.isNullOrEmpty() -> view.text = wording
        isEcoDrivingActivated?.get() != true -> view.setText(R.string.layouts_driving_activate)
        isNoTrip?.get() == true -> view.setText(R.string.layouts_driving_first_trip)
        else -> view.text = ""
    }
}

/** Leaves room at the end of a glove-box row's texts for its "add" button while the document is missing. */
@BindingAdapter("gloveBoxItemMargin")
fun gloveBoxItemMargin(view: View, missing: androidx.lifecycle.LiveData<Boolean>?) {
    val params = view.layoutParams as? android.view.ViewGroup.MarginLayoutParams ?: return
    // 8 dp in pixels, for example 16 px at density 2.0. A null LiveData value removes the margin.
    params.marginEnd = if (missing?.value == true) (view.resources.displayMetrics.density * 8).toInt() else 0
    view.layoutParams = params
}

/** The member's name: first name then last name, whichever are known. */
@BindingAdapter("firstname", "name")
fun manageTitle(view: TextView, firstname: ObservableField<String>?, name: ObservableField<String>?) {
    // Blank parts are dropped, so one missing name leaves no stray space. Both missing give an
    // empty text.
    view.text = listOfNotNull(firstname?.get(), name?.get()).filter { it.isNotBlank() }.joinToString(" ")
}

/** The paired beacon: its MAC address, or "no beacon". */
@BindingAdapter("beaconValue")
fun beaconValue(view: TextView, beacon: ObservableField<com.dorreto.rooleconnect.common.data.models.bff.responses.content.BeaconDorreto>?) {
    val mac = beacon?.get()?.mac
    // An empty MAC counts as no beacon.
    if (mac.isNullOrEmpty()) view.setText(R.string.account_diagnostic_no_beacon) else view.text = mac
}

/** A string resource; 0 empties the text. */
@BindingAdapter("dealDescription")
fun setDealDescription(view: TextView, resource: Int) {
    // setText(0) would throw, so 0 is handled before it.
    if (resource == 0) view.text = "" else view.setText(resource)
}

/** An eco-driving score out of 10, one decimal; none shows "-". */
private fun TextView.writeScore(score: ObservableField<Double>?) {
    // Locale.US keeps a dot as the decimal mark on every device: 6.44 gives "6.4" and 8.0 gives
    // "8.0".
    text = context.getString(R.string.driving_graphs_score, score?.get()?.let { String.format(java.util.Locale.US, "%.1f", it) } ?: "-")
}

/** The member's score of the month. */
@BindingAdapter("writeMyScore")
fun writeMyScore(view: TextView, score: ObservableField<Double>?) = view.writeScore(score)

/** The score of the selected point of the graph. */
@BindingAdapter("writeMyScoreSelect")
fun writeMyScoreSelect(view: TextView, score: ObservableField<Double>?) = view.writeScore(score)

/** The community's score of the month. */
@BindingAdapter("writeCommunautaryScore")
fun writeCommunautaryScore(view: TextView, score: ObservableField<Double>?) = view.writeScore(score)

/** The graph's message shows only when [visible]. */
@BindingAdapter("writeMyMessageScore")
fun writeMyMessageScore(view: TextView, visible: ObservableField<Boolean>?) {
    // A null value counts as hidden.
    view.visibility = if (visible?.get() == true) View.VISIBLE else View.GONE
}
