/*
 * Shows a popup menu inflated from a menu resource next to a given view and forwards item clicks
 * to the caller.
 */
package com.dorreto.rooleconnect.common.services

import android.content.Context
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.dorreto.rooleconnect.common.base.interfaces.services.IMenuService

class MenuService : IMenuService {

    override fun showMenu(context: Context, attachedView: View, resourceId: Int, onMenuItemClick: (item: MenuItem) -> Unit) {
        val popupMenu = PopupMenu(context, attachedView)
        popupMenu.menuInflater.inflate(resourceId, popupMenu.menu)
        popupMenu.setForceShowIcon(true)
        popupMenu.setOnMenuItemClickListener {
            onMenuItemClick(it);
            // Returning true marks every click as handled.
            true;
        }
        popupMenu.show()
    }

}
