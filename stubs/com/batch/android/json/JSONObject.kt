// Stand-in for the Batch SDK's repackaged org.json (com.batch.android.json), which no registry serves: org.json's own.
package com.batch.android.json

/**
 * Inherited getters such as optJSONObject give org.json objects, not this class, unlike Batch's
 * own copy of org.json.
 */
class JSONObject(json: String) : org.json.JSONObject(json)
