/*
 * Invoking this no-argument function object calls disconnect on the menu view model captured at
 * construction.
 */
package com.dorreto.rooleconnect.views.menu.components

import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IMenuScreenViewModel

internal class MenuScreenMenuScreenClosure1x1x2x3x2(private val viewmodel: IMenuScreenViewModel) : Function0<Unit> {
    override fun invoke() {
        viewmodel.disconnect()
    }
}
