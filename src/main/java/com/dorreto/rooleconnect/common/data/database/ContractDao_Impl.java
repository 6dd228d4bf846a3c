package com.dorreto.rooleconnect.common.data.database;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.BeaconDorreto;
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.BeaconStatus;
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Contract;
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.ContractConverter;
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Dealer;
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.PackServices;
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.UserDorreto;
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.VehicleDorreto;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContractDao_Impl implements ContractDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Contract> __insertionAdapterOfContract;

  private final ContractConverter __contractConverter = new ContractConverter();

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public ContractDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContract = new EntityInsertionAdapter<Contract>(__db) {
      @Override
      protected String createQuery() {
        // Fifteen columns, which bind() fills by position in this order; a new column needs the
        // query, bind() and both readers changed together.
        return "INSERT OR REPLACE INTO `Contract` (`membershipId`,`contractIdentifier`,`status`,`subscriptionDate`,`endDate`,`effectiveResiliationDate`,`isRenewableActive`,`canOrderBeacon`,`hasBeacon`,`beaconStatus`,`beacon`,`dealership`,`vehicle`,`member`,`packServices`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Contract value) {
        // membershipId has no null branch, so every Contract needs one.
        stmt.bindString(1, value.getMembershipId());
        if (value.getContractIdentifier() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContractIdentifier());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStatus());
        }
        // ContractConverter turns each date into a Long; a null date is stored as NULL.
        final Long _tmp4 = __contractConverter.writeDate(value.getSubscriptionDate());
        if (_tmp4 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp4);
        }
        final Long _tmp5 = __contractConverter.writeDate(value.getEndDate());
        if (_tmp5 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp5);
        }
        final Long _tmp6 = __contractConverter.writeDate(value.getEffectiveResiliationDate());
        if (_tmp6 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp6);
        }
        // Nullable flags are stored as 1, 0 or NULL, so "unknown" stays apart from false.
        final Integer _tmp7 = value.isRenewableActive() == null ? null : (value.isRenewableActive() ? 1 : 0);
        if (_tmp7 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp7);
        }
        final Integer _tmp8 = value.getCanOrderBeacon() == null ? null : (value.getCanOrderBeacon() ? 1 : 0);
        if (_tmp8 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp8);
        }
        final Integer _tmp9 = value.getHasBeacon() == null ? null : (value.getHasBeacon() ? 1 : 0);
        if (_tmp9 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp9);
        }
        // The enum is stored by name(). On reading, valueOf throws for a name BeaconStatus no
        // longer has.
        if (value.getBeaconStatus() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBeaconStatus().name());
        }
        // Beacon, dealership, vehicle, member and packServices are each stored as one JSON text
        // column, so their fields cannot be queried in SQL.
        final String _tmp11 = __contractConverter.writeJson(value.getBeacon());
        if (_tmp11 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp11);
        }
        final String _tmp12 = __contractConverter.writeJson(value.getDealership());
        if (_tmp12 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp12);
        }
        final String _tmp13 = __contractConverter.writeJson(value.getVehicle());
        if (_tmp13 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp13);
        }
        final String _tmp14 = __contractConverter.writeJson(value.getMember());
        if (_tmp14 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp14);
        }
        final String _tmp15 = __contractConverter.writeJson(value.getPackServices());
        if (_tmp15 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp15);
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Contract`";
      }
    };
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released after it, even when the
    // delete throws.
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
  public void upsert(final List<Contract> items) {
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction; one failing contract rolls back all of them.
    __db.beginTransaction();
    try {
      __insertionAdapterOfContract.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Contract getContrat() {
    final String _sql = "SELECT * FROM `Contract` LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Refuses to run inside a suspending transaction; call it from outside one.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMembershipId = CursorUtil.getColumnIndexOrThrow(_cursor, "membershipId");
      final int _cursorIndexOfContractIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "contractIdentifier");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSubscriptionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfEffectiveResiliationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "effectiveResiliationDate");
      final int _cursorIndexOfIsRenewableActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isRenewableActive");
      final int _cursorIndexOfCanOrderBeacon = CursorUtil.getColumnIndexOrThrow(_cursor, "canOrderBeacon");
      final int _cursorIndexOfHasBeacon = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBeacon");
      final int _cursorIndexOfBeaconStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "beaconStatus");
      final int _cursorIndexOfBeacon = CursorUtil.getColumnIndexOrThrow(_cursor, "beacon");
      final int _cursorIndexOfDealership = CursorUtil.getColumnIndexOrThrow(_cursor, "dealership");
      final int _cursorIndexOfVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle");
      final int _cursorIndexOfMember = CursorUtil.getColumnIndexOrThrow(_cursor, "member");
      final int _cursorIndexOfPackServices = CursorUtil.getColumnIndexOrThrow(_cursor, "packServices");
      // Stays null when the table is empty, and then null is what the method returns.
      Contract _result = null;
      if (_cursor.moveToFirst()) {
        // Arguments follow the Contract constructor order. NULL columns reach readDate and
        // readJson as null, and the dates come back through readDate from their Long form.
        final Contract _item = new Contract(
            _cursor.getString(_cursorIndexOfMembershipId),
            (_cursor.isNull(_cursorIndexOfContractIdentifier) ? null : _cursor.getString(_cursorIndexOfContractIdentifier)),
            (_cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus)),
            __contractConverter.readDate(_cursor.isNull(_cursorIndexOfSubscriptionDate) ? null : _cursor.getLong(_cursorIndexOfSubscriptionDate)),
            __contractConverter.readDate(_cursor.isNull(_cursorIndexOfEndDate) ? null : _cursor.getLong(_cursorIndexOfEndDate)),
            __contractConverter.readDate(_cursor.isNull(_cursorIndexOfEffectiveResiliationDate) ? null : _cursor.getLong(_cursorIndexOfEffectiveResiliationDate)),
            (_cursor.isNull(_cursorIndexOfIsRenewableActive) ? null : _cursor.getInt(_cursorIndexOfIsRenewableActive) != 0),
            (_cursor.isNull(_cursorIndexOfCanOrderBeacon) ? null : _cursor.getInt(_cursorIndexOfCanOrderBeacon) != 0),
            (_cursor.isNull(_cursorIndexOfHasBeacon) ? null : _cursor.getInt(_cursorIndexOfHasBeacon) != 0),
            (_cursor.isNull(_cursorIndexOfBeaconStatus) ? null : BeaconStatus.valueOf(_cursor.getString(_cursorIndexOfBeaconStatus))),
            __contractConverter.<BeaconDorreto>readJson((_cursor.isNull(_cursorIndexOfBeacon) ? null : _cursor.getString(_cursorIndexOfBeacon)), BeaconDorreto.class),
            __contractConverter.<Dealer>readJson((_cursor.isNull(_cursorIndexOfDealership) ? null : _cursor.getString(_cursorIndexOfDealership)), Dealer.class),
            __contractConverter.<VehicleDorreto>readJson((_cursor.isNull(_cursorIndexOfVehicle) ? null : _cursor.getString(_cursorIndexOfVehicle)), VehicleDorreto.class),
            __contractConverter.<UserDorreto>readJson((_cursor.isNull(_cursorIndexOfMember) ? null : _cursor.getString(_cursorIndexOfMember)), UserDorreto.class),
            __contractConverter.<PackServices>readJson((_cursor.isNull(_cursorIndexOfPackServices) ? null : _cursor.getString(_cursorIndexOfPackServices)), PackServices.class));
        _result = _item;
      }
      return _result;
    } finally {
      // Closes the cursor and releases the query even if a converter throws on a row.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Contract> getContrats() {
    final String _sql = "SELECT * FROM `Contract`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMembershipId = CursorUtil.getColumnIndexOrThrow(_cursor, "membershipId");
      final int _cursorIndexOfContractIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "contractIdentifier");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSubscriptionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfEffectiveResiliationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "effectiveResiliationDate");
      final int _cursorIndexOfIsRenewableActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isRenewableActive");
      final int _cursorIndexOfCanOrderBeacon = CursorUtil.getColumnIndexOrThrow(_cursor, "canOrderBeacon");
      final int _cursorIndexOfHasBeacon = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBeacon");
      final int _cursorIndexOfBeaconStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "beaconStatus");
      final int _cursorIndexOfBeacon = CursorUtil.getColumnIndexOrThrow(_cursor, "beacon");
      final int _cursorIndexOfDealership = CursorUtil.getColumnIndexOrThrow(_cursor, "dealership");
      final int _cursorIndexOfVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle");
      final int _cursorIndexOfMember = CursorUtil.getColumnIndexOrThrow(_cursor, "member");
      final int _cursorIndexOfPackServices = CursorUtil.getColumnIndexOrThrow(_cursor, "packServices");
      // Sized to the row count; no stored contracts gives an empty list.
      final List<Contract> _result = new ArrayList<Contract>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // The same mapping as getContrat, so a column change must be made in both places.
        final Contract _item = new Contract(
            _cursor.getString(_cursorIndexOfMembershipId),
            (_cursor.isNull(_cursorIndexOfContractIdentifier) ? null : _cursor.getString(_cursorIndexOfContractIdentifier)),
            (_cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus)),
            __contractConverter.readDate(_cursor.isNull(_cursorIndexOfSubscriptionDate) ? null : _cursor.getLong(_cursorIndexOfSubscriptionDate)),
            __contractConverter.readDate(_cursor.isNull(_cursorIndexOfEndDate) ? null : _cursor.getLong(_cursorIndexOfEndDate)),
            __contractConverter.readDate(_cursor.isNull(_cursorIndexOfEffectiveResiliationDate) ? null : _cursor.getLong(_cursorIndexOfEffectiveResiliationDate)),
            (_cursor.isNull(_cursorIndexOfIsRenewableActive) ? null : _cursor.getInt(_cursorIndexOfIsRenewableActive) != 0),
            (_cursor.isNull(_cursorIndexOfCanOrderBeacon) ? null : _cursor.getInt(_cursorIndexOfCanOrderBeacon) != 0),
            (_cursor.isNull(_cursorIndexOfHasBeacon) ? null : _cursor.getInt(_cursorIndexOfHasBeacon) != 0),
            (_cursor.isNull(_cursorIndexOfBeaconStatus) ? null : BeaconStatus.valueOf(_cursor.getString(_cursorIndexOfBeaconStatus))),
            __contractConverter.<BeaconDorreto>readJson((_cursor.isNull(_cursorIndexOfBeacon) ? null : _cursor.getString(_cursorIndexOfBeacon)), BeaconDorreto.class),
            __contractConverter.<Dealer>readJson((_cursor.isNull(_cursorIndexOfDealership) ? null : _cursor.getString(_cursorIndexOfDealership)), Dealer.class),
            __contractConverter.<VehicleDorreto>readJson((_cursor.isNull(_cursorIndexOfVehicle) ? null : _cursor.getString(_cursorIndexOfVehicle)), VehicleDorreto.class),
            __contractConverter.<UserDorreto>readJson((_cursor.isNull(_cursorIndexOfMember) ? null : _cursor.getString(_cursorIndexOfMember)), UserDorreto.class),
            __contractConverter.<PackServices>readJson((_cursor.isNull(_cursorIndexOfPackServices) ? null : _cursor.getString(_cursorIndexOfPackServices)), PackServices.class));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are listed here; dates, JSON and enums go through the ContractConverter
  // field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
