/*
 * Renders Google Maps marker bitmaps from drawable resources, dealer data and text, and keeps them
 * in in-memory caches keyed by strings. Each builder checks vectorIds for its key, renders onto an
 * ARGB_8888 bitmap only on a miss, stores the bitmap in vectorBitmaps and wraps it with
 * BitmapDescriptorFactory. Dealer pins compare the dealer's account id with the current contract's
 * dealership to choose favourite artwork. The distributor pin also starts a Glide download of the
 * brand logo and passes the same bitmap and key to a listener, so that pin is cached when the
 * download completes. clearAll resets all the caches.
 */
package com.dorreto.rooleconnect.common.services

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IBitmapService
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Dealer
import com.dorreto.rooleconnect.common.utils.IoC

/**
 * Builds Google Maps marker images from drawables and caches each rendered bitmap by a string key;
 * with no context every builder except getDistributorPinBitmapDescriptor returns the dorreto_empty
 * resource instead.
 */
class BitmapService(var context: Context? = null) : IBitmapService {

    /**
     * Keys of rendered markers; every builder checks this list before reading vectorBitmaps with
     * !!, so a key must be added only together with its bitmap.
     */
    internal val vectorIds = ArrayList<String>()
    internal val vectorBitmaps = HashMap<String, Bitmap>()
    /**
     * Holds the ImageView that drew a downloaded logo, keyed like vectorBitmaps; only the download
     * completion code writes to it.
     */
    internal val vectorSvg = HashMap<String, ImageView>()

    /**
     * Supplies the current contract, whose dealership account id marks a dealer as favourite.
     */
    private val contractsRepository: IContractsRepository by IoC

    /**
     * Empties all three caches together, so the list and the maps stay in step and the next call
     * to any builder renders again.
     */
    override fun clearAll() {
        vectorBitmaps.clear()
        vectorSvg.clear()
        vectorIds.clear()
    }

