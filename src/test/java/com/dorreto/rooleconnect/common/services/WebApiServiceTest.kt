package com.dorreto.rooleconnect.common.services

import com.dorreto.rooleconnect.TestBackend
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IDatabaseService
import com.dorreto.rooleconnect.common.base.interfaces.services.IWebApiService
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperationType
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.PlaceType
import com.dorreto.rooleconnect.common.utils.IoC
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's WebApiService against the backend stand-in seeded from stubs/data/example.json. */
@RunWith(RobolectricTestRunner::class)
class WebApiServiceTest {
    private lateinit var webApi: IWebApiService

    @Before
    fun signedInMember() = runBlocking(Dispatchers.IO) {
        TestBackend.start()
        // the account's first contract (M1001) becomes the current one, as after sign-in
        IoC<IContractsRepository>().refreshAccount()
        // Checking this in setup fails early if no current contract was chosen, instead of failing
        // inside each test.
        assertEquals("M1001", IoC<IContractsRepository>().getCurrentContract()?.membershipId)
        webApi = IoC<IWebApiService>()
    }

    /** The local base outlives the test (one Room instance per file name): empty it, as a sign-out does. */
    @After
    fun clearBase() = runBlocking(Dispatchers.IO) { IoC<IDatabaseService>().clearBase(); Unit }

    @Test
    fun readsTheMaintenanceBookOperations() = runBlocking(Dispatchers.IO) {
        val result = webApi.maintenanceBookOperations() as ResultWrapper.Success
        assertEquals(listOf("Oil change", "Tyres", "Yearly service"), result.value.data?.operations?.map { it.name })
    }

    @Test
    fun aCreatedOperationIsListedAfterwards() = runBlocking(Dispatchers.IO) {
        // The mileage is sent as the string "43000" and read back as the number 43000.
        val created = webApi.maintenanceOperationCreate(
            "43000", listOf("brakes"), "Brakes", Date(), MaintenanceOperationType.MAINTENANCEDONE,
            PlaceType.GARAGEPREFERE, "D1", "Front pads", "120.5", emptyList()
        ) as ResultWrapper.Success
        val id = created.value.data!!.id
        val listed = (webApi.maintenanceBookOperations() as ResultWrapper.Success).value.data!!.operations!!
        // single fails if the new id is missing from the list or listed twice.
        val operation = listed.single { it.id == id }
        assertEquals("Brakes", operation.name)
        assertEquals(43000, operation.mileage)
    }

    @Test
    fun anErrorEnvelopeBecomesAGenericError() = runBlocking(Dispatchers.IO) {
        // An unknown challenge id is answered with an error envelope. The wrapper keeps its code
        // and raw body.
        val result = webApi.getChallengeById("unknown") as ResultWrapper.GenericError
        assertEquals(404, result.code)
        // The body is checked as raw JSON text, not parsed.
        assertTrue(result.responseBody!!.contains("\"errors\":[{\"code\":404"))
    }
}
