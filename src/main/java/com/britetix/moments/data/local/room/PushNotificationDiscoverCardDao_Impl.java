/*
 * Persists PushNotificationDiscoverCardEntity rows in the push_notification table and reads them
 * back by id or as an observable list. Inserts reuse one adapter built in the constructor, while
 * the delete and the reads prepare their own statements keyed on the integer id. Writes run on a
 * writable connection inside a transaction, and the single-row read runs on a read-only
 * connection. The full list is exposed as LiveData, which requeries after every change to
 * push_notification. All eight columns are text except id, and nullable text is stored as SQL
 * NULL.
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

public final class PushNotificationDiscoverCardDao_Impl implements PushNotificationDiscoverCardDao {
    /**
     * Database handle shared by the blocking calls and the LiveData invalidation tracker.
     */
    private final RoomDatabase __db;

    /**
     * Built once in the constructor and reused by insert.
     */
    private final EntityInsertAdapter __insertAdapterOfPushNotificationDiscoverCardEntity;

    public PushNotificationDiscoverCardDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfPushNotificationDiscoverCardEntity = new EntityInsertAdapter<PushNotificationDiscoverCardEntity>() {
            @Override
            protected String createQuery() {
                // OR ABORT makes a constraint clash throw instead of replacing the row. nullif(?,
                // 0) sends NULL for an id of 0 so the table can assign the id, while any other id,
                // such as 12, is stored as given. The column is named featureType even though the
                // entity exposes it as getFeatureTypeString.
                return "INSERT OR ABORT INTO `push_notification` (`id`,`title`,`body`,`action`,`pid`,`featureType`,`url`,`imgUrl`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SQLiteStatement statement,
                                final PushNotificationDiscoverCardEntity entity) {
                // The primitive id is always bound as a number. A value of 0 is turned into NULL
                // by the SQL, not by this code.
                statement.bindLong(1, entity.getId());
                if (entity.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getTitle());
                }
                if (entity.getBody() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity.getBody());
                }
                if (entity.getAction() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, entity.getAction());
                }
                if (entity.getPid() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, entity.getPid());
                }
                // The text form of the feature type is what gets stored. The readers pass the text
                // back to the constructor in the same position, and no enum conversion happens in
                // this class.
                if (entity.getFeatureTypeString() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, entity.getFeatureTypeString());
                }
                if (entity.getUrl() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, entity.getUrl());
                }
                if (entity.getImgUrl() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, entity.getImgUrl());
                }
            }
        };
    }

    /**
     * No type converters are needed, because every column is either an integer or text.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(final PushNotificationDiscoverCardEntity discoverPushNotification) {
        // A null entity is rejected before a connection is taken, so nothing is written.
        if (discoverPushNotification == null) {
            throw new NullPointerException();
        }
        // The flags false and true ask for a writable connection and a transaction. The lambda
        // returns null only because performBlocking expects a result.
        DBUtil.performBlocking(__db, false, true, _connection -> {
            __insertAdapterOfPushNotificationDiscoverCardEntity.insert(_connection, discoverPushNotification);
            return null;
        });
    }

    @Override
    public void deletePushNotificationWithId(final int id) {
        // Deleting an id that has no row changes nothing and raises no error. The result of the
        // delete is not reported to the caller.
        final String _sql = "DELETE from push_notification WHERE id = ?";
        DBUtil.performBlocking(__db, false, true, _connection -> {
            final SQLiteStatement _stmt_1 = _connection.prepare(_sql);
            try {
                // The int id is widened to long only because bindLong takes a long. The value
                // itself is unchanged.
                final long _tmp = id;
                _stmt_1.bindLong(1, _tmp);
                _stmt_1.step();
                return null;
            } finally {
                _stmt_1.close();
            }
        });
    }

    @Override
    public PushNotificationDiscoverCardEntity getNotificationWithId(final int id) {
        // Returns null when no row has this id. LIMIT 1 caps the result at a single row.
        final String _sql = "SELECT * from push_notification WHERE id = ? LIMIT 1";
        // The flags true and false ask for a read-only connection with no transaction.
        return DBUtil.performBlocking(__db, true, false, _connection -> {
            final SQLiteStatement _stmt_1 = _connection.prepare(_sql);
            try {
                final long _tmp = id;
                _stmt_1.bindLong(1, _tmp);
                // Columns are located by name, so a reordered table still maps correctly, and a
                // missing column throws.
                final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "id");
                final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "title");
                final int _cursorIndexOfBody = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "body");
                final int _cursorIndexOfAction = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "action");
                final int _cursorIndexOfPid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "pid");
                // The featureType column is read into the variable that feeds the entity's
                // feature-type string.
                final int _cursorIndexOfFeatureTypeString = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "featureType");
                final int _cursorIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "url");
                final int _cursorIndexOfImgUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "imgUrl");
                final PushNotificationDiscoverCardEntity _result;
                if (_stmt_1.step()) {
                    final int _tmpId;
                    // The id is read without a NULL check and narrowed from long to int. A NULL
                    // reads as 0, and a value beyond the int range wraps.
                    _tmpId = (int) _stmt_1.getLong(_cursorIndexOfId);
                    final String _tmpTitle;
                    // Each text column checks isNull first, so a stored NULL reaches the entity as
                    // null rather than as some other value.
                    if (_stmt_1.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _stmt_1.getText(_cursorIndexOfTitle);
                    }
                    final String _tmpBody;
                    if (_stmt_1.isNull(_cursorIndexOfBody)) {
                        _tmpBody = null;
                    } else {
                        _tmpBody = _stmt_1.getText(_cursorIndexOfBody);
                    }
                    final String _tmpAction;
                    if (_stmt_1.isNull(_cursorIndexOfAction)) {
                        _tmpAction = null;
                    } else {
                        _tmpAction = _stmt_1.getText(_cursorIndexOfAction);
                    }
                    final String _tmpPid;
                    if (_stmt_1.isNull(_cursorIndexOfPid)) {
                        _tmpPid = null;
                    } else {
                        _tmpPid = _stmt_1.getText(_cursorIndexOfPid);
                    }
                    final String _tmpFeatureTypeString;
                    if (_stmt_1.isNull(_cursorIndexOfFeatureTypeString)) {
                        _tmpFeatureTypeString = null;
                    } else {
                        _tmpFeatureTypeString = _stmt_1.getText(_cursorIndexOfFeatureTypeString);
                    }
                    final String _tmpUrl;
                    if (_stmt_1.isNull(_cursorIndexOfUrl)) {
                        _tmpUrl = null;
                    } else {
                        _tmpUrl = _stmt_1.getText(_cursorIndexOfUrl);
                    }
                    final String _tmpImgUrl;
                    if (_stmt_1.isNull(_cursorIndexOfImgUrl)) {
                        _tmpImgUrl = null;
                    } else {
                        _tmpImgUrl = _stmt_1.getText(_cursorIndexOfImgUrl);
                    }
                    // Arguments follow the insert's column order: id, title, body, action, pid,
                    // featureType, url, imgUrl. Reordering the constructor means changing both
                    // readers.
                    _result = new PushNotificationDiscoverCardEntity(_tmpId,_tmpTitle,_tmpBody,_tmpAction,_tmpPid,_tmpFeatureTypeString,_tmpUrl,_tmpImgUrl);
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                // Closing in finally releases the statement even when a lookup or a read throws.
                _stmt_1.close();
            }
        });
    }

    @Override
    public LiveData getAllPushNotifications() {
        final String _sql = "SELECT * from push_notification";
        // The array names the watched table. The false flag means the query does not run inside a
        // transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"push_notification"}, false, _connection -> {
            final SQLiteStatement _stmt_1 = _connection.prepare(_sql);
            try {
                final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "id");
                final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "title");
                final int _cursorIndexOfBody = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "body");
                final int _cursorIndexOfAction = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "action");
                final int _cursorIndexOfPid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "pid");
                final int _cursorIndexOfFeatureTypeString = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "featureType");
                final int _cursorIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "url");
                final int _cursorIndexOfImgUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "imgUrl");
                // A new list is built on each run. It is empty rather than null when the table has
                // no rows, and its order is whatever SQLite returns.
                final List<PushNotificationDiscoverCardEntity> _result =
                        new ArrayList<PushNotificationDiscoverCardEntity>();
                // Rows are converted one by one until step returns false after the last row.
                while (_stmt_1.step()) {
                    final PushNotificationDiscoverCardEntity _item;
                    final int _tmpId;
                    _tmpId = (int) _stmt_1.getLong(_cursorIndexOfId);
                    final String _tmpTitle;
                    if (_stmt_1.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _stmt_1.getText(_cursorIndexOfTitle);
                    }
                    final String _tmpBody;
                    if (_stmt_1.isNull(_cursorIndexOfBody)) {
                        _tmpBody = null;
                    } else {
                        _tmpBody = _stmt_1.getText(_cursorIndexOfBody);
                    }
                    final String _tmpAction;
                    if (_stmt_1.isNull(_cursorIndexOfAction)) {
                        _tmpAction = null;
                    } else {
                        _tmpAction = _stmt_1.getText(_cursorIndexOfAction);
                    }
                    final String _tmpPid;
                    if (_stmt_1.isNull(_cursorIndexOfPid)) {
                        _tmpPid = null;
                    } else {
                        _tmpPid = _stmt_1.getText(_cursorIndexOfPid);
                    }
                    final String _tmpFeatureTypeString;
                    if (_stmt_1.isNull(_cursorIndexOfFeatureTypeString)) {
                        _tmpFeatureTypeString = null;
                    } else {
                        _tmpFeatureTypeString = _stmt_1.getText(_cursorIndexOfFeatureTypeString);
                    }
                    final String _tmpUrl;
                    if (_stmt_1.isNull(_cursorIndexOfUrl)) {
                        _tmpUrl = null;
                    } else {
                        _tmpUrl = _stmt_1.getText(_cursorIndexOfUrl);
                    }
                    final String _tmpImgUrl;
                    if (_stmt_1.isNull(_cursorIndexOfImgUrl)) {
                        _tmpImgUrl = null;
                    } else {
                        _tmpImgUrl = _stmt_1.getText(_cursorIndexOfImgUrl);
                    }
                    _item = new PushNotificationDiscoverCardEntity(_tmpId,_tmpTitle,_tmpBody,_tmpAction,_tmpPid,_tmpFeatureTypeString,_tmpUrl,_tmpImgUrl);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt_1.close();
            }
        });
    }
}
