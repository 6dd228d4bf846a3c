/*
 * Takes a snapshot of the constraint layout's current container state and hands it on through
 * either the shared states or the channel. It is used as a side effect after each content
 * composition.
 */
package com.dorreto.rooleconnect.views.glovebox.components

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import kotlinx.coroutines.channels.Channel

class SyncConstraintSetAction(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() = syncConstraintSet()

    // The first composition seeds both states; later ones are sent through the channel.
    private fun syncConstraintSet() {
        // Cloning keeps the snapshot fixed, so later edits to the scope's container object do not
        // change a set that was already sent.
        val set = RawConstraintSet(scope.containerObject.clone())

        // If only one of the two states is set, the else branch reseeds both of them.
        if (start.value != null && end.value != null)
            // trySend does not suspend. If the channel cannot accept the set, the send fails and
            // the returned result is not checked.
            channel.trySend(set)
        else {
            start.value = set
            // end receives the same instance as start, so the two states begin identical.
            end.value = start.value
        }
    }
}
