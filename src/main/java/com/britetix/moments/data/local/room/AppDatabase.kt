package com.britetix.moments.data.local.room

import android.content.Context
import unnamed.d1c
import unnamed.f5a
import unnamed.gk7
import unnamed.m5a

abstract class AppDatabase : m5a() {
    abstract fun pushNotificationDAO(): PushNotificationDiscoverCardDao
    abstract fun personalizeItemDAO(): PersonalizeItemDao
    abstract fun findMyBritetixDataDao(): FindMyBritetixDataDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase {
            return INSTANCE ?: synchronized(this) {
                f5a.a(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "app_database",
                ).b(MIGRATE_FROM_1_TO_2, MIGRATE_FROM_2_TO_3).d().also { INSTANCE = it }
            }
        }

        /**
         * The primary key is (id, isLeft), so the left and right units of one id get separate
         * rows.
         */
        val MIGRATE_FROM_1_TO_2 = object : gk7(1, 2) {
            override fun migrate(db: d1c) {
                db.A("CREATE TABLE IF NOT EXISTS `find_my_britetix_data` (`id` TEXT NOT NULL, `pid` TEXT, `isConnected` INTEGER NOT NULL, `latitude` REAL, `longitude` REAL, `lastConnectedTime` TEXT, `isLeft` INTEGER NOT NULL, `isTrueWireless` INTEGER NOT NULL, PRIMARY KEY(`id`, `isLeft`))")
            }
        }

        val MIGRATE_FROM_2_TO_3 = object : gk7(2, 3) {
            override fun migrate(db: d1c) {
                // NOT NULL needs a default for existing rows. DEFAULT 1 marks every row already
                // stored as precise.
                db.A("ALTER TABLE find_my_britetix_data  ADD COLUMN isPreciseLocation INTEGER NOT NULL DEFAULT 1")
            }
        }
    }
}
