/*
 * Room row in table groceryItems for one grocery list, parcelable so it can be passed between
 * Android components.
 */
package com.talvanor.uptoddapp.host.domain.model.freediets.grocery

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * A groceryId of 0 lets Room assign a key on insert, and creationDate defaults to construction
 * time in milliseconds.
 */
@Parcelize
@Entity(tableName = "groceryItems")
data class GroceryItem(
    @PrimaryKey(autoGenerate = true)
    var groceryId: Long = 0,
    val groceryTittle: String,
    val groceryToDate: Long,
    val groceryFrom: Long,
    val desc: String,
    val creationDate: Long = System.currentTimeMillis()
):Parcelable
