package com.dorreto.rooleconnect.views.application.dialog

import android.content.Context
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.PlaceType
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Popup to choose where an operation is done: one radio button per PlaceType, the current one
 * checked. The button hands the chosen PlaceType's name to buttonAction.
 */
class ChooseMenuBottomSheetDialog(
    fragmentContext: Context,
    placeType: ObservableField<PlaceType>,
    buttonTitle: ObservableField<Int>,
    buttonAction: (String) -> Unit
) : BottomSheetDialog(fragmentContext, R.style.bottomSheetStyle) {

    init {
        setContentView(R.layout.application_dialog_choose_menu)
        val options = findViewById<RadioGroup>(R.id.choose_menu_options)
        PlaceType.entries.forEach { type ->
            options?.addView(RadioButton(context).apply {
                // Each button needs a unique id: the RadioGroup tracks the checked button by id,
                // and the click handler finds it the same way.
                id = View.generateViewId()
                // The tag carries the enum name, so the click hands it back without mapping a
                // position to a PlaceType.
                tag = type.name
                text = context.getString(placeTypeTitle(type))
                // Set before the button is added, so the group records it as checked. A null
                // current type leaves every button unchecked.
                isChecked = type == placeType.get()
            })
        }
        findViewById<View>(R.id.bottom_sheet_dialog_close)?.setOnClickListener { dismiss() }
        findViewById<AppCompatButton>(R.id.choose_menu_button)?.apply {
            buttonTitle.get()?.let { setText(it) }
            setOnClickListener {
                // With nothing checked the id is -1, no button is found, and the action is not
                // called.
                val checked = options?.findViewById<RadioButton>(options.checkedRadioButtonId)
                (checked?.tag as String?)?.let(buttonAction)
            }
        }
    }

    /**
     * The when is exhaustive, so adding a PlaceType stops compiling until it is given a title.
     */
    private fun placeTypeTitle(type: PlaceType): Int = when (type) {
        PlaceType.GARAGEMARQUE -> R.string.place_type_garagemarque
        PlaceType.GARAGEPREFERE -> R.string.place_type_garageprefere
        PlaceType.NONDEFINI -> R.string.place_type_nondefini
    }
}
