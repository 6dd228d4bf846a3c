package com.dorreto.rooleconnect.common.data.database;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Address;
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.ContractConverter;
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.UserDorreto;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserDorreto> __insertionAdapterOfUserDorreto;

  private final ContractConverter __contractConverter = new ContractConverter();

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public UserDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserDorreto = new EntityInsertionAdapter<UserDorreto>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE removes any row clashing on a unique key first, so upsert rewrites the whole
        // user row.
        return "INSERT OR REPLACE INTO `User` (`id`,`uniqueUserId`,`firstName`,`lastName`,`corporateName`,`isCompany`,`mobilePhone`,`email`,`memberState`,`address`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final UserDorreto value) {
        // id is bound without a null check, so it must be set; indices follow the column order in
        // createQuery.
        stmt.bindString(1, value.getId());
        if (value.getUniqueUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUniqueUserId());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLastName());
        }
        if (value.getCorporateName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCorporateName());
        }
        // isCompany is always written as 0 or 1, never NULL.
        final int _tmp6 = value.isCompany() ? 1 : 0;
        stmt.bindLong(6, _tmp6);
        if (value.getMobilePhone() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMobilePhone());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEmail());
        }
        if (value.getMemberState() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMemberState());
        }
        // A null result from writeJson is stored as SQL NULL.
        final String _tmp10 = __contractConverter.writeJson(value.getAddress());
        if (_tmp10 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp10);
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `User`";
      }
    };
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // The compiled DELETE is reused between calls; it is released in the outer finally so it
    // returns to the pool even if the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    try {
      __db.beginTransaction();
      try {
        // No WHERE clause: every row in User is removed.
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
  public void upsert(final UserDorreto item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Commits only when insert returns normally; otherwise endTransaction rolls back.
      __insertionAdapterOfUserDorreto.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public UserDorreto getUser() {
    final String _sql = "SELECT * FROM `User` LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Lookup by name keeps SELECT * column order irrelevant; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUniqueUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueUserId");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfCorporateName = CursorUtil.getColumnIndexOrThrow(_cursor, "corporateName");
      final int _cursorIndexOfIsCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompany");
      final int _cursorIndexOfMobilePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "mobilePhone");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfMemberState = CursorUtil.getColumnIndexOrThrow(_cursor, "memberState");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      // Stays null on an empty table.
      UserDorreto _result = null;
      if (_cursor.moveToFirst()) {
        // Arguments are positional and must follow the UserDorreto constructor's parameter order;
        // id and isCompany are read without an isNull check.
        final UserDorreto _item = new UserDorreto(
            _cursor.getString(_cursorIndexOfId),
            (_cursor.isNull(_cursorIndexOfUniqueUserId) ? null : _cursor.getString(_cursorIndexOfUniqueUserId)),
            (_cursor.isNull(_cursorIndexOfFirstName) ? null : _cursor.getString(_cursorIndexOfFirstName)),
            (_cursor.isNull(_cursorIndexOfLastName) ? null : _cursor.getString(_cursorIndexOfLastName)),
            (_cursor.isNull(_cursorIndexOfCorporateName) ? null : _cursor.getString(_cursorIndexOfCorporateName)),
            _cursor.getInt(_cursorIndexOfIsCompany) != 0,
            (_cursor.isNull(_cursorIndexOfMobilePhone) ? null : _cursor.getString(_cursorIndexOfMobilePhone)),
            (_cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail)),
            (_cursor.isNull(_cursorIndexOfMemberState) ? null : _cursor.getString(_cursorIndexOfMemberState)),
            __contractConverter.<Address>readJson((_cursor.isNull(_cursorIndexOfAddress) ? null : _cursor.getString(_cursorIndexOfAddress)), Address.class));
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
