package com.dorreto.rooleconnect.common.data.database;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.AccountSettings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AccountSettingsDao_Impl implements AccountSettingsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AccountSettings> __insertionAdapterOfAccountSettings;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AccountSettingsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccountSettings = new EntityInsertionAdapter<AccountSettings>(__db) {
      @Override
      protected String createQuery() {
        // Columns are listed in the order bind() fills them, 1 to 11; adding a column means
        // changing both.
        return "INSERT OR REPLACE INTO `AccountSettings` (`membershipId`,`isBeaconEnabled`,`allowMaintenanceBookNotification`,`isEcoDrivingActivated`,`isPairingActivated`,`isCommunityGeoLocActivated`,`isFenrarioEnabled`,`isRetrospectiveEnabled`,`isRetrospectiveHomeEnabled`,`isSohEnabled`,`isDeclarationSinistreIsEnabled`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final AccountSettings value) {
        // membershipId has no null branch, so it must always be set.
        stmt.bindString(1, value.getMembershipId());
        // Nullable flags are stored as 1, 0 or NULL, which keeps "unset" apart from false.
        final Integer _tmp2 = value.isBeaconEnabled() == null ? null : (value.isBeaconEnabled() ? 1 : 0);
        if (_tmp2 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp2);
        }
        final Integer _tmp3 = value.getAllowMaintenanceBookNotification() == null ? null : (value.getAllowMaintenanceBookNotification() ? 1 : 0);
        if (_tmp3 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp3);
        }
        // These four flags are non-null and are always stored as 1 or 0.
        final int _tmp4 = value.isEcoDrivingActivated() ? 1 : 0;
        stmt.bindLong(4, _tmp4);
        final int _tmp5 = value.isPairingActivated() ? 1 : 0;
        stmt.bindLong(5, _tmp5);
        final int _tmp6 = value.isCommunityGeoLocActivated() ? 1 : 0;
        stmt.bindLong(6, _tmp6);
        final int _tmp7 = value.isFenrarioEnabled() ? 1 : 0;
        stmt.bindLong(7, _tmp7);
        final Integer _tmp8 = value.isRetrospectiveEnabled() == null ? null : (value.isRetrospectiveEnabled() ? 1 : 0);
        if (_tmp8 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp8);
        }
        final Integer _tmp9 = value.isRetrospectiveHomeEnabled() == null ? null : (value.isRetrospectiveHomeEnabled() ? 1 : 0);
        if (_tmp9 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp9);
        }
        final Integer _tmp10 = value.isSohEnabled() == null ? null : (value.isSohEnabled() ? 1 : 0);
        if (_tmp10 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp10);
        }
        final Integer _tmp11 = value.isDeclarationSinistreIsEnabled() == null ? null : (value.isDeclarationSinistreIsEnabled() ? 1 : 0);
        if (_tmp11 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp11);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `AccountSettings`";
      }
    };
  }

  @Override
  public void upsert(final AccountSettings item) {
    // Refuses to run inside a suspending transaction; this blocking call must be made outside one.
    __db.assertNotSuspendingTransaction();
    // If insert throws, endTransaction runs without setTransactionSuccessful, so the write is
    // rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAccountSettings.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The delete statement is shared and reused; the outer finally hands it back even when the
    // transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public AccountSettings getAccountSettings(final String membershipId) {
    final String _sql = "SELECT * FROM `AccountSettings` WHERE `membershipId` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null id binds NULL, and `= NULL` never matches in SQL, so the method then returns null.
    if (membershipId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, membershipId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMembershipId = CursorUtil.getColumnIndexOrThrow(_cursor, "membershipId");
      final int _cursorIndexOfIsBeaconEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isBeaconEnabled");
      final int _cursorIndexOfAllowMaintenanceBookNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "allowMaintenanceBookNotification");
      final int _cursorIndexOfIsEcoDrivingActivated = CursorUtil.getColumnIndexOrThrow(_cursor, "isEcoDrivingActivated");
      final int _cursorIndexOfIsPairingActivated = CursorUtil.getColumnIndexOrThrow(_cursor, "isPairingActivated");
      final int _cursorIndexOfIsCommunityGeoLocActivated = CursorUtil.getColumnIndexOrThrow(_cursor, "isCommunityGeoLocActivated");
      final int _cursorIndexOfIsFenrarioEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isFenrarioEnabled");
      final int _cursorIndexOfIsRetrospectiveEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isRetrospectiveEnabled");
      final int _cursorIndexOfIsRetrospectiveHomeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isRetrospectiveHomeEnabled");
      final int _cursorIndexOfIsSohEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isSohEnabled");
      final int _cursorIndexOfIsDeclarationSinistreIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeclarationSinistreIsEnabled");
      // Stays null when no row matches; only the first row is ever read.
      AccountSettings _result = null;
      if (_cursor.moveToFirst()) {
        // Arguments follow the AccountSettings constructor order. For nullable flags a NULL column
        // stays null, and otherwise a non-zero value means true.
        final AccountSettings _item = new AccountSettings(
            _cursor.getString(_cursorIndexOfMembershipId),
            (_cursor.isNull(_cursorIndexOfIsBeaconEnabled) ? null : _cursor.getInt(_cursorIndexOfIsBeaconEnabled) != 0),
            (_cursor.isNull(_cursorIndexOfAllowMaintenanceBookNotification) ? null : _cursor.getInt(_cursorIndexOfAllowMaintenanceBookNotification) != 0),
            _cursor.getInt(_cursorIndexOfIsEcoDrivingActivated) != 0,
            _cursor.getInt(_cursorIndexOfIsPairingActivated) != 0,
            _cursor.getInt(_cursorIndexOfIsCommunityGeoLocActivated) != 0,
            _cursor.getInt(_cursorIndexOfIsFenrarioEnabled) != 0,
            (_cursor.isNull(_cursorIndexOfIsRetrospectiveEnabled) ? null : _cursor.getInt(_cursorIndexOfIsRetrospectiveEnabled) != 0),
            (_cursor.isNull(_cursorIndexOfIsRetrospectiveHomeEnabled) ? null : _cursor.getInt(_cursorIndexOfIsRetrospectiveHomeEnabled) != 0),
            (_cursor.isNull(_cursorIndexOfIsSohEnabled) ? null : _cursor.getInt(_cursorIndexOfIsSohEnabled) != 0),
            (_cursor.isNull(_cursorIndexOfIsDeclarationSinistreIsEnabled) ? null : _cursor.getInt(_cursorIndexOfIsDeclarationSinistreIsEnabled) != 0));
        _result = _item;
      }
      return _result;
    } finally {
      // Closes the cursor and releases the query even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed here: every column is plain text or integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
