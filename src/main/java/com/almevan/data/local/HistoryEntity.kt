/*
 * Room row for the history table, keyed by a string id; HistoryDao orders rows by date.
 */
package com.almevan.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "history")
data class HistoryEntity(
    val date: Long,
    @PrimaryKey val id: String,
    val tag: String,
    val content: String
)
