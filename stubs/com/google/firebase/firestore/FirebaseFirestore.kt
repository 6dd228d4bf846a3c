// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), which no registry serves: documents
// and collections in memory, for the calls the app makes (collection/document paths, set, get,
// FieldValue.serverTimestamp). Results arrive through play-services Tasks, as with the real client.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Timestamp

class FirebaseFirestore private constructor() {
    /** Every document by its full path ("users/42/session/success"). */
    internal val documents = LinkedHashMap<String, Map<String, Any?>>()

    /**
     * Paths are not checked here; the real client throws IllegalArgumentException for a collection
     * path with an even number of segments.
     */
    fun collection(collectionPath: String) = CollectionReference(this, collectionPath.trim('/'))

    fun document(documentPath: String) = DocumentReference(this, documentPath.trim('/'))

    companion object {
        private val shared by lazy { FirebaseFirestore() }
        @JvmStatic fun getInstance(): FirebaseFirestore = shared
    }
}

class CollectionReference internal constructor(private val db: FirebaseFirestore, val path: String) {
    fun document(documentPath: String) = DocumentReference(db, "$path/${documentPath.trim('/')}")

    /** The documents directly in this collection. */
    fun get(): Task<List<DocumentSnapshot>> = synchronized(db) {
        Tasks.forResult(db.documents.filterKeys { it.substringBeforeLast('/') == path }.map { (p, d) -> DocumentSnapshot(p.substringAfterLast('/'), d) })
    }
}

class DocumentReference internal constructor(private val db: FirebaseFirestore, val path: String) {
    val id: String get() = path.substringAfterLast('/')

    fun collection(collectionPath: String) = CollectionReference(db, "$path/${collectionPath.trim('/')}")

    /** Replaces the document; FieldValue.serverTimestamp() becomes the time of the write. */
    fun set(data: Map<String, *>): Task<Void> {
        synchronized(db) { db.documents[path] = resolve(data) }
        return Tasks.forResult(null)
    }

    fun delete(): Task<Void> {
        synchronized(db) { db.documents.remove(path) }
        return Tasks.forResult(null)
    }

    fun get(): Task<DocumentSnapshot> = synchronized(db) { Tasks.forResult(DocumentSnapshot(id, db.documents[path])) }

    private fun resolve(data: Map<*, *>): Map<String, Any?> = data.entries.associate { (k, v) ->
        k.toString() to when (v) {
            FieldValue.SERVER_TIMESTAMP -> Timestamp.now()
            is Map<*, *> -> resolve(v)
            else -> v
        }
    }

    override fun toString() = path
}

class DocumentSnapshot internal constructor(val id: String, private val data: Map<String, Any?>?) {
    fun exists() = data != null
    fun getData(): Map<String, Any?>? = data
    fun get(field: String): Any? = field.split('.').fold(data as Any?) { node, key -> (node as? Map<*, *>)?.get(key) }
}

class FieldValue private constructor() {
    companion object {
        internal val SERVER_TIMESTAMP = FieldValue()
        @JvmStatic fun serverTimestamp(): FieldValue = SERVER_TIMESTAMP
    }
}
