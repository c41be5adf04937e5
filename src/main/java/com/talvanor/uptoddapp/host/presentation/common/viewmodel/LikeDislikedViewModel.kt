/*
 * Tracks like and dislike state as (id, flag) pairs, where flag 1 means like and 0 means dislike,
 * and posts votes through the repository, re-emitting each result on likeDislikeRequest. updateFav
 * rewrites the pair for an id locally and then posts the vote, while setFavMark replaces the whole
 * list without posting. fetchDisLikes turns the booster detail's thumb counts into requests and
 * leaves likeMark untouched. getLikeItem is a lookup over a caller's list and touches no state.
 */
package com.talvanor.uptoddapp.host.presentation.common.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.talvanor.uptoddapp.host.domain.model.likeDislike.LikeDisLikeRequest
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.LikeDisLikeRepository
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class LikeDislikedViewModel(application: Application):AndroidViewModel(application) {
    private val repository=LikeDisLikeRepository(application, ApiService.setLikeDislikeApi())

    private val _likeDislikeRequest=MutableSharedFlow<ApiResponseWrapper<*>>()
    val likeDislikeRequest:SharedFlow<ApiResponseWrapper<*>>
        get() = _likeDislikeRequest

    private val _likeMark=MutableStateFlow<List<Pair<Int,Int>>>(emptyList())
    val likeMark:StateFlow<List<Pair<Int,Int>>> =_likeMark

    fun pushLikeAndDislikeResponse(request: LikeDisLikeRequest) {
        viewModelScope.launch {
            repository.postResponseItem(request).collectLatest {
                _likeDislikeRequest.emit(it)
            }
        }
    }

    /**
     * Returns the first pair whose first value equals id, or null; with [(4, 1), (9, 0)] and id 9
     * it returns (9, 0).
     */
    fun getLikeItem(ls:List<Pair<Int,Int>>,id:Int): Pair<Int,Int>? {
        for(item in ls){
            if(id== item.first){
                return item
            }
        }
        return null
    }
    fun updateFav(id:Int,isLike:Boolean,feature:String){
        viewModelScope.launch {
            // Works on a copy, so the new list reaches likeMark only through the assignment below.
            val _like=_likeMark.value.toMutableList()
            val t:Pair<Int,Int>? =_like.firstOrNull {
                it.first==id
            }
            // Removing the old pair before adding keeps one pair per id and moves it to the end;
            // [(4, 1), (9, 0)] with id 4 and isLike false gives [(9, 0), (4, 0)].
            if(t!=null){
                _like.remove(t)
            }
            _like.add(Pair(id, if (isLike) 1 else 0))
            _likeMark.value =_like.toList()
            // Posted after likeMark changes, so observers see the new state before any result
            // arrives.
            pushLikeAndDislikeResponse(LikeDisLikeRequest(feature,isLike,id))
        }
    }

    fun setFavMark(list: List<Pair<Int, Int>>){
        viewModelScope.launch {
            // Assigns the given list as is and sends no request.
            _likeMark.value=list
        }
    }
    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

    /**
     * The booster detail's thumbs: like 1 with dislike 0 likes the booster, dislike 1 with like 1
     * dislikes it; the other pairs take a vote back, which a LikeDisLikeRequest cannot carry.
     */
    fun fetchDisLikes(dislike: Int, like: Int, id: Int) {
        when {
            // Both branches use the feature "BOOSTER" and leave likeMark unchanged.
            like == 1 && dislike == 0 -> pushLikeAndDislikeResponse(LikeDisLikeRequest("BOOSTER", true, id))
            like == 1 && dislike == 1 -> pushLikeAndDislikeResponse(LikeDisLikeRequest("BOOSTER", false, id))
        }
    }
}
