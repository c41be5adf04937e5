/*
 * Bridges recipe data from the repository to the UI. The recipe list is fetched as soon as the
 * model is created and can be fetched again on refresh. The list and recipe detail go out through
 * LiveData, and submission results go out through a shared flow. Each public call launches its own
 * coroutine that collects a repository flow and forwards every emitted wrapper.
 */
package com.talvanor.uptoddapp.host.presentation.ui.recipe.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.talvanor.uptoddapp.host.domain.model.personalised.SubmitPersonalisationRequest
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.RecipeDataFetchRepository
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class RecipeViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Only ever set to false here, once a list fetch has finished.
     */
    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> get() = _isRefreshing.asStateFlow()

    private val recipeRepository = RecipeDataFetchRepository(
        application,
        ApiService.recipeApiInterface,
        ApiService.recipeApiV2,
        ApiService.FreedietResponseApi()
    )

    private val _recipeListResponse = MutableLiveData<ApiResponseWrapper<out Any?>>()
    val recipeListResponse: LiveData<ApiResponseWrapper<out Any?>> get() = _recipeListResponse
    private val _recipeResponse = MutableLiveData<ApiResponseWrapper<out Any?>>()
    val recipeResponse: LiveData<ApiResponseWrapper<out Any?>> get() = _recipeResponse

    /**
     * Has no replay, so a result emitted while nothing is collecting is not delivered later.
     */
    private val _recipeSubmitResponse = MutableSharedFlow<ApiResponseWrapper<out Any?>>()
    val recipeSubmitResponse: SharedFlow<ApiResponseWrapper<out Any?>> get() = _recipeSubmitResponse

    init {
        getRecipeList()
    }

    fun getRecipeList() {
        viewModelScope.launch {
            recipeRepository.getAllRecipeSection().collect {
                _recipeListResponse.postValue(it)
            }
            // Runs only after the repository flow completes, so a flow that never completes leaves
            // the refresh state unchanged.
            _isRefreshing.emit(false)
        }
    }

    /**
     * These flags are shared by every instance for the whole process and are not reset when a
     * model is cleared.
     */
    companion object {
        var isRecipeCustomize = false
        var isRecipeCustomizeFree = false
    }

    fun getRecipeResponse(itemId: Long) {
        viewModelScope.launch {
            delay(500)
            // An id of -1 first posts an Error. The detail request for -1 is still made after it,
            // and its results are posted after that Error.
            if (itemId == -1L)
                _recipeResponse.postValue(ApiResponseWrapper.Error("No Data Found", null))

            recipeRepository.getRecipeDetail(itemId).collectLatest {
                _recipeResponse.postValue(it)
            }
        }
    }

    fun submitRecipeQuestion(request: SubmitPersonalisationRequest) {
        viewModelScope.launch {
            recipeRepository.submitQuestionAnswer(request).collectLatest {
                _recipeSubmitResponse.emit(it)
            }
        }
    }

    /**
     * Emits into the same flow as submitRecipeQuestion, so collectors cannot tell which call
     * produced a result.
     */
    fun submitRecipeQuestionV1(request: SubmitPersonalisationRequest) {
        viewModelScope.launch {
            recipeRepository.submitQuestionAnswerV1(request).collectLatest {
                _recipeSubmitResponse.emit(it)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }
}
