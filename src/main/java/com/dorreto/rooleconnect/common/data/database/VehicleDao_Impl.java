package com.dorreto.rooleconnect.common.data.database;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.BeaconDorreto;
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.ContractConverter;
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.VehicleDorreto;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VehicleDao_Impl implements VehicleDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VehicleDorreto> __insertionAdapterOfVehicleDorreto;

  private final ContractConverter __contractConverter = new ContractConverter();

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public VehicleDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVehicleDorreto = new EntityInsertionAdapter<VehicleDorreto>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE removes any row clashing on a unique key first, so upsert rewrites the whole
        // vehicle row.
        return "INSERT OR REPLACE INTO `Vehicle` (`id`,`brand`,`model`,`licensePlate`,`brandLogo`,`fuel`,`fuelLabel`,`critair`,`mileage`,`firstRegistrationDate`,`vehicleType`,`purchaseType`,`isEngraving`,`beaconDorreto`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final VehicleDorreto value) {
        // id is bound without a null check, so it must be set; indices follow the column order in
        // createQuery.
        stmt.bindString(1, value.getId());
        if (value.getBrand() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBrand());
        }
        if (value.getModel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getModel());
        }
        if (value.getLicensePlate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLicensePlate());
        }
        if (value.getBrandLogo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBrandLogo());
        }
        if (value.getFuel() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFuel());
        }
        if (value.getFuelLabel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFuelLabel());
        }
        if (value.getCritair() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCritair());
        }
        // mileage is bound as a long and read back with getInt.
        stmt.bindLong(9, value.getMileage());
        // firstRegistrationDate goes through writeDate as a nullable Long; a null result is stored
        // as SQL NULL.
        final Long _tmp10 = __contractConverter.writeDate(value.getFirstRegistrationDate());
        if (_tmp10 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp10);
        }
        if (value.getVehicleType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getVehicleType());
        }
        if (value.getPurchaseType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPurchaseType());
        }
        // isEngraving is always written as 0 or 1.
        final int _tmp13 = value.isEngraving() ? 1 : 0;
        stmt.bindLong(13, _tmp13);
        // A null JSON string for beaconDorreto is stored as SQL NULL.
        final String _tmp14 = __contractConverter.writeJson(value.getBeaconDorreto());
        if (_tmp14 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp14);
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Vehicle`";
      }
    };
  }

  @Override
  public void delete() {
    // Throws when called inside a suspending Room transaction; this blocking call must not run
    // there.
    __db.assertNotSuspendingTransaction();
    // The compiled DELETE is reused between calls; it is released in the outer finally so it
    // returns to the pool even if the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    try {
      __db.beginTransaction();
      try {
        // No WHERE clause: every row in Vehicle is removed.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void upsert(final VehicleDorreto item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Commits only when insert returns normally; otherwise endTransaction rolls back.
      __insertionAdapterOfVehicleDorreto.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public VehicleDorreto getVehicle() {
    final String _sql = "SELECT * FROM `Vehicle` LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Lookup by name keeps SELECT * column order irrelevant; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfLicensePlate = CursorUtil.getColumnIndexOrThrow(_cursor, "licensePlate");
      final int _cursorIndexOfBrandLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "brandLogo");
      final int _cursorIndexOfFuel = CursorUtil.getColumnIndexOrThrow(_cursor, "fuel");
      final int _cursorIndexOfFuelLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelLabel");
      final int _cursorIndexOfCritair = CursorUtil.getColumnIndexOrThrow(_cursor, "critair");
      final int _cursorIndexOfMileage = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage");
      final int _cursorIndexOfFirstRegistrationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "firstRegistrationDate");
      final int _cursorIndexOfVehicleType = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleType");
      final int _cursorIndexOfPurchaseType = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseType");
      final int _cursorIndexOfIsEngraving = CursorUtil.getColumnIndexOrThrow(_cursor, "isEngraving");
      final int _cursorIndexOfBeaconDorreto = CursorUtil.getColumnIndexOrThrow(_cursor, "beaconDorreto");
      // Stays null when the table is empty; with several rows, LIMIT 1 without ORDER BY picks none
      // in particular.
      VehicleDorreto _result = null;
      if (_cursor.moveToFirst()) {
        // Arguments are positional and must follow the VehicleDorreto constructor's parameter
        // order; id, mileage and isEngraving are read without an isNull check.
        final VehicleDorreto _item = new VehicleDorreto(
            _cursor.getString(_cursorIndexOfId),
            (_cursor.isNull(_cursorIndexOfBrand) ? null : _cursor.getString(_cursorIndexOfBrand)),
            (_cursor.isNull(_cursorIndexOfModel) ? null : _cursor.getString(_cursorIndexOfModel)),
            (_cursor.isNull(_cursorIndexOfLicensePlate) ? null : _cursor.getString(_cursorIndexOfLicensePlate)),
            (_cursor.isNull(_cursorIndexOfBrandLogo) ? null : _cursor.getString(_cursorIndexOfBrandLogo)),
            (_cursor.isNull(_cursorIndexOfFuel) ? null : _cursor.getString(_cursorIndexOfFuel)),
            (_cursor.isNull(_cursorIndexOfFuelLabel) ? null : _cursor.getString(_cursorIndexOfFuelLabel)),
            (_cursor.isNull(_cursorIndexOfCritair) ? null : _cursor.getString(_cursorIndexOfCritair)),
            _cursor.getInt(_cursorIndexOfMileage),
            __contractConverter.readDate(_cursor.isNull(_cursorIndexOfFirstRegistrationDate) ? null : _cursor.getLong(_cursorIndexOfFirstRegistrationDate)),
            (_cursor.isNull(_cursorIndexOfVehicleType) ? null : _cursor.getString(_cursorIndexOfVehicleType)),
            (_cursor.isNull(_cursorIndexOfPurchaseType) ? null : _cursor.getString(_cursorIndexOfPurchaseType)),
            _cursor.getInt(_cursorIndexOfIsEngraving) != 0,
            __contractConverter.<BeaconDorreto>readJson((_cursor.isNull(_cursorIndexOfBeaconDorreto) ? null : _cursor.getString(_cursorIndexOfBeaconDorreto)), BeaconDorreto.class));
        _result = _item;
      }
      return _result;
    } finally {
      // Close and release run even if reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because ContractConverter is constructed here with no arguments.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
