package com.dorreto.rooleconnect.common.data.database;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Banner;
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.ContractConverter;
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Deal;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DealsDao_Impl implements DealsDao {
  // Shared element type for the categoriesIds, customLabels and membershipIds JSON columns.
  private static final Type STRING_LIST = new TypeToken<List<String>>() {}.getType();

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Deal> __insertionAdapterOfDeal;

  private final ContractConverter __contractConverter = new ContractConverter();

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public DealsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeal = new EntityInsertionAdapter<Deal>(__db) {
      @Override
      protected String createQuery() {
        // Ten columns, bound by position 1 to 10 in exactly this order. Adding one means changing
        // this SQL, bind() and getAllDeals together.
        return "INSERT OR REPLACE INTO `Deal` (`id`,`title`,`description`,`partnerId`,`categoriesIds`,`banner`,`customLabels`,`isActive`,`isVisibleMobile`,`membershipIds`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Deal value) {
        // id is bound without a null check, so every Deal must carry a non-null id or the bind
        // throws.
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
        if (value.getPartnerId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPartnerId());
        }
        // The list and object fields are each stored as JSON text. A null from writeJson becomes
        // SQL NULL.
        final String _tmp5 = __contractConverter.writeJson(value.getCategoriesIds());
        if (_tmp5 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp5);
        }
        final String _tmp6 = __contractConverter.writeJson(value.getBanner());
        if (_tmp6 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp6);
        }
        final String _tmp7 = __contractConverter.writeJson(value.getCustomLabels());
        if (_tmp7 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp7);
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The reader treats any
        // non-zero value as true.
        final int _tmp8 = value.isActive() ? 1 : 0;
        stmt.bindLong(8, _tmp8);
        final int _tmp9 = value.isVisibleMobile() ? 1 : 0;
        stmt.bindLong(9, _tmp9);
        final String _tmp10 = __contractConverter.writeJson(value.getMembershipIds());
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
        return "DELETE FROM `Deal`";
      }
    };
  }

  @Override
  public void upsert(final List<Deal> items) {
    // Fails fast when called from a coroutine inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction for the whole list: a failing row leaves none of the batch stored.
      __insertionAdapterOfDeal.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Deal> getAllDeals() {
    final String _sql = "SELECT * FROM `Deal`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so schema column order does not matter. A missing column throws
      // here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerId");
      final int _cursorIndexOfCategoriesIds = CursorUtil.getColumnIndexOrThrow(_cursor, "categoriesIds");
      final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
      final int _cursorIndexOfCustomLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "customLabels");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfIsVisibleMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisibleMobile");
      final int _cursorIndexOfMembershipIds = CursorUtil.getColumnIndexOrThrow(_cursor, "membershipIds");
      final List<Deal> _result = new ArrayList<Deal>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // banner is read with readJsonOr, with a new Banner() as fallback. membershipIds becomes
        // an empty list when its JSON reads as null, and is always copied into a fresh ArrayList,
        // so the Deal never shares the parsed list.
        final Deal _item = new Deal(
            _cursor.getString(_cursorIndexOfId),
            (_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle)),
            (_cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription)),
            (_cursor.isNull(_cursorIndexOfPartnerId) ? null : _cursor.getString(_cursorIndexOfPartnerId)),
            __contractConverter.<List<String>>readJson((_cursor.isNull(_cursorIndexOfCategoriesIds) ? null : _cursor.getString(_cursorIndexOfCategoriesIds)), STRING_LIST),
            __contractConverter.readJsonOr((_cursor.isNull(_cursorIndexOfBanner) ? null : _cursor.getString(_cursorIndexOfBanner)), Banner.class, new Banner()),
            __contractConverter.<List<String>>readJson((_cursor.isNull(_cursorIndexOfCustomLabels) ? null : _cursor.getString(_cursorIndexOfCustomLabels)), STRING_LIST),
            _cursor.getInt(_cursorIndexOfIsActive) != 0,
            _cursor.getInt(_cursorIndexOfIsVisibleMobile) != 0,
            new ArrayList<String>(__contractConverter.<List<String>>readJson((_cursor.isNull(_cursorIndexOfMembershipIds) ? null : _cursor.getString(_cursorIndexOfMembershipIds)), STRING_LIST) == null ? java.util.Collections.<String>emptyList() : __contractConverter.<List<String>>readJson((_cursor.isNull(_cursorIndexOfMembershipIds) ? null : _cursor.getString(_cursorIndexOfMembershipIds)), STRING_LIST)));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when a row fails to parse.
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
