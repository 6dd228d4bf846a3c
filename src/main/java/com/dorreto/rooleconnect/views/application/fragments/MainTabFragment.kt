package com.dorreto.rooleconnect.views.application.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.models.ISelectionListener
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.utils.IoC

/**
 * The main screen after sign-in: five tabs, 0 home, 1 driving, 2 good deals, 3 vehicle, 4 account. It is the
 * navigation service's mainSelector while its view exists, so any screen, deep link or
 * notification switches tabs through mainSelector.onSelected(i). Each tab has its own container.
 */
class MainTabFragment : Fragment(R.layout.application_fragment_main_tab), ISelectionListener {

    /**
     * Looked up on every access, so it reaches whatever instance IoC returns at that moment.
     */
    private val navigationService: INavigationService
        get() = IoC.getInstance<INavigationService>()

    /**
     * Tabs and containers are matched by position: tab i shows container i, so both lists must
     * keep the same order and length.
     */
    private val tabs = listOf(R.id.main_tab_home, R.id.main_tab_driving, R.id.main_tab_good_deals, R.id.main_tab_vehicle, R.id.main_tab_account)
    private val containers = listOf(
        R.id.main_tab_home_container,
        R.id.main_tab_driving_container,
        R.id.main_tab_good_deals_container,
        R.id.main_tab_vehicle_container,
        R.id.main_tab_account_container
    )

    /**
     * Held on the fragment, not on its view, so the chosen tab comes back when the view is
     * recreated. It is not written to savedInstanceState.
     */
    private var selectedIndex = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tabs.forEachIndexed { index, tab ->
            view.findViewById<View>(tab)?.setOnClickListener { onSelected(index) }
        }
        // From here on, tab switches asked for elsewhere reach this fragment.
        navigationService.mainSelector = this
        // Shows the kept tab: home by default, or the one chosen while the view did not exist.
        onSelected(selectedIndex)
    }

    override fun onDestroyView() {
        // Cleared only if this fragment is still registered, so a newer instance that registered
        // meanwhile stays in place.
        if (navigationService.mainSelector === this) {
            navigationService.mainSelector = null
        }
        super.onDestroyView()
    }

    override fun getSelected(): Int = selectedIndex

    /**
     * An index outside 0..4 is ignored. Before the view exists only the index is kept; it is shown
     * when the view is created.
     */
    override fun onSelected(index: Int) {
        // This guards both lists; an out-of-range index from a deep link or a notification does
        // nothing.
        if (index !in tabs.indices) {
            return
        }
        selectedIndex = index
        val root = view ?: return
        // Only the chosen tab is marked selected; the others are cleared.
        tabs.forEachIndexed { i, tab -> root.findViewById<View>(tab)?.isSelected = i == index }
        // Hidden containers are GONE, so only the chosen one takes up space.
        containers.forEachIndexed { i, container ->
            root.findViewById<View>(container)?.visibility = if (i == index) View.VISIBLE else View.GONE
        }
    }
}
