package com.dorreto.rooletoolkitui.views.controls

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** A tab row tied to a ViewPager2: one tab per title, in page order. */
class TabLayoutView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TabLayout(context, attrs) {

    private var mediator: TabLayoutMediator? = null

    fun setupWithViewPager(viewPager: ViewPager2, titles: List<String>) {
        mediator?.detach()
        mediator = TabLayoutMediator(this, viewPager) { tab, position -> tab.text = titles.getOrNull(position) }.also { it.attach() }
    }
}
