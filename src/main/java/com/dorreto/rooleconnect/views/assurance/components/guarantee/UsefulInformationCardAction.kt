/*
 * Names the actions a useful-information card can trigger; CALL is the only one defined.
 */
package com.dorreto.rooleconnect.views.assurance.components.guarantee

enum class UsefulInformationCardAction {
  CALL;
}
