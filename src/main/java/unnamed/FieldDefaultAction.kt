/*
 * Wraps a set of unrelated one-argument operations in a single function object, with the branch
 * chosen by the integer `kind` fixed at construction. Each call casts the untyped input to the
 * type its branch expects and returns that branch's result, so the input type must match the kind.
 * Kinds 0 to 12 each have their own branch. Any other value, negative ones included, falls through
 * to the `Context` branch. An input of the wrong type, or a null input on any branch, fails at the
 * cast.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.input.TextFieldValue
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.dorreto.rooleconnect.common.data.database.UserDao_Impl
import com.dorreto.rooleconnect.common.data.database.VehicleDao_Impl
import com.dorreto.rooleconnect.common.viewmodels.vehicle.vehicle.views.VehicleMajKmViewModel
import com.dorreto.rooleconnect.views.assurance.components.disaster.items.emptyDrawScopeAction
import com.dorreto.rooleconnect.views.assurance.screens.createWebView
import com.dorreto.rooleconnect.views.vehicle.indicators.itemSpanDivider
import com.dorreto.rooleconnect.views.vehicle.indicators.itemSpanFooter
import com.dorreto.rooleconnect.views.vehicle.indicators.itemSpanHeader
import com.dorreto.rooleconnect.views.vehicle.indicators.itemSpanSection

/**
 * `kind` is never changed after construction, so one instance always runs the same branch.
 */
class FieldDefaultAction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? =
        when (kind) {
            // Kind 0 turns any `CharSequence` into its `String` form.
            0 -> (input as CharSequence).toString()
            1 -> (input as SQLiteStatement).g0()
            // Kind 2 loops while `g0()` returns true and collects column 0 of each row as an
            // `Int`. Duplicate values collapse into one set entry. If `g0()` is false on the first
            // call, the set is empty.
            2 -> (input as SQLiteStatement).let {
                buildSet {
                    while (it.g0()) {
                        // `toInt()` keeps only the low 32 bits, so a value such as 4294967297
                        // becomes 1.
                        add(it.getLong(0).toInt())
                    }
                }
            }
            3 -> emptyDrawScopeAction(input as DrawScope)
            4 -> UserDao_Impl.queryUsersCount((input as SQLiteConnection))
            5 -> UserDao_Impl.queryUser((input as SQLiteConnection))
            6 -> VehicleDao_Impl.executeDelete((input as SQLiteConnection))
            7 -> VehicleDao_Impl.queryVehiclesCount((input as SQLiteConnection))
            // Kinds 8 to 11 each hand the grid span scope to a separate span function.
            8 -> itemSpanHeader((input as LazyGridItemSpanScope))
            9 -> itemSpanSection((input as LazyGridItemSpanScope))
            10 -> itemSpanDivider((input as LazyGridItemSpanScope))
            11 -> itemSpanFooter((input as LazyGridItemSpanScope))
            12 -> VehicleMajKmViewModel.ignoreTextChange((input as TextFieldValue))
            else -> createWebView((input as Context))
        }
}
