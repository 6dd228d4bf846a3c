package com.dorreto.rooleconnect.common.base.interfaces.services

import android.content.Context
import android.view.MenuItem
import android.view.View

/**
 * Pop-up menus anchored to a view.
 */
interface IMenuService {
    /**
     * A Kotlin lambda, so Java callers pass a Function1 that returns Unit.INSTANCE.
     */
    fun showMenu(context: Context, attachedView: View, resourceId: Int, onMenuItemClick: (item: MenuItem) -> Unit)
}
