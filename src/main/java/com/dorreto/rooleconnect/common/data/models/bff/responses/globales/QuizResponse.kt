/*
 * Parcelable pair of a quiz and its QuizState, so both can be written to a Parcel and passed
 * together.
 */
package com.dorreto.rooleconnect.common.data.models.bff.responses.globales

import com.dorreto.rooleconnect.common.data.models.app.QuizState
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Quiz
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class QuizResponse(
    val etat: QuizState,
    val quiz: Quiz
) : Parcelable
