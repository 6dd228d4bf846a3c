package com.dorreto.rooleconnect.views.application.components

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.colorResource
import com.dorreto.rooleconnect.R

/** A loading placeholder's surface: a plain light grey block. */
fun Modifier.shimmerEffect(): Modifier = composed {
    // composed lets colorResource, a composable call, be read inside a modifier.
    background(colorResource(R.color.color_neutral_100))
}
