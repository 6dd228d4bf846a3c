package com.dorreto.rooleconnect.common.data.database;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Category;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of DealCategoriesDao. Every call blocks the calling thread until the
 * database work ends.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DealCategoriesDao_Impl implements DealCategoriesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Category> __insertionAdapterOfCategory;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public DealCategoriesDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes a row that clashes on a unique key overwrite the stored one instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `Category` (`id`,`name`,`displayOrder`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Category value) {
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getName());
        // A missing displayOrder is stored as SQL NULL, not 0, and the reader maps NULL back to
        // null, so unset and zero stay distinct.
        if (value.getDisplayOrder() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getDisplayOrder());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Category`";
      }
    };
  }

  @Override
  public void replaceAll(final List<Category> items) {
    // Both steps in one transaction: readers never see the table empty.
    __db.beginTransaction();
    try {
      // The delete runs on the transaction's connection. If insert throws, endTransaction runs
      // without setTransactionSuccessful and rolls the delete back too.
      __db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `Category`");
      __insertionAdapterOfCategory.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Category> getAllCategories() {
    final String _sql = "SELECT * FROM `Category`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
      // An empty table yields an empty list here, never null.
      final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Category _item = new Category(
            _cursor.getString(_cursorIndexOfId),
            _cursor.getString(_cursorIndexOfName),
            (_cursor.isNull(_cursorIndexOfDisplayOrder) ? null : _cursor.getInt(_cursorIndexOfDisplayOrder)));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query goes back to a shared pool only after the cursor is closed, and must not be used
      // afterwards.
      _statement.release();
    }
  }

  @Override
  public void delete() {
    // Fails fast when called from a coroutine that sits inside a suspending transaction.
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
      // The shared statement is handed back even if the delete throws, so the next delete() can
      // reuse it.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
