package com.dorreto.rooletoolkit.base.mvvm

import android.os.Bundle
import com.dorreto.rooleconnect.di.AppGraph
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * A fragment whose view is the data-binding layout [layoutId]. [binding] lives from onCreateView
 * to onDestroyView; subclasses bind their view model in [initDataBinding], once the view exists.
 */
abstract class BaseFragment<B : ViewDataBinding>(@LayoutRes private val layoutId: Int) : Fragment() {

    /**
     * Null outside onCreateView to onDestroyView; the fragment can outlive its view, for example
     * on the back stack.
     */
    var binding: B? = null

    abstract fun initDataBinding()

    /** `by viewModels()` builds the @Inject view models through the app's Dagger component. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppGraph.viewModelFactory(super.defaultViewModelProviderFactory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        val b: B = DataBindingUtil.inflate(inflater, layoutId, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lifecycle owner is the view's, not the fragment's, so observers stop when the view
        // goes even if the fragment stays.
        binding?.lifecycleOwner = viewLifecycleOwner
        initDataBinding()
    }

    override fun onDestroyView() {
        // The views are released before super.onDestroyView, and binding is null from then on.
        binding?.unbind()
        binding = null
        super.onDestroyView()
    }
}
