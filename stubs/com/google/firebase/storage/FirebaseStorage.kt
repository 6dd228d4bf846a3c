// Stand-in for Cloud Storage for Firebase (com.google.firebase:firebase-storage), which no registry serves:
// the calls the app makes (getReference, putBytes, getBytes, delete), with the objects kept as files under
// the app's files dir (files/firebase-storage/<path>). Results arrive through play-services Tasks.
package com.google.firebase.storage

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.io.File
import java.io.FileNotFoundException

class FirebaseStorage private constructor(private val root: File) {
    fun getReference(location: String): StorageReference {
        val path = location.split('/').filter { it.isNotEmpty() }
        require(path.none { it == ".." || it == "." }) { "bad storage path $location" }
        return StorageReference(File(root, path.joinToString("/")), path.joinToString("/"))
    }

    companion object {
        @JvmStatic fun getInstance(): FirebaseStorage =
            FirebaseStorage(File(FirebaseApp.getInstance().applicationContext.filesDir, "firebase-storage"))
    }
}

class StorageReference internal constructor(private val file: File, val path: String) {
    val name: String get() = file.name

    fun putBytes(bytes: ByteArray): UploadTask = UploadTask(runCatching {
        file.parentFile?.mkdirs()
        file.writeBytes(bytes)
        UploadTask.TaskSnapshot(bytes.size.toLong(), bytes.size.toLong())
    }.fold({ Tasks.forResult(it) }, { Tasks.forException(it as? Exception ?: Exception(it)) }))

    /** Fails when the object does not exist or is larger than maxDownloadSizeBytes. */
    fun getBytes(maxDownloadSizeBytes: Long): Task<ByteArray> = when {
        // A missing object fails with FileNotFoundException here and in delete; the real client
        // fails with a StorageException coded ERROR_OBJECT_NOT_FOUND.
        !file.isFile -> Tasks.forException(FileNotFoundException("Object does not exist at location $path"))
        file.length() > maxDownloadSizeBytes -> Tasks.forException(IndexOutOfBoundsException("$path is larger than $maxDownloadSizeBytes bytes"))
        else -> runCatching { Tasks.forResult(file.readBytes()) }.getOrElse { Tasks.forException(it as? Exception ?: Exception(it)) }
    }

    fun delete(): Task<Void> =
        if (file.isFile && file.delete()) Tasks.forResult(null) else Tasks.forException(FileNotFoundException("Object does not exist at location $path"))
}

fun interface OnProgressListener<T> { fun onProgress(snapshot: T) }

/** An upload: its listeners are those of the play-services Task; progress is reported once, when done. */
class UploadTask internal constructor(private val task: Task<TaskSnapshot>) {
    class TaskSnapshot(val bytesTransferred: Long, val totalByteCount: Long)

    fun addOnSuccessListener(listener: OnSuccessListener<in TaskSnapshot>) = apply { task.addOnSuccessListener(listener) }
    fun addOnFailureListener(listener: OnFailureListener) = apply { task.addOnFailureListener(listener) }
    fun addOnProgressListener(listener: OnProgressListener<TaskSnapshot>) = apply { task.addOnSuccessListener { listener.onProgress(it) } }
}
