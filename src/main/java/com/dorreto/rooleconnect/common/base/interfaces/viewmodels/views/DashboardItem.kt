/*
 * Immutable description of one dashboard row: resource ids for icon, title and colours, text
 * fields, and a click callback.
 */
package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class DashboardItem(
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    val subTitle: String,
    val tag: String = "",
    @ColorRes val tagColor: Int = 0,
    @ColorRes val tagBackgroundColor: Int = 0,
    @DrawableRes val actionIcon: Int? = null,
    val actionClick: () -> Unit
) {
    /**
     * Derived from actionIcon, so leaving it null (the default) hides the action icon.
     */
    val isActionIconVisible: Boolean
        get() = actionIcon != null
}
