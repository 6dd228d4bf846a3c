/*
 * Completes a distributor pin once its brand logo has loaded: it applies the logo to the pin's
 * ImageView, redraws the pin and the view onto the shared bitmap, and stores the result in the
 * owning BitmapService's caches. It runs as a suspend function of a CoroutineScope and writes the
 * service's internal fields directly.
 */
package com.dorreto.rooleconnect.common.services

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.view.View
import android.widget.ImageView
import com.dorreto.rooleconnect.R
import kotlinx.coroutines.CoroutineScope

// Draws the downloaded brand logo onto the pin bitmap and caches the result in the service
internal class BitmapServiceDownloadSvgOnResourceReadyClosure1x1(
    private val imageView: ImageView,
    private val pinSelected: Boolean,
    private val resource: PictureDrawable?,
    private val service: BitmapService,
    private val id: String,
    private val bitmap: Bitmap?,
    private val drawable: Drawable
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TintedPictureDrawableTarget(imageView, if (pinSelected) Color.WHITE else Color.BLACK).apply {
            addResource(resource)
        }.view.let {
            // The view is switched to software rendering and invalidated before it is drawn onto
            // the bitmap.
            it.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            it.invalidate()
            // Skipped when the key is already cached, so a later completion for the same key keeps
            // the first result.
            if (!service.vectorIds.contains(id)) {
                val canvas1 = Canvas(bitmap!!)
                drawable.draw(canvas1)
                it.scaleType = ImageView.ScaleType.CENTER_INSIDE
                it.layout(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)

                it.setPadding(0, 0, 0, imageView.context?.resources?.getDimension(R.dimen._5sdp)?.toInt() ?: 5)
                it.draw(canvas1)

                // The bitmap and view are stored before the key is listed, so a builder that finds
                // the key also finds its bitmap.
                service.vectorBitmaps[id] = bitmap
                service.vectorSvg[id] = imageView

                service.vectorIds.add(id)
            }
        }
    }
}
