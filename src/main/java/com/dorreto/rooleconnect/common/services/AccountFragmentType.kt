/*
 * Declares eleven fixed constants naming account-related fragment variants, with no behaviour.
 */
package com.dorreto.rooleconnect.common.services

enum class AccountFragmentType {
    Account,
    About,
    Profile,
    Contract,
    Guarantees,
    Diagnostic,
    Services,
    Settings,
    Referral,
    Debug,
    NewMenu
}
