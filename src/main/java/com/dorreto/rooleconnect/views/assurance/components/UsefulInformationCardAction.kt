/*
 * Lists the actions a useful-information card can trigger; CALL is currently the only one.
 */
package com.dorreto.rooleconnect.views.assurance.components

enum class UsefulInformationCardAction {
    CALL,
}
