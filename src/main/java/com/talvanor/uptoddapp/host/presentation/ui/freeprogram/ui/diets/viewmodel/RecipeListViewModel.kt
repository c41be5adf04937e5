package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talvanor.uptoddapp.host.domain.model.freediets.recipe.RecipesListResponse
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.DietFactRepository
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class RecipeListViewModel(
    application: Application,
) : AndroidViewModel(application) {

    companion object {
        /**
         * Held in the companion object, so these values are shared by every instance of this view
         * model and outlive any single one.
         */
        var isFavItem: Int? = null
        var isItemMarked: Int? = null
        var isUpdateRecipe: Boolean = false
    }

    private val repository =
        DietFactRepository(
            application,
            ApiService.FreedietResponseApi(),
        )

    /**
     * A replay of one lets a collector that subscribes after a result was emitted, such as a
     * screen recreated after rotation, still receive the latest list response.
     */
    private val _apiResponse = MutableSharedFlow<ApiResponseWrapper<Any?>>(replay = 1)
    val apiResponse: SharedFlow<ApiResponseWrapper<Any?>>
        get() = _apiResponse

    private val _apiDetailResponse = MutableLiveData<ApiResponseWrapper<Any?>>()
    val apiDetailResponse: LiveData<ApiResponseWrapper<Any?>>
        get() = _apiDetailResponse

    /**
     * Starts as null and, being a StateFlow, keeps only the latest list and drops an emission
     * equal to the current value.
     */
    private val recipeList = MutableStateFlow<RecipesListResponse?>(null)
    val recipeListFlow: SharedFlow<RecipesListResponse?>
        get() = recipeList


    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean>
        get() = _isRefreshing.asStateFlow()

    /**
     * Every wrapper from the repository flow is forwarded as it arrives; the refresh flag is set
     * back to false only once that flow completes, not after each emission.
     */
    fun getRecipeFact() {
        viewModelScope.launch {
            repository.recipeList().collectLatest {
                _apiResponse.emit(it)
            }
            _isRefreshing.emit(false)
        }
    }

    /**
     * Each call starts a separate collector, and each detail result replaces the LiveData value on
     * the main dispatcher that viewModelScope uses.
     */
    fun getRecipeFactDetail(id: String) {
        viewModelScope.launch {
            repository.recipeDetail(id).collectLatest {
                _apiDetailResponse.value = it
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()


    }

    /**
     * A null argument is ignored, so the list previously stored stays in place.
     */
    fun addRecipeList(data: RecipesListResponse?) {
        viewModelScope.launch {
            if (data != null) {
                recipeList.emit(data)
            }
        }
    }

    /**
     * Returns true exactly when checkUserInput(video) is false, since every other combination of
     * inputs ends in false.
     */
    fun isVideoImage(image: String?, video: String?): Boolean {
        return when {
            !checkUserInput(video) -> {
                true
            }

            !checkUserInput(image) -> {
                false
            }

            checkUserInput(image) && checkUserInput(video) -> {
                false
            }

            else -> {
                true
            }
        }
    }

    /**
     * Returns the video under the same condition that makes isVideoImage true; otherwise it
     * returns an empty string when checkUserInput(image) is true, and the image when it is false.
     */
    fun getUrl(image: String?, video: String?): String {
        return if (!checkUserInput(video)) {
            video!!
        } else if (checkUserInput(image)) {
            ""
        } else {
            image!!
        }


    }

    fun getBabyName(): String {
        return this.repository.getBabyName()
    }

    fun getRecipeListSessionID(): String {
        return this.repository.getNutritionSessionID()
    }
}
