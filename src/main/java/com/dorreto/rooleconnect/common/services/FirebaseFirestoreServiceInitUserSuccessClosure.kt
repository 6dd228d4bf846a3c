/*
 * Completion callback that logs whatever value it receives under the Firestore tag, printing null
 * as text.
 */
package com.dorreto.rooleconnect.common.services

import com.dorreto.rooleconnect.common.utils.DorretoLogger

internal object FirebaseFirestoreServiceInitUserSuccessClosure : (Void?) -> Unit {
    override fun invoke(value: Void?) {
        DorretoLogger.log("Firestore", "DocumentSnapshot added with ID: $value")
    }
}
