package com.dorreto.rooleconnect.common.base.interfaces.services

import android.util.DisplayMetrics

/**
 * The screen's size and density, and the corner radius of the app's cards.
 */
interface IScreenService {
    fun initCornerRadius(radius: Int)
    /**
     * Nullable: there is no radius until initCornerRadius has set one.
     */
    fun getCornerRadius(): Int?
    fun isSmallScreen(): Boolean
    fun isMediumScreen(): Boolean
    fun getDensityDpi(): Int
    /**
     * A scale factor, not dpi: a 320 dpi screen has density 2.0 (320 / 160).
     */
    fun getDensity(): Float
    fun getScreenWidth(): Int
    fun getScreenHeight(): Int
    fun getDisplayMetrics(): DisplayMetrics
}
