package com.dorreto.rooleconnect.views.menu.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.dorreto.rooleconnect.common.viewmodels.menu.views.MenuScreenViewModel
import com.dorreto.rooleconnect.views.menu.components.MenuScreen

/** Host of the Compose menu (MenuScreen) in the account's navigation. */
class MenuFragment : Fragment() {
    private val menuScreenViewModel: MenuScreenViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs on every view creation, for example when the fragment comes back from the back
        // stack, not once per ViewModel.
        menuScreenViewModel.onInitialize()
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the fragment's view lifecycle rather than when the
            // view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { MenuScreen(menuScreenViewModel) }
        }
    }
}
