/*
 * Implements CoreDao on a Room database. It writes and clears the accounts, instruments, indexes
 * and boards tables. It reads them back in three forms: once as blocking lists, as LiveData, or as
 * RxJava Flowables that re-run when the watched tables change. Writes go through insertion or
 * update adapters and shared DELETE statements built once in the constructor, and each write runs
 * inside its own transaction on __db. Reads bind their arguments into a RoomSQLiteQuery and turn
 * each cursor row into an entity through the private converter methods near the end of the class.
 * Two lookups by key also attach members_positions and security rows; they scan the main cursor
 * once for keys, fill per-key lists through the relationship-fetch helpers, then rewind and build
 * the results.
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
import ru.mivorix.base.data.core.Account;
import ru.mivorix.base.data.core.Board;
import ru.mivorix.base.data.core.BoardCodeName;
import ru.mivorix.base.data.core.Index;
import ru.mivorix.base.data.core.Instrument;
import ru.mivorix.base.data.core.InstrumentFull;
import ru.mivorix.base.data.core.InstrumentFull3;
import ru.mivorix.base.data.MembersPositions;
import ru.mivorix.base.data.Security;
import ru.mivorix.base.data.core.InstrumentFull2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CoreDao_Impl implements CoreDao {
  // This is the database that every adapter, shared statement and query in the class runs against.
  // It also supplies the transaction calls used by the writes and the invalidation tracker that
  // drives the observable reads.
  private final RoomDatabase __db;

  // Writes accounts with INSERT OR REPLACE. A new row that clashes with a stored row on a unique
  // constraint replaces the stored one instead of raising an error.
  private final EntityInsertionAdapter<Account> __insertionAdapterOfAccount;
  // Backs the single-instrument insert. INSERT OR IGNORE turns a constraint clash into a silent
  // no-op, so the stored row keeps its old values and the call still returns normally.
  private final EntityInsertionAdapter<Instrument> __insertionAdapterOfInstrument;
  // Backs update(Instrument). It finds the row by key and rewrites all eleven columns, key
  // included, from the entity passed in.
  private final EntityDeletionOrUpdateAdapter<Instrument> __updateAdapterOfInstrument;
  // Backs the list insert. Unlike the single-row adapter it uses INSERT OR ABORT, so a clashing
  // row throws, and the whole batch transaction is rolled back.
  private final EntityInsertionAdapter<Instrument> __insertionAdapterOfInstrument_1;
  // Writes indexes with INSERT OR ABORT, so a constraint clash throws out of insert(Index) and
  // nothing from that call is kept.
  private final EntityInsertionAdapter<Index> __insertionAdapterOfIndex;
  // Writes boards with INSERT OR ABORT, storing the boolean supported flag as 1 or 0.
  private final EntityInsertionAdapter<Board> __insertionAdapterOfBoard;
  // These four parameterless DELETE statements are reused across calls through acquire and
  // release. Each deleteAll method returns its statement in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllInstruments;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllIndexes;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAccounts;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBoards;

  // Builds each adapter and shared statement against the same __db. The SQL each one returns from
  // createQuery is what runs when the matching DAO method uses it, so changing a conflict strategy
  // here changes that method's behaviour.
  public CoreDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccount = new EntityInsertionAdapter<Account>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Placeholders 1 to 3 stand for id, name and account in that order, and the bind method
        // below must fill them in the same order.
        return "INSERT OR REPLACE INTO `accounts` (`id`,`name`,`account`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Account entity) {
        // A null property is bound with bindNull rather than passed to bindString, so a null id,
        // name or account is stored as SQL NULL.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getAccount() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAccount());
        }
      }
    };
    this.__insertionAdapterOfInstrument = new EntityInsertionAdapter<Instrument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The eleven placeholders follow this column list. The same order is repeated in the
        // update and list-insert adapters and in the Instrument converter, so adding a column
        // means changing all of these queries and their bind methods together.
        return "INSERT OR IGNORE INTO `instruments` (`key`,`boardCode`,`boardName`,`code`,`name`,`decimals`,`lotSize`,`minStep`,`trimmedCode`,`supported`,`selected`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Instrument entity) {
        if (entity.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKey());
        }
        if (entity.getBoardCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBoardCode());
        }
        if (entity.getBoardName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getBoardName());
        }
        if (entity.getCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCode());
        }
        if (entity.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getName());
        }
        // decimals, lotSize, supported and selected are bound with bindLong and minStep with
        // bindDouble, with no null branch. The converter reads them back as int and double values.
        statement.bindLong(6, entity.getDecimals());
        statement.bindLong(7, entity.getLotSize());
        statement.bindDouble(8, entity.getMinStep());
        if (entity.getTrimmedCode() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getTrimmedCode());
        }
        // selected is stored exactly as given. The read queries test selected = 0 and selected =
        // 1, so a value such as 2 would make the instrument appear in neither the supported nor
        // the selected lists.
        statement.bindLong(10, entity.getSupported());
        statement.bindLong(11, entity.getSelected());
      }
    };
    this.__updateAdapterOfInstrument = new EntityDeletionOrUpdateAdapter<Instrument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // UPDATE OR ABORT rewrites every column of the row whose key equals the twelfth parameter.
        // If no row has that key, nothing changes and no error is raised.
        return "UPDATE OR ABORT `instruments` SET `key` = ?,`boardCode` = ?,`boardName` = ?,`code` = ?,`name` = ?,`decimals` = ?,`lotSize` = ?,`minStep` = ?,`trimmedCode` = ?,`supported` = ?,`selected` = ? WHERE `key` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Instrument entity) {
        if (entity.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKey());
        }
        if (entity.getBoardCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBoardCode());
        }
        if (entity.getBoardName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getBoardName());
        }
        if (entity.getCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCode());
        }
        if (entity.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getName());
        }
        statement.bindLong(6, entity.getDecimals());
        statement.bindLong(7, entity.getLotSize());
        statement.bindDouble(8, entity.getMinStep());
        if (entity.getTrimmedCode() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getTrimmedCode());
        }
        statement.bindLong(10, entity.getSupported());
        statement.bindLong(11, entity.getSelected());
        // Parameter 12 feeds the WHERE clause and repeats the entity's key. A null key binds NULL,
        // and key = NULL is never true in SQL, so that entity updates no row.
        if (entity.getKey() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getKey());
        }
      }
    };
    this.__insertionAdapterOfInstrument_1 = new EntityInsertionAdapter<Instrument>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // This adapter lists the same columns as the single-row one but uses INSERT OR ABORT, so a
        // constraint clash throws instead of being skipped.
        return "INSERT OR ABORT INTO `instruments` (`key`,`boardCode`,`boardName`,`code`,`name`,`decimals`,`lotSize`,`minStep`,`trimmedCode`,`supported`,`selected`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Instrument entity) {
        if (entity.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKey());
        }
        if (entity.getBoardCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBoardCode());
        }
        if (entity.getBoardName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getBoardName());
        }
        if (entity.getCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCode());
        }
        if (entity.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getName());
        }
        statement.bindLong(6, entity.getDecimals());
        statement.bindLong(7, entity.getLotSize());
        statement.bindDouble(8, entity.getMinStep());
        if (entity.getTrimmedCode() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getTrimmedCode());
        }
        statement.bindLong(10, entity.getSupported());
        statement.bindLong(11, entity.getSelected());
      }
    };
    this.__insertionAdapterOfIndex = new EntityInsertionAdapter<Index>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The four placeholders stand for key, board, code and decimals. decimals has no null
        // branch and is always bound as a number.
        return "INSERT OR ABORT INTO `indexes` (`key`,`board`,`code`,`decimals`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Index entity) {
        if (entity.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKey());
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
        statement.bindLong(4, entity.getDecimals());
      }
    };
    this.__insertionAdapterOfBoard = new EntityInsertionAdapter<Board>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Bind positions 1 to 3 follow the column order code, name, supported given here.
        return "INSERT OR ABORT INTO `boards` (`code`,`name`,`supported`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Board entity) {
        if (entity.getCode() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getCode());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        // supported is written as 1 for true and 0 for false. The Board converter reads any
        // non-zero value back as true, so the round trip keeps the flag.
        final int _tmp_3 = entity.getSupported() ? 1 : 0;
        statement.bindLong(3, _tmp_3);
      }
    };
    // Each of these statements deletes every row of one table without a WHERE clause or
    // parameters, so nothing needs to be bound or cleared between uses.
    this.__preparedStmtOfDeleteAllInstruments = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM instruments";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllIndexes = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM indexes";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllAccounts = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM accounts";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllBoards = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM boards";
        return _query;
      }
    };
  }

  // Runs the account adapter inside a transaction. setTransactionSuccessful is reached only if
  // insert returns normally; otherwise endTransaction in the finally block rolls the write back.
  // The assertion first is Room's guard against calling this blocking method from inside a
  // suspending transaction.
  @Override
  public void insert(final Account account) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAccount.insert(account);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The single-instrument insert uses the OR IGNORE adapter. Inserting an instrument that clashes
  // with a stored row neither throws nor changes the stored values, so changed fields have to go
  // through update instead.
  @Override
  public void insert(final Instrument instrument) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInstrument.insert(instrument);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handle returns the number of rows it changed, but that count is discarded here. A caller
  // therefore cannot tell whether the key matched a stored row or the update did nothing.
  @Override
  public void update(final Instrument instrument) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfInstrument.handle(instrument);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The whole list is written under one transaction with the OR ABORT adapter. If the third of
  // five instruments clashes, the exception skips setTransactionSuccessful and endTransaction
  // rolls back the first two as well. An empty list executes no INSERT and commits an empty
  // transaction.
  @Override
  public void insert(final List<Instrument> instrument) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInstrument_1.insert(instrument);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The index insert aborts on a constraint clash: the exception leaves setTransactionSuccessful
  // unreached, so the transaction ends in a rollback and the error reaches the caller.
  @Override
  public void insert(final Index index) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfIndex.insert(index);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The board insert follows the same transaction pattern with the OR ABORT board adapter, so a
  // clashing board throws out of this method.
  @Override
  public void insert(final Board board) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBoard.insert(board);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Acquires the shared DELETE statement before opening the transaction and releases it in the
  // outer finally, so it goes back to the pool whether the delete commits or throws. Returns the
  // number of rows removed, which is 0 for an already empty table.
  @Override
  public int deleteAllInstruments() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfDeleteAllInstruments.acquire();
    int _argIndex = 1;
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete reports the affected row count. The value is captured before the
        // commit and returned after endTransaction has run in the inner finally.
        final int _result = _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllInstruments.release(_statement);
    }
  }

  // Clears the indexes table with the same acquire, transaction and release order as
  // deleteAllInstruments, and returns how many index rows were removed.
  @Override
  public int deleteAllIndexes() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfDeleteAllIndexes.acquire();
    int _argIndex = 1;
    try {
      __db.beginTransaction();
      try {
        final int _result = _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllIndexes.release(_statement);
    }
  }

  // Clears every account using the shared statement for accounts. The row count is returned only
  // once the transaction has committed.
  @Override
  public int deleteAllAccounts() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfDeleteAllAccounts.acquire();
    int _argIndex = 1;
    try {
      __db.beginTransaction();
      try {
        final int _result = _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllAccounts.release(_statement);
    }
  }

  // Clears the boards table. Its returned count covers only boards; the instruments table, which
  // has its own board columns, is left untouched.
  @Override
  public int deleteAllBoards() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _statement = __preparedStmtOfDeleteAllBoards.acquire();
    int _argIndex = 1;
    try {
      __db.beginTransaction();
      try {
        final int _result = _statement.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllBoards.release(_statement);
    }
  }

  // Lists each distinct pair of board name and code found in the instruments table, not rows of
  // the boards table. A code stored with two different names yields two entries, and NULL names or
  // codes come through as null fields.
  @Override
  public List<BoardCodeName> getDistinctBoardCodes() {
    // The aliases name and code are the labels the index lookups below search for, so renaming
    // them in the SQL means changing the getColumnIndexOrThrow arguments too.
    final String _sql = "SELECT DISTINCT boardName AS name, boardCode AS code FROM instruments";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<BoardCodeName> _result = new ArrayList<BoardCodeName>(_cursor.getCount());
      // getColumnIndexOrThrow fails at once if an alias is missing. The entity converters instead
      // use getColumnIndex and fall back to null or 0.
      final int _cursorIndexOfBoardCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfBoardName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      while (_cursor.moveToNext()) {
        final BoardCodeName _item = new BoardCodeName();
        final String _tmpBoardCode;
        if (_cursor.isNull(_cursorIndexOfBoardCode)) {
          _tmpBoardCode = null;
        } else {
          _tmpBoardCode = _cursor.getString(_cursorIndexOfBoardCode);
        }
        _item.setBoardCode(_tmpBoardCode);
        final String _tmpBoardName;
        if (_cursor.isNull(_cursorIndexOfBoardName)) {
          _tmpBoardName = null;
        } else {
          _tmpBoardName = _cursor.getString(_cursorIndexOfBoardName);
        }
        _item.setBoardName(_tmpBoardName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the query object are both released in finally, so an exception while
      // building items still frees them.
      _cursor.close();
      _statement.release();
    }
  }

  // Reads every board in a single blocking query and turns each row into a Board through the
  // converter, which looks up its column indexes again on each row.
  @Override
  public List<Board> getAllBoards() {
    final String _sql = "SELECT * FROM boards";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Board> _result = new ArrayList<Board>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Board _item = __entityCursorConverter_rumivorixbasedatacoreBoard(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // COUNT(*) without GROUP BY returns exactly one row. The moveToFirst fallback to 0 covers only a
  // cursor that unexpectedly has no rows.
  @Override
  public int getAllBoardsCount() {
    final String _sql = "SELECT COUNT(*) FROM boards";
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

  // Returns instruments whose selected flag is 0 and whose name contains search. Results are
  // ranked: exact name matches first, names that start with search second, and all other matches
  // last.
  @Override
  public LiveData<List<Instrument>> getSupportedInstruments(final String search) {
    // For search "Gaz", a name "Gaz" ranks 1, "Gazprom" ranks 2 and "NovaGaz" ranks 3. Rows with
    // the same rank have no further sort key, so their relative order is not fixed. The same
    // string is bound to all three placeholders.
    final String _sql = "SELECT instruments.* FROM instruments WHERE instruments.name LIKE '%' || ? || '%' AND instruments.selected = 0 ORDER BY CASE WHEN instruments.name = ? THEN 1 WHEN instruments.name LIKE ? || '%' THEN 2 ELSE 3 END";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // search is bound as-is, so any % or _ inside it acts as a LIKE wildcard. A null search makes
    // every comparison NULL, and the query then returns no rows.
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex++;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex++;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex++;
    // The LiveData re-runs the callable whenever Room reports a change to instruments. The query
    // bound above is reused on every run, so the search text is fixed for this LiveData, and a new
    // search needs a new call.
    return __db.getInvalidationTracker().createLiveData(new String[] {"instruments"}, false, new Callable<List<Instrument>>() {
      @Override
      @Nullable
      public List<Instrument> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Instrument> _result = new ArrayList<Instrument>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Instrument _item = __entityCursorConverter_rumivorixbasedatacoreInstrument(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query lives as long as the callable. It is returned to Room's pool only when the
      // callable is finalized, not after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns instruments whose trimmedCode equals mos exactly, watched through LiveData on the
  // instruments table. A null mos matches nothing, since trimmedCode = NULL is never true.
  @Override
  public LiveData<List<Instrument>> getMosBirzha(final String mos) {
    final String _sql = "SELECT instruments.* FROM instruments WHERE trimmedCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mos == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mos);
    }
    _argIndex++;
    return __db.getInvalidationTracker().createLiveData(new String[] {"instruments"}, false, new Callable<List<Instrument>>() {
      @Override
      @Nullable
      public List<Instrument> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Instrument> _result = new ArrayList<Instrument>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Instrument _item = __entityCursorConverter_rumivorixbasedatacoreInstrument(_cursor);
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

  // Uses the same selected = 0 filter as the search overload but has no name filter and no ORDER
  // BY, so the row order is whatever SQLite produces.
  @Override
  public LiveData<List<Instrument>> getSupportedInstruments() {
    final String _sql = "SELECT instruments.* FROM instruments WHERE instruments.selected = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[] {"instruments"}, false, new Callable<List<Instrument>>() {
      @Override
      @Nullable
      public List<Instrument> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Instrument> _result = new ArrayList<Instrument>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Instrument _item = __entityCursorConverter_rumivorixbasedatacoreInstrument(_cursor);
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

  // Watches instruments flagged selected = 1. Rows holding 0 or any other value are left out, and
  // the list is recomputed after each write to instruments.
  @Override
  public LiveData<List<Instrument>> getSelectedInstruments() {
    final String _sql = "SELECT * FROM instruments WHERE selected = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[] {"instruments"}, false, new Callable<List<Instrument>>() {
      @Override
      @Nullable
      public List<Instrument> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Instrument> _result = new ArrayList<Instrument>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Instrument _item = __entityCursorConverter_rumivorixbasedatacoreInstrument(_cursor);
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

  // Builds its SQL at run time because both IN lists vary in length. It writes one placeholder per
  // board code, one per already-selected key, then two for the search text. The Flowable
  // re-queries whenever boards or instruments change.
  @Override
  public Flowable<List<Instrument>> getInstruments(final String search, final List<String> alreadySelected, final List<String> boards) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT instruments.* FROM instruments WHERE instruments.boardCode IN (");
    // An empty boards list writes boardCode IN (), which SQLite evaluates as false, so nothing
    // comes back. An empty alreadySelected list writes key NOT IN (), which is true and excludes
    // nothing.
    final int _inputSizeBoards1 = boards.size();
    // appendPlaceholders writes n comma-separated question marks. For boards [A, B] and one
    // selected key, the text reads boardCode IN (?,?) AND key NOT IN (?) before the search clause.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeBoards1);
    _stringBuilder.append(") AND instruments.`key` NOT IN (");
    final int _inputSizeAlreadySelected3 = alreadySelected.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeAlreadySelected3);
    // search may match a substring of either name or code. A null search makes both LIKE tests
    // NULL, so no row passes the filter.
    _stringBuilder.append(") AND (instruments.name LIKE '%' || ");
    _stringBuilder.append("?");
    _stringBuilder.append(" || '%' OR instruments.code LIKE '%' || ");
    _stringBuilder.append("?");
    _stringBuilder.append(" || '%')");
    final String _sql = _stringBuilder.toString();
    // The parameter count must equal the number of placeholders written above: 2 boards and 3
    // selected keys give 2 + 3 + 1 + 1 = 7. The loops below bind boards first, then keys, then the
    // search text twice, in the same order as the SQL.
    final int _argCount = 0 + _inputSizeBoards1 + _inputSizeAlreadySelected3 + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : boards) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    for (String _item : alreadySelected) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex++;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex++;
    // The Flowable watches boards as well as instruments, so a change to boards triggers a
    // re-query even though the SQL reads only the instruments table.
    return RxRoom.createFlowable(__db, false, new String[] {"boards", "instruments"}, new Callable<List<Instrument>>() {
      @Override
      @Nullable
      public List<Instrument> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Instrument> _result = new ArrayList<Instrument>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Instrument _item = __entityCursorConverter_rumivorixbasedatacoreInstrument(_cursor);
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

  // Applies the same board and exclusion filters as the search overload, without the text match,
  // so the parameter count is just the two list sizes added together.
  @Override
  public Flowable<List<Instrument>> getInstruments(final List<String> alreadySelected, final List<String> boards) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT instruments.* FROM instruments WHERE instruments.boardCode IN (");
    final int _inputSizeBoards1 = boards.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeBoards1);
    _stringBuilder.append(") AND instruments.`key` NOT IN (");
    final int _inputSizeAlreadySelected3 = alreadySelected.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeAlreadySelected3);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // For 3 boards and no selected keys this gives 3, matching the IN (?,?,?) and the empty NOT IN
    // () written above.
    final int _argCount = 0 + _inputSizeBoards1 + _inputSizeAlreadySelected3;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : boards) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    for (String _item : alreadySelected) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return RxRoom.createFlowable(__db, false, new String[] {"boards", "instruments"}, new Callable<List<Instrument>>() {
      @Override
      @Nullable
      public List<Instrument> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Instrument> _result = new ArrayList<Instrument>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Instrument _item = __entityCursorConverter_rumivorixbasedatacoreInstrument(_cursor);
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

  // Loads the instrument with the given key, joined to its security row, and adds the
  // members_positions rows whose secCode equals the instrument's trimmedCode; each result row
  // becomes an InstrumentFull3. A null key binds NULL and returns an empty list.
  @Override
  public Flowable<List<InstrumentFull3>> getInstrument3ByKey(final String instKey) {
    // The LEFT JOIN keeps the instrument even when no security row matches, leaving those columns
    // NULL. security.decimals is aliased security_decimals so that it does not clash with
    // instruments.decimals in the cursor.
    final String _sql = "SELECT instruments.*, security.pk, security.last, security.changePct, security.decimals as security_decimals, security.prev, security.couponValue, security.couponPeriod, security.nextCoupon, security.dividendValue, security.dividendDate, security.bid, security.offer, security.marketPrice1, security.marketPrice2, security.volumeToday, security.nominal, security.profitLast, security.nkd, security.allBid, security.allOffer FROM instruments LEFT JOIN security ON instruments.`key` = security.pk WHERE instruments.`key` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (instKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, instKey);
    }
    _argIndex++;
    // Invalidation also covers members_positions and security, because both feed the emitted
    // items: one through the join, the other through the relationship fetch made inside the same
    // callable.
    return RxRoom.createFlowable(__db, false, new String[] {"instruments", "members_positions", "security"}, new Callable<List<InstrumentFull3>>() {
      @Override
      @Nullable
      public List<InstrumentFull3> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<InstrumentFull3> _result = new ArrayList<InstrumentFull3>(_cursor.getCount());
          // Maps each trimmedCode to its list of positions. Each distinct non-null code gets one
          // empty list in the first pass, before any positions are fetched.
          final ArrayMap<String, ArrayList<MembersPositions>> _collectionMembersPositions = new ArrayMap<String, ArrayList<MembersPositions>>();
          while (_cursor.moveToNext()) {
            // The first pass only collects keys. A row with a null or missing trimmedCode adds
            // nothing to the map.
            final int _keyIndex0 = CursorUtil.getColumnIndex(_cursor, "trimmedCode");
            if (_keyIndex0 != -1 && !_cursor.isNull(_keyIndex0)) {
              final String _tmpKey0 = _cursor.getString(_keyIndex0);
              if (!_collectionMembersPositions.containsKey(_tmpKey0)) {
                _collectionMembersPositions.put(_tmpKey0, new ArrayList<MembersPositions>());
              }
            }
          }
          // Rewinds to before the first row so that the second loop, driven by moveToNext, starts
          // again at row 0. Without this rewind, the second loop would see no rows.
          _cursor.moveToPosition(-1);
          // Fills the map's lists with batched queries on members_positions.secCode. It must run
          // after the key pass and before the build pass, which reads the lists back.
          __fetchRelationshipmemberspositionsAsrumivorixbasedataMembersPositionsBySecCode(_collectionMembersPositions);
          while (_cursor.moveToNext()) {
            // Builds the flattened instrument-plus-security value from the current joined row,
            // before its positions are attached.
            final InstrumentFull _tmpInstrumentFull = __entityCursorConverter_ruMivorixBaseDataCoreInstrumentFull(_cursor);
            ArrayList<MembersPositions> _tmpMembersPositionsCollection = null;
            final int _keyIndexOfMembersPositions = CursorUtil.getColumnIndex(_cursor, "trimmedCode");
            if (_keyIndexOfMembersPositions != -1 && !_cursor.isNull(_keyIndexOfMembersPositions)) {
              _tmpMembersPositionsCollection = _collectionMembersPositions.get(_cursor.getString(_keyIndexOfMembersPositions));
            }
            // An instrument whose trimmedCode is null gets a fresh empty list rather than null.
            // Rows that share a trimmedCode receive the same list object from the map.
            if (_tmpMembersPositionsCollection == null) {
              _tmpMembersPositionsCollection = new ArrayList<MembersPositions>();
            }
            final InstrumentFull3 _item = new InstrumentFull3(_tmpInstrumentFull,_tmpMembersPositionsCollection);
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

  // Blocking read of every account row, in the order the cursor returns them, each built by the
  // Account converter.
  @Override
  public List<Account> getAllAccounts() {
    final String _sql = "SELECT * FROM accounts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Account> _result = new ArrayList<Account>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Account _item = __entityCursorConverter_rumivorixbasedatacoreAccount(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts account rows; returns 0 when the table is empty.
  @Override
  public int getAllAccountsCount() {
    final String _sql = "SELECT COUNT(*) FROM accounts";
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

  // Blocking read of the whole instruments table, whatever the selected flag holds, with no
  // ordering.
  @Override
  public List<Instrument> getAllInstruments() {
    final String _sql = "SELECT * FROM instruments";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Instrument> _result = new ArrayList<Instrument>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Instrument _item = __entityCursorConverter_rumivorixbasedatacoreInstrument(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts every instrument row, including both selected and unselected ones.
  @Override
  public int getAllInstrumentsCount() {
    final String _sql = "SELECT COUNT(*) FROM instruments";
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

  // LiveData form of getAllAccounts: it runs the same SQL and re-runs after each change to the
  // accounts table.
  @Override
  public LiveData<List<Account>> getAllAccounts2() {
    final String _sql = "SELECT * FROM accounts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[] {"accounts"}, false, new Callable<List<Account>>() {
      @Override
      @Nullable
      public List<Account> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Account> _result = new ArrayList<Account>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Account _item = __entityCursorConverter_rumivorixbasedatacoreAccount(_cursor);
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

  // Blocking read of every index row through the Index converter.
  @Override
  public List<Index> getAllIndexes() {
    final String _sql = "SELECT * FROM indexes";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Index> _result = new ArrayList<Index>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Index _item = __entityCursorConverter_rumivorixbasedatacoreIndex(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts index rows with the same single-row COUNT pattern as the other count methods.
  @Override
  public int getAllIndexesCount() {
    final String _sql = "SELECT COUNT(*) FROM indexes";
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

  // LiveData over the whole instruments table; each write to instruments causes a fresh full read.
  @Override
  public LiveData<List<Instrument>> getAllInstruments2() {
    final String _sql = "SELECT * FROM instruments";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[] {"instruments"}, false, new Callable<List<Instrument>>() {
      @Override
      @Nullable
      public List<Instrument> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Instrument> _result = new ArrayList<Instrument>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Instrument _item = __entityCursorConverter_rumivorixbasedatacoreInstrument(_cursor);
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

  // Flowable over all indexes; it emits on subscribe and again after each change to the indexes
  // table.
  @Override
  public Flowable<List<Index>> getAllIndexes2() {
    final String _sql = "SELECT * FROM indexes";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return RxRoom.createFlowable(__db, false, new String[] {"indexes"}, new Callable<List<Index>>() {
      @Override
      @Nullable
      public List<Index> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Index> _result = new ArrayList<Index>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Index _item = __entityCursorConverter_rumivorixbasedatacoreIndex(_cursor);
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

  // Flowable over all accounts, re-queried when the accounts table changes.
  @Override
  public Flowable<List<Account>> getAllAccounts3() {
    final String _sql = "SELECT * FROM accounts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return RxRoom.createFlowable(__db, false, new String[] {"accounts"}, new Callable<List<Account>>() {
      @Override
      @Nullable
      public List<Account> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Account> _result = new ArrayList<Account>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Account _item = __entityCursorConverter_rumivorixbasedatacoreAccount(_cursor);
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

  // Selects the instrument with the given key and attaches two relations: the security rows whose
  // pk equals its key, and the members_positions rows whose secCode equals its trimmedCode. Unlike
  // getInstrument3ByKey, security arrives as a list of whole Security objects rather than as
  // joined columns.
  @Override
  public LiveData<List<InstrumentFull2>> getInstrumentByKey(final String key) {
    final String _sql = "SELECT * FROM instruments WHERE `key` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex++;
    return __db.getInvalidationTracker().createLiveData(new String[] {"instruments", "members_positions", "security"}, false, new Callable<List<InstrumentFull2>>() {
      @Override
      @Nullable
      public List<InstrumentFull2> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<InstrumentFull2> _result = new ArrayList<InstrumentFull2>(_cursor.getCount());
          final ArrayMap<String, ArrayList<Security>> _collectionSecurity = new ArrayMap<String, ArrayList<Security>>();
          final ArrayMap<String, ArrayList<MembersPositions>> _collectionMembersPositions = new ArrayMap<String, ArrayList<MembersPositions>>();
          // The first pass collects the key for the security relation and the trimmedCode for the
          // positions relation, each into its own map with one empty list per distinct non-null
          // value.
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
          // Rewinds before the build pass. Both fetches below run between the two passes, because
          // the second pass reads the lists they fill.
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
            // A key with no matching security row still finds the empty list created in the first
            // pass. Only a null key falls through to a fresh list here.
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
            // Items share list objects with the maps, so two rows with the same trimmedCode would
            // hold one and the same positions list.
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

  // Flowable over the whole instruments table, emitting a new list after each change to
  // instruments.
  @Override
  public Flowable<List<Instrument>> getAllInstruments3() {
    final String _sql = "SELECT * FROM instruments";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    int _argIndex = 1;
    return RxRoom.createFlowable(__db, false, new String[] {"instruments"}, new Callable<List<Instrument>>() {
      @Override
      @Nullable
      public List<Instrument> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Instrument> _result = new ArrayList<Instrument>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Instrument _item = __entityCursorConverter_rumivorixbasedatacoreInstrument(_cursor);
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

  // Room asks for this list to learn which type converters the DAO needs. It is empty because
  // every column maps to a string, a number or a boolean handled inline.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Turns the current cursor row into an Account. Columns are found by name with getColumnIndex,
  // which returns -1 when a column is absent, so a query that leaves one out yields null for that
  // field instead of failing.
  private Account __entityCursorConverter_rumivorixbasedatacoreAccount(@NonNull final Cursor cursor) {
    final Account _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfAccount = CursorUtil.getColumnIndex(cursor, "account");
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
    _entity = new Account(_tmpId,_tmpName,_tmpAccount);
    return _entity;
  }

  // Turns a boards row into a Board. supported reads as true for any non-zero integer, so 1 and 5
  // both mean true and 0 means false; a missing column yields false.
  private Board __entityCursorConverter_rumivorixbasedatacoreBoard(@NonNull final Cursor cursor) {
    final Board _entity;
    final int _cursorIndexOfCode = CursorUtil.getColumnIndex(cursor, "code");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfSupported = CursorUtil.getColumnIndex(cursor, "supported");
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
    final boolean _tmpSupported;
    if (_cursorIndexOfSupported == -1) {
      _tmpSupported = false;
    } else {
      final int _tmp__tmpSupported = cursor.getInt(_cursorIndexOfSupported);
      _tmpSupported = _tmp__tmpSupported != 0;
    }
    _entity = new Board(_tmpCode,_tmpName,_tmpSupported);
    return _entity;
  }

  // Turns a joined instrument-plus-security row into an InstrumentFull. Instrument columns use
  // primitive defaults, while security columns use boxed types, so a row with no security match
  // carries null in each of them rather than 0.
  private InstrumentFull __entityCursorConverter_ruMivorixBaseDataCoreInstrumentFull(@NonNull final Cursor cursor) {
    final InstrumentFull _entity;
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
    final int _cursorIndexOfPk = CursorUtil.getColumnIndex(cursor, "pk");
    final int _cursorIndexOfLast = CursorUtil.getColumnIndex(cursor, "last");
    final int _cursorIndexOfChangePct = CursorUtil.getColumnIndex(cursor, "changePct");
    // Reads the aliased security_decimals column, because decimals in this cursor belongs to the
    // instrument.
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
    // Primitive instrument columns are read without an isNull check; only a column absent from the
    // cursor falls back to 0.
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
    final Double _tmpLast;
    if (_cursorIndexOfLast == -1) {
      _tmpLast = null;
    } else {
      // Each security value is null when the column is missing or when the LEFT JOIN found no
      // match. For example, an instrument without a security row gives last = null, not 0.0.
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
    // Arguments are positional: the eleven instrument values, then pk, then the nineteen security
    // values in the order they were read above. Reordering any of them would assign values to the
    // wrong fields.
    _entity = new InstrumentFull(_tmpKey,_tmpBoardCode,_tmpBoardName,_tmpCode,_tmpName,_tmpDecimals,_tmpLotSize,_tmpMinStep,_tmpTrimmedCode,_tmpSupported,_tmpSelected,_tmpPk,_tmpLast,_tmpChangePct,_tmpSecurity_decimals,_tmpPrev,_tmpCouponValue,_tmpCouponPeriod,_tmpNextCoupon,_tmpDividendValue,_tmpDividendDate,_tmpBid,_tmpOffer,_tmpMarketPrice1,_tmpMarketPrice2,_tmpVolumeToday,_tmpNominal,_tmpProfitLast,_tmpNkd,_tmpAllBid,_tmpAllOffer);
    return _entity;
  }

  // Turns an indexes row into an Index. A missing key, board or code gives null, and a missing
  // decimals column gives 0.
  private Index __entityCursorConverter_rumivorixbasedatacoreIndex(@NonNull final Cursor cursor) {
    final Index _entity;
    final int _cursorIndexOfKey = CursorUtil.getColumnIndex(cursor, "key");
    final int _cursorIndexOfBoard = CursorUtil.getColumnIndex(cursor, "board");
    final int _cursorIndexOfCode = CursorUtil.getColumnIndex(cursor, "code");
    final int _cursorIndexOfDecimals = CursorUtil.getColumnIndex(cursor, "decimals");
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
    final String _tmpBoard;
    if (_cursorIndexOfBoard == -1) {
      _tmpBoard = null;
    } else {
      if (cursor.isNull(_cursorIndexOfBoard)) {
        _tmpBoard = null;
      } else {
        _tmpBoard = cursor.getString(_cursorIndexOfBoard);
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
    final int _tmpDecimals;
    if (_cursorIndexOfDecimals == -1) {
      _tmpDecimals = 0;
    } else {
      _tmpDecimals = cursor.getInt(_cursorIndexOfDecimals);
    }
    _entity = new Index(_tmpKey,_tmpBoard,_tmpCode,_tmpDecimals);
    return _entity;
  }

  // Used by every query that returns Instrument, and by getInstrumentByKey for the parent row. Its
  // column names must match the instruments table and the SELECT lists that feed it.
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

  // Turns a row read by the positions relation helper into a MembersPositions. currentPos,
  // orderBuy and orderSell are read as doubles and fall back to 0 only when the column is absent.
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

  // Turns a security row read by the pk relation helper into a Security. Unlike the joined
  // InstrumentFull, its numeric fields are primitives: a missing column becomes 0, and values are
  // read without an isNull check.
  private Security __entityCursorConverter_rumivorixbasedataSecurity(@NonNull final Cursor cursor) {
    final Security _entity;
    final int _cursorIndexOfPk = CursorUtil.getColumnIndex(cursor, "pk");
    final int _cursorIndexOfLast = CursorUtil.getColumnIndex(cursor, "last");
    final int _cursorIndexOfChangePct = CursorUtil.getColumnIndex(cursor, "changePct");
    // Plain decimals is correct here because the relation query reads only the security table's
    // own columns, so nothing collides with an instrument column.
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

  // Appends to each list in _map the members_positions rows whose secCode equals that list's key.
  // Callers create the keys and empty lists beforehand; this method only adds to them and returns
  // at once for an empty map.
  private void __fetchRelationshipmemberspositionsAsrumivorixbasedataMembersPositionsBySecCode(@NonNull final ArrayMap<String, ArrayList<MembersPositions>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // A map larger than Room's bind-parameter limit is split into chunks of at most that size,
    // each sent back through this method. The chunk maps share the outer map's list objects, so
    // appending through a chunk fills the caller's lists. With a limit of 999, 2500 keys go out as
    // 999, 999 and 502.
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
      // Sends the last partial chunk. When the key count is an exact multiple of the limit,
      // _tmpIndex is already 0 here and no extra query runs.
      if (_tmpIndex > 0) {
        __fetchRelationshipmemberspositionsAsrumivorixbasedataMembersPositionsBySecCode(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Writes one placeholder per key. The selected columns match the names the MembersPositions
    // converter looks up.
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
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "secCode");
      // Without a secCode column, rows cannot be matched to keys, so the method returns having
      // added none; finally still frees the cursor and the statement.
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows are grouped by secCode. A row whose code has no list in the map is skipped, and
        // several rows with the same code all go into that code's list in cursor order.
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

  // Uses the same chunk-then-query pattern as the positions helper but matches security.pk against
  // the map keys. The caller builds the keys from instrument key values.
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
    // One placeholder per key follows. The twenty listed columns are exactly those the Security
    // converter reads.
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
      // A result without pk adds nothing. Rows with a NULL pk are skipped below, as are rows whose
      // pk has no list in the map.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "pk");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Each pk's list receives every security row with that pk, in cursor order; in the lookup
        // by key this is usually zero or one row per instrument.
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
