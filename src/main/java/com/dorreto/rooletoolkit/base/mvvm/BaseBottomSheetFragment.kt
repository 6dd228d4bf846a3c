package com.dorreto.rooletoolkit.base.mvvm

import android.os.Bundle
import com.dorreto.rooleconnect.di.AppGraph
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.lifecycle.ViewModelProvider

/**
 * A bottom sheet whose content is the data-binding layout [layoutId]; same life cycle of
 * [binding] as [BaseFragment].
 */
abstract class BaseBottomSheetFragment<B : ViewDataBinding>(@LayoutRes private val layoutId: Int) :
    BottomSheetDialogFragment() {

    /**
     * Null before onCreateView and after onDestroyView; do not read it outside that span.
     */
    var binding: B? = null

    abstract fun initDataBinding()

    /** `by viewModels()` builds the @Inject view models through the app's Dagger component. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppGraph.viewModelFactory(super.defaultViewModelProviderFactory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Not attached here; the dialog fragment attaches the returned root itself.
        val b: B = DataBindingUtil.inflate(inflater, layoutId, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before initDataBinding, so LiveData in the layout follows the view's lifecycle from
        // the first bind.
        binding?.lifecycleOwner = viewLifecycleOwner
        initDataBinding()
    }

    override fun onDestroyView() {
        // Unbound before nulling, so no listener still points at the views after super tears them
        // down.
        binding?.unbind()
        binding = null
        super.onDestroyView()
    }
}
