/*
 * A map cluster item for a deal pin that holds its position, its DealPosition and a prepared icon.
 * The title and snippet are empty strings, and the z-index is null.
 */
package com.dorreto.rooleconnect.common.services

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.DealPosition

class ClusterPinItem (lat: Double, lng: Double, val dealPin: DealPosition, val icon: BitmapDescriptor): ClusterItem {
    private val pinPosition = LatLng(lat, lng)
    private val pinTitle = ""
    private val pinSnippet = ""
    override fun getPosition() = pinPosition
    override fun getTitle() = pinTitle
    override fun getSnippet() = pinSnippet
    override fun getZIndex(): Float? = null
}
