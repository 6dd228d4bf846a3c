package com.dorreto.rooleconnect.common.data.models.bff.responses.content

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A quiz, as QuizResponse carries it; nothing reads a member of it.
 */
@Parcelize
class Quiz : Parcelable
