/*
 * Declares the Room database with three DAOs and keeps the built instance in a volatile companion
 * field. Its migrations take schema 1 to 2, which adds the find_my_britetix_data table, and 2 to
 * 3, which adds the isPreciseLocation column.
 */
package com.britetix.moments.data.local.room

import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.room.RoomDatabase

abstract class AppDatabase : RoomDatabase() {
    abstract fun pushNotificationDAO(): PushNotificationDiscoverCardDao
    abstract fun personalizeItemDAO(): PersonalizeItemDao
    abstract fun findMyBritetixDataDao(): FindMyBritetixDataDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase {
            // Returns the stored instance when it is set. Otherwise it builds one under the lock,
            // from the application context, and stores it.
            return INSTANCE ?: synchronized(this) {
                Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "app_database",
                ).addMigrations(MIGRATE_FROM_1_TO_2, MIGRATE_FROM_2_TO_3).build().also { INSTANCE = it }
            }
        }

        val MIGRATE_FROM_1_TO_2 = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // The composite primary key lets one id have two rows, told apart by isLeft.
                db.execSQL("CREATE TABLE IF NOT EXISTS `find_my_britetix_data` (`id` TEXT NOT NULL, `pid` TEXT, `isConnected` INTEGER NOT NULL, `latitude` REAL, `longitude` REAL, `lastConnectedTime` TEXT, `isLeft` INTEGER NOT NULL, `isTrueWireless` INTEGER NOT NULL, PRIMARY KEY(`id`, `isLeft`))")
            }
        }

        val MIGRATE_FROM_2_TO_3 = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // DEFAULT 1 lets existing rows take the new NOT NULL column, so they read back as
                // precise.
                db.execSQL("ALTER TABLE find_my_britetix_data  ADD COLUMN isPreciseLocation INTEGER NOT NULL DEFAULT 1")
            }
        }
    }
}
