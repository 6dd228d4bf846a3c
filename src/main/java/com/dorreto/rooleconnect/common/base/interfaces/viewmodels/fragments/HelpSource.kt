/*
 * Help entry points, each with the string that openHelp receives.
 */
package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments

enum class HelpSource (val value : String){
    HOME_ICON("icon_home"),
    HOME_CTA("cta_home")
}
