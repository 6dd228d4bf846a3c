package com.dorreto.rooleconnect.common.data.models.app

/**
 * Subject of the contact popup shown when a feature is not open to the member.
 */
enum class ContactDialogType { GoodDeals, Caroole, Guarantees }
