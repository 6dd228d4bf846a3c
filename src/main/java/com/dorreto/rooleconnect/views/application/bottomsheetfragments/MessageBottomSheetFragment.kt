package com.dorreto.rooleconnect.views.application.bottomsheetfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.dorreto.rooleconnect.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A help message sheet of the main graph (arguments title, subtitle and message: string resources,
 * needHybridThermMessage adds the hybrid vehicles' note); its cross closes it.
 */
open class MessageBottomSheetFragment : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.application_dialog_information, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // A missing key reads as 0, and setText(0) throws, so "title" must be given.
        view.findViewById<TextView>(R.id.information_dialog_title)!!.setText(args.getInt("title"))
        view.findViewById<TextView>(R.id.information_dialog_message)!!.text = message(args)
        // The close cross is shown explicitly, since it is not visible by default in this layout.
        view.findViewById<View>(R.id.bottom_sheet_dialog_close)!!.apply {
            visibility = View.VISIBLE
            setOnClickListener { dismiss() }
        }
        // 0 means no image, and the image view keeps its layout visibility.
        if (args.getInt("image") != 0) view.findViewById<ImageView>(R.id.information_dialog_image)!!.apply {
            setImageResource(args.getInt("image"))
            visibility = View.VISIBLE
        }
        // A missing key reads as false, so the note stays hidden.
        if (args.getBoolean("needHybridThermMessage")) view.findViewById<TextView>(R.id.information_dialog_info)!!.apply {
            setText(R.string.popup_hybrid_therm_message)
            visibility = View.VISIBLE
        }
    }

    /**
     * Subtitle and message are separated by a blank line. Both must be valid string ids.
     */
    protected open fun message(args: Bundle): String =
        getString(args.getInt("subtitle")) + "\n\n" + getString(args.getInt("message"))
}
