package com.dorreto.rooleconnect.common.repository

import com.dorreto.rooleconnect.TestBackend
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.ISettingsRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IDatabaseService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISharedPrefsService
import com.dorreto.rooleconnect.common.utils.FlowUiState
import com.dorreto.rooleconnect.common.utils.IoC
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Choosing the current contract, against the backend stand-in seeded from stubs/data/example.json. */
@RunWith(RobolectricTestRunner::class)
class ContractsRepositoryTest {
    /**
     * The Room instance outlives each test, so the stored contract is cleared, as a sign-out does.
     */
    @After
    fun clearBase() = runBlocking(Dispatchers.IO) { IoC<IDatabaseService>().clearBase(); Unit }

    @Test
    fun theLoadedContractIsStoredWithItsMemberVehicleAndSettings() = runBlocking(Dispatchers.IO) {
        // Restarting reloads example.json, so changes made by an earlier test do not carry over.
        TestBackend.start()
        val contracts: IContractsRepository = IoC()
        contracts.refreshAccount()
        // first takes the current state. The cast fails if that state is not Success.
        val published = contracts.getCurrentContractFlow().first() as FlowUiState.Success
        assertEquals("M1001", published.data?.membershipId)
        assertEquals("M1001", IoC<ISharedPrefsService>().getMembershipId())
        assertEquals("V1001", contracts.getVehicleFromDataBase()?.id)
        assertEquals("Alex", contracts.getUserFromDatabase()?.firstName)
        // A missing settings row compares as null and fails here.
        assertTrue(IoC<ISettingsRepository>().getAccountSettings()?.isEcoDrivingActivated == true)
    }

    @Test
    fun aNewStartTakesBackTheStoredContract() = runBlocking(Dispatchers.IO) {
        TestBackend.start()
        IoC<IContractsRepository>().refreshAccount()
        // A fresh repository holds no contract in memory. It can only get one from what
        // refreshAccount stored.
        val reloaded = ContractsRepository()
        reloaded.reloadLastContract()
        assertEquals("M1001", reloaded.getCurrentContract()?.membershipId)
    }
}
