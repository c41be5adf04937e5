/*
 * Room DAO for grocery lists and their ingredients, linked through each ingredient's groceryId.
 * Inserts and updates replace on conflict, and insertGroceryItem returns the new row id, which
 * callers can pass to getIngredientsForGroceryItem.
 */
package com.talvanor.uptoddapp.host.data.db.dao.grocery

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.talvanor.uptoddapp.host.domain.model.freediets.grocery.GroceryItem
import com.talvanor.uptoddapp.host.domain.model.freediets.grocery.Ingredient

@Dao
interface GroceryAndIngredientsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGroceryItem(groceryItem: GroceryItem): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertIngredientItem(ingredient: List<Ingredient>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertIngredientItem(ingredient: Ingredient): Long

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateIngredientItem(ingredient: Ingredient)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateGrocery(ingredient: GroceryItem)

    @Query("SELECT * FROM groceryItems")
    suspend fun getAllGroceryLists(): List<GroceryItem>

    /**
     * IS acts like = but also matches when both sides are NULL; since the Long argument is never
     * null, it works as plain equality.
     */
    @Query("SELECT * FROM ingredientItems WHERE groceryId is :groceryItemId")
    suspend fun getIngredientsForGroceryItem(groceryItemId: Long): List<Ingredient>

    @Delete
    suspend fun deleteGroceryItem(groceryItem: GroceryItem)

    @Delete
    suspend fun deleteIngredientItem(ingredient: List<Ingredient>)

}
