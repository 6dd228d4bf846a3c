package com.dorreto.rooleconnect.views.application.dialog

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.data.models.app.DorretoMenuItem
import com.dorreto.rooleconnect.common.data.models.app.MenuEntryType
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Menu popup: its title and message (string resources, when set) and one button per menu item,
 * which closes the popup and runs the item's action.
 */
class MenuBottomSheetDialog(
    dialogContext: Context,
    canDismiss: Boolean,
    menuViewModel: ArrayList<DorretoMenuItem>,
    menuTitle: ObservableField<Int>,
    menuMessage: ObservableField<Int>,
    needAddContract: ObservableField<Boolean>
) : BottomSheetDialog(dialogContext, R.style.bottomSheetStyle) {

    init {
        setContentView(R.layout.application_dialog_information)
        // The close rules match bindInformationDialog, but the title and message here come from
        // observable fields.
        setCancelable(canDismiss)
        findViewById<View>(R.id.bottom_sheet_dialog_close)?.apply {
            visibility = if (canDismiss) View.VISIBLE else View.GONE
            setOnClickListener { dismiss() }
        }
        // A null or 0 id keeps the layout's own text; 0 is never a valid resource id.
        menuTitle.get()?.takeIf { it != 0 }?.let { findViewById<AppCompatTextView>(R.id.information_dialog_title)?.setText(it) }
        menuMessage.get()?.takeIf { it != 0 }?.let { findViewById<AppCompatTextView>(R.id.information_dialog_message)?.setText(it) }
        // Items are added to the parent of the layout's button, so they follow it in that
        // LinearLayout; any other parent adds no items.
        val root = findViewById<View>(R.id.information_dialog_button)?.parent as? LinearLayout
        menuViewModel.forEach { item ->
            root?.addView(AppCompatButton(context).apply {
                setText(label(item.type))
                setOnClickListener {
                    // Closed before the action runs, so a dialog or screen the action opens is not
                    // covered.
                    dismiss()
                    item.action()
                }
            })
        }
    }

    /**
     * Exhaustive, so a new MenuEntryType must be given a label before this compiles.
     */
    private fun label(type: MenuEntryType) = when (type) {
        MenuEntryType.TAKE_PHOTO -> R.string.popup_menu_take_photo
        MenuEntryType.SELECT_PHOTO -> R.string.popup_menu_select_photo
        MenuEntryType.SELECT_FILE -> R.string.popup_menu_select_file
        MenuEntryType.OTHER -> R.string.popup_menu_other
    }
}
