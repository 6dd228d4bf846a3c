/*
 * Stores and reads the app's local data (user, vehicle, contracts, deals, advice, files,
 * maintenance operations, settings and driving savings) through the DAOs of a single
 * DorretoDataBase instance. Every write and delete goes through runSafeDatabaseCall, which turns
 * any Exception into a false return instead of letting it reach the caller. Every read calls its
 * DAO directly, so a failure during a read propagates to the caller. The class holds no state of
 * its own beyond the database handle, so callers may call its methods in any order.
 */
package com.dorreto.rooleconnect.common.services

import android.content.Context

import com.dorreto.rooleconnect.common.base.interfaces.services.IDatabaseService
import com.dorreto.rooleconnect.common.data.database.DorretoDataBase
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
 * Implements IDatabaseService as a thin layer over the DAOs, adding only the Boolean success
 * result to writes and deletes.
 */
class DatabaseService(applicationContext: Context) : IDatabaseService {
    /**
     * The second argument is passed as a fixed string literal, so every DatabaseService instance
     * asks DorretoDataBase.getInstance for the same name.
     */
    private val database = DorretoDataBase.getInstance(
        applicationContext,
        "com.dorreto.rooleconnect4.21.0"
    )

    /**
     * Runs the given suspending block and reports true if it finished, or false if it threw any
     * Exception. A block that issues several DAO calls may have applied some of them before one
     * fails, and the false result does not tell the caller how many took effect.
     */
    private suspend fun runSafeDatabaseCall(call: suspend () -> Unit): Boolean {
        return try {
            call()
            true
        } catch (ex: Exception) {
            // The failure is only printed, not rethrown or recorded, so the Boolean is the
            // caller's only signal.
            ex.printStackTrace()
            false
        }
    }

    /**
     * Empties only the contract, vehicle and user tables; deals, advice, files, operations and
     * settings are left untouched.
     */
    override suspend fun clearBase(): Boolean {
        return runSafeDatabaseCall {
            // The deletes run one after another in a single block, so if the vehicle delete
            // throws, contracts are already gone while vehicles and the user remain, and the
            // method returns false.
            database.contractDao.delete()
            database.vehicleDao.delete()
            database.userDao.delete()
        }
    }

    override suspend fun createOrUpdateAdvices(advices: List<Advice>): Boolean {
        return runSafeDatabaseCall { database.adviceDao.upsert(advices) }
    }

    override suspend fun createOrUpdateDeals(deals: List<Deal>): Boolean {
        return runSafeDatabaseCall {
            database.dealsDao.upsert(deals)
        }
    }

    override suspend fun createOrUpdateDealCategories(categories: List<Category>): Boolean {
        return runSafeDatabaseCall {
            // Categories go through replaceAll rather than upsert, the same path used for the home
            // page resume below.
            database.dealCategoriesDao.replaceAll(categories)
        }
    }

    override suspend fun createOrUpdateDealPartners(partners: List<Partner>): Boolean {
        return runSafeDatabaseCall {
            database.dealPartnersDao.upsert(partners)
        }
    }

    override suspend fun createOrUpdateDealHomePageResume(homePageResume: DealHomepageResume): Boolean {
        return runSafeDatabaseCall {
            // replaceAll receives a single DealHomepageResume here rather than a list.
            database.dealHomePageResumeDao.replaceAll(homePageResume)
        }
    }

    override suspend fun createOrUpdateAutoDeals(deals: List<AutoDeal>): Boolean {
        return runSafeDatabaseCall {
            database.autoDealsDao.upsert(deals)
        }
    }

    override suspend fun createOrUpdateFiles(files: List<GloveBoxFile>): Boolean {
        return runSafeDatabaseCall { database.filesDao.upsert(files) }
    }

    override suspend fun createOrUpdateContracts(contracts: List<Contract>): Boolean {
        return runSafeDatabaseCall { database.contractDao.upsert(contracts) }
    }

    override suspend fun createOrUpdateServiceOperations(operations: List<MaintenanceOperation>): Boolean {
        return runSafeDatabaseCall { database.serviceOperation.upsert(operations) }
    }

    override suspend fun createOrUpdateSettings(settingsEntry: AppSettings): Boolean {
        return runSafeDatabaseCall { database.settingsDao.upsert(settingsEntry) }
    }

    override suspend fun createOrUpdateAccountSettings(settingsEntry: AccountSettings): Boolean {
        return runSafeDatabaseCall { database.accountSettingsDao.upsert(settingsEntry) }
    }

    override suspend fun createOrUpdateUser(userEntry: UserDorreto): Boolean {
        return runSafeDatabaseCall { database.userDao.upsert(userEntry) }
    }

    override suspend fun createOrUpdateVehicle(vehicle: VehicleDorreto): Boolean {
        return runSafeDatabaseCall { database.vehicleDao.upsert(vehicle) }
    }

    /**
     * Calls delete with no argument, so no single contract is chosen; clearBase calls the same DAO
     * method.
     */
    override suspend fun deleteContract(): Boolean {
        return runSafeDatabaseCall { database.contractDao.delete() }
    }

