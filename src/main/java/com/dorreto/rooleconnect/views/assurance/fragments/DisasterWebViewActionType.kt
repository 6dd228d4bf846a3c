package com.dorreto.rooleconnect.views.assurance.fragments

/**
 * What the disaster web view opens on: DECLARER declares a new disaster.
 */
enum class DisasterWebViewActionType { DECLARER }
