/*
 * Turns a list of instrument keys into a live stream of instrument rows, each joined with its
 * security columns and with its member positions, using Room and RxJava. Each public query builds
 * or fixes its SQL, binds the keys and a text filter, and gives RxRoom a Callable that runs again
 * whenever the instruments, security or members_positions tables change. The Callable reads the
 * main cursor twice. The first pass collects distinct trimmedCode values into an ArrayMap of empty
 * lists, fetchMembersPositions fills those shared lists, and the second pass wraps each row and
 * its list in an InstrumentFull3.
 */
package ru.mivorix.base.data.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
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
import java.util.Set;
import java.util.concurrent.Callable;

import ru.mivorix.base.data.MembersPositions;
import ru.mivorix.base.data.core.InstrumentFull;
import ru.mivorix.base.data.core.InstrumentFull3;

/**
 * Implements the SelectedInstrumentDao queries as hand-built SQL plus cursor mapping. The six
 * public queries differ only in their WHERE and ORDER BY text and in their parameter names; all of
 * them use the same column set, the same two-pass cursor walk and the same relation loader. Its
 * only state is the database handle, so one instance can serve any number of concurrent streams.
 */
public final class SelectedInstrumentDao_Impl implements SelectedInstrumentDao {
  /**
   * Database handle used in three ways: building each Flowable's invalidation subscription,
   * running the main query inside every Callable, and running the members_positions lookups in
   * fetchMembersPositions. It is set once in the constructor and never replaced.
   */
  private final RoomDatabase db;

  /**
   * Stores the database handle and does nothing else. No query runs and no statement is acquired
   * until one of the query methods is called.
   */
  public SelectedInstrumentDao_Impl(RoomDatabase __db) {
    this.db = __db;
  }

  /**
   * Emits the instruments whose keys appear in keys and whose name contains filter, sorted by name
   * from A to Z, each paired with its member positions. The SQL text and the statement are built
   * once per call of this method, but the query itself runs again on every change to the three
   * watched tables. Each emission is a fresh List, and a row with no security match still appears,
   * with null security fields.
   */
  @Override
  public Flowable<List<InstrumentFull3>> sortNameAsc(final List<String> keys, final String filter) {
    // The SQL is assembled at run time rather than held as a constant because the number of
    // placeholders in the IN list equals the size of keys and is known only per call.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects every instruments column plus twenty named security columns. The LEFT JOIN keeps
    // instruments that have no security row whose pk equals their key; for those, all twenty
    // security columns come back as NULL.
    _stringBuilder.append("SELECT instruments.*, security.pk, security.last, security.changePct, security.decimals as security_decimals, security.prev, security.couponValue, security.couponPeriod, security.nextCoupon, security.dividendValue, security.dividendDate, security.bid, security.offer, security.marketPrice1, security.marketPrice2, security.volumeToday, security.nominal, security.profitLast, security.nkd, security.allBid, security.allOffer FROM instruments LEFT JOIN security ON instruments.`key` = security.pk WHERE instruments.`key` in (");
    final int _inputSize = keys.size();
    // Writes one placeholder per key, separated by commas. For keys of size 3 the clause reads "IN
    // (?,?,?)"; for an empty list it reads "IN ()", which SQLite evaluates as false for every row,
    // so the stream emits empty lists.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    // The filter becomes a substring pattern by wrapping the bound value in percent signs. With
    // filter "ab" the pattern is '%ab%'. A null filter makes the concatenation NULL, LIKE then
    // yields NULL, and no row passes. Percent and underscore characters inside filter are not
    // escaped, so they act as wildcards, and SQLite's LIKE ignores case for ASCII letters.
    _stringBuilder.append("   AND name LIKE '%' || ");
    _stringBuilder.append("?");
    _stringBuilder.append(" || '%'");
    // Rows are ordered by the instrument's own name column. SQLite sorts NULL before any text in
    // ascending order, so instruments without a name come first, and rows with equal names have no
    // defined relative order.
    _stringBuilder.append("ORDER BY instruments.name asc");
    final String _sql = _stringBuilder.toString();
    // One slot per key plus one for the filter. With three keys the statement has four slots: keys
    // in slots 1 to 3, filter in slot 4. Changing the SQL's placeholder count without changing
    // this would misalign the bindings.
    final int _argCount = _inputSize + 1;
    // Takes a statement from Room's shared pool sized for _argCount arguments. It is not returned
    // to the pool in this method because the Callable below reuses it on every re-run; the
    // Callable's finalize gives it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in list order to slots 1 to n. A null element is bound as NULL, and since `key`
    // IN (NULL) never matches under SQL comparison rules, a null key contributes no row. Duplicate
    // keys do not duplicate rows, because IN only tests membership.
    for (String _item : keys) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Sets the index explicitly to n plus 1 rather than trusting the loop's final value, so the
    // filter always lands in the slot right after the last key placeholder.
    _argIndex = 1 + _inputSize;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    // Subscribes to invalidations of all three tables. members_positions is listed even though the
    // main SQL does not read it, because the relation loader does, so a change to any position
    // re-emits the whole list. The false argument means the Callable does not run inside a
    // transaction.
    return RxRoom.createFlowable(db, false, new String[]{"members_positions","instruments","security"}, new Callable<List<InstrumentFull3>>() {
      @Override
      public List<InstrumentFull3> call() throws Exception {
        // The true argument lets Room copy the cursor when needed, which matters here because the
        // code rewinds and walks the cursor a second time. The null argument means there is no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(db, _statement, true, null);
        try {
          // Each column index is resolved by name once per run rather than once per row. If a
          // column the mapping needs is missing from the result, the lookup throws, and the
          // Flowable delivers that exception as an error instead of a list.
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
          // The security decimals column is looked up under its alias security_decimals. Without
          // the alias in the SQL, the name decimals would appear twice in the result, once from
          // instruments.* and once from security, and this lookup could not tell them apart.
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
          // Maps trimmedCode to the list of positions whose secCode equals it. Both passes use
          // this map: the first creates its keys, fetchMembersPositions appends to its lists, and
          // the second reads them back.
          final ArrayMap<String, ArrayList<MembersPositions>> _collectionPositions = new ArrayMap<String, ArrayList<MembersPositions>>();
          // First pass: registers each distinct non-null trimmedCode with an empty list. Rows
          // whose trimmedCode is NULL are skipped here and later get a new empty list of their
          // own.
          while (_cursor.moveToNext()) {
            if (!_cursor.isNull(_cursorIndexOfTrimmedCode)) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfTrimmedCode);
              // Creates a list only the first time a code is seen. For rows with trimmedCode A, B,
              // A, NULL and C, the map ends up with three entries, A, B and C, each holding an
              // empty list.
              if (_collectionPositions.get(_tmpKey) == null) {
                _collectionPositions.put(_tmpKey, new ArrayList<MembersPositions>());
              }
            }
          }
          // Moves the cursor to before the first row. After the first loop the cursor sits past
          // the last row, so without this step the second loop would find no rows and the result
          // would always be empty.
          _cursor.moveToPosition(-1);
          // Fills the map's lists in place before any row is built. Running it after the second
          // pass would leave every instrument with an empty positions list, because the lists are
          // read, not copied, when each row is wrapped.
          fetchMembersPositions(_collectionPositions);
          // Sized to the row count so the list does not grow while it is filled; the result holds
          // exactly one InstrumentFull3 per cursor row.
          final List<InstrumentFull3> _result = new ArrayList<InstrumentFull3>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final InstrumentFull _item;
            final boolean _isNull_key;
            _isNull_key = _cursor.isNull(_cursorIndexOfKey);
            final boolean _isNull_boardCode;
            _isNull_boardCode = _cursor.isNull(_cursorIndexOfBoardCode);
            final boolean _isNull_boardName;
            _isNull_boardName = _cursor.isNull(_cursorIndexOfBoardName);
            final boolean _isNull_code;
            _isNull_code = _cursor.isNull(_cursorIndexOfCode);
            final boolean _isNull_name;
            _isNull_name = _cursor.isNull(_cursorIndexOfName);
            final boolean _isNull_decimals;
            _isNull_decimals = _cursor.isNull(_cursorIndexOfDecimals);
            final boolean _isNull_lotSize;
            _isNull_lotSize = _cursor.isNull(_cursorIndexOfLotSize);
            final boolean _isNull_minStep;
            _isNull_minStep = _cursor.isNull(_cursorIndexOfMinStep);
            final boolean _isNull_trimmedCode;
            _isNull_trimmedCode = _cursor.isNull(_cursorIndexOfTrimmedCode);
            final boolean _isNull_supported;
            _isNull_supported = _cursor.isNull(_cursorIndexOfSupported);
            final boolean _isNull_selected;
            _isNull_selected = _cursor.isNull(_cursorIndexOfSelected);
            final boolean _isNull_pk;
            _isNull_pk = _cursor.isNull(_cursorIndexOfPk);
            final boolean _isNull_last;
            _isNull_last = _cursor.isNull(_cursorIndexOfLast);
            final boolean _isNull_changePct;
            _isNull_changePct = _cursor.isNull(_cursorIndexOfChangePct);
            final boolean _isNull_decimals_1;
            _isNull_decimals_1 = _cursor.isNull(_cursorIndexOfDecimals_1);
            final boolean _isNull_prev;
            _isNull_prev = _cursor.isNull(_cursorIndexOfPrev);
            final boolean _isNull_couponValue;
            _isNull_couponValue = _cursor.isNull(_cursorIndexOfCouponValue);
            final boolean _isNull_couponPeriod;
            _isNull_couponPeriod = _cursor.isNull(_cursorIndexOfCouponPeriod);
            final boolean _isNull_nextCoupon;
            _isNull_nextCoupon = _cursor.isNull(_cursorIndexOfNextCoupon);
            final boolean _isNull_dividendValue;
            _isNull_dividendValue = _cursor.isNull(_cursorIndexOfDividendValue);
            final boolean _isNull_dividendDate;
            _isNull_dividendDate = _cursor.isNull(_cursorIndexOfDividendDate);
            final boolean _isNull_bid;
            _isNull_bid = _cursor.isNull(_cursorIndexOfBid);
            final boolean _isNull_offer;
            _isNull_offer = _cursor.isNull(_cursorIndexOfOffer);
            final boolean _isNull_marketPrice1;
            _isNull_marketPrice1 = _cursor.isNull(_cursorIndexOfMarketPrice1);
            final boolean _isNull_marketPrice2;
            _isNull_marketPrice2 = _cursor.isNull(_cursorIndexOfMarketPrice2);
            final boolean _isNull_volumeToday;
            _isNull_volumeToday = _cursor.isNull(_cursorIndexOfVolumeToday);
            final boolean _isNull_nominal;
            _isNull_nominal = _cursor.isNull(_cursorIndexOfNominal);
            final boolean _isNull_profitLast;
            _isNull_profitLast = _cursor.isNull(_cursorIndexOfProfitLast);
            final boolean _isNull_nkd;
            _isNull_nkd = _cursor.isNull(_cursorIndexOfNkd);
            final boolean _isNull_allBid;
            _isNull_allBid = _cursor.isNull(_cursorIndexOfAllBid);
            final boolean _isNull_allOffer;
            _isNull_allOffer = _cursor.isNull(_cursorIndexOfAllOffer);
            // Builds no InstrumentFull when every one of the 31 mapped columns is NULL, so such a
            // row yields an InstrumentFull3 whose instrument is null. If even one column has a
            // value, the full object is built, with nulls in the remaining reference fields.
            if (_isNull_key && _isNull_boardCode && _isNull_boardName && _isNull_code && _isNull_name && _isNull_decimals && _isNull_lotSize && _isNull_minStep && _isNull_trimmedCode && _isNull_supported && _isNull_selected && _isNull_pk && _isNull_last && _isNull_changePct && _isNull_decimals_1 && _isNull_prev && _isNull_couponValue && _isNull_couponPeriod && _isNull_nextCoupon && _isNull_dividendValue && _isNull_dividendDate && _isNull_bid && _isNull_offer && _isNull_marketPrice1 && _isNull_marketPrice2 && _isNull_volumeToday && _isNull_nominal && _isNull_profitLast && _isNull_nkd && _isNull_allBid && _isNull_allOffer) {
              _item = null;
            } else {
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfKey)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfKey);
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
              // decimals, lotSize and minStep go into primitive fields with no NULL check, so
              // these fields cannot record a missing value, unlike the boxed security fields
              // further down.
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
              // Security values use boxed types so that an instrument with no matching security
              // row gets null rather than a zero that would look like a real price.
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
              final Integer _tmpDecimals_1;
              if (_cursor.isNull(_cursorIndexOfDecimals_1)) {
                _tmpDecimals_1 = null;
              } else {
                _tmpDecimals_1 = _cursor.getInt(_cursorIndexOfDecimals_1);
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
              // The arguments follow the InstrumentFull constructor's parameter order, which for
              // equal types cannot be checked by the compiler; swapping two Double arguments here
              // would compile and silently mislabel prices.
              _item = new InstrumentFull(_tmpKey_1,_tmpBoardCode,_tmpBoardName,_tmpCode,_tmpName,_tmpDecimals,_tmpLotSize,_tmpMinStep,_tmpTrimmedCode,_tmpSupported,_tmpSelected,_tmpPk,_tmpLast,_tmpChangePct,_tmpDecimals_1,_tmpPrev,_tmpCouponValue,_tmpCouponPeriod,_tmpNextCoupon,_tmpDividendValue,_tmpDividendDate,_tmpBid,_tmpOffer,_tmpMarketPrice1,_tmpMarketPrice2,_tmpVolumeToday,_tmpNominal,_tmpProfitLast,_tmpNkd,_tmpAllBid,_tmpAllOffer);
            }
            final ArrayList<MembersPositions> _tmpMembersPositionsList;
            // Looks up this row's positions by trimmedCode. Rows that share a trimmedCode get the
            // same ArrayList instance, so a change made through one InstrumentFull3's list is
            // visible through the other.
            if (!_cursor.isNull(_cursorIndexOfTrimmedCode)) {
              final String _tmpKey_2;
              _tmpKey_2 = _cursor.getString(_cursorIndexOfTrimmedCode);
              _tmpMembersPositionsList = _collectionPositions.get(_tmpKey_2);
            }  else  {
              _tmpMembersPositionsList = null;
            }
            final ArrayList<MembersPositions> _tmpMembersPositions;
            if (_tmpMembersPositionsList != null) {
              _tmpMembersPositions = _tmpMembersPositionsList;
            } else {
              // Reached when trimmedCode is NULL. Because the first pass registered every non-null
              // code, a non-null code in this same cursor always finds a list, so this fallback
              // only covers NULL codes.
              _tmpMembersPositions = new ArrayList<MembersPositions>();
            }
            // Pairs the instrument, which may be null, with its positions list, which is never
            // null.
            final InstrumentFull3 _item_1 = new InstrumentFull3(_item,_tmpMembersPositions);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // Closes the cursor even when mapping throws, so a failing run does not leave cursor
          // resources open.
          _cursor.close();
        }
      }

