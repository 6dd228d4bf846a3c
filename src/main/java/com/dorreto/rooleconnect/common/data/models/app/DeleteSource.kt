package com.dorreto.rooleconnect.common.data.models.app

/**
 * Screen a document deletion starts from.
 */
enum class DeleteSource { InvoiceEdition, InvoiceView }
