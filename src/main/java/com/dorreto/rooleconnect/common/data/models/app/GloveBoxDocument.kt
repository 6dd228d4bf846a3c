package com.dorreto.rooleconnect.common.data.models.app

/**
 * A document slot of the glove box: a stored file (uuid, name) or an empty slot of a type.
 */
data class GloveBoxDocument(
    var uuid: String? = null,
    var name: String? = null,
    var type: GloveBoxType = GloveBoxType.OTHER
) {
    /**
     * An empty slot of a type, with no uuid or name.
     */
    constructor(type: GloveBoxType) : this(null, null, type)

    /**
     * Read-only aliases of uuid and type.
     */
    val documentId: String? get() = uuid
    val documentType: GloveBoxType get() = type
}
