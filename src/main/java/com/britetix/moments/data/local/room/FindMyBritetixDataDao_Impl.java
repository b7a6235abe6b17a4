/*
 * Stores and reads FindMyBritetixData rows in the find_my_britetix_data table through Room. An
 * insert adapter and a delete adapter are built once in the constructor and reused by the write
 * methods, while each read method prepares its own SELECT. Every write goes through
 * DBUtil.performBlocking on a writable connection inside a transaction, and every blocking read
 * uses a read-only connection. Booleans are stored as 1 and 0, and nullable strings and doubles
 * are stored as SQL NULL. The LiveData reader reruns its query whenever the table is reported
 * changed.
 */
package com.britetix.moments.data.local.room;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.EntityInsertAdapter;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.EntityDeleteOrUpdateAdapter;

/**
 * DAO for the find_my_britetix_data table. The insert binds the nine columns in one fixed order, and
 * every reader passes them to the nine-argument FindMyBritetixData constructor in that same order.
 * Adding, removing or reordering a column therefore means changing the SQL, the binds and all
 * three readers together.
 */
public final class FindMyBritetixDataDao_Impl implements FindMyBritetixDataDao {
    /**
     * Database handle shared by every method; the blocking calls and the LiveData invalidation
     * tracker are both obtained from it.
     */
    private final RoomDatabase __db;

    /**
     * Holds the INSERT OR REPLACE text and the nine-column binder. Both insert and insertList use
     * it, so they write rows identically.
     */
    private final EntityInsertAdapter __insertAdapterOfFindMyBritetixData;

    /**
     * Deletes by the pair of id and isLeft rather than by id alone. Both delete methods use it.
     */
    private final EntityDeleteOrUpdateAdapter __deleteAdapterOfFindMyBritetixData;

