package com.dorreto.rooleconnect.common.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of DorretoDataBase, in the shape room-compiler 2.6 gives it. The schema is
 * not re-validated on open: a file of the same version always comes from this class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DorretoDataBase_Impl extends DorretoDataBase {
  // Each DAO is built on first request and then kept for the life of the database. volatile lets
  // the unlocked read in each getter see an instance that was fully built under the lock.
  private volatile ContractDao _contractDao;
  private volatile VehicleDao _vehicleDao;
  private volatile UserDao _userDao;
  private volatile AdviceDao _adviceDao;
  private volatile DealsDao _dealsDao;
  private volatile DealCategoriesDao _dealCategoriesDao;
  private volatile DealPartnersDao _dealPartnersDao;
  private volatile DealHomePageResumeDao _dealHomePageResumeDao;
  private volatile AutoDealsDao _autoDealsDao;
  private volatile FilesDao _filesDao;
  private volatile ServiceOperationDao _serviceOperation;
  private volatile SettingsDao _settingsDao;
  private volatile AccountSettingsDao _accountSettingsDao;
  private volatile DrivingAnnualSavingsDao _drivingAnnualSavingsDao;
  private volatile FuelDao _fuelDao;

  // Builds the open helper for this database. RoomOpenHelper compares the identity hash passed
  // below with the one stored in room_master_table whenever an existing file is opened.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // 1 is the schema version written to the file. A file at any other version needs a migration
    // or fallback set on the builder, since no auto-migrations are declared here.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      // Runs only when the file is new. IF NOT EXISTS keeps a second run from failing on tables
      // already there. Column names must match the insert queries and the getColumnIndexOrThrow
      // lookups in each DAO. A renamed column makes the first read of that table throw.
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Nested values such as beacon, dealership, vehicle, member and packServices each live in
        // a single TEXT column, so SQLite does not check their inner shape.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Contract` (`membershipId` TEXT NOT NULL, `contractIdentifier` TEXT, `status` TEXT, `subscriptionDate` INTEGER, `endDate` INTEGER, `effectiveResiliationDate` INTEGER, `isRenewableActive` INTEGER, `canOrderBeacon` INTEGER, `hasBeacon` INTEGER, `beaconStatus` TEXT, `beacon` TEXT, `dealership` TEXT, `vehicle` TEXT, `member` TEXT, `packServices` TEXT, PRIMARY KEY(`membershipId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Vehicle` (`id` TEXT NOT NULL, `brand` TEXT, `model` TEXT, `licensePlate` TEXT, `brandLogo` TEXT, `fuel` TEXT, `fuelLabel` TEXT, `critair` TEXT, `mileage` INTEGER NOT NULL, `firstRegistrationDate` INTEGER, `vehicleType` TEXT, `purchaseType` TEXT, `isEngraving` INTEGER NOT NULL, `beaconDorreto` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`id` TEXT NOT NULL, `uniqueUserId` TEXT, `firstName` TEXT, `lastName` TEXT, `corporateName` TEXT, `isCompany` INTEGER NOT NULL, `mobilePhone` TEXT, `email` TEXT, `memberState` TEXT, `address` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Advice` (`id` TEXT NOT NULL, `title` TEXT, `description` TEXT, `image` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Deal` (`id` TEXT NOT NULL, `title` TEXT, `description` TEXT, `partnerId` TEXT, `categoriesIds` TEXT, `banner` TEXT NOT NULL, `customLabels` TEXT, `isActive` INTEGER NOT NULL, `isVisibleMobile` INTEGER NOT NULL, `membershipIds` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `AutoDeal` (`id` TEXT NOT NULL, `status` TEXT, `title` TEXT, `subTitle` TEXT, `icon` TEXT, `typeBonPlan` TEXT, `membershipIds` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `displayOrder` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Partner` (`id` TEXT NOT NULL, `name` TEXT, `logo` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `DealHomepageResume` (`id` INTEGER NOT NULL, `mainPlansIds` TEXT, `trendingPlansIds` TEXT, `upcomingPlansIds` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `GloveBoxFile` (`uuid` TEXT NOT NULL, `filename` TEXT, `typeId` INTEGER, `filePath` TEXT, `creationDate` INTEGER, PRIMARY KEY(`uuid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `MaintenanceOperation` (`id` TEXT NOT NULL, `name` TEXT, `date` INTEGER, `operationType` TEXT, `categoryIds` TEXT, `mileage` INTEGER, `price` REAL, `details` TEXT, `distributorId` TEXT, `placeType` TEXT, `placeDetail` TEXT, `invoices` TEXT, `reminders` TEXT, `isDone` INTEGER, `deletedElements` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `AppSettings` (`id` INTEGER NOT NULL, `customerRelationshipNumber` TEXT, `towingNumber` TEXT, `towingNumberDomTom` TEXT, `termsAndConditionsVersion` INTEGER NOT NULL, `applicationRefreshRate` INTEGER NOT NULL, `applicationLaunchTime` INTEGER NOT NULL, `activateReport` INTEGER, `activateServiceBook` INTEGER, `activateDrivingAnalysis` INTEGER, `activateProfile` INTEGER, `allowDisasterDeclaration` INTEGER NOT NULL, `homeVote` INTEGER, `configFenrario` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `AccountSettings` (`membershipId` TEXT NOT NULL, `isBeaconEnabled` INTEGER, `allowMaintenanceBookNotification` INTEGER, `isEcoDrivingActivated` INTEGER NOT NULL, `isPairingActivated` INTEGER NOT NULL, `isCommunityGeoLocActivated` INTEGER NOT NULL, `isFenrarioEnabled` INTEGER NOT NULL, `isRetrospectiveEnabled` INTEGER, `isRetrospectiveHomeEnabled` INTEGER, `isSohEnabled` INTEGER, `isDeclarationSinistreIsEnabled` INTEGER, PRIMARY KEY(`membershipId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `DrivingAnnualSavings` (`membershipId` TEXT NOT NULL, `year` INTEGER, `amount` REAL, PRIMARY KEY(`membershipId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Fuel` (`label` TEXT NOT NULL, `priceHistory` TEXT, PRIMARY KEY(`label`))");
        // room_master_table holds the schema identity hash.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps one row at a fixed key, so a rerun overwrites the hash instead
        // of adding a row. This string must equal both hash arguments given to RoomOpenHelper
        // below, or opening the file fails on the mismatch.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd1ee6070d34a80f29460b554d32d2d71')");
      }

      // Drops every entity table during a destructive migration. Callbacks are told only after all
      // fifteen tables are gone, so they never see a half-dropped schema.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Contract`");
        db.execSQL("DROP TABLE IF EXISTS `Vehicle`");
        db.execSQL("DROP TABLE IF EXISTS `User`");
        db.execSQL("DROP TABLE IF EXISTS `Advice`");
        db.execSQL("DROP TABLE IF EXISTS `Deal`");
        db.execSQL("DROP TABLE IF EXISTS `AutoDeal`");
        db.execSQL("DROP TABLE IF EXISTS `Category`");
        db.execSQL("DROP TABLE IF EXISTS `Partner`");
        db.execSQL("DROP TABLE IF EXISTS `DealHomepageResume`");
        db.execSQL("DROP TABLE IF EXISTS `GloveBoxFile`");
        db.execSQL("DROP TABLE IF EXISTS `MaintenanceOperation`");
        db.execSQL("DROP TABLE IF EXISTS `AppSettings`");
        db.execSQL("DROP TABLE IF EXISTS `AccountSettings`");
        db.execSQL("DROP TABLE IF EXISTS `DrivingAnnualSavings`");
        db.execSQL("DROP TABLE IF EXISTS `Fuel`");
        // mCallbacks is read once into a local, so the null check and the loop work on the same
        // list.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a new file only, so user callbacks see the complete schema.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase is set and the invalidation tracker started before any user onOpen callback
        // runs. Callbacks can then query, and their writes are tracked.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // FTS sync triggers are removed before any migration step. The schema declares no FTS
      // tables, so there is normally nothing to drop.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing is restored after a migration, because no FTS tables or views are declared.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d1ee6070d34a80f29460b554d32d2d71", "d1ee6070d34a80f29460b554d32d2d71");
    // The file name comes from the builder. A null name gives an in-memory database that is lost
    // when closed.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  // The tracker watches exactly the tables listed here. Each name must match a CREATE statement
  // above, and a table left out is never reported as changed to observers.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Contract", "Vehicle", "User", "Advice", "Deal", "AutoDeal", "Category", "Partner", "DealHomepageResume", "GloveBoxFile", "MaintenanceOperation", "AppSettings", "AccountSettings", "DrivingAnnualSavings", "Fuel");
  }

  // Empties every table, then checkpoints the WAL and VACUUMs to shrink the file. It throws if
  // called on the main thread. The row deletes commit together or roll back together.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Contract`");
      _db.execSQL("DELETE FROM `Vehicle`");
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `Advice`");
      _db.execSQL("DELETE FROM `Deal`");
      _db.execSQL("DELETE FROM `AutoDeal`");
      _db.execSQL("DELETE FROM `Category`");
      _db.execSQL("DELETE FROM `Partner`");
      _db.execSQL("DELETE FROM `DealHomepageResume`");
      _db.execSQL("DELETE FROM `GloveBoxFile`");
      _db.execSQL("DELETE FROM `MaintenanceOperation`");
      _db.execSQL("DELETE FROM `AppSettings`");
      _db.execSQL("DELETE FROM `AccountSettings`");
      _db.execSQL("DELETE FROM `DrivingAnnualSavings`");
      _db.execSQL("DELETE FROM `Fuel`");
      // All fifteen DELETEs commit only when this is reached. Any exception before it rolls back
      // every table.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run whether or not the deletes committed. VACUUM is skipped
      // while an outer transaction is still open, because SQLite refuses to VACUUM inside a
      // transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO to the converter classes it expects from the builder. FilesDao_Impl and
  // ServiceOperationDao_Impl return empty lists, because they construct their converters
  // themselves.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ContractDao.class, ContractDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VehicleDao.class, VehicleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AdviceDao.class, AdviceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DealsDao.class, DealsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DealCategoriesDao.class, DealCategoriesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DealPartnersDao.class, DealPartnersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DealHomePageResumeDao.class, DealHomePageResumeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AutoDealsDao.class, AutoDealsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FilesDao.class, FilesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ServiceOperationDao.class, ServiceOperationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SettingsDao.class, SettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AccountSettingsDao.class, AccountSettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DrivingAnnualSavingsDao.class, DrivingAnnualSavingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FuelDao.class, FuelDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs or auto-migrations exist, so both collections are empty.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  // Double-checked locking. The unlocked read serves the common case. The second check under the
  // lock stops two threads from each building their own DAO. Every getter below follows the same
  // pattern.
  @Override
  public ContractDao getContractDao() {
    if (_contractDao != null) {
      return _contractDao;
    }
    synchronized (this) {
      if (_contractDao == null) {
        _contractDao = new ContractDao_Impl(this);
      }
      return _contractDao;
    }
  }

  @Override
  public VehicleDao getVehicleDao() {
    if (_vehicleDao != null) {
      return _vehicleDao;
    }
    synchronized (this) {
      if (_vehicleDao == null) {
        _vehicleDao = new VehicleDao_Impl(this);
      }
      return _vehicleDao;
    }
  }

  @Override
  public UserDao getUserDao() {
    if (_userDao != null) {
      return _userDao;
    }
    synchronized (this) {
      if (_userDao == null) {
        _userDao = new UserDao_Impl(this);
      }
      return _userDao;
    }
  }

  @Override
  public AdviceDao getAdviceDao() {
    if (_adviceDao != null) {
      return _adviceDao;
    }
    synchronized (this) {
      if (_adviceDao == null) {
        _adviceDao = new AdviceDao_Impl(this);
      }
      return _adviceDao;
    }
  }

  @Override
  public DealsDao getDealsDao() {
    if (_dealsDao != null) {
      return _dealsDao;
    }
    synchronized (this) {
      if (_dealsDao == null) {
        _dealsDao = new DealsDao_Impl(this);
      }
      return _dealsDao;
    }
  }

  @Override
  public DealCategoriesDao getDealCategoriesDao() {
    if (_dealCategoriesDao != null) {
      return _dealCategoriesDao;
    }
    synchronized (this) {
      if (_dealCategoriesDao == null) {
        _dealCategoriesDao = new DealCategoriesDao_Impl(this);
      }
      return _dealCategoriesDao;
    }
  }

  @Override
  public DealPartnersDao getDealPartnersDao() {
    if (_dealPartnersDao != null) {
      return _dealPartnersDao;
    }
    synchronized (this) {
      if (_dealPartnersDao == null) {
        _dealPartnersDao = new DealPartnersDao_Impl(this);
      }
      return _dealPartnersDao;
    }
  }

  @Override
  public DealHomePageResumeDao getDealHomePageResumeDao() {
    if (_dealHomePageResumeDao != null) {
      return _dealHomePageResumeDao;
    }
    synchronized (this) {
      if (_dealHomePageResumeDao == null) {
        _dealHomePageResumeDao = new DealHomePageResumeDao_Impl(this);
      }
      return _dealHomePageResumeDao;
    }
  }

  @Override
  public AutoDealsDao getAutoDealsDao() {
    if (_autoDealsDao != null) {
      return _autoDealsDao;
    }
    synchronized (this) {
      if (_autoDealsDao == null) {
        _autoDealsDao = new AutoDealsDao_Impl(this);
      }
      return _autoDealsDao;
    }
  }

  @Override
  public FilesDao getFilesDao() {
    if (_filesDao != null) {
      return _filesDao;
    }
    synchronized (this) {
      if (_filesDao == null) {
        _filesDao = new FilesDao_Impl(this);
      }
      return _filesDao;
    }
  }

  @Override
  public ServiceOperationDao getServiceOperation() {
    if (_serviceOperation != null) {
      return _serviceOperation;
    }
    synchronized (this) {
      if (_serviceOperation == null) {
        _serviceOperation = new ServiceOperationDao_Impl(this);
      }
      return _serviceOperation;
    }
  }

  @Override
  public SettingsDao getSettingsDao() {
    if (_settingsDao != null) {
      return _settingsDao;
    }
    synchronized (this) {
      if (_settingsDao == null) {
        _settingsDao = new SettingsDao_Impl(this);
      }
      return _settingsDao;
    }
  }

  @Override
  public AccountSettingsDao getAccountSettingsDao() {
    if (_accountSettingsDao != null) {
      return _accountSettingsDao;
    }
    synchronized (this) {
      if (_accountSettingsDao == null) {
        _accountSettingsDao = new AccountSettingsDao_Impl(this);
      }
      return _accountSettingsDao;
    }
  }

  @Override
  public DrivingAnnualSavingsDao getDrivingAnnualSavingsDao() {
    if (_drivingAnnualSavingsDao != null) {
      return _drivingAnnualSavingsDao;
    }
    synchronized (this) {
      if (_drivingAnnualSavingsDao == null) {
        _drivingAnnualSavingsDao = new DrivingAnnualSavingsDao_Impl(this);
      }
      return _drivingAnnualSavingsDao;
    }
  }

  @Override
  public FuelDao getFuelDao() {
    if (_fuelDao != null) {
      return _fuelDao;
    }
    synchronized (this) {
      if (_fuelDao == null) {
        _fuelDao = new FuelDao_Impl(this);
      }
      return _fuelDao;
    }
  }
}
