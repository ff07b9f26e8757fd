/*
 * Stores and reads trading data in a Room-backed SQLite database: securities, bids, chart rows,
 * sho_index rows, orders, stop orders, member positions, deals, messages, portfolios, limits and
 * system time. The constructor builds every write path once: insertion adapters with REPLACE,
 * ABORT or IGNORE conflict rules, two update adapters and three shared DELETE statements. Each
 * public write then runs inside its own transaction on the shared database. Reads take three
 * forms: blocking lists and counts, LiveData that Room re-queries while observed, and RxJava
 * Flowables that re-emit. Both LiveData and Flowable re-query whenever a table they watch changes.
 * Composite views (InstrumentFull2, OrderFull, StopOrderFull) are built in two cursor passes:
 * collect keys, batch-load the related rows through the private fetch helpers, then attach them
 * row by row.
 */
package ru.mivorix.base.data.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Flowable;
import java.lang.Class;
import java.lang.Double;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import ru.mivorix.base.data.Bid;
import ru.mivorix.base.data.Chart;
import ru.mivorix.base.data.Deals;
import ru.mivorix.base.data.Limit;
import ru.mivorix.base.data.MembersPositions;
import ru.mivorix.base.data.Message;
import ru.mivorix.base.data.Order;
import ru.mivorix.base.data.Portfolio;
import ru.mivorix.base.data.Security;
import ru.mivorix.base.data.ShoIndex;
import ru.mivorix.base.data.StopOrder;
import ru.mivorix.base.data.SystemTime;
import ru.mivorix.base.data.core.Instrument;
import ru.mivorix.base.data.core.InstrumentFull;
import ru.mivorix.base.data.core.InstrumentFull2;
import ru.mivorix.base.data.core.OrderFull;
import ru.mivorix.base.data.core.StopOrderFull;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDao_Impl implements AppDao {
  // The single database behind every adapter, statement and query here. Transactions begin and end
  // on it, cursors come from it, and its invalidation tracker decides when the LiveData and
  // Flowable readers re-run.
  private final RoomDatabase __db;

  // INSERT OR REPLACE for security rows, shared by insert(Security) and insertSecurities, so both
  // overwrite a clashing stored row instead of failing.
  private final EntityInsertionAdapter<Security> __insertionAdapterOfSecurity;
  // Bid insert used by insert(Bid): REPLACE on conflict, with an id of 0 written as NULL by the
  // SQL. insertBids uses the ABORT variant __insertionAdapterOfBid_1 instead, so single and list
  // inserts of bids react differently to a clash.
  private final EntityInsertionAdapter<Bid> __insertionAdapterOfBid;
  // Chart insert with REPLACE, used by insert(Chart). insertCharts uses the ABORT variant
  // __insertionAdapterOfChart_1, so a clashing chart row is overwritten by the single insert but
  // fails the whole list insert.
  private final EntityInsertionAdapter<Chart> __insertionAdapterOfChart;
  // ShoIndex insert with ABORT, used by insert(ShoIndex); insertShoIndexes uses the REPLACE
  // variant __insertionAdapterOfShoIndex_1.
  private final EntityInsertionAdapter<ShoIndex> __insertionAdapterOfShoIndex;
  // Order insert with REPLACE, shared by insert(Order) and insertOrders, so both overwrite
  // clashing rows.
  private final EntityInsertionAdapter<Order> __insertionAdapterOfOrder;
  // StopOrder insert with REPLACE, shared by insert(StopOrder) and insertStopOrders.
  private final EntityInsertionAdapter<StopOrder> __insertionAdapterOfStopOrder;
  // MembersPositions insert with IGNORE, used by insert(MembersPositions). insertMpList uses the
  // REPLACE variant, so the single insert keeps a clashing stored row while the list insert
  // overwrites it.
  private final EntityInsertionAdapter<MembersPositions> __insertionAdapterOfMembersPositions;
  // Deals insert with IGNORE, used by insert(Deals); __insertionAdapterOfDeals_1 carries identical
  // SQL and binding and serves insertDeals.
  private final EntityInsertionAdapter<Deals> __insertionAdapterOfDeals;
  // UPDATE for a bids row matched on id, used by updateBid; it never inserts a missing row.
  private final EntityDeletionOrUpdateAdapter<Bid> __updateAdapterOfBid;
  // UPDATE for a security row matched on pk, used by updateSecurity; it never inserts a missing
  // row.
  private final EntityDeletionOrUpdateAdapter<Security> __updateAdapterOfSecurity;
  // Message insert with ABORT, used by insert(Message); insertMessages uses the REPLACE variant
  // __insertionAdapterOfMessage_1.
  private final EntityInsertionAdapter<Message> __insertionAdapterOfMessage;
  // SystemTime insert with IGNORE, used by insert(SystemTime); a clashing row is dropped with no
  // error reported.
  private final EntityInsertionAdapter<SystemTime> __insertionAdapterOfSystemTime;
  // Portfolio insert with ABORT, used by insert(Portfolio); insertListPortfolio uses the IGNORE
  // variant __insertionAdapterOfPortfolio_1.
  private final EntityInsertionAdapter<Portfolio> __insertionAdapterOfPortfolio;
  // REPLACE variant of the message insert, used only by insertMessages.
  private final EntityInsertionAdapter<Message> __insertionAdapterOfMessage_1;
  // IGNORE variant of the portfolio insert, used only by insertListPortfolio.
  private final EntityInsertionAdapter<Portfolio> __insertionAdapterOfPortfolio_1;
  // Limit insert with IGNORE, used by insertListLimits; there is no single-limit insert here.
  private final EntityInsertionAdapter<Limit> __insertionAdapterOfLimit;
  // REPLACE variant of the members_positions insert, used only by insertMpList.
  private final EntityInsertionAdapter<MembersPositions> __insertionAdapterOfMembersPositions_1;
  // REPLACE variant of the sho_index insert, used only by insertShoIndexes.
  private final EntityInsertionAdapter<ShoIndex> __insertionAdapterOfShoIndex_1;
  // ABORT variant of the bids insert, used only by insertBids; it keeps the same 0-to-NULL id rule
  // as the REPLACE one.
  private final EntityInsertionAdapter<Bid> __insertionAdapterOfBid_1;
  // Reusable DELETE of bids by key; deleteBidsByKey binds the key per call and returns the
  // statement to its pool afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBidsByKey;
  // ABORT variant of the chart insert, used only by insertCharts.
  private final EntityInsertionAdapter<Chart> __insertionAdapterOfChart_1;
  // Reusable DELETE of chart rows by key, driven by deleteChartByKey.
  private final SharedSQLiteStatement __preparedStmtOfDeleteChartByKey;
  // Second deals adapter with the same IGNORE SQL as __insertionAdapterOfDeals, used only by
  // insertDeals.
  private final EntityInsertionAdapter<Deals> __insertionAdapterOfDeals_1;
  // Reusable parameterless DELETE that empties system_time, driven by deleteAllSystemTime.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSystemTime;

  // Creates every adapter and shared statement against the same database. Only objects are built
  // here: the SQL each createQuery returns is compiled when that adapter or statement is first
  // acquired, so a mismatch between a query and the schema shows up on the first call that uses
  // it, not at construction.
  public AppDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSecurity = new EntityInsertionAdapter<Security>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // REPLACE: when the new row breaks a uniqueness or primary-key constraint, SQLite deletes
        // the clashing row and inserts this one. The call therefore never fails on a duplicate,
        // and no column of the old row is kept or merged.
        return "INSERT OR REPLACE INTO `security` (`pk`,`last`,`changePct`,`decimals`,`prev`,`couponValue`,`couponPeriod`,`nextCoupon`,`dividendValue`,`dividendDate`,`bid`,`offer`,`marketPrice1`,`marketPrice2`,`volumeToday`,`nominal`,`profitLast`,`nkd`,`allBid`,`allOffer`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the twenty placeholders in the same order as the column list above, so adding or
      // moving a column means changing both. The three strings (pk, nextCoupon, dividendDate) are
      // checked for null and bound as SQL NULL. Numeric getters are bound with no null check,
      // longs for decimals, couponPeriod, volumeToday, allBid and allOffer and doubles for the
      // rest. Example: a Security with a null nextCoupon gets NULL at position 8 while position 7
      // still holds its couponPeriod.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Security entity) {
        if (entity.getPk() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPk());
        }
        statement.bindDouble(2, entity.getLast());
        statement.bindDouble(3, entity.getChangePct());
        statement.bindLong(4, entity.getDecimals());
        statement.bindDouble(5, entity.getPrev());
        statement.bindDouble(6, entity.getCouponValue());
        statement.bindLong(7, entity.getCouponPeriod());
        if (entity.getNextCoupon() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getNextCoupon());
        }
        statement.bindDouble(9, entity.getDividendValue());
        if (entity.getDividendDate() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getDividendDate());
        }
        statement.bindDouble(11, entity.getBid());
        statement.bindDouble(12, entity.getOffer());
        statement.bindDouble(13, entity.getMarketPrice1());
        statement.bindDouble(14, entity.getMarketPrice2());
        statement.bindLong(15, entity.getVolumeToday());
        statement.bindDouble(16, entity.getNominal());
        statement.bindDouble(17, entity.getProfitLast());
        statement.bindDouble(18, entity.getNkd());
        statement.bindLong(19, entity.getAllBid());
        statement.bindLong(20, entity.getAllOffer());
      }
    };
    this.__insertionAdapterOfBid = new EntityInsertionAdapter<Bid>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so a Bid built with id 0 is stored with a
        // NULL id while any other id is written as given. With REPLACE, a non-zero id that clashes
        // with a stored row replaces that row.
        return "INSERT OR REPLACE INTO `bids` (`id`,`key`,`bid`,`price`,`offer`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      // Position 1 gets the raw id; mapping 0 to NULL happens in the SQL, not here. key is the
      // only field checked for null; bid and offer go through bindLong and price through
      // bindDouble.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Bid entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getKey());
        }
        statement.bindLong(3, entity.getBid());
        statement.bindDouble(4, entity.getPrice());
        statement.bindLong(5, entity.getOffer());
      }
    };
    this.__insertionAdapterOfChart = new EntityInsertionAdapter<Chart>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Eight placeholders and no nullif: id here is a string and is stored as given, as NULL
        // when getId() returns null. REPLACE overwrites any clashing stored row.
        return "INSERT OR REPLACE INTO `chart` (`id`,`key`,`price`,`quantity`,`time`,`open`,`high`,`low`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // id and key are null-checked strings at positions 1 and 2. Positions 3 to 8 take price
      // (double), quantity and time (long), then open, high and low (double), matching the column
      // list.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Chart entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getKey());
        }
        statement.bindDouble(3, entity.getPrice());
        statement.bindLong(4, entity.getQuantity());
        statement.bindLong(5, entity.getTime());
        statement.bindDouble(6, entity.getOpen());
        statement.bindDouble(7, entity.getHigh());
        statement.bindDouble(8, entity.getLow());
      }
    };
    this.__insertionAdapterOfShoIndex = new EntityInsertionAdapter<ShoIndex>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // ABORT: a constraint clash makes the insert throw, so insert(ShoIndex) never reaches
        // setTransactionSuccessful and the transaction is rolled back with nothing written.
        return "INSERT OR ABORT INTO `sho_index` (`pk`,`board`,`code`,`name`,`shortName`,`current`,`close`,`prev`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // The five strings pk, board, code, name and shortName are null-checked. current and close
      // are bound as doubles and prev as a long, so prev is stored as an integer value through
      // this path.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ShoIndex entity) {
        if (entity.getPk() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPk());
        }
        if (entity.getBoard() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBoard());
        }
        if (entity.getCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCode());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getShortName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getShortName());
        }
        statement.bindDouble(6, entity.getCurrent());
        statement.bindDouble(7, entity.getClose());
        statement.bindLong(8, entity.getPrev());
      }
    };
    this.__insertionAdapterOfOrder = new EntityInsertionAdapter<Order>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Twenty columns with REPLACE: reinserting an order that clashes on a constraint replaces
        // the whole stored row, so fields the new Order leaves empty are not filled from the old
        // row.
        return "INSERT OR REPLACE INTO `orders` (`pk`,`memberId`,`account`,`secBoard`,`secCode`,`secKey`,`buysell`,`orderNo`,`buy`,`price`,`sell`,`orderTime`,`status`,`mktLimit`,`immCancel`,`quantity`,`value`,`firma`,`orderDate`,`orderTimestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Null-checked strings and unchecked numbers, in column order. Note the buysell column here
      // is bound from getBuysell(); the stop_order and deals tables spell the column buySell.
      // orderTimestamp at position 20 is the long that getAllOrders and getAllOrdersLD sort on.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Order entity) {
        if (entity.getPk() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPk());
        }
        if (entity.getMemberId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMemberId());
        }
        if (entity.getAccount() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAccount());
        }
        if (entity.getSecBoard() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSecBoard());
        }
        if (entity.getSecCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSecCode());
        }
        if (entity.getSecKey() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSecKey());
        }
        if (entity.getBuysell() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getBuysell());
        }
        statement.bindLong(8, entity.getOrderNo());
        statement.bindLong(9, entity.getBuy());
        statement.bindDouble(10, entity.getPrice());
        statement.bindLong(11, entity.getSell());
        if (entity.getOrderTime() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getOrderTime());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getStatus());
        }
        if (entity.getMktLimit() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getMktLimit());
        }
        if (entity.getImmCancel() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getImmCancel());
        }
        statement.bindLong(16, entity.getQuantity());
        statement.bindDouble(17, entity.getValue());
        if (entity.getFirma() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getFirma());
        }
        if (entity.getOrderDate() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getOrderDate());
        }
        statement.bindLong(20, entity.getOrderTimestamp());
      }
    };
    this.__insertionAdapterOfStopOrder = new EntityInsertionAdapter<StopOrder>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Twenty-three columns with REPLACE, so a clashing stop order overwrites the stored row
        // whole. condition and action are plain column names inside backticks.
        return "INSERT OR REPLACE INTO `stop_order` (`pk`,`memberId`,`account`,`secBoard`,`secCode`,`secKey`,`buySell`,`orderNo`,`orderType`,`buy`,`price`,`sell`,`date`,`time`,`status`,`mktLimit`,`immCancel`,`condition`,`stopPrice`,`stepPrice`,`action`,`stopDate`,`stopOrderTimestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Strings are null-checked and numbers bound directly, in column order. orderNo, buy and
      // sell are longs, price, stopPrice and stepPrice doubles, and stopOrderTimestamp at position
      // 23 is the long the stop-order readers sort on.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final StopOrder entity) {
        if (entity.getPk() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPk());
        }
        if (entity.getMemberId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMemberId());
        }
        if (entity.getAccount() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAccount());
        }
        if (entity.getSecBoard() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSecBoard());
        }
        if (entity.getSecCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSecCode());
        }
        if (entity.getSecKey() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSecKey());
        }
        if (entity.getBuySell() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getBuySell());
        }
        statement.bindLong(8, entity.getOrderNo());
        if (entity.getOrderType() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getOrderType());
        }
        statement.bindLong(10, entity.getBuy());
        statement.bindDouble(11, entity.getPrice());
        statement.bindLong(12, entity.getSell());
        if (entity.getDate() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getDate());
        }
        if (entity.getTime() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getTime());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getStatus());
        }
        if (entity.getMktLimit() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getMktLimit());
        }
        if (entity.getImmCancel() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getImmCancel());
        }
        if (entity.getCondition() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getCondition());
        }
        statement.bindDouble(19, entity.getStopPrice());
        statement.bindDouble(20, entity.getStepPrice());
        if (entity.getAction() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getAction());
        }
        if (entity.getStopDate() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getStopDate());
        }
        statement.bindLong(23, entity.getStopOrderTimestamp());
      }
    };
    this.__insertionAdapterOfMembersPositions = new EntityInsertionAdapter<MembersPositions>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // IGNORE: a row that breaks a constraint is skipped silently and the insert returns
        // normally, so insert(MembersPositions) cannot tell whether its row was stored.
        return "INSERT OR IGNORE INTO `members_positions` (`key`,`memberId`,`currCode`,`secCode`,`currentPos`,`orderBuy`,`orderSell`) VALUES (?,?,?,?,?,?,?)";
      }

      // key, memberId, currCode and secCode are null-checked strings. currentPos, orderBuy and
      // orderSell are bound as doubles. secCode is the column the relation loader matches against
      // instrument codes.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MembersPositions entity) {
        if (entity.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKey());
        }
        if (entity.getMemberId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMemberId());
        }
        if (entity.getCurrCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCurrCode());
        }
        if (entity.getSecCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSecCode());
        }
        statement.bindDouble(5, entity.getCurrentPos());
        statement.bindDouble(6, entity.getOrderBuy());
        statement.bindDouble(7, entity.getOrderSell());
      }
    };
    this.__insertionAdapterOfDeals = new EntityInsertionAdapter<Deals>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // IGNORE on seventeen columns: a deal that clashes with a stored one is dropped and the
        // stored row stays as it was.
        return "INSERT OR IGNORE INTO `deals` (`pk`,`memberId`,`account`,`secBoard`,`secCode`,`secKey`,`tradeNo`,`buySell`,`bought`,`price`,`sold`,`value`,`time`,`quantity`,`dealDate`,`dealDateTime`,`timeTimestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Strings are null-checked and numbers bound directly in column order. tradeNo, bought, sold
      // and quantity are longs, price and value doubles, and timeTimestamp at position 17 is the
      // sort key of the deals readers.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Deals entity) {
        if (entity.getPk() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPk());
        }
        if (entity.getMemberId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMemberId());
        }
        if (entity.getAccount() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAccount());
        }
        if (entity.getSecBoard() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSecBoard());
        }
        if (entity.getSecCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSecCode());
        }
        if (entity.getSecKey() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSecKey());
        }
        statement.bindLong(7, entity.getTradeNo());
        if (entity.getBuySell() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getBuySell());
        }
        statement.bindLong(9, entity.getBought());
        statement.bindDouble(10, entity.getPrice());
        statement.bindLong(11, entity.getSold());
        statement.bindDouble(12, entity.getValue());
        if (entity.getTime() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getTime());
        }
        statement.bindLong(14, entity.getQuantity());
        if (entity.getDealDate() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getDealDate());
        }
        if (entity.getDealDateTime() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getDealDateTime());
        }
        statement.bindLong(17, entity.getTimeTimestamp());
      }
    };
    this.__updateAdapterOfBid = new EntityDeletionOrUpdateAdapter<Bid>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Position 6 carries the same id as position 1, so the row keeps its id and only key, bid,
        // price and offer change. A Bid whose id matches no stored row changes nothing, since
        // UPDATE never inserts. OR ABORT makes a constraint clash throw instead of being skipped.
        return "UPDATE OR ABORT `bids` SET `id` = ?,`key` = ?,`bid` = ?,`price` = ?,`offer` = ? WHERE `id` = ?";
      }

      // Same first five bindings as the insert adapter, then the id once more for the WHERE
      // clause.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Bid entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getKey());
        }
        statement.bindLong(3, entity.getBid());
        statement.bindDouble(4, entity.getPrice());
        statement.bindLong(5, entity.getOffer());
        // The WHERE value; because it equals position 1, an update through this adapter can never
        // move a row to a different id.
        statement.bindLong(6, entity.getId());
      }
    };
    this.__updateAdapterOfSecurity = new EntityDeletionOrUpdateAdapter<Security>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Twenty SET columns plus the WHERE pk. A Security whose pk has no stored row changes
        // nothing.
        return "UPDATE OR ABORT `security` SET `pk` = ?,`last` = ?,`changePct` = ?,`decimals` = ?,`prev` = ?,`couponValue` = ?,`couponPeriod` = ?,`nextCoupon` = ?,`dividendValue` = ?,`dividendDate` = ?,`bid` = ?,`offer` = ?,`marketPrice1` = ?,`marketPrice2` = ?,`volumeToday` = ?,`nominal` = ?,`profitLast` = ?,`nkd` = ?,`allBid` = ?,`allOffer` = ? WHERE `pk` = ?";
      }

      // Positions 1 to 20 mirror the security insert binding; position 21 is the key for the WHERE
      // clause.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Security entity) {
        if (entity.getPk() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPk());
        }
        statement.bindDouble(2, entity.getLast());
        statement.bindDouble(3, entity.getChangePct());
        statement.bindLong(4, entity.getDecimals());
        statement.bindDouble(5, entity.getPrev());
        statement.bindDouble(6, entity.getCouponValue());
        statement.bindLong(7, entity.getCouponPeriod());
        if (entity.getNextCoupon() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getNextCoupon());
        }
        statement.bindDouble(9, entity.getDividendValue());
        if (entity.getDividendDate() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getDividendDate());
        }
        statement.bindDouble(11, entity.getBid());
        statement.bindDouble(12, entity.getOffer());
        statement.bindDouble(13, entity.getMarketPrice1());
        statement.bindDouble(14, entity.getMarketPrice2());
        statement.bindLong(15, entity.getVolumeToday());
        statement.bindDouble(16, entity.getNominal());
        statement.bindDouble(17, entity.getProfitLast());
        statement.bindDouble(18, entity.getNkd());
        statement.bindLong(19, entity.getAllBid());
        statement.bindLong(20, entity.getAllOffer());
        // pk is bound a second time for WHERE. A null pk makes the clause compare against NULL,
        // which matches no row, so the update does nothing.
        if (entity.getPk() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getPk());
        }
      }
    };
    this.__insertionAdapterOfMessage = new EntityInsertionAdapter<Message>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Message insert with ABORT and the same nullif rule as bids: an id of 0 is stored as
        // NULL, and a non-zero id that clashes throws.
        return "INSERT OR ABORT INTO `message` (`id`,`date`,`time`,`text`,`title`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      // id goes in raw at position 1; date, time, text and title are null-checked strings.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Message entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getDate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDate());
        }
        if (entity.getTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTime());
        }
        if (entity.getText() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getText());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTitle());
        }
      }
    };
    this.__insertionAdapterOfSystemTime = new EntityInsertionAdapter<SystemTime>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // IGNORE with no nullif: an id of 0 is stored as 0, and a second row with a clashing id is
        // dropped without error.
        return "INSERT OR IGNORE INTO `system_time` (`id`,`date`,`time`) VALUES (?,?,?)";
      }

      // id is bound as a long with no null check; date and time are null-checked strings.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SystemTime entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getDate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDate());
        }
        if (entity.getTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTime());
        }
      }
    };
    this.__insertionAdapterOfPortfolio = new EntityInsertionAdapter<Portfolio>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // ABORT: a portfolio that clashes with a stored row throws, so insert(Portfolio) rolls
        // back and the caller sees the exception.
        return "INSERT OR ABORT INTO `portfolio` (`pk`,`memberId`,`memberName`,`assets`,`liability`,`valuation`,`margin`,`equityEstimation`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // pk, memberId and memberName are null-checked strings; assets, liability, valuation, margin
      // and equityEstimation are bound as doubles in that order.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Portfolio entity) {
        if (entity.getPk() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPk());
        }
        if (entity.getMemberId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMemberId());
        }
        if (entity.getMemberName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getMemberName());
        }
        statement.bindDouble(4, entity.getAssets());
        statement.bindDouble(5, entity.getLiability());
        statement.bindDouble(6, entity.getValuation());
        statement.bindDouble(7, entity.getMargin());
        statement.bindDouble(8, entity.getEquityEstimation());
      }
    };
    this.__insertionAdapterOfMessage_1 = new EntityInsertionAdapter<Message>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same columns and binding as the ABORT message adapter, but REPLACE, so insertMessages
        // overwrites clashing messages. Ids of 0 still become NULL.
        return "INSERT OR REPLACE INTO `message` (`id`,`date`,`time`,`text`,`title`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Message entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getDate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDate());
        }
        if (entity.getTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTime());
        }
        if (entity.getText() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getText());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTitle());
        }
      }
    };
    this.__insertionAdapterOfPortfolio_1 = new EntityInsertionAdapter<Portfolio>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same SQL and binding as the ABORT portfolio adapter except IGNORE: clashing portfolios
        // are skipped and stored ones kept.
        return "INSERT OR IGNORE INTO `portfolio` (`pk`,`memberId`,`memberName`,`assets`,`liability`,`valuation`,`margin`,`equityEstimation`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Portfolio entity) {
        if (entity.getPk() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPk());
        }
        if (entity.getMemberId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMemberId());
        }
        if (entity.getMemberName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getMemberName());
        }
        statement.bindDouble(4, entity.getAssets());
        statement.bindDouble(5, entity.getLiability());
        statement.bindDouble(6, entity.getValuation());
        statement.bindDouble(7, entity.getMargin());
        statement.bindDouble(8, entity.getEquityEstimation());
      }
    };
    this.__insertionAdapterOfLimit = new EntityInsertionAdapter<Limit>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // IGNORE: a limit that clashes with a stored row is dropped silently.
        return "INSERT OR IGNORE INTO `limits` (`pk`,`memberId`,`memberName`,`limitBuy`,`limitSell`) VALUES (?,?,?,?,?)";
      }

      // pk, memberId and memberName are null-checked; limitBuy and limitSell go through bindLong,
      // so they are stored as integers.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Limit entity) {
        if (entity.getPk() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPk());
        }
        if (entity.getMemberId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMemberId());
        }
        if (entity.getMemberName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getMemberName());
        }
        statement.bindLong(4, entity.getLimitBuy());
        statement.bindLong(5, entity.getLimitSell());
      }
    };
    this.__insertionAdapterOfMembersPositions_1 = new EntityInsertionAdapter<MembersPositions>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Identical binding to the IGNORE members_positions adapter; only the conflict rule
        // differs, REPLACE here.
        return "INSERT OR REPLACE INTO `members_positions` (`key`,`memberId`,`currCode`,`secCode`,`currentPos`,`orderBuy`,`orderSell`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MembersPositions entity) {
        if (entity.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKey());
        }
        if (entity.getMemberId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMemberId());
        }
        if (entity.getCurrCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCurrCode());
        }
        if (entity.getSecCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSecCode());
        }
        statement.bindDouble(5, entity.getCurrentPos());
        statement.bindDouble(6, entity.getOrderBuy());
        statement.bindDouble(7, entity.getOrderSell());
      }
    };
    this.__insertionAdapterOfShoIndex_1 = new EntityInsertionAdapter<ShoIndex>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Identical binding to the ABORT sho_index adapter; only the conflict rule differs,
        // REPLACE here.
        return "INSERT OR REPLACE INTO `sho_index` (`pk`,`board`,`code`,`name`,`shortName`,`current`,`close`,`prev`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ShoIndex entity) {
        if (entity.getPk() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPk());
        }
        if (entity.getBoard() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBoard());
        }
        if (entity.getCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCode());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getShortName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getShortName());
        }
        statement.bindDouble(6, entity.getCurrent());
        statement.bindDouble(7, entity.getClose());
        statement.bindLong(8, entity.getPrev());
      }
    };
    this.__insertionAdapterOfBid_1 = new EntityInsertionAdapter<Bid>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Identical to the REPLACE bids adapter except ABORT, so a clashing bid throws; ids of 0
        // still become NULL.
        return "INSERT OR ABORT INTO `bids` (`id`,`key`,`bid`,`price`,`offer`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Bid entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getKey());
        }
        statement.bindLong(3, entity.getBid());
        statement.bindDouble(4, entity.getPrice());
        statement.bindLong(5, entity.getOffer());
      }
    };
    this.__preparedStmtOfDeleteBidsByKey = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // key is quoted with backticks as a column name. Each call binds the key anew after
        // acquire, so a value from an earlier call never leaks in.
        final String _query = "DELETE FROM bids WHERE `key` = ?";
        return _query;
      }
    };
    this.__insertionAdapterOfChart_1 = new EntityInsertionAdapter<Chart>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Identical binding to the REPLACE chart adapter but ABORT, so a clash throws and fails
        // the caller's transaction.
        return "INSERT OR ABORT INTO `chart` (`id`,`key`,`price`,`quantity`,`time`,`open`,`high`,`low`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Chart entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getKey());
        }
        statement.bindDouble(3, entity.getPrice());
        statement.bindLong(4, entity.getQuantity());
        statement.bindLong(5, entity.getTime());
        statement.bindDouble(6, entity.getOpen());
        statement.bindDouble(7, entity.getHigh());
        statement.bindDouble(8, entity.getLow());
      }
    };
    this.__preparedStmtOfDeleteChartByKey = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same pattern as the bids delete: a single reusable DELETE keyed on the chart key column.
        final String _query = "DELETE FROM chart WHERE `key` = ?";
        return _query;
      }
    };
    this.__insertionAdapterOfDeals_1 = new EntityInsertionAdapter<Deals>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same SQL and binding as __insertionAdapterOfDeals; only insertDeals uses this instance.
        return "INSERT OR IGNORE INTO `deals` (`pk`,`memberId`,`account`,`secBoard`,`secCode`,`secKey`,`tradeNo`,`buySell`,`bought`,`price`,`sold`,`value`,`time`,`quantity`,`dealDate`,`dealDateTime`,`timeTimestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Deals entity) {
        if (entity.getPk() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPk());
        }
        if (entity.getMemberId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMemberId());
        }
        if (entity.getAccount() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAccount());
        }
        if (entity.getSecBoard() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSecBoard());
        }
        if (entity.getSecCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSecCode());
        }
        if (entity.getSecKey() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSecKey());
        }
        statement.bindLong(7, entity.getTradeNo());
        if (entity.getBuySell() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getBuySell());
        }
        statement.bindLong(9, entity.getBought());
        statement.bindDouble(10, entity.getPrice());
        statement.bindLong(11, entity.getSold());
        statement.bindDouble(12, entity.getValue());
        if (entity.getTime() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getTime());
        }
        statement.bindLong(14, entity.getQuantity());
        if (entity.getDealDate() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getDealDate());
        }
        if (entity.getDealDateTime() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getDealDateTime());
        }
        statement.bindLong(17, entity.getTimeTimestamp());
      }
    };
    this.__preparedStmtOfDeleteAllSystemTime = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No placeholders and no WHERE, so every system_time row is removed on each run.
        final String _query = "DELETE FROM system_time";
        return _query;
      }
    };
  }

  // Writes one security in its own transaction. If the adapter throws, setTransactionSuccessful is
  // skipped and endTransaction in finally rolls back, so the exception reaches the caller with
  // nothing written. Because this adapter uses REPLACE, a clashing row is overwritten rather than
  // causing that exception.
  @Override
  public void insert(final Security security) {
    // Room's check that this blocking call is not being made from inside a suspending transaction;
    // it runs before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSecurity.insert(security);
      // Reached only if the insert returned normally; without this mark endTransaction would roll
      // the write back.
      __db.setTransactionSuccessful();
    } finally {
      // In finally so the transaction is always closed: committed if marked successful, rolled
      // back otherwise.
      __db.endTransaction();
    }
  }

  // One bid, REPLACE, with id 0 stored as NULL. Contrast insertBids, which uses ABORT: the same
  // clashing bid that this call overwrites would make the list insert throw.
  @Override
  public void insert(final Bid bid) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBid.insert(bid);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // One chart row with REPLACE; insertCharts uses ABORT, so only this path tolerates a clash with
  // a stored row.
  @Override
  public void insert(final Chart chart) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChart.insert(chart);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // One sho_index row with ABORT: a clash throws out of this method after the rollback.
  // insertShoIndexes overwrites instead.
  @Override
  public void insert(final ShoIndex shoIndex) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfShoIndex.insert(shoIndex);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // One order with REPLACE inside its own transaction; the stored row, if any clashes, is replaced
  // whole.
  @Override
  public void insert(final Order order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrder.insert(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // One stop order with REPLACE; shares its adapter with insertStopOrders.
  @Override
  public void insert(final StopOrder stopOrder) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStopOrder.insert(stopOrder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // One member position with IGNORE: a clash leaves the stored row untouched and still commits, so
  // the call returns normally either way.
  @Override
  public void insert(final MembersPositions membersPositions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMembersPositions.insert(membersPositions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // One deal with IGNORE; an existing clashing deal wins and the new one is dropped.
  @Override
  public void insert(final Deals deals) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeals.insert(deals);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates the bids row whose id equals bid.getId(). handle returns the affected-row count, but
  // this method discards it, so a caller cannot tell an update of 1 row from a miss of 0.
  @Override
  public void updateBid(final Bid bid) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBid.handle(bid);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates the security row matched on its pk; the parameter is a Security despite its name. A pk
  // with no stored row changes nothing, and nothing is inserted.
  @Override
  public void updateSecurity(final Security bid) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSecurity.handle(bid);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // One message with ABORT; an id of 0 lets the row go in with a NULL id, and a clashing non-zero
  // id throws.
  @Override
  public void insert(final Message message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessage.insert(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // One system_time row with IGNORE; combine with deleteAllSystemTime first if the new row must
  // replace the old one.
  @Override
  public void insert(final SystemTime systemTime) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSystemTime.insert(systemTime);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // One portfolio with ABORT, so a clashing pk throws; insertListPortfolio is the path that skips
  // clashes.
  @Override
  public void insert(final Portfolio portfolio) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPortfolio.insert(portfolio);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts all messages in one transaction with REPLACE, in list order. If two entries clash, the
  // later one wins: for two messages with id 5, the second is what remains. Each id of 0 becomes
  // NULL.
  @Override
  public void insertMessages(final List<Message> messages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessage_1.insert(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All securities in one transaction with REPLACE; among entries that clash, the last in the list
  // is what is stored.
  @Override
  public void insertSecurities(final List<Security> loadTempUi) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSecurity.insert(loadTempUi);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All portfolios in one transaction with IGNORE: stored rows win over clashing new ones, and
  // among clashing entries the first in the list is kept. Contrast insert(Portfolio), which throws
  // on a clash.
  @Override
  public void insertListPortfolio(final List<Portfolio> loadTempUi) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPortfolio_1.insert(loadTempUi);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All limits in one transaction with IGNORE; clashing entries are skipped and the rest still
  // commit.
  @Override
  public void insertListLimits(final List<Limit> loadTempUi) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLimit.insert(loadTempUi);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All member positions in one transaction with REPLACE, so clashing stored rows are overwritten;
  // the single insert(MembersPositions) ignores them instead.
  @Override
  public void insertMpList(final List<MembersPositions> mp) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMembersPositions_1.insert(mp);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All sho_index rows in one transaction with REPLACE; the single insert uses ABORT.
  @Override
  public void insertShoIndexes(final List<ShoIndex> mp) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfShoIndex_1.insert(mp);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All stop orders in one transaction with REPLACE; the last of any clashing entries is kept.
  @Override
  public void insertStopOrders(final List<StopOrder> mp) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStopOrder.insert(mp);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All orders in one transaction with REPLACE; the last of any clashing entries is kept.
  @Override
  public void insertOrders(final List<Order> mp) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrder.insert(mp);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All bids in one transaction with ABORT. One clash throws, and the rollback removes every bid
  // inserted earlier in the same call: for three bids whose third clashes, none of the three
  // remains.
  @Override
  public void insertBids(final List<Bid> mp) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBid_1.insert(mp);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every bids row with this key in one transaction. A null key binds NULL, and key = NULL
  // matches nothing, so no rows are deleted. The key is bound before the transaction opens, and
  // the statement is released in the outer finally so it returns to its pool even if the delete
  // throws.
  @Override
  public void deleteBidsByKey(final String key) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfDeleteBidsByKey.acquire();
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex++;
    try {
      __db.beginTransaction();
      try {
        _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteBidsByKey.release(_statement);
    }
  }

  // COUNT(*) always yields exactly one row, so the else branch returning 0 only covers an empty
  // cursor. Reads open no transaction. The pooled query and the cursor are both released in
  // finally.
  @Override
  public int getAllBidsCount() {
    final String _sql = "SELECT COUNT(*) FROM bids";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // All chart rows in one transaction with ABORT: a single clash throws and rolls back the whole
  // list, while insert(Chart) would overwrite.
  @Override
  public void insertCharts(final List<Chart> mp) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChart_1.insert(mp);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every chart row with this key; same binding, null-key and release behaviour as
  // deleteBidsByKey.
  @Override
  public void deleteChartByKey(final String key) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfDeleteChartByKey.acquire();
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex++;
    try {
      __db.beginTransaction();
      try {
        _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteChartByKey.release(_statement);
    }
  }

  // Number of chart rows across all keys, read on the calling thread.
  @Override
  public int getAllChartCount() {
    final String _sql = "SELECT COUNT(*) FROM chart";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // All deals in one transaction with IGNORE: stored deals win, and among clashing entries the
  // first in the list is kept.
  @Override
  public void insertDeals(final List<Deals> mpList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeals_1.insert(mpList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Number of stored deals; 0 for an empty table.
  @Override
  public int getAllDealsCount() {
    final String _sql = "SELECT COUNT(*) FROM deals";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds IN with one placeholder per element, so for ["A","B","C"] the SQL is pk IN (?,?,?) with
  // binds 1 to 3. An empty list gives IN (), which SQLite accepts and which matches nothing. Null
  // elements bind NULL and never match. The list is read once here, so later changes to it do not
  // affect the LiveData.
  @Override
  public LiveData<List<Security>> getAllSecurities2(final List<String> inst) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM security WHERE pk IN (");
    final int _inputSizeInst1 = inst.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeInst1);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSizeInst1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : inst) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Watches only the security table. While the LiveData has active observers, Room re-runs this
    // callable with the same bound query each time that table changes. The callable returns an
    // empty list, never null, when no row matches.
    return __db.getInvalidationTracker().createLiveData(new String[] {"security"}, false, new Callable<List<Security>>() {
      @Override
      @Nullable
      public List<Security> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Security> _result = new ArrayList<Security>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Security _item = __entityCursorConverter_rumivorixbasedataSecurity(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query is reused on every re-run, so it goes back to the pool only here, when the
      // callable itself is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking counterpart of getAllSecurities2: same IN construction, run once on the calling
  // thread. The rows come back in the order SQLite returns them, not in the order of inst.
  @Override
  public List<Security> getSecById(final List<String> inst) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM security WHERE pk IN (");
    final int _inputSizeInst1 = inst.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeInst1);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSizeInst1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : inst) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Security> _result = new ArrayList<Security>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Security _item = __entityCursorConverter_rumivorixbasedataSecurity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every bids row with this id, read once. The result is a list, so a caller gets an empty list
  // for a miss rather than null.
  @Override
  public List<Bid> getBidById(final int id) {
    final String _sql = "SELECT * FROM bids WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Bid> _result = new ArrayList<Bid>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Bid _item = __entityCursorConverter_rumivorixbasedataBid(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Chart rows for one key, oldest time first, as LiveData re-run on any chart change. A null key
  // matches nothing and yields an empty list.
  @Override
  public LiveData<List<Chart>> getAllChart(final String key) {
    final String _sql = "SELECT * FROM chart WHERE `key` = ? ORDER BY time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex++;
    return __db.getInvalidationTracker().createLiveData(new String[] {"chart"}, false, new Callable<List<Chart>>() {
      @Override
      @Nullable
      public List<Chart> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Chart> _result = new ArrayList<Chart>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Chart _item = __entityCursorConverter_rumivorixbasedataChart(_cursor);
            _result.add(_item);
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

  // Bids for one key, highest price first, re-queried on any bids change while observed.
  @Override
  public LiveData<List<Bid>> getAllBids2(final String key) {
    final String _sql = "SELECT * FROM bids WHERE `key` = ? ORDER BY price DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex++;
    return __db.getInvalidationTracker().createLiveData(new String[] {"bids"}, false, new Callable<List<Bid>>() {
      @Override
      @Nullable
      public List<Bid> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Bid> _result = new ArrayList<Bid>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Bid _item = __entityCursorConverter_rumivorixbasedataBid(_cursor);
            _result.add(_item);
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

  // Blocking snapshot of the same query as getAllChart(key): rows for one key, oldest time first.
  @Override
  public List<Chart> getAllChartNow(final String key) {
    final String _sql = "SELECT * FROM chart WHERE `key` = ? ORDER BY time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Chart> _result = new ArrayList<Chart>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Chart _item = __entityCursorConverter_rumivorixbasedataChart(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same query as getAllBids2 but as a Flowable that emits on subscription and again whenever the
  // bids table changes.
  @Override
  public Flowable<List<Bid>> getAllBids(final String key) {
    final String _sql = "SELECT * FROM bids WHERE `key` = ? ORDER BY price DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex++;
    // false means the query is not wrapped in a transaction; the only watched table is bids, so
    // changes elsewhere never re-emit.
    return RxRoom.createFlowable(__db, false, new String[] {"bids"}, new Callable<List<Bid>>() {
      @Override
      @Nullable
      public List<Bid> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Bid> _result = new ArrayList<Bid>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Bid _item = __entityCursorConverter_rumivorixbasedataBid(_cursor);
            _result.add(_item);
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

  // Chart rows for one key, oldest time first, emitted on subscription and on every chart change.
  @Override
  public Flowable<List<Chart>> getAllChart2(final String key) {
    final String _sql = "SELECT * FROM chart WHERE `key` = ? ORDER BY time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex++;
    return RxRoom.createFlowable(__db, false, new String[] {"chart"}, new Callable<List<Chart>>() {
      @Override
      @Nullable
      public List<Chart> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Chart> _result = new ArrayList<Chart>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Chart _item = __entityCursorConverter_rumivorixbasedataChart(_cursor);
            _result.add(_item);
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

  // The single earliest chart row across all keys, by time; the list holds 0 or 1 element.
  @Override
  public Flowable<List<Chart>> getAllChart3() {
    final String _sql = "SELECT * FROM chart ORDER BY time ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return RxRoom.createFlowable(__db, false, new String[] {"chart"}, new Callable<List<Chart>>() {
      @Override
      @Nullable
      public List<Chart> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Chart> _result = new ArrayList<Chart>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Chart _item = __entityCursorConverter_rumivorixbasedataChart(_cursor);
            _result.add(_item);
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

  // Groups by key, so the LiveData holds one chart row per distinct key, ordered by that row's
  // time.
  @Override
  public LiveData<List<Chart>> getAllChart() {
    final String _sql = "SELECT * FROM chart GROUP BY `key` ORDER BY time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[] {"chart"}, false, new Callable<List<Chart>>() {
      @Override
      @Nullable
      public List<Chart> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Chart> _result = new ArrayList<Chart>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Chart _item = __entityCursorConverter_rumivorixbasedataChart(_cursor);
            _result.add(_item);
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

  // One bids row per distinct key, ordered by that row's price, highest first; re-queried on any
  // bids change.
  @Override
  public LiveData<List<Bid>> getAllBids() {
    final String _sql = "SELECT * FROM bids GROUP BY `key` ORDER BY price DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[] {"bids"}, false, new Callable<List<Bid>>() {
      @Override
      @Nullable
      public List<Bid> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Bid> _result = new ArrayList<Bid>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Bid _item = __entityCursorConverter_rumivorixbasedataBid(_cursor);
            _result.add(_item);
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

  // All deals newest first by timeTimestamp, emitted on subscription and on each deals change.
  @Override
  public Flowable<List<Deals>> getAllDeals() {
    final String _sql = "SELECT * FROM deals ORDER BY timeTimestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return RxRoom.createFlowable(__db, false, new String[] {"deals"}, new Callable<List<Deals>>() {
      @Override
      @Nullable
      public List<Deals> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Deals> _result = new ArrayList<Deals>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Deals _item = __entityCursorConverter_rumivorixbasedataDeals(_cursor);
            _result.add(_item);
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

  // Number of portfolio rows, read on the calling thread.
  @Override
  public int getAllPortfolioCount() {
    final String _sql = "SELECT COUNT(*) FROM portfolio";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every portfolio row with no ORDER BY, so order is whatever SQLite returns.
  @Override
  public List<Portfolio> getAllPortfolio() {
    final String _sql = "SELECT * FROM portfolio";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Portfolio> _result = new ArrayList<Portfolio>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Portfolio _item = __entityCursorConverter_rumivorixbasedataPortfolio(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking snapshot of getAllDeals: all deals, newest timeTimestamp first.
  @Override
  public List<Deals> getAllDealsAsList() {
    final String _sql = "SELECT * FROM deals ORDER BY timeTimestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Deals> _result = new ArrayList<Deals>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Deals _item = __entityCursorConverter_rumivorixbasedataDeals(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Instruments whose trimmedCode is in keyInt, sorted by name. Each instrument gets a list of
  // security rows whose pk equals its key, and a list of members_positions rows whose secCode
  // equals its trimmedCode. Example: three codes give trimmedCode IN (?,?,?) with binds 1 to 3.
  @Override
  public Flowable<List<InstrumentFull2>> getInstrumentsFromMP(final List<String> keyInt) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM instruments WHERE trimmedCode IN (");
    final int _inputSizeKeyInt1 = keyInt.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeKeyInt1);
    _stringBuilder.append(") ORDER BY name ASC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSizeKeyInt1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : keyInt) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // All three tables are watched, so a price change in security or a position change in
    // members_positions re-emits the instrument list, not only changes to instruments.
    return RxRoom.createFlowable(__db, false, new String[] {"instruments", "members_positions", "security"}, new Callable<List<InstrumentFull2>>() {
      @Override
      @Nullable
      public List<InstrumentFull2> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<InstrumentFull2> _result = new ArrayList<InstrumentFull2>(_cursor.getCount());
          // Keyed by instruments.key; each list will receive the security rows whose pk equals
          // that key.
          final ArrayMap<String, ArrayList<Security>> _collectionSecurity = new ArrayMap<String, ArrayList<Security>>();
          // Keyed by trimmedCode; each list will receive the members_positions rows whose secCode
          // equals it.
          final ArrayMap<String, ArrayList<MembersPositions>> _collectionMembersPositions = new ArrayMap<String, ArrayList<MembersPositions>>();
          // First pass: only registers the distinct keys, so the related tables can be loaded with
          // one IN query each instead of one query per instrument.
          while (_cursor.moveToNext()) {
            final int _keyIndex0 = CursorUtil.getColumnIndex(_cursor, "key");
            // -1 means the column is missing from the result. A NULL key gets no entry here and,
            // in the second pass, an empty list.
            if (_keyIndex0 != -1 && !_cursor.isNull(_keyIndex0)) {
              final String _tmpKey0 = _cursor.getString(_keyIndex0);
              // containsKey keeps the first list when two instruments share a key, so both later
              // point at that same list.
              if (!_collectionSecurity.containsKey(_tmpKey0)) {
                _collectionSecurity.put(_tmpKey0, new ArrayList<Security>());
              }
            }
            final int _keyIndex1 = CursorUtil.getColumnIndex(_cursor, "trimmedCode");
            if (_keyIndex1 != -1 && !_cursor.isNull(_keyIndex1)) {
              final String _tmpKey1 = _cursor.getString(_keyIndex1);
              if (!_collectionMembersPositions.containsKey(_tmpKey1)) {
                _collectionMembersPositions.put(_tmpKey1, new ArrayList<MembersPositions>());
              }
            }
          }
          // Rewinds to before the first row so the second loop sees every row again; without it
          // the second loop would start past the end and build an empty result.
          _cursor.moveToPosition(-1);
          // Fills the lists in place with one IN query per table, split into several queries when
          // there are more keys than the bind limit.
          __fetchRelationshipsecurityAsrumivorixbasedataSecurityByPk(_collectionSecurity);
          __fetchRelationshipmemberspositionsAsrumivorixbasedataMembersPositionsBySecCode(_collectionMembersPositions);
          // Second pass: converts each row and attaches the lists filled above.
          while (_cursor.moveToNext()) {
            final Instrument _tmpInstrument = __entityCursorConverter_rumivorixbasedatacoreInstrument(_cursor);
            ArrayList<Security> _tmpSecurityCollection = null;
            final int _keyIndexOfSecurity = CursorUtil.getColumnIndex(_cursor, "key");
            if (_keyIndexOfSecurity != -1 && !_cursor.isNull(_keyIndexOfSecurity)) {
              // Instruments with the same key receive the same ArrayList instance, not copies, so
              // changing one list changes both.
              _tmpSecurityCollection = _collectionSecurity.get(_cursor.getString(_keyIndexOfSecurity));
            }
            // Fallback for a missing or NULL key, so InstrumentFull2 always gets a non-null list.
            if (_tmpSecurityCollection == null) {
              _tmpSecurityCollection = new ArrayList<Security>();
            }
            ArrayList<MembersPositions> _tmpMembersPositionsCollection = null;
            final int _keyIndexOfMembersPositions = CursorUtil.getColumnIndex(_cursor, "trimmedCode");
            if (_keyIndexOfMembersPositions != -1 && !_cursor.isNull(_keyIndexOfMembersPositions)) {
              _tmpMembersPositionsCollection = _collectionMembersPositions.get(_cursor.getString(_keyIndexOfMembersPositions));
            }
            if (_tmpMembersPositionsCollection == null) {
              _tmpMembersPositionsCollection = new ArrayList<MembersPositions>();
            }
            // Relations arrive as lists even where at most one row is expected; a caller must
            // handle an empty list.
            final InstrumentFull2 _item = new InstrumentFull2(_tmpInstrument,_tmpSecurityCollection,_tmpMembersPositionsCollection);
            _result.add(_item);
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

  // All member positions unsorted, emitted on subscription and on every members_positions change.
  @Override
  public Flowable<List<MembersPositions>> getAllMemberPositionsFL() {
    final String _sql = "SELECT * FROM members_positions";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return RxRoom.createFlowable(__db, false, new String[] {"members_positions"}, new Callable<List<MembersPositions>>() {
      @Override
      @Nullable
      public List<MembersPositions> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<MembersPositions> _result = new ArrayList<MembersPositions>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MembersPositions _item = __entityCursorConverter_rumivorixbasedataMembersPositions(_cursor);
            _result.add(_item);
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

  // At most one instrument whose trimmedCode matches, read once with the same two-pass relation
  // loading; a null code matches nothing and gives an empty list.
  @Override
  public List<InstrumentFull2> getInstrumentByTrimmedCode(final String trimmedCode) {
    final String _sql = "SELECT * FROM instruments WHERE trimmedCode = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (trimmedCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, trimmedCode);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<InstrumentFull2> _result = new ArrayList<InstrumentFull2>(_cursor.getCount());
      final ArrayMap<String, ArrayList<Security>> _collectionSecurity = new ArrayMap<String, ArrayList<Security>>();
      final ArrayMap<String, ArrayList<MembersPositions>> _collectionMembersPositions = new ArrayMap<String, ArrayList<MembersPositions>>();
      while (_cursor.moveToNext()) {
        final int _keyIndex0 = CursorUtil.getColumnIndex(_cursor, "key");
        if (_keyIndex0 != -1 && !_cursor.isNull(_keyIndex0)) {
          final String _tmpKey0 = _cursor.getString(_keyIndex0);
          if (!_collectionSecurity.containsKey(_tmpKey0)) {
            _collectionSecurity.put(_tmpKey0, new ArrayList<Security>());
          }
        }
        final int _keyIndex1 = CursorUtil.getColumnIndex(_cursor, "trimmedCode");
        if (_keyIndex1 != -1 && !_cursor.isNull(_keyIndex1)) {
          final String _tmpKey1 = _cursor.getString(_keyIndex1);
          if (!_collectionMembersPositions.containsKey(_tmpKey1)) {
            _collectionMembersPositions.put(_tmpKey1, new ArrayList<MembersPositions>());
          }
        }
      }
      // Rewind between the key-collecting pass and the building pass; with LIMIT 1 there is at
      // most one row to revisit.
      _cursor.moveToPosition(-1);
      __fetchRelationshipsecurityAsrumivorixbasedataSecurityByPk(_collectionSecurity);
      __fetchRelationshipmemberspositionsAsrumivorixbasedataMembersPositionsBySecCode(_collectionMembersPositions);
      while (_cursor.moveToNext()) {
        final Instrument _tmpInstrument = __entityCursorConverter_rumivorixbasedatacoreInstrument(_cursor);
        ArrayList<Security> _tmpSecurityCollection = null;
        final int _keyIndexOfSecurity = CursorUtil.getColumnIndex(_cursor, "key");
        if (_keyIndexOfSecurity != -1 && !_cursor.isNull(_keyIndexOfSecurity)) {
          _tmpSecurityCollection = _collectionSecurity.get(_cursor.getString(_keyIndexOfSecurity));
        }
        if (_tmpSecurityCollection == null) {
          _tmpSecurityCollection = new ArrayList<Security>();
        }
        ArrayList<MembersPositions> _tmpMembersPositionsCollection = null;
        final int _keyIndexOfMembersPositions = CursorUtil.getColumnIndex(_cursor, "trimmedCode");
        if (_keyIndexOfMembersPositions != -1 && !_cursor.isNull(_keyIndexOfMembersPositions)) {
          _tmpMembersPositionsCollection = _collectionMembersPositions.get(_cursor.getString(_keyIndexOfMembersPositions));
        }
        if (_tmpMembersPositionsCollection == null) {
          _tmpMembersPositionsCollection = new ArrayList<MembersPositions>();
        }
        final InstrumentFull2 _item = new InstrumentFull2(_tmpInstrument,_tmpSecurityCollection,_tmpMembersPositionsCollection);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Instruments whose key is in list, read once with securities and member positions attached.
  // There is no ORDER BY, so the order is not the order of list.
  @Override
  public List<InstrumentFull2> getInstById(final List<String> list) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM instruments WHERE `key` IN (");
    final int _inputSizeList1 = list.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeList1);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSizeList1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : list) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<InstrumentFull2> _result = new ArrayList<InstrumentFull2>(_cursor.getCount());
      final ArrayMap<String, ArrayList<Security>> _collectionSecurity = new ArrayMap<String, ArrayList<Security>>();
      final ArrayMap<String, ArrayList<MembersPositions>> _collectionMembersPositions = new ArrayMap<String, ArrayList<MembersPositions>>();
      while (_cursor.moveToNext()) {
        final int _keyIndex0 = CursorUtil.getColumnIndex(_cursor, "key");
        if (_keyIndex0 != -1 && !_cursor.isNull(_keyIndex0)) {
          final String _tmpKey0 = _cursor.getString(_keyIndex0);
          if (!_collectionSecurity.containsKey(_tmpKey0)) {
            _collectionSecurity.put(_tmpKey0, new ArrayList<Security>());
          }
        }
        final int _keyIndex1 = CursorUtil.getColumnIndex(_cursor, "trimmedCode");
        if (_keyIndex1 != -1 && !_cursor.isNull(_keyIndex1)) {
          final String _tmpKey1 = _cursor.getString(_keyIndex1);
          if (!_collectionMembersPositions.containsKey(_tmpKey1)) {
            _collectionMembersPositions.put(_tmpKey1, new ArrayList<MembersPositions>());
          }
        }
      }
      _cursor.moveToPosition(-1);
      __fetchRelationshipsecurityAsrumivorixbasedataSecurityByPk(_collectionSecurity);
      __fetchRelationshipmemberspositionsAsrumivorixbasedataMembersPositionsBySecCode(_collectionMembersPositions);
      while (_cursor.moveToNext()) {
        final Instrument _tmpInstrument = __entityCursorConverter_rumivorixbasedatacoreInstrument(_cursor);
        ArrayList<Security> _tmpSecurityCollection = null;
        final int _keyIndexOfSecurity = CursorUtil.getColumnIndex(_cursor, "key");
        if (_keyIndexOfSecurity != -1 && !_cursor.isNull(_keyIndexOfSecurity)) {
          _tmpSecurityCollection = _collectionSecurity.get(_cursor.getString(_keyIndexOfSecurity));
        }
        if (_tmpSecurityCollection == null) {
          _tmpSecurityCollection = new ArrayList<Security>();
        }
        ArrayList<MembersPositions> _tmpMembersPositionsCollection = null;
        final int _keyIndexOfMembersPositions = CursorUtil.getColumnIndex(_cursor, "trimmedCode");
        if (_keyIndexOfMembersPositions != -1 && !_cursor.isNull(_keyIndexOfMembersPositions)) {
          _tmpMembersPositionsCollection = _collectionMembersPositions.get(_cursor.getString(_keyIndexOfMembersPositions));
        }
        if (_tmpMembersPositionsCollection == null) {
          _tmpMembersPositionsCollection = new ArrayList<MembersPositions>();
        }
        final InstrumentFull2 _item = new InstrumentFull2(_tmpInstrument,_tmpSecurityCollection,_tmpMembersPositionsCollection);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // All member positions sorted by secCode, as LiveData re-queried on any members_positions
  // change.
  @Override
  public LiveData<List<MembersPositions>> getAllMp() {
    final String _sql = "SELECT * FROM members_positions ORDER BY secCode ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[] {"members_positions"}, false, new Callable<List<MembersPositions>>() {
      @Override
      @Nullable
      public List<MembersPositions> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<MembersPositions> _result = new ArrayList<MembersPositions>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MembersPositions _item = __entityCursorConverter_rumivorixbasedataMembersPositions(_cursor);
            _result.add(_item);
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

  // Blocking snapshot of getAllMp, sorted by secCode.
  @Override
  public List<MembersPositions> getAllMpAsList() {
    final String _sql = "SELECT * FROM members_positions ORDER BY secCode ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<MembersPositions> _result = new ArrayList<MembersPositions>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MembersPositions _item = __entityCursorConverter_rumivorixbasedataMembersPositions(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every portfolio row as a Flowable, re-emitted on any portfolio change.
  @Override
  public Flowable<List<Portfolio>> getAllPortfolio3() {
    final String _sql = "SELECT * FROM portfolio";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return RxRoom.createFlowable(__db, false, new String[] {"portfolio"}, new Callable<List<Portfolio>>() {
      @Override
      @Nullable
      public List<Portfolio> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Portfolio> _result = new ArrayList<Portfolio>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Portfolio _item = __entityCursorConverter_rumivorixbasedataPortfolio(_cursor);
            _result.add(_item);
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

  // Every limit row as a Flowable, re-emitted on any limits change.
  @Override
  public Flowable<List<Limit>> getAllLimits() {
    final String _sql = "SELECT * FROM limits";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return RxRoom.createFlowable(__db, false, new String[] {"limits"}, new Callable<List<Limit>>() {
      @Override
      @Nullable
      public List<Limit> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Limit> _result = new ArrayList<Limit>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Limit _item = __entityCursorConverter_rumivorixbasedataLimit(_cursor);
            _result.add(_item);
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

  // Limits whose pk is in asList; for two keys the SQL is pk IN (?,?). The filter is fixed at call
  // time while the query re-runs on every limits change.
  @Override
  public Flowable<List<Limit>> getAllLimits2(final List<String> asList) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM limits WHERE pk IN (");
    final int _inputSizeAsList1 = asList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeAsList1);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSizeAsList1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : asList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return RxRoom.createFlowable(__db, false, new String[] {"limits"}, new Callable<List<Limit>>() {
      @Override
      @Nullable
      public List<Limit> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Limit> _result = new ArrayList<Limit>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Limit _item = __entityCursorConverter_rumivorixbasedataLimit(_cursor);
            _result.add(_item);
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

  // Number of member-position rows, read on the calling thread.
  @Override
  public int getAllMpCount() {
    final String _sql = "SELECT COUNT(*) FROM members_positions";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every portfolio row as LiveData, re-queried on any portfolio change while observed.
  @Override
  public LiveData<List<Portfolio>> getAllPortfolio2() {
    final String _sql = "SELECT * FROM portfolio";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[] {"portfolio"}, false, new Callable<List<Portfolio>>() {
      @Override
      @Nullable
      public List<Portfolio> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Portfolio> _result = new ArrayList<Portfolio>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Portfolio _item = __entityCursorConverter_rumivorixbasedataPortfolio(_cursor);
            _result.add(_item);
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

  // Every security row as LiveData, re-queried on any security change while observed.
  @Override
  public LiveData<List<Security>> getAllSecurities() {
    final String _sql = "SELECT * FROM security";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[] {"security"}, false, new Callable<List<Security>>() {
      @Override
      @Nullable
      public List<Security> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Security> _result = new ArrayList<Security>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Security _item = __entityCursorConverter_rumivorixbasedataSecurity(_cursor);
            _result.add(_item);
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

  // Number of sho_index rows, read on the calling thread.
  @Override
  public int getAllShoIndexesCount() {
    final String _sql = "SELECT COUNT(*) FROM sho_index";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every security row as a Flowable, re-emitted on any security change.
  @Override
  public Flowable<List<Security>> getAllSecurities3() {
    final String _sql = "SELECT * FROM security";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return RxRoom.createFlowable(__db, false, new String[] {"security"}, new Callable<List<Security>>() {
      @Override
      @Nullable
      public List<Security> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Security> _result = new ArrayList<Security>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Security _item = __entityCursorConverter_rumivorixbasedataSecurity(_cursor);
            _result.add(_item);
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

  // All orders newest first, each with three relation lists. instruments and security rows are
  // matched by the order's secKey, against instruments.key and security.pk respectively, and
  // member positions by secCode. All four tables are watched, so a price update re-delivers the
  // order list.
  @Override
  public LiveData<List<OrderFull>> getAllOrdersLD() {
    final String _sql = "SELECT * FROM orders ORDER BY orderTimestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[] {"instruments", "members_positions", "orders", "security"}, false, new Callable<List<OrderFull>>() {
      @Override
      @Nullable
      public List<OrderFull> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<OrderFull> _result = new ArrayList<OrderFull>(_cursor.getCount());
          // Three maps, one per relation; each maps a key value to the list that the matching
          // fetch helper fills.
          final ArrayMap<String, ArrayList<Instrument>> _collectionInstrument = new ArrayMap<String, ArrayList<Instrument>>();
          final ArrayMap<String, ArrayList<Security>> _collectionSecurity = new ArrayMap<String, ArrayList<Security>>();
          final ArrayMap<String, ArrayList<MembersPositions>> _collectionMembersPositions = new ArrayMap<String, ArrayList<MembersPositions>>();
          while (_cursor.moveToNext()) {
            // secKey is read for the instruments map and again below for the security map, since
            // the same order column links to both tables.
            final int _keyIndex0 = CursorUtil.getColumnIndex(_cursor, "secKey");
            if (_keyIndex0 != -1 && !_cursor.isNull(_keyIndex0)) {
              final String _tmpKey0 = _cursor.getString(_keyIndex0);
              if (!_collectionInstrument.containsKey(_tmpKey0)) {
                _collectionInstrument.put(_tmpKey0, new ArrayList<Instrument>());
              }
            }
            final int _keyIndex1 = CursorUtil.getColumnIndex(_cursor, "secKey");
            if (_keyIndex1 != -1 && !_cursor.isNull(_keyIndex1)) {
              final String _tmpKey1 = _cursor.getString(_keyIndex1);
              if (!_collectionSecurity.containsKey(_tmpKey1)) {
                _collectionSecurity.put(_tmpKey1, new ArrayList<Security>());
              }
            }
            // secCode links an order to members_positions rows with the same secCode.
            final int _keyIndex2 = CursorUtil.getColumnIndex(_cursor, "secCode");
            if (_keyIndex2 != -1 && !_cursor.isNull(_keyIndex2)) {
              final String _tmpKey2 = _cursor.getString(_keyIndex2);
              if (!_collectionMembersPositions.containsKey(_tmpKey2)) {
                _collectionMembersPositions.put(_tmpKey2, new ArrayList<MembersPositions>());
              }
            }
          }
          // Rewind so the building loop starts from the first order again.
          _cursor.moveToPosition(-1);
          // The three loaders are independent; each fills only its own map.
          __fetchRelationshipinstrumentsAsrumivorixbasedatacoreInstrumentByKey(_collectionInstrument);
          __fetchRelationshipsecurityAsrumivorixbasedataSecurityByPk(_collectionSecurity);
          __fetchRelationshipmemberspositionsAsrumivorixbasedataMembersPositionsBySecCode(_collectionMembersPositions);
          while (_cursor.moveToNext()) {
            // Converts the order columns of the current row; the relation lists are looked up
            // separately below.
            final Order _tmpOrder = __entityCursorConverter_rumivorixbasedataOrder(_cursor);
            ArrayList<Instrument> _tmpInstrumentCollection = null;
            final int _keyIndexOfInstrument = CursorUtil.getColumnIndex(_cursor, "secKey");
            if (_keyIndexOfInstrument != -1 && !_cursor.isNull(_keyIndexOfInstrument)) {
              _tmpInstrumentCollection = _collectionInstrument.get(_cursor.getString(_keyIndexOfInstrument));
            }
            if (_tmpInstrumentCollection == null) {
              _tmpInstrumentCollection = new ArrayList<Instrument>();
            }
            ArrayList<Security> _tmpSecurityCollection = null;
            final int _keyIndexOfSecurity = CursorUtil.getColumnIndex(_cursor, "secKey");
            if (_keyIndexOfSecurity != -1 && !_cursor.isNull(_keyIndexOfSecurity)) {
              _tmpSecurityCollection = _collectionSecurity.get(_cursor.getString(_keyIndexOfSecurity));
            }
            if (_tmpSecurityCollection == null) {
              _tmpSecurityCollection = new ArrayList<Security>();
            }
            ArrayList<MembersPositions> _tmpMembersPositionsCollection = null;
            final int _keyIndexOfMembersPositions = CursorUtil.getColumnIndex(_cursor, "secCode");
            if (_keyIndexOfMembersPositions != -1 && !_cursor.isNull(_keyIndexOfMembersPositions)) {
              _tmpMembersPositionsCollection = _collectionMembersPositions.get(_cursor.getString(_keyIndexOfMembersPositions));
            }
            if (_tmpMembersPositionsCollection == null) {
              _tmpMembersPositionsCollection = new ArrayList<MembersPositions>();
            }
            // Orders with the same secKey share the same instrument and security list instances.
            final OrderFull _item = new OrderFull(_tmpOrder,_tmpInstrumentCollection,_tmpSecurityCollection,_tmpMembersPositionsCollection);
            _result.add(_item);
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

  // All stop orders newest first by stopOrderTimestamp, with the same secKey and secCode relations
  // as getAllOrdersLD, re-queried when any of the four watched tables changes.
  @Override
  public LiveData<List<StopOrderFull>> getAllStopOrdersLD() {
    final String _sql = "SELECT * FROM stop_order ORDER BY stopOrderTimestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[] {"instruments", "members_positions", "security", "stop_order"}, false, new Callable<List<StopOrderFull>>() {
      @Override
      @Nullable
      public List<StopOrderFull> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<StopOrderFull> _result = new ArrayList<StopOrderFull>(_cursor.getCount());
          final ArrayMap<String, ArrayList<Instrument>> _collectionInstrument = new ArrayMap<String, ArrayList<Instrument>>();
          final ArrayMap<String, ArrayList<Security>> _collectionSecurity = new ArrayMap<String, ArrayList<Security>>();
          final ArrayMap<String, ArrayList<MembersPositions>> _collectionMembersPositions = new ArrayMap<String, ArrayList<MembersPositions>>();
          while (_cursor.moveToNext()) {
            final int _keyIndex0 = CursorUtil.getColumnIndex(_cursor, "secKey");
            if (_keyIndex0 != -1 && !_cursor.isNull(_keyIndex0)) {
              final String _tmpKey0 = _cursor.getString(_keyIndex0);
              if (!_collectionInstrument.containsKey(_tmpKey0)) {
                _collectionInstrument.put(_tmpKey0, new ArrayList<Instrument>());
              }
            }
            final int _keyIndex1 = CursorUtil.getColumnIndex(_cursor, "secKey");
            if (_keyIndex1 != -1 && !_cursor.isNull(_keyIndex1)) {
              final String _tmpKey1 = _cursor.getString(_keyIndex1);
              if (!_collectionSecurity.containsKey(_tmpKey1)) {
                _collectionSecurity.put(_tmpKey1, new ArrayList<Security>());
              }
            }
            final int _keyIndex2 = CursorUtil.getColumnIndex(_cursor, "secCode");
            if (_keyIndex2 != -1 && !_cursor.isNull(_keyIndex2)) {
              final String _tmpKey2 = _cursor.getString(_keyIndex2);
              if (!_collectionMembersPositions.containsKey(_tmpKey2)) {
                _collectionMembersPositions.put(_tmpKey2, new ArrayList<MembersPositions>());
              }
            }
          }
          // Rewind so the building loop revisits every stop order from the first.
          _cursor.moveToPosition(-1);
          __fetchRelationshipinstrumentsAsrumivorixbasedatacoreInstrumentByKey(_collectionInstrument);
          __fetchRelationshipsecurityAsrumivorixbasedataSecurityByPk(_collectionSecurity);
          __fetchRelationshipmemberspositionsAsrumivorixbasedataMembersPositionsBySecCode(_collectionMembersPositions);
          while (_cursor.moveToNext()) {
            final StopOrder _tmpStopOrder = __entityCursorConverter_rumivorixbasedataStopOrder(_cursor);
            ArrayList<Instrument> _tmpInstrumentCollection = null;
            final int _keyIndexOfInstrument = CursorUtil.getColumnIndex(_cursor, "secKey");
            if (_keyIndexOfInstrument != -1 && !_cursor.isNull(_keyIndexOfInstrument)) {
              _tmpInstrumentCollection = _collectionInstrument.get(_cursor.getString(_keyIndexOfInstrument));
            }
            if (_tmpInstrumentCollection == null) {
              _tmpInstrumentCollection = new ArrayList<Instrument>();
            }
            ArrayList<Security> _tmpSecurityCollection = null;
            final int _keyIndexOfSecurity = CursorUtil.getColumnIndex(_cursor, "secKey");
            if (_keyIndexOfSecurity != -1 && !_cursor.isNull(_keyIndexOfSecurity)) {
              _tmpSecurityCollection = _collectionSecurity.get(_cursor.getString(_keyIndexOfSecurity));
            }
            if (_tmpSecurityCollection == null) {
              _tmpSecurityCollection = new ArrayList<Security>();
            }
            ArrayList<MembersPositions> _tmpMembersPositionsCollection = null;
            final int _keyIndexOfMembersPositions = CursorUtil.getColumnIndex(_cursor, "secCode");
            if (_keyIndexOfMembersPositions != -1 && !_cursor.isNull(_keyIndexOfMembersPositions)) {
              _tmpMembersPositionsCollection = _collectionMembersPositions.get(_cursor.getString(_keyIndexOfMembersPositions));
            }
            if (_tmpMembersPositionsCollection == null) {
              _tmpMembersPositionsCollection = new ArrayList<MembersPositions>();
            }
            // Every StopOrderFull gets non-null lists; a missing secKey or secCode yields empty
            // ones.
            final StopOrderFull _item = new StopOrderFull(_tmpStopOrder,_tmpInstrumentCollection,_tmpSecurityCollection,_tmpMembersPositionsCollection);
            _result.add(_item);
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

  // Plain stop orders, newest first, with no relations; only stop_order is watched, so security or
  // instrument changes do not re-emit.
  @Override
  public Flowable<List<StopOrder>> getAllStopOrders2() {
    final String _sql = "SELECT * FROM stop_order ORDER BY stopOrderTimestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return RxRoom.createFlowable(__db, false, new String[] {"stop_order"}, new Callable<List<StopOrder>>() {
      @Override
      @Nullable
      public List<StopOrder> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<StopOrder> _result = new ArrayList<StopOrder>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StopOrder _item = __entityCursorConverter_rumivorixbasedataStopOrder(_cursor);
            _result.add(_item);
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

  // Number of stored messages, read on the calling thread.
  @Override
  public int getAllMessagesCount() {
    final String _sql = "SELECT COUNT(*) FROM message";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empties system_time in one transaction and returns the number of rows deleted: 3 stored rows
  // give 3, an empty table gives 0. The statement is released in the outer finally even if the
  // delete throws.
  @Override
  public int deleteAllSystemTime() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfDeleteAllSystemTime.acquire();
    int _argIndex = 1;
    try {
      __db.beginTransaction();
      try {
        // The count is captured before commit, and is returned after endTransaction runs in
        // finally.
        final int _result = _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllSystemTime.release(_statement);
    }
  }

  // All messages, highest id first, as LiveData re-queried on any message change.
  @Override
  public LiveData<List<Message>> getAllMessages2() {
    final String _sql = "SELECT * FROM message ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[] {"message"}, false, new Callable<List<Message>>() {
      @Override
      @Nullable
      public List<Message> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Message _item = __entityCursorConverter_rumivorixbasedataMessage(_cursor);
            _result.add(_item);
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

  // Blocking snapshot of getAllMessages2, highest id first.
  @Override
  public List<Message> getAllMessages() {
    final String _sql = "SELECT * FROM message ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Message _item = __entityCursorConverter_rumivorixbasedataMessage(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The message with the highest id, as a list of 0 or 1, re-emitted on every message change.
  @Override
  public Flowable<List<Message>> getLastMessages() {
    final String _sql = "SELECT * FROM message ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return RxRoom.createFlowable(__db, false, new String[] {"message"}, new Callable<List<Message>>() {
      @Override
      @Nullable
      public List<Message> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Message _item = __entityCursorConverter_rumivorixbasedataMessage(_cursor);
            _result.add(_item);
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

  // Stop orders with this pk, each with its relations, as LiveData. A null id matches nothing, so
  // observers get an empty list.
  @Override
  public LiveData<List<StopOrderFull>> getStopOrderByIdLD(final String id) {
    final String _sql = "SELECT * FROM stop_order WHERE pk = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex++;
    return __db.getInvalidationTracker().createLiveData(new String[] {"instruments", "members_positions", "security", "stop_order"}, false, new Callable<List<StopOrderFull>>() {
      @Override
      @Nullable
      public List<StopOrderFull> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<StopOrderFull> _result = new ArrayList<StopOrderFull>(_cursor.getCount());
          final ArrayMap<String, ArrayList<Instrument>> _collectionInstrument = new ArrayMap<String, ArrayList<Instrument>>();
          final ArrayMap<String, ArrayList<Security>> _collectionSecurity = new ArrayMap<String, ArrayList<Security>>();
          final ArrayMap<String, ArrayList<MembersPositions>> _collectionMembersPositions = new ArrayMap<String, ArrayList<MembersPositions>>();
          while (_cursor.moveToNext()) {
            final int _keyIndex0 = CursorUtil.getColumnIndex(_cursor, "secKey");
            if (_keyIndex0 != -1 && !_cursor.isNull(_keyIndex0)) {
              final String _tmpKey0 = _cursor.getString(_keyIndex0);
              if (!_collectionInstrument.containsKey(_tmpKey0)) {
                _collectionInstrument.put(_tmpKey0, new ArrayList<Instrument>());
              }
            }
            final int _keyIndex1 = CursorUtil.getColumnIndex(_cursor, "secKey");
            if (_keyIndex1 != -1 && !_cursor.isNull(_keyIndex1)) {
              final String _tmpKey1 = _cursor.getString(_keyIndex1);
              if (!_collectionSecurity.containsKey(_tmpKey1)) {
                _collectionSecurity.put(_tmpKey1, new ArrayList<Security>());
              }
            }
            final int _keyIndex2 = CursorUtil.getColumnIndex(_cursor, "secCode");
            if (_keyIndex2 != -1 && !_cursor.isNull(_keyIndex2)) {
              final String _tmpKey2 = _cursor.getString(_keyIndex2);
              if (!_collectionMembersPositions.containsKey(_tmpKey2)) {
                _collectionMembersPositions.put(_tmpKey2, new ArrayList<MembersPositions>());
              }
            }
          }
          // Rewind before the building loop, as in the other relation readers.
          _cursor.moveToPosition(-1);
          __fetchRelationshipinstrumentsAsrumivorixbasedatacoreInstrumentByKey(_collectionInstrument);
          __fetchRelationshipsecurityAsrumivorixbasedataSecurityByPk(_collectionSecurity);
          __fetchRelationshipmemberspositionsAsrumivorixbasedataMembersPositionsBySecCode(_collectionMembersPositions);
          while (_cursor.moveToNext()) {
            final StopOrder _tmpStopOrder = __entityCursorConverter_rumivorixbasedataStopOrder(_cursor);
            ArrayList<Instrument> _tmpInstrumentCollection = null;
            final int _keyIndexOfInstrument = CursorUtil.getColumnIndex(_cursor, "secKey");
            if (_keyIndexOfInstrument != -1 && !_cursor.isNull(_keyIndexOfInstrument)) {
              _tmpInstrumentCollection = _collectionInstrument.get(_cursor.getString(_keyIndexOfInstrument));
            }
            if (_tmpInstrumentCollection == null) {
              _tmpInstrumentCollection = new ArrayList<Instrument>();
            }
            ArrayList<Security> _tmpSecurityCollection = null;
            final int _keyIndexOfSecurity = CursorUtil.getColumnIndex(_cursor, "secKey");
            if (_keyIndexOfSecurity != -1 && !_cursor.isNull(_keyIndexOfSecurity)) {
              _tmpSecurityCollection = _collectionSecurity.get(_cursor.getString(_keyIndexOfSecurity));
            }
            if (_tmpSecurityCollection == null) {
              _tmpSecurityCollection = new ArrayList<Security>();
            }
            ArrayList<MembersPositions> _tmpMembersPositionsCollection = null;
            final int _keyIndexOfMembersPositions = CursorUtil.getColumnIndex(_cursor, "secCode");
            if (_keyIndexOfMembersPositions != -1 && !_cursor.isNull(_keyIndexOfMembersPositions)) {
              _tmpMembersPositionsCollection = _collectionMembersPositions.get(_cursor.getString(_keyIndexOfMembersPositions));
            }
            if (_tmpMembersPositionsCollection == null) {
              _tmpMembersPositionsCollection = new ArrayList<MembersPositions>();
            }
            final StopOrderFull _item = new StopOrderFull(_tmpStopOrder,_tmpInstrumentCollection,_tmpSecurityCollection,_tmpMembersPositionsCollection);
            _result.add(_item);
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

  // Orders with this pk, each with instrument, security and member-position lists; a null id
  // yields an empty list.
  @Override
  public LiveData<List<OrderFull>> getOrderByIdLD(final String id) {
    final String _sql = "SELECT * FROM orders WHERE pk = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex++;
    return __db.getInvalidationTracker().createLiveData(new String[] {"instruments", "members_positions", "orders", "security"}, false, new Callable<List<OrderFull>>() {
      @Override
      @Nullable
      public List<OrderFull> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<OrderFull> _result = new ArrayList<OrderFull>(_cursor.getCount());
          final ArrayMap<String, ArrayList<Instrument>> _collectionInstrument = new ArrayMap<String, ArrayList<Instrument>>();
          final ArrayMap<String, ArrayList<Security>> _collectionSecurity = new ArrayMap<String, ArrayList<Security>>();
          final ArrayMap<String, ArrayList<MembersPositions>> _collectionMembersPositions = new ArrayMap<String, ArrayList<MembersPositions>>();
          while (_cursor.moveToNext()) {
            final int _keyIndex0 = CursorUtil.getColumnIndex(_cursor, "secKey");
            if (_keyIndex0 != -1 && !_cursor.isNull(_keyIndex0)) {
              final String _tmpKey0 = _cursor.getString(_keyIndex0);
              if (!_collectionInstrument.containsKey(_tmpKey0)) {
                _collectionInstrument.put(_tmpKey0, new ArrayList<Instrument>());
              }
            }
            final int _keyIndex1 = CursorUtil.getColumnIndex(_cursor, "secKey");
            if (_keyIndex1 != -1 && !_cursor.isNull(_keyIndex1)) {
              final String _tmpKey1 = _cursor.getString(_keyIndex1);
              if (!_collectionSecurity.containsKey(_tmpKey1)) {
                _collectionSecurity.put(_tmpKey1, new ArrayList<Security>());
              }
            }
            final int _keyIndex2 = CursorUtil.getColumnIndex(_cursor, "secCode");
            if (_keyIndex2 != -1 && !_cursor.isNull(_keyIndex2)) {
              final String _tmpKey2 = _cursor.getString(_keyIndex2);
              if (!_collectionMembersPositions.containsKey(_tmpKey2)) {
                _collectionMembersPositions.put(_tmpKey2, new ArrayList<MembersPositions>());
              }
            }
          }
          // Rewind before the building loop.
          _cursor.moveToPosition(-1);
          __fetchRelationshipinstrumentsAsrumivorixbasedatacoreInstrumentByKey(_collectionInstrument);
          __fetchRelationshipsecurityAsrumivorixbasedataSecurityByPk(_collectionSecurity);
          __fetchRelationshipmemberspositionsAsrumivorixbasedataMembersPositionsBySecCode(_collectionMembersPositions);
          while (_cursor.moveToNext()) {
            final Order _tmpOrder = __entityCursorConverter_rumivorixbasedataOrder(_cursor);
            ArrayList<Instrument> _tmpInstrumentCollection = null;
            final int _keyIndexOfInstrument = CursorUtil.getColumnIndex(_cursor, "secKey");
            if (_keyIndexOfInstrument != -1 && !_cursor.isNull(_keyIndexOfInstrument)) {
              _tmpInstrumentCollection = _collectionInstrument.get(_cursor.getString(_keyIndexOfInstrument));
            }
            if (_tmpInstrumentCollection == null) {
              _tmpInstrumentCollection = new ArrayList<Instrument>();
            }
            ArrayList<Security> _tmpSecurityCollection = null;
            final int _keyIndexOfSecurity = CursorUtil.getColumnIndex(_cursor, "secKey");
            if (_keyIndexOfSecurity != -1 && !_cursor.isNull(_keyIndexOfSecurity)) {
              _tmpSecurityCollection = _collectionSecurity.get(_cursor.getString(_keyIndexOfSecurity));
            }
            if (_tmpSecurityCollection == null) {
              _tmpSecurityCollection = new ArrayList<Security>();
            }
            ArrayList<MembersPositions> _tmpMembersPositionsCollection = null;
            final int _keyIndexOfMembersPositions = CursorUtil.getColumnIndex(_cursor, "secCode");
            if (_keyIndexOfMembersPositions != -1 && !_cursor.isNull(_keyIndexOfMembersPositions)) {
              _tmpMembersPositionsCollection = _collectionMembersPositions.get(_cursor.getString(_keyIndexOfMembersPositions));
            }
            if (_tmpMembersPositionsCollection == null) {
              _tmpMembersPositionsCollection = new ArrayList<MembersPositions>();
            }
            final OrderFull _item = new OrderFull(_tmpOrder,_tmpInstrumentCollection,_tmpSecurityCollection,_tmpMembersPositionsCollection);
            _result.add(_item);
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

  // Instruments whose key is in list, collapsed by GROUP BY boardCode to one row per board code,
  // with relations attached; re-emitted on changes to any of the three watched tables.
  @Override
  public Flowable<List<InstrumentFull2>> getSelInstruments(final List<String> list) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM instruments WHERE `key` IN (");
    final int _inputSizeList1 = list.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeList1);
    _stringBuilder.append(") GROUP BY boardCode");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSizeList1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : list) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return RxRoom.createFlowable(__db, false, new String[] {"instruments", "members_positions", "security"}, new Callable<List<InstrumentFull2>>() {
      @Override
      @Nullable
      public List<InstrumentFull2> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<InstrumentFull2> _result = new ArrayList<InstrumentFull2>(_cursor.getCount());
          final ArrayMap<String, ArrayList<Security>> _collectionSecurity = new ArrayMap<String, ArrayList<Security>>();
          final ArrayMap<String, ArrayList<MembersPositions>> _collectionMembersPositions = new ArrayMap<String, ArrayList<MembersPositions>>();
          while (_cursor.moveToNext()) {
            final int _keyIndex0 = CursorUtil.getColumnIndex(_cursor, "key");
            if (_keyIndex0 != -1 && !_cursor.isNull(_keyIndex0)) {
              final String _tmpKey0 = _cursor.getString(_keyIndex0);
              if (!_collectionSecurity.containsKey(_tmpKey0)) {
                _collectionSecurity.put(_tmpKey0, new ArrayList<Security>());
              }
            }
            final int _keyIndex1 = CursorUtil.getColumnIndex(_cursor, "trimmedCode");
            if (_keyIndex1 != -1 && !_cursor.isNull(_keyIndex1)) {
              final String _tmpKey1 = _cursor.getString(_keyIndex1);
              if (!_collectionMembersPositions.containsKey(_tmpKey1)) {
                _collectionMembersPositions.put(_tmpKey1, new ArrayList<MembersPositions>());
              }
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipsecurityAsrumivorixbasedataSecurityByPk(_collectionSecurity);
          __fetchRelationshipmemberspositionsAsrumivorixbasedataMembersPositionsBySecCode(_collectionMembersPositions);
          while (_cursor.moveToNext()) {
            final Instrument _tmpInstrument = __entityCursorConverter_rumivorixbasedatacoreInstrument(_cursor);
            ArrayList<Security> _tmpSecurityCollection = null;
            final int _keyIndexOfSecurity = CursorUtil.getColumnIndex(_cursor, "key");
            if (_keyIndexOfSecurity != -1 && !_cursor.isNull(_keyIndexOfSecurity)) {
              _tmpSecurityCollection = _collectionSecurity.get(_cursor.getString(_keyIndexOfSecurity));
            }
            if (_tmpSecurityCollection == null) {
              _tmpSecurityCollection = new ArrayList<Security>();
            }
            ArrayList<MembersPositions> _tmpMembersPositionsCollection = null;
            final int _keyIndexOfMembersPositions = CursorUtil.getColumnIndex(_cursor, "trimmedCode");
            if (_keyIndexOfMembersPositions != -1 && !_cursor.isNull(_keyIndexOfMembersPositions)) {
              _tmpMembersPositionsCollection = _collectionMembersPositions.get(_cursor.getString(_keyIndexOfMembersPositions));
            }
            if (_tmpMembersPositionsCollection == null) {
              _tmpMembersPositionsCollection = new ArrayList<MembersPositions>();
            }
            final InstrumentFull2 _item = new InstrumentFull2(_tmpInstrument,_tmpSecurityCollection,_tmpMembersPositionsCollection);
            _result.add(_item);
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

  // Adds a substring search on name or code to getSelInstruments(list). For keys [K1,K2,K3] and
  // search "ab", there are five placeholders: binds 1 to 3 are the keys, and 4 and 5 are both
  // "ab". The filter is then name LIKE '%ab%' OR code LIKE '%ab%', which SQLite's LIKE treats
  // case-insensitively for ASCII letters.
  @Override
  public Flowable<List<InstrumentFull2>> getSelInstruments(final List<String> list, final String search) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM instruments WHERE `key` IN (");
    final int _inputSizeList1 = list.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeList1);
    // Concatenating the wildcards around the parameter keeps the search text bound rather than
    // pasted into the SQL.
    _stringBuilder.append(") AND (name LIKE '%' || ");
    _stringBuilder.append("?");
    _stringBuilder.append(" || '%' OR code LIKE '%' || ");
    _stringBuilder.append("?");
    _stringBuilder.append(" || '%') GROUP BY boardCode");
    final String _sql = _stringBuilder.toString();
    // One placeholder per key plus the two search placeholders.
    final int _argCount = 0 + _inputSizeList1 + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : list) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // A null search makes '%' || NULL || '%' NULL, so both LIKE tests fail and the Flowable emits
    // empty lists.
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex++;
    // The same value is bound a second time for the code comparison; both positions must stay in
    // step.
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex++;
    return RxRoom.createFlowable(__db, false, new String[] {"instruments", "members_positions", "security"}, new Callable<List<InstrumentFull2>>() {
      @Override
      @Nullable
      public List<InstrumentFull2> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<InstrumentFull2> _result = new ArrayList<InstrumentFull2>(_cursor.getCount());
          final ArrayMap<String, ArrayList<Security>> _collectionSecurity = new ArrayMap<String, ArrayList<Security>>();
          final ArrayMap<String, ArrayList<MembersPositions>> _collectionMembersPositions = new ArrayMap<String, ArrayList<MembersPositions>>();
          while (_cursor.moveToNext()) {
            final int _keyIndex0 = CursorUtil.getColumnIndex(_cursor, "key");
            if (_keyIndex0 != -1 && !_cursor.isNull(_keyIndex0)) {
              final String _tmpKey0 = _cursor.getString(_keyIndex0);
              if (!_collectionSecurity.containsKey(_tmpKey0)) {
                _collectionSecurity.put(_tmpKey0, new ArrayList<Security>());
              }
            }
            final int _keyIndex1 = CursorUtil.getColumnIndex(_cursor, "trimmedCode");
            if (_keyIndex1 != -1 && !_cursor.isNull(_keyIndex1)) {
              final String _tmpKey1 = _cursor.getString(_keyIndex1);
              if (!_collectionMembersPositions.containsKey(_tmpKey1)) {
                _collectionMembersPositions.put(_tmpKey1, new ArrayList<MembersPositions>());
              }
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipsecurityAsrumivorixbasedataSecurityByPk(_collectionSecurity);
          __fetchRelationshipmemberspositionsAsrumivorixbasedataMembersPositionsBySecCode(_collectionMembersPositions);
          while (_cursor.moveToNext()) {
            final Instrument _tmpInstrument = __entityCursorConverter_rumivorixbasedatacoreInstrument(_cursor);
            ArrayList<Security> _tmpSecurityCollection = null;
            final int _keyIndexOfSecurity = CursorUtil.getColumnIndex(_cursor, "key");
            if (_keyIndexOfSecurity != -1 && !_cursor.isNull(_keyIndexOfSecurity)) {
              _tmpSecurityCollection = _collectionSecurity.get(_cursor.getString(_keyIndexOfSecurity));
            }
            if (_tmpSecurityCollection == null) {
              _tmpSecurityCollection = new ArrayList<Security>();
            }
            ArrayList<MembersPositions> _tmpMembersPositionsCollection = null;
            final int _keyIndexOfMembersPositions = CursorUtil.getColumnIndex(_cursor, "trimmedCode");
            if (_keyIndexOfMembersPositions != -1 && !_cursor.isNull(_keyIndexOfMembersPositions)) {
              _tmpMembersPositionsCollection = _collectionMembersPositions.get(_cursor.getString(_keyIndexOfMembersPositions));
            }
            if (_tmpMembersPositionsCollection == null) {
              _tmpMembersPositionsCollection = new ArrayList<MembersPositions>();
            }
            final InstrumentFull2 _item = new InstrumentFull2(_tmpInstrument,_tmpSecurityCollection,_tmpMembersPositionsCollection);
            _result.add(_item);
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

  // Number of security rows, read on the calling thread.
  @Override
  public int getAllSecuritiesCount() {
    final String _sql = "SELECT COUNT(*) FROM security";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Despite its name, reads the instruments table, filtered by key IN inst, and attaches security
  // and member-position lists; delivered as LiveData re-queried on changes to any of the three
  // watched tables.
  @Override
  public LiveData<List<InstrumentFull2>> getAllSecurities3(final List<String> inst) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM instruments WHERE `key` IN (");
    final int _inputSizeInst1 = inst.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeInst1);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSizeInst1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : inst) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"instruments", "members_positions", "security"}, false, new Callable<List<InstrumentFull2>>() {
      @Override
      @Nullable
      public List<InstrumentFull2> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<InstrumentFull2> _result = new ArrayList<InstrumentFull2>(_cursor.getCount());
          final ArrayMap<String, ArrayList<Security>> _collectionSecurity = new ArrayMap<String, ArrayList<Security>>();
          final ArrayMap<String, ArrayList<MembersPositions>> _collectionMembersPositions = new ArrayMap<String, ArrayList<MembersPositions>>();
          while (_cursor.moveToNext()) {
            final int _keyIndex0 = CursorUtil.getColumnIndex(_cursor, "key");
            if (_keyIndex0 != -1 && !_cursor.isNull(_keyIndex0)) {
              final String _tmpKey0 = _cursor.getString(_keyIndex0);
              if (!_collectionSecurity.containsKey(_tmpKey0)) {
                _collectionSecurity.put(_tmpKey0, new ArrayList<Security>());
              }
            }
            final int _keyIndex1 = CursorUtil.getColumnIndex(_cursor, "trimmedCode");
            if (_keyIndex1 != -1 && !_cursor.isNull(_keyIndex1)) {
              final String _tmpKey1 = _cursor.getString(_keyIndex1);
              if (!_collectionMembersPositions.containsKey(_tmpKey1)) {
                _collectionMembersPositions.put(_tmpKey1, new ArrayList<MembersPositions>());
              }
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipsecurityAsrumivorixbasedataSecurityByPk(_collectionSecurity);
          __fetchRelationshipmemberspositionsAsrumivorixbasedataMembersPositionsBySecCode(_collectionMembersPositions);
          while (_cursor.moveToNext()) {
            final Instrument _tmpInstrument = __entityCursorConverter_rumivorixbasedatacoreInstrument(_cursor);
            ArrayList<Security> _tmpSecurityCollection = null;
            final int _keyIndexOfSecurity = CursorUtil.getColumnIndex(_cursor, "key");
            if (_keyIndexOfSecurity != -1 && !_cursor.isNull(_keyIndexOfSecurity)) {
              _tmpSecurityCollection = _collectionSecurity.get(_cursor.getString(_keyIndexOfSecurity));
            }
            if (_tmpSecurityCollection == null) {
              _tmpSecurityCollection = new ArrayList<Security>();
            }
            ArrayList<MembersPositions> _tmpMembersPositionsCollection = null;
            final int _keyIndexOfMembersPositions = CursorUtil.getColumnIndex(_cursor, "trimmedCode");
            if (_keyIndexOfMembersPositions != -1 && !_cursor.isNull(_keyIndexOfMembersPositions)) {
              _tmpMembersPositionsCollection = _collectionMembersPositions.get(_cursor.getString(_keyIndexOfMembersPositions));
            }
            if (_tmpMembersPositionsCollection == null) {
              _tmpMembersPositionsCollection = new ArrayList<MembersPositions>();
            }
            final InstrumentFull2 _item = new InstrumentFull2(_tmpInstrument,_tmpSecurityCollection,_tmpMembersPositionsCollection);
            _result.add(_item);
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

  // At most one instrument with this key, plus its relations, re-emitted on changes to
  // instruments, security or members_positions. A null key gives an empty list each time.
  @Override
  public Flowable<List<InstrumentFull2>> getInstrumentByKey(final String key) {
    final String _sql = "SELECT * FROM instruments WHERE `key` = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex++;
    return RxRoom.createFlowable(__db, false, new String[] {"instruments", "members_positions", "security"}, new Callable<List<InstrumentFull2>>() {
      @Override
      @Nullable
      public List<InstrumentFull2> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<InstrumentFull2> _result = new ArrayList<InstrumentFull2>(_cursor.getCount());
          final ArrayMap<String, ArrayList<Security>> _collectionSecurity = new ArrayMap<String, ArrayList<Security>>();
          final ArrayMap<String, ArrayList<MembersPositions>> _collectionMembersPositions = new ArrayMap<String, ArrayList<MembersPositions>>();
          while (_cursor.moveToNext()) {
            final int _keyIndex0 = CursorUtil.getColumnIndex(_cursor, "key");
            if (_keyIndex0 != -1 && !_cursor.isNull(_keyIndex0)) {
              final String _tmpKey0 = _cursor.getString(_keyIndex0);
              if (!_collectionSecurity.containsKey(_tmpKey0)) {
                _collectionSecurity.put(_tmpKey0, new ArrayList<Security>());
              }
            }
            final int _keyIndex1 = CursorUtil.getColumnIndex(_cursor, "trimmedCode");
            if (_keyIndex1 != -1 && !_cursor.isNull(_keyIndex1)) {
              final String _tmpKey1 = _cursor.getString(_keyIndex1);
              if (!_collectionMembersPositions.containsKey(_tmpKey1)) {
                _collectionMembersPositions.put(_tmpKey1, new ArrayList<MembersPositions>());
              }
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipsecurityAsrumivorixbasedataSecurityByPk(_collectionSecurity);
          __fetchRelationshipmemberspositionsAsrumivorixbasedataMembersPositionsBySecCode(_collectionMembersPositions);
          while (_cursor.moveToNext()) {
            final Instrument _tmpInstrument = __entityCursorConverter_rumivorixbasedatacoreInstrument(_cursor);
            ArrayList<Security> _tmpSecurityCollection = null;
            final int _keyIndexOfSecurity = CursorUtil.getColumnIndex(_cursor, "key");
            if (_keyIndexOfSecurity != -1 && !_cursor.isNull(_keyIndexOfSecurity)) {
              _tmpSecurityCollection = _collectionSecurity.get(_cursor.getString(_keyIndexOfSecurity));
            }
            if (_tmpSecurityCollection == null) {
              _tmpSecurityCollection = new ArrayList<Security>();
            }
            ArrayList<MembersPositions> _tmpMembersPositionsCollection = null;
            final int _keyIndexOfMembersPositions = CursorUtil.getColumnIndex(_cursor, "trimmedCode");
            if (_keyIndexOfMembersPositions != -1 && !_cursor.isNull(_keyIndexOfMembersPositions)) {
              _tmpMembersPositionsCollection = _collectionMembersPositions.get(_cursor.getString(_keyIndexOfMembersPositions));
            }
            if (_tmpMembersPositionsCollection == null) {
              _tmpMembersPositionsCollection = new ArrayList<MembersPositions>();
            }
            final InstrumentFull2 _item = new InstrumentFull2(_tmpInstrument,_tmpSecurityCollection,_tmpMembersPositionsCollection);
            _result.add(_item);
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

  // Blocking list of plain stop orders, newest first.
  @Override
  public List<StopOrder> getAllStopOrders() {
    final String _sql = "SELECT * FROM stop_order ORDER BY stopOrderTimestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<StopOrder> _result = new ArrayList<StopOrder>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StopOrder _item = __entityCursorConverter_rumivorixbasedataStopOrder(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking list of plain orders, newest orderTimestamp first.
  @Override
  public List<Order> getAllOrders() {
    final String _sql = "SELECT * FROM orders ORDER BY orderTimestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Order _item = __entityCursorConverter_rumivorixbasedataOrder(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Flattens each instrument and its security into one InstrumentFull row through an INNER JOIN on
  // instruments.key = security.pk, so instruments with no security row are left out. Results are
  // sorted by instrument name and re-emitted when either table changes.
  @Override
  public Flowable<List<InstrumentFull>> getSelectedInstrumentsSortNameAsc(final List<String> inst) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // security.decimals is aliased to security_decimals because instruments.* already has a
    // decimals column. Without the alias, the two would share one name and the converter could
    // read only one of them.
    _stringBuilder.append("SELECT instruments.*, security.pk, security.last, security.changePct, security.decimals as security_decimals, security.prev, security.couponValue, security.couponPeriod, security.nextCoupon, security.dividendValue, security.dividendDate, security.bid, security.offer, security.marketPrice1, security.marketPrice2, security.volumeToday, security.nominal, security.profitLast, security.nkd, security.allBid, security.allOffer FROM instruments INNER JOIN security ON instruments.`key` = security.pk WHERE instruments.`key` IN (");
    final int _inputSizeInst1 = inst.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeInst1);
    _stringBuilder.append(") ORDER BY instruments.name ASC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSizeInst1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : inst) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Only the two joined tables are watched.
    return RxRoom.createFlowable(__db, false, new String[] {"instruments", "security"}, new Callable<List<InstrumentFull>>() {
      @Override
      @Nullable
      public List<InstrumentFull> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<InstrumentFull> _result = new ArrayList<InstrumentFull>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Reads instrument and security columns from the same joined row.
            final InstrumentFull _item = __entityCursorConverter_ruMivorixBaseDataCoreInstrumentFull(_cursor);
            _result.add(_item);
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

  // Number of stop orders, read on the calling thread.
  @Override
  public int getAllStopOrderCount() {
    final String _sql = "SELECT COUNT(*) FROM stop_order";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Number of orders, read on the calling thread.
  @Override
  public int getAllOrdersCount() {
    final String _sql = "SELECT COUNT(*) FROM orders";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every system_time row as a Flowable, re-emitted when the table changes, including after
  // deleteAllSystemTime.
  @Override
  public Flowable<List<SystemTime>> getAllSystemTime() {
    final String _sql = "SELECT * FROM system_time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return RxRoom.createFlowable(__db, false, new String[] {"system_time"}, new Callable<List<SystemTime>>() {
      @Override
      @Nullable
      public List<SystemTime> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<SystemTime> _result = new ArrayList<SystemTime>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SystemTime _item = __entityCursorConverter_rumivorixbasedataSystemTime(_cursor);
            _result.add(_item);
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

  // Blocking snapshot of all system_time rows.
  @Override
  public List<SystemTime> getAllSystemTime2() {
    final String _sql = "SELECT * FROM system_time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SystemTime> _result = new ArrayList<SystemTime>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SystemTime _item = __entityCursorConverter_rumivorixbasedataSystemTime(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Number of system_time rows, read on the calling thread.
  @Override
  public int getAllSystemTimeCount() {
    final String _sql = "SELECT COUNT(*) FROM system_time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, since every column here maps to a string or number directly.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Finds each column by name rather than by position, so it works for SELECT * whatever the
  // column order. A column absent from the cursor falls back to 0 or null instead of throwing.
  private Bid __entityCursorConverter_rumivorixbasedataBid(@NonNull final Cursor cursor) {
    final Bid _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfKey = CursorUtil.getColumnIndex(cursor, "key");
    final int _cursorIndexOfBid = CursorUtil.getColumnIndex(cursor, "bid");
    final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(cursor, "price");
    final int _cursorIndexOfOffer = CursorUtil.getColumnIndex(cursor, "offer");
    final int _tmpId;
    // -1 is the absent-column signal from getColumnIndex; the id then defaults to 0.
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getInt(_cursorIndexOfId);
    }
    final String _tmpKey;
    if (_cursorIndexOfKey == -1) {
      _tmpKey = null;
    } else {
      // Strings get an explicit isNull check so SQL NULL becomes Java null; the int and double
      // fields below are read without one.
      if (cursor.isNull(_cursorIndexOfKey)) {
        _tmpKey = null;
      } else {
        _tmpKey = cursor.getString(_cursorIndexOfKey);
      }
    }
    final int _tmpBid;
    if (_cursorIndexOfBid == -1) {
      _tmpBid = 0;
    } else {
      _tmpBid = cursor.getInt(_cursorIndexOfBid);
    }
    final double _tmpPrice;
    if (_cursorIndexOfPrice == -1) {
      _tmpPrice = 0;
    } else {
      _tmpPrice = cursor.getDouble(_cursorIndexOfPrice);
    }
    final int _tmpOffer;
    if (_cursorIndexOfOffer == -1) {
      _tmpOffer = 0;
    } else {
      _tmpOffer = cursor.getInt(_cursorIndexOfOffer);
    }
    _entity = new Bid(_tmpId,_tmpKey,_tmpBid,_tmpPrice,_tmpOffer);
    return _entity;
  }

  // Builds a Chart from the current row by column name. Missing string columns become null and
  // missing numeric ones 0.
  private Chart __entityCursorConverter_rumivorixbasedataChart(@NonNull final Cursor cursor) {
    final Chart _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfKey = CursorUtil.getColumnIndex(cursor, "key");
    final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(cursor, "price");
    final int _cursorIndexOfQuantity = CursorUtil.getColumnIndex(cursor, "quantity");
    final int _cursorIndexOfTime = CursorUtil.getColumnIndex(cursor, "time");
    final int _cursorIndexOfOpen = CursorUtil.getColumnIndex(cursor, "open");
    final int _cursorIndexOfHigh = CursorUtil.getColumnIndex(cursor, "high");
    final int _cursorIndexOfLow = CursorUtil.getColumnIndex(cursor, "low");
    final String _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getString(_cursorIndexOfId);
      }
    }
    final String _tmpKey;
    if (_cursorIndexOfKey == -1) {
      _tmpKey = null;
    } else {
      if (cursor.isNull(_cursorIndexOfKey)) {
        _tmpKey = null;
      } else {
        _tmpKey = cursor.getString(_cursorIndexOfKey);
      }
    }
    final double _tmpPrice;
    if (_cursorIndexOfPrice == -1) {
      _tmpPrice = 0;
    } else {
      _tmpPrice = cursor.getDouble(_cursorIndexOfPrice);
    }
    final long _tmpQuantity;
    if (_cursorIndexOfQuantity == -1) {
      _tmpQuantity = 0;
    } else {
      _tmpQuantity = cursor.getLong(_cursorIndexOfQuantity);
    }
    final long _tmpTime;
    if (_cursorIndexOfTime == -1) {
      _tmpTime = 0;
    } else {
      _tmpTime = cursor.getLong(_cursorIndexOfTime);
    }
    final double _tmpOpen;
    if (_cursorIndexOfOpen == -1) {
      _tmpOpen = 0;
    } else {
      _tmpOpen = cursor.getDouble(_cursorIndexOfOpen);
    }
    final double _tmpHigh;
    if (_cursorIndexOfHigh == -1) {
      _tmpHigh = 0;
    } else {
      _tmpHigh = cursor.getDouble(_cursorIndexOfHigh);
    }
    final double _tmpLow;
    if (_cursorIndexOfLow == -1) {
      _tmpLow = 0;
    } else {
      _tmpLow = cursor.getDouble(_cursorIndexOfLow);
    }
    _entity = new Chart(_tmpId,_tmpKey,_tmpPrice,_tmpQuantity,_tmpTime,_tmpOpen,_tmpHigh,_tmpLow);
    return _entity;
  }

  // Builds a Deals from the current row by column name; the constructor order must match the
  // seventeen values gathered here.
  private Deals __entityCursorConverter_rumivorixbasedataDeals(@NonNull final Cursor cursor) {
    final Deals _entity;
    final int _cursorIndexOfPk = CursorUtil.getColumnIndex(cursor, "pk");
    final int _cursorIndexOfMemberId = CursorUtil.getColumnIndex(cursor, "memberId");
    final int _cursorIndexOfAccount = CursorUtil.getColumnIndex(cursor, "account");
    final int _cursorIndexOfSecBoard = CursorUtil.getColumnIndex(cursor, "secBoard");
    final int _cursorIndexOfSecCode = CursorUtil.getColumnIndex(cursor, "secCode");
    final int _cursorIndexOfSecKey = CursorUtil.getColumnIndex(cursor, "secKey");
    final int _cursorIndexOfTradeNo = CursorUtil.getColumnIndex(cursor, "tradeNo");
    final int _cursorIndexOfBuySell = CursorUtil.getColumnIndex(cursor, "buySell");
    final int _cursorIndexOfBought = CursorUtil.getColumnIndex(cursor, "bought");
    final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(cursor, "price");
    final int _cursorIndexOfSold = CursorUtil.getColumnIndex(cursor, "sold");
    final int _cursorIndexOfValue = CursorUtil.getColumnIndex(cursor, "value");
    final int _cursorIndexOfTime = CursorUtil.getColumnIndex(cursor, "time");
    final int _cursorIndexOfQuantity = CursorUtil.getColumnIndex(cursor, "quantity");
    final int _cursorIndexOfDealDate = CursorUtil.getColumnIndex(cursor, "dealDate");
    final int _cursorIndexOfDealDateTime = CursorUtil.getColumnIndex(cursor, "dealDateTime");
    final int _cursorIndexOfTimeTimestamp = CursorUtil.getColumnIndex(cursor, "timeTimestamp");
    final String _tmpPk;
    if (_cursorIndexOfPk == -1) {
      _tmpPk = null;
    } else {
      if (cursor.isNull(_cursorIndexOfPk)) {
        _tmpPk = null;
      } else {
        _tmpPk = cursor.getString(_cursorIndexOfPk);
      }
    }
    final String _tmpMemberId;
    if (_cursorIndexOfMemberId == -1) {
      _tmpMemberId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfMemberId)) {
        _tmpMemberId = null;
      } else {
        _tmpMemberId = cursor.getString(_cursorIndexOfMemberId);
      }
    }
    final String _tmpAccount;
    if (_cursorIndexOfAccount == -1) {
      _tmpAccount = null;
    } else {
      if (cursor.isNull(_cursorIndexOfAccount)) {
        _tmpAccount = null;
      } else {
        _tmpAccount = cursor.getString(_cursorIndexOfAccount);
      }
    }
    final String _tmpSecBoard;
    if (_cursorIndexOfSecBoard == -1) {
      _tmpSecBoard = null;
    } else {
      if (cursor.isNull(_cursorIndexOfSecBoard)) {
        _tmpSecBoard = null;
      } else {
        _tmpSecBoard = cursor.getString(_cursorIndexOfSecBoard);
      }
    }
    final String _tmpSecCode;
    if (_cursorIndexOfSecCode == -1) {
      _tmpSecCode = null;
    } else {
      if (cursor.isNull(_cursorIndexOfSecCode)) {
        _tmpSecCode = null;
      } else {
        _tmpSecCode = cursor.getString(_cursorIndexOfSecCode);
      }
    }
    final String _tmpSecKey;
    if (_cursorIndexOfSecKey == -1) {
      _tmpSecKey = null;
    } else {
      if (cursor.isNull(_cursorIndexOfSecKey)) {
        _tmpSecKey = null;
      } else {
        _tmpSecKey = cursor.getString(_cursorIndexOfSecKey);
      }
    }
    final long _tmpTradeNo;
    if (_cursorIndexOfTradeNo == -1) {
      _tmpTradeNo = 0;
    } else {
      _tmpTradeNo = cursor.getLong(_cursorIndexOfTradeNo);
    }
    final String _tmpBuySell;
    if (_cursorIndexOfBuySell == -1) {
      _tmpBuySell = null;
    } else {
      if (cursor.isNull(_cursorIndexOfBuySell)) {
        _tmpBuySell = null;
      } else {
        _tmpBuySell = cursor.getString(_cursorIndexOfBuySell);
      }
    }
    final long _tmpBought;
    if (_cursorIndexOfBought == -1) {
      _tmpBought = 0;
    } else {
      _tmpBought = cursor.getLong(_cursorIndexOfBought);
    }
    final double _tmpPrice;
    if (_cursorIndexOfPrice == -1) {
      _tmpPrice = 0;
    } else {
      _tmpPrice = cursor.getDouble(_cursorIndexOfPrice);
    }
    final long _tmpSold;
    if (_cursorIndexOfSold == -1) {
      _tmpSold = 0;
    } else {
      _tmpSold = cursor.getLong(_cursorIndexOfSold);
    }
    final double _tmpValue;
    if (_cursorIndexOfValue == -1) {
      _tmpValue = 0;
    } else {
      _tmpValue = cursor.getDouble(_cursorIndexOfValue);
    }
    final String _tmpTime;
    if (_cursorIndexOfTime == -1) {
      _tmpTime = null;
    } else {
      if (cursor.isNull(_cursorIndexOfTime)) {
        _tmpTime = null;
      } else {
        _tmpTime = cursor.getString(_cursorIndexOfTime);
      }
    }
    final long _tmpQuantity;
    if (_cursorIndexOfQuantity == -1) {
      _tmpQuantity = 0;
    } else {
      _tmpQuantity = cursor.getLong(_cursorIndexOfQuantity);
    }
    final String _tmpDealDate;
    if (_cursorIndexOfDealDate == -1) {
      _tmpDealDate = null;
    } else {
      if (cursor.isNull(_cursorIndexOfDealDate)) {
        _tmpDealDate = null;
      } else {
        _tmpDealDate = cursor.getString(_cursorIndexOfDealDate);
      }
    }
    final String _tmpDealDateTime;
    if (_cursorIndexOfDealDateTime == -1) {
      _tmpDealDateTime = null;
    } else {
      if (cursor.isNull(_cursorIndexOfDealDateTime)) {
        _tmpDealDateTime = null;
      } else {
        _tmpDealDateTime = cursor.getString(_cursorIndexOfDealDateTime);
      }
    }
    final long _tmpTimeTimestamp;
    if (_cursorIndexOfTimeTimestamp == -1) {
      _tmpTimeTimestamp = 0;
    } else {
      _tmpTimeTimestamp = cursor.getLong(_cursorIndexOfTimeTimestamp);
    }
    _entity = new Deals(_tmpPk,_tmpMemberId,_tmpAccount,_tmpSecBoard,_tmpSecCode,_tmpSecKey,_tmpTradeNo,_tmpBuySell,_tmpBought,_tmpPrice,_tmpSold,_tmpValue,_tmpTime,_tmpQuantity,_tmpDealDate,_tmpDealDateTime,_tmpTimeTimestamp);
    return _entity;
  }

  // Reads the joined instrument-plus-security row. Instrument fields use primitives with 0
  // defaults, while every security field uses a boxed type, so a NULL security value stays null
  // instead of becoming 0.
  private InstrumentFull __entityCursorConverter_ruMivorixBaseDataCoreInstrumentFull(@NonNull final Cursor cursor) {
    final InstrumentFull _entity;
    final int _cursorIndexOfKey = CursorUtil.getColumnIndex(cursor, "key");
    final int _cursorIndexOfBoardCode = CursorUtil.getColumnIndex(cursor, "boardCode");
    final int _cursorIndexOfBoardName = CursorUtil.getColumnIndex(cursor, "boardName");
    final int _cursorIndexOfCode = CursorUtil.getColumnIndex(cursor, "code");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    // This decimals is the instruments column; the security one is read through its alias below.
    final int _cursorIndexOfDecimals = CursorUtil.getColumnIndex(cursor, "decimals");
    final int _cursorIndexOfLotSize = CursorUtil.getColumnIndex(cursor, "lotSize");
    final int _cursorIndexOfMinStep = CursorUtil.getColumnIndex(cursor, "minStep");
    final int _cursorIndexOfTrimmedCode = CursorUtil.getColumnIndex(cursor, "trimmedCode");
    final int _cursorIndexOfSupported = CursorUtil.getColumnIndex(cursor, "supported");
    final int _cursorIndexOfSelected = CursorUtil.getColumnIndex(cursor, "selected");
    final int _cursorIndexOfPk = CursorUtil.getColumnIndex(cursor, "pk");
    final int _cursorIndexOfLast = CursorUtil.getColumnIndex(cursor, "last");
    final int _cursorIndexOfChangePct = CursorUtil.getColumnIndex(cursor, "changePct");
    // The alias given in the SELECT, so the security value does not overwrite the instrument
    // value.
    final int _cursorIndexOfSecurity_decimals = CursorUtil.getColumnIndex(cursor, "security_decimals");
    final int _cursorIndexOfPrev = CursorUtil.getColumnIndex(cursor, "prev");
    final int _cursorIndexOfCouponValue = CursorUtil.getColumnIndex(cursor, "couponValue");
    final int _cursorIndexOfCouponPeriod = CursorUtil.getColumnIndex(cursor, "couponPeriod");
    final int _cursorIndexOfNextCoupon = CursorUtil.getColumnIndex(cursor, "nextCoupon");
    final int _cursorIndexOfDividendValue = CursorUtil.getColumnIndex(cursor, "dividendValue");
    final int _cursorIndexOfDividendDate = CursorUtil.getColumnIndex(cursor, "dividendDate");
    final int _cursorIndexOfBid = CursorUtil.getColumnIndex(cursor, "bid");
    final int _cursorIndexOfOffer = CursorUtil.getColumnIndex(cursor, "offer");
    final int _cursorIndexOfMarketPrice1 = CursorUtil.getColumnIndex(cursor, "marketPrice1");
    final int _cursorIndexOfMarketPrice2 = CursorUtil.getColumnIndex(cursor, "marketPrice2");
    final int _cursorIndexOfVolumeToday = CursorUtil.getColumnIndex(cursor, "volumeToday");
    final int _cursorIndexOfNominal = CursorUtil.getColumnIndex(cursor, "nominal");
    final int _cursorIndexOfProfitLast = CursorUtil.getColumnIndex(cursor, "profitLast");
    final int _cursorIndexOfNkd = CursorUtil.getColumnIndex(cursor, "nkd");
    final int _cursorIndexOfAllBid = CursorUtil.getColumnIndex(cursor, "allBid");
    final int _cursorIndexOfAllOffer = CursorUtil.getColumnIndex(cursor, "allOffer");
    final String _tmpKey;
    if (_cursorIndexOfKey == -1) {
      _tmpKey = null;
    } else {
      if (cursor.isNull(_cursorIndexOfKey)) {
        _tmpKey = null;
      } else {
        _tmpKey = cursor.getString(_cursorIndexOfKey);
      }
    }
    final String _tmpBoardCode;
    if (_cursorIndexOfBoardCode == -1) {
      _tmpBoardCode = null;
    } else {
      if (cursor.isNull(_cursorIndexOfBoardCode)) {
        _tmpBoardCode = null;
      } else {
        _tmpBoardCode = cursor.getString(_cursorIndexOfBoardCode);
      }
    }
    final String _tmpBoardName;
    if (_cursorIndexOfBoardName == -1) {
      _tmpBoardName = null;
    } else {
      if (cursor.isNull(_cursorIndexOfBoardName)) {
        _tmpBoardName = null;
      } else {
        _tmpBoardName = cursor.getString(_cursorIndexOfBoardName);
      }
    }
    final String _tmpCode;
    if (_cursorIndexOfCode == -1) {
      _tmpCode = null;
    } else {
      if (cursor.isNull(_cursorIndexOfCode)) {
        _tmpCode = null;
      } else {
        _tmpCode = cursor.getString(_cursorIndexOfCode);
      }
    }
    final String _tmpName;
    if (_cursorIndexOfName == -1) {
      _tmpName = null;
    } else {
      if (cursor.isNull(_cursorIndexOfName)) {
        _tmpName = null;
      } else {
        _tmpName = cursor.getString(_cursorIndexOfName);
      }
    }
    final int _tmpDecimals;
    if (_cursorIndexOfDecimals == -1) {
      _tmpDecimals = 0;
    } else {
      _tmpDecimals = cursor.getInt(_cursorIndexOfDecimals);
    }
    final int _tmpLotSize;
    if (_cursorIndexOfLotSize == -1) {
      _tmpLotSize = 0;
    } else {
      _tmpLotSize = cursor.getInt(_cursorIndexOfLotSize);
    }
    final double _tmpMinStep;
    if (_cursorIndexOfMinStep == -1) {
      _tmpMinStep = 0;
    } else {
      _tmpMinStep = cursor.getDouble(_cursorIndexOfMinStep);
    }
    final String _tmpTrimmedCode;
    if (_cursorIndexOfTrimmedCode == -1) {
      _tmpTrimmedCode = null;
    } else {
      if (cursor.isNull(_cursorIndexOfTrimmedCode)) {
        _tmpTrimmedCode = null;
      } else {
        _tmpTrimmedCode = cursor.getString(_cursorIndexOfTrimmedCode);
      }
    }
    final int _tmpSupported;
    if (_cursorIndexOfSupported == -1) {
      _tmpSupported = 0;
    } else {
      _tmpSupported = cursor.getInt(_cursorIndexOfSupported);
    }
    final int _tmpSelected;
    if (_cursorIndexOfSelected == -1) {
      _tmpSelected = 0;
    } else {
      _tmpSelected = cursor.getInt(_cursorIndexOfSelected);
    }
    final String _tmpPk;
    if (_cursorIndexOfPk == -1) {
      _tmpPk = null;
    } else {
      if (cursor.isNull(_cursorIndexOfPk)) {
        _tmpPk = null;
      } else {
        _tmpPk = cursor.getString(_cursorIndexOfPk);
      }
    }
    // Boxed Double: NULL in the cursor yields null here, unlike the primitive 0 in the plain
    // Security converter.
    final Double _tmpLast;
    if (_cursorIndexOfLast == -1) {
      _tmpLast = null;
    } else {
      if (cursor.isNull(_cursorIndexOfLast)) {
        _tmpLast = null;
      } else {
        _tmpLast = cursor.getDouble(_cursorIndexOfLast);
      }
    }
    final Double _tmpChangePct;
    if (_cursorIndexOfChangePct == -1) {
      _tmpChangePct = null;
    } else {
      if (cursor.isNull(_cursorIndexOfChangePct)) {
        _tmpChangePct = null;
      } else {
        _tmpChangePct = cursor.getDouble(_cursorIndexOfChangePct);
      }
    }
    final Integer _tmpSecurity_decimals;
    if (_cursorIndexOfSecurity_decimals == -1) {
      _tmpSecurity_decimals = null;
    } else {
      if (cursor.isNull(_cursorIndexOfSecurity_decimals)) {
        _tmpSecurity_decimals = null;
      } else {
        _tmpSecurity_decimals = cursor.getInt(_cursorIndexOfSecurity_decimals);
      }
    }
    final Double _tmpPrev;
    if (_cursorIndexOfPrev == -1) {
      _tmpPrev = null;
    } else {
      if (cursor.isNull(_cursorIndexOfPrev)) {
        _tmpPrev = null;
      } else {
        _tmpPrev = cursor.getDouble(_cursorIndexOfPrev);
      }
    }
    final Double _tmpCouponValue;
    if (_cursorIndexOfCouponValue == -1) {
      _tmpCouponValue = null;
    } else {
      if (cursor.isNull(_cursorIndexOfCouponValue)) {
        _tmpCouponValue = null;
      } else {
        _tmpCouponValue = cursor.getDouble(_cursorIndexOfCouponValue);
      }
    }
    final Long _tmpCouponPeriod;
    if (_cursorIndexOfCouponPeriod == -1) {
      _tmpCouponPeriod = null;
    } else {
      if (cursor.isNull(_cursorIndexOfCouponPeriod)) {
        _tmpCouponPeriod = null;
      } else {
        _tmpCouponPeriod = cursor.getLong(_cursorIndexOfCouponPeriod);
      }
    }
    final String _tmpNextCoupon;
    if (_cursorIndexOfNextCoupon == -1) {
      _tmpNextCoupon = null;
    } else {
      if (cursor.isNull(_cursorIndexOfNextCoupon)) {
        _tmpNextCoupon = null;
      } else {
        _tmpNextCoupon = cursor.getString(_cursorIndexOfNextCoupon);
      }
    }
    final Double _tmpDividendValue;
    if (_cursorIndexOfDividendValue == -1) {
      _tmpDividendValue = null;
    } else {
      if (cursor.isNull(_cursorIndexOfDividendValue)) {
        _tmpDividendValue = null;
      } else {
        _tmpDividendValue = cursor.getDouble(_cursorIndexOfDividendValue);
      }
    }
    final String _tmpDividendDate;
    if (_cursorIndexOfDividendDate == -1) {
      _tmpDividendDate = null;
    } else {
      if (cursor.isNull(_cursorIndexOfDividendDate)) {
        _tmpDividendDate = null;
      } else {
        _tmpDividendDate = cursor.getString(_cursorIndexOfDividendDate);
      }
    }
    final Double _tmpBid;
    if (_cursorIndexOfBid == -1) {
      _tmpBid = null;
    } else {
      if (cursor.isNull(_cursorIndexOfBid)) {
        _tmpBid = null;
      } else {
        _tmpBid = cursor.getDouble(_cursorIndexOfBid);
      }
    }
    final Double _tmpOffer;
    if (_cursorIndexOfOffer == -1) {
      _tmpOffer = null;
    } else {
      if (cursor.isNull(_cursorIndexOfOffer)) {
        _tmpOffer = null;
      } else {
        _tmpOffer = cursor.getDouble(_cursorIndexOfOffer);
      }
    }
    final Double _tmpMarketPrice1;
    if (_cursorIndexOfMarketPrice1 == -1) {
      _tmpMarketPrice1 = null;
    } else {
      if (cursor.isNull(_cursorIndexOfMarketPrice1)) {
        _tmpMarketPrice1 = null;
      } else {
        _tmpMarketPrice1 = cursor.getDouble(_cursorIndexOfMarketPrice1);
      }
    }
    final Double _tmpMarketPrice2;
    if (_cursorIndexOfMarketPrice2 == -1) {
      _tmpMarketPrice2 = null;
    } else {
      if (cursor.isNull(_cursorIndexOfMarketPrice2)) {
        _tmpMarketPrice2 = null;
      } else {
        _tmpMarketPrice2 = cursor.getDouble(_cursorIndexOfMarketPrice2);
      }
    }
    final Long _tmpVolumeToday;
    if (_cursorIndexOfVolumeToday == -1) {
      _tmpVolumeToday = null;
    } else {
      if (cursor.isNull(_cursorIndexOfVolumeToday)) {
        _tmpVolumeToday = null;
      } else {
        _tmpVolumeToday = cursor.getLong(_cursorIndexOfVolumeToday);
      }
    }
    final Double _tmpNominal;
    if (_cursorIndexOfNominal == -1) {
      _tmpNominal = null;
    } else {
      if (cursor.isNull(_cursorIndexOfNominal)) {
        _tmpNominal = null;
      } else {
        _tmpNominal = cursor.getDouble(_cursorIndexOfNominal);
      }
    }
    final Double _tmpProfitLast;
    if (_cursorIndexOfProfitLast == -1) {
      _tmpProfitLast = null;
    } else {
      if (cursor.isNull(_cursorIndexOfProfitLast)) {
        _tmpProfitLast = null;
      } else {
        _tmpProfitLast = cursor.getDouble(_cursorIndexOfProfitLast);
      }
    }
    final Double _tmpNkd;
    if (_cursorIndexOfNkd == -1) {
      _tmpNkd = null;
    } else {
      if (cursor.isNull(_cursorIndexOfNkd)) {
        _tmpNkd = null;
      } else {
        _tmpNkd = cursor.getDouble(_cursorIndexOfNkd);
      }
    }
    final Long _tmpAllBid;
    if (_cursorIndexOfAllBid == -1) {
      _tmpAllBid = null;
    } else {
      if (cursor.isNull(_cursorIndexOfAllBid)) {
        _tmpAllBid = null;
      } else {
        _tmpAllBid = cursor.getLong(_cursorIndexOfAllBid);
      }
    }
    final Long _tmpAllOffer;
    if (_cursorIndexOfAllOffer == -1) {
      _tmpAllOffer = null;
    } else {
      if (cursor.isNull(_cursorIndexOfAllOffer)) {
        _tmpAllOffer = null;
      } else {
        _tmpAllOffer = cursor.getLong(_cursorIndexOfAllOffer);
      }
    }
    _entity = new InstrumentFull(_tmpKey,_tmpBoardCode,_tmpBoardName,_tmpCode,_tmpName,_tmpDecimals,_tmpLotSize,_tmpMinStep,_tmpTrimmedCode,_tmpSupported,_tmpSelected,_tmpPk,_tmpLast,_tmpChangePct,_tmpSecurity_decimals,_tmpPrev,_tmpCouponValue,_tmpCouponPeriod,_tmpNextCoupon,_tmpDividendValue,_tmpDividendDate,_tmpBid,_tmpOffer,_tmpMarketPrice1,_tmpMarketPrice2,_tmpVolumeToday,_tmpNominal,_tmpProfitLast,_tmpNkd,_tmpAllBid,_tmpAllOffer);
    return _entity;
  }

  // Builds an Instrument by column name. It is used both for full instruments rows and for the
  // explicit column list in the instruments fetch helper.
  private Instrument __entityCursorConverter_rumivorixbasedatacoreInstrument(@NonNull final Cursor cursor) {
    final Instrument _entity;
    final int _cursorIndexOfKey = CursorUtil.getColumnIndex(cursor, "key");
    final int _cursorIndexOfBoardCode = CursorUtil.getColumnIndex(cursor, "boardCode");
    final int _cursorIndexOfBoardName = CursorUtil.getColumnIndex(cursor, "boardName");
    final int _cursorIndexOfCode = CursorUtil.getColumnIndex(cursor, "code");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfDecimals = CursorUtil.getColumnIndex(cursor, "decimals");
    final int _cursorIndexOfLotSize = CursorUtil.getColumnIndex(cursor, "lotSize");
    final int _cursorIndexOfMinStep = CursorUtil.getColumnIndex(cursor, "minStep");
    final int _cursorIndexOfTrimmedCode = CursorUtil.getColumnIndex(cursor, "trimmedCode");
    final int _cursorIndexOfSupported = CursorUtil.getColumnIndex(cursor, "supported");
    final int _cursorIndexOfSelected = CursorUtil.getColumnIndex(cursor, "selected");
    final String _tmpKey;
    if (_cursorIndexOfKey == -1) {
      _tmpKey = null;
    } else {
      if (cursor.isNull(_cursorIndexOfKey)) {
        _tmpKey = null;
      } else {
        _tmpKey = cursor.getString(_cursorIndexOfKey);
      }
    }
    final String _tmpBoardCode;
    if (_cursorIndexOfBoardCode == -1) {
      _tmpBoardCode = null;
    } else {
      if (cursor.isNull(_cursorIndexOfBoardCode)) {
        _tmpBoardCode = null;
      } else {
        _tmpBoardCode = cursor.getString(_cursorIndexOfBoardCode);
      }
    }
    final String _tmpBoardName;
    if (_cursorIndexOfBoardName == -1) {
      _tmpBoardName = null;
    } else {
      if (cursor.isNull(_cursorIndexOfBoardName)) {
        _tmpBoardName = null;
      } else {
        _tmpBoardName = cursor.getString(_cursorIndexOfBoardName);
      }
    }
    final String _tmpCode;
    if (_cursorIndexOfCode == -1) {
      _tmpCode = null;
    } else {
      if (cursor.isNull(_cursorIndexOfCode)) {
        _tmpCode = null;
      } else {
        _tmpCode = cursor.getString(_cursorIndexOfCode);
      }
    }
    final String _tmpName;
    if (_cursorIndexOfName == -1) {
      _tmpName = null;
    } else {
      if (cursor.isNull(_cursorIndexOfName)) {
        _tmpName = null;
      } else {
        _tmpName = cursor.getString(_cursorIndexOfName);
      }
    }
    final int _tmpDecimals;
    if (_cursorIndexOfDecimals == -1) {
      _tmpDecimals = 0;
    } else {
      _tmpDecimals = cursor.getInt(_cursorIndexOfDecimals);
    }
    final int _tmpLotSize;
    if (_cursorIndexOfLotSize == -1) {
      _tmpLotSize = 0;
    } else {
      _tmpLotSize = cursor.getInt(_cursorIndexOfLotSize);
    }
    final double _tmpMinStep;
    if (_cursorIndexOfMinStep == -1) {
      _tmpMinStep = 0;
    } else {
      _tmpMinStep = cursor.getDouble(_cursorIndexOfMinStep);
    }
    final String _tmpTrimmedCode;
    if (_cursorIndexOfTrimmedCode == -1) {
      _tmpTrimmedCode = null;
    } else {
      if (cursor.isNull(_cursorIndexOfTrimmedCode)) {
        _tmpTrimmedCode = null;
      } else {
        _tmpTrimmedCode = cursor.getString(_cursorIndexOfTrimmedCode);
      }
    }
    final int _tmpSupported;
    if (_cursorIndexOfSupported == -1) {
      _tmpSupported = 0;
    } else {
      _tmpSupported = cursor.getInt(_cursorIndexOfSupported);
    }
    final int _tmpSelected;
    if (_cursorIndexOfSelected == -1) {
      _tmpSelected = 0;
    } else {
      _tmpSelected = cursor.getInt(_cursorIndexOfSelected);
    }
    _entity = new Instrument(_tmpKey,_tmpBoardCode,_tmpBoardName,_tmpCode,_tmpName,_tmpDecimals,_tmpLotSize,_tmpMinStep,_tmpTrimmedCode,_tmpSupported,_tmpSelected);
    return _entity;
  }

  // Builds a Limit by column name; limitBuy and limitSell are read as longs, matching how they
  // were bound.
  private Limit __entityCursorConverter_rumivorixbasedataLimit(@NonNull final Cursor cursor) {
    final Limit _entity;
    final int _cursorIndexOfPk = CursorUtil.getColumnIndex(cursor, "pk");
    final int _cursorIndexOfMemberId = CursorUtil.getColumnIndex(cursor, "memberId");
    final int _cursorIndexOfMemberName = CursorUtil.getColumnIndex(cursor, "memberName");
    final int _cursorIndexOfLimitBuy = CursorUtil.getColumnIndex(cursor, "limitBuy");
    final int _cursorIndexOfLimitSell = CursorUtil.getColumnIndex(cursor, "limitSell");
    final String _tmpPk;
    if (_cursorIndexOfPk == -1) {
      _tmpPk = null;
    } else {
      if (cursor.isNull(_cursorIndexOfPk)) {
        _tmpPk = null;
      } else {
        _tmpPk = cursor.getString(_cursorIndexOfPk);
      }
    }
    final String _tmpMemberId;
    if (_cursorIndexOfMemberId == -1) {
      _tmpMemberId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfMemberId)) {
        _tmpMemberId = null;
      } else {
        _tmpMemberId = cursor.getString(_cursorIndexOfMemberId);
      }
    }
    final String _tmpMemberName;
    if (_cursorIndexOfMemberName == -1) {
      _tmpMemberName = null;
    } else {
      if (cursor.isNull(_cursorIndexOfMemberName)) {
        _tmpMemberName = null;
      } else {
        _tmpMemberName = cursor.getString(_cursorIndexOfMemberName);
      }
    }
    final long _tmpLimitBuy;
    if (_cursorIndexOfLimitBuy == -1) {
      _tmpLimitBuy = 0;
    } else {
      _tmpLimitBuy = cursor.getLong(_cursorIndexOfLimitBuy);
    }
    final long _tmpLimitSell;
    if (_cursorIndexOfLimitSell == -1) {
      _tmpLimitSell = 0;
    } else {
      _tmpLimitSell = cursor.getLong(_cursorIndexOfLimitSell);
    }
    _entity = new Limit(_tmpPk,_tmpMemberId,_tmpMemberName,_tmpLimitBuy,_tmpLimitSell);
    return _entity;
  }

  // Builds a MembersPositions by column name; it serves both direct reads and the secCode relation
  // loader.
  private MembersPositions __entityCursorConverter_rumivorixbasedataMembersPositions(@NonNull final Cursor cursor) {
    final MembersPositions _entity;
    final int _cursorIndexOfKey = CursorUtil.getColumnIndex(cursor, "key");
    final int _cursorIndexOfMemberId = CursorUtil.getColumnIndex(cursor, "memberId");
    final int _cursorIndexOfCurrCode = CursorUtil.getColumnIndex(cursor, "currCode");
    final int _cursorIndexOfSecCode = CursorUtil.getColumnIndex(cursor, "secCode");
    final int _cursorIndexOfCurrentPos = CursorUtil.getColumnIndex(cursor, "currentPos");
    final int _cursorIndexOfOrderBuy = CursorUtil.getColumnIndex(cursor, "orderBuy");
    final int _cursorIndexOfOrderSell = CursorUtil.getColumnIndex(cursor, "orderSell");
    final String _tmpKey;
    if (_cursorIndexOfKey == -1) {
      _tmpKey = null;
    } else {
      if (cursor.isNull(_cursorIndexOfKey)) {
        _tmpKey = null;
      } else {
        _tmpKey = cursor.getString(_cursorIndexOfKey);
      }
    }
    final String _tmpMemberId;
    if (_cursorIndexOfMemberId == -1) {
      _tmpMemberId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfMemberId)) {
        _tmpMemberId = null;
      } else {
        _tmpMemberId = cursor.getString(_cursorIndexOfMemberId);
      }
    }
    final String _tmpCurrCode;
    if (_cursorIndexOfCurrCode == -1) {
      _tmpCurrCode = null;
    } else {
      if (cursor.isNull(_cursorIndexOfCurrCode)) {
        _tmpCurrCode = null;
      } else {
        _tmpCurrCode = cursor.getString(_cursorIndexOfCurrCode);
      }
    }
    final String _tmpSecCode;
    if (_cursorIndexOfSecCode == -1) {
      _tmpSecCode = null;
    } else {
      if (cursor.isNull(_cursorIndexOfSecCode)) {
        _tmpSecCode = null;
      } else {
        _tmpSecCode = cursor.getString(_cursorIndexOfSecCode);
      }
    }
    final double _tmpCurrentPos;
    if (_cursorIndexOfCurrentPos == -1) {
      _tmpCurrentPos = 0;
    } else {
      _tmpCurrentPos = cursor.getDouble(_cursorIndexOfCurrentPos);
    }
    final double _tmpOrderBuy;
    if (_cursorIndexOfOrderBuy == -1) {
      _tmpOrderBuy = 0;
    } else {
      _tmpOrderBuy = cursor.getDouble(_cursorIndexOfOrderBuy);
    }
    final double _tmpOrderSell;
    if (_cursorIndexOfOrderSell == -1) {
      _tmpOrderSell = 0;
    } else {
      _tmpOrderSell = cursor.getDouble(_cursorIndexOfOrderSell);
    }
    _entity = new MembersPositions(_tmpKey,_tmpMemberId,_tmpCurrCode,_tmpSecCode,_tmpCurrentPos,_tmpOrderBuy,_tmpOrderSell);
    return _entity;
  }

  // Builds a Message; id is read as an int and defaults to 0 when the column is absent.
  private Message __entityCursorConverter_rumivorixbasedataMessage(@NonNull final Cursor cursor) {
    final Message _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfDate = CursorUtil.getColumnIndex(cursor, "date");
    final int _cursorIndexOfTime = CursorUtil.getColumnIndex(cursor, "time");
    final int _cursorIndexOfText = CursorUtil.getColumnIndex(cursor, "text");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(cursor, "title");
    final int _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getInt(_cursorIndexOfId);
    }
    final String _tmpDate;
    if (_cursorIndexOfDate == -1) {
      _tmpDate = null;
    } else {
      if (cursor.isNull(_cursorIndexOfDate)) {
        _tmpDate = null;
      } else {
        _tmpDate = cursor.getString(_cursorIndexOfDate);
      }
    }
    final String _tmpTime;
    if (_cursorIndexOfTime == -1) {
      _tmpTime = null;
    } else {
      if (cursor.isNull(_cursorIndexOfTime)) {
        _tmpTime = null;
      } else {
        _tmpTime = cursor.getString(_cursorIndexOfTime);
      }
    }
    final String _tmpText;
    if (_cursorIndexOfText == -1) {
      _tmpText = null;
    } else {
      if (cursor.isNull(_cursorIndexOfText)) {
        _tmpText = null;
      } else {
        _tmpText = cursor.getString(_cursorIndexOfText);
      }
    }
    final String _tmpTitle;
    if (_cursorIndexOfTitle == -1) {
      _tmpTitle = null;
    } else {
      if (cursor.isNull(_cursorIndexOfTitle)) {
        _tmpTitle = null;
      } else {
        _tmpTitle = cursor.getString(_cursorIndexOfTitle);
      }
    }
    _entity = new Message(_tmpId,_tmpDate,_tmpTime,_tmpText,_tmpTitle);
    return _entity;
  }

  // Builds an Order by column name. It looks up buysell in lower case, as the orders table names
  // it, unlike buySell in deals and stop_order.
  private Order __entityCursorConverter_rumivorixbasedataOrder(@NonNull final Cursor cursor) {
    final Order _entity;
    final int _cursorIndexOfPk = CursorUtil.getColumnIndex(cursor, "pk");
    final int _cursorIndexOfMemberId = CursorUtil.getColumnIndex(cursor, "memberId");
    final int _cursorIndexOfAccount = CursorUtil.getColumnIndex(cursor, "account");
    final int _cursorIndexOfSecBoard = CursorUtil.getColumnIndex(cursor, "secBoard");
    final int _cursorIndexOfSecCode = CursorUtil.getColumnIndex(cursor, "secCode");
    final int _cursorIndexOfSecKey = CursorUtil.getColumnIndex(cursor, "secKey");
    final int _cursorIndexOfBuysell = CursorUtil.getColumnIndex(cursor, "buysell");
    final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndex(cursor, "orderNo");
    final int _cursorIndexOfBuy = CursorUtil.getColumnIndex(cursor, "buy");
    final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(cursor, "price");
    final int _cursorIndexOfSell = CursorUtil.getColumnIndex(cursor, "sell");
    final int _cursorIndexOfOrderTime = CursorUtil.getColumnIndex(cursor, "orderTime");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(cursor, "status");
    final int _cursorIndexOfMktLimit = CursorUtil.getColumnIndex(cursor, "mktLimit");
    final int _cursorIndexOfImmCancel = CursorUtil.getColumnIndex(cursor, "immCancel");
    final int _cursorIndexOfQuantity = CursorUtil.getColumnIndex(cursor, "quantity");
    final int _cursorIndexOfValue = CursorUtil.getColumnIndex(cursor, "value");
    final int _cursorIndexOfFirma = CursorUtil.getColumnIndex(cursor, "firma");
    final int _cursorIndexOfOrderDate = CursorUtil.getColumnIndex(cursor, "orderDate");
    final int _cursorIndexOfOrderTimestamp = CursorUtil.getColumnIndex(cursor, "orderTimestamp");
    final String _tmpPk;
    if (_cursorIndexOfPk == -1) {
      _tmpPk = null;
    } else {
      if (cursor.isNull(_cursorIndexOfPk)) {
        _tmpPk = null;
      } else {
        _tmpPk = cursor.getString(_cursorIndexOfPk);
      }
    }
    final String _tmpMemberId;
    if (_cursorIndexOfMemberId == -1) {
      _tmpMemberId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfMemberId)) {
        _tmpMemberId = null;
      } else {
        _tmpMemberId = cursor.getString(_cursorIndexOfMemberId);
      }
    }
    final String _tmpAccount;
    if (_cursorIndexOfAccount == -1) {
      _tmpAccount = null;
    } else {
      if (cursor.isNull(_cursorIndexOfAccount)) {
        _tmpAccount = null;
      } else {
        _tmpAccount = cursor.getString(_cursorIndexOfAccount);
      }
    }
    final String _tmpSecBoard;
    if (_cursorIndexOfSecBoard == -1) {
      _tmpSecBoard = null;
    } else {
      if (cursor.isNull(_cursorIndexOfSecBoard)) {
        _tmpSecBoard = null;
      } else {
        _tmpSecBoard = cursor.getString(_cursorIndexOfSecBoard);
      }
    }
    final String _tmpSecCode;
    if (_cursorIndexOfSecCode == -1) {
      _tmpSecCode = null;
    } else {
      if (cursor.isNull(_cursorIndexOfSecCode)) {
        _tmpSecCode = null;
      } else {
        _tmpSecCode = cursor.getString(_cursorIndexOfSecCode);
      }
    }
    final String _tmpSecKey;
    if (_cursorIndexOfSecKey == -1) {
      _tmpSecKey = null;
    } else {
      if (cursor.isNull(_cursorIndexOfSecKey)) {
        _tmpSecKey = null;
      } else {
        _tmpSecKey = cursor.getString(_cursorIndexOfSecKey);
      }
    }
    final String _tmpBuysell;
    if (_cursorIndexOfBuysell == -1) {
      _tmpBuysell = null;
    } else {
      if (cursor.isNull(_cursorIndexOfBuysell)) {
        _tmpBuysell = null;
      } else {
        _tmpBuysell = cursor.getString(_cursorIndexOfBuysell);
      }
    }
    final long _tmpOrderNo;
    if (_cursorIndexOfOrderNo == -1) {
      _tmpOrderNo = 0;
    } else {
      _tmpOrderNo = cursor.getLong(_cursorIndexOfOrderNo);
    }
    final long _tmpBuy;
    if (_cursorIndexOfBuy == -1) {
      _tmpBuy = 0;
    } else {
      _tmpBuy = cursor.getLong(_cursorIndexOfBuy);
    }
    final double _tmpPrice;
    if (_cursorIndexOfPrice == -1) {
      _tmpPrice = 0;
    } else {
      _tmpPrice = cursor.getDouble(_cursorIndexOfPrice);
    }
    final long _tmpSell;
    if (_cursorIndexOfSell == -1) {
      _tmpSell = 0;
    } else {
      _tmpSell = cursor.getLong(_cursorIndexOfSell);
    }
    final String _tmpOrderTime;
    if (_cursorIndexOfOrderTime == -1) {
      _tmpOrderTime = null;
    } else {
      if (cursor.isNull(_cursorIndexOfOrderTime)) {
        _tmpOrderTime = null;
      } else {
        _tmpOrderTime = cursor.getString(_cursorIndexOfOrderTime);
      }
    }
    final String _tmpStatus;
    if (_cursorIndexOfStatus == -1) {
      _tmpStatus = null;
    } else {
      if (cursor.isNull(_cursorIndexOfStatus)) {
        _tmpStatus = null;
      } else {
        _tmpStatus = cursor.getString(_cursorIndexOfStatus);
      }
    }
    final String _tmpMktLimit;
    if (_cursorIndexOfMktLimit == -1) {
      _tmpMktLimit = null;
    } else {
      if (cursor.isNull(_cursorIndexOfMktLimit)) {
        _tmpMktLimit = null;
      } else {
        _tmpMktLimit = cursor.getString(_cursorIndexOfMktLimit);
      }
    }
    final String _tmpImmCancel;
    if (_cursorIndexOfImmCancel == -1) {
      _tmpImmCancel = null;
    } else {
      if (cursor.isNull(_cursorIndexOfImmCancel)) {
        _tmpImmCancel = null;
      } else {
        _tmpImmCancel = cursor.getString(_cursorIndexOfImmCancel);
      }
    }
    final long _tmpQuantity;
    if (_cursorIndexOfQuantity == -1) {
      _tmpQuantity = 0;
    } else {
      _tmpQuantity = cursor.getLong(_cursorIndexOfQuantity);
    }
    final double _tmpValue;
    if (_cursorIndexOfValue == -1) {
      _tmpValue = 0;
    } else {
      _tmpValue = cursor.getDouble(_cursorIndexOfValue);
    }
    final String _tmpFirma;
    if (_cursorIndexOfFirma == -1) {
      _tmpFirma = null;
    } else {
      if (cursor.isNull(_cursorIndexOfFirma)) {
        _tmpFirma = null;
      } else {
        _tmpFirma = cursor.getString(_cursorIndexOfFirma);
      }
    }
    final String _tmpOrderDate;
    if (_cursorIndexOfOrderDate == -1) {
      _tmpOrderDate = null;
    } else {
      if (cursor.isNull(_cursorIndexOfOrderDate)) {
        _tmpOrderDate = null;
      } else {
        _tmpOrderDate = cursor.getString(_cursorIndexOfOrderDate);
      }
    }
    final long _tmpOrderTimestamp;
    if (_cursorIndexOfOrderTimestamp == -1) {
      _tmpOrderTimestamp = 0;
    } else {
      _tmpOrderTimestamp = cursor.getLong(_cursorIndexOfOrderTimestamp);
    }
    _entity = new Order(_tmpPk,_tmpMemberId,_tmpAccount,_tmpSecBoard,_tmpSecCode,_tmpSecKey,_tmpBuysell,_tmpOrderNo,_tmpBuy,_tmpPrice,_tmpSell,_tmpOrderTime,_tmpStatus,_tmpMktLimit,_tmpImmCancel,_tmpQuantity,_tmpValue,_tmpFirma,_tmpOrderDate,_tmpOrderTimestamp);
    return _entity;
  }

  // Builds a Portfolio; the five numeric fields are doubles defaulting to 0 when absent.
  private Portfolio __entityCursorConverter_rumivorixbasedataPortfolio(@NonNull final Cursor cursor) {
    final Portfolio _entity;
    final int _cursorIndexOfPk = CursorUtil.getColumnIndex(cursor, "pk");
    final int _cursorIndexOfMemberId = CursorUtil.getColumnIndex(cursor, "memberId");
    final int _cursorIndexOfMemberName = CursorUtil.getColumnIndex(cursor, "memberName");
    final int _cursorIndexOfAssets = CursorUtil.getColumnIndex(cursor, "assets");
    final int _cursorIndexOfLiability = CursorUtil.getColumnIndex(cursor, "liability");
    final int _cursorIndexOfValuation = CursorUtil.getColumnIndex(cursor, "valuation");
    final int _cursorIndexOfMargin = CursorUtil.getColumnIndex(cursor, "margin");
    final int _cursorIndexOfEquityEstimation = CursorUtil.getColumnIndex(cursor, "equityEstimation");
    final String _tmpPk;
    if (_cursorIndexOfPk == -1) {
      _tmpPk = null;
    } else {
      if (cursor.isNull(_cursorIndexOfPk)) {
        _tmpPk = null;
      } else {
        _tmpPk = cursor.getString(_cursorIndexOfPk);
      }
    }
    final String _tmpMemberId;
    if (_cursorIndexOfMemberId == -1) {
      _tmpMemberId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfMemberId)) {
        _tmpMemberId = null;
      } else {
        _tmpMemberId = cursor.getString(_cursorIndexOfMemberId);
      }
    }
    final String _tmpMemberName;
    if (_cursorIndexOfMemberName == -1) {
      _tmpMemberName = null;
    } else {
      if (cursor.isNull(_cursorIndexOfMemberName)) {
        _tmpMemberName = null;
      } else {
        _tmpMemberName = cursor.getString(_cursorIndexOfMemberName);
      }
    }
    final double _tmpAssets;
    if (_cursorIndexOfAssets == -1) {
      _tmpAssets = 0;
    } else {
      _tmpAssets = cursor.getDouble(_cursorIndexOfAssets);
    }
    final double _tmpLiability;
    if (_cursorIndexOfLiability == -1) {
      _tmpLiability = 0;
    } else {
      _tmpLiability = cursor.getDouble(_cursorIndexOfLiability);
    }
    final double _tmpValuation;
    if (_cursorIndexOfValuation == -1) {
      _tmpValuation = 0;
    } else {
      _tmpValuation = cursor.getDouble(_cursorIndexOfValuation);
    }
    final double _tmpMargin;
    if (_cursorIndexOfMargin == -1) {
      _tmpMargin = 0;
    } else {
      _tmpMargin = cursor.getDouble(_cursorIndexOfMargin);
    }
    final double _tmpEquityEstimation;
    if (_cursorIndexOfEquityEstimation == -1) {
      _tmpEquityEstimation = 0;
    } else {
      _tmpEquityEstimation = cursor.getDouble(_cursorIndexOfEquityEstimation);
    }
    _entity = new Portfolio(_tmpPk,_tmpMemberId,_tmpMemberName,_tmpAssets,_tmpLiability,_tmpValuation,_tmpMargin,_tmpEquityEstimation);
    return _entity;
  }

  // Builds a Security from its twenty columns by name. It serves both SELECT * reads and the
  // relation loader, whose SELECT lists the same columns.
  private Security __entityCursorConverter_rumivorixbasedataSecurity(@NonNull final Cursor cursor) {
    final Security _entity;
    final int _cursorIndexOfPk = CursorUtil.getColumnIndex(cursor, "pk");
    final int _cursorIndexOfLast = CursorUtil.getColumnIndex(cursor, "last");
    final int _cursorIndexOfChangePct = CursorUtil.getColumnIndex(cursor, "changePct");
    final int _cursorIndexOfDecimals = CursorUtil.getColumnIndex(cursor, "decimals");
    final int _cursorIndexOfPrev = CursorUtil.getColumnIndex(cursor, "prev");
    final int _cursorIndexOfCouponValue = CursorUtil.getColumnIndex(cursor, "couponValue");
    final int _cursorIndexOfCouponPeriod = CursorUtil.getColumnIndex(cursor, "couponPeriod");
    final int _cursorIndexOfNextCoupon = CursorUtil.getColumnIndex(cursor, "nextCoupon");
    final int _cursorIndexOfDividendValue = CursorUtil.getColumnIndex(cursor, "dividendValue");
    final int _cursorIndexOfDividendDate = CursorUtil.getColumnIndex(cursor, "dividendDate");
    final int _cursorIndexOfBid = CursorUtil.getColumnIndex(cursor, "bid");
    final int _cursorIndexOfOffer = CursorUtil.getColumnIndex(cursor, "offer");
    final int _cursorIndexOfMarketPrice1 = CursorUtil.getColumnIndex(cursor, "marketPrice1");
    final int _cursorIndexOfMarketPrice2 = CursorUtil.getColumnIndex(cursor, "marketPrice2");
    final int _cursorIndexOfVolumeToday = CursorUtil.getColumnIndex(cursor, "volumeToday");
    final int _cursorIndexOfNominal = CursorUtil.getColumnIndex(cursor, "nominal");
    final int _cursorIndexOfProfitLast = CursorUtil.getColumnIndex(cursor, "profitLast");
    final int _cursorIndexOfNkd = CursorUtil.getColumnIndex(cursor, "nkd");
    final int _cursorIndexOfAllBid = CursorUtil.getColumnIndex(cursor, "allBid");
    final int _cursorIndexOfAllOffer = CursorUtil.getColumnIndex(cursor, "allOffer");
    final String _tmpPk;
    if (_cursorIndexOfPk == -1) {
      _tmpPk = null;
    } else {
      if (cursor.isNull(_cursorIndexOfPk)) {
        _tmpPk = null;
      } else {
        _tmpPk = cursor.getString(_cursorIndexOfPk);
      }
    }
    final double _tmpLast;
    if (_cursorIndexOfLast == -1) {
      _tmpLast = 0;
    } else {
      _tmpLast = cursor.getDouble(_cursorIndexOfLast);
    }
    final double _tmpChangePct;
    if (_cursorIndexOfChangePct == -1) {
      _tmpChangePct = 0;
    } else {
      _tmpChangePct = cursor.getDouble(_cursorIndexOfChangePct);
    }
    final int _tmpDecimals;
    if (_cursorIndexOfDecimals == -1) {
      _tmpDecimals = 0;
    } else {
      _tmpDecimals = cursor.getInt(_cursorIndexOfDecimals);
    }
    final double _tmpPrev;
    if (_cursorIndexOfPrev == -1) {
      _tmpPrev = 0;
    } else {
      _tmpPrev = cursor.getDouble(_cursorIndexOfPrev);
    }
    final double _tmpCouponValue;
    if (_cursorIndexOfCouponValue == -1) {
      _tmpCouponValue = 0;
    } else {
      _tmpCouponValue = cursor.getDouble(_cursorIndexOfCouponValue);
    }
    final long _tmpCouponPeriod;
    if (_cursorIndexOfCouponPeriod == -1) {
      _tmpCouponPeriod = 0;
    } else {
      _tmpCouponPeriod = cursor.getLong(_cursorIndexOfCouponPeriod);
    }
    final String _tmpNextCoupon;
    if (_cursorIndexOfNextCoupon == -1) {
      _tmpNextCoupon = null;
    } else {
      if (cursor.isNull(_cursorIndexOfNextCoupon)) {
        _tmpNextCoupon = null;
      } else {
        _tmpNextCoupon = cursor.getString(_cursorIndexOfNextCoupon);
      }
    }
    final double _tmpDividendValue;
    if (_cursorIndexOfDividendValue == -1) {
      _tmpDividendValue = 0;
    } else {
      _tmpDividendValue = cursor.getDouble(_cursorIndexOfDividendValue);
    }
    final String _tmpDividendDate;
    if (_cursorIndexOfDividendDate == -1) {
      _tmpDividendDate = null;
    } else {
      if (cursor.isNull(_cursorIndexOfDividendDate)) {
        _tmpDividendDate = null;
      } else {
        _tmpDividendDate = cursor.getString(_cursorIndexOfDividendDate);
      }
    }
    final double _tmpBid;
    if (_cursorIndexOfBid == -1) {
      _tmpBid = 0;
    } else {
      _tmpBid = cursor.getDouble(_cursorIndexOfBid);
    }
    final double _tmpOffer;
    if (_cursorIndexOfOffer == -1) {
      _tmpOffer = 0;
    } else {
      _tmpOffer = cursor.getDouble(_cursorIndexOfOffer);
    }
    final double _tmpMarketPrice1;
    if (_cursorIndexOfMarketPrice1 == -1) {
      _tmpMarketPrice1 = 0;
    } else {
      _tmpMarketPrice1 = cursor.getDouble(_cursorIndexOfMarketPrice1);
    }
    final double _tmpMarketPrice2;
    if (_cursorIndexOfMarketPrice2 == -1) {
      _tmpMarketPrice2 = 0;
    } else {
      _tmpMarketPrice2 = cursor.getDouble(_cursorIndexOfMarketPrice2);
    }
    final long _tmpVolumeToday;
    if (_cursorIndexOfVolumeToday == -1) {
      _tmpVolumeToday = 0;
    } else {
      _tmpVolumeToday = cursor.getLong(_cursorIndexOfVolumeToday);
    }
    final double _tmpNominal;
    if (_cursorIndexOfNominal == -1) {
      _tmpNominal = 0;
    } else {
      _tmpNominal = cursor.getDouble(_cursorIndexOfNominal);
    }
    final double _tmpProfitLast;
    if (_cursorIndexOfProfitLast == -1) {
      _tmpProfitLast = 0;
    } else {
      _tmpProfitLast = cursor.getDouble(_cursorIndexOfProfitLast);
    }
    final double _tmpNkd;
    if (_cursorIndexOfNkd == -1) {
      _tmpNkd = 0;
    } else {
      _tmpNkd = cursor.getDouble(_cursorIndexOfNkd);
    }
    final long _tmpAllBid;
    if (_cursorIndexOfAllBid == -1) {
      _tmpAllBid = 0;
    } else {
      _tmpAllBid = cursor.getLong(_cursorIndexOfAllBid);
    }
    final long _tmpAllOffer;
    if (_cursorIndexOfAllOffer == -1) {
      _tmpAllOffer = 0;
    } else {
      _tmpAllOffer = cursor.getLong(_cursorIndexOfAllOffer);
    }
    _entity = new Security(_tmpPk,_tmpLast,_tmpChangePct,_tmpDecimals,_tmpPrev,_tmpCouponValue,_tmpCouponPeriod,_tmpNextCoupon,_tmpDividendValue,_tmpDividendDate,_tmpBid,_tmpOffer,_tmpMarketPrice1,_tmpMarketPrice2,_tmpVolumeToday,_tmpNominal,_tmpProfitLast,_tmpNkd,_tmpAllBid,_tmpAllOffer);
    return _entity;
  }

  // Builds a StopOrder from twenty-three columns by name; the constructor order must follow the
  // values gathered here.
  private StopOrder __entityCursorConverter_rumivorixbasedataStopOrder(@NonNull final Cursor cursor) {
    final StopOrder _entity;
    final int _cursorIndexOfPk = CursorUtil.getColumnIndex(cursor, "pk");
    final int _cursorIndexOfMemberId = CursorUtil.getColumnIndex(cursor, "memberId");
    final int _cursorIndexOfAccount = CursorUtil.getColumnIndex(cursor, "account");
    final int _cursorIndexOfSecBoard = CursorUtil.getColumnIndex(cursor, "secBoard");
    final int _cursorIndexOfSecCode = CursorUtil.getColumnIndex(cursor, "secCode");
    final int _cursorIndexOfSecKey = CursorUtil.getColumnIndex(cursor, "secKey");
    final int _cursorIndexOfBuySell = CursorUtil.getColumnIndex(cursor, "buySell");
    final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndex(cursor, "orderNo");
    final int _cursorIndexOfOrderType = CursorUtil.getColumnIndex(cursor, "orderType");
    final int _cursorIndexOfBuy = CursorUtil.getColumnIndex(cursor, "buy");
    final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(cursor, "price");
    final int _cursorIndexOfSell = CursorUtil.getColumnIndex(cursor, "sell");
    final int _cursorIndexOfDate = CursorUtil.getColumnIndex(cursor, "date");
    final int _cursorIndexOfTime = CursorUtil.getColumnIndex(cursor, "time");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(cursor, "status");
    final int _cursorIndexOfMktLimit = CursorUtil.getColumnIndex(cursor, "mktLimit");
    final int _cursorIndexOfImmCancel = CursorUtil.getColumnIndex(cursor, "immCancel");
    final int _cursorIndexOfCondition = CursorUtil.getColumnIndex(cursor, "condition");
    final int _cursorIndexOfStopPrice = CursorUtil.getColumnIndex(cursor, "stopPrice");
    final int _cursorIndexOfStepPrice = CursorUtil.getColumnIndex(cursor, "stepPrice");
    final int _cursorIndexOfAction = CursorUtil.getColumnIndex(cursor, "action");
    final int _cursorIndexOfStopDate = CursorUtil.getColumnIndex(cursor, "stopDate");
    final int _cursorIndexOfStopOrderTimestamp = CursorUtil.getColumnIndex(cursor, "stopOrderTimestamp");
    final String _tmpPk;
    if (_cursorIndexOfPk == -1) {
      _tmpPk = null;
    } else {
      if (cursor.isNull(_cursorIndexOfPk)) {
        _tmpPk = null;
      } else {
        _tmpPk = cursor.getString(_cursorIndexOfPk);
      }
    }
    final String _tmpMemberId;
    if (_cursorIndexOfMemberId == -1) {
      _tmpMemberId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfMemberId)) {
        _tmpMemberId = null;
      } else {
        _tmpMemberId = cursor.getString(_cursorIndexOfMemberId);
      }
    }
    final String _tmpAccount;
    if (_cursorIndexOfAccount == -1) {
      _tmpAccount = null;
    } else {
      if (cursor.isNull(_cursorIndexOfAccount)) {
        _tmpAccount = null;
      } else {
        _tmpAccount = cursor.getString(_cursorIndexOfAccount);
      }
    }
    final String _tmpSecBoard;
    if (_cursorIndexOfSecBoard == -1) {
      _tmpSecBoard = null;
    } else {
      if (cursor.isNull(_cursorIndexOfSecBoard)) {
        _tmpSecBoard = null;
      } else {
        _tmpSecBoard = cursor.getString(_cursorIndexOfSecBoard);
      }
    }
    final String _tmpSecCode;
    if (_cursorIndexOfSecCode == -1) {
      _tmpSecCode = null;
    } else {
      if (cursor.isNull(_cursorIndexOfSecCode)) {
        _tmpSecCode = null;
      } else {
        _tmpSecCode = cursor.getString(_cursorIndexOfSecCode);
      }
    }
    final String _tmpSecKey;
    if (_cursorIndexOfSecKey == -1) {
      _tmpSecKey = null;
    } else {
      if (cursor.isNull(_cursorIndexOfSecKey)) {
        _tmpSecKey = null;
      } else {
        _tmpSecKey = cursor.getString(_cursorIndexOfSecKey);
      }
    }
    final String _tmpBuySell;
    if (_cursorIndexOfBuySell == -1) {
      _tmpBuySell = null;
    } else {
      if (cursor.isNull(_cursorIndexOfBuySell)) {
        _tmpBuySell = null;
      } else {
        _tmpBuySell = cursor.getString(_cursorIndexOfBuySell);
      }
    }
    final long _tmpOrderNo;
    if (_cursorIndexOfOrderNo == -1) {
      _tmpOrderNo = 0;
    } else {
      _tmpOrderNo = cursor.getLong(_cursorIndexOfOrderNo);
    }
    final String _tmpOrderType;
    if (_cursorIndexOfOrderType == -1) {
      _tmpOrderType = null;
    } else {
      if (cursor.isNull(_cursorIndexOfOrderType)) {
        _tmpOrderType = null;
      } else {
        _tmpOrderType = cursor.getString(_cursorIndexOfOrderType);
      }
    }
    final long _tmpBuy;
    if (_cursorIndexOfBuy == -1) {
      _tmpBuy = 0;
    } else {
      _tmpBuy = cursor.getLong(_cursorIndexOfBuy);
    }
    final double _tmpPrice;
    if (_cursorIndexOfPrice == -1) {
      _tmpPrice = 0;
    } else {
      _tmpPrice = cursor.getDouble(_cursorIndexOfPrice);
    }
    final long _tmpSell;
    if (_cursorIndexOfSell == -1) {
      _tmpSell = 0;
    } else {
      _tmpSell = cursor.getLong(_cursorIndexOfSell);
    }
    final String _tmpDate;
    if (_cursorIndexOfDate == -1) {
      _tmpDate = null;
    } else {
      if (cursor.isNull(_cursorIndexOfDate)) {
        _tmpDate = null;
      } else {
        _tmpDate = cursor.getString(_cursorIndexOfDate);
      }
    }
    final String _tmpTime;
    if (_cursorIndexOfTime == -1) {
      _tmpTime = null;
    } else {
      if (cursor.isNull(_cursorIndexOfTime)) {
        _tmpTime = null;
      } else {
        _tmpTime = cursor.getString(_cursorIndexOfTime);
      }
    }
    final String _tmpStatus;
    if (_cursorIndexOfStatus == -1) {
      _tmpStatus = null;
    } else {
      if (cursor.isNull(_cursorIndexOfStatus)) {
        _tmpStatus = null;
      } else {
        _tmpStatus = cursor.getString(_cursorIndexOfStatus);
      }
    }
    final String _tmpMktLimit;
    if (_cursorIndexOfMktLimit == -1) {
      _tmpMktLimit = null;
    } else {
      if (cursor.isNull(_cursorIndexOfMktLimit)) {
        _tmpMktLimit = null;
      } else {
        _tmpMktLimit = cursor.getString(_cursorIndexOfMktLimit);
      }
    }
    final String _tmpImmCancel;
    if (_cursorIndexOfImmCancel == -1) {
      _tmpImmCancel = null;
    } else {
      if (cursor.isNull(_cursorIndexOfImmCancel)) {
        _tmpImmCancel = null;
      } else {
        _tmpImmCancel = cursor.getString(_cursorIndexOfImmCancel);
      }
    }
    final String _tmpCondition;
    if (_cursorIndexOfCondition == -1) {
      _tmpCondition = null;
    } else {
      if (cursor.isNull(_cursorIndexOfCondition)) {
        _tmpCondition = null;
      } else {
        _tmpCondition = cursor.getString(_cursorIndexOfCondition);
      }
    }
    final double _tmpStopPrice;
    if (_cursorIndexOfStopPrice == -1) {
      _tmpStopPrice = 0;
    } else {
      _tmpStopPrice = cursor.getDouble(_cursorIndexOfStopPrice);
    }
    final double _tmpStepPrice;
    if (_cursorIndexOfStepPrice == -1) {
      _tmpStepPrice = 0;
    } else {
      _tmpStepPrice = cursor.getDouble(_cursorIndexOfStepPrice);
    }
    final String _tmpAction;
    if (_cursorIndexOfAction == -1) {
      _tmpAction = null;
    } else {
      if (cursor.isNull(_cursorIndexOfAction)) {
        _tmpAction = null;
      } else {
        _tmpAction = cursor.getString(_cursorIndexOfAction);
      }
    }
    final String _tmpStopDate;
    if (_cursorIndexOfStopDate == -1) {
      _tmpStopDate = null;
    } else {
      if (cursor.isNull(_cursorIndexOfStopDate)) {
        _tmpStopDate = null;
      } else {
        _tmpStopDate = cursor.getString(_cursorIndexOfStopDate);
      }
    }
    final long _tmpStopOrderTimestamp;
    if (_cursorIndexOfStopOrderTimestamp == -1) {
      _tmpStopOrderTimestamp = 0;
    } else {
      _tmpStopOrderTimestamp = cursor.getLong(_cursorIndexOfStopOrderTimestamp);
    }
    _entity = new StopOrder(_tmpPk,_tmpMemberId,_tmpAccount,_tmpSecBoard,_tmpSecCode,_tmpSecKey,_tmpBuySell,_tmpOrderNo,_tmpOrderType,_tmpBuy,_tmpPrice,_tmpSell,_tmpDate,_tmpTime,_tmpStatus,_tmpMktLimit,_tmpImmCancel,_tmpCondition,_tmpStopPrice,_tmpStepPrice,_tmpAction,_tmpStopDate,_tmpStopOrderTimestamp);
    return _entity;
  }

  // Builds a SystemTime from id, date and time.
  private SystemTime __entityCursorConverter_rumivorixbasedataSystemTime(@NonNull final Cursor cursor) {
    final SystemTime _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfDate = CursorUtil.getColumnIndex(cursor, "date");
    final int _cursorIndexOfTime = CursorUtil.getColumnIndex(cursor, "time");
    final int _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getInt(_cursorIndexOfId);
    }
    final String _tmpDate;
    if (_cursorIndexOfDate == -1) {
      _tmpDate = null;
    } else {
      if (cursor.isNull(_cursorIndexOfDate)) {
        _tmpDate = null;
      } else {
        _tmpDate = cursor.getString(_cursorIndexOfDate);
      }
    }
    final String _tmpTime;
    if (_cursorIndexOfTime == -1) {
      _tmpTime = null;
    } else {
      if (cursor.isNull(_cursorIndexOfTime)) {
        _tmpTime = null;
      } else {
        _tmpTime = cursor.getString(_cursorIndexOfTime);
      }
    }
    _entity = new SystemTime(_tmpId,_tmpDate,_tmpTime);
    return _entity;
  }

  // Fills each list in _map with the instruments rows whose key equals that list's key. When there
  // are more keys than Room's bind-parameter cap, it splits them into chunks and calls itself on
  // each chunk.
  private void __fetchRelationshipinstrumentsAsrumivorixbasedatacoreInstrumentByKey(@NonNull final ArrayMap<String, ArrayList<Instrument>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No keys means no query at all; the lists stay empty.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Chunking example: for a cap C and 2C+5 keys, the loop makes two recursive calls of C keys
    // each, and the trailing call handles the last 5.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<Instrument>> _tmpInnerMap = new ArrayMap<String, ArrayList<Instrument>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The inner map holds the same list objects as _map, so rows added during the recursive
        // call land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipinstrumentsAsrumivorixbasedatacoreInstrumentByKey(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Instrument>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial chunk; it is skipped when the key count is an exact multiple of the
      // cap.
      if (_tmpIndex > 0) {
        __fetchRelationshipinstrumentsAsrumivorixbasedatacoreInstrumentByKey(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns are named explicitly; the Instrument converter finds them by name, so their order
    // here does not matter.
    _stringBuilder.append("SELECT `key`,`boardCode`,`boardName`,`code`,`name`,`decimals`,`lotSize`,`minStep`,`trimmedCode`,`supported`,`selected` FROM `instruments` WHERE `key` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in keySet order, one per placeholder, so binds and placeholders always agree in
    // count.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "key");
      // Without a key column, rows cannot be routed to lists, so all lists are left as they were.
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Only requested keys are in _map; the null check still guards against a returned key with
        // no list.
        final ArrayList<Instrument> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Instrument _item_1 = __entityCursorConverter_rumivorixbasedatacoreInstrument(_cursor);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Same chunked IN loading as the instruments helper, matched on members_positions.secCode.
  // Several positions with the same secCode are all appended to that code's list.
  private void __fetchRelationshipmemberspositionsAsrumivorixbasedataMembersPositionsBySecCode(@NonNull final ArrayMap<String, ArrayList<MembersPositions>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<MembersPositions>> _tmpInnerMap = new ArrayMap<String, ArrayList<MembersPositions>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipmemberspositionsAsrumivorixbasedataMembersPositionsBySecCode(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<MembersPositions>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipmemberspositionsAsrumivorixbasedataMembersPositionsBySecCode(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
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
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Rows are routed by secCode, the column the IN clause filtered on.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "secCode");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<MembersPositions> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final MembersPositions _item_1 = __entityCursorConverter_rumivorixbasedataMembersPositions(_cursor);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Same chunked loading against security, matched on pk. Each list receives every security row
  // whose pk equals the key, so callers see a list rather than a single object.
  private void __fetchRelationshipsecurityAsrumivorixbasedataSecurityByPk(@NonNull final ArrayMap<String, ArrayList<Security>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<Security>> _tmpInnerMap = new ArrayMap<String, ArrayList<Security>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipsecurityAsrumivorixbasedataSecurityByPk(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Security>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipsecurityAsrumivorixbasedataSecurityByPk(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `pk`,`last`,`changePct`,`decimals`,`prev`,`couponValue`,`couponPeriod`,`nextCoupon`,`dividendValue`,`dividendDate`,`bid`,`offer`,`marketPrice1`,`marketPrice2`,`volumeToday`,`nominal`,`profitLast`,`nkd`,`allBid`,`allOffer` FROM `security` WHERE `pk` IN (");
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
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Rows are routed by pk, the column the IN clause filtered on.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "pk");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<Security> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Security _item_1 = __entityCursorConverter_rumivorixbasedataSecurity(_cursor);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }
}
