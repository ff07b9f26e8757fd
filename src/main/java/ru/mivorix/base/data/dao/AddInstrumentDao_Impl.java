/*
 * Runs six live searches over the instruments table, each joined to the security table by key and
 * filtered the same way. They differ only in the ORDER BY column and direction: instrument name,
 * security.last or security.changePct, each ascending or descending. Each method builds its SQL
 * with as many placeholders as its two lists hold and binds the lists, then the search text, in
 * that placeholder order. It then hands the statement to RxRoom, which runs the row-mapping
 * callable when a subscriber arrives and again whenever either table changes, so subscribers
 * receive a fresh List of InstrumentFull after each write. All six share the one RoomDatabase
 * given to the constructor and keep no other state.
 */
package ru.mivorix.base.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ru.mivorix.base.data.core.InstrumentFull;

/**
 * Implements AddInstrumentDao on Room. The six query methods repeat one template: the same select
 * list, filter, argument numbering and cursor mapping. A change to the filter, the column list or
 * the binding order must therefore be made in all six, or their results will disagree depending on
 * which sort the caller picks.
 */
public final class AddInstrumentDao_Impl implements AddInstrumentDao {
  /**
   * The single database handle behind every query. It is used both to run the cursor query and to
   * register the table observers that make each returned Flowable re-emit.
   */
  private final RoomDatabase __db;

