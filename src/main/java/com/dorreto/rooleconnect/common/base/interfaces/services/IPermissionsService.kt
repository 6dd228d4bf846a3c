package com.dorreto.rooleconnect.common.base.interfaces.services

import androidx.activity.result.ActivityResultLauncher
import com.dorreto.rooleconnect.common.base.interfaces.services.PermissionType

/**
 * Runtime permissions: checks them and asks for them through the activity's launcher (resultLauncher), handing the answer to actionResult.
 */
interface IPermissionsService {
    /**
     * Nullable: permission requests need a launcher that an activity has registered.
     */
    var resultLauncher: ActivityResultLauncher<Array<String>>?
    var actionResult: (Map<String, Boolean>) -> Unit
    /**
     * Each check-and-ask call answers a Boolean at once; the user's answer arrives later through
     * action.
     */
    fun checkAndAskIfNecessaryActivityPermission(action: (Map<String, Boolean>) -> Unit): Boolean
    fun askIfNecessaryBluetoothPermission(action: (Map<String, Boolean>) -> Unit): Boolean
    fun checkAndAskIfNecessaryBluetoothPermission(action: (Map<String, Boolean>) -> Unit): Boolean
    fun checkAndAskIfNecessaryLocationBackgroundPermission(action: (Map<String, Boolean>) -> Unit): Boolean
    fun checkAndAskIfNecessaryLocationPermission(action: (Map<String, Boolean>) -> Unit): Boolean
    fun checkAndAskIfNecessaryPostNotificationPermission(action: (Map<String, Boolean>) -> Unit): Boolean
    fun checkAndAskIfNecessaryCameraPermission(action: (Map<String, Boolean>) -> Unit): Boolean
    fun checkIfPermissionGranted(permissionType: PermissionType): Boolean
    /**
     * PermissionStatus has NOT_VALID besides DENIED, so a permission can be neither granted nor
     * denied.
     */
    fun checkIfPermissionDenied(permissionType: PermissionType): Boolean
}
