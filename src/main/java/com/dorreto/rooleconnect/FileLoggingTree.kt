/*
 * Timber tree that appends every log line, whatever its priority, to one text file per day in a
 * folder under the app's external files directory. Creating the tree first deletes files in that
 * folder older than the retention window. After that, each log call builds a timestamped line,
 * gets the current day's file from getLogFile and appends the line to it. Write errors are sent to
 * Logcat and are not thrown.
 */
package com.dorreto.rooleconnect

import android.content.Context
import android.util.Log
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import timber.log.Timber

/**
 * Custom Timber tree that logs to file
 */
class FileLoggingTree(private val context: Context) : Timber.Tree() {
    
    companion object {
        private const val LOG_RETENTION_DAYS = 7
        private const val LOG_TAG = "FileLoggingTree"
        const val LOG_DIR_NAME = "dorreto_logs"
    }
    
    /**
     * Cleanup runs only here, so files that pass the retention window while this instance is alive
     * stay until the next tree is created.
     */
    init {
        // Clean up old log files on initialization
        cleanOldLogs()
    }
    
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val timestamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(Date(System.currentTimeMillis()))
        val logMessage = "$timestamp $tag: $message\n"
        
        try {
            val logFile = getLogFile()
            // The file is opened in append mode so lines already written that day are kept.
            // getLogFile is called again for each message, so writing moves to a new file once the
            // day changes.
            val writer = FileWriter(logFile, true)
            writer.append(logMessage)
            writer.flush()
            writer.close()
        } catch (e: Exception) {
            Log.e(LOG_TAG, "Error writing log to file", e)
        }
    }
    
    private fun getLogFile(): File {
        val logDir = File(context.getExternalFilesDir(null), LOG_DIR_NAME)
        if (!logDir.exists()) logDir.mkdirs()
        
        val date = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault()).format(java.util.Date())
        val logFileName = "log-$date.txt"
        return File(logDir, logFileName)
    }
    
    private fun cleanOldLogs() {
        val logDir = File(context.getExternalFilesDir(null), LOG_DIR_NAME)
        if (!logDir.exists()) return
        
        val files = logDir.listFiles() ?: return
        // The cutoff is now minus LOG_RETENTION_DAYS: a file last modified eight days ago is
        // deleted, one modified six days ago is kept.
        val cutoffDate = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, -LOG_RETENTION_DAYS)
        }.time
        
        files.forEach { file ->
            if (file.lastModified() < cutoffDate.time) {
                file.delete()
            }
        }
    }
}
