package com.dorreto.rooleconnect.views.caroole.pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import com.dorreto.rooleconnect.views.caroole.fragments.CarooleOnBoardingPageFragment

class CarooleOnBoardingPagerAdapter(fragment: Fragment, private val numberOfPage: Int) : FragmentStateAdapter(fragment) {

    /**
     * Holds every fragment ever created; the list only grows while the adapter lives.
     */
    private var fragmentArrayList: ArrayList<Fragment> = ArrayList()

    override fun getItemCount(): Int {
        return numberOfPage
    }

    override fun createFragment(position: Int): Fragment {
        // Pages are numbered from 1, so the adapter's position 0 becomes "CaroolePosition1".
        val fragment = CarooleOnBoardingPageFragment.newInstance(position + 1)
        fragmentArrayList.add(fragment)
        return fragment
    }

    override fun onViewDetachedFromWindow(holder: FragmentViewHolder) {
        super.onViewDetachedFromWindow(holder)

        // Detaching any one holder calls onDestroy on all created fragments, not just the detached
        // page.
        fragmentArrayList.forEach {
            it.onDestroy()
        }
    }
}
