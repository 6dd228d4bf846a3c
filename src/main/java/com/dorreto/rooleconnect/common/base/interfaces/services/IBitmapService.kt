package com.dorreto.rooleconnect.common.base.interfaces.services

import androidx.annotation.DrawableRes
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Dealer
import com.google.android.gms.maps.model.BitmapDescriptor

/**
 * Map pins and marker images (dealership logos, vector icons, text).
 */
interface IBitmapService {
    /**
     * This clears the images built so far.
     */
    fun clearAll()
    fun bitmapDescriptorFromVector(@DrawableRes vectorResId: Int): BitmapDescriptor
    fun getBitmapBaseDistributorVector(dealer: Dealer, isSelected: Boolean): BitmapDescriptor
    /**
     * isSelected picks the highlighted look of the pin. The other dealer method takes the same
     * flag.
     */
    fun getDistributorPinBitmapDescriptor(dealer: Dealer, isSelected: Boolean): BitmapDescriptor
    fun bitmapDescriptorFromVectorWithText(@DrawableRes vectorResId: Int, myText: String): BitmapDescriptor
}
