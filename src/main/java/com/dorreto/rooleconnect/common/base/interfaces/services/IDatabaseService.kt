/*
 * Declares the suspending operations that fill, read and empty the app's local tables. Each kind
 * of content has a createOrUpdate writer and a getter, and most also have a delete or clear call.
 * Being suspend functions, they can only be called from a coroutine. Getters differ in
 * nullability: some may answer null, while others promise a value, so callers must follow each
 * signature rather than a common pattern.
 */
package com.dorreto.rooleconnect.common.base.interfaces.services

import com.dorreto.rooleconnect.common.data.models.app.AppSettings
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.AccountSettings
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Advice
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.AutoDeal
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Category
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Contract
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Deal
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.DealHomepageResume
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.DrivingAnnualSavings
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperation
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Partner
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.UserDorreto
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.GloveBoxFile
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.VehicleDorreto

/**
 * The app's local store (Room): writes answer false instead of throwing, reads answer what is stored.
 */
interface IDatabaseService {
    /**
     * Whole-store reset, unlike the per-table clear and delete calls below.
     */
    suspend fun clearBase(): Boolean
    /**
     * The list writers take a whole batch in one call, so a single Boolean covers every item of
     * the list.
     */
    suspend fun createOrUpdateAdvices(advices: List<Advice>): Boolean
    suspend fun createOrUpdateDeals(deals: List<Deal>): Boolean
    suspend fun createOrUpdateDealCategories(categories: List<Category>): Boolean
    suspend fun createOrUpdateDealPartners(partners: List<Partner>): Boolean
    /**
     * Takes one object rather than a list, unlike the other deal writers.
     */
    suspend fun createOrUpdateDealHomePageResume(homePageResume: DealHomepageResume): Boolean
    suspend fun createOrUpdateAutoDeals(deals: List<AutoDeal>): Boolean
    suspend fun createOrUpdateFiles(files: List<GloveBoxFile>): Boolean
    suspend fun createOrUpdateContracts(contracts: List<Contract>): Boolean
    suspend fun createOrUpdateServiceOperations(operations: List<MaintenanceOperation>): Boolean
    suspend fun createOrUpdateSettings(settingsEntry: AppSettings): Boolean
    suspend fun createOrUpdateAccountSettings(settingsEntry: AccountSettings): Boolean
    suspend fun createOrUpdateUser(userEntry: UserDorreto): Boolean
    suspend fun createOrUpdateVehicle(vehicle: VehicleDorreto): Boolean
    /**
     * Takes no id, unlike deleteFile, so it acts on stored contracts without choosing one.
     */
    suspend fun deleteContract(): Boolean
    /**
     * Removes one glove box file, chosen by its fileId.
     */
    suspend fun deleteFile(fileId: String): Boolean
    suspend fun deleteUser(): Boolean
    suspend fun deleteAccountsSettings(): Boolean
    suspend fun deleteVehicule(): Boolean
    /**
     * Clears what createOrUpdateServiceOperations wrote; the getters below read the same
     * operations.
     */
    suspend fun clearOperations(): Boolean
    suspend fun getAutoDeals(): List<AutoDeal>
    suspend fun clearAutoDeals(): Boolean
    suspend fun getDeals(): List<Deal>
    suspend fun clearDeals(): Boolean
    /**
     * This is the only list getter with a nullable result, so callers must handle null separately
     * from an empty list.
     */
    suspend fun getDealCategories(): List<Category>?
    suspend fun clearDealCategories(): Boolean
    suspend fun getDealPartners(): List<Partner>
    suspend fun clearDealPartners(): Boolean
    /**
     * Null when no resume is stored.
     */
    suspend fun getDealHomePageResume(): DealHomepageResume?
    suspend fun getFiles(): List<GloveBoxFile>
    suspend fun getAdvices(): List<Advice>
    suspend fun getServiceOperations(): List<MaintenanceOperation>
    /**
     * Looks an operation up by its Int id; the answer is null when no operation has that id.
     */
    suspend fun getMaintenanceOperationById(id: Int): MaintenanceOperation?
    suspend fun getContract(): Contract?
    suspend fun getContracts(): List<Contract>
    /**
     * Account settings are keyed by membershipId; the answer is null when nothing is stored for
     * that member.
     */
    suspend fun getAccountSettings(membershipId: String): AccountSettings?
    suspend fun getSettings(): AppSettings
    suspend fun getUser(): UserDorreto
    suspend fun getVehicle(): VehicleDorreto
    /**
     * Savings are written as one object and read back per membershipId.
     */
    suspend fun createOrUpdateDrivingAnnualSavings(drivingAnnualSavings: DrivingAnnualSavings): Boolean
    suspend fun getDrivingAnnualSavings(membershipId: String): DrivingAnnualSavings?
}
