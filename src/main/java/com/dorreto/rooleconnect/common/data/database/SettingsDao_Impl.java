package com.dorreto.rooleconnect.common.data.database;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.dorreto.rooleconnect.common.data.models.app.AppSettings;
import com.dorreto.rooleconnect.common.data.models.app.FenrarioRemoteConfig;
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.ContractConverter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SettingsDao_Impl implements SettingsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AppSettings> __insertionAdapterOfAppSettings;

  private final ContractConverter __contractConverter = new ContractConverter();

  public SettingsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppSettings = new EntityInsertionAdapter<AppSettings>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE deletes any row clashing on a unique key before inserting, so an upsert
        // overwrites every column rather than merging them.
        return "INSERT OR REPLACE INTO `AppSettings` (`id`,`customerRelationshipNumber`,`towingNumber`,`towingNumberDomTom`,`termsAndConditionsVersion`,`applicationRefreshRate`,`applicationLaunchTime`,`activateReport`,`activateServiceBook`,`activateDrivingAnalysis`,`activateProfile`,`allowDisasterDeclaration`,`homeVote`,`configFenrario`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final AppSettings value) {
        // Placeholder indices follow the column list in createQuery; adding or reordering a column
        // means changing both together.
        stmt.bindLong(1, value.getId());
        if (value.getCustomerRelationshipNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCustomerRelationshipNumber());
        }
        if (value.getTowingNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTowingNumber());
        }
        if (value.getTowingNumberDomTom() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTowingNumberDomTom());
        }
        stmt.bindLong(5, value.getTermsAndConditionsVersion());
        stmt.bindLong(6, value.getApplicationRefreshRate());
        stmt.bindLong(7, value.getApplicationLaunchTime());
        // Nullable Booleans are stored as NULL, 1 or 0, so an unset flag stays distinct from false
        // after a round trip.
        final Integer _tmp8 = value.getActivateReport() == null ? null : (value.getActivateReport() ? 1 : 0);
        if (_tmp8 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp8);
        }
        final Integer _tmp9 = value.getActivateServiceBook() == null ? null : (value.getActivateServiceBook() ? 1 : 0);
        if (_tmp9 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp9);
        }
        final Integer _tmp10 = value.getActivateDrivingAnalysis() == null ? null : (value.getActivateDrivingAnalysis() ? 1 : 0);
        if (_tmp10 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp10);
        }
        final Integer _tmp11 = value.getActivateProfile() == null ? null : (value.getActivateProfile() ? 1 : 0);
        if (_tmp11 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp11);
        }
        // allowDisasterDeclaration is always written as 0 or 1, never NULL.
        final int _tmp12 = value.getAllowDisasterDeclaration() ? 1 : 0;
        stmt.bindLong(12, _tmp12);
        final Integer _tmp13 = value.getHomeVote() == null ? null : (value.getHomeVote() ? 1 : 0);
        if (_tmp13 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp13);
        }
        // A null string from writeJson is stored as SQL NULL.
        final String _tmp14 = __contractConverter.writeJson(value.getConfigFenrario());
        if (_tmp14 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp14);
        }
      }
    };
  }

  @Override
  public void upsert(final AppSettings item) {
    // Throws when called inside a suspending Room transaction; this blocking call must not run
    // there.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppSettings.insert(item);
      // Only a call that reaches this line commits; an exception from insert skips it and
      // endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public AppSettings getAppSettings() {
    final String _sql = "SELECT * FROM `AppSettings` LIMIT 1";
    // Zero bind arguments; the query object comes from a shared pool and is given back in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false: the cursor is not copied into memory; null: no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so SELECT * column order does not matter; a missing column
      // throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCustomerRelationshipNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "customerRelationshipNumber");
      final int _cursorIndexOfTowingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "towingNumber");
      final int _cursorIndexOfTowingNumberDomTom = CursorUtil.getColumnIndexOrThrow(_cursor, "towingNumberDomTom");
      final int _cursorIndexOfTermsAndConditionsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "termsAndConditionsVersion");
      final int _cursorIndexOfApplicationRefreshRate = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationRefreshRate");
      final int _cursorIndexOfApplicationLaunchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationLaunchTime");
      final int _cursorIndexOfActivateReport = CursorUtil.getColumnIndexOrThrow(_cursor, "activateReport");
      final int _cursorIndexOfActivateServiceBook = CursorUtil.getColumnIndexOrThrow(_cursor, "activateServiceBook");
      final int _cursorIndexOfActivateDrivingAnalysis = CursorUtil.getColumnIndexOrThrow(_cursor, "activateDrivingAnalysis");
      final int _cursorIndexOfActivateProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "activateProfile");
      final int _cursorIndexOfAllowDisasterDeclaration = CursorUtil.getColumnIndexOrThrow(_cursor, "allowDisasterDeclaration");
      final int _cursorIndexOfHomeVote = CursorUtil.getColumnIndexOrThrow(_cursor, "homeVote");
      final int _cursorIndexOfConfigFenrario = CursorUtil.getColumnIndexOrThrow(_cursor, "configFenrario");
      // Stays null when the table is empty, so callers get null rather than a default AppSettings.
      AppSettings _result = null;
      if (_cursor.moveToFirst()) {
        final AppSettings _item = new AppSettings();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setCustomerRelationshipNumber((_cursor.isNull(_cursorIndexOfCustomerRelationshipNumber) ? null : _cursor.getString(_cursorIndexOfCustomerRelationshipNumber)));
        _item.setTowingNumber((_cursor.isNull(_cursorIndexOfTowingNumber) ? null : _cursor.getString(_cursorIndexOfTowingNumber)));
        _item.setTowingNumberDomTom((_cursor.isNull(_cursorIndexOfTowingNumberDomTom) ? null : _cursor.getString(_cursorIndexOfTowingNumberDomTom)));
        _item.setTermsAndConditionsVersion(_cursor.getInt(_cursorIndexOfTermsAndConditionsVersion));
        _item.setApplicationRefreshRate(_cursor.getInt(_cursorIndexOfApplicationRefreshRate));
        _item.setApplicationLaunchTime(_cursor.getLong(_cursorIndexOfApplicationLaunchTime));
        // Nullable flags keep three states: NULL stays null, 0 gives false, and any other integer
        // gives true, so a stored 2 also reads as true.
        _item.setActivateReport((_cursor.isNull(_cursorIndexOfActivateReport) ? null : _cursor.getInt(_cursorIndexOfActivateReport) != 0));
        _item.setActivateServiceBook((_cursor.isNull(_cursorIndexOfActivateServiceBook) ? null : _cursor.getInt(_cursorIndexOfActivateServiceBook) != 0));
        _item.setActivateDrivingAnalysis((_cursor.isNull(_cursorIndexOfActivateDrivingAnalysis) ? null : _cursor.getInt(_cursorIndexOfActivateDrivingAnalysis) != 0));
        _item.setActivateProfile((_cursor.isNull(_cursorIndexOfActivateProfile) ? null : _cursor.getInt(_cursorIndexOfActivateProfile) != 0));
        // Read without an isNull check, unlike the other flags, matching the bind side that always
        // writes 0 or 1.
        _item.setAllowDisasterDeclaration(_cursor.getInt(_cursorIndexOfAllowDisasterDeclaration) != 0);
        _item.setHomeVote((_cursor.isNull(_cursorIndexOfHomeVote) ? null : _cursor.getInt(_cursorIndexOfHomeVote) != 0));
        // A NULL column is passed to readJson as null; what configFenrario then holds is decided
        // by ContractConverter.
        _item.setConfigFenrario(__contractConverter.<FenrarioRemoteConfig>readJson((_cursor.isNull(_cursorIndexOfConfigFenrario) ? null : _cursor.getString(_cursorIndexOfConfigFenrario)), FenrarioRemoteConfig.class));
        _result = _item;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when reading throws; _statement
      // must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because ContractConverter is built here with its no-argument constructor, so nothing has
  // to be supplied to the database builder.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
