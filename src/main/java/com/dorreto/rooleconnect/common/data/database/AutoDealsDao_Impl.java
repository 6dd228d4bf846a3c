package com.dorreto.rooleconnect.common.data.database;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.AutoDeal;
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.ContractConverter;
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.TypeBonPlan;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AutoDealsDao_Impl implements AutoDealsDao {
  // TypeToken keeps the List<String> element type, which a plain class literal would lose, so the
  // converter can parse membershipIds.
  private static final Type STRING_LIST = new TypeToken<List<String>>() {}.getType();

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AutoDeal> __insertionAdapterOfAutoDeal;

  private final ContractConverter __contractConverter = new ContractConverter();

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public AutoDealsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAutoDeal = new EntityInsertionAdapter<AutoDeal>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `AutoDeal` (`id`,`status`,`title`,`subTitle`,`icon`,`typeBonPlan`,`membershipIds`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final AutoDeal value) {
        stmt.bindString(1, value.getId());
        if (value.getStatus() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStatus());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getSubTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubTitle());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIcon());
        }
        if (value.getTypeBonPlan() == null) {
          stmt.bindNull(6);
        } else {
          // The enum is stored by name(). Renaming a TypeBonPlan constant makes valueOf throw when
          // it reads older rows.
          stmt.bindString(6, value.getTypeBonPlan().name());
        }
        // membershipIds is stored as JSON text; its ids cannot be filtered with SQL.
        final String _tmp7 = __contractConverter.writeJson(value.getMembershipIds());
        if (_tmp7 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp7);
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `AutoDeal`";
      }
    };
  }

  @Override
  public void upsert(final List<AutoDeal> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All deals go in one transaction; a failure on any of them rolls back the whole list.
      __insertionAdapterOfAutoDeal.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AutoDeal> getAllDeals() {
    final String _sql = "SELECT * FROM `AutoDeal`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfTypeBonPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "typeBonPlan");
      final int _cursorIndexOfMembershipIds = CursorUtil.getColumnIndexOrThrow(_cursor, "membershipIds");
      final List<AutoDeal> _result = new ArrayList<AutoDeal>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // A NULL membershipIds column, or JSON that parses to null, gives an empty list; the field
        // is always a new ArrayList, never null.
        final AutoDeal _item = new AutoDeal(
            _cursor.getString(_cursorIndexOfId),
            (_cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus)),
            (_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle)),
            (_cursor.isNull(_cursorIndexOfSubTitle) ? null : _cursor.getString(_cursorIndexOfSubTitle)),
            (_cursor.isNull(_cursorIndexOfIcon) ? null : _cursor.getString(_cursorIndexOfIcon)),
            (_cursor.isNull(_cursorIndexOfTypeBonPlan) ? null : TypeBonPlan.valueOf(_cursor.getString(_cursorIndexOfTypeBonPlan))),
            new ArrayList<String>(__contractConverter.<List<String>>readJson((_cursor.isNull(_cursorIndexOfMembershipIds) ? null : _cursor.getString(_cursorIndexOfMembershipIds)), STRING_LIST) == null ? java.util.Collections.<String>emptyList() : __contractConverter.<List<String>>readJson((_cursor.isNull(_cursorIndexOfMembershipIds) ? null : _cursor.getString(_cursorIndexOfMembershipIds)), STRING_LIST)));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is released in the outer finally even if the delete fails.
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
