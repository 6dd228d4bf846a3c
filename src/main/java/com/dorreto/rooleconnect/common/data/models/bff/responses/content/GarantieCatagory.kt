package com.dorreto.rooleconnect.common.data.models.bff.responses.content

/**
 * A group of guarantees; a group is active when at least one of its guarantees can be acted on.
 */
data class GarantieCatagory(
    var titre: String? = null,
    var garanties: List<Garantie> = emptyList(),
    var actif: Boolean? = null
) {
    fun isActive(): Boolean = actif ?: garanties.any { it.action != null }
}
