/*
 * Keeps the list of favourited item ids as a StateFlow and sends favourite toggles to the
 * repository, re-emitting each repository result on favouriteResponse. updateFav flips the id
 * locally before calling submitFav, so observers of favMark see the change without waiting for the
 * network result. setFavMark replaces the whole list, for example when loading saved state, and
 * sends nothing.
 */
package com.talvanor.uptoddapp.host.presentation.common.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.talvanor.uptoddapp.host.domain.model.fav.FavRequest
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.FavouriteRepository
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class FavouriteViewModel(application: Application):AndroidViewModel(application) {
    private val repository= FavouriteRepository(application, ApiService.favouriteApi)

    /**
     * With no replay, a result emitted while nothing collects is dropped.
     */
    private val _favouriteResponse=MutableSharedFlow<ApiResponseWrapper<*>>()
    val favouriteResponse:SharedFlow<ApiResponseWrapper<*>>
        get() = _favouriteResponse
    private val _favMark= MutableStateFlow<List<Int>>(emptyList())
    val favMark:StateFlow<List<Int>> =_favMark
    fun submitFav(request:FavRequest){
        viewModelScope.launch {
            // Each wrapper the repository flow yields is forwarded in order to the shared flow.
            repository.setFavouriteToken(request).collectLatest {
                _favouriteResponse.emit(it)
            }
        }
    }

    fun updateFav(favRequest:Int,feature:String){
        viewModelScope.launch {
            // Toggles on a copy, so the current value is never mutated in place; with [3, 7], id 7
            // gives [3] and id 5 gives [3, 7, 5].
            val tempFavMarks =_favMark.value.toMutableList()
            if(_favMark.value.contains(favRequest)){
                tempFavMarks.remove(favRequest)
            }else{
                tempFavMarks.add(favRequest)
            }
            _favMark.value=tempFavMarks
            // The request carries the feature and id, whether the id was just added or removed.
            submitFav(FavRequest(feature,favRequest))
        }
    }

    fun setFavMark(list:List<Int>){
        viewModelScope.launch {
            _favMark.emit(list)
        }
    }
}
