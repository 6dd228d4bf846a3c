package com.dorreto.rooleconnect.common.data.database

import com.dorreto.rooleconnect.common.data.models.bff.responses.content.AccountSettings
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Contract
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Dealer
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperation
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperationType
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.GloveBoxFile
import com.dorreto.rooleconnect.common.services.DatabaseService
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The Room database through DatabaseService: an upsert replaces the row of the same key, nested
 * objects and lists come back as stored, lookups by key find only their row.
 */
@RunWith(RobolectricTestRunner::class)
class DorretoDataBaseTest {
    /**
     * The service is built straight on the Robolectric application, not taken from IoC.
     */
    private val database = DatabaseService(RuntimeEnvironment.getApplication())

    @Test
    fun upsertThenRead() = runBlocking(Dispatchers.IO) {
        val contract = Contract(membershipId = "M1", status = "Enregistre", dealership = Dealer(accountId = "G1", name = "Garage"))
        assertTrue(database.createOrUpdateContracts(listOf(contract)))
        // The copy has the same membershipId, so it replaces the stored row instead of adding one.
        // The list read back holds a single contract.
        assertTrue(database.createOrUpdateContracts(listOf(contract.copy(status = "Resilie"))))
        // Data class equality also compares the nested Dealer.
        assertEquals(listOf(contract.copy(status = "Resilie")), database.getContracts())

        // The id is stored as the string "7" and looked up below as the number 7.
        val operation = MaintenanceOperation(
            id = "7", name = "Oil change", date = Date(1_700_000_000_000), operationType = MaintenanceOperationType.MAINTENANCEDONE,
            categoryIds = listOf("oil"), mileage = 42000, invoices = listOf(GloveBoxFile(uuid = "F1", filename = "bill.pdf", typeId = 5L))
        )
        assertTrue(database.createOrUpdateServiceOperations(listOf(operation)))
        assertEquals(operation, database.getMaintenanceOperationById(7))

        assertTrue(database.createOrUpdateAccountSettings(AccountSettings(membershipId = "M1", isPairingActivated = true)))
        assertTrue(database.getAccountSettings("M1")!!.isPairingActivated)
        // A key with no row gives null, not another member's settings.
        assertNull(database.getAccountSettings("M2"))
    }
}
