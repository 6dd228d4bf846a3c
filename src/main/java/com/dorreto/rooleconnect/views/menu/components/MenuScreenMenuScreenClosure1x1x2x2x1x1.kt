/*
 * Each invocation of this function object calls executeAction on the single menu item view model
 * it was built with.
 */
package com.dorreto.rooleconnect.views.menu.components

import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.INewMenuItemViewModel

internal class MenuScreenMenuScreenClosure1x1x2x2x1x1(private val menuItemViewModel: INewMenuItemViewModel): Function0<Unit> {
    override fun invoke() {
        menuItemViewModel.executeAction()
    }

}
