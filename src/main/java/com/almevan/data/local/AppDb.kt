package com.almevan.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import app.dao.HistoryDao
import app.model.SearchEntity

/**
 * Any change to SearchEntity's columns needs a version bump, since Room checks the schema against
 * this number.
 */
@Database(
    entities = [SearchEntity::class],
    version = 1,
    exportSchema = false
)
abstract class AppDb : RoomDatabase() {
    abstract fun getDao(): HistoryDao
}
