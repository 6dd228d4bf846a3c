package com.dorreto.rooleconnect.common.data.models.app

/**
 * Entries of the document menu.
 */
enum class MenuEntryType { TAKE_PHOTO, SELECT_PHOTO, SELECT_FILE, OTHER }
