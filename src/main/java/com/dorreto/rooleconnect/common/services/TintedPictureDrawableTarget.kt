/*
 * Loads a PictureDrawable through Glide into an ImageView and shows it as a single-colour bitmap.
 * Glide calls setResource, which draws the picture into a bitmap at its intrinsic size. That
 * bitmap is then redrawn through a SRC_IN colour filter, so every visible pixel takes the tint
 * colour while keeping its own alpha.
 */
package com.dorreto.rooleconnect.common.services

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.widget.ImageView

import com.bumptech.glide.request.target.ImageViewTarget

class TintedPictureDrawableTarget(view: ImageView, private val tintColor: Int) : ImageViewTarget<PictureDrawable>(view) {

    /**
     * Public entry point that runs the same path as Glide's own callback.
     */
    fun addResource(resource: PictureDrawable?) {
        setResource(resource)
    }

    /**
     * A null resource is ignored, so the view keeps whatever drawable it already shows.
     */
    override fun setResource(resource: PictureDrawable?) {
        resource?.let {
            val newDrawable = tintPictureDrawable(it, tintColor)
            view.setImageDrawable(newDrawable)
        }
    }

    private fun tintPictureDrawable(drawable: PictureDrawable, tintColor: Int): Drawable {
        // The intrinsic width and height must be positive, because createBitmap rejects zero or
        // negative sizes.
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawPicture(drawable.picture, Rect(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight))

        val tintedBitmap = bitmap.applyTint(tintColor)
        return BitmapDrawable(Resources.getSystem(), tintedBitmap)
    }

    fun Bitmap.applyTint(tintColor: Int): Bitmap {
        val paint = Paint().apply {
            colorFilter = PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
        }
        val tintedBitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(tintedBitmap)
        canvas.drawBitmap(this, 0f, 0f, paint)
        return tintedBitmap
    }
}
