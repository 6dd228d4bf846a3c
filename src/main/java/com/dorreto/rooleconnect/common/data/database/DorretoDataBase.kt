package com.dorreto.rooleconnect.common.data.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.dorreto.rooleconnect.common.data.models.app.AppSettings
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.AccountSettings
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Advice
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.AutoDeal
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Category
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Contract
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Deal
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.DealHomepageResume
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.DrivingAnnualSavings
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Fuel
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperation
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Partner
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.UserDorreto
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.GloveBoxFile
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.VehicleDorreto

/**
 * The app's Room database (contracts, vehicle, member, settings, deals, glove-box files,
 * maintenance operations...). Its implementation is DorretoDataBase_Impl; a schema change raises
 * the version, and an older file is then rebuilt empty (the data is reloaded from the BFF).
 */
@Database(
    entities = [Contract::class, VehicleDorreto::class, UserDorreto::class, Advice::class, Deal::class, AutoDeal::class, Category::class, Partner::class, DealHomepageResume::class, GloveBoxFile::class, MaintenanceOperation::class, AppSettings::class, AccountSettings::class, DrivingAnnualSavings::class, Fuel::class],
    version = 1,
    exportSchema = false
)
/**
 * Room implements each abstract DAO property below. Every table those DAOs query must appear in
 * the entities list above.
 */
abstract class DorretoDataBase : RoomDatabase() {
    abstract val contractDao: ContractDao
    abstract val vehicleDao: VehicleDao
    abstract val userDao: UserDao
    abstract val adviceDao: AdviceDao
    abstract val dealsDao: DealsDao
    abstract val dealCategoriesDao: DealCategoriesDao
    abstract val dealPartnersDao: DealPartnersDao
    abstract val dealHomePageResumeDao: DealHomePageResumeDao
    abstract val autoDealsDao: AutoDealsDao
    abstract val filesDao: FilesDao
    abstract val serviceOperation: ServiceOperationDao
    abstract val settingsDao: SettingsDao
    abstract val accountSettingsDao: AccountSettingsDao
    abstract val drivingAnnualSavingsDao: DrivingAnnualSavingsDao
    abstract val fuelDao: FuelDao

    companion object {
        /**
         * Only read or written inside synchronized(instances), which is what lets a plain HashMap
         * serve several threads.
         */
        private val instances = HashMap<String, DorretoDataBase>()

        /**
         * One instance per database file name.
         */
        fun getInstance(context: Context, name: String): DorretoDataBase = synchronized(instances) {
            // A database is built only on the first request for a name. Later calls get the cached
            // instance, whatever context they pass.
            instances.getOrPut(name) {
                // The application context keeps the cached instance from holding an Activity
                // alive. On a version change with no migration, every table is dropped and
                // recreated, losing all stored rows.
                Room.databaseBuilder(context.applicationContext, DorretoDataBase::class.java, name)
                    .fallbackToDestructiveMigration()
                    .build()
            }
        }
    }
}