  /**
   * Only stores the handle. No query runs and nothing is opened until a returned Flowable is
   * subscribed.
   */
  public AddInstrumentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Emits supported instruments on the given boards whose name or code contains search, excluding
   * any whose key is in alreadySelected, sorted by name from A to Z. Both lists must be non-null
   * because their sizes are read at once. An empty boards list matches nothing, since SQLite
   * treats IN () as false for every row. An empty alreadySelected excludes nothing, since NOT IN
   * () is true for every row.
   */
  @Override
  public Flowable<List<InstrumentFull>> sortNameAsc(final String search,
      final List<String> alreadySelected, final List<String> boards) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The security columns are named one by one instead of security.*, and security.decimals is
    // renamed security_decimals. This is needed because instruments.* already yields a decimals
    // column, and two columns of the same name could not be told apart when the cursor is read by
    // name below. The LEFT JOIN keeps instruments that have no security row; their security
    // columns come back NULL.
    _stringBuilder.append("SELECT instruments.*, security.pk, security.last, security.changePct, security.decimals as security_decimals, security.prev, security.couponValue, security.couponPeriod, security.nextCoupon, security.dividendValue, security.dividendDate, security.bid, security.offer, security.marketPrice1, security.marketPrice2, security.volumeToday, security.nominal, security.profitLast, security.nkd, security.allBid, security.allOffer FROM instruments LEFT JOIN security ON instruments.`key` = security.pk WHERE instruments.supported = 1   AND instruments.`key` NOT IN (");
    // Adds one ? per excluded key, comma separated. Two keys give NOT IN (?,?). With no keys the
    // text becomes NOT IN (), which SQLite accepts.
    final int _inputSize = alreadySelected.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")   AND instruments.boardCode in (");
    // The boards placeholders are appended after the excluded-key ones, so the numbering used when
    // binding below depends on this append order.
    final int _inputSize_1 = boards.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    // The search text appears twice, once for name and once for code. Wrapping it as '%' || ? ||
    // '%' lets LIKE match it anywhere inside the value. The % and _ characters inside search act
    // as LIKE wildcards. By default, SQLite's LIKE ignores case only for ASCII letters.
    _stringBuilder.append(")   AND (instruments.name LIKE '%' || ");
    _stringBuilder.append("?");
    _stringBuilder.append(" || '%' OR instruments.code LIKE '%' || ");
    _stringBuilder.append("?");
    _stringBuilder.append(" || '%') ORDER BY instruments.name asc");
    final String _sql = _stringBuilder.toString();
    // The total number of bound values is every list element plus the two copies of search.
    // Example: two excluded keys and three boards give 2 + 2 + 3 = 7 arguments.
    final int _argCount = 2 + _inputSize + _inputSize_1;
    // Takes a statement from Room's shared pool, sized for that many arguments. It is returned to
    // the pool in finalize below rather than after the first query, because the Flowable re-runs
    // this same bound statement every time the observed tables change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite argument positions start at 1, so the excluded keys take positions 1 through
    // inputSize. In the example above these are 1 and 2.
    int _argIndex = 1;
    for (String _item : alreadySelected) {
      // A null key is bound as SQL NULL. For any key not otherwise listed, NOT IN with a NULL
      // member gives NULL rather than true, so a list holding a null removes every row from the
      // result.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Sets the index to the first board slot from the list size, not from where the loop stopped.
    // In the example the boards go to positions 3, 4 and 5.
    _argIndex = 1 + _inputSize;
    for (String _item_1 : boards) {
      // A null board is bound as NULL. boardCode = NULL is never true, so a null entry adds no
      // matches but leaves the other boards working.
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex ++;
    }
    // The first copy of search fills the name pattern; in the example this is position 6.
    _argIndex = 1 + _inputSize + _inputSize_1;
    // A null search is bound as NULL. '%' || NULL || '%' is NULL, so neither LIKE can be true and
    // the query returns no rows at all.
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    // The second copy fills the code pattern at the last position, 7 in the example, which equals
    // argCount. Both copies must be bound because the two ? marks are separate parameters.
    _argIndex = 2 + _inputSize + _inputSize_1;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    // Wraps the query so that it runs on subscription and again after any invalidation of
    // instruments or security. The false argument means the query is not run inside a transaction.
    // Observing security matters even for a name sort, because the emitted objects carry prices
    // from that table.
    return RxRoom.createFlowable(__db, false, new String[]{"instruments","security"}, new Callable<List<InstrumentFull>>() {
      @Override
      public List<InstrumentFull> call() throws Exception {
        // Runs the bound statement. false asks Room not to copy the cursor into memory first, and
        // null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run rather than once per row. Each
          // lookup throws if the column is absent, so a renamed column fails here before any row
          // is read.
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfBoardCode = CursorUtil.getColumnIndexOrThrow(_cursor, "boardCode");
          final int _cursorIndexOfBoardName = CursorUtil.getColumnIndexOrThrow(_cursor, "boardName");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDecimals = CursorUtil.getColumnIndexOrThrow(_cursor, "decimals");
          final int _cursorIndexOfLotSize = CursorUtil.getColumnIndexOrThrow(_cursor, "lotSize");
          final int _cursorIndexOfMinStep = CursorUtil.getColumnIndexOrThrow(_cursor, "minStep");
          final int _cursorIndexOfTrimmedCode = CursorUtil.getColumnIndexOrThrow(_cursor, "trimmedCode");
          final int _cursorIndexOfSupported = CursorUtil.getColumnIndexOrThrow(_cursor, "supported");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          // pk is the security key brought in by the join. It is NULL whenever no security row
          // matched the instrument's key.
          final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
          final int _cursorIndexOfLast = CursorUtil.getColumnIndexOrThrow(_cursor, "last");
          final int _cursorIndexOfChangePct = CursorUtil.getColumnIndexOrThrow(_cursor, "changePct");
          // Reads the renamed security decimals. This is a different column from the instruments
          // decimals looked up a few lines above, and the two may hold different values.
          final int _cursorIndexOfDecimals_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "security_decimals");
          final int _cursorIndexOfPrev = CursorUtil.getColumnIndexOrThrow(_cursor, "prev");
          final int _cursorIndexOfCouponValue = CursorUtil.getColumnIndexOrThrow(_cursor, "couponValue");
          final int _cursorIndexOfCouponPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "couponPeriod");
          final int _cursorIndexOfNextCoupon = CursorUtil.getColumnIndexOrThrow(_cursor, "nextCoupon");
          final int _cursorIndexOfDividendValue = CursorUtil.getColumnIndexOrThrow(_cursor, "dividendValue");
          final int _cursorIndexOfDividendDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dividendDate");
          final int _cursorIndexOfBid = CursorUtil.getColumnIndexOrThrow(_cursor, "bid");
          final int _cursorIndexOfOffer = CursorUtil.getColumnIndexOrThrow(_cursor, "offer");
          final int _cursorIndexOfMarketPrice1 = CursorUtil.getColumnIndexOrThrow(_cursor, "marketPrice1");
          final int _cursorIndexOfMarketPrice2 = CursorUtil.getColumnIndexOrThrow(_cursor, "marketPrice2");
          final int _cursorIndexOfVolumeToday = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeToday");
          final int _cursorIndexOfNominal = CursorUtil.getColumnIndexOrThrow(_cursor, "nominal");
          final int _cursorIndexOfProfitLast = CursorUtil.getColumnIndexOrThrow(_cursor, "profitLast");
          final int _cursorIndexOfNkd = CursorUtil.getColumnIndexOrThrow(_cursor, "nkd");
          final int _cursorIndexOfAllBid = CursorUtil.getColumnIndexOrThrow(_cursor, "allBid");
          final int _cursorIndexOfAllOffer = CursorUtil.getColumnIndexOrThrow(_cursor, "allOffer");
          // The list is presized to the row count. Zero rows give an empty list, and that empty
          // list is still emitted to subscribers.
          final List<InstrumentFull> _result = new ArrayList<InstrumentFull>(_cursor.getCount());
          // Rows are read in the order the ORDER BY produced, so the list keeps the name sort
          // without further sorting in Java.
          while(_cursor.moveToNext()) {
            final InstrumentFull _item_2;
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpBoardCode;
            if (_cursor.isNull(_cursorIndexOfBoardCode)) {
              _tmpBoardCode = null;
            } else {
              _tmpBoardCode = _cursor.getString(_cursorIndexOfBoardCode);
            }
            final String _tmpBoardName;
            if (_cursor.isNull(_cursorIndexOfBoardName)) {
              _tmpBoardName = null;
            } else {
              _tmpBoardName = _cursor.getString(_cursorIndexOfBoardName);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            // decimals, lotSize, minStep, supported and selected are read without a null check
            // because they feed primitive constructor parameters directly.
            final int _tmpDecimals;
            _tmpDecimals = _cursor.getInt(_cursorIndexOfDecimals);
            final int _tmpLotSize;
            _tmpLotSize = _cursor.getInt(_cursorIndexOfLotSize);
            final double _tmpMinStep;
            _tmpMinStep = _cursor.getDouble(_cursorIndexOfMinStep);
            final String _tmpTrimmedCode;
            if (_cursor.isNull(_cursorIndexOfTrimmedCode)) {
              _tmpTrimmedCode = null;
            } else {
              _tmpTrimmedCode = _cursor.getString(_cursorIndexOfTrimmedCode);
            }
            final int _tmpSupported;
            // Every row here has supported equal to 1, since the WHERE clause keeps only those
            // rows.
            _tmpSupported = _cursor.getInt(_cursorIndexOfSupported);
            final int _tmpSelected;
            _tmpSelected = _cursor.getInt(_cursorIndexOfSelected);
            final String _tmpPk;
            if (_cursor.isNull(_cursorIndexOfPk)) {
              _tmpPk = null;
            } else {
              _tmpPk = _cursor.getString(_cursorIndexOfPk);
            }
            // From here on, each value comes from the joined security row. Each is boxed and set
            // to null when the cell is NULL, so a missing security row yields nulls rather than
            // zeros.
            final Double _tmpLast;
            if (_cursor.isNull(_cursorIndexOfLast)) {
              _tmpLast = null;
            } else {
              _tmpLast = _cursor.getDouble(_cursorIndexOfLast);
            }
            final Double _tmpChangePct;
            if (_cursor.isNull(_cursorIndexOfChangePct)) {
              _tmpChangePct = null;
            } else {
              _tmpChangePct = _cursor.getDouble(_cursorIndexOfChangePct);
            }
            final Integer _tmpSec_decimals;
            if (_cursor.isNull(_cursorIndexOfDecimals_1)) {
              _tmpSec_decimals = null;
            } else {
              _tmpSec_decimals = _cursor.getInt(_cursorIndexOfDecimals_1);
            }
            final Double _tmpPrev;
            if (_cursor.isNull(_cursorIndexOfPrev)) {
              _tmpPrev = null;
            } else {
              _tmpPrev = _cursor.getDouble(_cursorIndexOfPrev);
            }
            final Double _tmpCouponValue;
            if (_cursor.isNull(_cursorIndexOfCouponValue)) {
              _tmpCouponValue = null;
            } else {
              _tmpCouponValue = _cursor.getDouble(_cursorIndexOfCouponValue);
            }
            // couponPeriod is read as a long, as are volumeToday, allBid and allOffer further
            // down. The other numeric security values are read as doubles and the two date-like
            // values as strings.
            final Long _tmpCouponPeriod;
            if (_cursor.isNull(_cursorIndexOfCouponPeriod)) {
              _tmpCouponPeriod = null;
            } else {
              _tmpCouponPeriod = _cursor.getLong(_cursorIndexOfCouponPeriod);
            }
            final String _tmpNextCoupon;
            if (_cursor.isNull(_cursorIndexOfNextCoupon)) {
              _tmpNextCoupon = null;
            } else {
              _tmpNextCoupon = _cursor.getString(_cursorIndexOfNextCoupon);
            }
            final Double _tmpDividendValue;
            if (_cursor.isNull(_cursorIndexOfDividendValue)) {
              _tmpDividendValue = null;
            } else {
              _tmpDividendValue = _cursor.getDouble(_cursorIndexOfDividendValue);
            }
            final String _tmpDividendDate;
            if (_cursor.isNull(_cursorIndexOfDividendDate)) {
              _tmpDividendDate = null;
            } else {
              _tmpDividendDate = _cursor.getString(_cursorIndexOfDividendDate);
            }
            final Double _tmpBid;
            if (_cursor.isNull(_cursorIndexOfBid)) {
              _tmpBid = null;
            } else {
              _tmpBid = _cursor.getDouble(_cursorIndexOfBid);
            }
            final Double _tmpOffer;
            if (_cursor.isNull(_cursorIndexOfOffer)) {
              _tmpOffer = null;
            } else {
              _tmpOffer = _cursor.getDouble(_cursorIndexOfOffer);
            }
            final Double _tmpMarketPrice1;
            if (_cursor.isNull(_cursorIndexOfMarketPrice1)) {
              _tmpMarketPrice1 = null;
            } else {
              _tmpMarketPrice1 = _cursor.getDouble(_cursorIndexOfMarketPrice1);
            }
            final Double _tmpMarketPrice2;
            if (_cursor.isNull(_cursorIndexOfMarketPrice2)) {
              _tmpMarketPrice2 = null;
            } else {
              _tmpMarketPrice2 = _cursor.getDouble(_cursorIndexOfMarketPrice2);
            }
            final Long _tmpVolumeToday;
            if (_cursor.isNull(_cursorIndexOfVolumeToday)) {
              _tmpVolumeToday = null;
            } else {
              _tmpVolumeToday = _cursor.getLong(_cursorIndexOfVolumeToday);
            }
            final Double _tmpNominal;
            if (_cursor.isNull(_cursorIndexOfNominal)) {
              _tmpNominal = null;
            } else {
              _tmpNominal = _cursor.getDouble(_cursorIndexOfNominal);
            }
            final Double _tmpProfitLast;
            if (_cursor.isNull(_cursorIndexOfProfitLast)) {
              _tmpProfitLast = null;
            } else {
              _tmpProfitLast = _cursor.getDouble(_cursorIndexOfProfitLast);
            }
            final Double _tmpNkd;
            if (_cursor.isNull(_cursorIndexOfNkd)) {
              _tmpNkd = null;
            } else {
              _tmpNkd = _cursor.getDouble(_cursorIndexOfNkd);
            }
            final Long _tmpAllBid;
            if (_cursor.isNull(_cursorIndexOfAllBid)) {
              _tmpAllBid = null;
            } else {
              _tmpAllBid = _cursor.getLong(_cursorIndexOfAllBid);
            }
            final Long _tmpAllOffer;
            if (_cursor.isNull(_cursorIndexOfAllOffer)) {
              _tmpAllOffer = null;
            } else {
              _tmpAllOffer = _cursor.getLong(_cursorIndexOfAllOffer);
            }
            // Arguments are passed by position: 11 instrument values, then 20 security values.
            // Their order must match the InstrumentFull constructor exactly. Swapping two
            // arguments of the same type would still compile and would put data in the wrong
            // field.
            _item_2 = new InstrumentFull(_tmpKey,_tmpBoardCode,_tmpBoardName,_tmpCode,_tmpName,_tmpDecimals,_tmpLotSize,_tmpMinStep,_tmpTrimmedCode,_tmpSupported,_tmpSelected,_tmpPk,_tmpLast,_tmpChangePct,_tmpSec_decimals,_tmpPrev,_tmpCouponValue,_tmpCouponPeriod,_tmpNextCoupon,_tmpDividendValue,_tmpDividendDate,_tmpBid,_tmpOffer,_tmpMarketPrice1,_tmpMarketPrice2,_tmpVolumeToday,_tmpNominal,_tmpProfitLast,_tmpNkd,_tmpAllBid,_tmpAllOffer);
            _result.add(_item_2);
          }
          // The list returned here becomes one emission of the Flowable. A later table change
          // produces a new list rather than changing this one.
          return _result;
        } finally {
          // The cursor is closed in finally, so a failed column lookup or a constructor exception
          // does not leave it open. The statement stays open for the next run.
          _cursor.close();
        }
      }

      // Runs only when the garbage collector reclaims this callable, which happens once the
      // Flowable no longer references it.
      @Override
      protected void finalize() {
        // Returns the pooled statement and its bound arguments to Room's pool. Until then every
        // re-query reuses the same arguments, so a different search needs a new call to this
        // method.
        _statement.release();
      }
    });
  }

  /**
   * Applies the same filter and binding as sortNameAsc but orders names from Z to A; only the
   * ORDER BY direction differs. The same list rules apply: both lists must be non-null, empty
   * boards give no rows and empty alreadySelected excludes nothing.
   */
  @Override
  public Flowable<List<InstrumentFull>> sortNameDesc(final String search,
      final List<String> alreadySelected, final List<String> boards) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Uses the same select list and join. instruments.* comes first, and security.decimals must
    // keep its security_decimals alias so that the decimals lookup below still finds the
    // instruments column.
    _stringBuilder.append("SELECT instruments.*, security.pk, security.last, security.changePct, security.decimals as security_decimals, security.prev, security.couponValue, security.couponPeriod, security.nextCoupon, security.dividendValue, security.dividendDate, security.bid, security.offer, security.marketPrice1, security.marketPrice2, security.volumeToday, security.nominal, security.profitLast, security.nkd, security.allBid, security.allOffer FROM instruments LEFT JOIN security ON instruments.`key` = security.pk WHERE instruments.supported = 1   AND instruments.`key` NOT IN (");
    final int _inputSize = alreadySelected.size();
    // Excluded keys are numbered first, so their placeholders must come first in the text.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")   AND instruments.boardCode in (");
    final int _inputSize_1 = boards.size();
    // Boards follow the keys both in the text and in the numbering.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")   AND (instruments.name LIKE '%' || ");
    _stringBuilder.append("?");
    _stringBuilder.append(" || '%'  OR instruments.code LIKE '%' || ");
    _stringBuilder.append("?");
    // Names compare under SQLite's default BINARY collation, byte by byte, so in descending order
    // lowercase initials come before uppercase ones. Rows with equal names have no set order
    // between them, and NULL names sort last in descending order.
    _stringBuilder.append(" || '%') ORDER BY instruments.name desc");
    final String _sql = _stringBuilder.toString();
    // Example: no excluded keys and one board give 2 + 0 + 1 = 3 arguments. The board goes to
    // position 1 and search to positions 2 and 3.
    final int _argCount = 2 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // With an empty alreadySelected this loop does nothing and the index stays at 1, which is
    // exactly the first board slot.
    for (String _item : alreadySelected) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Computed from the sizes, so the board positions are right whether or not the first loop ran.
    _argIndex = 1 + _inputSize;
    for (String _item_1 : boards) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex ++;
    }
    // In the three-argument example this is position 2, the name pattern.
    _argIndex = 1 + _inputSize + _inputSize_1;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    // In the three-argument example this is position 3, the code pattern, and the last slot the
    // statement was sized for.
    _argIndex = 2 + _inputSize + _inputSize_1;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    // Both tables are observed even though only instruments.name decides the order, because each
    // emitted object also carries security values that can change independently.
    return RxRoom.createFlowable(__db, false, new String[]{"instruments","security"}, new Callable<List<InstrumentFull>>() {
      @Override
      public List<InstrumentFull> call() throws Exception {
        // Each run re-executes the same compiled text with the arguments bound at call time, so
        // the search stays fixed for the life of this Flowable.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The column lookups and reads that follow mirror sortNameAsc one for one. A column
          // added to the select list needs a lookup, a read and a constructor argument in every
          // one of the six methods.
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfBoardCode = CursorUtil.getColumnIndexOrThrow(_cursor, "boardCode");
          final int _cursorIndexOfBoardName = CursorUtil.getColumnIndexOrThrow(_cursor, "boardName");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDecimals = CursorUtil.getColumnIndexOrThrow(_cursor, "decimals");
          final int _cursorIndexOfLotSize = CursorUtil.getColumnIndexOrThrow(_cursor, "lotSize");
          final int _cursorIndexOfMinStep = CursorUtil.getColumnIndexOrThrow(_cursor, "minStep");
          final int _cursorIndexOfTrimmedCode = CursorUtil.getColumnIndexOrThrow(_cursor, "trimmedCode");
          final int _cursorIndexOfSupported = CursorUtil.getColumnIndexOrThrow(_cursor, "supported");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
          final int _cursorIndexOfLast = CursorUtil.getColumnIndexOrThrow(_cursor, "last");
          final int _cursorIndexOfChangePct = CursorUtil.getColumnIndexOrThrow(_cursor, "changePct");
          final int _cursorIndexOfDecimals_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "security_decimals");
          final int _cursorIndexOfPrev = CursorUtil.getColumnIndexOrThrow(_cursor, "prev");
          final int _cursorIndexOfCouponValue = CursorUtil.getColumnIndexOrThrow(_cursor, "couponValue");
          final int _cursorIndexOfCouponPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "couponPeriod");
          final int _cursorIndexOfNextCoupon = CursorUtil.getColumnIndexOrThrow(_cursor, "nextCoupon");
          final int _cursorIndexOfDividendValue = CursorUtil.getColumnIndexOrThrow(_cursor, "dividendValue");
          final int _cursorIndexOfDividendDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dividendDate");
          final int _cursorIndexOfBid = CursorUtil.getColumnIndexOrThrow(_cursor, "bid");
          final int _cursorIndexOfOffer = CursorUtil.getColumnIndexOrThrow(_cursor, "offer");
          final int _cursorIndexOfMarketPrice1 = CursorUtil.getColumnIndexOrThrow(_cursor, "marketPrice1");
          final int _cursorIndexOfMarketPrice2 = CursorUtil.getColumnIndexOrThrow(_cursor, "marketPrice2");
          final int _cursorIndexOfVolumeToday = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeToday");
          final int _cursorIndexOfNominal = CursorUtil.getColumnIndexOrThrow(_cursor, "nominal");
          final int _cursorIndexOfProfitLast = CursorUtil.getColumnIndexOrThrow(_cursor, "profitLast");
          final int _cursorIndexOfNkd = CursorUtil.getColumnIndexOrThrow(_cursor, "nkd");
          final int _cursorIndexOfAllBid = CursorUtil.getColumnIndexOrThrow(_cursor, "allBid");
          final int _cursorIndexOfAllOffer = CursorUtil.getColumnIndexOrThrow(_cursor, "allOffer");
          // The list capacity comes from the cursor's count; an empty result still produces an
          // empty list that subscribers receive.
          final List<InstrumentFull> _result = new ArrayList<InstrumentFull>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InstrumentFull _item_2;
            final String _tmpKey;
            // A NULL in an instruments text column does not skip the row; the object is still
            // built with null in that field.
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpBoardCode;
            if (_cursor.isNull(_cursorIndexOfBoardCode)) {
              _tmpBoardCode = null;
            } else {
              _tmpBoardCode = _cursor.getString(_cursorIndexOfBoardCode);
            }
            final String _tmpBoardName;
            if (_cursor.isNull(_cursorIndexOfBoardName)) {
              _tmpBoardName = null;
            } else {
              _tmpBoardName = _cursor.getString(_cursorIndexOfBoardName);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpDecimals;
            _tmpDecimals = _cursor.getInt(_cursorIndexOfDecimals);
            final int _tmpLotSize;
            _tmpLotSize = _cursor.getInt(_cursorIndexOfLotSize);
            final double _tmpMinStep;
            _tmpMinStep = _cursor.getDouble(_cursorIndexOfMinStep);
            final String _tmpTrimmedCode;
            if (_cursor.isNull(_cursorIndexOfTrimmedCode)) {
              _tmpTrimmedCode = null;
            } else {
              _tmpTrimmedCode = _cursor.getString(_cursorIndexOfTrimmedCode);
            }
            final int _tmpSupported;
            _tmpSupported = _cursor.getInt(_cursorIndexOfSupported);
            final int _tmpSelected;
            _tmpSelected = _cursor.getInt(_cursorIndexOfSelected);
            final String _tmpPk;
            // A null pk here means the instrument had no matching security row, so every security
            // field of this object will also be null.
            if (_cursor.isNull(_cursorIndexOfPk)) {
              _tmpPk = null;
            } else {
              _tmpPk = _cursor.getString(_cursorIndexOfPk);
            }
            final Double _tmpLast;
            if (_cursor.isNull(_cursorIndexOfLast)) {
              _tmpLast = null;
            } else {
              _tmpLast = _cursor.getDouble(_cursorIndexOfLast);
            }
            final Double _tmpChangePct;
            if (_cursor.isNull(_cursorIndexOfChangePct)) {
              _tmpChangePct = null;
            } else {
              _tmpChangePct = _cursor.getDouble(_cursorIndexOfChangePct);
            }
            final Integer _tmpSec_decimals;
            if (_cursor.isNull(_cursorIndexOfDecimals_1)) {
              _tmpSec_decimals = null;
            } else {
              _tmpSec_decimals = _cursor.getInt(_cursorIndexOfDecimals_1);
            }
            final Double _tmpPrev;
            if (_cursor.isNull(_cursorIndexOfPrev)) {
              _tmpPrev = null;
            } else {
              _tmpPrev = _cursor.getDouble(_cursorIndexOfPrev);
            }
            final Double _tmpCouponValue;
            if (_cursor.isNull(_cursorIndexOfCouponValue)) {
              _tmpCouponValue = null;
            } else {
              _tmpCouponValue = _cursor.getDouble(_cursorIndexOfCouponValue);
            }
            final Long _tmpCouponPeriod;
            if (_cursor.isNull(_cursorIndexOfCouponPeriod)) {
              _tmpCouponPeriod = null;
            } else {
              _tmpCouponPeriod = _cursor.getLong(_cursorIndexOfCouponPeriod);
            }
            final String _tmpNextCoupon;
            if (_cursor.isNull(_cursorIndexOfNextCoupon)) {
              _tmpNextCoupon = null;
            } else {
              _tmpNextCoupon = _cursor.getString(_cursorIndexOfNextCoupon);
            }
            final Double _tmpDividendValue;
            if (_cursor.isNull(_cursorIndexOfDividendValue)) {
              _tmpDividendValue = null;
            } else {
              _tmpDividendValue = _cursor.getDouble(_cursorIndexOfDividendValue);
            }
            final String _tmpDividendDate;
            if (_cursor.isNull(_cursorIndexOfDividendDate)) {
              _tmpDividendDate = null;
            } else {
              _tmpDividendDate = _cursor.getString(_cursorIndexOfDividendDate);
            }
            final Double _tmpBid;
            if (_cursor.isNull(_cursorIndexOfBid)) {
              _tmpBid = null;
            } else {
              _tmpBid = _cursor.getDouble(_cursorIndexOfBid);
            }
            final Double _tmpOffer;
            if (_cursor.isNull(_cursorIndexOfOffer)) {
              _tmpOffer = null;
            } else {
              _tmpOffer = _cursor.getDouble(_cursorIndexOfOffer);
            }
            final Double _tmpMarketPrice1;
            if (_cursor.isNull(_cursorIndexOfMarketPrice1)) {
              _tmpMarketPrice1 = null;
            } else {
              _tmpMarketPrice1 = _cursor.getDouble(_cursorIndexOfMarketPrice1);
            }
            final Double _tmpMarketPrice2;
            if (_cursor.isNull(_cursorIndexOfMarketPrice2)) {
              _tmpMarketPrice2 = null;
            } else {
              _tmpMarketPrice2 = _cursor.getDouble(_cursorIndexOfMarketPrice2);
            }
            final Long _tmpVolumeToday;
            if (_cursor.isNull(_cursorIndexOfVolumeToday)) {
              _tmpVolumeToday = null;
            } else {
              _tmpVolumeToday = _cursor.getLong(_cursorIndexOfVolumeToday);
            }
            final Double _tmpNominal;
            if (_cursor.isNull(_cursorIndexOfNominal)) {
              _tmpNominal = null;
            } else {
              _tmpNominal = _cursor.getDouble(_cursorIndexOfNominal);
            }
            final Double _tmpProfitLast;
            if (_cursor.isNull(_cursorIndexOfProfitLast)) {
              _tmpProfitLast = null;
            } else {
              _tmpProfitLast = _cursor.getDouble(_cursorIndexOfProfitLast);
            }
            final Double _tmpNkd;
            if (_cursor.isNull(_cursorIndexOfNkd)) {
              _tmpNkd = null;
            } else {
              _tmpNkd = _cursor.getDouble(_cursorIndexOfNkd);
            }
            final Long _tmpAllBid;
            if (_cursor.isNull(_cursorIndexOfAllBid)) {
              _tmpAllBid = null;
            } else {
              _tmpAllBid = _cursor.getLong(_cursorIndexOfAllBid);
            }
            final Long _tmpAllOffer;
            if (_cursor.isNull(_cursorIndexOfAllOffer)) {
              _tmpAllOffer = null;
            } else {
              _tmpAllOffer = _cursor.getLong(_cursorIndexOfAllOffer);
            }
            // Same 31 values in the same order as in sortNameAsc; the constructor sees no
            // difference between the two sorts.
            _item_2 = new InstrumentFull(_tmpKey,_tmpBoardCode,_tmpBoardName,_tmpCode,_tmpName,_tmpDecimals,_tmpLotSize,_tmpMinStep,_tmpTrimmedCode,_tmpSupported,_tmpSelected,_tmpPk,_tmpLast,_tmpChangePct,_tmpSec_decimals,_tmpPrev,_tmpCouponValue,_tmpCouponPeriod,_tmpNextCoupon,_tmpDividendValue,_tmpDividendDate,_tmpBid,_tmpOffer,_tmpMarketPrice1,_tmpMarketPrice2,_tmpVolumeToday,_tmpNominal,_tmpProfitLast,_tmpNkd,_tmpAllBid,_tmpAllOffer);
            _result.add(_item_2);
          }
          // The rows are already in descending name order.
          return _result;
        } finally {
          // The cursor is closed even when mapping throws; the error then reaches the subscriber
          // through the Flowable.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is handed back only after the callable is collected, as in the
        // other five methods.
        _statement.release();
      }
    });
  }

  /**
   * Uses the same filter as the name sorts but orders by the joined security.last, lowest first.
   * Instruments with no security row, or with a NULL last, have no sort value. SQLite places NULLs
   * before all numbers in ascending order, so those instruments lead the list.
   */
  @Override
  public Flowable<List<InstrumentFull>> sortPriceAsc(final String search,
      final List<String> alreadySelected, final List<String> boards) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The LEFT JOIN matters here as well: ordering by a column of the joined table does not drop
    // unmatched instruments, and they stay in the result with NULL sort keys.
    _stringBuilder.append("SELECT instruments.*, security.pk, security.last, security.changePct, security.decimals as security_decimals, security.prev, security.couponValue, security.couponPeriod, security.nextCoupon, security.dividendValue, security.dividendDate, security.bid, security.offer, security.marketPrice1, security.marketPrice2, security.volumeToday, security.nominal, security.profitLast, security.nkd, security.allBid, security.allOffer FROM instruments LEFT JOIN security ON instruments.`key` = security.pk WHERE instruments.supported = 1   AND instruments.`key` NOT IN (");
    final int _inputSize = alreadySelected.size();
    // Placeholders for the excluded keys, one per element; an empty list leaves the parentheses
    // empty.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")   AND instruments.boardCode in (");
    final int _inputSize_1 = boards.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")   AND (instruments.name LIKE '%' || ");
    _stringBuilder.append("?");
    _stringBuilder.append(" || '%'  OR instruments.code LIKE '%' || ");
    _stringBuilder.append("?");
    // Orders by the security table's last column rather than any instruments column. Rows with
    // equal last values have no guaranteed order between them.
    _stringBuilder.append(" || '%') ORDER BY security.last asc");
    final String _sql = _stringBuilder.toString();
    // Example: five excluded keys and two boards give 2 + 5 + 2 = 9 arguments. Keys take positions
    // 1 to 5, boards 6 and 7, and search 8 and 9.
    final int _argCount = 2 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // In the nine-argument example this loop fills positions 1 through 5.
    for (String _item : alreadySelected) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // With five keys this is 6, the slot right after the last key placeholder.
    _argIndex = 1 + _inputSize;
    for (String _item_1 : boards) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex ++;
    }
    // In the nine-argument example this is 8.
    _argIndex = 1 + _inputSize + _inputSize_1;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    // In the nine-argument example this is 9, equal to argCount.
    _argIndex = 2 + _inputSize + _inputSize_1;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    // A write to the security table re-runs the query, and because the sort key lives in that
    // table, a price update can reorder the emitted list as well as change its values.
    return RxRoom.createFlowable(__db, false, new String[]{"instruments","security"}, new Callable<List<InstrumentFull>>() {
      @Override
      public List<InstrumentFull> call() throws Exception {
        // The cursor returns rows already sorted by price; the mapping below does not sort again.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The same name-based lookups as the name sorts; ordering by security.last does not
          // change which columns are read.
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfBoardCode = CursorUtil.getColumnIndexOrThrow(_cursor, "boardCode");
          final int _cursorIndexOfBoardName = CursorUtil.getColumnIndexOrThrow(_cursor, "boardName");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDecimals = CursorUtil.getColumnIndexOrThrow(_cursor, "decimals");
          final int _cursorIndexOfLotSize = CursorUtil.getColumnIndexOrThrow(_cursor, "lotSize");
          final int _cursorIndexOfMinStep = CursorUtil.getColumnIndexOrThrow(_cursor, "minStep");
          final int _cursorIndexOfTrimmedCode = CursorUtil.getColumnIndexOrThrow(_cursor, "trimmedCode");
          final int _cursorIndexOfSupported = CursorUtil.getColumnIndexOrThrow(_cursor, "supported");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
          final int _cursorIndexOfLast = CursorUtil.getColumnIndexOrThrow(_cursor, "last");
          final int _cursorIndexOfChangePct = CursorUtil.getColumnIndexOrThrow(_cursor, "changePct");
          final int _cursorIndexOfDecimals_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "security_decimals");
          final int _cursorIndexOfPrev = CursorUtil.getColumnIndexOrThrow(_cursor, "prev");
          final int _cursorIndexOfCouponValue = CursorUtil.getColumnIndexOrThrow(_cursor, "couponValue");
          final int _cursorIndexOfCouponPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "couponPeriod");
          final int _cursorIndexOfNextCoupon = CursorUtil.getColumnIndexOrThrow(_cursor, "nextCoupon");
          final int _cursorIndexOfDividendValue = CursorUtil.getColumnIndexOrThrow(_cursor, "dividendValue");
          final int _cursorIndexOfDividendDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dividendDate");
          final int _cursorIndexOfBid = CursorUtil.getColumnIndexOrThrow(_cursor, "bid");
          final int _cursorIndexOfOffer = CursorUtil.getColumnIndexOrThrow(_cursor, "offer");
          final int _cursorIndexOfMarketPrice1 = CursorUtil.getColumnIndexOrThrow(_cursor, "marketPrice1");
          final int _cursorIndexOfMarketPrice2 = CursorUtil.getColumnIndexOrThrow(_cursor, "marketPrice2");
          final int _cursorIndexOfVolumeToday = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeToday");
          final int _cursorIndexOfNominal = CursorUtil.getColumnIndexOrThrow(_cursor, "nominal");
          final int _cursorIndexOfProfitLast = CursorUtil.getColumnIndexOrThrow(_cursor, "profitLast");
          final int _cursorIndexOfNkd = CursorUtil.getColumnIndexOrThrow(_cursor, "nkd");
          final int _cursorIndexOfAllBid = CursorUtil.getColumnIndexOrThrow(_cursor, "allBid");
          final int _cursorIndexOfAllOffer = CursorUtil.getColumnIndexOrThrow(_cursor, "allOffer");
          // Holds the rows in price order for this emission.
          final List<InstrumentFull> _result = new ArrayList<InstrumentFull>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InstrumentFull _item_2;
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpBoardCode;
            if (_cursor.isNull(_cursorIndexOfBoardCode)) {
              _tmpBoardCode = null;
            } else {
              _tmpBoardCode = _cursor.getString(_cursorIndexOfBoardCode);
            }
            final String _tmpBoardName;
            if (_cursor.isNull(_cursorIndexOfBoardName)) {
              _tmpBoardName = null;
            } else {
              _tmpBoardName = _cursor.getString(_cursorIndexOfBoardName);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpDecimals;
            _tmpDecimals = _cursor.getInt(_cursorIndexOfDecimals);
            final int _tmpLotSize;
            _tmpLotSize = _cursor.getInt(_cursorIndexOfLotSize);
            final double _tmpMinStep;
            _tmpMinStep = _cursor.getDouble(_cursorIndexOfMinStep);
            final String _tmpTrimmedCode;
            if (_cursor.isNull(_cursorIndexOfTrimmedCode)) {
              _tmpTrimmedCode = null;
            } else {
              _tmpTrimmedCode = _cursor.getString(_cursorIndexOfTrimmedCode);
            }
            final int _tmpSupported;
            _tmpSupported = _cursor.getInt(_cursorIndexOfSupported);
            final int _tmpSelected;
            _tmpSelected = _cursor.getInt(_cursorIndexOfSelected);
            final String _tmpPk;
            if (_cursor.isNull(_cursorIndexOfPk)) {
              _tmpPk = null;
            } else {
              _tmpPk = _cursor.getString(_cursorIndexOfPk);
            }
            // last is this method's sort key. Rows with null here are the ones SQLite placed at
            // the start of the list.
            final Double _tmpLast;
            if (_cursor.isNull(_cursorIndexOfLast)) {
              _tmpLast = null;
            } else {
              _tmpLast = _cursor.getDouble(_cursorIndexOfLast);
            }
            final Double _tmpChangePct;
            if (_cursor.isNull(_cursorIndexOfChangePct)) {
              _tmpChangePct = null;
            } else {
              _tmpChangePct = _cursor.getDouble(_cursorIndexOfChangePct);
            }
            final Integer _tmpSec_decimals;
            if (_cursor.isNull(_cursorIndexOfDecimals_1)) {
              _tmpSec_decimals = null;
            } else {
              _tmpSec_decimals = _cursor.getInt(_cursorIndexOfDecimals_1);
            }
            final Double _tmpPrev;
            if (_cursor.isNull(_cursorIndexOfPrev)) {
              _tmpPrev = null;
            } else {
              _tmpPrev = _cursor.getDouble(_cursorIndexOfPrev);
            }
            final Double _tmpCouponValue;
            if (_cursor.isNull(_cursorIndexOfCouponValue)) {
              _tmpCouponValue = null;
            } else {
              _tmpCouponValue = _cursor.getDouble(_cursorIndexOfCouponValue);
            }
            final Long _tmpCouponPeriod;
            if (_cursor.isNull(_cursorIndexOfCouponPeriod)) {
              _tmpCouponPeriod = null;
            } else {
              _tmpCouponPeriod = _cursor.getLong(_cursorIndexOfCouponPeriod);
            }
            final String _tmpNextCoupon;
            if (_cursor.isNull(_cursorIndexOfNextCoupon)) {
              _tmpNextCoupon = null;
            } else {
              _tmpNextCoupon = _cursor.getString(_cursorIndexOfNextCoupon);
            }
            final Double _tmpDividendValue;
            if (_cursor.isNull(_cursorIndexOfDividendValue)) {
              _tmpDividendValue = null;
            } else {
              _tmpDividendValue = _cursor.getDouble(_cursorIndexOfDividendValue);
            }
            final String _tmpDividendDate;
            if (_cursor.isNull(_cursorIndexOfDividendDate)) {
              _tmpDividendDate = null;
            } else {
              _tmpDividendDate = _cursor.getString(_cursorIndexOfDividendDate);
            }
            final Double _tmpBid;
            if (_cursor.isNull(_cursorIndexOfBid)) {
              _tmpBid = null;
            } else {
              _tmpBid = _cursor.getDouble(_cursorIndexOfBid);
            }
            final Double _tmpOffer;
            if (_cursor.isNull(_cursorIndexOfOffer)) {
              _tmpOffer = null;
            } else {
              _tmpOffer = _cursor.getDouble(_cursorIndexOfOffer);
            }
            final Double _tmpMarketPrice1;
            if (_cursor.isNull(_cursorIndexOfMarketPrice1)) {
              _tmpMarketPrice1 = null;
            } else {
              _tmpMarketPrice1 = _cursor.getDouble(_cursorIndexOfMarketPrice1);
            }
            final Double _tmpMarketPrice2;
            if (_cursor.isNull(_cursorIndexOfMarketPrice2)) {
              _tmpMarketPrice2 = null;
            } else {
              _tmpMarketPrice2 = _cursor.getDouble(_cursorIndexOfMarketPrice2);
            }
            final Long _tmpVolumeToday;
            if (_cursor.isNull(_cursorIndexOfVolumeToday)) {
              _tmpVolumeToday = null;
            } else {
              _tmpVolumeToday = _cursor.getLong(_cursorIndexOfVolumeToday);
            }
            final Double _tmpNominal;
            if (_cursor.isNull(_cursorIndexOfNominal)) {
              _tmpNominal = null;
            } else {
              _tmpNominal = _cursor.getDouble(_cursorIndexOfNominal);
            }
            final Double _tmpProfitLast;
            if (_cursor.isNull(_cursorIndexOfProfitLast)) {
              _tmpProfitLast = null;
            } else {
              _tmpProfitLast = _cursor.getDouble(_cursorIndexOfProfitLast);
            }
            final Double _tmpNkd;
            if (_cursor.isNull(_cursorIndexOfNkd)) {
              _tmpNkd = null;
            } else {
              _tmpNkd = _cursor.getDouble(_cursorIndexOfNkd);
            }
            final Long _tmpAllBid;
            if (_cursor.isNull(_cursorIndexOfAllBid)) {
              _tmpAllBid = null;
            } else {
              _tmpAllBid = _cursor.getLong(_cursorIndexOfAllBid);
            }
            final Long _tmpAllOffer;
            if (_cursor.isNull(_cursorIndexOfAllOffer)) {
              _tmpAllOffer = null;
            } else {
              _tmpAllOffer = _cursor.getLong(_cursorIndexOfAllOffer);
            }
            // The object keeps last as a boxed Double, so callers can tell an instrument without a
            // price from one priced at zero.
            _item_2 = new InstrumentFull(_tmpKey,_tmpBoardCode,_tmpBoardName,_tmpCode,_tmpName,_tmpDecimals,_tmpLotSize,_tmpMinStep,_tmpTrimmedCode,_tmpSupported,_tmpSelected,_tmpPk,_tmpLast,_tmpChangePct,_tmpSec_decimals,_tmpPrev,_tmpCouponValue,_tmpCouponPeriod,_tmpNextCoupon,_tmpDividendValue,_tmpDividendDate,_tmpBid,_tmpOffer,_tmpMarketPrice1,_tmpMarketPrice2,_tmpVolumeToday,_tmpNominal,_tmpProfitLast,_tmpNkd,_tmpAllBid,_tmpAllOffer);
            _result.add(_item_2);
          }
          // The returned list is in ascending price order with NULL prices first.
          return _result;
        } finally {
          // Closing the cursor frees its rows; the statement stays bound for the next
          // invalidation.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Room's statement pool only gets this statement back once the callable is collected.
        _statement.release();
      }
    });
  }

  /**
   * Orders by security.last from highest to lowest. In descending order SQLite places NULLs after
   * every number, so instruments without a price, including those with no security row, come last.
   * This is the reverse of their position in sortPriceAsc.
   */
  @Override
  public Flowable<List<InstrumentFull>> sortPriceDesc(final String search,
      final List<String> alreadySelected, final List<String> boards) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Same select list and join as the other five methods. The result columns must keep the names
    // the lookups below expect.
    _stringBuilder.append("SELECT instruments.*, security.pk, security.last, security.changePct, security.decimals as security_decimals, security.prev, security.couponValue, security.couponPeriod, security.nextCoupon, security.dividendValue, security.dividendDate, security.bid, security.offer, security.marketPrice1, security.marketPrice2, security.volumeToday, security.nominal, security.profitLast, security.nkd, security.allBid, security.allOffer FROM instruments LEFT JOIN security ON instruments.`key` = security.pk WHERE instruments.supported = 1   AND instruments.`key` NOT IN (");
    final int _inputSize = alreadySelected.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")   AND instruments.boardCode in (");
    final int _inputSize_1 = boards.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")   AND (instruments.name LIKE '%' || ");
    _stringBuilder.append("?");
    _stringBuilder.append(" || '%' OR instruments.code LIKE '%' || ");
    _stringBuilder.append("?");
    // Only the direction differs from sortPriceAsc; both the filter and the binding order are
    // unchanged.
    _stringBuilder.append(" || '%') ORDER BY security.last desc");
    final String _sql = _stringBuilder.toString();
    // Example: one excluded key and no boards give 2 + 1 + 0 = 3 arguments. The statement is
    // valid, but boardCode in () is false for every row, so the emitted list is always empty.
    final int _argCount = 2 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // In the example the single key goes to position 1.
    for (String _item : alreadySelected) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // In the example this is 2. The empty boards loop that follows binds nothing.
    _argIndex = 1 + _inputSize;
    // An empty boards list skips this loop entirely. The search positions below are still computed
    // from the sizes, so they stay correct.
    for (String _item_1 : boards) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex ++;
    }
    // In the example the name pattern goes to position 2.
    _argIndex = 1 + _inputSize + _inputSize_1;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    // In the example the code pattern goes to position 3.
    _argIndex = 2 + _inputSize + _inputSize_1;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    // Re-emits after changes to either table; since the sort key lives in security, a price change
    // can move an instrument up or down the list.
    return RxRoom.createFlowable(__db, false, new String[]{"instruments","security"}, new Callable<List<InstrumentFull>>() {
      @Override
      public List<InstrumentFull> call() throws Exception {
        // Runs the statement with the arguments bound when the method was called.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfBoardCode = CursorUtil.getColumnIndexOrThrow(_cursor, "boardCode");
          final int _cursorIndexOfBoardName = CursorUtil.getColumnIndexOrThrow(_cursor, "boardName");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDecimals = CursorUtil.getColumnIndexOrThrow(_cursor, "decimals");
          final int _cursorIndexOfLotSize = CursorUtil.getColumnIndexOrThrow(_cursor, "lotSize");
          final int _cursorIndexOfMinStep = CursorUtil.getColumnIndexOrThrow(_cursor, "minStep");
          final int _cursorIndexOfTrimmedCode = CursorUtil.getColumnIndexOrThrow(_cursor, "trimmedCode");
          final int _cursorIndexOfSupported = CursorUtil.getColumnIndexOrThrow(_cursor, "supported");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          // pk comes from the joined row and is null for instruments without a match; those rows
          // are the ones that sort last here.
          final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
          final int _cursorIndexOfLast = CursorUtil.getColumnIndexOrThrow(_cursor, "last");
          final int _cursorIndexOfChangePct = CursorUtil.getColumnIndexOrThrow(_cursor, "changePct");
          final int _cursorIndexOfDecimals_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "security_decimals");
          final int _cursorIndexOfPrev = CursorUtil.getColumnIndexOrThrow(_cursor, "prev");
          final int _cursorIndexOfCouponValue = CursorUtil.getColumnIndexOrThrow(_cursor, "couponValue");
          final int _cursorIndexOfCouponPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "couponPeriod");
          final int _cursorIndexOfNextCoupon = CursorUtil.getColumnIndexOrThrow(_cursor, "nextCoupon");
          final int _cursorIndexOfDividendValue = CursorUtil.getColumnIndexOrThrow(_cursor, "dividendValue");
          final int _cursorIndexOfDividendDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dividendDate");
          final int _cursorIndexOfBid = CursorUtil.getColumnIndexOrThrow(_cursor, "bid");
          final int _cursorIndexOfOffer = CursorUtil.getColumnIndexOrThrow(_cursor, "offer");
          final int _cursorIndexOfMarketPrice1 = CursorUtil.getColumnIndexOrThrow(_cursor, "marketPrice1");
          final int _cursorIndexOfMarketPrice2 = CursorUtil.getColumnIndexOrThrow(_cursor, "marketPrice2");
          final int _cursorIndexOfVolumeToday = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeToday");
          final int _cursorIndexOfNominal = CursorUtil.getColumnIndexOrThrow(_cursor, "nominal");
          final int _cursorIndexOfProfitLast = CursorUtil.getColumnIndexOrThrow(_cursor, "profitLast");
          final int _cursorIndexOfNkd = CursorUtil.getColumnIndexOrThrow(_cursor, "nkd");
          final int _cursorIndexOfAllBid = CursorUtil.getColumnIndexOrThrow(_cursor, "allBid");
          final int _cursorIndexOfAllOffer = CursorUtil.getColumnIndexOrThrow(_cursor, "allOffer");
          // Sized to the number of rows the filter kept.
          final List<InstrumentFull> _result = new ArrayList<InstrumentFull>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InstrumentFull _item_2;
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpBoardCode;
            if (_cursor.isNull(_cursorIndexOfBoardCode)) {
              _tmpBoardCode = null;
            } else {
              _tmpBoardCode = _cursor.getString(_cursorIndexOfBoardCode);
            }
            final String _tmpBoardName;
            if (_cursor.isNull(_cursorIndexOfBoardName)) {
              _tmpBoardName = null;
            } else {
              _tmpBoardName = _cursor.getString(_cursorIndexOfBoardName);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpDecimals;
            _tmpDecimals = _cursor.getInt(_cursorIndexOfDecimals);
            final int _tmpLotSize;
            _tmpLotSize = _cursor.getInt(_cursorIndexOfLotSize);
            final double _tmpMinStep;
            _tmpMinStep = _cursor.getDouble(_cursorIndexOfMinStep);
            final String _tmpTrimmedCode;
            if (_cursor.isNull(_cursorIndexOfTrimmedCode)) {
              _tmpTrimmedCode = null;
            } else {
              _tmpTrimmedCode = _cursor.getString(_cursorIndexOfTrimmedCode);
            }
            final int _tmpSupported;
            _tmpSupported = _cursor.getInt(_cursorIndexOfSupported);
            final int _tmpSelected;
            _tmpSelected = _cursor.getInt(_cursorIndexOfSelected);
            final String _tmpPk;
            if (_cursor.isNull(_cursorIndexOfPk)) {
              _tmpPk = null;
            } else {
              _tmpPk = _cursor.getString(_cursorIndexOfPk);
            }
            // A null last marks one of the rows placed at the end of this list.
            final Double _tmpLast;
            if (_cursor.isNull(_cursorIndexOfLast)) {
              _tmpLast = null;
            } else {
              _tmpLast = _cursor.getDouble(_cursorIndexOfLast);
            }
            final Double _tmpChangePct;
            if (_cursor.isNull(_cursorIndexOfChangePct)) {
              _tmpChangePct = null;
            } else {
              _tmpChangePct = _cursor.getDouble(_cursorIndexOfChangePct);
            }
            final Integer _tmpSec_decimals;
            if (_cursor.isNull(_cursorIndexOfDecimals_1)) {
              _tmpSec_decimals = null;
            } else {
              _tmpSec_decimals = _cursor.getInt(_cursorIndexOfDecimals_1);
            }
            final Double _tmpPrev;
            if (_cursor.isNull(_cursorIndexOfPrev)) {
              _tmpPrev = null;
            } else {
              _tmpPrev = _cursor.getDouble(_cursorIndexOfPrev);
            }
            final Double _tmpCouponValue;
            if (_cursor.isNull(_cursorIndexOfCouponValue)) {
              _tmpCouponValue = null;
            } else {
              _tmpCouponValue = _cursor.getDouble(_cursorIndexOfCouponValue);
            }
            final Long _tmpCouponPeriod;
            if (_cursor.isNull(_cursorIndexOfCouponPeriod)) {
              _tmpCouponPeriod = null;
            } else {
              _tmpCouponPeriod = _cursor.getLong(_cursorIndexOfCouponPeriod);
            }
            final String _tmpNextCoupon;
            if (_cursor.isNull(_cursorIndexOfNextCoupon)) {
              _tmpNextCoupon = null;
            } else {
              _tmpNextCoupon = _cursor.getString(_cursorIndexOfNextCoupon);
            }
            final Double _tmpDividendValue;
            if (_cursor.isNull(_cursorIndexOfDividendValue)) {
              _tmpDividendValue = null;
            } else {
              _tmpDividendValue = _cursor.getDouble(_cursorIndexOfDividendValue);
            }
            final String _tmpDividendDate;
            if (_cursor.isNull(_cursorIndexOfDividendDate)) {
              _tmpDividendDate = null;
            } else {
              _tmpDividendDate = _cursor.getString(_cursorIndexOfDividendDate);
            }
            final Double _tmpBid;
            if (_cursor.isNull(_cursorIndexOfBid)) {
              _tmpBid = null;
            } else {
              _tmpBid = _cursor.getDouble(_cursorIndexOfBid);
            }
            final Double _tmpOffer;
            if (_cursor.isNull(_cursorIndexOfOffer)) {
              _tmpOffer = null;
            } else {
              _tmpOffer = _cursor.getDouble(_cursorIndexOfOffer);
            }
            final Double _tmpMarketPrice1;
            if (_cursor.isNull(_cursorIndexOfMarketPrice1)) {
              _tmpMarketPrice1 = null;
            } else {
              _tmpMarketPrice1 = _cursor.getDouble(_cursorIndexOfMarketPrice1);
            }
            final Double _tmpMarketPrice2;
            if (_cursor.isNull(_cursorIndexOfMarketPrice2)) {
              _tmpMarketPrice2 = null;
            } else {
              _tmpMarketPrice2 = _cursor.getDouble(_cursorIndexOfMarketPrice2);
            }
            final Long _tmpVolumeToday;
            if (_cursor.isNull(_cursorIndexOfVolumeToday)) {
              _tmpVolumeToday = null;
            } else {
              _tmpVolumeToday = _cursor.getLong(_cursorIndexOfVolumeToday);
            }
            final Double _tmpNominal;
            if (_cursor.isNull(_cursorIndexOfNominal)) {
              _tmpNominal = null;
            } else {
              _tmpNominal = _cursor.getDouble(_cursorIndexOfNominal);
            }
            final Double _tmpProfitLast;
            if (_cursor.isNull(_cursorIndexOfProfitLast)) {
              _tmpProfitLast = null;
            } else {
              _tmpProfitLast = _cursor.getDouble(_cursorIndexOfProfitLast);
            }
            final Double _tmpNkd;
            if (_cursor.isNull(_cursorIndexOfNkd)) {
              _tmpNkd = null;
            } else {
              _tmpNkd = _cursor.getDouble(_cursorIndexOfNkd);
            }
            final Long _tmpAllBid;
            if (_cursor.isNull(_cursorIndexOfAllBid)) {
              _tmpAllBid = null;
            } else {
              _tmpAllBid = _cursor.getLong(_cursorIndexOfAllBid);
            }
            final Long _tmpAllOffer;
            if (_cursor.isNull(_cursorIndexOfAllOffer)) {
              _tmpAllOffer = null;
            } else {
              _tmpAllOffer = _cursor.getLong(_cursorIndexOfAllOffer);
            }
            // Builds the object with the same 31 arguments in the same order as the other methods.
            _item_2 = new InstrumentFull(_tmpKey,_tmpBoardCode,_tmpBoardName,_tmpCode,_tmpName,_tmpDecimals,_tmpLotSize,_tmpMinStep,_tmpTrimmedCode,_tmpSupported,_tmpSelected,_tmpPk,_tmpLast,_tmpChangePct,_tmpSec_decimals,_tmpPrev,_tmpCouponValue,_tmpCouponPeriod,_tmpNextCoupon,_tmpDividendValue,_tmpDividendDate,_tmpBid,_tmpOffer,_tmpMarketPrice1,_tmpMarketPrice2,_tmpVolumeToday,_tmpNominal,_tmpProfitLast,_tmpNkd,_tmpAllBid,_tmpAllOffer);
            _result.add(_item_2);
          }
          // The returned list is in descending price order with NULL prices at the end.
          return _result;
        } finally {
          // Closing in finally keeps the cursor from staying open when a row fails to map.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled statement when the callable is collected.
        _statement.release();
      }
    });
  }

  /**
   * Orders by security.changePct from smallest to largest, so the most negative change comes
   * first. A NULL changePct, which includes every instrument without a security row, sorts before
   * all numbers in this ascending order.
   */
  @Override
  public Flowable<List<InstrumentFull>> sortPercentAsc(final String search,
      final List<String> alreadySelected, final List<String> boards) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The select list brings changePct in from the joined row, and the ORDER BY below refers to it
    // by its table-qualified name.
    _stringBuilder.append("SELECT instruments.*, security.pk, security.last, security.changePct, security.decimals as security_decimals, security.prev, security.couponValue, security.couponPeriod, security.nextCoupon, security.dividendValue, security.dividendDate, security.bid, security.offer, security.marketPrice1, security.marketPrice2, security.volumeToday, security.nominal, security.profitLast, security.nkd, security.allBid, security.allOffer FROM instruments LEFT JOIN security ON instruments.`key` = security.pk WHERE instruments.supported = 1   AND instruments.`key` NOT IN (");
    final int _inputSize = alreadySelected.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")   AND instruments.boardCode in (");
    final int _inputSize_1 = boards.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")   AND (instruments.name LIKE '%' || ");
    _stringBuilder.append("?");
    _stringBuilder.append(" || '%'  OR instruments.code LIKE '%' || ");
    _stringBuilder.append("?");
    // Sorts on the security table's changePct column. Rows with equal changePct values have no
    // guaranteed order between them.
    _stringBuilder.append(" || '%') ORDER BY security.changePct asc");
    final String _sql = _stringBuilder.toString();
    // Example: three excluded keys and one board give 2 + 3 + 1 = 6 arguments. Keys take positions
    // 1 to 3, the board 4, and search 5 and 6.
    final int _argCount = 2 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // In the six-argument example this loop fills positions 1, 2 and 3.
    for (String _item : alreadySelected) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // In the six-argument example this is 4.
    _argIndex = 1 + _inputSize;
    for (String _item_1 : boards) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex ++;
    }
    // In the six-argument example this is 5.
    _argIndex = 1 + _inputSize + _inputSize_1;
    // If search is null, both patterns become NULL and the emitted list is empty no matter what
    // the lists hold.
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    // In the six-argument example this is 6, the last slot.
    _argIndex = 2 + _inputSize + _inputSize_1;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    // A change to changePct in the security table re-runs the query, so both the values and the
    // order of the list follow it.
    return RxRoom.createFlowable(__db, false, new String[]{"instruments","security"}, new Callable<List<InstrumentFull>>() {
      @Override
      public List<InstrumentFull> call() throws Exception {
        // The rows are returned already sorted by changePct.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfBoardCode = CursorUtil.getColumnIndexOrThrow(_cursor, "boardCode");
          final int _cursorIndexOfBoardName = CursorUtil.getColumnIndexOrThrow(_cursor, "boardName");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDecimals = CursorUtil.getColumnIndexOrThrow(_cursor, "decimals");
          final int _cursorIndexOfLotSize = CursorUtil.getColumnIndexOrThrow(_cursor, "lotSize");
          final int _cursorIndexOfMinStep = CursorUtil.getColumnIndexOrThrow(_cursor, "minStep");
          final int _cursorIndexOfTrimmedCode = CursorUtil.getColumnIndexOrThrow(_cursor, "trimmedCode");
          final int _cursorIndexOfSupported = CursorUtil.getColumnIndexOrThrow(_cursor, "supported");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
          final int _cursorIndexOfLast = CursorUtil.getColumnIndexOrThrow(_cursor, "last");
          // changePct is both the sort key and a field of the emitted object.
          final int _cursorIndexOfChangePct = CursorUtil.getColumnIndexOrThrow(_cursor, "changePct");
          final int _cursorIndexOfDecimals_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "security_decimals");
          final int _cursorIndexOfPrev = CursorUtil.getColumnIndexOrThrow(_cursor, "prev");
          final int _cursorIndexOfCouponValue = CursorUtil.getColumnIndexOrThrow(_cursor, "couponValue");
          final int _cursorIndexOfCouponPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "couponPeriod");
          final int _cursorIndexOfNextCoupon = CursorUtil.getColumnIndexOrThrow(_cursor, "nextCoupon");
          final int _cursorIndexOfDividendValue = CursorUtil.getColumnIndexOrThrow(_cursor, "dividendValue");
          final int _cursorIndexOfDividendDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dividendDate");
          final int _cursorIndexOfBid = CursorUtil.getColumnIndexOrThrow(_cursor, "bid");
          final int _cursorIndexOfOffer = CursorUtil.getColumnIndexOrThrow(_cursor, "offer");
          final int _cursorIndexOfMarketPrice1 = CursorUtil.getColumnIndexOrThrow(_cursor, "marketPrice1");
          final int _cursorIndexOfMarketPrice2 = CursorUtil.getColumnIndexOrThrow(_cursor, "marketPrice2");
          final int _cursorIndexOfVolumeToday = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeToday");
          final int _cursorIndexOfNominal = CursorUtil.getColumnIndexOrThrow(_cursor, "nominal");
          final int _cursorIndexOfProfitLast = CursorUtil.getColumnIndexOrThrow(_cursor, "profitLast");
          final int _cursorIndexOfNkd = CursorUtil.getColumnIndexOrThrow(_cursor, "nkd");
          final int _cursorIndexOfAllBid = CursorUtil.getColumnIndexOrThrow(_cursor, "allBid");
          final int _cursorIndexOfAllOffer = CursorUtil.getColumnIndexOrThrow(_cursor, "allOffer");
          // Holds the rows for one emission, in ascending change order.
          final List<InstrumentFull> _result = new ArrayList<InstrumentFull>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InstrumentFull _item_2;
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpBoardCode;
            if (_cursor.isNull(_cursorIndexOfBoardCode)) {
              _tmpBoardCode = null;
            } else {
              _tmpBoardCode = _cursor.getString(_cursorIndexOfBoardCode);
            }
            final String _tmpBoardName;
            if (_cursor.isNull(_cursorIndexOfBoardName)) {
              _tmpBoardName = null;
            } else {
              _tmpBoardName = _cursor.getString(_cursorIndexOfBoardName);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpDecimals;
            _tmpDecimals = _cursor.getInt(_cursorIndexOfDecimals);
            final int _tmpLotSize;
            _tmpLotSize = _cursor.getInt(_cursorIndexOfLotSize);
            final double _tmpMinStep;
            _tmpMinStep = _cursor.getDouble(_cursorIndexOfMinStep);
            final String _tmpTrimmedCode;
            if (_cursor.isNull(_cursorIndexOfTrimmedCode)) {
              _tmpTrimmedCode = null;
            } else {
              _tmpTrimmedCode = _cursor.getString(_cursorIndexOfTrimmedCode);
            }
            final int _tmpSupported;
            _tmpSupported = _cursor.getInt(_cursorIndexOfSupported);
            final int _tmpSelected;
            _tmpSelected = _cursor.getInt(_cursorIndexOfSelected);
            final String _tmpPk;
            if (_cursor.isNull(_cursorIndexOfPk)) {
              _tmpPk = null;
            } else {
              _tmpPk = _cursor.getString(_cursorIndexOfPk);
            }
            final Double _tmpLast;
            if (_cursor.isNull(_cursorIndexOfLast)) {
              _tmpLast = null;
            } else {
              _tmpLast = _cursor.getDouble(_cursorIndexOfLast);
            }
            // A null here marks a row SQLite put ahead of every numeric changePct.
            final Double _tmpChangePct;
            if (_cursor.isNull(_cursorIndexOfChangePct)) {
              _tmpChangePct = null;
            } else {
              _tmpChangePct = _cursor.getDouble(_cursorIndexOfChangePct);
            }
            final Integer _tmpSec_decimals;
            if (_cursor.isNull(_cursorIndexOfDecimals_1)) {
              _tmpSec_decimals = null;
            } else {
              _tmpSec_decimals = _cursor.getInt(_cursorIndexOfDecimals_1);
            }
            final Double _tmpPrev;
            if (_cursor.isNull(_cursorIndexOfPrev)) {
              _tmpPrev = null;
            } else {
              _tmpPrev = _cursor.getDouble(_cursorIndexOfPrev);
            }
            final Double _tmpCouponValue;
            if (_cursor.isNull(_cursorIndexOfCouponValue)) {
              _tmpCouponValue = null;
            } else {
              _tmpCouponValue = _cursor.getDouble(_cursorIndexOfCouponValue);
            }
            final Long _tmpCouponPeriod;
            if (_cursor.isNull(_cursorIndexOfCouponPeriod)) {
              _tmpCouponPeriod = null;
            } else {
              _tmpCouponPeriod = _cursor.getLong(_cursorIndexOfCouponPeriod);
            }
            final String _tmpNextCoupon;
            if (_cursor.isNull(_cursorIndexOfNextCoupon)) {
              _tmpNextCoupon = null;
            } else {
              _tmpNextCoupon = _cursor.getString(_cursorIndexOfNextCoupon);
            }
            final Double _tmpDividendValue;
            if (_cursor.isNull(_cursorIndexOfDividendValue)) {
              _tmpDividendValue = null;
            } else {
              _tmpDividendValue = _cursor.getDouble(_cursorIndexOfDividendValue);
            }
            final String _tmpDividendDate;
            if (_cursor.isNull(_cursorIndexOfDividendDate)) {
              _tmpDividendDate = null;
            } else {
              _tmpDividendDate = _cursor.getString(_cursorIndexOfDividendDate);
            }
            final Double _tmpBid;
            if (_cursor.isNull(_cursorIndexOfBid)) {
              _tmpBid = null;
            } else {
              _tmpBid = _cursor.getDouble(_cursorIndexOfBid);
            }
            final Double _tmpOffer;
            if (_cursor.isNull(_cursorIndexOfOffer)) {
              _tmpOffer = null;
            } else {
              _tmpOffer = _cursor.getDouble(_cursorIndexOfOffer);
            }
            final Double _tmpMarketPrice1;
            if (_cursor.isNull(_cursorIndexOfMarketPrice1)) {
              _tmpMarketPrice1 = null;
            } else {
              _tmpMarketPrice1 = _cursor.getDouble(_cursorIndexOfMarketPrice1);
            }
            final Double _tmpMarketPrice2;
            if (_cursor.isNull(_cursorIndexOfMarketPrice2)) {
              _tmpMarketPrice2 = null;
            } else {
              _tmpMarketPrice2 = _cursor.getDouble(_cursorIndexOfMarketPrice2);
            }
            final Long _tmpVolumeToday;
            if (_cursor.isNull(_cursorIndexOfVolumeToday)) {
              _tmpVolumeToday = null;
            } else {
              _tmpVolumeToday = _cursor.getLong(_cursorIndexOfVolumeToday);
            }
            final Double _tmpNominal;
            if (_cursor.isNull(_cursorIndexOfNominal)) {
              _tmpNominal = null;
            } else {
              _tmpNominal = _cursor.getDouble(_cursorIndexOfNominal);
            }
            final Double _tmpProfitLast;
            if (_cursor.isNull(_cursorIndexOfProfitLast)) {
              _tmpProfitLast = null;
            } else {
              _tmpProfitLast = _cursor.getDouble(_cursorIndexOfProfitLast);
            }
            final Double _tmpNkd;
            if (_cursor.isNull(_cursorIndexOfNkd)) {
              _tmpNkd = null;
            } else {
              _tmpNkd = _cursor.getDouble(_cursorIndexOfNkd);
            }
            final Long _tmpAllBid;
            if (_cursor.isNull(_cursorIndexOfAllBid)) {
              _tmpAllBid = null;
            } else {
              _tmpAllBid = _cursor.getLong(_cursorIndexOfAllBid);
            }
            final Long _tmpAllOffer;
            if (_cursor.isNull(_cursorIndexOfAllOffer)) {
              _tmpAllOffer = null;
            } else {
              _tmpAllOffer = _cursor.getLong(_cursorIndexOfAllOffer);
            }
            // The mapping does not depend on the sort; the same 31 values in the same order.
            _item_2 = new InstrumentFull(_tmpKey,_tmpBoardCode,_tmpBoardName,_tmpCode,_tmpName,_tmpDecimals,_tmpLotSize,_tmpMinStep,_tmpTrimmedCode,_tmpSupported,_tmpSelected,_tmpPk,_tmpLast,_tmpChangePct,_tmpSec_decimals,_tmpPrev,_tmpCouponValue,_tmpCouponPeriod,_tmpNextCoupon,_tmpDividendValue,_tmpDividendDate,_tmpBid,_tmpOffer,_tmpMarketPrice1,_tmpMarketPrice2,_tmpVolumeToday,_tmpNominal,_tmpProfitLast,_tmpNkd,_tmpAllBid,_tmpAllOffer);
            _result.add(_item_2);
          }
          // The list holds the rows in ascending changePct with NULLs first.
          return _result;
        } finally {
          // The cursor is released after each run; the statement is kept.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is returned only when this callable is collected.
        _statement.release();
      }
    });
  }

  /**
   * Orders by security.changePct from largest to smallest, so the biggest gain comes first. NULL
   * values, including every instrument without a security row, sort after all numbers in this
   * descending order. It uses the same filter and binding as the other five methods.
   */
  @Override
  public Flowable<List<InstrumentFull>> sortPercentDesc(final String search,
      final List<String> alreadySelected, final List<String> boards) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The same LEFT JOIN keeps instruments without a security row in the result, with NULL sort
    // keys.
    _stringBuilder.append("SELECT instruments.*, security.pk, security.last, security.changePct, security.decimals as security_decimals, security.prev, security.couponValue, security.couponPeriod, security.nextCoupon, security.dividendValue, security.dividendDate, security.bid, security.offer, security.marketPrice1, security.marketPrice2, security.volumeToday, security.nominal, security.profitLast, security.nkd, security.allBid, security.allOffer FROM instruments LEFT JOIN security ON instruments.`key` = security.pk WHERE instruments.supported = 1   AND instruments.`key` NOT IN (");
    final int _inputSize = alreadySelected.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")   AND instruments.boardCode in (");
    final int _inputSize_1 = boards.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")   AND (instruments.name LIKE '%' || ");
    _stringBuilder.append("?");
    _stringBuilder.append(" || '%' OR instruments.code LIKE '%' || ");
    _stringBuilder.append("?");
    // The descending counterpart of sortPercentAsc; only the direction word differs.
    _stringBuilder.append(" || '%') ORDER BY security.changePct desc");
    final String _sql = _stringBuilder.toString();
    // Example: no excluded keys and no boards give 2 arguments, both copies of search, at
    // positions 1 and 2. The board filter still rejects every row.
    final int _argCount = 2 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Skipped when alreadySelected is empty.
    for (String _item : alreadySelected) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // With both lists empty this is 1, and the boards loop that follows binds nothing.
    _argIndex = 1 + _inputSize;
    for (String _item_1 : boards) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex ++;
    }
    // With both lists empty the name pattern takes position 1.
    _argIndex = 1 + _inputSize + _inputSize_1;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    // With both lists empty the code pattern takes position 2, equal to argCount.
    _argIndex = 2 + _inputSize + _inputSize_1;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    // Observing both tables means a change to either one produces a fresh, re-sorted list.
    return RxRoom.createFlowable(__db, false, new String[]{"instruments","security"}, new Callable<List<InstrumentFull>>() {
      @Override
      public List<InstrumentFull> call() throws Exception {
        // The query runs on whichever thread RxRoom schedules it on, not on the calling thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfBoardCode = CursorUtil.getColumnIndexOrThrow(_cursor, "boardCode");
          final int _cursorIndexOfBoardName = CursorUtil.getColumnIndexOrThrow(_cursor, "boardName");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDecimals = CursorUtil.getColumnIndexOrThrow(_cursor, "decimals");
          final int _cursorIndexOfLotSize = CursorUtil.getColumnIndexOrThrow(_cursor, "lotSize");
          final int _cursorIndexOfMinStep = CursorUtil.getColumnIndexOrThrow(_cursor, "minStep");
          final int _cursorIndexOfTrimmedCode = CursorUtil.getColumnIndexOrThrow(_cursor, "trimmedCode");
          final int _cursorIndexOfSupported = CursorUtil.getColumnIndexOrThrow(_cursor, "supported");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          // The pk lookup is the join's key; a null pk marks an instrument without any security
          // data.
          final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
          final int _cursorIndexOfLast = CursorUtil.getColumnIndexOrThrow(_cursor, "last");
          final int _cursorIndexOfChangePct = CursorUtil.getColumnIndexOrThrow(_cursor, "changePct");
          final int _cursorIndexOfDecimals_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "security_decimals");
          final int _cursorIndexOfPrev = CursorUtil.getColumnIndexOrThrow(_cursor, "prev");
          final int _cursorIndexOfCouponValue = CursorUtil.getColumnIndexOrThrow(_cursor, "couponValue");
          final int _cursorIndexOfCouponPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "couponPeriod");
          final int _cursorIndexOfNextCoupon = CursorUtil.getColumnIndexOrThrow(_cursor, "nextCoupon");
          final int _cursorIndexOfDividendValue = CursorUtil.getColumnIndexOrThrow(_cursor, "dividendValue");
          final int _cursorIndexOfDividendDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dividendDate");
          final int _cursorIndexOfBid = CursorUtil.getColumnIndexOrThrow(_cursor, "bid");
          final int _cursorIndexOfOffer = CursorUtil.getColumnIndexOrThrow(_cursor, "offer");
          final int _cursorIndexOfMarketPrice1 = CursorUtil.getColumnIndexOrThrow(_cursor, "marketPrice1");
          final int _cursorIndexOfMarketPrice2 = CursorUtil.getColumnIndexOrThrow(_cursor, "marketPrice2");
          final int _cursorIndexOfVolumeToday = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeToday");
          final int _cursorIndexOfNominal = CursorUtil.getColumnIndexOrThrow(_cursor, "nominal");
          final int _cursorIndexOfProfitLast = CursorUtil.getColumnIndexOrThrow(_cursor, "profitLast");
          final int _cursorIndexOfNkd = CursorUtil.getColumnIndexOrThrow(_cursor, "nkd");
          final int _cursorIndexOfAllBid = CursorUtil.getColumnIndexOrThrow(_cursor, "allBid");
          final int _cursorIndexOfAllOffer = CursorUtil.getColumnIndexOrThrow(_cursor, "allOffer");
          // Sized to the cursor's row count before the loop fills it.
          final List<InstrumentFull> _result = new ArrayList<InstrumentFull>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InstrumentFull _item_2;
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpBoardCode;
            if (_cursor.isNull(_cursorIndexOfBoardCode)) {
              _tmpBoardCode = null;
            } else {
              _tmpBoardCode = _cursor.getString(_cursorIndexOfBoardCode);
            }
            final String _tmpBoardName;
            if (_cursor.isNull(_cursorIndexOfBoardName)) {
              _tmpBoardName = null;
            } else {
              _tmpBoardName = _cursor.getString(_cursorIndexOfBoardName);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpDecimals;
            _tmpDecimals = _cursor.getInt(_cursorIndexOfDecimals);
            final int _tmpLotSize;
            _tmpLotSize = _cursor.getInt(_cursorIndexOfLotSize);
            final double _tmpMinStep;
            _tmpMinStep = _cursor.getDouble(_cursorIndexOfMinStep);
            final String _tmpTrimmedCode;
            if (_cursor.isNull(_cursorIndexOfTrimmedCode)) {
              _tmpTrimmedCode = null;
            } else {
              _tmpTrimmedCode = _cursor.getString(_cursorIndexOfTrimmedCode);
            }
            final int _tmpSupported;
            _tmpSupported = _cursor.getInt(_cursorIndexOfSupported);
            final int _tmpSelected;
            _tmpSelected = _cursor.getInt(_cursorIndexOfSelected);
            final String _tmpPk;
            if (_cursor.isNull(_cursorIndexOfPk)) {
              _tmpPk = null;
            } else {
              _tmpPk = _cursor.getString(_cursorIndexOfPk);
            }
            final Double _tmpLast;
            if (_cursor.isNull(_cursorIndexOfLast)) {
              _tmpLast = null;
            } else {
              _tmpLast = _cursor.getDouble(_cursorIndexOfLast);
            }
            // A null here marks a row placed at the end of this list.
            final Double _tmpChangePct;
            if (_cursor.isNull(_cursorIndexOfChangePct)) {
              _tmpChangePct = null;
            } else {
              _tmpChangePct = _cursor.getDouble(_cursorIndexOfChangePct);
            }
            final Integer _tmpSec_decimals;
            if (_cursor.isNull(_cursorIndexOfDecimals_1)) {
              _tmpSec_decimals = null;
            } else {
              _tmpSec_decimals = _cursor.getInt(_cursorIndexOfDecimals_1);
            }
            final Double _tmpPrev;
            if (_cursor.isNull(_cursorIndexOfPrev)) {
              _tmpPrev = null;
            } else {
              _tmpPrev = _cursor.getDouble(_cursorIndexOfPrev);
            }
            final Double _tmpCouponValue;
            if (_cursor.isNull(_cursorIndexOfCouponValue)) {
              _tmpCouponValue = null;
            } else {
              _tmpCouponValue = _cursor.getDouble(_cursorIndexOfCouponValue);
            }
            final Long _tmpCouponPeriod;
            if (_cursor.isNull(_cursorIndexOfCouponPeriod)) {
              _tmpCouponPeriod = null;
            } else {
              _tmpCouponPeriod = _cursor.getLong(_cursorIndexOfCouponPeriod);
            }
            final String _tmpNextCoupon;
            if (_cursor.isNull(_cursorIndexOfNextCoupon)) {
              _tmpNextCoupon = null;
            } else {
              _tmpNextCoupon = _cursor.getString(_cursorIndexOfNextCoupon);
            }
            final Double _tmpDividendValue;
            if (_cursor.isNull(_cursorIndexOfDividendValue)) {
              _tmpDividendValue = null;
            } else {
              _tmpDividendValue = _cursor.getDouble(_cursorIndexOfDividendValue);
            }
            final String _tmpDividendDate;
            if (_cursor.isNull(_cursorIndexOfDividendDate)) {
              _tmpDividendDate = null;
            } else {
              _tmpDividendDate = _cursor.getString(_cursorIndexOfDividendDate);
            }
            final Double _tmpBid;
            if (_cursor.isNull(_cursorIndexOfBid)) {
              _tmpBid = null;
            } else {
              _tmpBid = _cursor.getDouble(_cursorIndexOfBid);
            }
            final Double _tmpOffer;
            if (_cursor.isNull(_cursorIndexOfOffer)) {
              _tmpOffer = null;
            } else {
              _tmpOffer = _cursor.getDouble(_cursorIndexOfOffer);
            }
            final Double _tmpMarketPrice1;
            if (_cursor.isNull(_cursorIndexOfMarketPrice1)) {
              _tmpMarketPrice1 = null;
            } else {
              _tmpMarketPrice1 = _cursor.getDouble(_cursorIndexOfMarketPrice1);
            }
            final Double _tmpMarketPrice2;
            if (_cursor.isNull(_cursorIndexOfMarketPrice2)) {
              _tmpMarketPrice2 = null;
            } else {
              _tmpMarketPrice2 = _cursor.getDouble(_cursorIndexOfMarketPrice2);
            }
            final Long _tmpVolumeToday;
            if (_cursor.isNull(_cursorIndexOfVolumeToday)) {
              _tmpVolumeToday = null;
            } else {
              _tmpVolumeToday = _cursor.getLong(_cursorIndexOfVolumeToday);
            }
            final Double _tmpNominal;
            if (_cursor.isNull(_cursorIndexOfNominal)) {
              _tmpNominal = null;
            } else {
              _tmpNominal = _cursor.getDouble(_cursorIndexOfNominal);
            }
            final Double _tmpProfitLast;
            if (_cursor.isNull(_cursorIndexOfProfitLast)) {
              _tmpProfitLast = null;
            } else {
              _tmpProfitLast = _cursor.getDouble(_cursorIndexOfProfitLast);
            }
            final Double _tmpNkd;
            if (_cursor.isNull(_cursorIndexOfNkd)) {
              _tmpNkd = null;
            } else {
              _tmpNkd = _cursor.getDouble(_cursorIndexOfNkd);
            }
            final Long _tmpAllBid;
            if (_cursor.isNull(_cursorIndexOfAllBid)) {
              _tmpAllBid = null;
            } else {
              _tmpAllBid = _cursor.getLong(_cursorIndexOfAllBid);
            }
            final Long _tmpAllOffer;
            if (_cursor.isNull(_cursorIndexOfAllOffer)) {
              _tmpAllOffer = null;
            } else {
              _tmpAllOffer = _cursor.getLong(_cursorIndexOfAllOffer);
            }
            // The constructor call matches those of the other methods argument for argument.
            _item_2 = new InstrumentFull(_tmpKey,_tmpBoardCode,_tmpBoardName,_tmpCode,_tmpName,_tmpDecimals,_tmpLotSize,_tmpMinStep,_tmpTrimmedCode,_tmpSupported,_tmpSelected,_tmpPk,_tmpLast,_tmpChangePct,_tmpSec_decimals,_tmpPrev,_tmpCouponValue,_tmpCouponPeriod,_tmpNextCoupon,_tmpDividendValue,_tmpDividendDate,_tmpBid,_tmpOffer,_tmpMarketPrice1,_tmpMarketPrice2,_tmpVolumeToday,_tmpNominal,_tmpProfitLast,_tmpNkd,_tmpAllBid,_tmpAllOffer);
            _result.add(_item_2);
          }
          // The list holds the rows in descending changePct with NULLs last.
          return _result;
        } finally {
          // The cursor is closed on both the normal and the exception path.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Gives the statement back to Room's pool once the callable is no longer reachable.
        _statement.release();
      }
    });
  }

  /**
   * Reports the type converters this DAO needs. The list is empty because every column is read
   * directly as String, int, long, double or a boxed form of these.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
