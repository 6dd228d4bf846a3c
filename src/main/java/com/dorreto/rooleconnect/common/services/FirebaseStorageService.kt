/*
 * Encrypts, uploads, downloads and deletes per-user files in Firebase Storage, using AES-GCM with
 * a key fetched from the glove box repository. initService must run first: it stores the user id
 * at once and loads the Base64 key on an IO coroutine, and until that load succeeds the encrypt
 * and decrypt helpers return null. An encrypted file is stored as a 12-byte IV followed by the GCM
 * ciphertext and tag, and decryption splits that layout apart again. Results reach callers through
 * callbacks or an ObservableField rather than return values.
 */
package com.dorreto.rooleconnect.common.services

import android.util.Base64
import androidx.databinding.ObservableField
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.ktx.storage
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.repository.IGloveBoxRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IFirebaseStorageService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.IDorretoStatusService
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.utils.DorretoLogger
import com.dorreto.rooleconnect.common.utils.Service
import java.security.GeneralSecurityException
import javax.crypto.AEADBadTagException
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FirebaseStorageService : IFirebaseStorageService {
    override var firebaseStorageUserId : String? = null
    /**
     * Raw AES key bytes, set only when initService's fetch succeeds; encryptGCM and decryptGCM
     * return null while it is still null.
     */
    override var firebaseStorageEncryptionKey: ByteArray? = null

    private fun getNavigationService() =
        IoC.getInstance<INavigationService>()
    private fun getNavigationPopupService() =
        IoC.getInstance<INavigationPopupService>()
    private fun getDorretoStatusService() =
            IoC.getInstance<IDorretoStatusService>()

    private fun getGloveBoxRepository() = IoC.getInstance<IGloveBoxRepository>()


    override fun initService(userId : String) {
        firebaseStorageUserId = userId
        // The user id is usable right away, but the key arrives later on this coroutine, so
        // encrypted uploads and downloads made before then see no key.
        CoroutineScope(Dispatchers.IO).launch {
            when (val result = getGloveBoxRepository().getGloveBoxEncryptionKey()) {
                is ResultWrapper.Success -> {
                    val key = result.value.data?.encryptionKey
                    firebaseStorageEncryptionKey = Base64.decode(key, Base64.DEFAULT)
                }
                is ResultWrapper.GenericError ->
                    getNavigationService().displayMessageSnackbar(result.errorMessage ?: "", true)
                is ResultWrapper.NetworkError -> {
                    getNavigationPopupService().openBottomSheetInformationButtonPopupIn(
                        R.string.dialog_error_network_title,
                        R.string.dialog_error_network_content,
                        "",
                        false,
                        R.string.dialog_error_network_button
                    ) {
                        getNavigationPopupService().closeOpenedDialog()
                        // Retrying restarts the whole fetch, so the popup reappears for as long as
                        // the network error persists.
                        initService(userId)
                    }

                }
            }
        }
    }

    override fun downloadFile(name : String ,
                              actionFailed : (exception: Exception) -> Unit,
                              actionSuccess : (bytes: ByteArray) -> Unit){

        // Encrypted files live at "/<userId>/<name>.dat"; uploadEncryptedFile and deleteFile build
        // the same path, so one name maps to one object.
        var gloveBoxStorage = Firebase.storage.getReference("/${firebaseStorageUserId}/${name}.dat")

        // 50 * 5242880 = 262,144,000 bytes (250 MiB); a larger object makes getBytes fail, which
        // reaches actionFailed through the failure listener.
        var maxFileSize: Long = 50 * 5242880L
        gloveBoxStorage.getBytes(maxFileSize).addOnSuccessListener { bytes ->
            var decryptBytes = try {
                // Cipher errors, including a tag mismatch from a wrong key or altered data, are
                // caught here and passed to actionFailed; a null result instead means the key is
                // not loaded yet.
                decryptGCM(bytes)
            } catch (ex: Exception) {
                actionFailed(ex)
                return@addOnSuccessListener
            } ?: run {
                actionFailed(IllegalStateException("Encryption key not loaded"))
                return@addOnSuccessListener
            }

            DorretoLogger.log("DorretoCryptoLog",  "my decrypt data size is "  + decryptBytes.size)

            actionSuccess(decryptBytes)


        }.addOnFailureListener {
            actionFailed(it)
        }
    }

    override fun uploadEncryptedFile(data : ByteArray, name : String){
        // Without a loaded key the upload is skipped and nothing is reported to the caller.
        var dataEnc = encryptGCM(data) ?: return


        val origin = Base64.encodeToString(
            data,
            Base64.DEFAULT
        )
        val dd= Base64.encodeToString(
            dataEnc,
            Base64.DEFAULT
        )

        DorretoLogger.log("DorretoCryptoLog",  "my encrypt data size was "  + data.size)
        DorretoLogger.log("DorretoCryptoLog",  "my encrypt data is "  + dd)
        var gloveBoxStorage = Firebase.storage.getReference("/${firebaseStorageUserId}/${name}.dat")
        gloveBoxStorage.putBytes(dataEnc).addOnFailureListener{
        }.addOnSuccessListener {
        }.addOnProgressListener {
        }
    }

    /**
     * Diagnostic files are uploaded unencrypted under "diagnostics/" with no .dat suffix, and the
     * outcome is published by setting success to true or false.
     */
    override fun uploadDiagnosticFile(data : ByteArray, name : String, success : ObservableField<Boolean>){
        var diagnosticsStorage = Firebase.storage.getReference("/${firebaseStorageUserId}/diagnostics/${name}")
        diagnosticsStorage.putBytes(data).addOnFailureListener{
            success.set(false)
        }.addOnSuccessListener {
            success.set(true)
        }.addOnProgressListener {}
    }

    override fun deleteFile(name : String) {

        var gloveBoxStorage = Firebase.storage.getReference("/${firebaseStorageUserId}/${name}.dat")
        gloveBoxStorage.delete()
            .addOnSuccessListener {
                // File deleted successfully
            }.addOnFailureListener {
                // Uh-oh, an error occurred!
            }
    }

    ///////////////////////////////////HELPERS///////////////////////////////////////////////////////

    /**
     * Encrypts data with AES/GCM/NoPadding. Returns the generated IV and the ciphertext packed in a Pair.
     **/
     private fun encryptData(plainData: ByteArray, key: ByteArray): Pair<ByteArray, ByteArray> {
        val sks = getSecretKeyFromString(key)
        val cipher = Cipher.getInstance(gcmAlgo)

        // Initialising for encryption without parameters lets the provider generate a fresh random
        // IV, which is read back so it can be stored with the ciphertext.
        cipher.init(Cipher.ENCRYPT_MODE, sks)
        val iv = cipher.iv
        val ivClone = iv.clone()
        // For GCM, doFinal appends the authentication tag, so 100 input bytes give 116 bytes here.
        var encryptedMessage = cipher.doFinal(plainData)


        return Pair(ivClone, encryptedMessage)
    }



     private fun decryptData(ciphertext: ByteArray, key: ByteArray, iv: ByteArray): ByteArray {
        val sks = getSecretKeyFromString(key)
        val cipher = Cipher.getInstance(gcmAlgo)
        // 16 * 8 = 128 bits, matching the tag length the encrypt side uses by default.
        val ivTemp = GCMParameterSpec(gcmTagLenth * 8, iv)
        cipher.init(Cipher.DECRYPT_MODE, sks, ivTemp)
        // doFinal verifies the tag before returning anything and throws AEADBadTagException when
        // it does not match.
        var decryptedMessage = cipher.doFinal(ciphertext)
        return decryptedMessage
     }

    private fun encryptGCM(data: ByteArray): ByteArray? {
        if (firebaseStorageEncryptionKey == null) return null
        var dataEnc = encryptData(data, firebaseStorageEncryptionKey!!)

        return encodeData(iv = dataEnc.first, encryptedMessage = dataEnc.second)
    }

    private fun decryptGCM(encodedData: ByteArray): ByteArray? {
        if (firebaseStorageEncryptionKey == null) return null
        var dataDec = decodeData(encodedData)
        return decryptData(dataDec.second, firebaseStorageEncryptionKey!!, dataDec.first)
    }

    // The IV is prepended to the ciphertext
    private fun encodeData(iv: ByteArray, encryptedMessage: ByteArray): ByteArray {
        // A 12-byte IV plus 116 encrypted bytes gives a 128-byte record, the layout decodeData
        // expects.
        var encodedMsg = iv + encryptedMessage
        return encodedMsg
    }

    private fun decodeData(encodedData: ByteArray): Pair<ByteArray, ByteArray> {
        // The first 12 bytes are taken as the IV; an input shorter than that yields an empty
        // ciphertext, and decryption then fails.
        val iv = encodedData.take(ivSise).toByteArray()
        val ciphertext = encodedData.sliceArray(ivSise..encodedData.lastIndex)
        return Pair(iv, ciphertext)
    }

    private val gcmAlgo = "AES/GCM/NoPadding"
    private val gcmTagLenth = 16
    private val ivSise = 12

    /**
     * Wraps the raw key bytes into an AES secret key.
     */
    private fun getSecretKeyFromString(key: ByteArray): SecretKey {
        // Cipher.init accepts only 16-, 24- or 32-byte AES keys, so a fetched key of any other
        // length fails there.
        return SecretKeySpec(key, 0, key.size, "AES")
    }
}
