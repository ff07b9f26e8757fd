/*
 * Reads orders and stop orders from a Room database and pairs every row with lists of related
 * instrument, security and member-position records. Each public query binds its single argument
 * once. It then gives a Callable to Room's invalidation tracker for LiveData, or to RxRoom for a
 * Flowable, and either one re-runs it whenever a listed table changes. Every run walks the cursor
 * twice: the first pass gathers distinct secKey and secCode values as keys of maps holding empty
 * lists, the three private fetch methods fill those lists through batched IN queries, and the
 * second pass builds the results and attaches the lists.
 */
package ru.mivorix.base.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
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
import ru.mivorix.base.data.Order;
import ru.mivorix.base.data.Security;
import ru.mivorix.base.data.core.Instrument;
import ru.mivorix.base.data.core.OrderFull;
import ru.mivorix.base.data.core.OrderFull2;
import ru.mivorix.base.data.core.OrderFull3;
import ru.mivorix.base.data.core.StopOrderFull2;
import ru.mivorix.base.data.core.StopOrderFull3;

/**
 * Holds no state besides the database handle, so each result comes straight from the tables at the
 * moment its Callable runs and nothing is cached between emissions.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrdersDao_Impl implements OrdersDao {
  // Database that every statement runs against; its invalidation tracker also drives the re-runs
  // of the observable queries below.
  private final RoomDatabase __db;

  // Only stores the handle; no query runs here, only once a returned LiveData becomes active or a
  // returned Flowable is subscribed.
  public OrdersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Returns a LiveData list with one OrderFull per orders row whose pk equals id, each carrying
  // its related lists; an id that matches no row gives an empty list.
  @Override
  public LiveData<List<OrderFull>> getOrderByIdLD(final String id) {
    // A null id is bound as SQL NULL, and pk = NULL is never true in SQL, so a null id yields an
    // empty list rather than an error.
    final String _sql = "SELECT * FROM orders where pk = ?";
    // Takes a pooled statement with one bind slot; it stays bound to this id for the life of the
    // LiveData because call() reuses it on every re-run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bind positions are 1-based, so the single placeholder is index 1.
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Listing all four tables means a change to instruments, security or members_positions also
    // re-runs the query, since those tables feed the attached lists; the false argument runs
    // call() outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"instruments","security","members_positions","orders"}, false, new Callable<List<OrderFull>>() {
      @Override
      public List<OrderFull> call() throws Exception {
        // The bound statement runs afresh on each invalidation; the finally block below closes
        // this cursor even if mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          // Positions are looked up by name because SELECT * leaves column order to the table
          // definition; a name missing from the cursor throws IllegalArgumentException instead of
          // yielding -1.
          final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfSecBoard = CursorUtil.getColumnIndexOrThrow(_cursor, "secBoard");
          final int _cursorIndexOfSecCode = CursorUtil.getColumnIndexOrThrow(_cursor, "secCode");
          final int _cursorIndexOfSecKey = CursorUtil.getColumnIndexOrThrow(_cursor, "secKey");
          final int _cursorIndexOfBuysell = CursorUtil.getColumnIndexOrThrow(_cursor, "buysell");
          final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
          final int _cursorIndexOfBuy = CursorUtil.getColumnIndexOrThrow(_cursor, "buy");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfSell = CursorUtil.getColumnIndexOrThrow(_cursor, "sell");
          final int _cursorIndexOfOrderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTime");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfMktLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "mktLimit");
          final int _cursorIndexOfImmCancel = CursorUtil.getColumnIndexOrThrow(_cursor, "immCancel");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfFirma = CursorUtil.getColumnIndexOrThrow(_cursor, "firma");
          final int _cursorIndexOfOrderDate = CursorUtil.getColumnIndexOrThrow(_cursor, "orderDate");
          final int _cursorIndexOfOrderTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTimestamp");
          // Each map goes from a join value to the list that will hold related rows: instruments
          // and security are both keyed by the order's secKey, members positions by its secCode.
          final androidx.collection.ArrayMap<String, ArrayList<Instrument>> _collectionInstruments = new androidx.collection.ArrayMap<String, ArrayList<Instrument>>();
          final androidx.collection.ArrayMap<String, ArrayList<Security>> _collectionSecurity = new androidx.collection.ArrayMap<String, ArrayList<Security>>();
          final androidx.collection.ArrayMap<String, ArrayList<MembersPositions>> _collectionMembersPositions = new androidx.collection.ArrayMap<String, ArrayList<MembersPositions>>();
          // This pass only records keys: for rows with secKey "A", "A", "B" the instrument map
          // ends with two keys, so the later fetch binds two values instead of three.
          while (_cursor.moveToNext()) {
            // A NULL secKey is skipped, so no key is stored for it and its row later gets a fresh
            // empty list.
            if (!_cursor.isNull(_cursorIndexOfSecKey)) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfSecKey);
              ArrayList<Instrument> _tmpInstrumentsCollection = _collectionInstruments.get(_tmpKey);
              if (_tmpInstrumentsCollection == null) {
                _tmpInstrumentsCollection = new ArrayList<Instrument>();
                _collectionInstruments.put(_tmpKey, _tmpInstrumentsCollection);
              }
            }
            // Security reuses the same secKey value as instruments, but its fetch method matches
            // it against security.pk rather than instruments.key.
            if (!_cursor.isNull(_cursorIndexOfSecKey)) {
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfSecKey);
              ArrayList<Security> _tmpSecurityCollection = _collectionSecurity.get(_tmpKey_1);
              if (_tmpSecurityCollection == null) {
                _tmpSecurityCollection = new ArrayList<Security>();
                _collectionSecurity.put(_tmpKey_1, _tmpSecurityCollection);
              }
            }
            // Members positions are keyed on secCode and matched against
            // members_positions.secCode, so orders with different secKey but equal secCode share
            // one list.
            if (!_cursor.isNull(_cursorIndexOfSecCode)) {
              final String _tmpKey_2 = _cursor.getString(_cursorIndexOfSecCode);
              ArrayList<MembersPositions> _tmpMembersPositionsCollection = _collectionMembersPositions.get(_tmpKey_2);
              if (_tmpMembersPositionsCollection == null) {
                _tmpMembersPositionsCollection = new ArrayList<MembersPositions>();
                _collectionMembersPositions.put(_tmpKey_2, _tmpMembersPositionsCollection);
              }
            }
          }
          // Rewinds to before the first row so the second loop's moveToNext starts at row one;
          // without it the second loop would see no rows at all.
          _cursor.moveToPosition(-1);
          // The three fetches must finish before the second pass, because that pass hands out the
          // very list objects they fill; running them later would leave every OrderFull with empty
          // lists.
          __fetchRelationshipinstrumentsAsruMivorixBaseDataCoreInstrument(_collectionInstruments);
          __fetchRelationshipsecurityAsruMivorixBaseDataSecurity(_collectionSecurity);
          __fetchRelationshipmembersPositionsAsruMivorixBaseDataMembersPositions(_collectionMembersPositions);
          // Sized to the row count so the list doesn't grow while filling; result order follows
          // cursor order.
          final List<OrderFull> _result = new ArrayList<OrderFull>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OrderFull _item;
            final Order _tmpOrder;
            // The Order is null only when all twenty of its columns are NULL; a single non-null
            // column is enough to build it, with the other nullable strings left null.
            if (_cursor.isNull(_cursorIndexOfPk) && _cursor.isNull(_cursorIndexOfMemberId) && _cursor.isNull(_cursorIndexOfAccount) && _cursor.isNull(_cursorIndexOfSecBoard) && _cursor.isNull(_cursorIndexOfSecCode) && _cursor.isNull(_cursorIndexOfSecKey) && _cursor.isNull(_cursorIndexOfBuysell) && _cursor.isNull(_cursorIndexOfOrderNo) && _cursor.isNull(_cursorIndexOfBuy) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfSell) && _cursor.isNull(_cursorIndexOfOrderTime) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfMktLimit) && _cursor.isNull(_cursorIndexOfImmCancel) && _cursor.isNull(_cursorIndexOfQuantity) && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfFirma) && _cursor.isNull(_cursorIndexOfOrderDate) && _cursor.isNull(_cursorIndexOfOrderTimestamp)) {
              _tmpOrder = null;
            } else {
              final String _tmpPk;
              if (_cursor.isNull(_cursorIndexOfPk)) {
                _tmpPk = null;
              } else {
                _tmpPk = _cursor.getString(_cursorIndexOfPk);
              }
              final String _tmpMemberId;
              if (_cursor.isNull(_cursorIndexOfMemberId)) {
                _tmpMemberId = null;
              } else {
                _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
              }
              final String _tmpAccount;
              if (_cursor.isNull(_cursorIndexOfAccount)) {
                _tmpAccount = null;
              } else {
                _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
              }
              final String _tmpSecBoard;
              if (_cursor.isNull(_cursorIndexOfSecBoard)) {
                _tmpSecBoard = null;
              } else {
                _tmpSecBoard = _cursor.getString(_cursorIndexOfSecBoard);
              }
              final String _tmpSecCode;
              if (_cursor.isNull(_cursorIndexOfSecCode)) {
                _tmpSecCode = null;
              } else {
                _tmpSecCode = _cursor.getString(_cursorIndexOfSecCode);
              }
              final String _tmpSecKey;
              if (_cursor.isNull(_cursorIndexOfSecKey)) {
                _tmpSecKey = null;
              } else {
                _tmpSecKey = _cursor.getString(_cursorIndexOfSecKey);
              }
              final String _tmpBuysell;
              if (_cursor.isNull(_cursorIndexOfBuysell)) {
                _tmpBuysell = null;
              } else {
                _tmpBuysell = _cursor.getString(_cursorIndexOfBuysell);
              }
              // Numeric columns are read with no NULL check; the primitive fields cannot hold
              // null, so a NULL there surfaces as whatever number the cursor returns for it.
              final long _tmpOrderNo;
              _tmpOrderNo = _cursor.getLong(_cursorIndexOfOrderNo);
              final long _tmpBuy;
              _tmpBuy = _cursor.getLong(_cursorIndexOfBuy);
              final double _tmpPrice;
              _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
              final long _tmpSell;
              _tmpSell = _cursor.getLong(_cursorIndexOfSell);
              final String _tmpOrderTime;
              if (_cursor.isNull(_cursorIndexOfOrderTime)) {
                _tmpOrderTime = null;
              } else {
                _tmpOrderTime = _cursor.getString(_cursorIndexOfOrderTime);
              }
              final String _tmpStatus;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              }
              final String _tmpMktLimit;
              if (_cursor.isNull(_cursorIndexOfMktLimit)) {
                _tmpMktLimit = null;
              } else {
                _tmpMktLimit = _cursor.getString(_cursorIndexOfMktLimit);
              }
              final String _tmpImmCancel;
              if (_cursor.isNull(_cursorIndexOfImmCancel)) {
                _tmpImmCancel = null;
              } else {
                _tmpImmCancel = _cursor.getString(_cursorIndexOfImmCancel);
              }
              final long _tmpQuantity;
              _tmpQuantity = _cursor.getLong(_cursorIndexOfQuantity);
              final double _tmpValue;
              _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
              final String _tmpFirma;
              if (_cursor.isNull(_cursorIndexOfFirma)) {
                _tmpFirma = null;
              } else {
                _tmpFirma = _cursor.getString(_cursorIndexOfFirma);
              }
              final String _tmpOrderDate;
              if (_cursor.isNull(_cursorIndexOfOrderDate)) {
                _tmpOrderDate = null;
              } else {
                _tmpOrderDate = _cursor.getString(_cursorIndexOfOrderDate);
              }
              final long _tmpOrderTimestamp;
              _tmpOrderTimestamp = _cursor.getLong(_cursorIndexOfOrderTimestamp);
              // Argument order must match Order's constructor; adding or reordering a column means
              // changing the index lookups, the all-NULL test and this call together.
              _tmpOrder = new Order(_tmpPk,_tmpMemberId,_tmpAccount,_tmpSecBoard,_tmpSecCode,_tmpSecKey,_tmpBuysell,_tmpOrderNo,_tmpBuy,_tmpPrice,_tmpSell,_tmpOrderTime,_tmpStatus,_tmpMktLimit,_tmpImmCancel,_tmpQuantity,_tmpValue,_tmpFirma,_tmpOrderDate,_tmpOrderTimestamp);
            }
            // Rows sharing a secKey receive the same ArrayList instance, so with keys "A", "A",
            // "B" the first two results point at one instrument list.
            ArrayList<Instrument> _tmpInstrumentsCollection_1;
            if (!_cursor.isNull(_cursorIndexOfSecKey)) {
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfSecKey);
              _tmpInstrumentsCollection_1 = _collectionInstruments.get(_tmpKey_3);
            } else {
              _tmpInstrumentsCollection_1 = null;
            }
            // A NULL secKey, or a key with no map entry, gets its own new empty list, so OrderFull
            // never receives a null list.
            if (_tmpInstrumentsCollection_1 == null) {
              _tmpInstrumentsCollection_1 = new ArrayList<Instrument>();
            }
            // Security list comes from the same secKey, resolved in the map that the security
            // fetch filled.
            ArrayList<Security> _tmpSecurityCollection_1;
            if (!_cursor.isNull(_cursorIndexOfSecKey)) {
              final String _tmpKey_4 = _cursor.getString(_cursorIndexOfSecKey);
              _tmpSecurityCollection_1 = _collectionSecurity.get(_tmpKey_4);
            } else {
              _tmpSecurityCollection_1 = null;
            }
            if (_tmpSecurityCollection_1 == null) {
              _tmpSecurityCollection_1 = new ArrayList<Security>();
            }
            // The members-position list may hold several entries when several members_positions
            // rows carry this secCode.
            ArrayList<MembersPositions> _tmpMembersPositionsCollection_1;
            if (!_cursor.isNull(_cursorIndexOfSecCode)) {
              final String _tmpKey_5 = _cursor.getString(_cursorIndexOfSecCode);
              _tmpMembersPositionsCollection_1 = _collectionMembersPositions.get(_tmpKey_5);
            } else {
              _tmpMembersPositionsCollection_1 = null;
            }
            if (_tmpMembersPositionsCollection_1 == null) {
              _tmpMembersPositionsCollection_1 = new ArrayList<MembersPositions>();
            }
            // Each OrderFull bundles the possibly null Order with three non-null lists.
            _item = new OrderFull(_tmpOrder,_tmpInstrumentsCollection_1,_tmpSecurityCollection_1,_tmpMembersPositionsCollection_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement is kept for later runs and released
          // in finalize.
          _cursor.close();
        }
      }

      // The observable may call call() many times and each call needs the bound statement, so the
      // pooled statement goes back to the pool only when this Callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits every order whose joined instrument name contains search, newest first, each wrapped in
  // OrderFull3 with its related lists; a new list is emitted after each change to an observed
  // table.
  @Override
  public Flowable<List<OrderFull3>> getAllOrders(final String search) {
    // The WHERE test on instruments.name drops any order whose secKey finds no instruments row,
    // because a NULL name never satisfies LIKE. Since || binds tighter than LIKE, search "GAZ"
    // becomes '%GAZ%', matching names that contain GAZ; SQLite's LIKE ignores ASCII case by
    // default, and % or _ inside search act as wildcards. A null search makes the whole pattern
    // NULL, so nothing matches.
    final String _sql = "SELECT orders.*, instruments.boardName, instruments.name, instruments.decimals FROM orders LEFT JOIN instruments   ON orders.secKey = instruments.`key` WHERE instruments.name LIKE '%' || ? || '%' ORDER BY orders.orderTimestamp DESC";
    // One bind slot, bound here once and reused on every re-run of call().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    // createFlowable runs call() on subscribe and again after each invalidation of the four listed
    // tables; false means call() runs outside a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"instruments","security","members_positions","orders"}, new Callable<List<OrderFull3>>() {
      @Override
      public List<OrderFull3> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          // orders.* supplies the first twenty names and the join supplies boardName, name and
          // decimals, all resolved by name.
          final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfSecBoard = CursorUtil.getColumnIndexOrThrow(_cursor, "secBoard");
          final int _cursorIndexOfSecCode = CursorUtil.getColumnIndexOrThrow(_cursor, "secCode");
          final int _cursorIndexOfSecKey = CursorUtil.getColumnIndexOrThrow(_cursor, "secKey");
          final int _cursorIndexOfBuysell = CursorUtil.getColumnIndexOrThrow(_cursor, "buysell");
          final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
          final int _cursorIndexOfBuy = CursorUtil.getColumnIndexOrThrow(_cursor, "buy");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfSell = CursorUtil.getColumnIndexOrThrow(_cursor, "sell");
          final int _cursorIndexOfOrderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTime");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfMktLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "mktLimit");
          final int _cursorIndexOfImmCancel = CursorUtil.getColumnIndexOrThrow(_cursor, "immCancel");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfFirma = CursorUtil.getColumnIndexOrThrow(_cursor, "firma");
          final int _cursorIndexOfOrderDate = CursorUtil.getColumnIndexOrThrow(_cursor, "orderDate");
          final int _cursorIndexOfOrderTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTimestamp");
          // These three columns come from the joined instruments row and go into OrderFull2 beside
          // the order columns, apart from the Instrument list fetched later.
          final int _cursorIndexOfBoardName = CursorUtil.getColumnIndexOrThrow(_cursor, "boardName");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDecimals = CursorUtil.getColumnIndexOrThrow(_cursor, "decimals");
          final androidx.collection.ArrayMap<String, ArrayList<Instrument>> _collectionInstruments = new androidx.collection.ArrayMap<String, ArrayList<Instrument>>();
          final androidx.collection.ArrayMap<String, ArrayList<Security>> _collectionSecurity = new androidx.collection.ArrayMap<String, ArrayList<Security>>();
          final androidx.collection.ArrayMap<String, ArrayList<MembersPositions>> _collectionMembersPositions = new androidx.collection.ArrayMap<String, ArrayList<MembersPositions>>();
          // Same key-gathering pass as in getOrderByIdLD: secKey feeds the instrument and security
          // maps, secCode the members-position map, and NULL values are skipped.
          while (_cursor.moveToNext()) {
            if (!_cursor.isNull(_cursorIndexOfSecKey)) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfSecKey);
              ArrayList<Instrument> _tmpInstrumentsCollection = _collectionInstruments.get(_tmpKey);
              if (_tmpInstrumentsCollection == null) {
                _tmpInstrumentsCollection = new ArrayList<Instrument>();
                _collectionInstruments.put(_tmpKey, _tmpInstrumentsCollection);
              }
            }
            if (!_cursor.isNull(_cursorIndexOfSecKey)) {
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfSecKey);
              ArrayList<Security> _tmpSecurityCollection = _collectionSecurity.get(_tmpKey_1);
              if (_tmpSecurityCollection == null) {
                _tmpSecurityCollection = new ArrayList<Security>();
                _collectionSecurity.put(_tmpKey_1, _tmpSecurityCollection);
              }
            }
            if (!_cursor.isNull(_cursorIndexOfSecCode)) {
              final String _tmpKey_2 = _cursor.getString(_cursorIndexOfSecCode);
              ArrayList<MembersPositions> _tmpMembersPositionsCollection = _collectionMembersPositions.get(_tmpKey_2);
              if (_tmpMembersPositionsCollection == null) {
                _tmpMembersPositionsCollection = new ArrayList<MembersPositions>();
                _collectionMembersPositions.put(_tmpKey_2, _tmpMembersPositionsCollection);
              }
            }
          }
          // Rewind before the second pass; the fetches that follow fill the gathered lists in
          // place.
          _cursor.moveToPosition(-1);
          __fetchRelationshipinstrumentsAsruMivorixBaseDataCoreInstrument(_collectionInstruments);
          __fetchRelationshipsecurityAsruMivorixBaseDataSecurity(_collectionSecurity);
          __fetchRelationshipmembersPositionsAsruMivorixBaseDataMembersPositions(_collectionMembersPositions);
          // Capacity equals the filtered row count; list order keeps the ORDER BY.
          final List<OrderFull3> _result = new ArrayList<OrderFull3>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OrderFull3 _item;
            final OrderFull2 _tmpOrderFull;
            // The row maps to a null OrderFull2 only if all twenty-three columns, the three joined
            // ones included, are NULL.
            if (_cursor.isNull(_cursorIndexOfPk) && _cursor.isNull(_cursorIndexOfMemberId) && _cursor.isNull(_cursorIndexOfAccount) && _cursor.isNull(_cursorIndexOfSecBoard) && _cursor.isNull(_cursorIndexOfSecCode) && _cursor.isNull(_cursorIndexOfSecKey) && _cursor.isNull(_cursorIndexOfBuysell) && _cursor.isNull(_cursorIndexOfOrderNo) && _cursor.isNull(_cursorIndexOfBuy) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfSell) && _cursor.isNull(_cursorIndexOfOrderTime) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfMktLimit) && _cursor.isNull(_cursorIndexOfImmCancel) && _cursor.isNull(_cursorIndexOfQuantity) && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfFirma) && _cursor.isNull(_cursorIndexOfOrderDate) && _cursor.isNull(_cursorIndexOfOrderTimestamp) && _cursor.isNull(_cursorIndexOfBoardName) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDecimals)) {
              _tmpOrderFull = null;
            } else {
              final String _tmpPk;
              if (_cursor.isNull(_cursorIndexOfPk)) {
                _tmpPk = null;
              } else {
                _tmpPk = _cursor.getString(_cursorIndexOfPk);
              }
              final String _tmpMemberId;
              if (_cursor.isNull(_cursorIndexOfMemberId)) {
                _tmpMemberId = null;
              } else {
                _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
              }
              final String _tmpAccount;
              if (_cursor.isNull(_cursorIndexOfAccount)) {
                _tmpAccount = null;
              } else {
                _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
              }
              final String _tmpSecBoard;
              if (_cursor.isNull(_cursorIndexOfSecBoard)) {
                _tmpSecBoard = null;
              } else {
                _tmpSecBoard = _cursor.getString(_cursorIndexOfSecBoard);
              }
              final String _tmpSecCode;
              if (_cursor.isNull(_cursorIndexOfSecCode)) {
                _tmpSecCode = null;
              } else {
                _tmpSecCode = _cursor.getString(_cursorIndexOfSecCode);
              }
              final String _tmpSecKey;
              if (_cursor.isNull(_cursorIndexOfSecKey)) {
                _tmpSecKey = null;
              } else {
                _tmpSecKey = _cursor.getString(_cursorIndexOfSecKey);
              }
              final String _tmpBuysell;
              if (_cursor.isNull(_cursorIndexOfBuysell)) {
                _tmpBuysell = null;
              } else {
                _tmpBuysell = _cursor.getString(_cursorIndexOfBuysell);
              }
              final long _tmpOrderNo;
              _tmpOrderNo = _cursor.getLong(_cursorIndexOfOrderNo);
              final long _tmpBuy;
              _tmpBuy = _cursor.getLong(_cursorIndexOfBuy);
              final double _tmpPrice;
              _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
              final long _tmpSell;
              _tmpSell = _cursor.getLong(_cursorIndexOfSell);
              final String _tmpOrderTime;
              if (_cursor.isNull(_cursorIndexOfOrderTime)) {
                _tmpOrderTime = null;
              } else {
                _tmpOrderTime = _cursor.getString(_cursorIndexOfOrderTime);
              }
              final String _tmpStatus;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              }
              final String _tmpMktLimit;
              if (_cursor.isNull(_cursorIndexOfMktLimit)) {
                _tmpMktLimit = null;
              } else {
                _tmpMktLimit = _cursor.getString(_cursorIndexOfMktLimit);
              }
              final String _tmpImmCancel;
              if (_cursor.isNull(_cursorIndexOfImmCancel)) {
                _tmpImmCancel = null;
              } else {
                _tmpImmCancel = _cursor.getString(_cursorIndexOfImmCancel);
              }
              final long _tmpQuantity;
              _tmpQuantity = _cursor.getLong(_cursorIndexOfQuantity);
              final double _tmpValue;
              _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
              final String _tmpFirma;
              if (_cursor.isNull(_cursorIndexOfFirma)) {
                _tmpFirma = null;
              } else {
                _tmpFirma = _cursor.getString(_cursorIndexOfFirma);
              }
              final String _tmpOrderDate;
              if (_cursor.isNull(_cursorIndexOfOrderDate)) {
                _tmpOrderDate = null;
              } else {
                _tmpOrderDate = _cursor.getString(_cursorIndexOfOrderDate);
              }
              final long _tmpOrderTimestamp;
              _tmpOrderTimestamp = _cursor.getLong(_cursorIndexOfOrderTimestamp);
              final String _tmpBoardName;
              if (_cursor.isNull(_cursorIndexOfBoardName)) {
                _tmpBoardName = null;
              } else {
                _tmpBoardName = _cursor.getString(_cursorIndexOfBoardName);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              // decimals is read as int with no NULL check, so a NULL comes back as whatever
              // getInt yields for it.
              final int _tmpDecimals;
              _tmpDecimals = _cursor.getInt(_cursorIndexOfDecimals);
              // Argument order follows the column order above and must track OrderFull2's
              // constructor.
              _tmpOrderFull = new OrderFull2(_tmpPk,_tmpMemberId,_tmpAccount,_tmpSecBoard,_tmpSecCode,_tmpSecKey,_tmpBuysell,_tmpOrderNo,_tmpBuy,_tmpPrice,_tmpSell,_tmpOrderTime,_tmpStatus,_tmpMktLimit,_tmpImmCancel,_tmpQuantity,_tmpValue,_tmpFirma,_tmpOrderDate,_tmpOrderTimestamp,_tmpBoardName,_tmpName,_tmpDecimals);
            }
            // Lists are attached as in getOrderByIdLD: equal secKey values share one list, and
            // NULL or unmatched keys get a new empty list.
            ArrayList<Instrument> _tmpInstrumentsCollection_1;
            if (!_cursor.isNull(_cursorIndexOfSecKey)) {
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfSecKey);
              _tmpInstrumentsCollection_1 = _collectionInstruments.get(_tmpKey_3);
            } else {
              _tmpInstrumentsCollection_1 = null;
            }
            if (_tmpInstrumentsCollection_1 == null) {
              _tmpInstrumentsCollection_1 = new ArrayList<Instrument>();
            }
            ArrayList<Security> _tmpSecurityCollection_1;
            if (!_cursor.isNull(_cursorIndexOfSecKey)) {
              final String _tmpKey_4 = _cursor.getString(_cursorIndexOfSecKey);
              _tmpSecurityCollection_1 = _collectionSecurity.get(_tmpKey_4);
            } else {
              _tmpSecurityCollection_1 = null;
            }
            if (_tmpSecurityCollection_1 == null) {
              _tmpSecurityCollection_1 = new ArrayList<Security>();
            }
            ArrayList<MembersPositions> _tmpMembersPositionsCollection_1;
            if (!_cursor.isNull(_cursorIndexOfSecCode)) {
              final String _tmpKey_5 = _cursor.getString(_cursorIndexOfSecCode);
              _tmpMembersPositionsCollection_1 = _collectionMembersPositions.get(_tmpKey_5);
            } else {
              _tmpMembersPositionsCollection_1 = null;
            }
            if (_tmpMembersPositionsCollection_1 == null) {
              _tmpMembersPositionsCollection_1 = new ArrayList<MembersPositions>();
            }
            // Wraps the joined order with its three lists; position in _result keeps the
            // orderTimestamp DESC sort.
            _item = new OrderFull3(_tmpOrderFull,_tmpInstrumentsCollection_1,_tmpSecurityCollection_1,_tmpMembersPositionsCollection_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes this run's cursor; the statement stays bound for the next emission.
          _cursor.close();
        }
      }

      // Same deferred release as in getOrderByIdLD, since the Flowable may re-run call() many
      // times.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Stop-order counterpart of getAllOrders: same search filter, join and related lists, but built
  // from stop_order rows into StopOrderFull2 and StopOrderFull3, newest stopOrderTimestamp first.
  @Override
  public Flowable<List<StopOrderFull3>> getAllStopOrders(final String search) {
    // As in getAllOrders, only stop orders whose secKey finds an instruments row whose name
    // contains search are returned, and a null search matches nothing.
    final String _sql = "SELECT stop_order.*, instruments.boardName, instruments.name, instruments.decimals FROM stop_order LEFT JOIN instruments   ON stop_order.secKey = instruments.`key` WHERE instruments.name LIKE '%' || ? || '%' ORDER BY stop_order.stopOrderTimestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    // The observed set names stop_order instead of orders, so changes to orders don't re-run this
    // query.
    return RxRoom.createFlowable(__db, false, new String[]{"instruments","security","members_positions","stop_order"}, new Callable<List<StopOrderFull3>>() {
      @Override
      public List<StopOrderFull3> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          // Resolved by name because stop_order.* fixes no column order here; any missing name
          // throws before a row is read.
          final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfSecBoard = CursorUtil.getColumnIndexOrThrow(_cursor, "secBoard");
          final int _cursorIndexOfSecCode = CursorUtil.getColumnIndexOrThrow(_cursor, "secCode");
          final int _cursorIndexOfSecKey = CursorUtil.getColumnIndexOrThrow(_cursor, "secKey");
          // The column here is buySell with a capital S, unlike buysell in orders; the lookup
          // throws if the name differs from the cursor's.
          final int _cursorIndexOfBuySell = CursorUtil.getColumnIndexOrThrow(_cursor, "buySell");
          final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
          // orderType, date, time, condition, stopPrice, stepPrice, action and stopDate exist only
          // in this query and go straight into StopOrderFull2.
          final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
          final int _cursorIndexOfBuy = CursorUtil.getColumnIndexOrThrow(_cursor, "buy");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfSell = CursorUtil.getColumnIndexOrThrow(_cursor, "sell");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfMktLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "mktLimit");
          final int _cursorIndexOfImmCancel = CursorUtil.getColumnIndexOrThrow(_cursor, "immCancel");
          final int _cursorIndexOfCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "condition");
          final int _cursorIndexOfStopPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "stopPrice");
          final int _cursorIndexOfStepPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "stepPrice");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfStopDate = CursorUtil.getColumnIndexOrThrow(_cursor, "stopDate");
          final int _cursorIndexOfStopOrderTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "stopOrderTimestamp");
          final int _cursorIndexOfBoardName = CursorUtil.getColumnIndexOrThrow(_cursor, "boardName");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDecimals = CursorUtil.getColumnIndexOrThrow(_cursor, "decimals");
          final androidx.collection.ArrayMap<String, ArrayList<Instrument>> _collectionInstruments = new androidx.collection.ArrayMap<String, ArrayList<Instrument>>();
          final androidx.collection.ArrayMap<String, ArrayList<Security>> _collectionSecurity = new androidx.collection.ArrayMap<String, ArrayList<Security>>();
          final androidx.collection.ArrayMap<String, ArrayList<MembersPositions>> _collectionMembersPositions = new androidx.collection.ArrayMap<String, ArrayList<MembersPositions>>();
          // Key gathering matches the order queries, since stop_order rows also carry secKey and
          // secCode.
          while (_cursor.moveToNext()) {
            if (!_cursor.isNull(_cursorIndexOfSecKey)) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfSecKey);
              ArrayList<Instrument> _tmpInstrumentsCollection = _collectionInstruments.get(_tmpKey);
              if (_tmpInstrumentsCollection == null) {
                _tmpInstrumentsCollection = new ArrayList<Instrument>();
                _collectionInstruments.put(_tmpKey, _tmpInstrumentsCollection);
              }
            }
            if (!_cursor.isNull(_cursorIndexOfSecKey)) {
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfSecKey);
              ArrayList<Security> _tmpSecurityCollection = _collectionSecurity.get(_tmpKey_1);
              if (_tmpSecurityCollection == null) {
                _tmpSecurityCollection = new ArrayList<Security>();
                _collectionSecurity.put(_tmpKey_1, _tmpSecurityCollection);
              }
            }
            if (!_cursor.isNull(_cursorIndexOfSecCode)) {
              final String _tmpKey_2 = _cursor.getString(_cursorIndexOfSecCode);
              ArrayList<MembersPositions> _tmpMembersPositionsCollection = _collectionMembersPositions.get(_tmpKey_2);
              if (_tmpMembersPositionsCollection == null) {
                _tmpMembersPositionsCollection = new ArrayList<MembersPositions>();
                _collectionMembersPositions.put(_tmpKey_2, _tmpMembersPositionsCollection);
              }
            }
          }
          // Rewind before the fetches and the second pass, as in the other queries.
          _cursor.moveToPosition(-1);
          __fetchRelationshipinstrumentsAsruMivorixBaseDataCoreInstrument(_collectionInstruments);
          __fetchRelationshipsecurityAsruMivorixBaseDataSecurity(_collectionSecurity);
          __fetchRelationshipmembersPositionsAsruMivorixBaseDataMembersPositions(_collectionMembersPositions);
          final List<StopOrderFull3> _result = new ArrayList<StopOrderFull3>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StopOrderFull3 _item;
            final StopOrderFull2 _tmpStopOrderFull;
            // StopOrderFull2 is null only when all twenty-six columns are NULL.
            if (_cursor.isNull(_cursorIndexOfPk) && _cursor.isNull(_cursorIndexOfMemberId) && _cursor.isNull(_cursorIndexOfAccount) && _cursor.isNull(_cursorIndexOfSecBoard) && _cursor.isNull(_cursorIndexOfSecCode) && _cursor.isNull(_cursorIndexOfSecKey) && _cursor.isNull(_cursorIndexOfBuySell) && _cursor.isNull(_cursorIndexOfOrderNo) && _cursor.isNull(_cursorIndexOfOrderType) && _cursor.isNull(_cursorIndexOfBuy) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfSell) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfTime) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfMktLimit) && _cursor.isNull(_cursorIndexOfImmCancel) && _cursor.isNull(_cursorIndexOfCondition) && _cursor.isNull(_cursorIndexOfStopPrice) && _cursor.isNull(_cursorIndexOfStepPrice) && _cursor.isNull(_cursorIndexOfAction) && _cursor.isNull(_cursorIndexOfStopDate) && _cursor.isNull(_cursorIndexOfStopOrderTimestamp) && _cursor.isNull(_cursorIndexOfBoardName) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDecimals)) {
              _tmpStopOrderFull = null;
            } else {
              final String _tmpPk;
              if (_cursor.isNull(_cursorIndexOfPk)) {
                _tmpPk = null;
              } else {
                _tmpPk = _cursor.getString(_cursorIndexOfPk);
              }
              final String _tmpMemberId;
              if (_cursor.isNull(_cursorIndexOfMemberId)) {
                _tmpMemberId = null;
              } else {
                _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
              }
              final String _tmpAccount;
              if (_cursor.isNull(_cursorIndexOfAccount)) {
                _tmpAccount = null;
              } else {
                _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
              }
              final String _tmpSecBoard;
              if (_cursor.isNull(_cursorIndexOfSecBoard)) {
                _tmpSecBoard = null;
              } else {
                _tmpSecBoard = _cursor.getString(_cursorIndexOfSecBoard);
              }
              final String _tmpSecCode;
              if (_cursor.isNull(_cursorIndexOfSecCode)) {
                _tmpSecCode = null;
              } else {
                _tmpSecCode = _cursor.getString(_cursorIndexOfSecCode);
              }
              final String _tmpSecKey;
              if (_cursor.isNull(_cursorIndexOfSecKey)) {
                _tmpSecKey = null;
              } else {
                _tmpSecKey = _cursor.getString(_cursorIndexOfSecKey);
              }
              final String _tmpBuySell;
              if (_cursor.isNull(_cursorIndexOfBuySell)) {
                _tmpBuySell = null;
              } else {
                _tmpBuySell = _cursor.getString(_cursorIndexOfBuySell);
              }
              final long _tmpOrderNo;
              // orderNo is a long read with no NULL check, while orderType next to it is a
              // nullable string.
              _tmpOrderNo = _cursor.getLong(_cursorIndexOfOrderNo);
              final String _tmpOrderType;
              if (_cursor.isNull(_cursorIndexOfOrderType)) {
                _tmpOrderType = null;
              } else {
                _tmpOrderType = _cursor.getString(_cursorIndexOfOrderType);
              }
              final long _tmpBuy;
              _tmpBuy = _cursor.getLong(_cursorIndexOfBuy);
              final double _tmpPrice;
              _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
              final long _tmpSell;
              _tmpSell = _cursor.getLong(_cursorIndexOfSell);
              final String _tmpDate;
              if (_cursor.isNull(_cursorIndexOfDate)) {
                _tmpDate = null;
              } else {
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
              }
              final String _tmpTime;
              if (_cursor.isNull(_cursorIndexOfTime)) {
                _tmpTime = null;
              } else {
                _tmpTime = _cursor.getString(_cursorIndexOfTime);
              }
              final String _tmpStatus;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              }
              final String _tmpMktLimit;
              if (_cursor.isNull(_cursorIndexOfMktLimit)) {
                _tmpMktLimit = null;
              } else {
                _tmpMktLimit = _cursor.getString(_cursorIndexOfMktLimit);
              }
              final String _tmpImmCancel;
              if (_cursor.isNull(_cursorIndexOfImmCancel)) {
                _tmpImmCancel = null;
              } else {
                _tmpImmCancel = _cursor.getString(_cursorIndexOfImmCancel);
              }
              final String _tmpCondition;
              if (_cursor.isNull(_cursorIndexOfCondition)) {
                _tmpCondition = null;
              } else {
                _tmpCondition = _cursor.getString(_cursorIndexOfCondition);
              }
              // stopPrice and stepPrice are doubles read without a NULL check.
              final double _tmpStopPrice;
              _tmpStopPrice = _cursor.getDouble(_cursorIndexOfStopPrice);
              final double _tmpStepPrice;
              _tmpStepPrice = _cursor.getDouble(_cursorIndexOfStepPrice);
              final String _tmpAction;
              if (_cursor.isNull(_cursorIndexOfAction)) {
                _tmpAction = null;
              } else {
                _tmpAction = _cursor.getString(_cursorIndexOfAction);
              }
              final String _tmpStopDate;
              if (_cursor.isNull(_cursorIndexOfStopDate)) {
                _tmpStopDate = null;
              } else {
                _tmpStopDate = _cursor.getString(_cursorIndexOfStopDate);
              }
              final long _tmpStopOrderTimestamp;
              _tmpStopOrderTimestamp = _cursor.getLong(_cursorIndexOfStopOrderTimestamp);
              final String _tmpBoardName;
              if (_cursor.isNull(_cursorIndexOfBoardName)) {
                _tmpBoardName = null;
              } else {
                _tmpBoardName = _cursor.getString(_cursorIndexOfBoardName);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final int _tmpDecimals;
              _tmpDecimals = _cursor.getInt(_cursorIndexOfDecimals);
              // The twenty-six arguments follow the column order above; adding a stop_order column
              // means updating the index lookups, the all-NULL test and this call together.
              _tmpStopOrderFull = new StopOrderFull2(_tmpPk,_tmpMemberId,_tmpAccount,_tmpSecBoard,_tmpSecCode,_tmpSecKey,_tmpBuySell,_tmpOrderNo,_tmpOrderType,_tmpBuy,_tmpPrice,_tmpSell,_tmpDate,_tmpTime,_tmpStatus,_tmpMktLimit,_tmpImmCancel,_tmpCondition,_tmpStopPrice,_tmpStepPrice,_tmpAction,_tmpStopDate,_tmpStopOrderTimestamp,_tmpBoardName,_tmpName,_tmpDecimals);
            }
            // Lists come from the maps exactly as for orders, with NULL or unmatched keys given
            // their own empty list.
            ArrayList<Instrument> _tmpInstrumentsCollection_1;
            if (!_cursor.isNull(_cursorIndexOfSecKey)) {
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfSecKey);
              _tmpInstrumentsCollection_1 = _collectionInstruments.get(_tmpKey_3);
            } else {
              _tmpInstrumentsCollection_1 = null;
            }
            if (_tmpInstrumentsCollection_1 == null) {
              _tmpInstrumentsCollection_1 = new ArrayList<Instrument>();
            }
            ArrayList<Security> _tmpSecurityCollection_1;
            if (!_cursor.isNull(_cursorIndexOfSecKey)) {
              final String _tmpKey_4 = _cursor.getString(_cursorIndexOfSecKey);
              _tmpSecurityCollection_1 = _collectionSecurity.get(_tmpKey_4);
            } else {
              _tmpSecurityCollection_1 = null;
            }
            if (_tmpSecurityCollection_1 == null) {
              _tmpSecurityCollection_1 = new ArrayList<Security>();
            }
            ArrayList<MembersPositions> _tmpMembersPositionsCollection_1;
            if (!_cursor.isNull(_cursorIndexOfSecCode)) {
              final String _tmpKey_5 = _cursor.getString(_cursorIndexOfSecCode);
              _tmpMembersPositionsCollection_1 = _collectionMembersPositions.get(_tmpKey_5);
            } else {
              _tmpMembersPositionsCollection_1 = null;
            }
            if (_tmpMembersPositionsCollection_1 == null) {
              _tmpMembersPositionsCollection_1 = new ArrayList<MembersPositions>();
            }
            // Each StopOrderFull3 pairs the possibly null stop order with three non-null lists, in
            // stopOrderTimestamp DESC order.
            _item = new StopOrderFull3(_tmpStopOrderFull,_tmpInstrumentsCollection_1,_tmpSecurityCollection_1,_tmpMembersPositionsCollection_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Defers releasing the pooled statement until the Callable is garbage collected, because
      // every emission reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because none of these queries needs a type converter: every column maps
  // to a String, long, int or double.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills the lists held in _map with Instrument rows whose key equals a map key; it returns
  // nothing and works only by adding to lists the caller already holds.
  private void __fetchRelationshipinstrumentsAsruMivorixBaseDataCoreInstrument(
      final androidx.collection.ArrayMap<String, ArrayList<Instrument>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty key set, as when every row had a NULL secKey or the cursor was empty, returns at
    // once and avoids building an IN () with no placeholders.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into chunks that fit SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // The chunk maps hold the same ArrayList objects as _map, so rows added during chunked calls
      // land in the caller's lists. With 2100 keys and Room's limit of 999, calls get 999, 999 and
      // then 102 keys, each small enough for the single-query path.
      androidx.collection.ArrayMap<String, ArrayList<Instrument>> _tmpInnerMap = new androidx.collection.ArrayMap<String, ArrayList<Instrument>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // keyAt and valueAt walk the ArrayMap by index, copying each key with its own list and no
        // lookup.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is queried and replaced by a new map; the old map can be discarded because
        // its lists live on in _map.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipinstrumentsAsruMivorixBaseDataCoreInstrument(_tmpInnerMap);
          _tmpInnerMap = new androidx.collection.ArrayMap<String, ArrayList<Instrument>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the leftover keys; with exactly 1998 keys both chunks are full, _tmpIndex is zero
      // here and no extra query runs.
      if(_tmpIndex > 0) {
        __fetchRelationshipinstrumentsAsruMivorixBaseDataCoreInstrument(_tmpInnerMap);
      }
      // Returns so the oversized set is never bound as one statement.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns are named explicitly so their positions are fixed; the index constants further down
    // depend on this order.
    _stringBuilder.append("SELECT `key`,`boardCode`,`boardName`,`code`,`name`,`decimals`,`lotSize`,`minStep`,`trimmedCode`,`supported`,`selected` FROM `instruments` WHERE `key` IN (");
    final int _inputSize = __mapKeySet.size();
    // Adds one ? per key, comma separated, so three keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The IN list is the statement's only parameter source, so the bind count equals the key
    // count.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in key-set iteration order from index 1; order doesn't matter for IN, only that
    // every placeholder is bound.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Runs the IN query with no cancellation signal; the cursor is read once by the loop below and
    // closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Without a key column nothing can be matched back to a list, so the method returns with the
      // lists untouched; finally still closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "key");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions mirroring the SELECT list, key at 0 through selected at 10.
      final int _cursorIndexOfKey = 0;
      final int _cursorIndexOfBoardCode = 1;
      final int _cursorIndexOfBoardName = 2;
      final int _cursorIndexOfCode = 3;
      final int _cursorIndexOfName = 4;
      final int _cursorIndexOfDecimals = 5;
      final int _cursorIndexOfLotSize = 6;
      final int _cursorIndexOfMinStep = 7;
      final int _cursorIndexOfTrimmedCode = 8;
      final int _cursorIndexOfSupported = 9;
      final int _cursorIndexOfSelected = 10;
      while (_cursor.moveToNext()) {
        // A NULL key can't be matched to a list, so the row is skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          // Lookup uses the map passed in, which for a chunked call is the chunk map holding the
          // same lists.
          final ArrayList<Instrument> _tmpRelation = _map.get(_tmpKey);
          // A row whose key has no list is ignored; each Instrument built goes to one list, shared
          // by every order row with that secKey.
          if (_tmpRelation != null) {
            final Instrument _item_1;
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
            // decimals, lotSize, supported and selected are read as int and minStep as double,
            // none checked for NULL.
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
            // Every matching row is appended, so a list holds as many Instruments as the
            // instruments table has rows with that key.
            _item_1 = new Instrument(_tmpKey_1,_tmpBoardCode,_tmpBoardName,_tmpCode,_tmpName,_tmpDecimals,_tmpLotSize,_tmpMinStep,_tmpTrimmedCode,_tmpSupported,_tmpSelected);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closes the fetch cursor whether the loop finishes, throws or hits the early return.
      _cursor.close();
    }
  }

  // Same fill pattern for security rows, matching security.pk against the secKey values gathered
  // from the order rows.
  private void __fetchRelationshipsecurityAsruMivorixBaseDataSecurity(
      final androidx.collection.ArrayMap<String, ArrayList<Security>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // Empty maps return without a query, as for instruments.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into chunks that fit SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Chunk maps again share the caller's lists, so each chunked query's results reach the
      // original map's entries.
      androidx.collection.ArrayMap<String, ArrayList<Security>> _tmpInnerMap = new androidx.collection.ArrayMap<String, ArrayList<Security>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipsecurityAsruMivorixBaseDataSecurity(_tmpInnerMap);
          _tmpInnerMap = new androidx.collection.ArrayMap<String, ArrayList<Security>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Queries the final partial chunk, if any keys remain.
      if(_tmpIndex > 0) {
        __fetchRelationshipsecurityAsruMivorixBaseDataSecurity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Twenty columns in fixed order; the index constants below must change together with this
    // list.
    _stringBuilder.append("SELECT `pk`,`last`,`changePct`,`decimals`,`prev`,`couponValue`,`couponPeriod`,`nextCoupon`,`dividendValue`,`dividendDate`,`bid`,`offer`,`marketPrice1`,`marketPrice2`,`volumeToday`,`nominal`,`profitLast`,`nkd`,`allBid`,`allOffer` FROM `security` WHERE `pk` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bind argument per key and no others.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Read once and closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The match column is pk, so the index used for matching and the one copied into Security
      // both resolve to position 0.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "pk");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfPk = 0;
      final int _cursorIndexOfLast = 1;
      final int _cursorIndexOfChangePct = 2;
      final int _cursorIndexOfDecimals = 3;
      final int _cursorIndexOfPrev = 4;
      final int _cursorIndexOfCouponValue = 5;
      final int _cursorIndexOfCouponPeriod = 6;
      final int _cursorIndexOfNextCoupon = 7;
      final int _cursorIndexOfDividendValue = 8;
      final int _cursorIndexOfDividendDate = 9;
      final int _cursorIndexOfBid = 10;
      final int _cursorIndexOfOffer = 11;
      final int _cursorIndexOfMarketPrice1 = 12;
      final int _cursorIndexOfMarketPrice2 = 13;
      final int _cursorIndexOfVolumeToday = 14;
      final int _cursorIndexOfNominal = 15;
      final int _cursorIndexOfProfitLast = 16;
      final int _cursorIndexOfNkd = 17;
      final int _cursorIndexOfAllBid = 18;
      final int _cursorIndexOfAllOffer = 19;
      while (_cursor.moveToNext()) {
        // Rows with NULL pk are skipped since no list can be keyed by null.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          final ArrayList<Security> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Security _item_1;
            final String _tmpPk;
            if (_cursor.isNull(_cursorIndexOfPk)) {
              _tmpPk = null;
            } else {
              _tmpPk = _cursor.getString(_cursorIndexOfPk);
            }
            final double _tmpLast;
            // Apart from pk, nextCoupon and dividendDate, which are nullable strings, every field
            // is a double, int or long read without a NULL check.
            _tmpLast = _cursor.getDouble(_cursorIndexOfLast);
            final double _tmpChangePct;
            _tmpChangePct = _cursor.getDouble(_cursorIndexOfChangePct);
            final int _tmpDecimals;
            _tmpDecimals = _cursor.getInt(_cursorIndexOfDecimals);
            final double _tmpPrev;
            _tmpPrev = _cursor.getDouble(_cursorIndexOfPrev);
            final double _tmpCouponValue;
            _tmpCouponValue = _cursor.getDouble(_cursorIndexOfCouponValue);
            final long _tmpCouponPeriod;
            _tmpCouponPeriod = _cursor.getLong(_cursorIndexOfCouponPeriod);
            final String _tmpNextCoupon;
            if (_cursor.isNull(_cursorIndexOfNextCoupon)) {
              _tmpNextCoupon = null;
            } else {
              _tmpNextCoupon = _cursor.getString(_cursorIndexOfNextCoupon);
            }
            final double _tmpDividendValue;
            _tmpDividendValue = _cursor.getDouble(_cursorIndexOfDividendValue);
            final String _tmpDividendDate;
            if (_cursor.isNull(_cursorIndexOfDividendDate)) {
              _tmpDividendDate = null;
            } else {
              _tmpDividendDate = _cursor.getString(_cursorIndexOfDividendDate);
            }
            final double _tmpBid;
            _tmpBid = _cursor.getDouble(_cursorIndexOfBid);
            final double _tmpOffer;
            _tmpOffer = _cursor.getDouble(_cursorIndexOfOffer);
            final double _tmpMarketPrice1;
            _tmpMarketPrice1 = _cursor.getDouble(_cursorIndexOfMarketPrice1);
            final double _tmpMarketPrice2;
            _tmpMarketPrice2 = _cursor.getDouble(_cursorIndexOfMarketPrice2);
            final long _tmpVolumeToday;
            _tmpVolumeToday = _cursor.getLong(_cursorIndexOfVolumeToday);
            final double _tmpNominal;
            _tmpNominal = _cursor.getDouble(_cursorIndexOfNominal);
            final double _tmpProfitLast;
            _tmpProfitLast = _cursor.getDouble(_cursorIndexOfProfitLast);
            final double _tmpNkd;
            _tmpNkd = _cursor.getDouble(_cursorIndexOfNkd);
            final long _tmpAllBid;
            _tmpAllBid = _cursor.getLong(_cursorIndexOfAllBid);
            final long _tmpAllOffer;
            _tmpAllOffer = _cursor.getLong(_cursorIndexOfAllOffer);
            // Constructor argument order matches the SELECT list; keep the two aligned.
            _item_1 = new Security(_tmpPk,_tmpLast,_tmpChangePct,_tmpDecimals,_tmpPrev,_tmpCouponValue,_tmpCouponPeriod,_tmpNextCoupon,_tmpDividendValue,_tmpDividendDate,_tmpBid,_tmpOffer,_tmpMarketPrice1,_tmpMarketPrice2,_tmpVolumeToday,_tmpNominal,_tmpProfitLast,_tmpNkd,_tmpAllBid,_tmpAllOffer);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills members-position lists, matching members_positions.secCode against the secCode values
  // gathered from the order rows; unlike the other two fetches, the match column is not at
  // position 0.
  private void __fetchRelationshipmembersPositionsAsruMivorixBaseDataMembersPositions(
      final androidx.collection.ArrayMap<String, ArrayList<MembersPositions>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // Skips the query when every order row had a NULL secCode or there were no rows.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into chunks that fit SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Chunking as in the instrument fetch; the shared lists collect results across the chunked
      // calls.
      androidx.collection.ArrayMap<String, ArrayList<MembersPositions>> _tmpInnerMap = new androidx.collection.ArrayMap<String, ArrayList<MembersPositions>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipmembersPositionsAsruMivorixBaseDataMembersPositions(_tmpInnerMap);
          _tmpInnerMap = new androidx.collection.ArrayMap<String, ArrayList<MembersPositions>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipmembersPositionsAsruMivorixBaseDataMembersPositions(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Seven columns in fixed order; secCode at position 3 is both the match column and a copied
    // field.
    _stringBuilder.append("SELECT `key`,`memberId`,`currCode`,`secCode`,`currentPos`,`orderBuy`,`orderSell` FROM `members_positions` WHERE `secCode` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Matching uses the looked-up secCode position, which resolves to 3, while key at 0 is only
      // copied into the record.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "secCode");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfKey = 0;
      final int _cursorIndexOfMemberId = 1;
      final int _cursorIndexOfCurrCode = 2;
      final int _cursorIndexOfSecCode = 3;
      final int _cursorIndexOfCurrentPos = 4;
      final int _cursorIndexOfOrderBuy = 5;
      final int _cursorIndexOfOrderSell = 6;
      while (_cursor.moveToNext()) {
        // A NULL secCode can't select a list, so that row is skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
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
            final double _tmpCurrentPos;
            // currentPos, orderBuy and orderSell are doubles read with no NULL check.
            _tmpCurrentPos = _cursor.getDouble(_cursorIndexOfCurrentPos);
            final double _tmpOrderBuy;
            _tmpOrderBuy = _cursor.getDouble(_cursorIndexOfOrderBuy);
            final double _tmpOrderSell;
            _tmpOrderSell = _cursor.getDouble(_cursorIndexOfOrderSell);
            _item_1 = new MembersPositions(_tmpKey_1,_tmpMemberId,_tmpCurrCode,_tmpSecCode,_tmpCurrentPos,_tmpOrderBuy,_tmpOrderSell);
            // Several rows can share one secCode and each is appended, so one list can hold many
            // MembersPositions.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Always closes the fetch cursor, including after the early return for a missing secCode
      // column.
      _cursor.close();
    }
  }
}
