/*
 * Implements CoreDatabase on SQLite: it builds the open helper that creates, migrates and checks a
 * schema of 16 tables, and it hands out one lazily built instance of each of six DAO
 * implementations. Room calls createOpenHelper during initialization. The RoomOpenHelper delegate
 * built there creates the tables on a new file, drops and rebuilds them when a destructive
 * migration is chosen, and compares every table against its expected layout before the database is
 * used. onOpen stores the connection and starts the invalidation tracker, which watches the same
 * 16 tables. The table list appears in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables, and all five must change together.
 */
package ru.mivorix.base.data.core;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import ru.mivorix.base.data.dao.AddInstrumentDao;
import ru.mivorix.base.data.dao.AppDao;
import ru.mivorix.base.data.dao.CoreDao;
import ru.mivorix.base.data.dao.DealsDao;
import ru.mivorix.base.data.dao.OrdersDao;
import ru.mivorix.base.data.dao.SelectedInstrumentDao;
import ru.mivorix.base.data.dao.AddInstrumentDao_Impl;
import ru.mivorix.base.data.dao.AppDao_Impl;
import ru.mivorix.base.data.dao.CoreDao_Impl;
import ru.mivorix.base.data.dao.DealsDao_Impl;
import ru.mivorix.base.data.dao.OrdersDao_Impl;
import ru.mivorix.base.data.dao.SelectedInstrumentDao_Impl;