    override fun bitmapDescriptorFromVector(@DrawableRes vectorResId: Int): BitmapDescriptor {
        if (context == null) {
            return BitmapDescriptorFactory.fromResource(R.drawable.dorreto_empty)
        }
        // The key is the resource id as text, so one bitmap is kept per drawable however many
        // markers use it.
        if (!vectorIds.contains(vectorResId.toString())) {
            val vectorDrawable = ContextCompat.getDrawable(context!!, vectorResId)!!
            // Bounds must be set before draw or the drawable has an empty area to paint; the
            // bitmap is given the same intrinsic size.
            vectorDrawable.setBounds(0, 0, vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight)
            val bitmap = Bitmap.createBitmap(vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            vectorDrawable.draw(Canvas(bitmap))
            vectorIds.add(vectorResId.toString())
            vectorBitmaps[vectorResId.toString()] = bitmap
        }
        return BitmapDescriptorFactory.fromBitmap(vectorBitmaps[vectorResId.toString()]!!)
    }

    override fun getBitmapBaseDistributorVector(dealer: Dealer, isSelected: Boolean): BitmapDescriptor {
        if (context == null) {
            return BitmapDescriptorFactory.fromResource(R.drawable.dorreto_empty)
        }
        // Key is the base resource id plus the selection and favourite flags, so favourite and
        // other dealers get separate images for each selection state.
        val isFavorite = dealer.accountId == contractsRepository.getCurrentContract()?.dealership?.accountId
        // Example: base id 123, selected and not favourite, gives the key "123truefalse".
        val id = "${R.drawable.garage_map_pin_base}$isSelected$isFavorite"

        if (!vectorIds.contains(id)) {

            val vectorDrawable1 = ContextCompat.getDrawable(context!!, R.drawable.garage_map_pin_base)!!
            vectorDrawable1.setBounds(0, 0, vectorDrawable1.intrinsicWidth, vectorDrawable1.intrinsicHeight)

            val vectorDrawable2 = ContextCompat.getDrawable(
                context!!, when {
                    isFavorite && isSelected -> R.drawable.garage_map_pin_select_fav
                    isFavorite -> R.drawable.garage_map_pin_fav_ic
                    isSelected -> R.drawable.garage_map_pin_select
                    else -> R.drawable.garage_map_pin_ic
                }
            )!!
            vectorDrawable2.setBounds(0, 0, vectorDrawable2.intrinsicWidth, vectorDrawable2.intrinsicHeight)
            val bitmap = Bitmap.createBitmap(vectorDrawable2.intrinsicWidth, vectorDrawable2.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)

            // The base gets its own bitmap so it can be placed inside the larger pin bitmap with
            // drawBitmap.
            val bitmap1 = Bitmap.createBitmap(vectorDrawable1.intrinsicWidth, vectorDrawable1.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas1 = Canvas(bitmap1)

            vectorDrawable2.draw(canvas)
            // Example: a 60x90 pin and a 30x30 base put the base at x = (60 - 30) / 2 = 15 and y =
            // (90 - 30) / 3 = 20.
            vectorDrawable1.draw(canvas1)

            // Base is centred horizontally and placed in the upper third of the pin
            canvas.drawBitmap(
                bitmap1,
                (vectorDrawable2.intrinsicWidth - vectorDrawable1.intrinsicWidth) / 2f,
                (vectorDrawable2.intrinsicHeight - vectorDrawable1.intrinsicHeight) / 3f,
                null
            )
            vectorIds.add(id)
            vectorBitmaps[id] = bitmap
        }
        // The !! holds because the key was added with its bitmap, either above or on an earlier
        // call.
        return BitmapDescriptorFactory.fromBitmap(vectorBitmaps[id]!!)
    }

    /**
     * Unlike the other builders this has no null-context check, and on a miss the bitmap is
     * rendered and returned without being stored here; the download completion fills the cache.
     */
    override fun getDistributorPinBitmapDescriptor(dealer: Dealer, isSelected: Boolean): BitmapDescriptor {
        val isFavorite = dealer.accountId == contractsRepository.getCurrentContract()?.dealership?.accountId

        val vectorDrawable = ContextCompat.getDrawable(
            context!!, when {
                isFavorite && isSelected -> R.drawable.garage_map_pin_select_fav
                isFavorite -> R.drawable.garage_map_pin_fav_ic
                isSelected -> R.drawable.garage_map_pin_select
                else -> R.drawable.garage_map_pin_ic
            }
        )!!
        vectorDrawable.setBounds(0, 0, vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight)

        // An off-screen ImageView sized to the pin draws the logo; bottom padding of 5sdp shrinks
        // its content area from below, which moves the centred image up.
        val imageView = ImageView(context!!)
        imageView.layout(0, 0, vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight)

        imageView.setPadding(0, 0, 0, context?.resources?.getDimension(R.dimen._5sdp)?.toInt() ?: 5)

        // Cache key: brand logo (or account id when there is no brand) plus selection state
        val logo = if (dealer.brands?.isEmpty()!!) dealer.accountId else dealer.brands?.first()?.logo ?: ""
        // Example: a selected dealer whose first brand logo is "L" gets the key "LisSelected".
        val id = logo + if (isSelected) "isSelected" else ""
        // Created before the cache check because on a miss the same bitmap object is both returned
        // now and handed to the download for the later redraw.
        var bitmap: Bitmap? = Bitmap.createBitmap(vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888)

        if (!vectorIds.contains(id)) {
            imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            // The download is asynchronous, so the pin and the view's current content are drawn
            // below and a marker is returned at once.
            imageView.downloadSvg(dealer, isSelected, id, bitmap!!, vectorDrawable)

            val canvas = Canvas(bitmap)
            vectorDrawable.draw(canvas)
            imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            imageView.layout(0, 0, vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight)

            imageView.setPadding(0, 0, 0, context?.resources?.getDimension(R.dimen._5sdp)?.toInt() ?: 5)
            imageView.draw(canvas)
        } else {
            // On a hit the cached bitmap replaces the newly allocated one.
            bitmap = vectorBitmaps[id]
        }

        return BitmapDescriptorFactory.fromBitmap(bitmap!!)
    }

    /**
     * As an extension on the pin's ImageView, context and this refer to the view. It returns
     * without loading when the dealer has no brands or the first logo URL is empty, and then the
     * key is never cached, so each call renders again.
     */
    fun ImageView.downloadSvg(
        dealer: Dealer,
        pinSelected: Boolean,
        id: String,
        bitmap: Bitmap,
        drawable: Drawable
    ) {
        if (dealer.brands?.isEmpty()!!) {
            return
        }

        val url = dealer.brands?.first()?.logo ?: ""

        if (url.isEmpty()) {
            return
        }
        val glideUrl = GlideUrl(
            url, LazyHeaders.Builder()
                .addHeader("dorreto-app-version", "4.21.0")
                .build()
        )
        // Loads the logo as a PictureDrawable and keeps the raw downloaded data in Glide's disk
        // cache. Selected pins show the light base while loading and on error, and other pins show
        // the normal base. The target gets white for selected pins and black for others.
        Glide.with(context)
            .`as`(PictureDrawable::class.java)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .load(glideUrl)
            .placeholder(if (pinSelected) R.drawable.garage_map_pin_base_light else R.drawable.garage_map_pin_base)
            .error(if (pinSelected) R.drawable.garage_map_pin_base_light else R.drawable.garage_map_pin_base)
            .listener(
                BitmapServiceDownloadSvgClosure(
                    pinSelected,
                    this,
                    this@BitmapService,
                    id,
                    bitmap,
                    drawable
                )
            )
            .into(TintedPictureDrawableTarget(this, if (pinSelected) Color.WHITE else Color.BLACK))

    }

    /**
     * The cache key is the text alone, so the same text requested with a different vectorResId
     * returns the image rendered first.
     */
    override fun bitmapDescriptorFromVectorWithText(@DrawableRes vectorResId: Int, myText: String): BitmapDescriptor {
        if (context == null) {
            return BitmapDescriptorFactory.fromResource(R.drawable.dorreto_empty)
        }
        if (!vectorIds.contains(myText)) {
            val vectorDrawable = ContextCompat.getDrawable(context!!, vectorResId)

            val myTextView = TextView(context!!)
            myTextView.setTextAppearance(R.style.Body1EMBlack)
            myTextView.setTextColor(
                AppCompatResources.getColorStateList(
                    context!!,
                    R.color.color_neutral_500
                )
            )
            myTextView.text = myText
            // Longer text is drawn smaller: 17 minus the character count, so "12" gets size 15.
            myTextView.textSize = 17f - myTextView.text.length
            // Top padding is 8sdp plus half of 1sdp, divided as integers, for each extra
            // character; with 1sdp = 3 px, "123" adds 2 * 1 = 2 px.
            myTextView.setPadding(0, (context?.resources?.getDimension(R.dimen._8sdp)?.toInt() ?: 8) + (myTextView.text.length - 1) * ((context?.resources?.getDimension(R.dimen._1sdp) ?: 2).toInt() / 2), 0, 0)
            myTextView.gravity = Gravity.CENTER
            myTextView.textAlignment = View.TEXT_ALIGNMENT_GRAVITY
            myTextView.width = vectorDrawable?.intrinsicWidth!!
            myTextView.height = vectorDrawable.intrinsicHeight

            vectorDrawable.setBounds(0, 0, vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight)
            // Each new text gets its own background bitmap, so cached markers using that resource
            // keep their own images.
            val bitmap = Bitmap.createBitmap(vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888)

            val canvas = Canvas(bitmap)
            vectorDrawable.draw(canvas)

            // Layout sets the view's size to the full width and two thirds of the height; draw
            // paints from the canvas origin, and the top padding moves the text down.
            myTextView.layout(0, vectorDrawable.intrinsicHeight / 3, vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight)
            myTextView.draw(canvas)

            // The list and the map are updated together, so the !! lookup below holds.
            vectorIds.add(myText)
            vectorBitmaps[myText] = bitmap
        }
        return BitmapDescriptorFactory.fromBitmap(vectorBitmaps[myText]!!)
    }
}
