package com.dorreto.rooletoolkitui.views.controls

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** A tab bar for a [ViewPager2]: one tab per title, kept in step with the pager's page. */
class TabLayoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val tabs = TabLayout(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)) }
    private var mediator: TabLayoutMediator? = null

    /** Tabs named [titles] (by page position), selecting a tab turns the pager's page and the reverse. */
    fun setupWithViewPager(pager: ViewPager2, titles: List<String>) {
        // Detach the earlier mediator first, so calling this again for a new pager or new titles
        // leaves a single mediator driving the tabs.
        mediator?.detach()
        // A position past the end of titles gets a tab with no text.
        mediator = TabLayoutMediator(tabs, pager) { tab, position -> tab.text = titles.getOrNull(position) }
            .also { it.attach() }
    }
}
