package com.almevan.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import app.dao.HistoryDao

/**
 * Any change to HistoryEntity's columns needs a version bump, since Room checks the schema against
 * this number.
 */
@Database(
    entities = [HistoryEntity::class],
    version = 1,
    exportSchema = false
)
abstract class AppDb : RoomDatabase() {
    abstract fun getDao(): HistoryDao
}
