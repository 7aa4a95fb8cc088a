/*
 * Reads and writes notes through the DAO of AppDb, converting between NoteEntity and HistoryEntity
 * in each direction. Every method catches any Exception, passes it to ErrorReporter and returns
 * Result.Failure(ErrorType.HistoryError), so callers receive a Result instead of an exception.
 */
package app.search.repository

import app.model.NoteEntity
import app.result.Result
import app.search.source.NoteRepository
import common.ErrorReporter
import common.ErrorType
import com.almevan.data.local.AppDb
import com.almevan.data.local.HistoryEntity

class HistoryRepository(
  private val appDb: AppDb
) : NoteRepository {
  override fun getNotes(limit: Int, offset: Int): Result<List<NoteEntity>> = try {
    // Each DAO row is copied field by field into a NoteEntity, and an empty page gives Success
    // with an empty list.
    val data = appDb.getDao().getNotes(limit, offset).map {
      NoteEntity(it.id, it.tag, it.content, it.date)
    }
    Result.Success(data)
  } catch (e: Exception) {
    ErrorReporter.report(e)
    Result.Failure(ErrorType.HistoryError)
  }

  override fun insert(note: NoteEntity): Result<Unit> = try {
    // HistoryEntity takes its fields in the order date, id, tag, content, as in delete.
    with(note) { appDb.getDao().insert(HistoryEntity(date, id, tag, content)) }
    Result.Success(Unit)
  } catch (e: Exception) {
    ErrorReporter.report(e)
    Result.Failure(ErrorType.HistoryError)
  }

  override fun delete(note: NoteEntity): Result<Unit> = try {
    // Delete builds the HistoryEntity from the same four fields, in the same order, as insert.
    with(note) { appDb.getDao().delete(HistoryEntity(date, id, tag, content)) }
    Result.Success(Unit)
  } catch (e: Exception) {
    ErrorReporter.report(e)
    Result.Failure(ErrorType.HistoryError)
  }
}
