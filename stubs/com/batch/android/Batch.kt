// Stand-in for the Batch push SDK (com.batch.android:batch-sdk), which no registry serves: the calls BatchService
// makes. There is no push server here: start records the API key, identify the custom user id, and landing
// messages come only from push payloads handed to the app (BatchPushPayload), shown as plain views that report
// shown/action/closed to the lifecycle listener.
package com.batch.android

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment

object Batch {
    var apiKey: String? = null; private set

    fun start(apiKey: String) { this.apiKey = apiKey }

    object Profile {
        var customUserId: String? = null; private set

        /** null clears the custom user id. */
        fun identify(customUserId: String?) { this.customUserId = customUserId }
    }

    object Messaging {
        interface LifecycleListener {
            fun onBatchMessageShown(messageIdentifier: String?)
            fun onBatchMessageActionTriggered(messageIdentifier: String?, index: Int, action: BatchMessageAction)
            fun onBatchMessageClosed(messageIdentifier: String?)
        }

        internal var listener: LifecycleListener? = null
        private var automaticMode = true
        private var doNotDisturb = false

        fun setLifecycleListener(listener: LifecycleListener?) { this.listener = listener }
        fun setAutomaticMode(enabled: Boolean) { automaticMode = enabled }
        fun isDoNotDisturbEnabled() = doNotDisturb
        fun setDoNotDisturbEnabled(enabled: Boolean) { doNotDisturb = enabled }

        fun loadFragment(context: Context, message: BatchMessage): DialogFragment = BatchMessageFragment().also { it.message = message }

        fun loadBanner(activity: Activity, message: BatchMessage) = BatchBannerView(message)

        /** Formats that need no activity: the title and body as a toast. */
        fun show(context: Context, message: BatchMessage) {
            Toast.makeText(context, listOfNotNull(message.title, message.body).joinToString("\n"), Toast.LENGTH_LONG).show()
            listener?.onBatchMessageShown(message.id)
            listener?.onBatchMessageClosed(message.id)
        }

        internal fun trigger(message: BatchMessage, index: Int) {
            message.actions.getOrNull(index)?.let { listener?.onBatchMessageActionTriggered(message.id, index, it) }
            listener?.onBatchMessageClosed(message.id)
        }
    }
}

/** A fullscreen landing message: a dialog with the title, the body and one button per action (up to three). */
class BatchMessageFragment : DialogFragment() {
    internal var message: BatchMessage? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val msg = message ?: return super.onCreateDialog(savedInstanceState)
        Batch.Messaging.listener?.onBatchMessageShown(msg.id)
        val builder = AlertDialog.Builder(requireContext()).setTitle(msg.title).setMessage(msg.body)
        msg.actions.take(3).forEachIndexed { i, action ->
            val click = DialogInterface.OnClickListener { _, _ -> Batch.Messaging.trigger(msg, i) }
            when (i) {
                0 -> builder.setPositiveButton(action.label, click)
                1 -> builder.setNegativeButton(action.label, click)
                else -> builder.setNeutralButton(action.label, click)
            }
        }
        return builder.create()
    }
}

/** A banner landing message: a text strip over the top of the activity; a tap runs the first action. */
class BatchBannerView internal constructor(private val message: BatchMessage) {
    fun show(activity: Activity) {
        val root = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val banner = TextView(activity).apply {
            text = listOfNotNull(message.title, message.body).joinToString("\n")
            setPadding(32, 32, 32, 32)
            setBackgroundColor(0xFF333333.toInt())
            setTextColor(0xFFFFFFFF.toInt())
        }
        banner.setOnClickListener { root.removeView(banner); Batch.Messaging.trigger(message, 0) }
        root.addView(banner, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
        Batch.Messaging.listener?.onBatchMessageShown(message.id)
    }
}

class BatchMessagingException(message: String) : Exception(message)
