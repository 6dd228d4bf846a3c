package com.dorreto.rooleconnect.common.data.models.bff.responses.globales

/**
 * Encryption key returned by the glove-box key route; may be null.
 */
data class GloveBoxEncryptionKey(var encryptionKey: String? = null)
