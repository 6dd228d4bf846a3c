package com.dorreto.rooleconnect.views.application.bottomsheetfragments

import android.os.Bundle

/**
 * A help message sheet with an image (arguments title, message, image: resources, and
 * needHybridThermMessage), as the trip details open it.
 */
class MessageImageBottomSheetFragment : MessageBottomSheetFragment() {
    /**
     * Here there is no subtitle; only the message is shown.
     */
    override fun message(args: Bundle): String = getString(args.getInt("message"))
}
