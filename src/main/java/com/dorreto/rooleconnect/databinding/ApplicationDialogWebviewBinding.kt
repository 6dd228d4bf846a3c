package com.dorreto.rooleconnect.databinding

import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.viewmodels.application.fragments.WebViewModel

/**
 * Binding of application_dialog_webview (none was given, so it is written by hand): loads the view
 * model's url, shows its bar and close button, kept in step through its observable fields.
 */
class ApplicationDialogWebviewBinding(bindingComponent: DataBindingComponent?, root: View) :
    ViewDataBinding(bindingComponent, root, 0) {
    val bottomSheetDialogClose: View = root.findViewById<View>(R.id.bottom_sheet_dialog_close)!!
    val bottomSheetDialogBarClose: View = root.findViewById<View>(R.id.bottom_sheet_dialog_bar_close)!!
    val webviewComponent: WebView? = root.findViewById<WebView>(R.id.webview_component)
    private val toolbar: View = root.findViewById<View>(R.id.webview_toolbar)!!
    private val title: AppCompatTextView = root.findViewById<AppCompatTextView>(R.id.webview_title)!!
    private var loadedUrl: String? = null

    /**
     * Posting to the root runs refresh on the UI thread after the current change, so a field set
     * from another thread still touches views on the right thread.
     */
    private val refresh = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            root.post { refresh() }
        }
    }

    var viewModel: WebViewModel? = null
        set(value) {
            // The old model is unhooked before the new one is hooked, so the old model's fields
            // stop calling refresh once it is replaced.
            observe(field, false)
            field = value
            observe(value, true)
            refresh()
        }

    init {
        root.tag = null
        // While detached, no field holds the callback. Reattaching hooks the fields again and runs
        // one refresh to catch up on changes missed meanwhile.
        root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                observe(viewModel, true)
                refresh()
            }

            override fun onViewDetachedFromWindow(v: View) = observe(viewModel, false)
        })
    }

    private fun observe(model: WebViewModel?, on: Boolean) {
        model?.run {
            listOf(url, titleBar, showCloseButton, showToolBar).forEach {
                if (on) it.addOnPropertyChangedCallback(refresh) else it.removeOnPropertyChangedCallback(refresh)
            }
        }
    }

    private fun refresh() {
        val model = viewModel ?: return
        // A null or false flag counts as hidden.
        bottomSheetDialogClose.visibility = if (model.showCloseButton.get() == true) View.VISIBLE else View.GONE
        toolbar.visibility = if (model.showToolBar.get() == true) View.VISIBLE else View.GONE
        title.text = model.titleBar.get()
        val url = model.url.get()
        // The url is loaded only when it is non-empty and differs from the last one loaded. A
        // change to the title or a visibility flag therefore never reloads the page.
        if (!url.isNullOrEmpty() && url != loadedUrl) {
            loadedUrl = url
            webviewComponent?.loadUrl(url)
        }
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {}

    override fun invalidateAll() = refresh()

    override fun hasPendingBindings() = false
}
