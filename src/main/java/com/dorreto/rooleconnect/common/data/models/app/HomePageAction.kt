package com.dorreto.rooleconnect.common.data.models.app

/**
 * Quick actions of the home page.
 */
enum class HomePageAction { CONTRACT, PAIRING, HOTSPOT_DETECTION, CONTACT, DISASTER, DOCUMENTS, GARAGE }
