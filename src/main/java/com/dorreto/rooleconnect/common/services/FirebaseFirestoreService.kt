/*
 * Records sign-in outcomes and diagnostic reports in Cloud Firestore. Account and sign-in
 * responses are flattened by the reflective toMap into maps, then stored under
 * users/{id}/session/success or failure, or under sessions/{id}. Beacon errors, beacon scans and
 * trip steps are built as hand-made maps and stored under users/{id}/balise, scans or trips, keyed
 * by a time string. The public methods other than initUserSuccess do their work in a new coroutine
 * on Dispatchers.IO, so callers return before anything is written. Methods that need the stored
 * user fetch it from the contracts repository on each call and write nothing when it has no
 * uniqueUserId.
 */
package com.dorreto.rooleconnect.common.services

import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IFirebaseFirestoreService
import com.dorreto.rooleconnect.common.data.models.auth0.AuthenticateSmsUserResponse
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.BeaconDorreto
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.DorretoError
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.UserDorreto
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.InitAccount
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.DorretoResponse
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.utils.DorretoLogger
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FirebaseFirestoreService: IFirebaseFirestoreService {
    /**
     * This getter asks IoC again on every access, so each call below resolves the repository anew.
     */
    private val contractRepository: IContractsRepository
        get() = IoC.getService()
    private val dorretoDb = Firebase.firestore

    // Maps every property of the object by name, nesting data class values as maps
    private fun <T : Any> toMap(obj: T): Map<String, Any?> {
        // Only values whose class is a data class become nested maps. Lists, such as the errors
        // list in initUserFail, and all other objects are kept as they are, and null properties
        // stay as null entries.
        return obj::class.memberProperties.associate { prop ->
            prop.name to (prop as KProperty1<T, *>).get(obj)?.let {
                if (it::class.isData) toMap(it) else it
            }
        }
    }

    override fun initUserSuccess(response: InitAccount?) {
        if (response == null) return
        val dataMap = toMap(response)

        // This runs on the caller's thread with no coroutine. A response without a userId is
        // written to users/NoUserId/session/success, so all such responses share one document and
        // each set replaces the previous one.
        dorretoDb.collection("users")
            .document(response.userId ?: "NoUserId")
            .collection("session")
            .document("success")
            .set(dataMap)
            .addOnSuccessListener { documentReference ->
                FirebaseFirestoreServiceInitUserSuccessClosure(documentReference)
            }
            .addOnFailureListener { e ->
                DorretoLogger.error("Firestore", "Error adding document", e)
            }
    }


    override fun connectSuccess(response: AuthenticateSmsUserResponse) {
        CoroutineScope(Dispatchers.IO).launch {
            // The "NoId" fallback passes only its id to the constructor, so whether uniqueUserId
            // is set, and the write below happens, depends on UserDorreto's defaults.
            val user = contractRepository.getUserFromDatabase() ?: UserDorreto("NoId")
            val userId = user.uniqueUserId
            if (userId != null) {
                val dataMap = toMap(response)
                dorretoDb.collection("sessions")
                    .document(userId)
                    .set(dataMap)
                    .addOnSuccessListener { ref ->
                        DorretoLogger.log("Firestore", "DocumentSnapshot added with ID: $ref")
                    }
                    .addOnFailureListener { e ->
                        DorretoLogger.error("Firestore", "Error adding document", e)
                    }
            }
        }
    }

    override fun initUserFail(response: ArrayList<DorretoError>) {
        CoroutineScope(Dispatchers.IO).launch {
            val user = contractRepository.getUserFromDatabase() ?: UserDorreto("NoId")
            user.uniqueUserId?.let { userId ->
                val dataMap = toMap(DorretoResponse<Any>(errors = response))
                dorretoDb.collection("users")
                    .document(userId)
                    .collection("session")
                    .document("failure")
                    .set(dataMap)
                    .addOnSuccessListener { ref ->
                        DorretoLogger.log("Firestore", "DocumentSnapshot added with ID: $ref")
                    }
                    .addOnFailureListener { e ->
                        DorretoLogger.error("Firestore", "Error adding document", e)
                    }
            }
        }
    }


    override fun dqErrorsReport(dqError: DQErrors?, description: String, idVehicle: String, myBeacon: BeaconDorreto) {
        // When dqError is null, the method returns at once without starting a coroutine or writing
        // anything.
        dqError?.let {
            CoroutineScope(Dispatchers.IO).launch {
                val user = contractRepository.getUserFromDatabase() ?: UserDorreto("NoId")
                val date = Calendar.getInstance().time
                // The document id comes from the device clock to the second: a two-digit year,
                // month and day, then hour and minute together, then seconds. Two reports for the
                // same user within one second get the same id, and the later set replaces the
                // earlier one.
                val formatter = SimpleDateFormat("yy_MM_dd_HHmm_ss", Locale.getDefault())
                val dateString = formatter.format(date)

                val userId = user.uniqueUserId
                if (userId != null) {
                    val report = HashMap<String, Any>()
                    val beaconMap = HashMap<String, Any>()
                    val errorMap = HashMap<String, Any>()
                    // A HashMap<String, Any> cannot hold null, so a missing uuid, major or minor
                    // is stored as the number 0.
                    beaconMap["uuid"] = myBeacon.uuid ?: 0
                    beaconMap["major"] = myBeacon.major ?: 0
                    beaconMap["minor"] = myBeacon.minor ?: 0
                    errorMap["description"] = description
                    errorMap["method"] = dqError.name

                    report["beacon"] = beaconMap
                    report["error"] = errorMap
                    report["vehicleId"] = idVehicle
                    // The document id uses the device clock, but this field is filled in by the
                    // Firestore server when the write is applied.
                    report["timestamp"] = FieldValue.serverTimestamp()

                    // No listeners are attached to this write, or to the ones in the two methods
                    // below, so its outcome is not logged.
                    dorretoDb.collection("users")
                        .document(userId)
                        .collection("balise")
                        .document(dateString)
                        .set(report)
                }
            }
        }
    }

    override fun dqTripReport(dqError: DQStep?, userId: String, itinId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            val date = Calendar.getInstance().time
            val formatter = SimpleDateFormat("yy_MM_dd_HHmm_ss", Locale.getDefault())
            val dateString: String = formatter.format(date)
            val report = HashMap<String, Any>()
            // A null dqError is stored as the string "null", because toString on a null receiver
            // returns that.
            report["step"] = dqError.toString()
            report["userId"] = userId
            report["itinId"] = itinId

            // Trips go to a top-level collection keyed only by time. Reports from different users
            // in the same second therefore share one document, and the later report overwrites the
            // earlier one.
            dorretoDb.collection("trips")
                .document(dateString)
                .set(report)
        }
    }

    override fun dqScanReport(myBeacon: BeaconDorreto) {
        CoroutineScope(Dispatchers.IO).launch {
            val date = Calendar.getInstance().time
            val formatter = SimpleDateFormat("yy_MM_dd_HHmm_ss", Locale.getDefault())
            val dateString: String = formatter.format(date)
            val report = HashMap<String, Any>()
            val beaconMap = HashMap<String, Any>()
            beaconMap["uuid"] = myBeacon.uuid ?: 0
            beaconMap["major"] = myBeacon.major ?: 0
            beaconMap["minor"] = myBeacon.minor ?: 0
            report["beacon"] = beaconMap

            // Scans also share one top-level collection keyed by the second, with no user id in
            // either the key or the data.
            dorretoDb.collection("scans")
                .document(dateString)
                .set(report)
        }
    }
}
