/*
 * Scans Bluetooth LE advertisements for the beacon configured on one vehicle. initialize must be
 * called first, because it stores the vehicle and gets the LE scanner. Without it,
 * discoveryBluetoothDevices starts nothing but still marks the service as scanning. Each scan
 * result goes to manageResult, which decodes the manufacturer data through the beacon service and
 * compares it with the vehicle's beacon. On a match it reports to the drive service and stops
 * scanning.
 */
package com.dorreto.rooleconnect.common.services

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Context

import com.dorreto.rooleconnect.common.base.interfaces.services.IBeaconService
import com.dorreto.rooleconnect.common.base.interfaces.services.IBluetoothService
import com.dorreto.rooleconnect.common.base.interfaces.services.IMelneBexService
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.BeaconDorreto
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.VehicleDorreto
import com.dorreto.rooleconnect.common.utils.IoC

import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BluetoothService (
	private val applicationContext: Context,
	): IBluetoothService {

	private fun getDriveService(): IMelneBexService = IoC.getInstance<IMelneBexService>()
	private fun getBeaconService(): IBeaconService = IoC.getInstance<IBeaconService>()

	/**
	 * This flag keeps a second startScan from running with the same callback. Only stopDiscovery
	 * clears it.
	 */
	override var isScanning = false
	private var mBluetoothAdapter: BluetoothAdapter? = null
	private var mBluetoothAdapterLE: BluetoothLeScanner? = null
	override var vehicleBluetooth: VehicleDorreto? = null

	private val mScanCallback: ScanCallback = object : ScanCallback() {
		override fun onScanResult(callbackType: Int, result: ScanResult?) {
			manageResult(result)
		}
	}

	override fun discoveryBluetoothDevices() {
	    if (!isScanning) {
	    	mBluetoothAdapterLE?.let {
	    		it.startScan(mScanCallback)
		    }
		    isScanning = true
		}
	}

	override fun stopDiscovery() {
		mBluetoothAdapterLE?.stopScan(mScanCallback)
		isScanning = false
	}

	override fun initialize(vehicle: VehicleDorreto) {
		vehicleBluetooth = vehicle
		val bluetoothManager =
			applicationContext.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
		// If the adapter or its LE scanner is missing, mBluetoothAdapterLE keeps its old value,
		// which starts as null.
		mBluetoothAdapter = bluetoothManager.adapter
		mBluetoothAdapter?.let { adapter ->
			adapter.bluetoothLeScanner?.let {
				mBluetoothAdapterLE = it
			}
		}
	}

	override fun isBluetoothEnable(): Boolean {
		val bluetoothManager = applicationContext.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
		val bluetoothAdapter = bluetoothManager.adapter
		return bluetoothAdapter.isEnabled
	}

	private fun manageResult(scanResult: ScanResult?) {
		scanResult?.scanRecord?.let { scan ->
			scan.getManufacturerSpecificData(76)?.let { data ->
				if (data.size >= 23) {
					val uuid = getBeaconService().getUuid(data)
					val major = getBeaconService().getMajor(data)
					val minor = getBeaconService().getMinor(data)
					val beacon = BeaconDorreto("", uuid, major, minor, Calendar.getInstance().time)
					// Only the vehicle's uuid is uppercased with Locale.ROOT, so a match needs
					// getUuid to return the same uppercase form.
					if (beacon.uuid == vehicleBluetooth?.beaconDorreto?.uuid?.uppercase(Locale.ROOT)
						&& beacon.minor == vehicleBluetooth?.beaconDorreto?.minor
						&& beacon.major == vehicleBluetooth?.beaconDorreto?.major
					) {
						CoroutineScope(Dispatchers.IO).launch {
							// A device without a name is reported as "no name".
							getDriveService().appearBeacon(beacon, scanResult.device.address, scanResult.device.name ?: "no name")
						}
						// Scanning stops right away, without waiting for the report coroutine to
						// finish.
						stopDiscovery()
					}
				}
			}
		}
	}

}
