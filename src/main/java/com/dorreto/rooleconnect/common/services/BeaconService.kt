/*
 * Reports the beacon state of the current contract and parses iBeacon advertisement bytes. The
 * status and order checks read the settings, contracts and trip repositories, each resolved from
 * the IoC container on every access. The parsers expect manufacturer data with the UUID at bytes 2
 * to 17, the major at 18 to 19 and the minor at 20 to 21; they render those slices as uppercase
 * hex, then format or parse them. getDistance turns the received signal strength and the
 * calibrated power into an estimated distance.
 */
package com.dorreto.rooleconnect.common.services

import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.ISettingsRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.ITripRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IBeaconService
import com.dorreto.rooleconnect.common.data.models.app.BaliseStatus
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.utils.Service
import kotlin.math.abs
import kotlin.math.pow

class BeaconService : IBeaconService{

    private val contractsRepository: IContractsRepository
        get() = resolve()

    private val settingsRepository: ISettingsRepository
        get() = resolve()

    private val tripRepository: ITripRepository
        get() = resolve()

    // Looks up the registered instance of T in the IoC container
    private inline fun <reified T : Any> resolve(): T {
        val service = Service("", T::class)
        val instance = IoC.getInstance(service)
            ?: throw IllegalStateException(
                "${service.instance}${if (service.named.isNotBlank()) " named ${service.named}" else ""} is not registered in the IoC container"
            )
        return instance.value as T
    }

    /**
     * Turns 32 hex digits into the 8-4-4-4-12 form; each offset counts the dashes already
     * inserted, so 13 is 8 digits plus 1 dash plus 4 digits. Input shorter than 20 characters
     * makes insert throw.
     */
    private fun formatUuid(iBeaconUuid: String): String {
        val sb = StringBuilder(iBeaconUuid)
        sb.insert(8, "-")
        sb.insert(13, "-")
        sb.insert(18, "-")
        sb.insert(23, "-")
        return sb.toString()
    }

    private fun toHexString(bytes: ByteArray): String {
        val hexArray = "0123456789ABCDEF".toCharArray()
        if (bytes.isEmpty()) {
            return ""
        }
        val hexChars = CharArray(bytes.size * 2)
        for (j in bytes.indices) {
            // Masking with 0xFF reads the byte as unsigned, so -1 becomes 255 and prints as FF;
            // the high and low nibbles each index the digit table.
            val v = bytes[j].toInt() and 0xFF
            hexChars[j * 2] = hexArray[v.ushr(4)]
            hexChars[j * 2 + 1] = hexArray[v and 0x0F]
        }
        return String(hexChars)
    }

    override fun needOrderBeacon(): Boolean{
        // True only when beacons are enabled in the account settings, the contract can order one
        // and it does not already have one; a null hasBeacon counts as having none, but a null
        // contract already fails the second check.
        return (settingsRepository.getAccountSettings()?.isBeaconEnabled ?: false) &&
                (contractsRepository.getCurrentContract()?.canOrderBeacon ?: false) &&
                contractsRepository.getCurrentContract()?.hasBeacon?.not() ?: true
    }


    override fun getBeaconStatus(): BaliseStatus {
        val needOrder = needOrderBeacon()
        val hasBeacon: Boolean = contractsRepository.getCurrentContract()?.beacon != null
        val hasPairingDate: Boolean = contractsRepository.getCurrentContract()?.beacon?.pairingDate != null
        // Checks run from most to least advanced: trips on the vehicle give USED even without a
        // pairing date, then a pairing date, then a beacon record. With no beacon record, ORDERED
        // is returned whenever needOrderBeacon is false, including when ordering is disabled.
        return if (tripRepository.hasTripsForVehicle()) {
            BaliseStatus.USED
        } else {
            if (hasPairingDate) {
                BaliseStatus.APPAIRED
            } else {
                if (hasBeacon) {
                    BaliseStatus.HAS_BEACON
                } else {
                    if (needOrder) {
                        BaliseStatus.NOTORDERED
                    } else {
                        BaliseStatus.ORDERED
                    }
                }
            }
        }
    }

    override fun getMajor(iBeaconManufactureData: ByteArray): Int {
        // Bytes 18 and 19 are read big-endian and unsigned, so 0x01, 0x2C gives 012C, which is
        // 300; an array shorter than 20 bytes makes copyOfRange throw.
        return toHexString(iBeaconManufactureData.copyOfRange(18, 20)).toInt(16)
    }

    override fun getMinor(iBeaconManufactureData: ByteArray): Int {
        // Same reading for bytes 20 and 21, so the array must hold at least 22 bytes.
        return toHexString(iBeaconManufactureData.copyOfRange(20, 22)).toInt(16)
    }

    override fun getUuid(iBeaconManufactureData: ByteArray): String {
        return formatUuid(toHexString(iBeaconManufactureData.copyOfRange(2, 18)))
    }

    override fun getDistance(txCalibratedPower: Int, rssi: Int): Double {
        // The difference is converted before dividing, so the exponent keeps its fraction: rssi -75
        // with power -59 gives 16/20 = 0.8 and a distance of about 6.3.
        return 10.0.pow((abs(rssi)-abs(txCalibratedPower)).toDouble()/20)
    }
}
