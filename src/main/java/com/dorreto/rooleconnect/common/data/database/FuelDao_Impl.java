/*
 * Stores and reads Fuel rows, each a label plus a price-history list that FuelConverter turns into
 * one string on the way in and rebuilds from that string on the way out. Writes use INSERT OR
 * REPLACE, so a row that conflicts with an existing key replaces it, while delete empties the
 * whole table. All three operations block the calling thread and fail fast if a suspending
 * transaction is active.
 */
package com.dorreto.rooleconnect.common.data.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Fuel;
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.FuelConverter;
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.PriceHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FuelDao_Impl implements FuelDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Fuel> __insertionAdapterOfFuel;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // One converter instance serves both the insert adapter and getAllFuels, so both directions of
  // the price-history mapping go through the same object.
  private final FuelConverter __fuelConverter = new FuelConverter();

  public FuelDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFuel = new EntityInsertionAdapter<Fuel>(__db) {
      @Override
      protected String createQuery() {
        // The column order fixes the bind indexes used below: 1 is label, 2 is the converted price
        // history.
        return "INSERT OR REPLACE INTO `Fuel` (`label`,`priceHistory`) VALUES (?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Fuel value) {
        if (value.getLabel() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLabel());
        }
        // The list is stored in a single text column; a null result from the converter is bound as
        // SQL NULL rather than as a string.
        final String _tmp = __fuelConverter.recordPrix(value.getPriceHistory());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every Fuel row is removed.
        final String _query = "DELETE FROM Fuel";
        return _query;
      }
    };
  }

  @Override
  public Long[] upsert(final List<Fuel> fuels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction: if any insert throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back every row. The array holds one row id per input
      // Fuel, in list order, and an empty list gives an empty array.
      final Long[] _result = __insertionAdapterOfFuel.insertAndReturnIdsArrayBox(fuels);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // The DELETE statement is shared between calls, so each acquire must be matched by the release
    // in the outer finally, even when the transaction throws.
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

  @Override
  public List<Fuel> getAllFuels() {
    // Ordering by label gives callers a stable alphabetical list; the query takes 0 bind
    // arguments.
    final String _sql = "SELECT * FROM Fuel ORDER BY label";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop, and the lookup throws if
      // either column is absent.
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfPriceHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "priceHistory");
      final List<Fuel> _result = new ArrayList<Fuel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Fuel _item;
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        final String _tmp;
        // A null column stays null here and is still passed to readPrix, so the Fuel's list is
        // whatever readPrix returns for null.
        if (_cursor.isNull(_cursorIndexOfPriceHistory)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPriceHistory);
        }
        final ArrayList<PriceHistory> _tmpPriceHistory = __fuelConverter.readPrix(_tmp);
        _item = new Fuel(_tmpLabel,_tmpPriceHistory);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally returns both even when
      // reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // An empty list means no converter has to be supplied from outside; FuelConverter is created
    // directly in this class.
    return Collections.emptyList();
  }
}
