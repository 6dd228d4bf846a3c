// Stand-in for the Storage Kotlin entry point (com.google.firebase:firebase-storage-ktx), which no registry serves.
package com.google.firebase.storage.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage

val Firebase.storage: FirebaseStorage get() = FirebaseStorage.getInstance()
