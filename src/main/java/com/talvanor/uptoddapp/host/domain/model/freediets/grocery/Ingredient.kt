/*
 * Room row in table ingredientItems for one ingredient, tied to a grocery list by the id stored in
 * column groceryId.
 */
package com.talvanor.uptoddapp.host.domain.model.freediets.grocery

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ingredientItems")
data class Ingredient(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    @ColumnInfo(name = "groceryId")
    val itemGrocerYId: Long,
    val name: String,
    val quantity: Double?,
    val unit: String?
)
