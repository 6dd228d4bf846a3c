// Stand-in for the Batch SDK's push payload (com.batch.android), which no registry serves. A Batch push carries
// its data as JSON under the bundle key "com.batch"; the landing message is its "ld" object:
// {"id", "format" (a BatchMessage.Format name), "title", "body", "actions": [{"label", "action", "args": {...}}]}.
package com.batch.android

import android.os.Bundle
import com.batch.android.json.JSONObject

class BatchPushPayload private constructor(val pushBundle: Bundle?, private val data: JSONObject) {
    class ParsingException(message: String, cause: Throwable? = null) : Exception(message, cause)

    fun hasLandingMessage() = data.optJSONObject("ld") != null

    val landingMessage: BatchMessage?
        get() = data.optJSONObject("ld")?.let { ld ->
            val actions = ld.optJSONArray("actions")
            BatchMessage(
                ld.optString("id").ifEmpty { null },
                runCatching { BatchMessage.Format.valueOf(ld.optString("format")) }.getOrDefault(BatchMessage.Format.UNKNOWN),
                ld.optString("title").ifEmpty { null },
                ld.optString("body").ifEmpty { null },
                (0 until (actions?.length() ?: 0)).map { i ->
                    val a = actions!!.getJSONObject(i)
                    BatchMessageAction(a.optString("label").ifEmpty { null }, a.optString("action").ifEmpty { null },
                        a.optJSONObject("args")?.let { JSONObject(it.toString()) })
                },
            )
        }

    companion object {
        @JvmStatic
        @Throws(ParsingException::class)
        fun payloadFromBundle(bundle: Bundle): BatchPushPayload {
            val json = bundle.getString("com.batch") ?: throw ParsingException("not a Batch push: no com.batch key")
            return try {
                BatchPushPayload(bundle, JSONObject(json))
            } catch (e: org.json.JSONException) {
                throw ParsingException("unreadable com.batch payload", e)
            }
        }
    }
}
