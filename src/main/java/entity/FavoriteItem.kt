/*
 * Room entity for the favorites table; an id left at 0 is generated by Room on insert.
 */
package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "favorites")
data class FavoriteItem(
    val sourceText: String,
    val targetText: String,
    val sourceLanguage: String,
    val targetLanguage: String,
    @PrimaryKey(autoGenerate = true) val id: Int = 0
)
