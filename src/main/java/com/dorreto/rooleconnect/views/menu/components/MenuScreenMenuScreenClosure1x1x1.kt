/*
 * Invoking this no-argument function object asks the menu view model captured at construction to
 * navigate back.
 */
package com.dorreto.rooleconnect.views.menu.components

import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IMenuScreenViewModel

internal class MenuScreenMenuScreenClosure1x1x1(private val viewmodel: IMenuScreenViewModel) :
    Function0<Unit> {
    override fun invoke() {
        viewmodel.navigateBack()
    }
}
