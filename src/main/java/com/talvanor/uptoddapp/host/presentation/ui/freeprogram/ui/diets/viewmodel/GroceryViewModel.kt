/*
 * Backs the grocery screens with a repository built from the app database singleton and an API
 * service. Writes run in `async(Dispatchers.IO)` and are awaited, and only then is a status
 * message emitted on `events`, so collectors hear about a change after it is stored. Reads collect
 * repository flows and post each emission into LiveData for the UI. `_deletedIngredients` is a
 * selection that `storeDeleteItem` toggles and `deletedOrAdd` fills from `itemList`;
 * `deleteIngredients` then removes it. So `getIngredients` must have posted a list before "select
 * all" has anything to copy.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talvanor.uptoddapp.host.data.db.MainTalvanorDataBase
import com.talvanor.uptoddapp.host.domain.model.freediets.grocery.GroceryItem
import com.talvanor.uptoddapp.host.domain.model.freediets.grocery.Ingredient
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.GroceryRepository
import com.talvanor.uptoddapp.host.utils.DateClass
import com.talvanor.uptoddapp.host.utils.checkUserInput
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class GroceryViewModel(application: Application) :
    AndroidViewModel(application) {


    /**
     * Adds the picked recipe ingredients to an existing grocery list, then emits the confirmation
     * once the write has finished.
     */
    fun createGroceryWithIngredients(obj: GroceryItem, selectGroceryItem: List<com.talvanor.uptoddapp.host.domain.model.freediets.recipedetail.Ingredient>) {
        viewModelScope.launch {
            async(Dispatchers.IO) {
                groceryRepository.createIngredients(obj, selectGroceryItem)
            }.await()
            _events.emit("Add to grocery list")
        }
    }

    /**
     * A non-null `ingredientId` edits that ingredient and a null one creates a new one. Either way
     * `getIngredients` is restarted for the list so `itemList` shows the change. A null list emits
     * an error message and writes nothing.
     */
    fun addIngredient(
        ingredientId: Long?,
        groceryId: GroceryItem?,
        title: String,
        qty: Double,
        unit: String
    ) {
        viewModelScope.launch {
            if (groceryId == null) {
                _events.emit("Grocery list not found")
                return@launch
            }
            if (ingredientId != null) {
                async(Dispatchers.IO) {
                    groceryRepository.updateIngredient(ingredientId, groceryId, title, qty, unit)
                }.await()
                _events.emit("$title Updated to ${groceryId.groceryTittle}")
                getIngredients(groceryId.groceryId)
            } else {
                async(Dispatchers.IO) {
                    groceryRepository.createIngredient(groceryId, title, qty, unit)
                }.await()
                _events.emit("$title added to ${groceryId.groceryTittle}")
                getIngredients(groceryId.groceryId)
            }
        }

    }

    /**
     * Bulk version of `addIngredient` without a non-null `ingredientId`. Unlike that method, it
     * does not restart `getIngredients`, so `itemList` only changes if an active collector sees
     * the repository update.
     */
    fun addIngredients(groceryId: GroceryItem?, list: List  <com.talvanor.uptoddapp.host.domain.model.freediets.recipedetail.Ingredient>){
        viewModelScope.launch {
            if (groceryId == null) {
                _events.emit("Grocery list not found")
                return@launch
            }
            async(Dispatchers.IO) {
                groceryRepository.createIngredients(groceryId, list)
            }.await()
            _events.emit("Ingredients added to ${groceryId.groceryTittle}")
        }
    }


    private val db: MainTalvanorDataBase = MainTalvanorDataBase.getInstance(application)

    /**
     * Every read and write in this ViewModel goes through this single repository instance.
     */
    internal val groceryRepository: GroceryRepository =
        GroceryRepository(application, db.groceryAndIngredientDao(), ApiService.FreedietResponseApi())
    private val dateClass = DateClass()

    internal val _deletedIngredients = MutableLiveData<List<Ingredient>>()
    val deletedIngredients: LiveData<List<Ingredient>>
        get() = _deletedIngredients

    internal val _groceryItem = MutableLiveData<List<GroceryItem>>()
    val groceryItem: LiveData<List<GroceryItem>>
        get() = _groceryItem

    internal val _refreshing = MutableStateFlow(false)
    val refreshing: StateFlow<Boolean> = _refreshing

    internal val _groceryList = MutableLiveData<Map<String, List<GroceryItem>>>()
    val groceryList: LiveData<Map<String, List<GroceryItem>>>
        get() = _groceryList

    internal val _itemList = MutableLiveData<List<Ingredient>>()
    val itemList: LiveData<List<Ingredient>>
        get() = _itemList

    /**
     * `MutableSharedFlow` defaults to no replay, so a message emitted while nothing is collecting
     * is dropped.
     */
    internal val _events = MutableSharedFlow<String>()
    val events: SharedFlow<String> get() = _events

    /**
     * The flag is `true` when `createGroceryList` made the list and `false` when `initialGrocery`
     * made it; a null value comes from `initialData`.
     */
    private val _createGroceryList = MutableSharedFlow<Pair<Boolean, GroceryItem?>?>()
    val createGroceryList: SharedFlow<Pair<Boolean, GroceryItem?>?> = _createGroceryList

    /**
     * Each call launches another collector that keeps posting every repository emission until
     * `viewModelScope` ends. `deleteGrocery` calls it again after a delete.
     */
    fun getData() {
        viewModelScope.launch {
            groceryRepository.getGroceryList().collectLatest { _groceryList.postValue(it) }
        }
    }

    fun initialData() {
        viewModelScope.launch {
            // A null emission tells collectors there is no grocery list yet
            _createGroceryList.emit(null)
        }
    }

    fun createGroceryList(title: String, from: Long, to: Long) {
        viewModelScope.launch {

            val defferData = async(Dispatchers.IO) {
                groceryRepository.createGroceryList(title, from, to)
            }

            val item = defferData.await()
            _createGroceryList.emit(true to item)
        }
    }

    /**
     * Creates a default seven-day list starting now, using the returned pair as its `from` and
     * `to` bounds.
     */
    fun initialGrocery() {
        viewModelScope.launch {
            val timsStamp =
                dateClass.getCurrentNextGivenTimestamp(
                    System.currentTimeMillis(),
                    7
                )
            val item = async(Dispatchers.IO) {
                groceryRepository.createGroceryList("7 day grocery list", timsStamp.first, timsStamp.second)
            }.await()

            _createGroceryList.emit(false to item)
        }
    }

    /**
     * `-1` in either bound means no range, for example (-1, 5000) gives "". Only two real bounds
     * are formatted into a range string.
     */
    fun checkTimeStamp(
        fromTimestamp: Long,
        toTimestamp: Long,
    ): String {
        if (fromTimestamp != -1L && toTimestamp != -1L) {
            return dateClass.convertTimestampToRangeString(fromTimestamp, toTimestamp)
        } else {
            return ""
        }
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

    fun deleteGrocery(data: GroceryItem) {
        viewModelScope.launch {
            val deferredResult = async(Dispatchers.IO) {
                groceryRepository.deleteGrocery(data)
            }
            deferredResult.await()
            getData()
        }
    }

    /**
     * Toggles membership by `Ingredient` equality: with selection [A], passing A gives [], and
     * passing A again gives [A]. A fresh list is posted rather than the old one being changed in
     * place.
     */
    fun storeDeleteItem(data: Ingredient) {
        viewModelScope.launch {
            val tempList = arrayListOf<Ingredient>()
            tempList.addAll(_deletedIngredients.value.orEmpty())
            if (tempList.contains(data)) {
                tempList.remove(data)
            } else {
                tempList.add(data)
            }
            _deletedIngredients.postValue(tempList)
        }
    }

    /**
     * Holds the current ingredient collector so that `getIngredients` can cancel it before
     * starting the next one.
     */
    private var ingredientsJob: Job? = null

    fun getIngredients(item: Long) {
        ingredientsJob?.cancel()
        ingredientsJob = viewModelScope.launch {
            // Each call cancels the earlier collector and starts a new one, so only the latest id
            // posts to itemList.
            groceryRepository.getIngredient(item).collectLatest {
                _itemList.postValue(it)
            }
        }
    }

    /**
     * Deletes whatever selection `_deletedIngredients` holds when the IO block runs; an empty
     * selection passes an empty list. "Saved" is emitted only after the deletion returns.
     */
    fun deleteIngredients() {
        viewModelScope.launch {
            val deferred = async(Dispatchers.IO) {
                groceryRepository.deleteIngredients(_deletedIngredients.value.orEmpty())
            }
            deferred.await()
            _events.emit("Saved")
        }
    }

    /**
     * Collects the repository's grocery items into `groceryItem` for as long as `viewModelScope`
     * lives.
     */
    fun groceryList() {
        viewModelScope.launch {
            groceryRepository.getGroceryListItem().collectLatest {
                _groceryItem.postValue(it)
            }
        }
    }

    /**
     * `true` replaces the selection with a copy of the current `itemList`, so three shown items
     * become three selected. `false` clears the selection entirely.
     */
    fun deletedOrAdd(selectedAll: Boolean) {
        viewModelScope.launch {
            _deletedIngredients.postValue(if (selectedAll) _itemList.value.orEmpty() else emptyList())
        }
    }

    /**
     * Hands the title, range and picked ingredients to a `createGroceryWithIngredients` overload
     * that also takes the launched coroutine scope.
     */
    fun createGroceryWithIngredients(
        title: String,
        from: Long,
        to: Long,
        selectGroceryItem: List<com.talvanor.uptoddapp.host.domain.model.freediets.recipedetail.Ingredient>
    ) {
        viewModelScope.launch {
            createGroceryWithIngredients(this, selectGroceryItem, title, from, to)
        }
    }

    /**
     * Passes this ViewModel itself and the possibly null list to a `getPersonalizedResponse`
     * overload inside the launched coroutine.
     */
    fun getPersonalizedResponse(groceryId: GroceryItem?) {
        viewModelScope.launch {
            getPersonalizedResponse(this@GroceryViewModel, groceryId)
        }
    }


    fun getBabyName(): String {
        return groceryRepository.getBabyName()
    }

    /**
     * Builds share text in three parts: an intro with the baby's name and the `from`–`toDate`
     * range, a numbered ingredient block, and a fixed closing line. Note that `toDate` is the
     * earlier parameter but is printed second.
     */
    fun shareGroceryWhatsapp(list: List<String>, toDate: Long, from: Long): String {

        // Introduction Message
        val message = StringBuilder(
            "Here’s a list of all the ingredients you’ll need for ${getBabyName()}’s meal plan " +
                    "from ${
                        dateClass.formatTimestampToReadableDate(
                            from
                        )
                    } to ${dateClass.formatTimestampToReadableDate(toDate)}:\n"
        )


        // At most the first 10 entries are considered, and entries for which `checkUserInput`
        // returns true are skipped. Numbers come from the original index, so skipping the second
        // of twelve prints 1 and then 3 through 10.
        list.take(10).forEachIndexed { index, ingredient ->
            if (!checkUserInput(ingredient))
                message.append("${index+1}. $ingredient\n")
        }


        // Closing Message
        message.append(
            "With these ingredients, you’ll be all set to prepare and enjoy the delicious recipes from Sproutly’s Meal Plans.\n" +
                    "\n" +
                    "I got this list directly from the Sproutly app! If you’d like to explore it for yourself, check it out here:\n" +
                    "https://play.google.com/store/apps/details?id=com.talvanor.uptoddapp&hl=en_IN&pli=1"
        )

        return message.toString()
    }


}
