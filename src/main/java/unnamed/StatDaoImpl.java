/*
 * Implements StatEventDao on a Room database. Stat rows are written through an insertion adapter,
 * two reusable shared statements and two list-sized statements run inside transactions, and rows
 * are read back through pooled queries and cursors. Every write method first calls
 * assertNotSuspendingTransaction and then begins a transaction. It marks the transaction
 * successful only if the statement returns without throwing, and it ends the transaction in
 * finally, so a failure rolls it back. Each method body, including the adapter callbacks, records
 * its start time and prints the elapsed milliseconds only when they pass a fixed threshold.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Bound to one RoomDatabase for its lifetime; the three adapter fields share that database and
 * keep their compiled statements across calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StatDaoImpl implements StatEventDao {
    // Every statement, query and transaction in this class runs on this database, and the three
    // adapters below are built on it too.
    private final RoomDatabase __db;
    // Binds one Stat into seven positional parameters through bindEntity and executes the insert,
    // either once or once for each element of a list.
    private final EntityInsertionAdapter<Stat> __insertionAdapterOfStat;
    // A reusable statement that takes no parameters, since deleteUploaded binds nothing before
    // executing it.
    private final SharedSQLiteStatement __preparedStmtOfDeleteUploaded;
    // A reusable statement that takes no parameters, since resetUploadFlags binds nothing before
    // executing it.
    private final SharedSQLiteStatement __preparedStmtOfResetUploadFlags;

    // Only wires up the adapters; the SQL text is fetched through createQuery when Room first
    // needs each statement, not here.
    public StatDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfStat = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // The returned text becomes the insert SQL, and bindEntity's indexes 1 to 7 must
                // line up with its placeholders in order.
                long startTime = System.currentTimeMillis();
                String result = (StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                // Prints only when the elapsed time exceeds this fixed threshold; below it nothing
                // is printed.
                if (elapsed > 1715053718266L)
                    System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{})));
                return result;
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                long startTime = System.currentTimeMillis();
                // Room passes the entity as Object, so inserting anything other than a Stat fails
                // here with ClassCastException.
                bindEntity(statement, (Stat) entity);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053718266L)
                    System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{})));
            }

            public void bindEntity(SupportSQLiteStatement statement, Stat value) {
                long startTime = System.currentTimeMillis();
                // Indexes are 1-based and fixed: id, sessionId, eventName, content, statCacheTime,
                // uploadEnable, uploadSuccess.
                statement.bindLong(1, value.id);
                // Each nullable string is checked first, so a null field is stored as SQL NULL
                // through bindNull instead of being passed to bindString.
                if (value.sessionId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.sessionId);
                }
                if (value.eventName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.eventName);
                }
                if (value.content == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.content);
                }
                statement.bindLong(5, value.statCacheTime);
                // Booleans are stored as integers, true as 1 and false as 0; getPendingStats turns
                // any nonzero value back into true.
                final int tmp = value.uploadEnable ? 1 : 0;
                statement.bindLong(6, tmp);
                final int tmp_1 = value.uploadSuccess ? 1 : 0;
                statement.bindLong(7, tmp_1);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053718266L)
                    System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        };
        this.__preparedStmtOfDeleteUploaded = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                long startTime = System.currentTimeMillis();
                // The first decode result is discarded, and only the second becomes this
                // statement's SQL.
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String result = (StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053718266L)
                    System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{})));
                return result;
            }
        };
        this.__preparedStmtOfResetUploadFlags = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                long startTime = System.currentTimeMillis();
                // As in the other shared statement, the first decode result is dropped and the
                // second is returned as the SQL.
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String result = (StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053718267L)
                    System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{})));
                return result;
            }
        };
    }

    // Returns the immutable empty list from Collections, so adding to it throws
    // UnsupportedOperationException.
    public static List<Class<?>> emptyList() {
        long startTime = System.currentTimeMillis();
        List<Class<?>> result = (Collections.emptyList());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718267L)
            System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        return result;
    }


    @Override
    public void resetUploadFlags() {
        long startTime = System.currentTimeMillis();
        __db.assertNotSuspendingTransaction();
        // acquire hands back the shared compiled statement, or a fresh one if it is already in
        // use; release in finally returns it for the next call.
        final SupportSQLiteStatement _stmt = __preparedStmtOfResetUploadFlags.acquire();
        __db.beginTransaction();
        try {
            // Runs with no bound arguments, and the affected-row count it returns is ignored.
            _stmt.executeUpdateDelete();
            // Without this mark, endTransaction rolls back; an exception from the update skips the
            // mark, so a failed update leaves no partial change.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfResetUploadFlags.release(_stmt);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718267L)
                System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    @Override
    public void markUploaded(List<String> ids) {
        long startTime = System.currentTimeMillis();
        __db.assertNotSuspendingTransaction();
        // The SQL is rebuilt on each call from a prefix, one placeholder per id and a suffix;
        // three ids give "?,?,?" bound at indexes 1 to 3.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final String _sql = _stringBuilder.toString();
        // Compiled on every call rather than shared, because the placeholder count follows the
        // list size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Binds in list order; a null id binds SQL NULL rather than throwing, and an empty list
        // adds no placeholders and binds nothing.
        for (String _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The transaction opens only after compiling and binding, so a failure in those steps
        // never starts one.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718267L)
                System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    @Override
    public void markUploading(List<String> ids) {
        long startTime = System.currentTimeMillis();
        __db.assertNotSuspendingTransaction();
        // Uses the same placeholder building, binding and transactional execution as markUploaded,
        // one placeholder per id.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718267L)
                System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    @Override
    public void insertAll(List<Stat> stats) {
        long startTime = System.currentTimeMillis();
        __db.assertNotSuspendingTransaction();
        // One transaction wraps the whole list, so either all of the Stats are inserted or, on an
        // exception, none are kept.
        __db.beginTransaction();
        try {
            // The adapter binds each element with bindEntity and runs the insert once per element.
            __insertionAdapterOfStat.insert(stats);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718267L)
                System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    @Override
    public void insert(Stat event) {
        long startTime = System.currentTimeMillis();
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Same transactional wrapping as insertAll, for a single entity.
            __insertionAdapterOfStat.insert(event);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718267L)
                System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    @Override
    public List<Stat> getPendingStats() {
        long startTime = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // The first decode result is discarded, and the second is the query text.
        final String _sql = StringDecoder.decode(new byte[]{}, new byte[]{});

        // The query takes no arguments, hence the 0; the pooled object goes back through release
        // in finally after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory, so it must be closed; null means no
        // cancellation signal is used.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up by name once, before the loop; a missing column throws
            // IllegalArgumentException instead of yielding -1.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfStatCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfUploadEnable = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Presized to the row count; an empty result gives an empty list, never null.
            final List<Stat> _result = new ArrayList<Stat>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Stat _item;
                _item = new Stat();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                // Each nullable text column is checked with isNull, so a stored NULL comes back as
                // a null field, mirroring bindEntity.
                if (_cursor.isNull(_cursorIndexOfSessionId)) {
                    _item.sessionId = null;
                } else {
                    _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
                }
                if (_cursor.isNull(_cursorIndexOfEventName)) {
                    _item.eventName = null;
                } else {
                    _item.eventName = _cursor.getString(_cursorIndexOfEventName);
                }
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _item.content = null;
                } else {
                    _item.content = _cursor.getString(_cursorIndexOfContent);
                }
                _item.statCacheTime = _cursor.getLong(_cursorIndexOfStatCacheTime);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfUploadEnable);
                // Any nonzero stored value maps to true, for example 1 becomes true and 0 becomes
                // false.
                _item.uploadEnable = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfUploadSuccess);
                _item.uploadSuccess = _tmp_1 != 0;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718267L)
                System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    @Override
    public int countPending() {
        long startTime = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // The first decode result is discarded, and the second is the query text.
        final String _sql = StringDecoder.decode(new byte[]{}, new byte[]{});
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // Only the first column of the first row is read; a query that yields no row gives 0
            // rather than an exception.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // The cursor is closed before the pooled query is released, on success and on error
            // alike.
            _cursor.close();
            _statement.release();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718267L)
                System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    @Override
    public void deleteUploaded() {
        long startTime = System.currentTimeMillis();
        __db.assertNotSuspendingTransaction();
        // Same acquire, transactional execute and release pattern as resetUploadFlags, using the
        // other shared statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUploaded.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteUploaded.release(_stmt);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718267L)
                System.out.println(elapsed + (StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }
}
