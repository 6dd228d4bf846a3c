package com.dorreto.rooletoolkitui

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding
import com.dorreto.rooletoolkitui.databinding.BaseDorretoEditBinding
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoButtonViewModel
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoEditViewModel
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoInputType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The toolkit's edit field and button, through their layouts and bindings. */
@RunWith(RobolectricTestRunner::class)
class ToolkitBindingsTest {
    /**
     * The layouts are inflated under the app's theme so that their themed attributes resolve.
     */
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.dorreto.rooleconnect.R.style.Theme_Dorreto)
    )

    @Test
    fun mileageFieldKeepsDigitsOnlyAndTypingClearsTheError() {
        // Any string resource serves for the message and the hint. The field starts in error.
        val field = DorretoEditViewModel(
            value = ObservableField(""),
            errorMessage = ObservableField(R.string.app_name),
            hintResource = ObservableField(R.string.app_name),
            isError = ObservableField(true),
            type = ObservableField(DorretoInputType.KILOMETER),
        )
        val binding = BaseDorretoEditBinding.inflate(inflater, null, false)
        binding.viewModel = field
        binding.executePendingBindings()
        // The error text is shown because isError starts true.
        assertEquals(View.VISIBLE, binding.dorretoEditError.visibility)

        // KILOMETER keeps digits only, so "12a 3" becomes "123" in both the model and the view.
        binding.dorretoEditText.setText("12a 3")
        binding.executePendingBindings()

        assertEquals("123", field.value.get())
        assertEquals("123", binding.dorretoEditText.text.toString())
        // Typing clears the error, and that hides its text.
        assertFalse(field.isError.get()!!)
        assertEquals(View.GONE, binding.dorretoEditError.visibility)
    }

    @Test
    fun buttonRunsItsActionOnlyWhileEnabledAndNotLoading() {
        var clicks = 0
        val button = DorretoButtonViewModel(
            title = ObservableField(R.string.app_name),
            titleColor = ObservableField(R.color.color_neutral_900),
            background = ObservableField(R.drawable.dorreto_default_yellow_enabling_button),
            isEnable = ObservableField(false),
            action = { clicks++ },
        )
        // Inflated the way fragments do, through DataBindingUtil and the toolkit's mapper.
        val binding: BaseDorretoButtonBinding = DataBindingUtil.inflate(inflater, R.layout.base_dorreto_button, null, false)
        binding.viewModel = button
        binding.executePendingBindings()
        assertFalse(binding.dorretoButton.isEnabled)
        // The view model's click is refused while the button is disabled.
        button.click()
        assertEquals(0, clicks)

        button.isEnable.set(true)
        binding.executePendingBindings()
        assertTrue(binding.dorretoButton.isEnabled)
        // performClick goes through the listener the binding set on the view.
        binding.dorretoButton.performClick()
        assertEquals(1, clicks)

        // Loading disables the button and shows its progress, even though isEnable stays true.
        button.isLoading.set(true)
        binding.executePendingBindings()
        assertFalse(binding.dorretoButton.isEnabled)
        assertEquals(View.VISIBLE, binding.dorretoButtonProgress.visibility)
        button.click()
        assertEquals(1, clicks)
    }
}
