package com.dorreto.rooleconnect.common.data.database;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Advice;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AdviceDao_Impl implements AdviceDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Advice> __insertionAdapterOfAdvice;

  public AdviceDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdvice = new EntityInsertionAdapter<Advice>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Advice` (`id`,`title`,`description`,`image`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Advice value) {
        // id has no null branch, so every Advice needs one.
        stmt.bindString(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
      }
    };
  }

  @Override
  public void upsert(final List<Advice> items) {
    __db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction, so one failing row rolls back every row.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdvice.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Advice> getAllAdvices() {
    final String _sql = "SELECT * FROM `Advice`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      // Sized to the row count. An empty table gives an empty list, never null.
      final List<Advice> _result = new ArrayList<Advice>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // id is read without a null check. The other three columns map NULL to null.
        final Advice _item = new Advice(
            _cursor.getString(_cursorIndexOfId),
            (_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle)),
            (_cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription)),
            (_cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage)));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