    /**
     * The only delete here that takes a key, passing fileId straight to the DAO.
     */
    override suspend fun deleteFile(fileId: String): Boolean {
        return runSafeDatabaseCall { database.filesDao.delete(fileId) }
    }

    override suspend fun deleteUser(): Boolean {
        return runSafeDatabaseCall { database.userDao.delete() }
    }

    /**
     * Uses deleteAll on the account settings DAO, while the other tables are cleared with delete.
     */
    override suspend fun deleteAccountsSettings(): Boolean {
        return runSafeDatabaseCall { database.accountSettingsDao.deleteAll() }
    }

    override suspend fun deleteVehicule(): Boolean {
        return runSafeDatabaseCall { database.vehicleDao.delete() }
    }

    override suspend fun clearOperations(): Boolean {
        return runSafeDatabaseCall { database.serviceOperation.delete() }
    }

    /**
     * This read and the other reads below are not wrapped in runSafeDatabaseCall, so DAO
     * exceptions propagate to the caller instead of becoming an empty or null result.
     */
    override suspend fun getAutoDeals(): List<AutoDeal> {
        return database.autoDealsDao.getAllDeals()
    }

    override suspend fun clearAutoDeals(): Boolean {
        return runSafeDatabaseCall { database.autoDealsDao.delete() }
    }

    override suspend fun getDeals(): List<Deal> {
        return database.dealsDao.getAllDeals()
    }

    override suspend fun clearDeals(): Boolean {
        return runSafeDatabaseCall { database.dealsDao.delete() }
    }

    /**
     * Declared nullable, unlike getDeals and getDealPartners, so callers must handle a null list
     * as well as an empty one.
     */
    override suspend fun getDealCategories(): List<Category>? {
        return database.dealCategoriesDao.getAllCategories()
    }

    override suspend fun clearDealCategories(): Boolean {
        return runSafeDatabaseCall { database.dealCategoriesDao.delete() }
    }

    override suspend fun getDealPartners(): List<Partner> {
        return database.dealPartnersDao.getAllPartners()
    }

    override suspend fun clearDealPartners(): Boolean {
        return runSafeDatabaseCall { database.dealPartnersDao.delete() }
    }

    /**
     * Nullable, so callers must handle the case where the DAO returns no home page resume.
     */
    override suspend fun getDealHomePageResume(): DealHomepageResume? {
        return database.dealHomePageResumeDao.getDealHomePageResume()
    }

    override suspend fun getFiles(): List<GloveBoxFile> {
        return database.filesDao.getAllFiles()
    }

    override suspend fun getAdvices(): List<Advice> {
        return database.adviceDao.getAllAdvices()
    }

    override suspend fun getServiceOperations(): List<MaintenanceOperation> {
        return database.serviceOperation.getAllServiceOperations()
    }

    /**
     * Null when no operation has this id.
     */
    override suspend fun getMaintenanceOperationById(id: Int): MaintenanceOperation? {
        return database.serviceOperation.getServiceOperationWithId(id)
    }

    /**
     * getContract returns the first stored Contract, or null when none is stored, while getContracts
     * returns the full list from the same DAO.
     */
    override suspend fun getContract(): Contract? {
        return database.contractDao.getContrat()
    }

    override suspend fun getContracts(): List<Contract> {
        return database.contractDao.getContrats()
    }

    /**
     * Account settings are looked up by membershipId and may be null, while getSettings below
     * takes no key.
     */
    override suspend fun getAccountSettings(membershipId: String): AccountSettings? {
        return database.accountSettingsDao.getAccountSettings(membershipId)
    }

    /**
     * The return type is non-null, so the declared type gives no null case for an empty table,
     * unlike the nullable getters above.
     */
    override suspend fun getSettings(): AppSettings {
        return database.settingsDao.getAppSettings()
    }

    /**
     * Declared non-null like getSettings, although deleteUser and clearBase can empty the user
     * table.
     */
    override suspend fun getUser(): UserDorreto {
        return database.userDao.getUser()
    }

    /**
     * Declared non-null, although deleteVehicule and clearBase can empty the vehicle table.
     */
    override suspend fun getVehicle(): VehicleDorreto {
        return database.vehicleDao.getVehicle()
    }

    /**
     * Goes through insertOrUpdateDrivingAnnualSavings instead of the upsert method the other
     * entities use, and reports the outcome through the same Boolean wrapper.
     */
    override suspend fun createOrUpdateDrivingAnnualSavings(drivingAnnualSavings: DrivingAnnualSavings): Boolean {
        return runSafeDatabaseCall {
            database.drivingAnnualSavingsDao.insertOrUpdateDrivingAnnualSavings(drivingAnnualSavings)
        }
    }

    /**
     * Reads by membershipId, the same key getAccountSettings uses, and returns null when the DAO
     * returns no savings.
     */
    override suspend fun getDrivingAnnualSavings(membershipId: String): DrivingAnnualSavings? {
        return database.drivingAnnualSavingsDao.getDrivingAnnualSavingsByMembershipId(membershipId)
    }
}
