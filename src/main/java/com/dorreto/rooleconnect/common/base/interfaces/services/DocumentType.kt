package com.dorreto.rooleconnect.common.base.interfaces.services

/**
 * Kind of document a file is made for: a glove-box document or a maintenance operation's invoice.
 */
enum class DocumentType {
    /**
     * Each value stands for one place where an added file ends up.
     */
    GloveBox, MaintenanceOperationInvoice
}
