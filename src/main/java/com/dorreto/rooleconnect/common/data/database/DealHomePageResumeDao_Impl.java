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
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.DealHomepageResume;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DealHomePageResumeDao_Impl implements DealHomePageResumeDao {
  // Gson type for List<String>, built once. A plain List.class would lose the element type, and
  // the items would not come back as strings.
  private static final Type STRING_LIST = new TypeToken<List<String>>() {}.getType();

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DealHomepageResume> __insertionAdapterOfDealHomepageResume;

  private final ContractConverter __contractConverter = new ContractConverter();

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public DealHomePageResumeDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDealHomepageResume = new EntityInsertionAdapter<DealHomepageResume>(__db) {
      @Override
      protected String createQuery() {
        // Each id list is one JSON text column, so SQL cannot filter on single ids inside it.
        return "INSERT OR REPLACE INTO `DealHomepageResume` (`id`,`mainPlansIds`,`trendingPlansIds`,`upcomingPlansIds`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final DealHomepageResume value) {
        stmt.bindLong(1, value.getId());
        // When writeJson yields null, the column gets SQL NULL, and the reader hands readJson null
        // for it.
        final String _tmp2 = __contractConverter.writeJson(value.getMainPlansIds());
        if (_tmp2 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp2);
        }
        final String _tmp3 = __contractConverter.writeJson(value.getTrendingPlansIds());
        if (_tmp3 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp3);
        }
        final String _tmp4 = __contractConverter.writeJson(value.getUpcomingPlansIds());
        if (_tmp4 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp4);
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DealHomepageResume`";
      }
    };
  }

  @Override
  public void replaceAll(final DealHomepageResume item) {
    // Both steps in one transaction: readers never see the table empty.
    __db.beginTransaction();
    try {
      // Deleting first keeps a single row even when the new id differs from the stored one.
      // REPLACE alone would keep rows with other keys.
      __db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `DealHomepageResume`");
      __insertionAdapterOfDealHomepageResume.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public DealHomepageResume getDealHomePageResume() {
    final String _sql = "SELECT * FROM `DealHomepageResume` LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so reordering schema columns is harmless. A missing column
      // throws here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMainPlansIds = CursorUtil.getColumnIndexOrThrow(_cursor, "mainPlansIds");
      final int _cursorIndexOfTrendingPlansIds = CursorUtil.getColumnIndexOrThrow(_cursor, "trendingPlansIds");
      final int _cursorIndexOfUpcomingPlansIds = CursorUtil.getColumnIndexOrThrow(_cursor, "upcomingPlansIds");
      DealHomepageResume _result = null;
      if (_cursor.moveToFirst()) {
        final DealHomepageResume _item = new DealHomepageResume(
            _cursor.getInt(_cursorIndexOfId),
            __contractConverter.<List<String>>readJson((_cursor.isNull(_cursorIndexOfMainPlansIds) ? null : _cursor.getString(_cursorIndexOfMainPlansIds)), STRING_LIST),
            __contractConverter.<List<String>>readJson((_cursor.isNull(_cursorIndexOfTrendingPlansIds) ? null : _cursor.getString(_cursorIndexOfTrendingPlansIds)), STRING_LIST),
            __contractConverter.<List<String>>readJson((_cursor.isNull(_cursorIndexOfUpcomingPlansIds) ? null : _cursor.getString(_cursorIndexOfUpcomingPlansIds)), STRING_LIST));
        _result = _item;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete() {
    // Fails fast when called from a coroutine inside a suspending transaction.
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
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Empty list: the builder needs no converter instances, because each DAO creates its own
  // ContractConverter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
