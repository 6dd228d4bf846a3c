package com.dorreto.rooleconnect.views.application.lists.decorators

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Leaves space (pixels) below every row but the last. */
class SpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // With 5 items, last is 4, so rows 0 to 3 get space. NO_POSITION and the last row get
        // none. An empty adapter gives last = -1, so no row gets space.
        outRect.bottom = if (position != RecyclerView.NO_POSITION && position < last) space else 0
    }
}