      // Returns the pooled statement when the Callable is garbage collected, which happens only
      // after the Flowable and its subscribers drop it; until then every re-run reuses the same
      // bound arguments.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same query as the ascending name sort, with the order reversed, so instruments named Z come
   * before those named A. The text filter arrives under the name search but is bound and matched
   * the same way, in the slot right after the keys.
   */
  @Override
  public Flowable<List<InstrumentFull3>> sortNameDesc(final List<String> keys, final String search) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT instruments.*, security.pk, security.last, security.changePct, security.decimals as security_decimals, security.prev, security.couponValue, security.couponPeriod, security.nextCoupon, security.dividendValue, security.dividendDate, security.bid, security.offer, security.marketPrice1, security.marketPrice2, security.volumeToday, security.nominal, security.profitLast, security.nkd, security.allBid, security.allOffer FROM instruments LEFT JOIN security ON instruments.`key` = security.pk WHERE instruments.`key` in (");
    final int _inputSize = keys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("   AND name LIKE '%' || ");
    _stringBuilder.append("?");
    _stringBuilder.append(" || '%'");
    // In descending order SQLite places NULL names after every named instrument. There is no
    // tie-breaker column, so instruments with the same name may appear in either order from one
    // emission to the next.
    _stringBuilder.append("ORDER BY instruments.name desc");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : keys) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    // A null search binds NULL and makes every LIKE test NULL, so the stream emits empty lists
    // until it is called again with a non-null value.
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    // The Flowable emits on subscription and then once per relevant invalidation; each emission
    // runs the whole Callable again, including a fresh relation fetch, so no data from an earlier
    // emission is reused.
    return RxRoom.createFlowable(db, false, new String[]{"members_positions","instruments","security"}, new Callable<List<InstrumentFull3>>() {
      @Override
      public List<InstrumentFull3> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, true, null);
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
          final ArrayMap<String, ArrayList<MembersPositions>> _collectionPositions = new ArrayMap<String, ArrayList<MembersPositions>>();
          // The cursor is walked in ORDER BY order, but the map's key order does not depend on it,
          // since ArrayMap keeps its own internal ordering.
          while (_cursor.moveToNext()) {
            if (!_cursor.isNull(_cursorIndexOfTrimmedCode)) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfTrimmedCode);
              if (_collectionPositions.get(_tmpKey) == null) {
                _collectionPositions.put(_tmpKey, new ArrayList<MembersPositions>());
              }
            }
          }
          // The rewind relies on the cursor supporting random positioning, which is why the query
          // above was run with the copy flag set.
          _cursor.moveToPosition(-1);
          fetchMembersPositions(_collectionPositions);
          final List<InstrumentFull3> _result = new ArrayList<InstrumentFull3>(_cursor.getCount());
          // Second pass: one InstrumentFull3 is added per row, in the SQL's descending name order,
          // which is the order subscribers receive.
          while (_cursor.moveToNext()) {
            final InstrumentFull _item;
            final boolean _isNull_key;
            _isNull_key = _cursor.isNull(_cursorIndexOfKey);
            final boolean _isNull_boardCode;
            _isNull_boardCode = _cursor.isNull(_cursorIndexOfBoardCode);
            final boolean _isNull_boardName;
            _isNull_boardName = _cursor.isNull(_cursorIndexOfBoardName);
            final boolean _isNull_code;
            _isNull_code = _cursor.isNull(_cursorIndexOfCode);
            final boolean _isNull_name;
            _isNull_name = _cursor.isNull(_cursorIndexOfName);
            final boolean _isNull_decimals;
            _isNull_decimals = _cursor.isNull(_cursorIndexOfDecimals);
            final boolean _isNull_lotSize;
            _isNull_lotSize = _cursor.isNull(_cursorIndexOfLotSize);
            final boolean _isNull_minStep;
            _isNull_minStep = _cursor.isNull(_cursorIndexOfMinStep);
            final boolean _isNull_trimmedCode;
            _isNull_trimmedCode = _cursor.isNull(_cursorIndexOfTrimmedCode);
            final boolean _isNull_supported;
            _isNull_supported = _cursor.isNull(_cursorIndexOfSupported);
            final boolean _isNull_selected;
            _isNull_selected = _cursor.isNull(_cursorIndexOfSelected);
            final boolean _isNull_pk;
            _isNull_pk = _cursor.isNull(_cursorIndexOfPk);
            final boolean _isNull_last;
            _isNull_last = _cursor.isNull(_cursorIndexOfLast);
            final boolean _isNull_changePct;
            _isNull_changePct = _cursor.isNull(_cursorIndexOfChangePct);
            final boolean _isNull_decimals_1;
            _isNull_decimals_1 = _cursor.isNull(_cursorIndexOfDecimals_1);
            final boolean _isNull_prev;
            _isNull_prev = _cursor.isNull(_cursorIndexOfPrev);
            final boolean _isNull_couponValue;
            _isNull_couponValue = _cursor.isNull(_cursorIndexOfCouponValue);
            final boolean _isNull_couponPeriod;
            _isNull_couponPeriod = _cursor.isNull(_cursorIndexOfCouponPeriod);
            final boolean _isNull_nextCoupon;
            _isNull_nextCoupon = _cursor.isNull(_cursorIndexOfNextCoupon);
            final boolean _isNull_dividendValue;
            _isNull_dividendValue = _cursor.isNull(_cursorIndexOfDividendValue);
            final boolean _isNull_dividendDate;
            _isNull_dividendDate = _cursor.isNull(_cursorIndexOfDividendDate);
            final boolean _isNull_bid;
            _isNull_bid = _cursor.isNull(_cursorIndexOfBid);
            final boolean _isNull_offer;
            _isNull_offer = _cursor.isNull(_cursorIndexOfOffer);
            final boolean _isNull_marketPrice1;
            _isNull_marketPrice1 = _cursor.isNull(_cursorIndexOfMarketPrice1);
            final boolean _isNull_marketPrice2;
            _isNull_marketPrice2 = _cursor.isNull(_cursorIndexOfMarketPrice2);
            final boolean _isNull_volumeToday;
            _isNull_volumeToday = _cursor.isNull(_cursorIndexOfVolumeToday);
            final boolean _isNull_nominal;
            _isNull_nominal = _cursor.isNull(_cursorIndexOfNominal);
            final boolean _isNull_profitLast;
            _isNull_profitLast = _cursor.isNull(_cursorIndexOfProfitLast);
            final boolean _isNull_nkd;
            _isNull_nkd = _cursor.isNull(_cursorIndexOfNkd);
            final boolean _isNull_allBid;
            _isNull_allBid = _cursor.isNull(_cursorIndexOfAllBid);
            final boolean _isNull_allOffer;
            _isNull_allOffer = _cursor.isNull(_cursorIndexOfAllOffer);
            // All 31 flags are computed before the test, one per column read below; adding a
            // column to the SELECT without adding its flag here would let an all-NULL row produce
            // an object instead of null.
            if (_isNull_key && _isNull_boardCode && _isNull_boardName && _isNull_code && _isNull_name && _isNull_decimals && _isNull_lotSize && _isNull_minStep && _isNull_trimmedCode && _isNull_supported && _isNull_selected && _isNull_pk && _isNull_last && _isNull_changePct && _isNull_decimals_1 && _isNull_prev && _isNull_couponValue && _isNull_couponPeriod && _isNull_nextCoupon && _isNull_dividendValue && _isNull_dividendDate && _isNull_bid && _isNull_offer && _isNull_marketPrice1 && _isNull_marketPrice2 && _isNull_volumeToday && _isNull_nominal && _isNull_profitLast && _isNull_nkd && _isNull_allBid && _isNull_allOffer) {
              _item = null;
            } else {
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfKey)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfKey);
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
              // A NULL decimals or lotSize is read through getInt without a check, so it is not
              // distinguished from a stored value in the object that is built.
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
              final Double _tmpChangePct;
              if (_cursor.isNull(_cursorIndexOfChangePct)) {
                _tmpChangePct = null;
              } else {
                _tmpChangePct = _cursor.getDouble(_cursorIndexOfChangePct);
              }
              // The security decimals value is an Integer, so a missing security row gives null
              // here even though the instrument's own decimals field above is a primitive int.
              final Integer _tmpDecimals_1;
              if (_cursor.isNull(_cursorIndexOfDecimals_1)) {
                _tmpDecimals_1 = null;
              } else {
                _tmpDecimals_1 = _cursor.getInt(_cursorIndexOfDecimals_1);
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
              _item = new InstrumentFull(_tmpKey_1,_tmpBoardCode,_tmpBoardName,_tmpCode,_tmpName,_tmpDecimals,_tmpLotSize,_tmpMinStep,_tmpTrimmedCode,_tmpSupported,_tmpSelected,_tmpPk,_tmpLast,_tmpChangePct,_tmpDecimals_1,_tmpPrev,_tmpCouponValue,_tmpCouponPeriod,_tmpNextCoupon,_tmpDividendValue,_tmpDividendDate,_tmpBid,_tmpOffer,_tmpMarketPrice1,_tmpMarketPrice2,_tmpVolumeToday,_tmpNominal,_tmpProfitLast,_tmpNkd,_tmpAllBid,_tmpAllOffer);
            }
            final ArrayList<MembersPositions> _tmpMembersPositionsList;
            if (!_cursor.isNull(_cursorIndexOfTrimmedCode)) {
              final String _tmpKey_2;
              _tmpKey_2 = _cursor.getString(_cursorIndexOfTrimmedCode);
              // The same map lookup as the first pass used, so the key text must match exactly,
              // case included, for a row to receive its filled list.
              _tmpMembersPositionsList = _collectionPositions.get(_tmpKey_2);
            }  else  {
              _tmpMembersPositionsList = null;
            }
            final ArrayList<MembersPositions> _tmpMembersPositions;
            if (_tmpMembersPositionsList != null) {
              _tmpMembersPositions = _tmpMembersPositionsList;
            } else {
              _tmpMembersPositions = new ArrayList<MembersPositions>();
            }
            // The list stored here is the one fetchMembersPositions appended to, not a copy.
            final InstrumentFull3 _item_1 = new InstrumentFull3(_item,_tmpMembersPositions);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement cannot be released at the end of call, because RxRoom calls call again on
      // each invalidation and needs the bound statement intact.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the matching instruments ordered by the security last value from low to high. The key
   * and name filtering is identical to the name sorts; only the ORDER BY differs. Because the sort
   * column comes from the joined table, instruments without a security row have no value to sort
   * on.
   */
  @Override
  public Flowable<List<InstrumentFull3>> sortPriceAsc(final List<String> keys, final String search) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT instruments.*, security.pk, security.last, security.changePct, security.decimals as security_decimals, security.prev, security.couponValue, security.couponPeriod, security.nextCoupon, security.dividendValue, security.dividendDate, security.bid, security.offer, security.marketPrice1, security.marketPrice2, security.volumeToday, security.nominal, security.profitLast, security.nkd, security.allBid, security.allOffer FROM instruments LEFT JOIN security ON instruments.`key` = security.pk WHERE instruments.`key` in (");
    final int _inputSize = keys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("   AND name LIKE '%' || ");
    _stringBuilder.append("?");
    _stringBuilder.append(" || '%'");
    // Instruments with no security row, or with a NULL last value, sort first in ascending order,
    // because SQLite treats NULL as smaller than any number.
    _stringBuilder.append("ORDER BY security.last asc");
    final String _sql = _stringBuilder.toString();
    // With keys of size 0 the count is 1 and only the search value is bound; the IN list is then
    // empty and nothing matches.
    final int _argCount = _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The binding order must match the placeholder order written above: the first key goes to slot
    // 1, the second to slot 2, and so on. For keys A and B, A is in slot 1, B in slot 2 and search
    // in slot 3.
    for (String _item : keys) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    // Because security is watched, every update to a security row, such as a new last value,
    // re-runs this query and may reorder the emitted list.
    return RxRoom.createFlowable(db, false, new String[]{"members_positions","instruments","security"}, new Callable<List<InstrumentFull3>>() {
      @Override
      public List<InstrumentFull3> call() throws Exception {
        // Each run starts with a new cursor from the same reused statement.
        final Cursor _cursor = DBUtil.query(db, _statement, true, null);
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
          // Created fresh on every run, so positions fetched for one emission never leak into the
          // next.
          final ArrayMap<String, ArrayList<MembersPositions>> _collectionPositions = new ArrayMap<String, ArrayList<MembersPositions>>();
          while (_cursor.moveToNext()) {
            if (!_cursor.isNull(_cursorIndexOfTrimmedCode)) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfTrimmedCode);
              if (_collectionPositions.get(_tmpKey) == null) {
                _collectionPositions.put(_tmpKey, new ArrayList<MembersPositions>());
              }
            }
          }
          _cursor.moveToPosition(-1);
          // One extra query against members_positions per run, or several if the distinct code
          // count exceeds the bind limit, regardless of how many rows share a code.
          fetchMembersPositions(_collectionPositions);
          final List<InstrumentFull3> _result = new ArrayList<InstrumentFull3>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final InstrumentFull _item;
            final boolean _isNull_key;
            _isNull_key = _cursor.isNull(_cursorIndexOfKey);
            final boolean _isNull_boardCode;
            _isNull_boardCode = _cursor.isNull(_cursorIndexOfBoardCode);
            final boolean _isNull_boardName;
            _isNull_boardName = _cursor.isNull(_cursorIndexOfBoardName);
            final boolean _isNull_code;
            _isNull_code = _cursor.isNull(_cursorIndexOfCode);
            final boolean _isNull_name;
            _isNull_name = _cursor.isNull(_cursorIndexOfName);
            final boolean _isNull_decimals;
            _isNull_decimals = _cursor.isNull(_cursorIndexOfDecimals);
            final boolean _isNull_lotSize;
            _isNull_lotSize = _cursor.isNull(_cursorIndexOfLotSize);
            final boolean _isNull_minStep;
            _isNull_minStep = _cursor.isNull(_cursorIndexOfMinStep);
            final boolean _isNull_trimmedCode;
            _isNull_trimmedCode = _cursor.isNull(_cursorIndexOfTrimmedCode);
            final boolean _isNull_supported;
            _isNull_supported = _cursor.isNull(_cursorIndexOfSupported);
            final boolean _isNull_selected;
            _isNull_selected = _cursor.isNull(_cursorIndexOfSelected);
            final boolean _isNull_pk;
            _isNull_pk = _cursor.isNull(_cursorIndexOfPk);
            final boolean _isNull_last;
            _isNull_last = _cursor.isNull(_cursorIndexOfLast);
            final boolean _isNull_changePct;
            _isNull_changePct = _cursor.isNull(_cursorIndexOfChangePct);
            final boolean _isNull_decimals_1;
            _isNull_decimals_1 = _cursor.isNull(_cursorIndexOfDecimals_1);
            final boolean _isNull_prev;
            _isNull_prev = _cursor.isNull(_cursorIndexOfPrev);
            final boolean _isNull_couponValue;
            _isNull_couponValue = _cursor.isNull(_cursorIndexOfCouponValue);
            final boolean _isNull_couponPeriod;
            _isNull_couponPeriod = _cursor.isNull(_cursorIndexOfCouponPeriod);
            final boolean _isNull_nextCoupon;
            _isNull_nextCoupon = _cursor.isNull(_cursorIndexOfNextCoupon);
            final boolean _isNull_dividendValue;
            _isNull_dividendValue = _cursor.isNull(_cursorIndexOfDividendValue);
            final boolean _isNull_dividendDate;
            _isNull_dividendDate = _cursor.isNull(_cursorIndexOfDividendDate);
            final boolean _isNull_bid;
            _isNull_bid = _cursor.isNull(_cursorIndexOfBid);
            final boolean _isNull_offer;
            _isNull_offer = _cursor.isNull(_cursorIndexOfOffer);
            final boolean _isNull_marketPrice1;
            _isNull_marketPrice1 = _cursor.isNull(_cursorIndexOfMarketPrice1);
            final boolean _isNull_marketPrice2;
            _isNull_marketPrice2 = _cursor.isNull(_cursorIndexOfMarketPrice2);
            final boolean _isNull_volumeToday;
            _isNull_volumeToday = _cursor.isNull(_cursorIndexOfVolumeToday);
            final boolean _isNull_nominal;
            _isNull_nominal = _cursor.isNull(_cursorIndexOfNominal);
            final boolean _isNull_profitLast;
            _isNull_profitLast = _cursor.isNull(_cursorIndexOfProfitLast);
            final boolean _isNull_nkd;
            _isNull_nkd = _cursor.isNull(_cursorIndexOfNkd);
            final boolean _isNull_allBid;
            _isNull_allBid = _cursor.isNull(_cursorIndexOfAllBid);
            final boolean _isNull_allOffer;
            _isNull_allOffer = _cursor.isNull(_cursorIndexOfAllOffer);
            // The all-NULL test is done per row, so in a mixed result some InstrumentFull3 entries
            // may carry a null instrument while others do not.
            if (_isNull_key && _isNull_boardCode && _isNull_boardName && _isNull_code && _isNull_name && _isNull_decimals && _isNull_lotSize && _isNull_minStep && _isNull_trimmedCode && _isNull_supported && _isNull_selected && _isNull_pk && _isNull_last && _isNull_changePct && _isNull_decimals_1 && _isNull_prev && _isNull_couponValue && _isNull_couponPeriod && _isNull_nextCoupon && _isNull_dividendValue && _isNull_dividendDate && _isNull_bid && _isNull_offer && _isNull_marketPrice1 && _isNull_marketPrice2 && _isNull_volumeToday && _isNull_nominal && _isNull_profitLast && _isNull_nkd && _isNull_allBid && _isNull_allOffer) {
              _item = null;
            } else {
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfKey)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfKey);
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
              // last is null both when the security row is missing and when it exists with a NULL
              // last; the object gives no way to tell the two apart.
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
              final Integer _tmpDecimals_1;
              if (_cursor.isNull(_cursorIndexOfDecimals_1)) {
                _tmpDecimals_1 = null;
              } else {
                _tmpDecimals_1 = _cursor.getInt(_cursorIndexOfDecimals_1);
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
                // couponPeriod is read as a Long, so SQLite's integer value is kept at full 64-bit
                // width.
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
              _item = new InstrumentFull(_tmpKey_1,_tmpBoardCode,_tmpBoardName,_tmpCode,_tmpName,_tmpDecimals,_tmpLotSize,_tmpMinStep,_tmpTrimmedCode,_tmpSupported,_tmpSelected,_tmpPk,_tmpLast,_tmpChangePct,_tmpDecimals_1,_tmpPrev,_tmpCouponValue,_tmpCouponPeriod,_tmpNextCoupon,_tmpDividendValue,_tmpDividendDate,_tmpBid,_tmpOffer,_tmpMarketPrice1,_tmpMarketPrice2,_tmpVolumeToday,_tmpNominal,_tmpProfitLast,_tmpNkd,_tmpAllBid,_tmpAllOffer);
            }
            final ArrayList<MembersPositions> _tmpMembersPositionsList;
            if (!_cursor.isNull(_cursorIndexOfTrimmedCode)) {
              final String _tmpKey_2;
              _tmpKey_2 = _cursor.getString(_cursorIndexOfTrimmedCode);
              _tmpMembersPositionsList = _collectionPositions.get(_tmpKey_2);
            }  else  {
              _tmpMembersPositionsList = null;
            }
            final ArrayList<MembersPositions> _tmpMembersPositions;
            // A non-null list from the map is used as is, even when it is still empty because no
            // position matched that code.
            if (_tmpMembersPositionsList != null) {
              _tmpMembersPositions = _tmpMembersPositionsList;
            } else {
              _tmpMembersPositions = new ArrayList<MembersPositions>();
            }
            final InstrumentFull3 _item_1 = new InstrumentFull3(_item,_tmpMembersPositions);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // The cursor is closed before the list is returned, so the returned objects hold plain
          // values and lists, not cursor references.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the matching instruments ordered by the security last value from high to low. Apart from
   * the sort direction it matches the ascending price sort, including its key binding and search
   * filter.
   */
  @Override
  public Flowable<List<InstrumentFull3>> sortPriceDesc(final List<String> keys, final String search) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT instruments.*, security.pk, security.last, security.changePct, security.decimals as security_decimals, security.prev, security.couponValue, security.couponPeriod, security.nextCoupon, security.dividendValue, security.dividendDate, security.bid, security.offer, security.marketPrice1, security.marketPrice2, security.volumeToday, security.nominal, security.profitLast, security.nkd, security.allBid, security.allOffer FROM instruments LEFT JOIN security ON instruments.`key` = security.pk WHERE instruments.`key` in (");
    final int _inputSize = keys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("   AND name LIKE '%' || ");
    _stringBuilder.append("?");
    _stringBuilder.append(" || '%'");
    // In descending order SQLite places NULL last values after all numbers, so instruments with no
    // security data end up at the bottom of the list.
    _stringBuilder.append("ORDER BY security.last desc");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : keys) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The search value's slot is derived from the key count: with five keys it is bound to slot 6.
    _argIndex = 1 + _inputSize;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    // A write to any of the three tables triggers a re-run even if it does not touch the requested
    // keys, since invalidation works per table, not per row.
    return RxRoom.createFlowable(db, false, new String[]{"members_positions","instruments","security"}, new Callable<List<InstrumentFull3>>() {
      @Override
      public List<InstrumentFull3> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, true, null);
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
          final ArrayMap<String, ArrayList<MembersPositions>> _collectionPositions = new ArrayMap<String, ArrayList<MembersPositions>>();
          while (_cursor.moveToNext()) {
            if (!_cursor.isNull(_cursorIndexOfTrimmedCode)) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfTrimmedCode);
              if (_collectionPositions.get(_tmpKey) == null) {
                _collectionPositions.put(_tmpKey, new ArrayList<MembersPositions>());
              }
            }
          }
          // Without this rewind, fetchMembersPositions would still fill the map, but the loop
          // below would build nothing.
          _cursor.moveToPosition(-1);
          fetchMembersPositions(_collectionPositions);
          // getCount is called on the cursor that has already been walked once, so it reflects the
          // full row count.
          final List<InstrumentFull3> _result = new ArrayList<InstrumentFull3>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final InstrumentFull _item;
            final boolean _isNull_key;
            _isNull_key = _cursor.isNull(_cursorIndexOfKey);
            final boolean _isNull_boardCode;
            _isNull_boardCode = _cursor.isNull(_cursorIndexOfBoardCode);
            final boolean _isNull_boardName;
            _isNull_boardName = _cursor.isNull(_cursorIndexOfBoardName);
            final boolean _isNull_code;
            _isNull_code = _cursor.isNull(_cursorIndexOfCode);
            final boolean _isNull_name;
            _isNull_name = _cursor.isNull(_cursorIndexOfName);
            final boolean _isNull_decimals;
            _isNull_decimals = _cursor.isNull(_cursorIndexOfDecimals);
            final boolean _isNull_lotSize;
            _isNull_lotSize = _cursor.isNull(_cursorIndexOfLotSize);
            final boolean _isNull_minStep;
            _isNull_minStep = _cursor.isNull(_cursorIndexOfMinStep);
            final boolean _isNull_trimmedCode;
            _isNull_trimmedCode = _cursor.isNull(_cursorIndexOfTrimmedCode);
            final boolean _isNull_supported;
            _isNull_supported = _cursor.isNull(_cursorIndexOfSupported);
            final boolean _isNull_selected;
            _isNull_selected = _cursor.isNull(_cursorIndexOfSelected);
            final boolean _isNull_pk;
            _isNull_pk = _cursor.isNull(_cursorIndexOfPk);
            final boolean _isNull_last;
            _isNull_last = _cursor.isNull(_cursorIndexOfLast);
            final boolean _isNull_changePct;
            _isNull_changePct = _cursor.isNull(_cursorIndexOfChangePct);
            final boolean _isNull_decimals_1;
            _isNull_decimals_1 = _cursor.isNull(_cursorIndexOfDecimals_1);
            final boolean _isNull_prev;
            _isNull_prev = _cursor.isNull(_cursorIndexOfPrev);
            final boolean _isNull_couponValue;
            _isNull_couponValue = _cursor.isNull(_cursorIndexOfCouponValue);
            final boolean _isNull_couponPeriod;
            _isNull_couponPeriod = _cursor.isNull(_cursorIndexOfCouponPeriod);
            final boolean _isNull_nextCoupon;
            _isNull_nextCoupon = _cursor.isNull(_cursorIndexOfNextCoupon);
            final boolean _isNull_dividendValue;
            _isNull_dividendValue = _cursor.isNull(_cursorIndexOfDividendValue);
            final boolean _isNull_dividendDate;
            _isNull_dividendDate = _cursor.isNull(_cursorIndexOfDividendDate);
            final boolean _isNull_bid;
            _isNull_bid = _cursor.isNull(_cursorIndexOfBid);
            final boolean _isNull_offer;
            _isNull_offer = _cursor.isNull(_cursorIndexOfOffer);
            final boolean _isNull_marketPrice1;
            _isNull_marketPrice1 = _cursor.isNull(_cursorIndexOfMarketPrice1);
            final boolean _isNull_marketPrice2;
            _isNull_marketPrice2 = _cursor.isNull(_cursorIndexOfMarketPrice2);
            final boolean _isNull_volumeToday;
            _isNull_volumeToday = _cursor.isNull(_cursorIndexOfVolumeToday);
            final boolean _isNull_nominal;
            _isNull_nominal = _cursor.isNull(_cursorIndexOfNominal);
            final boolean _isNull_profitLast;
            _isNull_profitLast = _cursor.isNull(_cursorIndexOfProfitLast);
            final boolean _isNull_nkd;
            _isNull_nkd = _cursor.isNull(_cursorIndexOfNkd);
            final boolean _isNull_allBid;
            _isNull_allBid = _cursor.isNull(_cursorIndexOfAllBid);
            final boolean _isNull_allOffer;
            _isNull_allOffer = _cursor.isNull(_cursorIndexOfAllOffer);
            // A row reaches the else branch as soon as any one of its 31 columns holds a value.
            if (_isNull_key && _isNull_boardCode && _isNull_boardName && _isNull_code && _isNull_name && _isNull_decimals && _isNull_lotSize && _isNull_minStep && _isNull_trimmedCode && _isNull_supported && _isNull_selected && _isNull_pk && _isNull_last && _isNull_changePct && _isNull_decimals_1 && _isNull_prev && _isNull_couponValue && _isNull_couponPeriod && _isNull_nextCoupon && _isNull_dividendValue && _isNull_dividendDate && _isNull_bid && _isNull_offer && _isNull_marketPrice1 && _isNull_marketPrice2 && _isNull_volumeToday && _isNull_nominal && _isNull_profitLast && _isNull_nkd && _isNull_allBid && _isNull_allOffer) {
              _item = null;
            } else {
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfKey)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfKey);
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
              // minStep is a primitive double, so it always carries a number in the built object.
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
              // When present, pk equals the instrument's key because the join condition requires
              // it; it is null only when no security row matched.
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
              final Double _tmpChangePct;
              if (_cursor.isNull(_cursorIndexOfChangePct)) {
                _tmpChangePct = null;
              } else {
                _tmpChangePct = _cursor.getDouble(_cursorIndexOfChangePct);
              }
              final Integer _tmpDecimals_1;
              if (_cursor.isNull(_cursorIndexOfDecimals_1)) {
                _tmpDecimals_1 = null;
              } else {
                _tmpDecimals_1 = _cursor.getInt(_cursorIndexOfDecimals_1);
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
              _item = new InstrumentFull(_tmpKey_1,_tmpBoardCode,_tmpBoardName,_tmpCode,_tmpName,_tmpDecimals,_tmpLotSize,_tmpMinStep,_tmpTrimmedCode,_tmpSupported,_tmpSelected,_tmpPk,_tmpLast,_tmpChangePct,_tmpDecimals_1,_tmpPrev,_tmpCouponValue,_tmpCouponPeriod,_tmpNextCoupon,_tmpDividendValue,_tmpDividendDate,_tmpBid,_tmpOffer,_tmpMarketPrice1,_tmpMarketPrice2,_tmpVolumeToday,_tmpNominal,_tmpProfitLast,_tmpNkd,_tmpAllBid,_tmpAllOffer);
            }
            final ArrayList<MembersPositions> _tmpMembersPositionsList;
            if (!_cursor.isNull(_cursorIndexOfTrimmedCode)) {
              final String _tmpKey_2;
              _tmpKey_2 = _cursor.getString(_cursorIndexOfTrimmedCode);
              // trimmedCode is read twice per row, once for the instrument and once for the
              // lookup, and both reads see the same value.
              _tmpMembersPositionsList = _collectionPositions.get(_tmpKey_2);
            }  else  {
              _tmpMembersPositionsList = null;
            }
            final ArrayList<MembersPositions> _tmpMembersPositions;
            if (_tmpMembersPositionsList != null) {
              _tmpMembersPositions = _tmpMembersPositionsList;
            } else {
              // This empty list belongs to this row alone and is not put into the map.
              _tmpMembersPositions = new ArrayList<MembersPositions>();
            }
            final InstrumentFull3 _item_1 = new InstrumentFull3(_item,_tmpMembersPositions);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement stays reserved for as long as this stream exists, one per call of
      // this method.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the matching instruments ordered by the security changePct value from lowest to highest.
   * Key binding, the search filter and the two-pass mapping are the same as in the other sorts.
   */
  @Override
  public Flowable<List<InstrumentFull3>> sortPercentAsc(final List<String> keys, final String search) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT instruments.*, security.pk, security.last, security.changePct, security.decimals as security_decimals, security.prev, security.couponValue, security.couponPeriod, security.nextCoupon, security.dividendValue, security.dividendDate, security.bid, security.offer, security.marketPrice1, security.marketPrice2, security.volumeToday, security.nominal, security.profitLast, security.nkd, security.allBid, security.allOffer FROM instruments LEFT JOIN security ON instruments.`key` = security.pk WHERE instruments.`key` in (");
    final int _inputSize = keys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("   AND name LIKE '%' || ");
    _stringBuilder.append("?");
    _stringBuilder.append(" || '%'");
    // Ascending order puts instruments without a changePct value first, ahead of the largest
    // negative change, because SQLite treats NULL as smaller than any number.
    _stringBuilder.append("ORDER BY security.changePct asc");
    final String _sql = _stringBuilder.toString();
    // The statement's slot count must equal the number of question marks in the final SQL; with n
    // keys both are n plus 1.
    final int _argCount = _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The for-each loop follows the list's iteration order, so the caller's list order decides
    // which key lands in which slot, though not the order of the results.
    for (String _item : keys) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    // Subscribers receive a new list after each relevant table change and never a partially built
    // one, because the list is returned only after both passes finish.
    return RxRoom.createFlowable(db, false, new String[]{"members_positions","instruments","security"}, new Callable<List<InstrumentFull3>>() {
      @Override
      public List<InstrumentFull3> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, true, null);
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
          final ArrayMap<String, ArrayList<MembersPositions>> _collectionPositions = new ArrayMap<String, ArrayList<MembersPositions>>();
          // Walks every result row once, reading only trimmedCode, before any objects are built.
          while (_cursor.moveToNext()) {
            if (!_cursor.isNull(_cursorIndexOfTrimmedCode)) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfTrimmedCode);
              if (_collectionPositions.get(_tmpKey) == null) {
                _collectionPositions.put(_tmpKey, new ArrayList<MembersPositions>());
              }
            }
          }
          _cursor.moveToPosition(-1);
          // The map passed here holds only codes seen in this run's rows, so positions for
          // instruments outside keys are never loaded.
          fetchMembersPositions(_collectionPositions);
          final List<InstrumentFull3> _result = new ArrayList<InstrumentFull3>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final InstrumentFull _item;
            final boolean _isNull_key;
            _isNull_key = _cursor.isNull(_cursorIndexOfKey);
            final boolean _isNull_boardCode;
            _isNull_boardCode = _cursor.isNull(_cursorIndexOfBoardCode);
            final boolean _isNull_boardName;
            _isNull_boardName = _cursor.isNull(_cursorIndexOfBoardName);
            final boolean _isNull_code;
            _isNull_code = _cursor.isNull(_cursorIndexOfCode);
            final boolean _isNull_name;
            _isNull_name = _cursor.isNull(_cursorIndexOfName);
            final boolean _isNull_decimals;
            _isNull_decimals = _cursor.isNull(_cursorIndexOfDecimals);
            final boolean _isNull_lotSize;
            _isNull_lotSize = _cursor.isNull(_cursorIndexOfLotSize);
            final boolean _isNull_minStep;
            _isNull_minStep = _cursor.isNull(_cursorIndexOfMinStep);
            final boolean _isNull_trimmedCode;
            _isNull_trimmedCode = _cursor.isNull(_cursorIndexOfTrimmedCode);
            final boolean _isNull_supported;
            _isNull_supported = _cursor.isNull(_cursorIndexOfSupported);
            final boolean _isNull_selected;
            _isNull_selected = _cursor.isNull(_cursorIndexOfSelected);
            final boolean _isNull_pk;
            _isNull_pk = _cursor.isNull(_cursorIndexOfPk);
            final boolean _isNull_last;
            _isNull_last = _cursor.isNull(_cursorIndexOfLast);
            final boolean _isNull_changePct;
            _isNull_changePct = _cursor.isNull(_cursorIndexOfChangePct);
            final boolean _isNull_decimals_1;
            _isNull_decimals_1 = _cursor.isNull(_cursorIndexOfDecimals_1);
            final boolean _isNull_prev;
            _isNull_prev = _cursor.isNull(_cursorIndexOfPrev);
            final boolean _isNull_couponValue;
            _isNull_couponValue = _cursor.isNull(_cursorIndexOfCouponValue);
            final boolean _isNull_couponPeriod;
            _isNull_couponPeriod = _cursor.isNull(_cursorIndexOfCouponPeriod);
            final boolean _isNull_nextCoupon;
            _isNull_nextCoupon = _cursor.isNull(_cursorIndexOfNextCoupon);
            final boolean _isNull_dividendValue;
            _isNull_dividendValue = _cursor.isNull(_cursorIndexOfDividendValue);
            final boolean _isNull_dividendDate;
            _isNull_dividendDate = _cursor.isNull(_cursorIndexOfDividendDate);
            final boolean _isNull_bid;
            _isNull_bid = _cursor.isNull(_cursorIndexOfBid);
            final boolean _isNull_offer;
            _isNull_offer = _cursor.isNull(_cursorIndexOfOffer);
            final boolean _isNull_marketPrice1;
            _isNull_marketPrice1 = _cursor.isNull(_cursorIndexOfMarketPrice1);
            final boolean _isNull_marketPrice2;
            _isNull_marketPrice2 = _cursor.isNull(_cursorIndexOfMarketPrice2);
            final boolean _isNull_volumeToday;
            _isNull_volumeToday = _cursor.isNull(_cursorIndexOfVolumeToday);
            final boolean _isNull_nominal;
            _isNull_nominal = _cursor.isNull(_cursorIndexOfNominal);
            final boolean _isNull_profitLast;
            _isNull_profitLast = _cursor.isNull(_cursorIndexOfProfitLast);
            final boolean _isNull_nkd;
            _isNull_nkd = _cursor.isNull(_cursorIndexOfNkd);
            final boolean _isNull_allBid;
            _isNull_allBid = _cursor.isNull(_cursorIndexOfAllBid);
            final boolean _isNull_allOffer;
            _isNull_allOffer = _cursor.isNull(_cursorIndexOfAllOffer);
            // An InstrumentFull3 whose instrument is null still carries a positions list, which is
            // empty because its trimmedCode was NULL.
            if (_isNull_key && _isNull_boardCode && _isNull_boardName && _isNull_code && _isNull_name && _isNull_decimals && _isNull_lotSize && _isNull_minStep && _isNull_trimmedCode && _isNull_supported && _isNull_selected && _isNull_pk && _isNull_last && _isNull_changePct && _isNull_decimals_1 && _isNull_prev && _isNull_couponValue && _isNull_couponPeriod && _isNull_nextCoupon && _isNull_dividendValue && _isNull_dividendDate && _isNull_bid && _isNull_offer && _isNull_marketPrice1 && _isNull_marketPrice2 && _isNull_volumeToday && _isNull_nominal && _isNull_profitLast && _isNull_nkd && _isNull_allBid && _isNull_allOffer) {
              _item = null;
            } else {
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfKey)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfKey);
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
              // supported and selected are read as plain ints with no NULL check, the same as the
              // other primitive instrument fields.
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
              // changePct is the same column the SQL sorts on, so in the emitted list these values
              // are non-decreasing, with nulls at the start.
              final Double _tmpChangePct;
              if (_cursor.isNull(_cursorIndexOfChangePct)) {
                _tmpChangePct = null;
              } else {
                _tmpChangePct = _cursor.getDouble(_cursorIndexOfChangePct);
              }
              final Integer _tmpDecimals_1;
              if (_cursor.isNull(_cursorIndexOfDecimals_1)) {
                _tmpDecimals_1 = null;
              } else {
                _tmpDecimals_1 = _cursor.getInt(_cursorIndexOfDecimals_1);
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
              _item = new InstrumentFull(_tmpKey_1,_tmpBoardCode,_tmpBoardName,_tmpCode,_tmpName,_tmpDecimals,_tmpLotSize,_tmpMinStep,_tmpTrimmedCode,_tmpSupported,_tmpSelected,_tmpPk,_tmpLast,_tmpChangePct,_tmpDecimals_1,_tmpPrev,_tmpCouponValue,_tmpCouponPeriod,_tmpNextCoupon,_tmpDividendValue,_tmpDividendDate,_tmpBid,_tmpOffer,_tmpMarketPrice1,_tmpMarketPrice2,_tmpVolumeToday,_tmpNominal,_tmpProfitLast,_tmpNkd,_tmpAllBid,_tmpAllOffer);
            }
            final ArrayList<MembersPositions> _tmpMembersPositionsList;
            if (!_cursor.isNull(_cursorIndexOfTrimmedCode)) {
              final String _tmpKey_2;
              _tmpKey_2 = _cursor.getString(_cursorIndexOfTrimmedCode);
              // Codes whose positions query returned no row still map to an empty list here, not
              // to null.
              _tmpMembersPositionsList = _collectionPositions.get(_tmpKey_2);
            }  else  {
              _tmpMembersPositionsList = null;
            }
            final ArrayList<MembersPositions> _tmpMembersPositions;
            if (_tmpMembersPositionsList != null) {
              _tmpMembersPositions = _tmpMembersPositionsList;
            } else {
              _tmpMembersPositions = new ArrayList<MembersPositions>();
            }
            // Each wrapper is appended in cursor order, keeping the SQL's ascending changePct
            // order in the result.
            final InstrumentFull3 _item_1 = new InstrumentFull3(_item,_tmpMembersPositions);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the matching instruments ordered by the security changePct value from highest to lowest.
   * It differs from the ascending percentage sort only in the ORDER BY direction.
   */
  @Override
  public Flowable<List<InstrumentFull3>> sortPercentDesc(final List<String> keys, final String search) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT instruments.*, security.pk, security.last, security.changePct, security.decimals as security_decimals, security.prev, security.couponValue, security.couponPeriod, security.nextCoupon, security.dividendValue, security.dividendDate, security.bid, security.offer, security.marketPrice1, security.marketPrice2, security.volumeToday, security.nominal, security.profitLast, security.nkd, security.allBid, security.allOffer FROM instruments LEFT JOIN security ON instruments.`key` = security.pk WHERE instruments.`key` in (");
    final int _inputSize = keys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("   AND name LIKE '%' || ");
    _stringBuilder.append("?");
    _stringBuilder.append(" || '%'");
    // Descending order puts the largest positive change first and instruments with no changePct
    // value last; equal values have no defined order between them.
    _stringBuilder.append("ORDER BY security.changePct desc");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : keys) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Slot n plus 1 is reserved for search whether or not it is null, so the statement never has
    // an unbound slot.
    _argIndex = 1 + _inputSize;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    // The three table names must match the tables the queries read; leaving one out would stop
    // changes to that table from producing a new emission.
    return RxRoom.createFlowable(db, false, new String[]{"members_positions","instruments","security"}, new Callable<List<InstrumentFull3>>() {
      @Override
      public List<InstrumentFull3> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, true, null);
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
          final ArrayMap<String, ArrayList<MembersPositions>> _collectionPositions = new ArrayMap<String, ArrayList<MembersPositions>>();
          // For a result of 100 rows that all share two trimmedCode values, this pass leaves two
          // map entries, and the relation query binds two values, not 100.
          while (_cursor.moveToNext()) {
            if (!_cursor.isNull(_cursorIndexOfTrimmedCode)) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfTrimmedCode);
              if (_collectionPositions.get(_tmpKey) == null) {
                _collectionPositions.put(_tmpKey, new ArrayList<MembersPositions>());
              }
            }
          }
          _cursor.moveToPosition(-1);
          // May throw if the positions query fails; the exception then leaves call, the finally
          // block closes the cursor, and the Flowable reports the error.
          fetchMembersPositions(_collectionPositions);
          final List<InstrumentFull3> _result = new ArrayList<InstrumentFull3>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final InstrumentFull _item;
            final boolean _isNull_key;
            _isNull_key = _cursor.isNull(_cursorIndexOfKey);
            final boolean _isNull_boardCode;
            _isNull_boardCode = _cursor.isNull(_cursorIndexOfBoardCode);
            final boolean _isNull_boardName;
            _isNull_boardName = _cursor.isNull(_cursorIndexOfBoardName);
            final boolean _isNull_code;
            _isNull_code = _cursor.isNull(_cursorIndexOfCode);
            final boolean _isNull_name;
            _isNull_name = _cursor.isNull(_cursorIndexOfName);
            final boolean _isNull_decimals;
            _isNull_decimals = _cursor.isNull(_cursorIndexOfDecimals);
            final boolean _isNull_lotSize;
            _isNull_lotSize = _cursor.isNull(_cursorIndexOfLotSize);
            final boolean _isNull_minStep;
            _isNull_minStep = _cursor.isNull(_cursorIndexOfMinStep);
            final boolean _isNull_trimmedCode;
            _isNull_trimmedCode = _cursor.isNull(_cursorIndexOfTrimmedCode);
            final boolean _isNull_supported;
            _isNull_supported = _cursor.isNull(_cursorIndexOfSupported);
            final boolean _isNull_selected;
            _isNull_selected = _cursor.isNull(_cursorIndexOfSelected);
            final boolean _isNull_pk;
            _isNull_pk = _cursor.isNull(_cursorIndexOfPk);
            final boolean _isNull_last;
            _isNull_last = _cursor.isNull(_cursorIndexOfLast);
            final boolean _isNull_changePct;
            _isNull_changePct = _cursor.isNull(_cursorIndexOfChangePct);
            final boolean _isNull_decimals_1;
            _isNull_decimals_1 = _cursor.isNull(_cursorIndexOfDecimals_1);
            final boolean _isNull_prev;
            _isNull_prev = _cursor.isNull(_cursorIndexOfPrev);
            final boolean _isNull_couponValue;
            _isNull_couponValue = _cursor.isNull(_cursorIndexOfCouponValue);
            final boolean _isNull_couponPeriod;
            _isNull_couponPeriod = _cursor.isNull(_cursorIndexOfCouponPeriod);
            final boolean _isNull_nextCoupon;
            _isNull_nextCoupon = _cursor.isNull(_cursorIndexOfNextCoupon);
            final boolean _isNull_dividendValue;
            _isNull_dividendValue = _cursor.isNull(_cursorIndexOfDividendValue);
            final boolean _isNull_dividendDate;
            _isNull_dividendDate = _cursor.isNull(_cursorIndexOfDividendDate);
            final boolean _isNull_bid;
            _isNull_bid = _cursor.isNull(_cursorIndexOfBid);
            final boolean _isNull_offer;
            _isNull_offer = _cursor.isNull(_cursorIndexOfOffer);
            final boolean _isNull_marketPrice1;
            _isNull_marketPrice1 = _cursor.isNull(_cursorIndexOfMarketPrice1);
            final boolean _isNull_marketPrice2;
            _isNull_marketPrice2 = _cursor.isNull(_cursorIndexOfMarketPrice2);
            final boolean _isNull_volumeToday;
            _isNull_volumeToday = _cursor.isNull(_cursorIndexOfVolumeToday);
            final boolean _isNull_nominal;
            _isNull_nominal = _cursor.isNull(_cursorIndexOfNominal);
            final boolean _isNull_profitLast;
            _isNull_profitLast = _cursor.isNull(_cursorIndexOfProfitLast);
            final boolean _isNull_nkd;
            _isNull_nkd = _cursor.isNull(_cursorIndexOfNkd);
            final boolean _isNull_allBid;
            _isNull_allBid = _cursor.isNull(_cursorIndexOfAllBid);
            final boolean _isNull_allOffer;
            _isNull_allOffer = _cursor.isNull(_cursorIndexOfAllOffer);
            // The null branch is only taken when every column, including key, is NULL.
            if (_isNull_key && _isNull_boardCode && _isNull_boardName && _isNull_code && _isNull_name && _isNull_decimals && _isNull_lotSize && _isNull_minStep && _isNull_trimmedCode && _isNull_supported && _isNull_selected && _isNull_pk && _isNull_last && _isNull_changePct && _isNull_decimals_1 && _isNull_prev && _isNull_couponValue && _isNull_couponPeriod && _isNull_nextCoupon && _isNull_dividendValue && _isNull_dividendDate && _isNull_bid && _isNull_offer && _isNull_marketPrice1 && _isNull_marketPrice2 && _isNull_volumeToday && _isNull_nominal && _isNull_profitLast && _isNull_nkd && _isNull_allBid && _isNull_allOffer) {
              _item = null;
            } else {
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfKey)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfKey);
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
              final Double _tmpChangePct;
              if (_cursor.isNull(_cursorIndexOfChangePct)) {
                _tmpChangePct = null;
              } else {
                _tmpChangePct = _cursor.getDouble(_cursorIndexOfChangePct);
              }
              final Integer _tmpDecimals_1;
              if (_cursor.isNull(_cursorIndexOfDecimals_1)) {
                _tmpDecimals_1 = null;
              } else {
                _tmpDecimals_1 = _cursor.getInt(_cursorIndexOfDecimals_1);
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
              // couponPeriod keeps a null when the column is NULL, unlike lotSize above, which has
              // no null state.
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
              _item = new InstrumentFull(_tmpKey_1,_tmpBoardCode,_tmpBoardName,_tmpCode,_tmpName,_tmpDecimals,_tmpLotSize,_tmpMinStep,_tmpTrimmedCode,_tmpSupported,_tmpSelected,_tmpPk,_tmpLast,_tmpChangePct,_tmpDecimals_1,_tmpPrev,_tmpCouponValue,_tmpCouponPeriod,_tmpNextCoupon,_tmpDividendValue,_tmpDividendDate,_tmpBid,_tmpOffer,_tmpMarketPrice1,_tmpMarketPrice2,_tmpVolumeToday,_tmpNominal,_tmpProfitLast,_tmpNkd,_tmpAllBid,_tmpAllOffer);
            }
            final ArrayList<MembersPositions> _tmpMembersPositionsList;
            if (!_cursor.isNull(_cursorIndexOfTrimmedCode)) {
              final String _tmpKey_2;
              _tmpKey_2 = _cursor.getString(_cursorIndexOfTrimmedCode);
              // Distinct rows with equal trimmedCode receive the same list object from this
              // lookup.
              _tmpMembersPositionsList = _collectionPositions.get(_tmpKey_2);
            }  else  {
              _tmpMembersPositionsList = null;
            }
            final ArrayList<MembersPositions> _tmpMembersPositions;
            if (_tmpMembersPositionsList != null) {
              _tmpMembersPositions = _tmpMembersPositionsList;
            } else {
              _tmpMembersPositions = new ArrayList<MembersPositions>();
            }
            // The wrapper receives the positions list by reference; later appends to it would show
            // up in every wrapper sharing it.
            final InstrumentFull3 _item_1 = new InstrumentFull3(_item,_tmpMembersPositions);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // Closing happens on both normal return and exception.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the instrument rows whose key equals instKey, each joined with its security data and
   * positions. It returns a list rather than a single object, so zero matches give an empty list
   * and several rows with the same key would all be included. There is no text filter and no
   * ordering.
   */
  @Override
  public Flowable<List<InstrumentFull3>> getInstrumentByKey(final String instKey) {
    // The SQL is a fixed string because it has exactly one placeholder; it uses = instead of IN
    // and has no LIKE clause or ORDER BY.
    final String _sql = "SELECT instruments.*, security.pk, security.last, security.changePct, security.decimals as security_decimals, security.prev, security.couponValue, security.couponPeriod, security.nextCoupon, security.dividendValue, security.dividendDate, security.bid, security.offer, security.marketPrice1, security.marketPrice2, security.volumeToday, security.nominal, security.profitLast, security.nkd, security.allBid, security.allOffer FROM instruments LEFT JOIN security ON instruments.`key` = security.pk WHERE instruments.`key` = ? ";
    // One slot, for instKey.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null instKey binds NULL, and `key` = NULL is never true, so the stream emits empty lists.
    if (instKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, instKey);
    }
    // Watches the same three tables as the sorts, so an update to this instrument's price or
    // positions re-emits the list.
    return RxRoom.createFlowable(db, false, new String[]{"members_positions","instruments","security"}, new Callable<List<InstrumentFull3>>() {
      @Override
      public List<InstrumentFull3> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, true, null);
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
          // With a single matching key the map usually ends up with at most one entry, so
          // fetchMembersPositions takes its direct path with one bound value.
          final ArrayMap<String, ArrayList<MembersPositions>> _collectionPositions = new ArrayMap<String, ArrayList<MembersPositions>>();
          while (_cursor.moveToNext()) {
            if (!_cursor.isNull(_cursorIndexOfTrimmedCode)) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfTrimmedCode);
              if (_collectionPositions.get(_tmpKey) == null) {
                _collectionPositions.put(_tmpKey, new ArrayList<MembersPositions>());
              }
            }
          }
          _cursor.moveToPosition(-1);
          // When no row matched, the map is empty and fetchMembersPositions returns at once
          // without querying.
          fetchMembersPositions(_collectionPositions);
          final List<InstrumentFull3> _result = new ArrayList<InstrumentFull3>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final InstrumentFull _item;
            final boolean _isNull_key;
            _isNull_key = _cursor.isNull(_cursorIndexOfKey);
            final boolean _isNull_boardCode;
            _isNull_boardCode = _cursor.isNull(_cursorIndexOfBoardCode);
            final boolean _isNull_boardName;
            _isNull_boardName = _cursor.isNull(_cursorIndexOfBoardName);
            final boolean _isNull_code;
            _isNull_code = _cursor.isNull(_cursorIndexOfCode);
            final boolean _isNull_name;
            _isNull_name = _cursor.isNull(_cursorIndexOfName);
            final boolean _isNull_decimals;
            _isNull_decimals = _cursor.isNull(_cursorIndexOfDecimals);
            final boolean _isNull_lotSize;
            _isNull_lotSize = _cursor.isNull(_cursorIndexOfLotSize);
            final boolean _isNull_minStep;
            _isNull_minStep = _cursor.isNull(_cursorIndexOfMinStep);
            final boolean _isNull_trimmedCode;
            _isNull_trimmedCode = _cursor.isNull(_cursorIndexOfTrimmedCode);
            final boolean _isNull_supported;
            _isNull_supported = _cursor.isNull(_cursorIndexOfSupported);
            final boolean _isNull_selected;
            _isNull_selected = _cursor.isNull(_cursorIndexOfSelected);
            final boolean _isNull_pk;
            _isNull_pk = _cursor.isNull(_cursorIndexOfPk);
            final boolean _isNull_last;
            _isNull_last = _cursor.isNull(_cursorIndexOfLast);
            final boolean _isNull_changePct;
            _isNull_changePct = _cursor.isNull(_cursorIndexOfChangePct);
            final boolean _isNull_decimals_1;
            _isNull_decimals_1 = _cursor.isNull(_cursorIndexOfDecimals_1);
            final boolean _isNull_prev;
            _isNull_prev = _cursor.isNull(_cursorIndexOfPrev);
            final boolean _isNull_couponValue;
            _isNull_couponValue = _cursor.isNull(_cursorIndexOfCouponValue);
            final boolean _isNull_couponPeriod;
            _isNull_couponPeriod = _cursor.isNull(_cursorIndexOfCouponPeriod);
            final boolean _isNull_nextCoupon;
            _isNull_nextCoupon = _cursor.isNull(_cursorIndexOfNextCoupon);
            final boolean _isNull_dividendValue;
            _isNull_dividendValue = _cursor.isNull(_cursorIndexOfDividendValue);
            final boolean _isNull_dividendDate;
            _isNull_dividendDate = _cursor.isNull(_cursorIndexOfDividendDate);
            final boolean _isNull_bid;
            _isNull_bid = _cursor.isNull(_cursorIndexOfBid);
            final boolean _isNull_offer;
            _isNull_offer = _cursor.isNull(_cursorIndexOfOffer);
            final boolean _isNull_marketPrice1;
            _isNull_marketPrice1 = _cursor.isNull(_cursorIndexOfMarketPrice1);
            final boolean _isNull_marketPrice2;
            _isNull_marketPrice2 = _cursor.isNull(_cursorIndexOfMarketPrice2);
            final boolean _isNull_volumeToday;
            _isNull_volumeToday = _cursor.isNull(_cursorIndexOfVolumeToday);
            final boolean _isNull_nominal;
            _isNull_nominal = _cursor.isNull(_cursorIndexOfNominal);
            final boolean _isNull_profitLast;
            _isNull_profitLast = _cursor.isNull(_cursorIndexOfProfitLast);
            final boolean _isNull_nkd;
            _isNull_nkd = _cursor.isNull(_cursorIndexOfNkd);
            final boolean _isNull_allBid;
            _isNull_allBid = _cursor.isNull(_cursorIndexOfAllBid);
            final boolean _isNull_allOffer;
            _isNull_allOffer = _cursor.isNull(_cursorIndexOfAllOffer);
            // The same 31-column test as in the sort queries, applied to the rows found for this
            // key.
            if (_isNull_key && _isNull_boardCode && _isNull_boardName && _isNull_code && _isNull_name && _isNull_decimals && _isNull_lotSize && _isNull_minStep && _isNull_trimmedCode && _isNull_supported && _isNull_selected && _isNull_pk && _isNull_last && _isNull_changePct && _isNull_decimals_1 && _isNull_prev && _isNull_couponValue && _isNull_couponPeriod && _isNull_nextCoupon && _isNull_dividendValue && _isNull_dividendDate && _isNull_bid && _isNull_offer && _isNull_marketPrice1 && _isNull_marketPrice2 && _isNull_volumeToday && _isNull_nominal && _isNull_profitLast && _isNull_nkd && _isNull_allBid && _isNull_allOffer) {
              _item = null;
            } else {
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfKey)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfKey);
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
              final Double _tmpChangePct;
              if (_cursor.isNull(_cursorIndexOfChangePct)) {
                _tmpChangePct = null;
              } else {
                _tmpChangePct = _cursor.getDouble(_cursorIndexOfChangePct);
              }
              final Integer _tmpDecimals_1;
              if (_cursor.isNull(_cursorIndexOfDecimals_1)) {
                _tmpDecimals_1 = null;
              } else {
                _tmpDecimals_1 = _cursor.getInt(_cursorIndexOfDecimals_1);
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
              _item = new InstrumentFull(_tmpKey_1,_tmpBoardCode,_tmpBoardName,_tmpCode,_tmpName,_tmpDecimals,_tmpLotSize,_tmpMinStep,_tmpTrimmedCode,_tmpSupported,_tmpSelected,_tmpPk,_tmpLast,_tmpChangePct,_tmpDecimals_1,_tmpPrev,_tmpCouponValue,_tmpCouponPeriod,_tmpNextCoupon,_tmpDividendValue,_tmpDividendDate,_tmpBid,_tmpOffer,_tmpMarketPrice1,_tmpMarketPrice2,_tmpVolumeToday,_tmpNominal,_tmpProfitLast,_tmpNkd,_tmpAllBid,_tmpAllOffer);
            }
            final ArrayList<MembersPositions> _tmpMembersPositionsList;
            if (!_cursor.isNull(_cursorIndexOfTrimmedCode)) {
              final String _tmpKey_2;
              _tmpKey_2 = _cursor.getString(_cursorIndexOfTrimmedCode);
              _tmpMembersPositionsList = _collectionPositions.get(_tmpKey_2);
            }  else  {
              _tmpMembersPositionsList = null;
            }
            final ArrayList<MembersPositions> _tmpMembersPositions;
            if (_tmpMembersPositionsList != null) {
              _tmpMembersPositions = _tmpMembersPositionsList;
            } else {
              _tmpMembersPositions = new ArrayList<MembersPositions>();
            }
            // For a found key the list normally has one element, whose positions list holds every
            // members_positions row with a matching secCode.
            final InstrumentFull3 _item_1 = new InstrumentFull3(_item,_tmpMembersPositions);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // The cursor is closed here on every run; the statement stays for later runs.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list because none of the mapped columns needs a Room type converter; every
   * field is read with a built-in Cursor getter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Fills the lists already stored in _map with members_positions rows whose secCode equals a map
   * key. It returns nothing; the caller sees the result through the lists it put in the map. Keys
   * with no matching rows keep their empty list. When the map is larger than the bind limit, it
   * splits the keys into batches and calls itself once per batch.
   */
  private void fetchMembersPositions(final ArrayMap<String, ArrayList<MembersPositions>> _map) {
    // The key set is a view of _map, not a copy; it is used both for the emptiness check and for
    // binding.
    Set<String> __mapKeySet = _map.keySet();
    // Returning early on an empty map skips the query entirely, avoiding a statement with zero
    // placeholders and a needless database round trip.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Batches are needed because one statement can hold at most MAX_BIND_PARAMETER_CNT bound
    // values. With Room's limit of 999, a map of 2,500 keys is split into batches of 999, 999 and
    // 502. A map of exactly 999 keys does not enter this branch and is queried in one statement.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // load the keys in batches that fit into the bind parameter limit
      ArrayMap<String, ArrayList<MembersPositions>> _tmpInnerMap = new ArrayMap<String, ArrayList<MembersPositions>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      // _tmpIndex counts keys in the current batch; _mapIndex walks the whole map by position.
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The batch map holds the same list objects as _map, so rows the recursive call appends to
        // a batch list also appear in the caller's map.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // When a batch reaches the limit it is sent to a recursive call. That call sees a map of
        // exactly the limit size, so it takes the direct query path and does not recurse again.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          fetchMembersPositions(_tmpInnerMap);
          // A new batch map is created instead of clearing the old one, so the map just passed to
          // the recursive call is left intact.
          _tmpInnerMap = new ArrayMap<String, ArrayList<MembersPositions>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last, partial batch. When the map size is an exact multiple of the limit,
      // _tmpIndex is 0 here and no empty batch is sent.
      if (_tmpIndex > 0) {
        fetchMembersPositions(_tmpInnerMap);
      }
      // Returns after all batches so the single-statement path below never runs for an oversized
      // map.
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the seven columns in a fixed order, and the numeric column indices below depend on
    // that order. The IN list matches positions by secCode against the map's trimmedCode keys.
    _stringBuilder.append("SELECT `key`,`memberId`,`currCode`,`secCode`,`currentPos`,`orderBuy`,`orderSell` FROM `members_positions` WHERE `secCode` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One slot per map key and nothing else; for three keys the statement has slots 1 to 3.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the keys in the key set's iteration order. Every binding produces the same result set,
    // because IN only tests membership.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Run without the copy flag because this cursor is walked once, front to back.
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      // positions are attached to instruments by their `secCode`
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "secCode");
      // If the result has no secCode column, no row can be matched to a key, so the method returns
      // and every list stays empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed indices 0 to 6 mirror the column order in the SELECT above; reordering those columns
      // without changing these numbers would put values into the wrong fields.
      final int _cursorIndexOfKey = 0;
      final int _cursorIndexOfMemberId = 1;
      final int _cursorIndexOfCurrCode = 2;
      final int _cursorIndexOfSecCode = 3;
      final int _cursorIndexOfCurrentPos = 4;
      final int _cursorIndexOfOrderBuy = 5;
      final int _cursorIndexOfOrderSell = 6;
      while(_cursor.moveToNext()) {
        // Rows with a NULL secCode cannot belong to any key and are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_itemKeyIndex);
          // A row is used only when its secCode is a key in the map passed to this call. In a
          // batched run, that is the batch map, whose lists are shared with the full map.
          final ArrayList<MembersPositions> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final MembersPositions _item_1;
            final String _tmpKey_1;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpMemberId;
            if (_cursor.isNull(_cursorIndexOfMemberId)) {
              _tmpMemberId = null;
            } else {
              _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            }
            final String _tmpCurrCode;
            if (_cursor.isNull(_cursorIndexOfCurrCode)) {
              _tmpCurrCode = null;
            } else {
              _tmpCurrCode = _cursor.getString(_cursorIndexOfCurrCode);
            }
            final String _tmpSecCode;
            if (_cursor.isNull(_cursorIndexOfSecCode)) {
              _tmpSecCode = null;
            } else {
              _tmpSecCode = _cursor.getString(_cursorIndexOfSecCode);
            }
            // The three numeric position fields are primitive doubles read without a NULL check.
            final double _tmpCurrentPos;
            _tmpCurrentPos = _cursor.getDouble(_cursorIndexOfCurrentPos);
            final double _tmpOrderBuy;
            _tmpOrderBuy = _cursor.getDouble(_cursorIndexOfOrderBuy);
            final double _tmpOrderSell;
            _tmpOrderSell = _cursor.getDouble(_cursorIndexOfOrderSell);
            _item_1 = new MembersPositions(_tmpKey_1,_tmpMemberId,_tmpCurrCode,_tmpSecCode,_tmpCurrentPos,_tmpOrderBuy,_tmpOrderSell);
            // Each position is appended to its key's list, so a code with four matching rows ends
            // up with four entries. The SQL has no ORDER BY, so the order within a list is
            // whatever order SQLite returns.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closing in finally releases the cursor even when a getter throws, or when the method
      // returns early because secCode is missing.
      _cursor.close();
    }
  }
}
