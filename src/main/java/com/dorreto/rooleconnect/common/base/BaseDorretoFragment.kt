package com.dorreto.rooleconnect.common.base

import android.os.Bundle
import com.dorreto.rooleconnect.di.AppGraph
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Base of the app's data-binding screens: inflates the layout, binds it to the view's lifecycle and
 * lets the screen set its view model in initDataBinding. The binding is null before the view
 * exists and after it is destroyed.
 */
abstract class BaseDorretoFragment<B : ViewDataBinding>(private val layoutId: Int) : Fragment() {
    var binding: B? = null

    abstract fun initDataBinding()

    /** `by viewModels()` builds the @Inject view models through the app's Dagger component. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppGraph.viewModelFactory(super.defaultViewModelProviderFactory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view's lifecycle owns the binding, so LiveData bindings stop with the view, not with
        // the fragment, which outlives its view on the back stack.
        binding = DataBindingUtil.inflate<B>(inflater, layoutId, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner
        }
        // This runs after binding is set and before the view is returned, so subclasses can read
        // binding here.
        initDataBinding()
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared after super, so a fragment kept on the back stack does not hold
        // its destroyed views.
        binding = null
    }
}
