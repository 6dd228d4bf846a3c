package com.dorreto.rooletoolkitui.views.bindings

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableField

/** Shown when [visible], gone (no room taken) otherwise. */
@BindingAdapter("visibleOrGone")
fun visibleOrGone(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

/** Shown when [visible], invisible (room kept) otherwise. */
@BindingAdapter("visibleOrInvisible")
fun visibleOrInvisible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/** The string resource [resource]; no resource (null or 0) empties the text. */
@BindingAdapter("textRessource")
fun textRessource(view: TextView, resource: Int?) {
    // Resource id 0 never names a resource, so it empties the text like null does instead of
    // failing the lookup.
    if (resource == null || resource == 0) view.text = "" else view.setText(resource)
}

/**
 * Observable form of the same attribute. It reads the field's current value, and a null field or a
 * null value empties the text.
 */
@BindingAdapter("textRessource")
fun textRessource(view: TextView, resource: ObservableField<Int>?) = textRessource(view, resource?.get())
