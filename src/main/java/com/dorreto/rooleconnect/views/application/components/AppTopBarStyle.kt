/*
 * Lists the two top bar styles, PRIMARY and WHITE, as an enum.
 */
package com.dorreto.rooleconnect.views.application.components

enum class AppTopBarStyle {
    PRIMARY,
    WHITE
}
