package com.dorreto.rooleconnect.common.services

import android.content.res.Resources
import android.util.DisplayMetrics

import com.dorreto.rooleconnect.common.base.interfaces.services.IScreenService

/**
 * Implementation of IScreenService providing screen properties and utilities
 * 
 * This service offers access to screen dimensions, densities and display metrics
 * throughout the application. It helps with adaptation to different screen sizes
 * and densities.
 */
internal class ScreenService : IScreenService {
    /**
     * Stays null until initCornerRadius is called, and getCornerRadius returns null until then.
     */
    private var screenCornerRadius: Int? = null

    /**
     * Initializes the screen corner radius value
     * 
     * @param radius The base corner radius in pixels
     */
    override fun initCornerRadius(radius: Int) {
        this.screenCornerRadius = radius
    }
    
    /**
     * Gets the calculated corner radius for the screen
     * 
     * Calculates the effective corner radius by applying a 30% factor to
     * the base radius set during initialization.
     * 
     * @return The calculated screen corner radius in pixels, or null if not initialized
     */
    override fun getCornerRadius(): Int? {
        // Only 30% of the base radius is used, truncated toward zero; for example 100 gives 30 and
        // 3 gives 0.
        return screenCornerRadius?.let { (it.toFloat() * 0.3).toInt() }
    }

    /**
     * Determines if current screen is considered small
     * 
     * A screen is considered small if either its width is 480px or less,
     * or its height is 960px or less.
     * 
     * @return true if the screen dimensions are considered small
     */
    override fun isSmallScreen(): Boolean {
        // Either dimension alone qualifies: 1080x900 is small because its height is 960 or less.
        return getScreenWidth() <= 480 || getScreenHeight() <= 960
    }

    /**
     * Determines if current screen is considered medium-sized
     * 
     * A screen is considered medium if either its width is 1080px or less,
     * or its height is 1848px or less.
     * 
     * @return true if the screen dimensions are considered medium
     */
    override fun isMediumScreen(): Boolean {
        // Every small screen is also medium, so callers should test isSmallScreen first.
        return getScreenWidth() <= 1080 || getScreenHeight() <= 1848
    }
    
    /**
     * Gets the screen density in dots per inch (DPI)
     * 
     * @return The screen density in DPI
     */
    override fun getDensityDpi(): Int {
        // System resources give whole-display metrics, with no app or window scaling applied.
        return Resources.getSystem().displayMetrics.densityDpi
    }
    
    /**
     * Gets the screen density as a scaling factor
     * 
     * @return The screen density scaling factor (1.0 is DPI of 160)
     */
    override fun getDensity(): Float {
        return Resources.getSystem().displayMetrics.density
    }
    
    /**
     * Gets the screen width in pixels
     * 
     * @return The width of the screen in pixels
     */
    override fun getScreenWidth(): Int {
        return Resources.getSystem().displayMetrics.widthPixels
    }
    
    /**
     * Gets the screen height in pixels
     * 
     * @return The height of the screen in pixels
     */
    override fun getScreenHeight(): Int {
        return Resources.getSystem().displayMetrics.heightPixels
    }
    
    /**
     * Gets the complete display metrics for the screen
     * 
     * @return The device's DisplayMetrics object
     */
    override fun getDisplayMetrics(): DisplayMetrics {
        return Resources.getSystem().displayMetrics
    }
}
