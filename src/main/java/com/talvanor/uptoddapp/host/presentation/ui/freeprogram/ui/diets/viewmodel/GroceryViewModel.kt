package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talvanor.uptoddapp.host.domain.model.freediets.grocery.GroceryItem
import com.talvanor.uptoddapp.host.domain.model.freediets.recipedetail.Ingredient
import com.talvanor.uptoddapp.host.domain.repository.GroceryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class GroceryViewModel() : ViewModel() {

    fun createGroceryWithIngredients(obj: GroceryItem, selectGroceryItem: List<Ingredient>) {
        viewModelScope.launch {
            // The repository call runs on the IO dispatcher and is awaited, so the event below is
            // emitted only after the write has returned.
            async(Dispatchers.IO) {
                groceryRepository.createIngredients(obj, selectGroceryItem)
            }.await()
            _events.emit("Add to grocery list")
        }
    }

    fun addIngredient(
        groceryId: GroceryItem?,
        ingredientId: Long?,
        title: String,
        qty: Double,
        unit: String
    ) {
        viewModelScope.launch {
            // A null list stops here after emitting an event, and the repository is never called.
            if (groceryId == null) {
                _events.emit("Grocery list not found")
                return@launch
            }
            // A non-null ingredientId updates that ingredient in place; a null one creates a new
            // ingredient in the list.
            if (ingredientId != null) {
                async(Dispatchers.IO) {
                    groceryRepository.updateIngredient(ingredientId, groceryId, title, qty, unit)
                }.await()
                _events.emit("$title Updated to ${groceryId.groceryTittle}")
                // The ingredients are reloaded only after the update has finished, so the reload
                // sees the new values.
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

    fun addIngredients(groceryId: GroceryItem?, list: List  <Ingredient>){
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


    private val groceryRepository = GroceryRepository()



    fun createGroceryList(title: String, from: Long, to: Long) {
        viewModelScope.launch {
            // The returned id is not used, and no event is emitted on success.
            val id = async(Dispatchers.IO) {
                groceryRepository.createGroceryList(title, from, to)
            }.await()
        }
    }
}
