package com.dorreto.rooletoolkitui.viewmodels.views.compose

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue

/**
 * State of a DorretoTextField: its text, hint and error string resources, an end icon drawable
 * and a keyboard type. The field hands each edit to [onTextChangeAction], which decides what
 * [value] becomes; with [isClickable] true the field is not typed in but only tapped (read-only).
 */
class DorretoFieldViewModel(
    val value: MutableState<String>?,
    val errorMessage: MutableIntState,
    val endDrawable: MutableIntState,
    val hint: MutableIntState,
    val isClickable: MutableState<Boolean> = mutableStateOf(false),
    val keyBoardOptions: MutableState<KeyboardType> = mutableStateOf(KeyboardType.Text),
    val contentAlignement: MutableState<DorretoInputAlignement> = mutableStateOf(DorretoInputAlignement.LEFT),
    var onTextChangeAction: (TextFieldValue) -> Unit = {},
) {
    // Not a constructor parameter, so every field starts without an error. The owner sets this to
    // true to show errorMessage under the field and mark it as in error.
    val isError: MutableState<Boolean> = mutableStateOf(false)
}
