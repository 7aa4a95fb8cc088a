/*
 * Room data access for the history table: it reads rows in pages, newest first, and inserts or
 * deletes single entities.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.almevan.data.local.HistoryEntity

@Dao
interface HistoryDao {
    /**
     * The offset counts rows skipped after sorting by date descending, so limit 20 with offset 40
     * returns the third page.
     */
    @Query("SELECT * FROM history ORDER BY date DESC LIMIT :limit OFFSET :offset")
    fun getNotes(limit: Int, offset: Int): List<HistoryEntity>

    @Insert
    fun insert(entity: HistoryEntity)

    @Delete
    fun delete(entity: HistoryEntity)
}
