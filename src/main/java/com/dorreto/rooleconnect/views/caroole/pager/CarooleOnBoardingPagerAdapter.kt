package com.dorreto.rooleconnect.views.caroole.pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import com.dorreto.rooleconnect.views.caroole.fragments.CarooleOnBoardingPageFragment

class CarooleOnBoardingPagerAdapter(fragment: Fragment, private val numberOfPage: Int) : FragmentStateAdapter(fragment) {

    /**
     * Holds the fragments created since a page holder last detached from the window.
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

        // Detaching any one holder drops the adapter's references to created fragments; the
        // fragment manager owns their lifecycle.
        fragmentArrayList.clear()
    }
}
