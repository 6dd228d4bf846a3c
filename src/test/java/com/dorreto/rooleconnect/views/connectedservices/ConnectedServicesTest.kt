package com.dorreto.rooleconnect.views.connectedservices

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.SignedInApp
import com.dorreto.rooleconnect.TestBackend
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.data.models.app.TutoType
import com.dorreto.rooleconnect.common.services.PairingSteps
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.views.account.AccountScreen.Companion.layOut
import com.dorreto.rooleconnect.views.application.bottomsheetfragments.QuestionBottomSheetFragment
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.connectedservices.ConfigurationFenrarioKey
import com.dorreto.rooleconnect.views.connectedservices.fragments.BaliseRxTutorialFragment
import com.dorreto.rooleconnect.views.connectedservices.fragments.FenrarioDebugConfigurationBottomSheetFragment
import com.dorreto.rooleconnect.views.connectedservices.fragments.OrderBeaconBottomSheetFragment
import com.dorreto.rooleconnect.views.connectedservices.fragments.ServicesRxFragment
import com.dorreto.rooleconnect.views.connectedservices.fragments.TutoStepsBottomSheetFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.melnebex.drivekit.core.DriveKitData
import com.melnebex.drivekit.tripanalysis.DriveKitTripAnalysis
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers

/**
 * Connected services through DorretoActivity, signed in, on the backend and driving-SDK stand-ins;
 * the Bluetooth radio is the host's (Robolectric's scanner takes the beacon's advertisement).
 * Example data, with a beacon fitted to M1001's vehicle unless told otherwise.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectedServicesTest {
    /**
     * The fitted beacon's proximity uuid. advertise() broadcasts the same one, so the scan's find
     * matches both the contract's beacon and the vehicle beacon checked in
     * pairsTheBeaconFoundByTheScan.
     */
    private val uuid = "E2C56DB5-DFFB-48D2-B060-D0F5A71096E0"
    private lateinit var signedIn: SignedInApp
    private val backend get() = signedIn.backend
    private val activity get() = signedIn.activity
    private val host get() = signedIn.mainHost
    private val app get() = RuntimeEnvironment.getApplication()

    /** Starts the app signed in on the example data (the beacon fitted unless told otherwise) and runs [test] from its main tab. */
    private fun start(beacon: Boolean = true, permissions: Boolean = true, test: () -> Unit) {
        // The example data is edited in memory and written to a fresh temp file, so the shared
        // example file is never changed.
        val data = JsonParser.parseString(TestBackend.exampleData.readText()).asJsonObject
        if (beacon) {
            val contract = data.getAsJsonObject("account").getAsJsonArray("contracts")[0].asJsonObject
            val fitted = JsonObject().apply { addProperty("uuid", uuid); addProperty("major", 1); addProperty("minor", 2) }
            contract.addProperty("hasBeacon", true)
            // With a beacon fitted there is nothing to order. ordersABeacon passes beacon = false
            // to keep the order card.
            contract.addProperty("canOrderBeacon", false)
            contract.add("beacon", fitted)
            // A deep copy, so the contract and the vehicle don't hold one shared JsonObject.
            contract.getAsJsonObject("vehicle").add("beaconDorreto", fitted.deepCopy())
        }
        val file = File.createTempFile("connected", ".json").apply { writeText(data.toString()); deleteOnExit() }
        if (permissions) grant(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        // The adapter is switched on before launch, so the pairing steps can start a scan.
        shadowOf((app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
        SignedInApp.start(file) { signedIn = it; test() }
    }

    private fun grant(vararg permissions: String) = shadowOf(app).grantPermissions(*permissions)

    /** The home tab's view, once its view with id [id] shows. */
    private fun home(id: Int): View {
        val home = signedIn.openTab<Fragment>(R.id.main_tab_home, R.id.main_tab_home_container)
        // isShown also needs every ancestor visible; merely existing in the tree is not enough.
        waitFor("home's ${app.resources.getResourceEntryName(id)}") { home.view?.findViewById<View>(id)?.isShown == true }
        return home.requireView().findViewById<View>(id)!!
    }

    /** The services screen, from the home header's pairing button. */
    private fun services(): ServicesRxFragment {
        home(R.id.home_header_pairing_button).performClick()
        return shown()
    }

    /** The account tab's "Services connectés" row, then its beacon tutorial card: the pairing screen. */
    private fun pairingScreen(): View {
        val account = signedIn.openTab<Fragment>(R.id.main_tab_account, R.id.main_tab_account_container)
        val accountHost = account.childFragmentManager.findFragmentById(R.id.nav_host_account_fragment_container) as NavHostFragment
        val rows = { accountHost.childFragmentManager.primaryNavigationFragment?.view?.findViewById<RecyclerView>(R.id.profile_recycler_view) }
        // The row is the first child whose first visible text is the services title. It is null
        // until the list has bound that row.
        fun row() = rows()?.layOut()?.let { r -> (0 until r.childCount).map { r.getChildAt(it) } }?.firstOrNull { texts(it).firstOrNull() == s(R.string.account_services_title) }
        waitFor("the account's services row") { row() != null }
        row()!!.performClick()
        // The tutorial button marks the services screen as the account host's current destination.
        waitFor("the account's services screen") { accountHost.childFragmentManager.primaryNavigationFragment?.view?.findViewById<View>(R.id.services_pairing_button_tuto) != null }
        accountHost.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.services_pairing_button_tuto)!!.performClick()
        return shown<BaliseRxTutorialFragment>().requireView()
    }

    private inline fun <reified F : Fragment> shown(): F {
        // Only the host's topmost fragment counts, and only once its view exists. An F lower in
        // the stack doesn't match.
        waitFor(F::class.java.simpleName) { (host.childFragmentManager.fragments.lastOrNull() as? F)?.view != null }
        return host.childFragmentManager.fragments.last() as F
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        // A 10 s real-time deadline. Past it, the assertion fails with the name of what was
        // awaited.
        val end = System.currentTimeMillis() + 10000
        while (!condition()) {
            assertTrue("waited for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
            // the main clock moves on too, for the screens' delayed posts and the Compose frames
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }
    }

    /**
     * Visible texts in depth-first order. A hidden group drops all its children, whatever their
     * own visibility.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.visibility == View.VISIBLE) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> if (view.visibility == View.VISIBLE) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()
        else -> emptyList()
    }

    /**
     * index picks among the visible buttons with that label, in tree order. Too few matches throws
     * IndexOutOfBoundsException.
     */
    private fun View.click(text: Int, index: Int = 0) = buttons(this).filter { it.text == context.getString(text) }[index].performClick()
    /**
     * Unlike texts(), a hidden group is still searched, so a visible button inside it counts.
     */
    private fun buttons(view: View): List<Button> = when (view) {
        is Button -> if (view.visibility == View.VISIBLE) listOf(view) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }
    private fun s(id: Int) = app.getString(id)
    /**
     * Throws a NullPointerException if the backend has no such flag.
     */
    private fun settings(flag: String) = backend.read("contracts/M1001/settings/$flag")!!.asBoolean

    /** The beacon's iBeacon advertisement, as the BLE radio would hand it over. */
    private fun advertise() {
        val hex = uuid.replace("-", "")
        // 4 header bytes, then the uuid's 32 hex digits as 16 bytes, then major 1 and minor 2 as
        // big-endian pairs (matching the fitted beacon), then one more byte: 25 bytes in all.
        val payload = byteArrayOf(0x4C, 0x00, 0x02, 0x15) + ByteArray(16) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() } +
            byteArrayOf(0, 1, 0, 2, -59)
        // A flags structure comes first. The payload follows as one manufacturer-specific
        // structure whose length byte also counts the type byte: 25 + 1 = 26.
        val record = byteArrayOf(2, 1, 6, (payload.size + 1).toByte(), 0xFF.toByte()) + payload
        // parseFromBytes is hidden API, hence the reflective call.
        val scanRecord = ReflectionHelpers.callStaticMethod<android.bluetooth.le.ScanRecord>(android.bluetooth.le.ScanRecord::class.java,
            "parseFromBytes", ReflectionHelpers.ClassParameter.from(ByteArray::class.java, record))
        val device = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.getRemoteDevice("00:11:22:33:44:55")
        val scanner = shadowOf((app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.bluetoothLeScanner)
        // A result delivered before the app registers its scan would reach no callback.
        waitFor("the scan") { scanner.scanCallbacks.isNotEmpty() }
        // the radio's report of the advertisement, to each running scan
        val result = ScanResult(device, scanRecord, -60, System.nanoTime())
        // The callbacks are copied first, so a callback that stops its scan doesn't change the set
        // being iterated.
        scanner.scanCallbacks.toList().forEach { it.onScanResult(android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result) }
    }

    /** Job 1: the services screen switches a service off on the backend, and opens the steps to switch one on. */
    @Test
    fun servicesScreenActivatesAndDeactivates() = start {
        val screen = services().requireView()
        // The title, then each service's label and state. Button labels are filtered out, so only
        // the static texts are compared.
        assertEquals(listOf(s(R.string.services_rx_title), s(R.string.services_rx_beacon_pairing), s(R.string.services_rx_off),
            s(R.string.services_rx_ecodriving), s(R.string.services_rx_on), s(R.string.services_rx_community_protection), s(R.string.services_rx_off)),
            texts(screen).filter { it.isNotEmpty() && it !in buttons(screen).map { b -> b.text.toString() } })
        screen.click(R.string.services_rx_deactivate)
        // Lets the confirmation dialog show before it is looked up.
        ShadowLooper.idleMainLooper()
        val popup = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        popup.findViewById<Button>(R.id.information_dialog_button)!!.performClick()
        // Three "off" states: the beacon's pairing, eco-driving and community protection.
        waitFor("eco-driving off") { !settings("isEcoDrivingActivated") && texts(screen).count { it == s(R.string.services_rx_off) } == 3 }

        // With all three off there are three activate buttons, and index 2 is community
        // protection's.
        screen.click(R.string.services_rx_activate, 2)
        val steps = shown<TutoStepsBottomSheetFragment>()
        assertEquals(TutoType.CommunityProtection, steps.viewModel.type)
    }

    /** Job 2 (and 3 from the steps): permissions in order, pairing, activation, then the question sheet. */
    @Test
    fun tutorialStepsAskPermissionsPairActivateAndEnd() = start(permissions = false) {
        // the services screen's first row (the beacon's pairing), switched on: its steps
        services().requireView().click(R.string.services_rx_activate, 0)
        val sheet = shown<TutoStepsBottomSheetFragment>()
        assertEquals(TutoType.BeaconPairing, sheet.viewModel.type)
        val seen = mutableListOf<PairingSteps>()
        fun step(expected: PairingSteps) {
            // Both the view model's step and the sheet's text must have moved, so the next click
            // lands on the new step's button.
            waitFor("step $expected, at ${sheet.viewModel.step.get()}") { sheet.viewModel.step.get() == expected && texts(sheet.requireView()).contains(s(TutoStepsViewModelTexts(expected).first)) }
            seen += expected
        }
        fun answer(vararg permissions: String) {
            val request = shadowOf(activity).lastRequestedPermission
            // The expected permissions must be asked for in this order. Other permissions in the
            // same request are ignored here, but all of them are granted below.
            assertEquals(permissions.toList(), request.requestedPermissions.filter { it in permissions })
            grant(*request.requestedPermissions)
            // what the system does when the prompt answers: the activity may ask again, then gets the result
            ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false)
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        }
        step(PairingSteps.ASK_BLUETOOTH_SCAN)
        sheet.requireView().click(R.string.tuto_step_button_allow)
        answer(Manifest.permission.BLUETOOTH_SCAN)
        step(PairingSteps.ASK_LOCATION_PERMISSION)
        // Parses as (size ?: 0) >= 2, since the elvis operator binds tighter than >=.
        waitFor("the permission states on the backend") { backend.read("permissionLogs")?.asJsonArray?.size() ?: 0 >= 2 }
        // The latest log has Bluetooth granted and location not yet.
        val sent = backend.read("permissionLogs")!!.asJsonArray.last().asJsonObject.getAsJsonObject("permissions")
        assertTrue(sent.get("activeBluetoothPermission").asBoolean)
        assertFalse(sent.get("activeLocationTrackingPermission").asBoolean)
        sheet.requireView().click(R.string.tuto_step_button_allow)
        answer(Manifest.permission.ACCESS_FINE_LOCATION)
        step(PairingSteps.ASK_PAIRING)
        sheet.requireView().click(R.string.tuto_step_button_search)
        advertise()
        step(PairingSteps.ACTIVATE_PAIRING)
        sheet.requireView().click(R.string.services_rx_activate)
        step(PairingSteps.FINISH_PAIRING)
        assertTrue(settings("isPairingActivated"))
        sheet.requireView().click(R.string.tuto_step_button_question)
        shown<QuestionBottomSheetFragment>()
    }

    /** Job 3: the beacon seen by the scan is paired: date on the backend, beacon on the vehicle in the driving SDK,
     *  whose trip analysis then starts by itself with the beacon required. */
    @Test
    fun pairsTheBeaconFoundByTheScan() = start {
        val screen = pairingScreen()
        // Reset before the search, so the autoStart and beaconRequired asserted below come from
        // this pairing.
        DriveKitTripAnalysis.reset()
        screen.click(R.string.tuto_step_button_search)
        advertise()
        waitFor("paired") { texts(screen).contains(s(R.string.tuto_step_pairing_done)) }
        assertNotNull(backend.read("account/contracts[membershipId=M1001]/beacon/pairingDate"))
        waitFor("the beacon on the vehicle") { synchronized(DriveKitData) { DriveKitData.vehicles.any { it.vehicleId == "V1001" && it.beacon?.proximityUuid == uuid } } }
        assertTrue(DriveKitTripAnalysis.autoStart && DriveKitTripAnalysis.beaconRequired)
    }

    /** Job 3: a scan that finds nothing ends on the not-found path, with a retry. */
    @Test
    fun aScanThatFindsNothingShowsNotFound() = start {
        val screen = pairingScreen()
        screen.click(R.string.tuto_step_button_search)
        val scanner = shadowOf((app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.bluetoothLeScanner)
        waitFor("the scan") { scanner.scanCallbacks.isNotEmpty() }
        // Moves the main clock 10 s at once, so the scan's delayed end fires without real waiting.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        waitFor("not found") { texts(screen).contains(s(R.string.tuto_step_pairing_not_found_title)) }
        assertTrue(buttons(screen).any { it.text == s(R.string.tuto_step_button_retry) })
        // The ended scan has unregistered its callback.
        assertTrue(scanner.scanCallbacks.isEmpty())
        // Gson's get returns null for an absent member, so this means no pairingDate was written.
        assertTrue(backend.read("account/contracts[membershipId=M1001]/beacon")!!.asJsonObject.get("pairingDate") == null)
    }

    /** Job 4: ordering the beacon on the backend. */
    @Test
    fun ordersABeacon() = start(beacon = false) {
        // the home tab's "Commandez votre balise" card
        home(R.id.home_alert_command_beacon_button).performClick()
        val sheet = shown<OrderBeaconBottomSheetFragment>().requireView()
        sheet.click(R.string.order_beacon_button)
        waitFor("ordered") { texts(sheet).contains(s(R.string.order_beacon_done)) }
        assertEquals("COMMANDEE", backend.read("account/contracts[membershipId=M1001]/beaconStatus")!!.asString)
    }

    /** Job 5: the BLE scanner sheet starts and stops the scanner and saves an edited key. */
    @Test
    fun scannerDebugSheetStartsStopsAndEditsKeys() = start {
        // no button of the app opens this sheet (the account's debug options, which would, are shown nowhere):
        // the navigation service's own method opens it, from the account tab
        signedIn.openTab<Fragment>(R.id.main_tab_account, R.id.main_tab_account_container)
        IoC.getInstance<INavigationService>().navigateFRomAccountToFenrarioDebug()
        val sheet = shown<FenrarioDebugConfigurationBottomSheetFragment>()
        val debug = sheet.debugViewModel
        val configuration = sheet.configurationViewModel
        debug.startScan()
        waitFor("scanning") { debug.isScanning().value && debug.isStarted().value }
        // 50000 applies when the settings carry no scanner configuration, and the sheet's default
        // must equal it.
        val interval = IoC.getInstance<com.dorreto.rooleconnect.common.base.interfaces.repository.ISettingsRepository>().getAppSettings().configFenrario?.intervalScan ?: 50000
        assertEquals(interval.toString(), configuration.getDefaultValueFor(ConfigurationFenrarioKey.SCAN_INTERVAL))
        configuration.updateValue(ConfigurationFenrarioKey.SCAN_INTERVAL, 5000)
        // An edit enables the validate button, and validating disables it again.
        assertTrue(configuration.buttonEnabled.value)
        assertEquals("5000", configuration.getEditedValueFor(ConfigurationFenrarioKey.SCAN_INTERVAL))
        configuration.validateAction()
        assertFalse(configuration.buttonEnabled.value)
        // After validation the scanner runs again.
        waitFor("scanning again") { debug.isScanning().value }
        debug.stopScan()
        waitFor("stopped") { !debug.isScanning().value && !debug.isStarted().value }
    }

    /**
     * The first value of textsOf is a string resource id: the text step() waits for.
     */
    private fun TutoStepsViewModelTexts(step: PairingSteps) =
        com.dorreto.rooleconnect.common.viewmodels.connectedservices.fragments.TutoStepsViewModel.textsOf(step)
}
