package com.dorreto.rooleconnect.common.data.models.app

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A quiz's state, as QuizResponse carries it; nothing reads a member of it.
 */
@Parcelize
class QuizState : Parcelable
