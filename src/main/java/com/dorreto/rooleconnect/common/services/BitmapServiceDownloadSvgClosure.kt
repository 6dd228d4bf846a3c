/*
 * Handles the result of a Glide SVG load for a map pin image. On failure it replaces the image
 * with a base pin drawable that matches the selection state. On success it hands the decoded
 * PictureDrawable to a main-thread coroutine block, along with the service, id, bitmap and
 * drawable given to the constructor, and lets Glide go on with its normal delivery.
 */
package com.dorreto.rooleconnect.common.services

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target

import com.dorreto.rooleconnect.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BitmapServiceDownloadSvgClosure internal constructor(
    private val pinSelected: Boolean,
    private val imageView: ImageView,
    private val service: BitmapService,
    private val id: String,
    private val bitmap: Bitmap,
    private val drawable: Drawable
): RequestListener<PictureDrawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<PictureDrawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Fall back to the base pin image when the SVG cannot be loaded
        val view = target as ImageViewTarget<*>

        // The view is switched to software rendering before the fallback image is set and redrawn.
        view.view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        // A selected pin gets the light base variant, so the fallback still shows the selection.
        val resource = if (pinSelected)
            R.drawable.garage_map_pin_base_light
        else
            R.drawable.garage_map_pin_base
        view.view.setImageResource(resource)
        view.view.invalidate()
        // Returning true keeps Glide from notifying the target, so the fallback image stays.
        return true
    }

    override fun onResourceReady(
        resource: PictureDrawable,
        model: Any,
        target: Target<PictureDrawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Main.immediate runs the block at once when already on the main thread, and otherwise
        // posts it there. Returning false lets Glide also deliver the resource to the target.
        CoroutineScope(Dispatchers.Main.immediate).launch(
            block = BitmapServiceDownloadSvgOnResourceReadyClosure1x1(imageView, pinSelected, resource, service, id, bitmap, drawable)
        )
        return false
    }

}
