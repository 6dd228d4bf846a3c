package com.dorreto.rooleconnect.views.application.bindings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.dorreto.rooleconnect.R
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.viewpager2.widget.ViewPager2
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IDrivingSavingsCardViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IAutoDealCarouselItemViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IDealAutoItemViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGarageItemViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServicesBookItemViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.challenge.IChallengeCarouselRewardViewModel
import com.dorreto.rooleconnect.databinding.GarageItemCarouselGarageBinding
import com.dorreto.rooleconnect.databinding.GooddealsItemListDealAutoBinding
import com.dorreto.rooleconnect.databinding.VehicleItemListServicesBookOperationBinding
import com.dorreto.rooleconnect.views.application.lists.adapters.BaseListAdapter
import com.dorreto.rooleconnect.views.application.lists.adapters.BaseOnItemClickListener
import com.dorreto.rooleconnect.views.garage.list.GaragesCarrouselViewHolder
import com.dorreto.rooleconnect.views.gooddeals.list.AutoDealListViewHolder
import com.dorreto.rooleconnect.views.vehicle.list.OperationsAdapter
import com.dorreto.rooleconnect.views.vehicle.list.OperationsListViewHolder

/** Shows the page of the given position (the vehicle tab's pager). */
@BindingAdapter("position")
fun setPosition(view: ViewPager2, position: ObservableField<Int>?) {
    // With no position the pager is left as it is. It only moves when the page differs, so
    // rebinding the same value starts no new scroll.
    val page = position?.get() ?: return
    if (view.currentItem != page) {
        view.setCurrentItem(page, true)
    }
}

/** The upcoming operations carousel: one card per operation; a tap opens the operation. */
@BindingAdapter("upcomingOperationsItems")
fun setUpcomingOperationsItems(view: ViewPager2, items: ObservableArrayList<IServicesBookItemViewModel>?) {
    // A null list clears the pager.
    if (items == null) {
        view.adapter = null
        return
    }
    // If the same list instance is already shown, the adapter is kept. A new one would rebuild
    // every page.
    if ((view.adapter as? OperationsAdapter)?.items === items) {
        return
    }
    view.adapter = OperationsAdapter(items) { parent, _ ->
        val binding = DataBindingUtil.inflate<VehicleItemListServicesBookOperationBinding>(
            LayoutInflater.from(parent.context), R.layout.vehicle_item_list_services_book_operation, parent, false
        )
        // a page of the carousel fills it
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        OperationsListViewHolder(binding)
    }
}

/** The change-garage carousel: one card per dealer of the list; a tap reports the dealer's id. */
@BindingAdapter("garagesCards", "onCardClickListener")
fun setGaragesCards(view: ViewPager2, items: ObservableArrayList<IGarageItemViewModel>?, listener: BaseOnItemClickListener?) {
    if (items == null) {
        view.adapter = null
        return
    }
    // Unlike the operations carousel, a new adapter is built on every binding, even for the same
    // list.
    view.adapter = BaseListAdapter(items, listener) { parent, _ ->
        val binding = DataBindingUtil.inflate<GarageItemCarouselGarageBinding>(
            LayoutInflater.from(parent.context), R.layout.garage_item_carousel_garage, parent, false
        )
        // ViewPager2 requires every page to fill it (match_parent both ways) and throws otherwise.
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        GaragesCarrouselViewHolder(binding)
    }
}

/** The carousel shows only while there are cards to show. */
@BindingAdapter("garagesCardsVisibility")
fun setGaragesCardsVisibility(view: ViewPager2, visible: ObservableField<Boolean>?) {
    // A null value counts as hidden.
    view.visibility = if (visible?.get() == true) android.view.View.VISIBLE else android.view.View.GONE
}

/** The savings carousel: one card per kind of saving, its title above its values. */
@BindingAdapter("drivingSavingsItems")
fun setDrivingSavingsItems(view: ViewPager2, items: ObservableArrayList<IDrivingSavingsCardViewModel>?) {
    // A null list clears the pager. The title and the values go on two lines.
    view.adapter = items?.let { TextRowsAdapter(it, page = true) { item -> "${item.title}\n${item.values}" } }
}

/** A challenge's rewards carousel: one card per reward. */
@BindingAdapter("challengeRewardItems")
fun setChallengeRewardItems(view: ViewPager2, items: ObservableArrayList<IChallengeCarouselRewardViewModel>?) {
    // A null list clears the pager.
    view.adapter = items?.let { TextRowsAdapter(it, page = true) { item -> item.text } }
}

/** The auto deals carousel: one auto deal card per item; [onPageSelected] runs as a page is shown. */
@Suppress("UNCHECKED_CAST")
@BindingAdapter("autoDealsItems", "onPageSelected")
fun setAutoDealsItems(view: ViewPager2, items: ObservableArrayList<IAutoDealCarouselItemViewModel>?, onPageSelected: (() -> Unit)?) {
    if (items == null) {
        view.adapter = null
        return
    }
    view.adapter = BaseListAdapter(items as ObservableArrayList<IDealAutoItemViewModel>, null) { parent, _ ->
        val binding = DataBindingUtil.inflate<GooddealsItemListDealAutoBinding>(
            LayoutInflater.from(parent.context), R.layout.gooddeals_item_list_deal_auto, parent, false
        )
        // Pages must fill the ViewPager2, or it throws.
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        AutoDealListViewHolder(binding)
    }
    onPageSelected?.let { action ->
        view.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // The position is not passed on; the action is told only that a page was selected.
            override fun onPageSelected(position: Int) = action()
        })
    }
}
