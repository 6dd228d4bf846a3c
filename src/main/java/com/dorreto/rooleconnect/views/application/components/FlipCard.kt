package com.dorreto.rooleconnect.views.application.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

/** A card that turns over on a tap: [front] first, [back] once turned (each face's angle). */
@Composable
fun FlipCard(modifier: Modifier = Modifier, front: @Composable () -> Unit, back: @Composable () -> Unit) {
    var face by remember { mutableStateOf(FlipCardFace.Front) }
    // rotation animates toward the angle of the current face, so a second tap reverses a turn that
    // is still under way.
    val rotation by animateFloatAsState(face.angle, label = "flip")
    // Scaling the camera distance by density keeps the perspective the same on every screen; too
    // close a camera distorts the card as it turns.
    Box(modifier.graphicsLayer { rotationY = rotation; cameraDistance = 12f * density }.clickable { face = face.next }) {
        // Past 90 degrees the back is shown, turned a further 180 degrees so that it reads the
        // right way round and not mirrored.
        if (rotation <= 90f) front() else Box(Modifier.graphicsLayer { rotationY = 180f }) { back() }
    }
}
