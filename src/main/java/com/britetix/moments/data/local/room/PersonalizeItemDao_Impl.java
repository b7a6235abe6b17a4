/*
 * Persists PersonalizeItemEntity rows, each an integer id plus a device_id and an item_id, in the
 * personalize_item table. Inserts reuse one adapter built in the constructor, while deletes and
 * reads prepare their own statements filtered by device_id and, for single items, by item_id.
 * Writes run on a writable connection inside a transaction and reads on a read-only one, and all
 * calls block the calling thread until they finish.
 */
package com.britetix.moments.data.local.room;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.EntityInsertAdapter;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;

public final class PersonalizeItemDao_Impl implements PersonalizeItemDao {
    /**
     * Database handle used by every blocking call in this class.
     */
    private final RoomDatabase __db;

    /**
     * Built once in the constructor and reused by insertPersonalizeItem.
     */
    private final EntityInsertAdapter __insertAdapterOfPersonalizeItemEntity;

    public PersonalizeItemDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfPersonalizeItemEntity = new EntityInsertAdapter<PersonalizeItemEntity>() {
            @Override
            protected String createQuery() {
                // OR ABORT makes a constraint clash fail the statement and throw, so an existing
                // row is never silently replaced. nullif(?, 0) turns an id of 0 into NULL, leaving
                // the id for the table to fill in, while a non-zero id such as 7 is inserted as 7.
                return "INSERT OR ABORT INTO `personalize_item` (`id`,`device_id`,`item_id`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            protected void bind(final SQLiteStatement statement, final PersonalizeItemEntity entity) {
                // The id is a primitive and is always bound as a number. The 0 case is handled by
                // nullif in the SQL, not here.
                statement.bindLong(1, entity.getId());
                if (entity.getDeviceId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getDeviceId());
                }
                if (entity.getItemId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity.getItemId());
                }
            }
        };
    }

    /**
     * No type converters are needed, because the columns are one integer and two strings.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertPersonalizeItem(final PersonalizeItemEntity personalizeItem) {
        // A null entity is rejected before a connection is taken.
        if (personalizeItem == null) {
            throw new NullPointerException();
        }
        DBUtil.performBlocking(__db, false, true, _connection -> {
            __insertAdapterOfPersonalizeItemEntity.insert(_connection, personalizeItem);
            return null;
        });
    }

    @Override
    public void deletePersonalizeItem(final String deviceId, final String itemId) {
        // The arguments are not null-checked. A null deviceId or itemId binds NULL, and = NULL
        // never matches, so nothing is deleted. Every row with the matching pair is removed, not
        // just one.
        final String _sql = "DELETE FROM personalize_item WHERE device_id = ? AND item_id = ? ";
        DBUtil.performBlocking(__db, false, true, _connection -> {
            final SQLiteStatement _stmt_1 = _connection.prepare(_sql);
            try {
                if (deviceId == null) {
                    _stmt_1.bindNull(1);
                } else {
                    _stmt_1.bindText(1, deviceId);
                }
                if (itemId == null) {
                    _stmt_1.bindNull(2);
                } else {
                    _stmt_1.bindText(2, itemId);
                }
                // A single step executes the DELETE. The number of rows removed is not returned.
                _stmt_1.step();
                return null;
            } finally {
                _stmt_1.close();
            }
        });
    }

    @Override
    public List<PersonalizeItemEntity> getAllPersonalizeItems(final String deviceId) {
        // Returns an empty list, not null, when the device has no rows. The order of rows is not
        // fixed, because the query has no ORDER BY.
        final String _sql = "SELECT * FROM personalize_item WHERE device_id = ?";
        return DBUtil.performBlocking(__db, true, false, _connection -> {
            final SQLiteStatement _stmt_1 = _connection.prepare(_sql);
            try {
                if (deviceId == null) {
                    _stmt_1.bindNull(1);
                } else {
                    _stmt_1.bindText(1, deviceId);
                }
                final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "id");
                final int _cursorIndexOfDeviceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "device_id");
                final int _cursorIndexOfItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "item_id");
                final List<PersonalizeItemEntity> _result = new ArrayList<PersonalizeItemEntity>();
                while (_stmt_1.step()) {
                    final PersonalizeItemEntity _item;
                    final int _tmpId;
                    // The id is read without a NULL check and narrowed from long to int. A NULL
                    // reads as 0, and a value outside the int range wraps.
                    _tmpId = (int) _stmt_1.getLong(_cursorIndexOfId);
                    final String _tmpDeviceId;
                    if (_stmt_1.isNull(_cursorIndexOfDeviceId)) {
                        _tmpDeviceId = null;
                    } else {
                        _tmpDeviceId = _stmt_1.getText(_cursorIndexOfDeviceId);
                    }
                    final String _tmpItemId;
                    if (_stmt_1.isNull(_cursorIndexOfItemId)) {
                        _tmpItemId = null;
                    } else {
                        _tmpItemId = _stmt_1.getText(_cursorIndexOfItemId);
                    }
                    _item = new PersonalizeItemEntity(_tmpId,_tmpDeviceId,_tmpItemId);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt_1.close();
            }
        });
    }

    @Override
    public PersonalizeItemEntity getPersonalizeItem(final String deviceId, final String itemId) {
        // LIMIT 1 with no ORDER BY returns at most one row. If the pair occurs more than once,
        // which row comes back is not fixed, and if it does not occur the method returns null.
        final String _sql = "SELECT * FROM personalize_item WHERE device_id = ? AND item_id = ? LIMIT 1";
        return DBUtil.performBlocking(__db, true, false, _connection -> {
            final SQLiteStatement _stmt_1 = _connection.prepare(_sql);
            try {
                if (deviceId == null) {
                    _stmt_1.bindNull(1);
                } else {
                    _stmt_1.bindText(1, deviceId);
                }
                if (itemId == null) {
                    _stmt_1.bindNull(2);
                } else {
                    _stmt_1.bindText(2, itemId);
                }
                final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "id");
                final int _cursorIndexOfDeviceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "device_id");
                final int _cursorIndexOfItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "item_id");
                final PersonalizeItemEntity _result;
                if (_stmt_1.step()) {
                    final int _tmpId;
                    _tmpId = (int) _stmt_1.getLong(_cursorIndexOfId);
                    final String _tmpDeviceId;
                    if (_stmt_1.isNull(_cursorIndexOfDeviceId)) {
                        _tmpDeviceId = null;
                    } else {
                        _tmpDeviceId = _stmt_1.getText(_cursorIndexOfDeviceId);
                    }
                    final String _tmpItemId;
                    if (_stmt_1.isNull(_cursorIndexOfItemId)) {
                        _tmpItemId = null;
                    } else {
                        _tmpItemId = _stmt_1.getText(_cursorIndexOfItemId);
                    }
                    _result = new PersonalizeItemEntity(_tmpId,_tmpDeviceId,_tmpItemId);
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                _stmt_1.close();
            }
        });
    }
}
