/*
 * Keeps grocery lists and their ingredients in the local database and fills them from the diets
 * API. Each list's desc field holds a comma-separated record of ingredient names. Creating,
 * fetching and bulk-adding ingredients all append to it, while updateIngredient and the delete
 * methods leave it as it is. Read methods wrap one DAO query in a flow that emits a single
 * snapshot on the IO dispatcher and then completes, so callers must collect again to see later
 * changes. Preferences and the API token are read lazily on first use.
 */
package com.talvanor.uptoddapp.host.domain.repository

import android.app.Application
import com.talvanor.uptoddapp.host.data.db.dao.grocery.GroceryAndIngredientsDao
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.freediets.grocery.GroceryItem
import com.talvanor.uptoddapp.host.domain.model.freediets.grocery.Ingredient
import com.talvanor.uptoddapp.host.domain.network.api.diets.FreeDietsApi
import com.talvanor.uptoddapp.host.utils.DateClass
import com.talvanor.uptoddapp.host.utils.checkUserInput
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn

class GroceryRepository(
    private val application: Application,
    private val db: GroceryAndIngredientsDao,
    private val api: FreeDietsApi
) {
    private val sharedPreferences by lazy {
        TalvanorSharedPreferences.getInstance(application)
    }
    /**
     * The token is captured on first access and then reused for the life of this repository.
     */
    private val accessToken by lazy {
        sharedPreferences.apiToken
    }
    private val dateClass = DateClass()

    /**
     * Joins the non-empty stored names with commas and no spaces. For example, ["Ana", "", "Ben"]
     * gives "Ana,Ben", and no names gives "".
     */
    fun getBabyName(): String {
        val namesStr = StringBuilder()
        val names = sharedPreferences.babyNames.filter { it.isNotEmpty() }
        names.forEachIndexed { index, s ->
            namesStr.append(s)
            if (index != names.size - 1) {
                namesStr.append(",")
            }
        }
        return namesStr.toString()
    }

    /**
     * Groups every list by the readable form of its start timestamp, so two lists starting on the
     * same day share one key. mutableMapOf keeps the keys in the order the DAO returned the lists.
     */
    fun getGroceryList(): Flow<Map<String, List<GroceryItem>>> = channelFlow<Map<String, List<GroceryItem>>> {
        val list = db.getAllGroceryLists()
        val groceryListMap = mutableMapOf<String, MutableList<GroceryItem>>()
        for (groceryItem in list) {
            val fromDate = dateClass.formatTimestampToReadableDate(groceryItem.groceryFrom)

            // Creates and registers a bucket the first time a date is seen, so later items with
            // that date land in the same list.
            val groceryList = groceryListMap[fromDate] ?: mutableListOf<GroceryItem>().apply {
                groceryListMap[fromDate] = this
            }
            groceryList.add(groceryItem)
        }
        send(groceryListMap)
    }.flowOn(Dispatchers.IO)

    fun getGroceryListItem(): Flow<List<GroceryItem>> = channelFlow<List<GroceryItem>> {
        val list = db.getAllGroceryLists()
        send(list)
    }.flowOn(Dispatchers.IO)

    suspend fun createGroceryList(title: String, from: Long, to: Long): GroceryItem {
        val groceryItem = GroceryItem(groceryTittle = title, groceryFrom = from, groceryToDate = to, desc = "")
        // The item is built with the default id and then takes the row id returned by the insert,
        // so callers can attach ingredients to it.
        groceryItem.groceryId = db.insertGroceryItem(groceryItem)
        return groceryItem
    }

    suspend fun personalizedGroceryList(groceryId: GroceryItem) {
        try {
            // The API takes the token with a Bearer prefix, and takes the range as strings
            // converted from the list's millisecond bounds.
            val token = "Bearer $accessToken"
            val from = dateClass.convertTimeInMillisToString(groceryId.groceryFrom)
            val to = dateClass.convertTimeInMillisToString(groceryId.groceryToDate)
            val response = api.getPersonalizedGrocery(
                authorization = token,
                startDate = from,
                endDate = to
            )
            // The status check ignores case. Any other status or an unsuccessful response writes
            // nothing, and exceptions are caught and dropped.
            if (response.isSuccessful && response.body()?.status?.uppercase() == "SUCCESS") {
                val list = ArrayList<Ingredient>()
                var ingArray = StringBuilder()
                response.body()?.data?.allIngredients?.forEach { ing ->
                    val ingredient = Ingredient(
                        itemGrocerYId = groceryId.groceryId,
                        name = ing.name,
                        quantity = ing.quantity,
                        unit = ing.unit
                    )
                    list.add(ingredient)
                    // Each name is followed by a comma, so fetching rice and milk appends
                    // "rice,milk," to desc.
                    ingArray.append("${ing.name},")
                }
                db.insertIngredientItem(ingredient = list)
                try {
                    groceryId.copy(
                        desc = "${groceryId.desc}${if (groceryId.desc.checkUserInput()) "" else ","}$ingArray"
                    ).run {
                        db.updateGrocery(this)
                    }
                } catch (_: Exception) {
                }
            }
        } catch (e: Exception) {
        }
    }

    suspend fun createIngredient(
        grocery: GroceryItem,
        title: String,
        qty: Double,
        unit: String
    ) {
        val ingredient = Ingredient(
            itemGrocerYId = grocery.groceryId,
            name = title,
            quantity = qty,
            unit = unit
        )
        db.insertIngredientItem(ingredient)
        // The description is extended from the stored list, not the caller's copy, which misses
        // what the plan's fetch and earlier adds wrote to it.
        val stored = db.getAllGroceryLists().firstOrNull { it.groceryId == grocery.groceryId } ?: grocery
        stored.copy(
            desc = "${stored.desc}${if (stored.desc.checkUserInput()) "" else ","}${ingredient.name}"
        ).run {
            db.updateGrocery(this)
        }
    }

    suspend fun deleteGrocery(data: GroceryItem) {
        db.deleteGroceryItem(data)
    }

    /**
     * item is the grocery id whose ingredients are read once and emitted.
     */
    fun getIngredient(item: Long): Flow<List<Ingredient>> = channelFlow<List<Ingredient>> {
        val ingredient = db.getIngredientsForGroceryItem(item)
        send(ingredient)
    }.flowOn(Dispatchers.IO)

    suspend fun updateIngredient(
        ingredientId: Long,
        groceryId: GroceryItem,
        title: String,
        qty: Double,
        unit: String
    ) {
        // Reusing ingredientId makes this an update of that row. desc is not touched, so a renamed
        // ingredient's old name stays in it.
        val ingredient = Ingredient(
            id = ingredientId,
            itemGrocerYId = groceryId.groceryId,
            name = title,
            quantity = qty,
            unit = unit
        )
        db.updateIngredientItem(ingredient)
    }

    suspend fun deleteIngredients(ingredients: List<Ingredient>) {
        db.deleteIngredientItem(ingredients)
    }

    suspend fun createIngredients(
        groceryId: GroceryItem,
        list: List<com.talvanor.uptoddapp.host.domain.model.freediets.recipedetail.Ingredient>
    ) {
        val ingredients = mutableListOf<Ingredient>()
        var ingCsv = ""
        list.forEach {
            // Names already in desc are skipped, matched as case-insensitive substrings. With desc
            // "Brown Rice,", both "rice" and "brown rice" are skipped.
            if (!groceryId.desc.contains(it.name, true)) {
                ingredients.add(
                    Ingredient(
                        itemGrocerYId = groceryId.groceryId,
                        name = it.name,
                        quantity = null,
                        unit = null
                    )
                )
                ingCsv += "${it.name},"
            }
        }
        db.insertIngredientItem(ingredients)
        // Unlike createIngredient, this extends the caller's copy of desc rather than the stored
        // row.
        groceryId.copy(
            desc = "${groceryId.desc}${if (groceryId.desc.checkUserInput()) "" else ","}$ingCsv"
        ).run {
            db.updateGrocery(this)
        }
    }

}
