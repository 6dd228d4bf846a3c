package com.dorreto.rooleconnect.common.data.models.bff.responses.content

import java.util.Date

/**
 * A guarantee file of a disaster: its state, payment and documents.
 */
data class GuaranteeFile(
    var nom: String? = null,
    var garantie: Libelle? = null,
    var statut: Code? = null,
    var etatReglement: Code? = null,
    var dateOuverture: Date? = null,
    var montantARegler: Double = 0.0,
    var modeReglement: Code? = null,
    var motifRefus: Libelle? = null,
    var piecesAttendues: List<PieceAttendue> = emptyList(),
    var piecesDossiers: List<PieceDossier> = emptyList()
)

/**
 * A coded value of a guarantee file; the code may be null.
 */
data class Code(var code: String? = null)

data class Libelle(var nom: String? = null)

/**
 * A document the file expects; typeId is what isOLD matches attachments against.
 */
data class PieceAttendue(var isBloquant: Boolean? = null, var statut: String? = null, var typeId: String? = null)

data class PieceDossier(var typeId: String? = null)

/**
 * A file from before typed documents: it has attachments, but none of them carries the type of a
 * document the file expects.
 */
fun isOLD(file: GuaranteeFile): Boolean {
    /**
     * Types of the documents the file expects; entries without a typeId are dropped.
     */
    val expected = file.piecesAttendues.mapNotNull { it.typeId }.toSet()
    /**
     * A file without attachments is never OLD, and an attachment with a null typeId never counts
     * as matching. E.g. expected {A} with attachments [B, null] gives true; [A] gives false.
     */
    return file.piecesDossiers.isNotEmpty() && file.piecesDossiers.none { it.typeId != null && it.typeId in expected }
}
