package com.dorreto.rooleconnect.common.data.database;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.ContractConverter;
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperation;
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperationConverter;
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperationType;
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.PlaceDetail;
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.PlaceType;
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Reminder;
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.GloveBoxFile;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Stores each MaintenanceOperation in one row. Dates become Longs, enums are stored by name, lists
 * and place detail become JSON text through ContractConverter, and invoices go through
 * MaintenanceOperationConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ServiceOperationDao_Impl implements ServiceOperationDao {
  // Built once and shared by categoryIds and deletedElements, since Gson needs the full generic
  // type to rebuild a List<String>.
  private static final Type STRING_LIST = new TypeToken<List<String>>() {}.getType();

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MaintenanceOperation> __insertionAdapterOfMaintenanceOperation;

  private final ContractConverter __contractConverter = new ContractConverter();

  private final MaintenanceOperationConverter __maintenanceOperationConverter = new MaintenanceOperationConverter();

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public ServiceOperationDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMaintenanceOperation = new EntityInsertionAdapter<MaintenanceOperation>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `MaintenanceOperation` (`id`,`name`,`date`,`operationType`,`categoryIds`,`mileage`,`price`,`details`,`distributorId`,`placeType`,`placeDetail`,`invoices`,`reminders`,`isDone`,`deletedElements`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final MaintenanceOperation value) {
        stmt.bindString(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final Long _tmp3 = __contractConverter.writeDate(value.getDate());
        if (_tmp3 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp3);
        }
        if (value.getOperationType() == null) {
          stmt.bindNull(4);
        } else {
          // Enums are stored by name() and read back with valueOf. Renaming or removing a constant
          // makes valueOf throw on rows already saved.
          stmt.bindString(4, value.getOperationType().name());
        }
        // writeJson takes values of several types. Each read must pass the matching type, here
        // STRING_LIST for categoryIds.
        final String _tmp5 = __contractConverter.writeJson(value.getCategoryIds());
        if (_tmp5 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp5);
        }
        if (value.getMileage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getMileage());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getPrice());
        }
        if (value.getDetails() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDetails());
        }
        if (value.getDistributorId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDistributorId());
        }
        if (value.getPlaceType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPlaceType().name());
        }
        final String _tmp11 = __contractConverter.writeJson(value.getPlaceDetail());
        if (_tmp11 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp11);
        }
        // Invoices use their own converter. The write side, recordFiles, and the read side,
        // readFiles, must stay in step.
        final String _tmp12 = __maintenanceOperationConverter.recordFiles(value.getInvoices());
        if (_tmp12 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp12);
        }
        final String _tmp13 = __contractConverter.writeJson(value.getReminders());
        if (_tmp13 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp13);
        }
        // The nullable Boolean is stored as 1, 0 or NULL. On read, any non-zero integer counts as
        // true.
        final Integer _tmp14 = value.isDone() == null ? null : (value.isDone() ? 1 : 0);
        if (_tmp14 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp14);
        }
        final String _tmp15 = __contractConverter.writeJson(value.getDeletedElements());
        if (_tmp15 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp15);
        }
      }
    };
    // Clears the whole table, so the statement takes no parameters.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `MaintenanceOperation`";
      }
    };
  }

  @Override
  public void upsert(final List<MaintenanceOperation> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The batch is written in one transaction and either commits fully or not at all.
      __insertionAdapterOfMaintenanceOperation.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The statement is released after the transaction ends, even if the delete throws.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Returns every operation. An empty table gives an empty list.
  @Override
  public List<MaintenanceOperation> getAllServiceOperations() {
    final String _sql = "SELECT * FROM `MaintenanceOperation`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfOperationType = CursorUtil.getColumnIndexOrThrow(_cursor, "operationType");
      final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIds");
      final int _cursorIndexOfMileage = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final int _cursorIndexOfDistributorId = CursorUtil.getColumnIndexOrThrow(_cursor, "distributorId");
      final int _cursorIndexOfPlaceType = CursorUtil.getColumnIndexOrThrow(_cursor, "placeType");
      final int _cursorIndexOfPlaceDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "placeDetail");
      final int _cursorIndexOfInvoices = CursorUtil.getColumnIndexOrThrow(_cursor, "invoices");
      final int _cursorIndexOfReminders = CursorUtil.getColumnIndexOrThrow(_cursor, "reminders");
      final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
      final int _cursorIndexOfDeletedElements = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedElements");
      final List<MaintenanceOperation> _result = new ArrayList<MaintenanceOperation>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Arguments follow the MaintenanceOperation constructor order. Columns are found by name,
        // so their order in the table does not matter. Reminders build their List<Reminder> type
        // fresh for each row.
        final MaintenanceOperation _item = new MaintenanceOperation(
            _cursor.getString(_cursorIndexOfId),
            (_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName)),
            __contractConverter.readDate(_cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getLong(_cursorIndexOfDate)),
            (_cursor.isNull(_cursorIndexOfOperationType) ? null : MaintenanceOperationType.valueOf(_cursor.getString(_cursorIndexOfOperationType))),
            __contractConverter.<List<String>>readJson((_cursor.isNull(_cursorIndexOfCategoryIds) ? null : _cursor.getString(_cursorIndexOfCategoryIds)), STRING_LIST),
            (_cursor.isNull(_cursorIndexOfMileage) ? null : _cursor.getInt(_cursorIndexOfMileage)),
            (_cursor.isNull(_cursorIndexOfPrice) ? null : _cursor.getDouble(_cursorIndexOfPrice)),
            (_cursor.isNull(_cursorIndexOfDetails) ? null : _cursor.getString(_cursorIndexOfDetails)),
            (_cursor.isNull(_cursorIndexOfDistributorId) ? null : _cursor.getString(_cursorIndexOfDistributorId)),
            (_cursor.isNull(_cursorIndexOfPlaceType) ? null : PlaceType.valueOf(_cursor.getString(_cursorIndexOfPlaceType))),
            __contractConverter.<PlaceDetail>readJson((_cursor.isNull(_cursorIndexOfPlaceDetail) ? null : _cursor.getString(_cursorIndexOfPlaceDetail)), PlaceDetail.class),
            __maintenanceOperationConverter.readFiles((_cursor.isNull(_cursorIndexOfInvoices) ? null : _cursor.getString(_cursorIndexOfInvoices))),
            __contractConverter.readJson((_cursor.isNull(_cursorIndexOfReminders) ? null : _cursor.getString(_cursorIndexOfReminders)), new TypeToken<List<Reminder>>() {}.getType()),
            (_cursor.isNull(_cursorIndexOfIsDone) ? null : _cursor.getInt(_cursorIndexOfIsDone) != 0),
            __contractConverter.<List<String>>readJson((_cursor.isNull(_cursorIndexOfDeletedElements) ? null : _cursor.getString(_cursorIndexOfDeletedElements)), STRING_LIST));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MaintenanceOperation getServiceOperationWithId(final int id) {
    final String _sql = "SELECT * FROM `MaintenanceOperation` WHERE `id` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfOperationType = CursorUtil.getColumnIndexOrThrow(_cursor, "operationType");
      final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIds");
      final int _cursorIndexOfMileage = CursorUtil.getColumnIndexOrThrow(_cursor, "mileage");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final int _cursorIndexOfDistributorId = CursorUtil.getColumnIndexOrThrow(_cursor, "distributorId");
      final int _cursorIndexOfPlaceType = CursorUtil.getColumnIndexOrThrow(_cursor, "placeType");
      final int _cursorIndexOfPlaceDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "placeDetail");
      final int _cursorIndexOfInvoices = CursorUtil.getColumnIndexOrThrow(_cursor, "invoices");
      final int _cursorIndexOfReminders = CursorUtil.getColumnIndexOrThrow(_cursor, "reminders");
      final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
      final int _cursorIndexOfDeletedElements = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedElements");
      MaintenanceOperation _result = null;
      // Only the first matching row is mapped.
      if (_cursor.moveToFirst()) {
        final MaintenanceOperation _item = new MaintenanceOperation(
            _cursor.getString(_cursorIndexOfId),
            (_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName)),
            __contractConverter.readDate(_cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getLong(_cursorIndexOfDate)),
            (_cursor.isNull(_cursorIndexOfOperationType) ? null : MaintenanceOperationType.valueOf(_cursor.getString(_cursorIndexOfOperationType))),
            __contractConverter.<List<String>>readJson((_cursor.isNull(_cursorIndexOfCategoryIds) ? null : _cursor.getString(_cursorIndexOfCategoryIds)), STRING_LIST),
            (_cursor.isNull(_cursorIndexOfMileage) ? null : _cursor.getInt(_cursorIndexOfMileage)),
            (_cursor.isNull(_cursorIndexOfPrice) ? null : _cursor.getDouble(_cursorIndexOfPrice)),
            (_cursor.isNull(_cursorIndexOfDetails) ? null : _cursor.getString(_cursorIndexOfDetails)),
            (_cursor.isNull(_cursorIndexOfDistributorId) ? null : _cursor.getString(_cursorIndexOfDistributorId)),
            (_cursor.isNull(_cursorIndexOfPlaceType) ? null : PlaceType.valueOf(_cursor.getString(_cursorIndexOfPlaceType))),
            __contractConverter.<PlaceDetail>readJson((_cursor.isNull(_cursorIndexOfPlaceDetail) ? null : _cursor.getString(_cursorIndexOfPlaceDetail)), PlaceDetail.class),
            __maintenanceOperationConverter.readFiles((_cursor.isNull(_cursorIndexOfInvoices) ? null : _cursor.getString(_cursorIndexOfInvoices))),
            __contractConverter.readJson((_cursor.isNull(_cursorIndexOfReminders) ? null : _cursor.getString(_cursorIndexOfReminders)), new TypeToken<List<Reminder>>() {}.getType()),
            (_cursor.isNull(_cursorIndexOfIsDone) ? null : _cursor.getInt(_cursorIndexOfIsDone) != 0),
            __contractConverter.<List<String>>readJson((_cursor.isNull(_cursorIndexOfDeletedElements) ? null : _cursor.getString(_cursorIndexOfDeletedElements)), STRING_LIST));
        _result = _item;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Both converters are created inside this DAO, so none are required from the builder.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
