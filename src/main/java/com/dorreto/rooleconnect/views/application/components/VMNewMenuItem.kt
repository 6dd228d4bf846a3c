package com.dorreto.rooleconnect.views.application.components

import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.INewMenuItemViewModel
import com.dorreto.rooleconnect.common.viewmodels.menu.views.NewMenuItemViewModel

/** A menu row for previews: its icon, title, description and tint (the second icon is not shown). */
@Suppress("UNUSED_PARAMETER")
fun VMNewMenuItem(icon: Int, titleRes: Int, descRes: Int, icon2: Int, colorRes: Int): INewMenuItemViewModel =
    NewMenuItemViewModel {}.apply {
        // this. is needed because the icon parameter shadows the view model's own icon inside
        // apply.
        this.icon.intValue = icon
        title.intValue = titleRes
        description.intValue = descRes
        tint.intValue = colorRes
    }
