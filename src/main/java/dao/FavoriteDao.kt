/*
 * Room DAO for the favorites table; every call suspends, so it must come from a coroutine. getAll
 * returns the highest id first, and nukeTable deletes every row.
 */
package dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import entity.FavoriteItem

@Dao
interface FavoriteDao {
    @Insert
    suspend fun insert(item: FavoriteItem)

    @Query("SELECT * FROM favorites ORDER BY id DESC")
    suspend fun getAll(): List<FavoriteItem>

    @Delete
    suspend fun delete(item: FavoriteItem)

    @Query("DELETE FROM favorites")
    suspend fun nukeTable()
}
