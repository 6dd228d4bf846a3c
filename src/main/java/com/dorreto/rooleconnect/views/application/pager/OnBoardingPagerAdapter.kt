/*
 * Feeds ViewPager2 one onboarding page fragment per position, numbering pages from 1. Every
 * fragment it creates is kept in a list, so when a page view is detached, fragments that are no
 * longer added get onDestroy.
 */
package com.dorreto.rooleconnect.views.application.pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import com.dorreto.rooleconnect.views.connexion.fragments.OnBoardingPageFragment

class OnBoardingPagerAdapter(
    fragment: Fragment,
    private val numberOfPage: Int
) : FragmentStateAdapter(fragment) {

    private val fragmentArrayList: ArrayList<Fragment> = arrayListOf()

    override fun getItemCount(): Int = numberOfPage

    override fun createFragment(position: Int): Fragment {
        val onBoardingPageFragment: Fragment =
            OnBoardingPageFragment.newInstance(position + 1)
        fragmentArrayList.add(onBoardingPageFragment)
        return onBoardingPageFragment
    }

    override fun onViewDetachedFromWindow(holder: FragmentViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Detaching a page calls onDestroy on the created fragments that are no longer added;
        // the live ones keep their state.
        for (pageFragment in fragmentArrayList) {
            if (!pageFragment.isAdded) pageFragment.onDestroy()
        }
    }
}
