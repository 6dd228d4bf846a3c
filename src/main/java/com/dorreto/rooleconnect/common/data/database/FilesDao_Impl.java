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
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.GloveBoxFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Maps GloveBoxFile to its table. creationDate passes through ContractConverter, which turns the
 * Date into a Long on write and back on read.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FilesDao_Impl implements FilesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GloveBoxFile> __insertionAdapterOfGloveBoxFile;

  // A private converter instance created with this DAO, not one supplied through the builder.
  private final ContractConverter __contractConverter = new ContractConverter();

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public FilesDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGloveBoxFile = new EntityInsertionAdapter<GloveBoxFile>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `GloveBoxFile` (`uuid`,`filename`,`typeId`,`filePath`,`creationDate`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final GloveBoxFile value) {
        stmt.bindString(1, value.getUuid());
        if (value.getFilename() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFilename());
        }
        if (value.getTypeId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getTypeId());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFilePath());
        }
        // A null creationDate, or one the converter maps to null, is stored as NULL.
        final Long _tmp5 = __contractConverter.writeDate(value.getCreationDate());
        if (_tmp5 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp5);
        }
      }
    };
    // One compiled DELETE is reused while it is free. Every acquire must be paired with a release,
    // or later calls compile fresh statements.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `GloveBoxFile` WHERE `uuid` = ?";
      }
    };
  }

  @Override
  public void upsert(final List<GloveBoxFile> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items are written in one transaction. A failure on any row leaves none of the batch
      // saved.
      __insertionAdapterOfGloveBoxFile.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String fileId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    if (fileId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, fileId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The statement is released after the transaction ends, whether it committed or rolled back.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<GloveBoxFile> getAllFiles() {
    final String _sql = "SELECT * FROM `GloveBoxFile`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
      // getCount only sizes the list up front. Rows are still added one by one as the cursor
      // advances.
      final List<GloveBoxFile> _result = new ArrayList<GloveBoxFile>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GloveBoxFile _item = new GloveBoxFile(
            _cursor.getString(_cursorIndexOfUuid),
            (_cursor.isNull(_cursorIndexOfFilename) ? null : _cursor.getString(_cursorIndexOfFilename)),
            (_cursor.isNull(_cursorIndexOfTypeId) ? null : _cursor.getLong(_cursorIndexOfTypeId)),
            (_cursor.isNull(_cursorIndexOfFilePath) ? null : _cursor.getString(_cursorIndexOfFilePath)),
            __contractConverter.readDate(_cursor.isNull(_cursorIndexOfCreationDate) ? null : _cursor.getLong(_cursorIndexOfCreationDate)));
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
