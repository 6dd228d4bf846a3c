package com.dorreto.rooleconnect.common.base.interfaces.services

import androidx.databinding.ObservableField

/**
 * The member's encrypted files in cloud storage (glove box documents, diagnostic files).
 */
interface IFirebaseStorageService {
    /**
     * Both the user id and the encryption key are nullable; check each before use.
     */
    var firebaseStorageUserId : String?
    var firebaseStorageEncryptionKey: ByteArray?
    fun initService(userId : String)
    /**
     * Results come back only through the two callbacks, not a return value.
     */
    fun downloadFile(name : String , actionFailed : (exception: Exception) -> Unit, actionSuccess : (bytes: ByteArray) -> Unit)
    fun uploadEncryptedFile(data : ByteArray, name : String)
    fun uploadDiagnosticFile(data : ByteArray, name : String, success : ObservableField<Boolean>)
    fun deleteFile(name : String)
}
