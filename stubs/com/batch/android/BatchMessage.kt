// Stand-in for the Batch SDK's landing messages and their actions (com.batch.android), which no registry serves.
package com.batch.android

import com.batch.android.json.JSONObject

class BatchMessage internal constructor(
    val id: String?,
    val format: Format,
    val title: String?,
    val body: String?,
    val actions: List<BatchMessageAction>,
) {
    enum class Format { UNKNOWN, FULLSCREEN, BANNER, ALERT, MODAL, IMAGE, WEBVIEW }
}

/** action "batch.dismiss" (or none) only closes the message; "batch.deeplink" carries its target in args "l". */
class BatchMessageAction internal constructor(val label: String?, val action: String?, val args: JSONObject?) {
    val isDismissAction: Boolean get() = action == null || action == "batch.dismiss"
}
