/*
 * Runs a deal search through Room and emits the joined rows as an RxJava Flowable of DealsFull
 * lists. getAllDeals binds the search text into a LIKE pattern and hands a Callable to RxRoom,
 * which runs it on subscription and again whenever the deals or instruments table is invalidated,
 * so each emission is a freshly built list. The Callable reads each cursor row column by column
 * into a DealsFull. Every run of the Callable reuses one prepared statement, and that statement is
 * released only when the Callable is finalized.
 */
package ru.mivorix.base.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ru.mivorix.base.data.core.DealsFull;

@SuppressWarnings("unchecked")
public final class DealsDao_Impl implements DealsDao {
  /**
   * The database that queries run against; the Flowable also watches its table invalidations.
   */
  private final RoomDatabase __db;

  public DealsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public Flowable<List<DealsFull>> getAllDeals(String search) {
    // The LEFT JOIN adds the instrument name and decimals, but the WHERE test on instruments.name
    // also drops deals with no matching instrument, because a NULL name never satisfies LIKE. For
    // example, search "SB" gives the pattern '%SB%' and matches any name containing SB. An empty
    // string gives '%%', which matches every non-null name, while a null search makes the whole
    // pattern NULL, so no row matches. Newest deals come first by timeTimestamp.
    final String _sql = "SELECT deals.*, instruments.name, instruments.decimals FROM deals LEFT JOIN instruments ON deals.secKey = instruments.`key` WHERE instruments.name LIKE '%' || ? || '%' ORDER BY deals.timeTimestamp desc";
    // One bind argument, for the single ? in the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    // The table names decide which invalidations cause a re-query; false means the query does not
    // run inside a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"deals",
        "instruments"}, new Callable<List<DealsFull>>() {
      @Override
      public List<DealsFull> call() throws Exception {
        // false asks for no copy of the cursor, and null means no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once per run, before the row loop, and
          // getColumnIndexOrThrow fails the run if any column is absent.
          final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfSecBoard = CursorUtil.getColumnIndexOrThrow(_cursor, "secBoard");
          final int _cursorIndexOfSecCode = CursorUtil.getColumnIndexOrThrow(_cursor, "secCode");
          final int _cursorIndexOfSecKey = CursorUtil.getColumnIndexOrThrow(_cursor, "secKey");
          final int _cursorIndexOfTradeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "tradeNo");
          final int _cursorIndexOfBuySell = CursorUtil.getColumnIndexOrThrow(_cursor, "buySell");
          final int _cursorIndexOfBought = CursorUtil.getColumnIndexOrThrow(_cursor, "bought");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfSold = CursorUtil.getColumnIndexOrThrow(_cursor, "sold");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfDealDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dealDate");
          final int _cursorIndexOfDealDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dealDateTime");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDecimals = CursorUtil.getColumnIndexOrThrow(_cursor, "decimals");
          // Presized to the row count; a query with no rows yields an empty list, never null.
          final List<DealsFull> _result = new ArrayList<DealsFull>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DealsFull _item;
            final String _tmpPk;
            // Text columns keep SQL NULL as Java null.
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
            final long _tmpTradeNo;
            // Primitive columns are read without a null check, so on an Android cursor a NULL cell
            // comes back as 0 or 0.0.
            _tmpTradeNo = _cursor.getLong(_cursorIndexOfTradeNo);
            final String _tmpBuySell;
            if (_cursor.isNull(_cursorIndexOfBuySell)) {
              _tmpBuySell = null;
            } else {
              _tmpBuySell = _cursor.getString(_cursorIndexOfBuySell);
            }
            final long _tmpBought;
            _tmpBought = _cursor.getLong(_cursorIndexOfBought);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            final long _tmpSold;
            _tmpSold = _cursor.getLong(_cursorIndexOfSold);
            final double _tmpValue;
            _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
            final String _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getString(_cursorIndexOfTime);
            }
            final long _tmpQuantity;
            _tmpQuantity = _cursor.getLong(_cursorIndexOfQuantity);
            final String _tmpDealDate;
            if (_cursor.isNull(_cursorIndexOfDealDate)) {
              _tmpDealDate = null;
            } else {
              _tmpDealDate = _cursor.getString(_cursorIndexOfDealDate);
            }
            final String _tmpDealDateTime;
            if (_cursor.isNull(_cursorIndexOfDealDateTime)) {
              _tmpDealDateTime = null;
            } else {
              _tmpDealDateTime = _cursor.getString(_cursorIndexOfDealDateTime);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpDecimals;
            // decimals comes from the joined instruments row, which the WHERE filter guarantees is
            // present for every returned deal.
            _tmpDecimals = _cursor.getInt(_cursorIndexOfDecimals);
            // Arguments are matched to the DealsFull constructor by position, not by name, so
            // their order must follow its parameter list.
            _item = new DealsFull(_tmpPk,_tmpMemberId,_tmpAccount,_tmpSecBoard,_tmpSecCode,_tmpSecKey,_tmpTradeNo,_tmpBuySell,_tmpBought,_tmpPrice,_tmpSold,_tmpValue,_tmpTime,_tmpQuantity,_tmpDealDate,_tmpDealDateTime,_tmpName,_tmpDecimals);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor whether mapping succeeds or throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released here rather than after each query because every re-run of the
        // Flowable reuses it.
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list because every column maps directly to String, long, double or int.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
