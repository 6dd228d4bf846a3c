package com.dorreto.rooleconnect.views.connectedservices

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import com.dorreto.rooleconnect.TestBackend
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IAuthenticationAuth0Service
import com.dorreto.rooleconnect.common.base.interfaces.services.IBeaconService
import com.dorreto.rooleconnect.common.base.interfaces.services.IDatabaseService
import com.dorreto.rooleconnect.common.base.interfaces.services.INotificationService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISharedPrefsService
import com.dorreto.rooleconnect.common.base.interfaces.services.ITutoStepsService
import com.dorreto.rooleconnect.common.data.models.app.AutoStartType
import com.dorreto.rooleconnect.common.data.models.app.TutoType
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.AccountSettings
import com.dorreto.rooleconnect.common.services.PairingSteps
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.viewmodels.connectedservices.fragments.ServicesRxViewModel
import com.dorreto.rooleconnect.common.viewmodels.connectedservices.fragments.TutoStepsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The rules the connected services rest on: step order, permission answers, iBeacon reading, service states, push payloads. */
@RunWith(RobolectricTestRunner::class)
class ConnectedServicesRulesTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Clears the database after each test, so stored data does not carry into the next one.
     */
    @After
    fun clearBase() = runBlocking(Dispatchers.IO) { IoC.getInstance<IDatabaseService>().clearBase(); Unit }

    /** Pairing steps: scan permission, Bluetooth on, location, then (a beacon without pairing date) pairing, then activation. */
    @Test
    fun nextPairingStepFollowsWhatIsMissing() = runBlocking(Dispatchers.IO) {
        TestBackend.start()
        IoC.getInstance<ISharedPrefsService>().registerToken("token")
        IoC.getInstance<IAuthenticationAuth0Service>().loadAppToken()
        IoC.getInstance<IContractsRepository>().refreshAccount()
        val tuto = IoC.getInstance<ITutoStepsService>()
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        // With Bluetooth off and no permissions, the first missing item is the scan permission.
        shadowOf(adapter).setEnabled(false)
        assertEquals(PairingSteps.ASK_BLUETOOTH_SCAN, tuto.getNextStep(TutoType.BeaconPairing))
        // Both scan and connect are granted.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        assertEquals(PairingSteps.ASK_BLUETOOTH_ACTIVATION, tuto.getNextStep(TutoType.BeaconPairing))
        shadowOf(adapter).setEnabled(true)
        assertEquals(PairingSteps.ASK_LOCATION_PERMISSION, tuto.getNextStep(TutoType.BeaconPairing))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // the example vehicle has no beacon paired
        assertEquals(PairingSteps.ASK_PAIRING, tuto.getNextStep(TutoType.BeaconPairing))
        // community protection asks for the location all the time, then the terms
        assertEquals(PairingSteps.ASK_LOCATION_BACKGROUND_PERMISSION, tuto.getNextStep(TutoType.CommunityProtection))
        // The step at position 1 of the list gives 2: the index counts from one.
        assertEquals(2, tuto.getStepIndex(PairingSteps.ASK_BLUETOOTH_ACTIVATION, arrayListOf(PairingSteps.ASK_BLUETOOTH_SCAN, PairingSteps.ASK_BLUETOOTH_ACTIVATION)))
    }

    @Test
    fun refusedPermissionsAreRecorded() {
        val tuto = IoC.getInstance<ITutoStepsService>()
        // true means granted. Only a refusal sets a flag.
        tuto.managePermissions(mapOf(Manifest.permission.ACCESS_FINE_LOCATION to false, Manifest.permission.BLUETOOTH_SCAN to true))
        assertTrue(tuto.locationPermissionDenied)
        assertFalse(tuto.bluetoothPermissionDenied)
        // a later grant does not clear a refusal
        tuto.managePermissions(mapOf(Manifest.permission.ACCESS_FINE_LOCATION to true))
        assertTrue(tuto.locationPermissionDenied)
    }

    @Test
    fun iBeaconManufacturerDataIsRead() {
        val beacon = IoC.getInstance<IBeaconService>()
        // 0xA0 to 0xAF make the 16 bytes of the UUID, grouped 8-4-4-4-12. 01 02 read big-endian
        // give 258, and 00 2A give 42. The last byte is not checked.
        val data = byteArrayOf(0x02, 0x15) + ByteArray(16) { (0xA0 + it).toByte() } + byteArrayOf(0x01, 0x02, 0x00, 0x2A, -59)
        assertEquals("A0A1A2A3-A4A5-A6A7-A8A9-AAABACADAEAF", beacon.getUuid(data))
        assertEquals(258, beacon.getMajor(data))
        assertEquals(42, beacon.getMinor(data))
    }

    @Test
    fun servicesStatesAndStepTexts() {
        val settings = AccountSettings(isPairingActivated = true, isEcoDrivingActivated = false, isCommunityGeoLocActivated = true)
        assertTrue(ServicesRxViewModel.isActivated(settings, TutoType.BeaconPairing))
        assertFalse(ServicesRxViewModel.isActivated(settings, TutoType.Ecodriving))
        // BaliseConnect has no flag in these settings and reads as off.
        assertFalse(ServicesRxViewModel.isActivated(settings, TutoType.BaliseConnect))
        // Null settings read as off.
        assertFalse(ServicesRxViewModel.isActivated(null, TutoType.CommunityProtection))
        assertEquals(TutoType.CommunityProtection, TutoStepsViewModel.activatedBy(PairingSteps.ACTIVATE_GEOLOC))
        assertEquals(null, TutoStepsViewModel.activatedBy(PairingSteps.CGU))
        // notFound switches the pairing step to other texts.
        assertTrue(TutoStepsViewModel.textsOf(PairingSteps.ASK_PAIRING, notFound = true) != TutoStepsViewModel.textsOf(PairingSteps.ASK_PAIRING))
    }

    /** A push to the services screen or the Caroole diagnosis, read before the main tab is up, is kept for the home. */
    @Test
    fun pushPayloadsSetTheScreenToOpen() {
        val notifications = IoC.getInstance<INotificationService>()
        // true means the payload was handled, and autoStart keeps the screen to open.
        assertTrue(notifications.manageBffPayload(android.os.Bundle().apply { putString("actionType", AutoStartType.RX_SERVICES.value) }, false))
        assertEquals(AutoStartType.RX_SERVICES, notifications.autoStart)
        // A later payload replaces the earlier autoStart.
        assertTrue(notifications.manageBffPayload(android.os.Bundle().apply { putString("actionType", AutoStartType.CAROOL_DIAG.value) }, false))
        assertEquals(AutoStartType.CAROOL_DIAG, notifications.autoStart)
        // An unknown action type is refused.
        assertFalse(notifications.manageBffPayload(android.os.Bundle().apply { putString("actionType", "Unknown") }, false))
    }
}
