package com.dorreto.rooleconnect.common.data.models.app

import com.google.gson.Gson

/**
 * Member's local choices, kept in the shared preferences as JSON.
 */
class UserSettings {
    var needCgu: Boolean? = null
    var needOnBoarding: Boolean? = null
    var needOnBoardingTuto: Boolean? = null
    var allowWeeklyReviewNotification: Boolean? = null

    /**
     * Gson leaves null fields out by default, so unset choices are not written.
     */
    fun toGson(): String = Gson().toJson(this)

    /**
     * Copies the stored values into this instance; null or unreadable text leaves it unchanged.
     */
    fun getFromGson(json: String?) {
        // All four fields are replaced, so a key absent from the stored text resets that field to
        // null.
        val stored = json?.let { runCatching { Gson().fromJson(it, UserSettings::class.java) }.getOrNull() } ?: return
        needCgu = stored.needCgu
        needOnBoarding = stored.needOnBoarding
        needOnBoardingTuto = stored.needOnBoardingTuto
        allowWeeklyReviewNotification = stored.allowWeeklyReviewNotification
    }
}
