package com.dorreto.rooleconnect.views.connectedservices.components

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The plain views of the connected-services screens and sheets (no layout of theirs is given): a
 * padded column of texts and buttons, built in code.
 */
internal fun Context.sheetColumn(): LinearLayout = LinearLayout(this).apply {
    orientation = LinearLayout.VERTICAL
    // This is 24 dp in pixels: at density 2.0 it gives 48 px. toInt drops any fraction.
    val padding = (24 * resources.displayMetrics.density).toInt()
    setPadding(padding, padding, padding, padding)
}

internal fun LinearLayout.addText(bold: Boolean = false, text: CharSequence = ""): TextView =
    TextView(context).also {
        it.text = text
        // Bold is added to the current typeface, so its family is kept.
        if (bold) it.setTypeface(it.typeface, Typeface.BOLD)
        addView(it)
    }

internal fun LinearLayout.addButton(title: Int, action: () -> Unit): Button =
    Button(context).also {
        // title is a string resource id, not the text itself.
        it.setText(title)
        it.setOnClickListener { action() }
        addView(it)
    }

internal fun View.visible(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}
