package com.dorreto.rooleconnect.common.data.database;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.DrivingAnnualSavings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Maps one DrivingAnnualSavings row per membershipId. year and amount are nullable and round-trip
 * as SQL NULL.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DrivingAnnualSavingsDao_Impl implements DrivingAnnualSavingsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DrivingAnnualSavings> __insertionAdapterOfDrivingAnnualSavings;

  public DrivingAnnualSavingsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDrivingAnnualSavings = new EntityInsertionAdapter<DrivingAnnualSavings>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `DrivingAnnualSavings` (`membershipId`,`year`,`amount`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final DrivingAnnualSavings value) {
        // membershipId is the NOT NULL primary key, so it is bound with no null branch.
        stmt.bindString(1, value.getMembershipId());
        if (value.getYear() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getYear());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getAmount());
        }
      }
    };
  }

  @Override
  public void insertOrUpdateDrivingAnnualSavings(final DrivingAnnualSavings item) {
    // Throws if called from inside a suspending transaction. The single insert then runs in its
    // own transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDrivingAnnualSavings.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public DrivingAnnualSavings getDrivingAnnualSavingsByMembershipId(final String membershipId) {
    final String _sql = "SELECT * FROM `DrivingAnnualSavings` WHERE `membershipId` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Binding NULL would match no row, because `= NULL` is never true in SQL.
    if (membershipId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, membershipId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMembershipId = CursorUtil.getColumnIndexOrThrow(_cursor, "membershipId");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      DrivingAnnualSavings _result = null;
      // Only the first row is read, and the primary key allows at most one.
      if (_cursor.moveToFirst()) {
        final DrivingAnnualSavings _item = new DrivingAnnualSavings(
            _cursor.getString(_cursorIndexOfMembershipId),
            (_cursor.isNull(_cursorIndexOfYear) ? null : _cursor.getInt(_cursorIndexOfYear)),
            (_cursor.isNull(_cursorIndexOfAmount) ? null : _cursor.getDouble(_cursorIndexOfAmount)));
        _result = _item;
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the shared pool even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
