/*
 * Serves a ViewPager2 three fixed pages, building a new service book, garage or glove box list
 * fragment for each position it asks for.
 */
package com.dorreto.rooleconnect.views.vehicle.vehicle.pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dorreto.rooleconnect.views.glovebox.fragments.GloveBoxListFragment
import com.dorreto.rooleconnect.views.vehicle.garage.fragments.GarageFragment
import com.dorreto.rooleconnect.views.vehicle.vehicle.fragments.ServiceBookFragment

class VehiclePagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    private var fragmentArrayList = ArrayList<Fragment>()

    override fun getItemCount(): Int {
        // Fixed at 3, so createFragment sees only positions 0 to 2.
        return 3
    }

    /**
     * Each call constructs a new fragment and also appends it to the list.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                ServiceBookFragment().also { fragmentArrayList.add(it) }
            }

            1 -> {
                GarageFragment().also { fragmentArrayList.add(it) }
            }

            2 -> {
                GloveBoxListFragment().also { fragmentArrayList.add(it) }
            }

            else -> {
                // Not reached for positions within getItemCount, and any other position shows the
                // first page.
                ServiceBookFragment().also { fragmentArrayList.add(it) }
            }
        }
    }
}
