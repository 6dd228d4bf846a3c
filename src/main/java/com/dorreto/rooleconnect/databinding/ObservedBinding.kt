package com.dorreto.rooleconnect.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding

/**
 * Base of the bindings written by hand (layouts that came without a generated binding): the view
 * model's observable fields are followed and the views refreshed, on the main thread, when one changes.
 */
abstract class ObservedBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    private val observed = mutableListOf<Observable>()
    private val callback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // Posted, so refresh runs on the main thread even when the field is set from another
            // one. It also runs after the current change has finished.
            root.post { refresh() }
        }
    }

    init {
        root.tag = null
        root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // The callback is removed first, so a field never holds it twice. refresh then
                // shows changes made while the view was detached.
                observed.forEach { it.removeOnPropertyChangedCallback(callback); it.addOnPropertyChangedCallback(callback) }
                refresh()
            }

            override fun onViewDetachedFromWindow(v: View) {
                // While detached, no refresh is posted. The fields no longer reach this binding
                // through the callback.
                observed.forEach { it.removeOnPropertyChangedCallback(callback) }
            }
        })
    }

    /** Follows [fields] (instead of the previous model's) and shows the model now. */
    protected fun observe(vararg fields: Observable) {
        observed.forEach { it.removeOnPropertyChangedCallback(callback) }
        observed.clear()
        // With no fields, nothing is followed any more, yet refresh still runs once.
        fields.forEach { it.addOnPropertyChangedCallback(callback); observed += it }
        refresh()
    }

    protected abstract fun refresh()

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    override fun setVariable(variableId: Int, variable: Any?) = false
    override fun executeBindings() {}
    /**
     * Redraws at once instead of scheduling a rebind, which is why hasPendingBindings is always
     * false.
     */
    override fun invalidateAll() = refresh()
    override fun hasPendingBindings() = false
}
