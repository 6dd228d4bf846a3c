/*
 * Supplies fragments for a three-page ViewPager2: position 1 gives a garage fragment, position 2 a
 * glove box list, and any other position a service book fragment. Every fragment it creates is
 * also recorded in a list that the detach hook walks.
 */
package com.dorreto.rooleconnect.views.vehicle.pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import com.dorreto.rooleconnect.views.vehicle.garage.fragments.GarageFragment
import com.dorreto.rooleconnect.views.glovebox.fragments.GloveBoxListFragment
import com.dorreto.rooleconnect.views.vehicle.vehicle.fragments.ServiceBookFragment

class VehiclePagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * Grows by one on every createFragment call and is never trimmed, so fragments the adapter
     * recreates pile up here.
     */
    private val fragmentArrayList = ArrayList<Fragment>()
    override fun getItemCount(): Int {
        // Fixed at three, so positions 0 to 2 are requested, and position 0 takes the else branch.
        return 3
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            1 -> {
                val tempList: Fragment = GarageFragment()
                fragmentArrayList.add(tempList)
                tempList
            }
            2 -> {
                val tempList: Fragment = GloveBoxListFragment()
                fragmentArrayList.add(tempList)
                tempList
            }
            else -> {
                val tempList: Fragment = ServiceBookFragment()
                fragmentArrayList.add(tempList)
                tempList
            }
        }
    }
    /**
     * On each detach, the created fragments that are no longer added have onDestroy called; the
     * live ones keep their state.
     */
    override fun onViewDetachedFromWindow(holder: FragmentViewHolder) {
        super.onViewDetachedFromWindow(holder)
        for (item: Fragment in fragmentArrayList) {
            if (!item.isAdded) item.onDestroy()
        }
    }
}