    public FindMyBritetixDataDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfFindMyBritetixData = new EntityInsertAdapter<FindMyBritetixData>() {
            @Override
            protected String createQuery() {
                // OR REPLACE means a row that clashes on a unique or primary key is removed and
                // the new one written in its place, so inserting an existing record overwrites it
                // instead of throwing. Placeholders 1 to 9 follow the column order listed here,
                // and the bind method below must use the same numbers.
                return "INSERT OR REPLACE INTO `find_my_britetix_data` (`id`,`pid`,`isConnected`,`latitude`,`longitude`,`lastConnectedTime`,`isLeft`,`isTrueWireless`,`isPreciseLocation`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SQLiteStatement statement, final FindMyBritetixData entity) {
                // A null id is bound as SQL NULL, and otherwise the text goes to placeholder 1.
                // The same null-or-value pattern repeats for every nullable column below.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, entity.getId());
                }
                if (entity.getPid() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getPid());
                }
                // SQLite has no boolean type, so true is stored as 1 and false as 0. The readers
                // turn any non-zero value back into true.
                final int _tmp = entity.isConnected() ? 1 : 0;
                statement.bindLong(3, _tmp);
                // Latitude and longitude are boxed Doubles, so an unknown position is stored as
                // NULL rather than 0.0. Unboxing for bindDouble happens only on the non-null
                // branch.
                if (entity.getLatitude() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindDouble(4, entity.getLatitude());
                }
                if (entity.getLongitude() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindDouble(5, entity.getLongitude());
                }
                // The time is stored as text exactly as the entity holds it; this class neither
                // parses nor formats it.
                if (entity.getLastConnectedTime() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, entity.getLastConnectedTime());
                }
                final int _tmp_1 = entity.isLeft() ? 1 : 0;
                statement.bindLong(7, _tmp_1);
                final int _tmp_2 = entity.isTrueWireless() ? 1 : 0;
                statement.bindLong(8, _tmp_2);
                final int _tmp_3 = entity.isPreciseLocation() ? 1 : 0;
                statement.bindLong(9, _tmp_3);
            }
        };
        this.__deleteAdapterOfFindMyBritetixData = new EntityDeleteOrUpdateAdapter<FindMyBritetixData>() {
            @Override
            protected String createQuery() {
                // Both id and isLeft must match, so a row with isLeft 1 and a row with isLeft 0
                // that share an id are deleted separately. For example, an entity with id "A" and
                // isLeft false removes only the row ("A", 0).
                return "DELETE FROM `find_my_britetix_data` WHERE `id` = ? AND `isLeft` = ?";
            }

            @Override
            protected void bind(final SQLiteStatement statement, final FindMyBritetixData entity) {
                // A null id binds NULL, and id = NULL is never true in SQL, so such an entity
                // deletes nothing.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, entity.getId());
                }
                final int _tmp = entity.isLeft() ? 1 : 0;
                statement.bindLong(2, _tmp);
            }
        };
    }

    /**
     * No type converters are needed, because every column maps to a String, a Double or a boolean
     * stored as an integer.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(final FindMyBritetixData findMyBritetixData) {
        // A null argument is rejected before any connection is taken, so nothing is written.
        if (findMyBritetixData == null) {
            throw new NullPointerException();
        }
        // The flags false and true ask for a writable connection and a transaction. The lambda
        // returns null only because performBlocking expects a result even for a write.
        DBUtil.performBlocking(__db, false, true, _connection -> {
            __insertAdapterOfFindMyBritetixData.insert(_connection, findMyBritetixData);
            return null;
        });
    }

    @Override
    public void insertList(final List<FindMyBritetixData> findMyBritetixDataList) {
        if (findMyBritetixDataList == null) {
            throw new NullPointerException();
        }
        DBUtil.performBlocking(__db, false, true, _connection -> {
            // Every item goes through the same prepared insert within one transaction. If any item
            // throws, the exception leaves the block and the rows already inserted by this call
            // are rolled back. An empty list writes nothing.
            __insertAdapterOfFindMyBritetixData.insert(_connection, findMyBritetixDataList);
            return null;
        });
    }

    @Override
    public void deleteFindMyBritetixData(final FindMyBritetixData findMyBritetixData) {
        if (findMyBritetixData == null) {
            throw new NullPointerException();
        }
        DBUtil.performBlocking(__db, false, true, _connection -> {
            // Binds this entity's id and isLeft into the DELETE. An entity with no matching row
            // deletes nothing and raises no error.
            __deleteAdapterOfFindMyBritetixData.handle(_connection, findMyBritetixData);
            return null;
        });
    }

    @Override
    public void deleteFindMyBritetixDataList(final List<FindMyBritetixData> findMyBritetixDataList) {
        if (findMyBritetixDataList == null) {
            throw new NullPointerException();
        }
        DBUtil.performBlocking(__db, false, true, _connection -> {
            // Runs the same DELETE once for each entity inside the one transaction, so a failure
            // partway through rolls back the deletions already made in this call.
            __deleteAdapterOfFindMyBritetixData.handleMultiple(_connection, findMyBritetixDataList);
            return null;
        });
    }

    @Override
    public FindMyBritetixData getFindMyBritetixDataById(final String id) {
        // A null id is bound as NULL, which matches no row, so the method then returns null. Only
        // the first row returned is read. If several rows share the id, which row comes first is
        // not fixed, because the query has no ORDER BY.
        final String _sql = "SELECT * FROM find_my_britetix_data WHERE find_my_britetix_data.id = ?";
        // The flags true and false ask for a read-only connection with no transaction.
        return DBUtil.performBlocking(__db, true, false, _connection -> {
            final SQLiteStatement _stmt_1 = _connection.prepare(_sql);
            try {
                if (id == null) {
                    _stmt_1.bindNull(1);
                } else {
                    _stmt_1.bindText(1, id);
                }
                // Columns are located by name because SELECT * returns them in table-definition
                // order. A missing column makes the lookup throw rather than read the wrong field.
                final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "id");
                final int _cursorIndexOfPid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "pid");
                final int _cursorIndexOfIsConnected = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "isConnected");
                final int _cursorIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "latitude");
                final int _cursorIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "longitude");
                final int _cursorIndexOfLastConnectedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "lastConnectedTime");
                final int _cursorIndexOfIsLeft = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "isLeft");
                final int _cursorIndexOfIsTrueWireless = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "isTrueWireless");
                final int _cursorIndexOfIsPreciseLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "isPreciseLocation");
                final FindMyBritetixData _result;
                // step returns false when no row matched, which leads to the null result below.
                if (_stmt_1.step()) {
                    final String _tmpId;
                    if (_stmt_1.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _stmt_1.getText(_cursorIndexOfId);
                    }
                    final String _tmpPid;
                    if (_stmt_1.isNull(_cursorIndexOfPid)) {
                        _tmpPid = null;
                    } else {
                        _tmpPid = _stmt_1.getText(_cursorIndexOfPid);
                    }
                    final boolean _tmpIsConnected;
                    final int _tmp;
                    // Boolean columns are read without an isNull check, so a NULL reads as 0 and
                    // becomes false. A stored 1 gives true, 0 gives false, and any other non-zero
                    // value, such as 2, also gives true.
                    _tmp = (int) _stmt_1.getLong(_cursorIndexOfIsConnected);
                    _tmpIsConnected = _tmp != 0;
                    final Double _tmpLatitude;
                    // The isNull check is needed because getDouble on NULL returns 0.0, which
                    // could not be told apart from a real coordinate of zero.
                    if (_stmt_1.isNull(_cursorIndexOfLatitude)) {
                        _tmpLatitude = null;
                    } else {
                        _tmpLatitude = _stmt_1.getDouble(_cursorIndexOfLatitude);
                    }
                    final Double _tmpLongitude;
                    if (_stmt_1.isNull(_cursorIndexOfLongitude)) {
                        _tmpLongitude = null;
                    } else {
                        _tmpLongitude = _stmt_1.getDouble(_cursorIndexOfLongitude);
                    }
                    final String _tmpLastConnectedTime;
                    if (_stmt_1.isNull(_cursorIndexOfLastConnectedTime)) {
                        _tmpLastConnectedTime = null;
                    } else {
                        _tmpLastConnectedTime = _stmt_1.getText(_cursorIndexOfLastConnectedTime);
                    }
                    final boolean _tmpIsLeft;
                    final int _tmp_1;
                    _tmp_1 = (int) _stmt_1.getLong(_cursorIndexOfIsLeft);
                    _tmpIsLeft = _tmp_1 != 0;
                    final boolean _tmpIsTrueWireless;
                    final int _tmp_2;
                    _tmp_2 = (int) _stmt_1.getLong(_cursorIndexOfIsTrueWireless);
                    _tmpIsTrueWireless = _tmp_2 != 0;
                    final boolean _tmpIsPreciseLocation;
                    final int _tmp_3;
                    _tmp_3 = (int) _stmt_1.getLong(_cursorIndexOfIsPreciseLocation);
                    _tmpIsPreciseLocation = _tmp_3 != 0;
                    _result = new FindMyBritetixData(_tmpId,_tmpPid,_tmpIsConnected,_tmpLatitude,_tmpLongitude,_tmpLastConnectedTime,_tmpIsLeft,_tmpIsTrueWireless,_tmpIsPreciseLocation);
                } else {
                    // A missing row is reported as null, not as an exception, so callers must
                    // handle null.
                    _result = null;
                }
                return _result;
            } finally {
                // Closing in finally releases the statement even when a column lookup or a read
                // throws.
                _stmt_1.close();
            }
        });
    }

    @Override
    public List<FindMyBritetixData> getFindMyBritetixDataList() {
        // Reads every row with no filter and no ORDER BY, so the list is in whatever order SQLite
        // returns.
        final String _sql = "SELECT * from find_my_britetix_data";
        return DBUtil.performBlocking(__db, true, false, _connection -> {
            final SQLiteStatement _stmt_1 = _connection.prepare(_sql);
            try {
                final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "id");
                final int _cursorIndexOfPid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "pid");
                final int _cursorIndexOfIsConnected = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "isConnected");
                final int _cursorIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "latitude");
                final int _cursorIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "longitude");
                final int _cursorIndexOfLastConnectedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "lastConnectedTime");
                final int _cursorIndexOfIsLeft = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "isLeft");
                final int _cursorIndexOfIsTrueWireless = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "isTrueWireless");
                final int _cursorIndexOfIsPreciseLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "isPreciseLocation");
                // An empty table yields an empty list, never null.
                final List<FindMyBritetixData> _result = new ArrayList<FindMyBritetixData>();
                // Each step moves to the next row, and the loop ends once step returns false after
                // the last one.
                while (_stmt_1.step()) {
                    final FindMyBritetixData _item;
                    final String _tmpId;
                    if (_stmt_1.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _stmt_1.getText(_cursorIndexOfId);
                    }
                    final String _tmpPid;
                    if (_stmt_1.isNull(_cursorIndexOfPid)) {
                        _tmpPid = null;
                    } else {
                        _tmpPid = _stmt_1.getText(_cursorIndexOfPid);
                    }
                    final boolean _tmpIsConnected;
                    final int _tmp;
                    _tmp = (int) _stmt_1.getLong(_cursorIndexOfIsConnected);
                    _tmpIsConnected = _tmp != 0;
                    final Double _tmpLatitude;
                    if (_stmt_1.isNull(_cursorIndexOfLatitude)) {
                        _tmpLatitude = null;
                    } else {
                        _tmpLatitude = _stmt_1.getDouble(_cursorIndexOfLatitude);
                    }
                    final Double _tmpLongitude;
                    if (_stmt_1.isNull(_cursorIndexOfLongitude)) {
                        _tmpLongitude = null;
                    } else {
                        _tmpLongitude = _stmt_1.getDouble(_cursorIndexOfLongitude);
                    }
                    final String _tmpLastConnectedTime;
                    if (_stmt_1.isNull(_cursorIndexOfLastConnectedTime)) {
                        _tmpLastConnectedTime = null;
                    } else {
                        _tmpLastConnectedTime = _stmt_1.getText(_cursorIndexOfLastConnectedTime);
                    }
                    final boolean _tmpIsLeft;
                    final int _tmp_1;
                    _tmp_1 = (int) _stmt_1.getLong(_cursorIndexOfIsLeft);
                    _tmpIsLeft = _tmp_1 != 0;
                    final boolean _tmpIsTrueWireless;
                    final int _tmp_2;
                    _tmp_2 = (int) _stmt_1.getLong(_cursorIndexOfIsTrueWireless);
                    _tmpIsTrueWireless = _tmp_2 != 0;
                    final boolean _tmpIsPreciseLocation;
                    final int _tmp_3;
                    _tmp_3 = (int) _stmt_1.getLong(_cursorIndexOfIsPreciseLocation);
                    _tmpIsPreciseLocation = _tmp_3 != 0;
                    _item = new FindMyBritetixData(_tmpId,_tmpPid,_tmpIsConnected,_tmpLatitude,_tmpLongitude,_tmpLastConnectedTime,_tmpIsLeft,_tmpIsTrueWireless,_tmpIsPreciseLocation);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt_1.close();
            }
        });
    }

    @Override
    public LiveData getFindMyBritetixDataListAsLiveData() {
        final String _sql = "SELECT * from find_my_britetix_data";
        // The array names the tables to watch. The false flag means the query does not run inside
        // a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"find_my_britetix_data"}, false, _connection -> {
            final SQLiteStatement _stmt_1 = _connection.prepare(_sql);
            try {
                final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "id");
                final int _cursorIndexOfPid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "pid");
                final int _cursorIndexOfIsConnected = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "isConnected");
                final int _cursorIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "latitude");
                final int _cursorIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "longitude");
                final int _cursorIndexOfLastConnectedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "lastConnectedTime");
                final int _cursorIndexOfIsLeft = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "isLeft");
                final int _cursorIndexOfIsTrueWireless = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "isTrueWireless");
                final int _cursorIndexOfIsPreciseLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "isPreciseLocation");
                // Each rerun builds a new list rather than changing the one already delivered to
                // observers.
                final List<FindMyBritetixData> _result = new ArrayList<FindMyBritetixData>();
                while (_stmt_1.step()) {
                    final FindMyBritetixData _item;
                    final String _tmpId;
                    if (_stmt_1.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _stmt_1.getText(_cursorIndexOfId);
                    }
                    final String _tmpPid;
                    if (_stmt_1.isNull(_cursorIndexOfPid)) {
                        _tmpPid = null;
                    } else {
                        _tmpPid = _stmt_1.getText(_cursorIndexOfPid);
                    }
                    final boolean _tmpIsConnected;
                    final int _tmp;
                    _tmp = (int) _stmt_1.getLong(_cursorIndexOfIsConnected);
                    _tmpIsConnected = _tmp != 0;
                    final Double _tmpLatitude;
                    if (_stmt_1.isNull(_cursorIndexOfLatitude)) {
                        _tmpLatitude = null;
                    } else {
                        _tmpLatitude = _stmt_1.getDouble(_cursorIndexOfLatitude);
                    }
                    final Double _tmpLongitude;
                    if (_stmt_1.isNull(_cursorIndexOfLongitude)) {
                        _tmpLongitude = null;
                    } else {
                        _tmpLongitude = _stmt_1.getDouble(_cursorIndexOfLongitude);
                    }
                    final String _tmpLastConnectedTime;
                    if (_stmt_1.isNull(_cursorIndexOfLastConnectedTime)) {
                        _tmpLastConnectedTime = null;
                    } else {
                        _tmpLastConnectedTime = _stmt_1.getText(_cursorIndexOfLastConnectedTime);
                    }
                    final boolean _tmpIsLeft;
                    final int _tmp_1;
                    _tmp_1 = (int) _stmt_1.getLong(_cursorIndexOfIsLeft);
                    _tmpIsLeft = _tmp_1 != 0;
                    final boolean _tmpIsTrueWireless;
                    final int _tmp_2;
                    _tmp_2 = (int) _stmt_1.getLong(_cursorIndexOfIsTrueWireless);
                    _tmpIsTrueWireless = _tmp_2 != 0;
                    final boolean _tmpIsPreciseLocation;
                    final int _tmp_3;
                    _tmp_3 = (int) _stmt_1.getLong(_cursorIndexOfIsPreciseLocation);
                    _tmpIsPreciseLocation = _tmp_3 != 0;
                    _item = new FindMyBritetixData(_tmpId,_tmpPid,_tmpIsConnected,_tmpLatitude,_tmpLongitude,_tmpLastConnectedTime,_tmpIsLeft,_tmpIsTrueWireless,_tmpIsPreciseLocation);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt_1.close();
            }
        });
    }
}
