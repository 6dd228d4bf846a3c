/*
 * Loads one pending request from a file in the app's private storage and parses it as a
 * PostGeneric with Gson. The file is read line by line into a single string. Any parse failure
 * deletes the file and is rethrown as a plain IOException.
 */
package com.melnebex.drivekit.tripanalysis.networking

import com.melnebex.drivekit.core.DriveKit
import com.melnebex.drivekit.tripanalysis.entity.PostGeneric
import com.google.gson.GsonBuilder
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader

internal class PostGenericFileReader(private val fileName: String) {
    @Throws(IOException::class)
    fun read(): PostGeneric? {
        val inputStream = DriveKit.applicationContext.openFileInput(fileName) ?: return null
        val bufferedReader = BufferedReader(InputStreamReader(inputStream))
        // Lines are joined without separators, which leaves JSON intact because JSON needs no
        // newlines between tokens.
        var line = bufferedReader.readLine()
        val stringBuilder = StringBuilder()
        while (line != null) {
            stringBuilder.append(line)
            line = bufferedReader.readLine()
        }
        inputStream.close()
        val json = stringBuilder.toString()
        // An unreadable file is deleted so it is not retried
        return try {
            // Dates in the file must use this exact pattern, with milliseconds and a numeric
            // time-zone offset, or parsing fails.
            GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create().fromJson(json, PostGeneric::class.java) as PostGeneric
        } catch (e: Exception) {
            File(DriveKit.applicationContext.filesDir, fileName).delete()
            throw IOException()
        }
    }
}
