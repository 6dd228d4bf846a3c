package com.dorreto.rooletoolkitui.views.compose.components

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import com.dorreto.rooletoolkitui.viewmodels.views.compose.DorretoFieldViewModel
import com.dorreto.rooletoolkitui.viewmodels.views.compose.DorretoInputAlignement
import com.dorreto.rooletoolkitui.views.compose.theme.DorretoTheme
import unnamed.Body3

/**
 * A text field over [viewModel]: each edit goes to its onTextChangeAction, which sets the value;
 * the error string shows under the field while isError is true.
 */
@Composable
fun DorretoTextField(viewModel: DorretoFieldViewModel, modifier: Modifier = Modifier) {
    // A null value state shows an empty field.
    val text = viewModel.value?.value ?: ""
    val align = when (viewModel.contentAlignement.value) {
        DorretoInputAlignement.LEFT -> TextAlign.Start
        DorretoInputAlignement.CENTER -> TextAlign.Center
        DorretoInputAlignement.RIGHT -> TextAlign.End
    }
    // Remembered so the cursor and selection survive recomposition. The first value puts the
    // cursor after the text.
    var fieldValue by remember { mutableStateOf(TextFieldValue(text = text, selection = androidx.compose.ui.text.TextRange(text.length))) }
    // The view model owns the text. If its value differs from the last edit, the field shows the
    // model's text with the cursor at its end; otherwise it keeps the local selection. Example:
    // the model holds "ab", the user types "abc", and the action leaves "ab", so the field shows
    // "ab" with the cursor at 2.
    val shown = if (fieldValue.text == text) fieldValue else TextFieldValue(text = text, selection = androidx.compose.ui.text.TextRange(text.length))
    OutlinedTextField(
        value = shown,
        onValueChange = { fieldValue = it; viewModel.onTextChangeAction(it) },
        modifier = modifier,
        readOnly = viewModel.isClickable.value,
        textStyle = DorretoTheme.typography.body2neutral900.copy(textAlign = align),
        placeholder = { Body3(text = stringResource(viewModel.hint.intValue)) },
        trailingIcon = { Icon(painterResource(viewModel.endDrawable.intValue), contentDescription = null) },
        isError = viewModel.isError.value,
        supportingText = if (viewModel.isError.value) { { Body3(text = stringResource(viewModel.errorMessage.intValue)) } } else null,
        keyboardOptions = KeyboardOptions(keyboardType = viewModel.keyBoardOptions.value),
        singleLine = true,
    )
}