/**
 * Concrete database class whose DAO getters share one monitor, the instance itself. The schema
 * code below depends on no instance field, so it can run before any DAO exists.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CoreDatabase_Impl extends CoreDatabase {
  // One cached DAO per getter, each built on first request. The fields are volatile so that the
  // unlocked null check in a getter sees either null or a fully constructed DAO, never a
  // half-initialized object published by another thread.
  private volatile CoreDao _coreDao;
  private volatile SelectedInstrumentDao _selectedInstrumentDao;
  private volatile AppDao _appDao;
  private volatile OrdersDao _ordersDao;
  private volatile AddInstrumentDao _addInstrumentDao;
  private volatile DealsDao _dealsDao;

  // Called once by RoomDatabase during init with the builder's configuration. It returns the
  // helper through which every later connection is opened, so the delegate's callbacks below run
  // only when that helper opens the file.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate's argument is the schema version the helper compares with the version stored in
    // the file, which decides between create, upgrade and plain open. The two strings passed after
    // the delegate are identity hashes. The first must match the row written into
    // room_master_table below. The second is also accepted when the stored hash differs from the
    // first.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(34) {
      // Runs only on a file that has no schema yet, or right after dropAllTables during a
      // destructive migration. Because every statement uses IF NOT EXISTS, a table that is already
      // present is left untouched rather than causing an error.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Every column in every table here is NOT NULL, so an insert that binds null to any column
        // fails with a constraint error. This table uses its text key as the single-column primary
        // key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `instruments` (`key` TEXT NOT NULL, `boardCode` TEXT NOT NULL, `boardName` TEXT NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, `decimals` INTEGER NOT NULL, `lotSize` INTEGER NOT NULL, `minStep` REAL NOT NULL, `trimmedCode` TEXT NOT NULL, `supported` INTEGER NOT NULL, `selected` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `boards` (`code` TEXT NOT NULL, `name` TEXT NOT NULL, `supported` INTEGER NOT NULL, PRIMARY KEY(`code`))");
        // Twenty columns keyed by the text pk. The column set and order must match the security
        // block in onValidateSchema, or opening fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `security` (`pk` TEXT NOT NULL, `last` REAL NOT NULL, `changePct` REAL NOT NULL, `decimals` INTEGER NOT NULL, `prev` REAL NOT NULL, `couponValue` REAL NOT NULL, `couponPeriod` INTEGER NOT NULL, `nextCoupon` TEXT NOT NULL, `dividendValue` REAL NOT NULL, `dividendDate` TEXT NOT NULL, `bid` REAL NOT NULL, `offer` REAL NOT NULL, `marketPrice1` REAL NOT NULL, `marketPrice2` REAL NOT NULL, `volumeToday` INTEGER NOT NULL, `nominal` REAL NOT NULL, `profitLast` REAL NOT NULL, `nkd` REAL NOT NULL, `allBid` INTEGER NOT NULL, `allOffer` INTEGER NOT NULL, PRIMARY KEY(`pk`))");
        // AUTOINCREMENT makes SQLite track the highest id ever used in sqlite_sequence, so an id
        // freed by a delete is never handed out again.
        db.execSQL("CREATE TABLE IF NOT EXISTS `bids` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT NOT NULL, `bid` INTEGER NOT NULL, `price` REAL NOT NULL, `offer` INTEGER NOT NULL)");
        // The side column here is spelled buysell, while stop_order and deals spell it buySell.
        // Validation compares names exactly as declared, so each table's spelling must be kept as
        // written.
        db.execSQL("CREATE TABLE IF NOT EXISTS `orders` (`pk` TEXT NOT NULL, `memberId` TEXT NOT NULL, `account` TEXT NOT NULL, `secBoard` TEXT NOT NULL, `secCode` TEXT NOT NULL, `secKey` TEXT NOT NULL, `buysell` TEXT NOT NULL, `orderNo` INTEGER NOT NULL, `buy` INTEGER NOT NULL, `price` REAL NOT NULL, `sell` INTEGER NOT NULL, `orderTime` TEXT NOT NULL, `status` TEXT NOT NULL, `mktLimit` TEXT NOT NULL, `immCancel` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `value` REAL NOT NULL, `firma` TEXT NOT NULL, `orderDate` TEXT NOT NULL, `orderTimestamp` INTEGER NOT NULL, PRIMARY KEY(`pk`))");
        // Like bids, rows get ids from SQLite's AUTOINCREMENT sequence rather than from the
        // caller.
        db.execSQL("CREATE TABLE IF NOT EXISTS `message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `time` TEXT NOT NULL, `text` TEXT NOT NULL, `title` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `indexes` (`key` TEXT NOT NULL, `board` TEXT NOT NULL, `code` TEXT NOT NULL, `decimals` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `portfolio` (`pk` TEXT NOT NULL, `memberId` TEXT NOT NULL, `memberName` TEXT NOT NULL, `assets` REAL NOT NULL, `liability` REAL NOT NULL, `valuation` REAL NOT NULL, `margin` REAL NOT NULL, `equityEstimation` REAL NOT NULL, PRIMARY KEY(`pk`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `members_positions` (`key` TEXT NOT NULL, `memberId` TEXT NOT NULL, `currCode` TEXT NOT NULL, `secCode` TEXT NOT NULL, `currentPos` REAL NOT NULL, `orderBuy` REAL NOT NULL, `orderSell` REAL NOT NULL, PRIMARY KEY(`key`))");
        // The widest table, with 23 columns. The same count is passed as the map capacity in its
        // validation block.
        db.execSQL("CREATE TABLE IF NOT EXISTS `stop_order` (`pk` TEXT NOT NULL, `memberId` TEXT NOT NULL, `account` TEXT NOT NULL, `secBoard` TEXT NOT NULL, `secCode` TEXT NOT NULL, `secKey` TEXT NOT NULL, `buySell` TEXT NOT NULL, `orderNo` INTEGER NOT NULL, `orderType` TEXT NOT NULL, `buy` INTEGER NOT NULL, `price` REAL NOT NULL, `sell` INTEGER NOT NULL, `date` TEXT NOT NULL, `time` TEXT NOT NULL, `status` TEXT NOT NULL, `mktLimit` TEXT NOT NULL, `immCancel` TEXT NOT NULL, `condition` TEXT NOT NULL, `stopPrice` REAL NOT NULL, `stepPrice` REAL NOT NULL, `action` TEXT NOT NULL, `stopDate` TEXT NOT NULL, `stopOrderTimestamp` INTEGER NOT NULL, PRIMARY KEY(`pk`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `deals` (`pk` TEXT NOT NULL, `memberId` TEXT NOT NULL, `account` TEXT NOT NULL, `secBoard` TEXT NOT NULL, `secCode` TEXT NOT NULL, `secKey` TEXT NOT NULL, `tradeNo` INTEGER NOT NULL, `buySell` TEXT NOT NULL, `bought` INTEGER NOT NULL, `price` REAL NOT NULL, `sold` INTEGER NOT NULL, `value` REAL NOT NULL, `time` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `dealDate` TEXT NOT NULL, `dealDateTime` TEXT NOT NULL, `timeTimestamp` INTEGER NOT NULL, PRIMARY KEY(`pk`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `limits` (`pk` TEXT NOT NULL, `memberId` TEXT NOT NULL, `memberName` TEXT NOT NULL, `limitBuy` INTEGER NOT NULL, `limitSell` INTEGER NOT NULL, PRIMARY KEY(`pk`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `accounts` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `account` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `chart` (`id` TEXT NOT NULL, `key` TEXT NOT NULL, `price` REAL NOT NULL, `quantity` INTEGER NOT NULL, `time` INTEGER NOT NULL, `open` REAL NOT NULL, `high` REAL NOT NULL, `low` REAL NOT NULL, PRIMARY KEY(`id`))");
        // Unlike bids and message, the integer id has no AUTOINCREMENT, so ids of deleted rows may
        // be used again.
        db.execSQL("CREATE TABLE IF NOT EXISTS `system_time` (`id` INTEGER NOT NULL, `date` TEXT NOT NULL, `time` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `sho_index` (`pk` TEXT NOT NULL, `board` TEXT NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, `shortName` TEXT NOT NULL, `current` REAL NOT NULL, `close` REAL NOT NULL, `prev` INTEGER NOT NULL, PRIMARY KEY(`pk`))");
        // The bookkeeping table that RoomOpenHelper reads on every open to find the stored
        // identity hash. It is not listed among the entity tables, so it is neither dropped,
        // cleared nor tracked.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on one fixed id keeps the master table at exactly one row, even if
        // createAllTables runs again after a destructive drop. The hash string must equal the
        // first hash passed to RoomOpenHelper. Otherwise the next open finds a mismatch and
        // refuses the file.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ed5a7bc7b8d350ad80afccdd2376d69b')");
      }

      // Used when versions differ and no migration path exists but a destructive fallback is
      // allowed. All 16 entity tables are dropped before createAllTables rebuilds them, so every
      // stored row is lost.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `instruments`");
        db.execSQL("DROP TABLE IF EXISTS `boards`");
        db.execSQL("DROP TABLE IF EXISTS `security`");
        db.execSQL("DROP TABLE IF EXISTS `bids`");
        db.execSQL("DROP TABLE IF EXISTS `orders`");
        db.execSQL("DROP TABLE IF EXISTS `message`");
        db.execSQL("DROP TABLE IF EXISTS `indexes`");
        db.execSQL("DROP TABLE IF EXISTS `portfolio`");
        db.execSQL("DROP TABLE IF EXISTS `members_positions`");
        db.execSQL("DROP TABLE IF EXISTS `stop_order`");
        db.execSQL("DROP TABLE IF EXISTS `deals`");
        db.execSQL("DROP TABLE IF EXISTS `limits`");
        db.execSQL("DROP TABLE IF EXISTS `accounts`");
        db.execSQL("DROP TABLE IF EXISTS `chart`");
        db.execSQL("DROP TABLE IF EXISTS `system_time`");
        db.execSQL("DROP TABLE IF EXISTS `sho_index`");
        // The callback list is read into a local once. The null check covers a database built
        // without any registered callbacks. Each callback's onDestructiveMigration runs after the
        // drops and before the tables are recreated.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a fresh file, so user callbacks see the empty tables and may
      // seed them.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Runs on every successful open, after any creation, migration and validation.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The connection is stored first, so RoomDatabase methods used by the tracker and by
        // callbacks operate on this open database.
        mDatabase = db;
        // The invalidation tracker is set up on this connection before user onOpen callbacks run,
        // so writes those callbacks make can be seen by observers.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Called before migrations run. Triggers that keep FTS tables in sync are removed so the
      // migration's SQL does not fire them.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing needs to be restored after a migration, because no FTS tables or views are
      // declared.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Checks each table in the same order as createAllTables and stops at the first mismatch.
      // The failure message names the table, the class it maps to, and the expected and found
      // layouts. A false result makes RoomOpenHelper refuse to open the database, so a migration
      // that leaves any table in a different shape fails at the first open instead of at a later
      // query.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Each Column entry records name, SQLite affinity, the NOT NULL flag, the primary-key
        // position and the default value. For example, key is TEXT, not null, at position 1 of the
        // primary key, while the other ten columns are at position 0, meaning not part of the key.
        // The default is null everywhere because no column declares DEFAULT. Each map's initial
        // capacity equals its column count, 11 here.
        final HashMap<String, TableInfo.Column> _columnsInstrument = new HashMap<String, TableInfo.Column>(11);
        _columnsInstrument.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstrument.put("boardCode", new TableInfo.Column("boardCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstrument.put("boardName", new TableInfo.Column("boardName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstrument.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstrument.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstrument.put("decimals", new TableInfo.Column("decimals", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstrument.put("lotSize", new TableInfo.Column("lotSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstrument.put("minStep", new TableInfo.Column("minStep", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstrument.put("trimmedCode", new TableInfo.Column("trimmedCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstrument.put("supported", new TableInfo.Column("supported", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstrument.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are declared for this table, so both sets are empty. An index
        // added to the file by hand would make it unequal and fail validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysInstrument = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInstrument = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInstrument = new TableInfo("instruments", _columnsInstrument, _foreignKeysInstrument, _indicesInstrument);
        // Reads the live layout of the table from the database. If the table is missing, the
        // result has no columns and the equality check fails.
        final TableInfo _existingInstrument = TableInfo.read(db, "instruments");
        // Equality compares the table name, column map, foreign keys and indices. Column order in
        // the map does not matter because lookup is by name.
        if (!_infoInstrument.equals(_existingInstrument)) {
          return new RoomOpenHelper.ValidationResult(false, "instruments(ru.mivorix.base.data.core.Instrument).\n"
                  + " Expected:\n" + _infoInstrument + "\n"
                  + " Found:\n" + _existingInstrument);
        }
        // Three columns, keyed by the text code. The stored affinities must match exactly: TEXT,
        // TEXT and INTEGER.
        final HashMap<String, TableInfo.Column> _columnsBoard = new HashMap<String, TableInfo.Column>(3);
        _columnsBoard.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoard.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoard.put("supported", new TableInfo.Column("supported", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBoard = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBoard = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBoard = new TableInfo("boards", _columnsBoard, _foreignKeysBoard, _indicesBoard);
        final TableInfo _existingBoard = TableInfo.read(db, "boards");
        if (!_infoBoard.equals(_existingBoard)) {
          return new RoomOpenHelper.ValidationResult(false, "boards(ru.mivorix.base.data.core.Board).\n"
                  + " Expected:\n" + _infoBoard + "\n"
                  + " Found:\n" + _existingBoard);
        }
        // Twenty columns keyed by the text pk, mixing REAL, INTEGER and TEXT affinities. Changing
        // any entity field type changes the affinity expected here, so the stored table must be
        // migrated to match.
        final HashMap<String, TableInfo.Column> _columnsSecurity = new HashMap<String, TableInfo.Column>(20);
        _columnsSecurity.put("pk", new TableInfo.Column("pk", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecurity.put("last", new TableInfo.Column("last", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecurity.put("changePct", new TableInfo.Column("changePct", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecurity.put("decimals", new TableInfo.Column("decimals", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecurity.put("prev", new TableInfo.Column("prev", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecurity.put("couponValue", new TableInfo.Column("couponValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecurity.put("couponPeriod", new TableInfo.Column("couponPeriod", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecurity.put("nextCoupon", new TableInfo.Column("nextCoupon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecurity.put("dividendValue", new TableInfo.Column("dividendValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecurity.put("dividendDate", new TableInfo.Column("dividendDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecurity.put("bid", new TableInfo.Column("bid", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecurity.put("offer", new TableInfo.Column("offer", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecurity.put("marketPrice1", new TableInfo.Column("marketPrice1", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecurity.put("marketPrice2", new TableInfo.Column("marketPrice2", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecurity.put("volumeToday", new TableInfo.Column("volumeToday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecurity.put("nominal", new TableInfo.Column("nominal", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecurity.put("profitLast", new TableInfo.Column("profitLast", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecurity.put("nkd", new TableInfo.Column("nkd", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecurity.put("allBid", new TableInfo.Column("allBid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecurity.put("allOffer", new TableInfo.Column("allOffer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSecurity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSecurity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSecurity = new TableInfo("security", _columnsSecurity, _foreignKeysSecurity, _indicesSecurity);
        final TableInfo _existingSecurity = TableInfo.read(db, "security");
        if (!_infoSecurity.equals(_existingSecurity)) {
          return new RoomOpenHelper.ValidationResult(false, "security(ru.mivorix.base.data.Security).\n"
                  + " Expected:\n" + _infoSecurity + "\n"
                  + " Found:\n" + _existingSecurity);
        }
        // id is the primary key at position 1. AUTOINCREMENT is not part of the comparison, so it
        // is checked only through the identity hash, not here.
        final HashMap<String, TableInfo.Column> _columnsBid = new HashMap<String, TableInfo.Column>(5);
        _columnsBid.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBid.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBid.put("bid", new TableInfo.Column("bid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBid.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBid.put("offer", new TableInfo.Column("offer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBid = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBid = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBid = new TableInfo("bids", _columnsBid, _foreignKeysBid, _indicesBid);
        final TableInfo _existingBid = TableInfo.read(db, "bids");
        if (!_infoBid.equals(_existingBid)) {
          return new RoomOpenHelper.ValidationResult(false, "bids(ru.mivorix.base.data.Bid).\n"
                  + " Expected:\n" + _infoBid + "\n"
                  + " Found:\n" + _existingBid);
        }
        // Twenty columns, keyed by the text pk. The map key buysell must match the lowercase
        // spelling used when the table was created.
        final HashMap<String, TableInfo.Column> _columnsOrder = new HashMap<String, TableInfo.Column>(20);
        _columnsOrder.put("pk", new TableInfo.Column("pk", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("memberId", new TableInfo.Column("memberId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("account", new TableInfo.Column("account", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("secBoard", new TableInfo.Column("secBoard", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("secCode", new TableInfo.Column("secCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("secKey", new TableInfo.Column("secKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("buysell", new TableInfo.Column("buysell", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("orderNo", new TableInfo.Column("orderNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("buy", new TableInfo.Column("buy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("sell", new TableInfo.Column("sell", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("orderTime", new TableInfo.Column("orderTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("mktLimit", new TableInfo.Column("mktLimit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("immCancel", new TableInfo.Column("immCancel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("value", new TableInfo.Column("value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("firma", new TableInfo.Column("firma", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("orderDate", new TableInfo.Column("orderDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("orderTimestamp", new TableInfo.Column("orderTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrder = new TableInfo("orders", _columnsOrder, _foreignKeysOrder, _indicesOrder);
        final TableInfo _existingOrder = TableInfo.read(db, "orders");
        if (!_infoOrder.equals(_existingOrder)) {
          return new RoomOpenHelper.ValidationResult(false, "orders(ru.mivorix.base.data.Order).\n"
                  + " Expected:\n" + _infoOrder + "\n"
                  + " Found:\n" + _existingOrder);
        }
        // Five columns, keyed by the AUTOINCREMENT integer id and followed by four text fields.
        final HashMap<String, TableInfo.Column> _columnsMessage = new HashMap<String, TableInfo.Column>(5);
        _columnsMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessage = new TableInfo("message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
        final TableInfo _existingMessage = TableInfo.read(db, "message");
        if (!_infoMessage.equals(_existingMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "message(ru.mivorix.base.data.Message).\n"
                  + " Expected:\n" + _infoMessage + "\n"
                  + " Found:\n" + _existingMessage);
        }
        // The table named indexes has four columns and its own text primary key, key. Its indices
        // set is still empty, since the name does not make it an SQL index.
        final HashMap<String, TableInfo.Column> _columnsIndex = new HashMap<String, TableInfo.Column>(4);
        _columnsIndex.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndex.put("board", new TableInfo.Column("board", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndex.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIndex.put("decimals", new TableInfo.Column("decimals", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIndex = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIndex = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIndex = new TableInfo("indexes", _columnsIndex, _foreignKeysIndex, _indicesIndex);
        final TableInfo _existingIndex = TableInfo.read(db, "indexes");
        if (!_infoIndex.equals(_existingIndex)) {
          return new RoomOpenHelper.ValidationResult(false, "indexes(ru.mivorix.base.data.core.Index).\n"
                  + " Expected:\n" + _infoIndex + "\n"
                  + " Found:\n" + _existingIndex);
        }
        // Eight columns keyed by the text pk. Apart from the key and the two member text fields,
        // the columns are REAL.
        final HashMap<String, TableInfo.Column> _columnsPortfolio = new HashMap<String, TableInfo.Column>(8);
        _columnsPortfolio.put("pk", new TableInfo.Column("pk", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortfolio.put("memberId", new TableInfo.Column("memberId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortfolio.put("memberName", new TableInfo.Column("memberName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortfolio.put("assets", new TableInfo.Column("assets", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortfolio.put("liability", new TableInfo.Column("liability", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortfolio.put("valuation", new TableInfo.Column("valuation", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortfolio.put("margin", new TableInfo.Column("margin", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortfolio.put("equityEstimation", new TableInfo.Column("equityEstimation", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPortfolio = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPortfolio = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPortfolio = new TableInfo("portfolio", _columnsPortfolio, _foreignKeysPortfolio, _indicesPortfolio);
        final TableInfo _existingPortfolio = TableInfo.read(db, "portfolio");
        if (!_infoPortfolio.equals(_existingPortfolio)) {
          return new RoomOpenHelper.ValidationResult(false, "portfolio(ru.mivorix.base.data.Portfolio).\n"
                  + " Expected:\n" + _infoPortfolio + "\n"
                  + " Found:\n" + _existingPortfolio);
        }
        // Seven columns. The text key is the primary key, and currentPos, orderBuy and orderSell
        // are REAL.
        final HashMap<String, TableInfo.Column> _columnsMembersPositions = new HashMap<String, TableInfo.Column>(7);
        _columnsMembersPositions.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembersPositions.put("memberId", new TableInfo.Column("memberId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembersPositions.put("currCode", new TableInfo.Column("currCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembersPositions.put("secCode", new TableInfo.Column("secCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembersPositions.put("currentPos", new TableInfo.Column("currentPos", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembersPositions.put("orderBuy", new TableInfo.Column("orderBuy", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembersPositions.put("orderSell", new TableInfo.Column("orderSell", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMembersPositions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMembersPositions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMembersPositions = new TableInfo("members_positions", _columnsMembersPositions, _foreignKeysMembersPositions, _indicesMembersPositions);
        final TableInfo _existingMembersPositions = TableInfo.read(db, "members_positions");
        if (!_infoMembersPositions.equals(_existingMembersPositions)) {
          return new RoomOpenHelper.ValidationResult(false, "members_positions(ru.mivorix.base.data.MembersPositions).\n"
                  + " Expected:\n" + _infoMembersPositions + "\n"
                  + " Found:\n" + _existingMembersPositions);
        }
        // Twenty-three columns keyed by the text pk. The map capacity of 23 matches the column
        // count, so the map fills without growing.
        final HashMap<String, TableInfo.Column> _columnsStopOrder = new HashMap<String, TableInfo.Column>(23);
        _columnsStopOrder.put("pk", new TableInfo.Column("pk", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStopOrder.put("memberId", new TableInfo.Column("memberId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStopOrder.put("account", new TableInfo.Column("account", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStopOrder.put("secBoard", new TableInfo.Column("secBoard", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStopOrder.put("secCode", new TableInfo.Column("secCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStopOrder.put("secKey", new TableInfo.Column("secKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStopOrder.put("buySell", new TableInfo.Column("buySell", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStopOrder.put("orderNo", new TableInfo.Column("orderNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStopOrder.put("orderType", new TableInfo.Column("orderType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStopOrder.put("buy", new TableInfo.Column("buy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStopOrder.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStopOrder.put("sell", new TableInfo.Column("sell", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStopOrder.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStopOrder.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStopOrder.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStopOrder.put("mktLimit", new TableInfo.Column("mktLimit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStopOrder.put("immCancel", new TableInfo.Column("immCancel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStopOrder.put("condition", new TableInfo.Column("condition", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStopOrder.put("stopPrice", new TableInfo.Column("stopPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStopOrder.put("stepPrice", new TableInfo.Column("stepPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStopOrder.put("action", new TableInfo.Column("action", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStopOrder.put("stopDate", new TableInfo.Column("stopDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStopOrder.put("stopOrderTimestamp", new TableInfo.Column("stopOrderTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStopOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStopOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStopOrder = new TableInfo("stop_order", _columnsStopOrder, _foreignKeysStopOrder, _indicesStopOrder);
        final TableInfo _existingStopOrder = TableInfo.read(db, "stop_order");
        if (!_infoStopOrder.equals(_existingStopOrder)) {
          return new RoomOpenHelper.ValidationResult(false, "stop_order(ru.mivorix.base.data.StopOrder).\n"
                  + " Expected:\n" + _infoStopOrder + "\n"
                  + " Found:\n" + _existingStopOrder);
        }
        // Seventeen columns keyed by the text pk, including the INTEGER tradeNo and timeTimestamp
        // columns.
        final HashMap<String, TableInfo.Column> _columnsDeals = new HashMap<String, TableInfo.Column>(17);
        _columnsDeals.put("pk", new TableInfo.Column("pk", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeals.put("memberId", new TableInfo.Column("memberId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeals.put("account", new TableInfo.Column("account", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeals.put("secBoard", new TableInfo.Column("secBoard", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeals.put("secCode", new TableInfo.Column("secCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeals.put("secKey", new TableInfo.Column("secKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeals.put("tradeNo", new TableInfo.Column("tradeNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeals.put("buySell", new TableInfo.Column("buySell", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeals.put("bought", new TableInfo.Column("bought", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeals.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeals.put("sold", new TableInfo.Column("sold", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeals.put("value", new TableInfo.Column("value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeals.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeals.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeals.put("dealDate", new TableInfo.Column("dealDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeals.put("dealDateTime", new TableInfo.Column("dealDateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeals.put("timeTimestamp", new TableInfo.Column("timeTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeals = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeals = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeals = new TableInfo("deals", _columnsDeals, _foreignKeysDeals, _indicesDeals);
        final TableInfo _existingDeals = TableInfo.read(db, "deals");
        if (!_infoDeals.equals(_existingDeals)) {
          return new RoomOpenHelper.ValidationResult(false, "deals(ru.mivorix.base.data.Deals).\n"
                  + " Expected:\n" + _infoDeals + "\n"
                  + " Found:\n" + _existingDeals);
        }
        // Five columns keyed by the text pk. limitBuy and limitSell are checked as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsLimit = new HashMap<String, TableInfo.Column>(5);
        _columnsLimit.put("pk", new TableInfo.Column("pk", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLimit.put("memberId", new TableInfo.Column("memberId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLimit.put("memberName", new TableInfo.Column("memberName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLimit.put("limitBuy", new TableInfo.Column("limitBuy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLimit.put("limitSell", new TableInfo.Column("limitSell", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLimit = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLimit = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLimit = new TableInfo("limits", _columnsLimit, _foreignKeysLimit, _indicesLimit);
        final TableInfo _existingLimit = TableInfo.read(db, "limits");
        if (!_infoLimit.equals(_existingLimit)) {
          return new RoomOpenHelper.ValidationResult(false, "limits(ru.mivorix.base.data.Limit).\n"
                  + " Expected:\n" + _infoLimit + "\n"
                  + " Found:\n" + _existingLimit);
        }
        // Three text columns. Here id is TEXT, unlike the integer ids of bids, message and
        // system_time.
        final HashMap<String, TableInfo.Column> _columnsAccount = new HashMap<String, TableInfo.Column>(3);
        _columnsAccount.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("account", new TableInfo.Column("account", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccount = new TableInfo("accounts", _columnsAccount, _foreignKeysAccount, _indicesAccount);
        final TableInfo _existingAccount = TableInfo.read(db, "accounts");
        if (!_infoAccount.equals(_existingAccount)) {
          return new RoomOpenHelper.ValidationResult(false, "accounts(ru.mivorix.base.data.core.Account).\n"
                  + " Expected:\n" + _infoAccount + "\n"
                  + " Found:\n" + _existingAccount);
        }
        // Eight columns with a text id as primary key. In this table time is INTEGER, not TEXT as
        // in message and system_time.
        final HashMap<String, TableInfo.Column> _columnsChart = new HashMap<String, TableInfo.Column>(8);
        _columnsChart.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChart.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChart.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChart.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChart.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChart.put("open", new TableInfo.Column("open", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChart.put("high", new TableInfo.Column("high", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChart.put("low", new TableInfo.Column("low", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChart = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChart = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChart = new TableInfo("chart", _columnsChart, _foreignKeysChart, _indicesChart);
        final TableInfo _existingChart = TableInfo.read(db, "chart");
        if (!_infoChart.equals(_existingChart)) {
          return new RoomOpenHelper.ValidationResult(false, "chart(ru.mivorix.base.data.Chart).\n"
                  + " Expected:\n" + _infoChart + "\n"
                  + " Found:\n" + _existingChart);
        }
        // Three columns. The integer id is the primary key at position 1.
        final HashMap<String, TableInfo.Column> _columnsSystemTime = new HashMap<String, TableInfo.Column>(3);
        _columnsSystemTime.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemTime.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemTime.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSystemTime = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSystemTime = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSystemTime = new TableInfo("system_time", _columnsSystemTime, _foreignKeysSystemTime, _indicesSystemTime);
        final TableInfo _existingSystemTime = TableInfo.read(db, "system_time");
        if (!_infoSystemTime.equals(_existingSystemTime)) {
          return new RoomOpenHelper.ValidationResult(false, "system_time(ru.mivorix.base.data.SystemTime).\n"
                  + " Expected:\n" + _infoSystemTime + "\n"
                  + " Found:\n" + _existingSystemTime);
        }
        // The last table checked. It has eight columns keyed by the text pk.
        final HashMap<String, TableInfo.Column> _columnsShoIndex = new HashMap<String, TableInfo.Column>(8);
        _columnsShoIndex.put("pk", new TableInfo.Column("pk", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoIndex.put("board", new TableInfo.Column("board", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoIndex.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoIndex.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoIndex.put("shortName", new TableInfo.Column("shortName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoIndex.put("current", new TableInfo.Column("current", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoIndex.put("close", new TableInfo.Column("close", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoIndex.put("prev", new TableInfo.Column("prev", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShoIndex = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShoIndex = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShoIndex = new TableInfo("sho_index", _columnsShoIndex, _foreignKeysShoIndex, _indicesShoIndex);
        final TableInfo _existingShoIndex = TableInfo.read(db, "sho_index");
        if (!_infoShoIndex.equals(_existingShoIndex)) {
          return new RoomOpenHelper.ValidationResult(false, "sho_index(ru.mivorix.base.data.ShoIndex).\n"
                  + " Expected:\n" + _infoShoIndex + "\n"
                  + " Found:\n" + _existingShoIndex);
        }
        // Reached only when all 16 tables compared equal. No message is attached to a successful
        // result.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ed5a7bc7b8d350ad80afccdd2376d69b", "de12687a3bec8256e49502cfa3fb0bd1");
    // The platform-level helper gets the context, the file name from the builder and the
    // RoomOpenHelper callback. The callback is what runs the create, upgrade, validate and open
    // steps above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the builder configuration, so the SQLite implementation behind the
    // helper can be swapped without touching this class.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the tracker that records writes to the 16 listed tables and notifies observers. Both
  // maps are empty because no FTS shadow tables and no views exist. A table left off this list
  // would change without any observer being told.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "instruments","boards","security","bids","orders","message","indexes","portfolio","members_positions","stop_order","deals","limits","accounts","chart","system_time","sho_index");
  }

  // Deletes every row from all 16 tables but keeps the tables and the schema.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Opening the writable database here can trigger creation, migration and validation if no
    // connection is open yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through RoomDatabase rather than straight to the connection, so the
      // invalidation tracker learns of the change and can notify observers once it ends.
      super.beginTransaction();
      // DELETE keeps the AUTOINCREMENT counters in sqlite_sequence. For example, if bids held ids
      // up to 10, the first row inserted after clearing gets id 11, not 1.
      _db.execSQL("DELETE FROM `instruments`");
      _db.execSQL("DELETE FROM `boards`");
      _db.execSQL("DELETE FROM `security`");
      _db.execSQL("DELETE FROM `bids`");
      _db.execSQL("DELETE FROM `orders`");
      _db.execSQL("DELETE FROM `message`");
      _db.execSQL("DELETE FROM `indexes`");
      _db.execSQL("DELETE FROM `portfolio`");
      _db.execSQL("DELETE FROM `members_positions`");
      _db.execSQL("DELETE FROM `stop_order`");
      _db.execSQL("DELETE FROM `deals`");
      _db.execSQL("DELETE FROM `limits`");
      _db.execSQL("DELETE FROM `accounts`");
      _db.execSQL("DELETE FROM `chart`");
      _db.execSQL("DELETE FROM `system_time`");
      _db.execSQL("DELETE FROM `sho_index`");
      // Without this mark, endTransaction rolls back, so an exception from any DELETE leaves every
      // table as it was.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded, so a failed clear never leaves the transaction
      // open.
      super.endTransaction();
      // A full checkpoint writes the write-ahead log back into the main file, so the following
      // VACUUM can reclaim the space the deleted rows used. The cursor is closed at once because
      // only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller wrapped clearAllTables in an
      // outer transaction, the connection is still in it here and compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each of the six DAO interfaces to the converter classes its implementation needs.
  // RoomDatabase checks this map against the converters supplied in the builder and fails at init
  // if one is missing.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CoreDao.class, CoreDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SelectedInstrumentDao.class, SelectedInstrumentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppDao.class, AppDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrdersDao.class, OrdersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AddInstrumentDao.class, AddInstrumentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DealsDao.class, DealsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration needs a spec class, so RoomDatabase has nothing to look up for this set,
  // which is returned empty.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns the auto-migrations RoomDatabase adds to the builder's own migrations when choosing an
  // upgrade path. A version step covered by none of them falls back to destructive rebuild or
  // fails, depending on the builder settings.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    // The only auto-migration object registered. Its path is defined by its own class.
    _autoMigrations.add(new CoreDatabase_AutoMigration_1_2_Impl());
    return _autoMigrations;
  }

  // Double-checked lazy creation. The common path is one volatile read with no lock. Only the
  // first callers lock and build the DAO, and a thread that loses the race finds the field set
  // inside the lock and returns the same instance. The DAO receives this database, so its queries
  // run on the helper and tracker built above.
  @Override
  public CoreDao coreDao() {
    if (_coreDao != null) {
      return _coreDao;
    } else {
      // The lock is the database object itself, so all six getters, and any other code that locks
      // the database, share one monitor.
      synchronized(this) {
        if(_coreDao == null) {
          _coreDao = new CoreDao_Impl(this);
        }
        return _coreDao;
      }
    }
  }

  // Same double-checked pattern as coreDao, caching a single selected-instrument DAO for the
  // database's lifetime.
  @Override
  public SelectedInstrumentDao selectedInstrumentDao() {
    if (_selectedInstrumentDao != null) {
      return _selectedInstrumentDao;
    } else {
      synchronized(this) {
        if(_selectedInstrumentDao == null) {
          _selectedInstrumentDao = new SelectedInstrumentDao_Impl(this);
        }
        return _selectedInstrumentDao;
      }
    }
  }

  // Same lazy pattern. At most one AppDao implementation exists per database instance once two
  // racing first calls have passed the lock.
  @Override
  public AppDao appDao() {
    if (_appDao != null) {
      return _appDao;
    } else {
      synchronized(this) {
        if(_appDao == null) {
          _appDao = new AppDao_Impl(this);
        }
        return _appDao;
      }
    }
  }

  // Same lazy pattern for the orders DAO, built on first request under the shared lock.
  @Override
  public OrdersDao ordersDao() {
    if (_ordersDao != null) {
      return _ordersDao;
    } else {
      synchronized(this) {
        if(_ordersDao == null) {
          _ordersDao = new OrdersDao_Impl(this);
        }
        return _ordersDao;
      }
    }
  }

  // Same lazy pattern for the instrument-adding DAO. The unlocked fast path applies after the
  // first call.
  @Override
  public AddInstrumentDao addInstrumentDao() {
    if (_addInstrumentDao != null) {
      return _addInstrumentDao;
    } else {
      synchronized(this) {
        if(_addInstrumentDao == null) {
          _addInstrumentDao = new AddInstrumentDao_Impl(this);
        }
        return _addInstrumentDao;
      }
    }
  }

  // The last of the six lazy getters, following the same volatile read, lock and recheck sequence
  // as the others.
  @Override
  public DealsDao dealsDao() {
    if (_dealsDao != null) {
      return _dealsDao;
    } else {
      synchronized(this) {
        if(_dealsDao == null) {
          _dealsDao = new DealsDao_Impl(this);
        }
        return _dealsDao;
      }
    }
  }
}
