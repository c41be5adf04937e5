/*
 * Loads the poem list and relays the poem player's state to the screens. getPoemList posts each
 * value of the repository's flow to poemResponse. setPoemListener installs a listener whose
 * callbacks write into the poemItem, playing, progressPlaying and event flows. playPoem,
 * playOrPausePoem and checkAyPoemIsPlaying send commands to the same player instance that the
 * listener is attached to.
 */
package com.talvanor.uptoddapp.host.presentation.ui.poem.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talvanor.uptoddapp.host.domain.model.poem.PoemItem
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.PoemRepository
import com.talvanor.uptoddapp.host.domain.repository.poem.PoemMusicRepository
import com.talvanor.uptoddapp.host.domain.repository.poem.PoemStateListener
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Poem list from the server as LiveData, and playback state as StateFlows fed by the shared
 * PoemMusicRepository's listener (the last view model that called setPoemListener gets it).
 */
class PoemViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        /** Set when a poem's like or favourite changed, so the list loads again. */
        var reloadPoem = false
    }

    private val repository = PoemRepository(application, ApiService.getPoemApi())
    /**
     * The player is fetched once per view model, and every command and the listener go to this one
     * instance.
     */
    private val poemPlayer = PoemMusicRepository.getInstance()

    private val _poemResponse = MutableLiveData<ApiResponseWrapper<*>>()
    private val _poemItem = MutableStateFlow<PoemItem?>(null)
    private val _event = MutableStateFlow<String?>(null)
    private val _isPlaying = MutableStateFlow(false)
    /**
     * Holds the progress fraction and the duration text. It stays at 0f with an empty text until
     * the first progress callback.
     */
    private val _progressPlaying = MutableStateFlow(Pair(0f, ""))

    val poemResponse: LiveData<ApiResponseWrapper<*>>
        get() = _poemResponse
    val poemItem: StateFlow<PoemItem?>
        get() = _poemItem
    val event: StateFlow<String?>
        get() = _event
    val playing: StateFlow<Boolean>
        get() = _isPlaying
    val progressPlaying: StateFlow<Pair<Float, String>>
        get() = _progressPlaying

    /**
     * Each call launches a new collection in viewModelScope. postValue hands values to the main
     * thread, and if several are posted before the main thread runs, only the latest is delivered.
     */
    fun getPoemList() {
        viewModelScope.launch {
            repository.getPoemApi().collect {
                _poemResponse.postValue(it)
            }
        }
    }

    fun startPoemService(activity: Activity) {
        poemPlayer.startPoemService(activity)
    }

    fun setPoemListener() {
        viewModelScope.launch {
            // Assigning replaces any listener the player already held, so a view model that
            // installed one earlier stops getting updates.
            poemPlayer.musicPlayListener = object : PoemStateListener {
                override fun progress(progress: Float, duration: String) {
                    _progressPlaying.value = Pair(progress, duration)
                }

                override suspend fun completedMusic() {
                    // Completion only clears the playing flag, so poemItem still holds the
                    // finished poem.
                    _isPlaying.emit(false)
                }

                override suspend fun playMusic(isPlayingMusic: Boolean) {
                    _isPlaying.emit(isPlayingMusic)
                }

                // Ready, next and previous all do the same thing: replace the current poem.
                override suspend fun musicReadyToPLay(music: PoemItem) {
                    _poemItem.value = music
                }

                override suspend fun nextMusic(music: PoemItem) {
                    _poemItem.value = music
                }

                override suspend fun previous(music: PoemItem) {
                    _poemItem.value = music
                }

                override suspend fun onError(e: Exception) {
                    // A StateFlow ignores a value equal to its current one, so the same message
                    // raised twice in a row reaches collectors only once.
                    _event.emit(e.localizedMessage ?: "Unknown Error")
                }
            }
        }
    }

    /** Plays the poem, the list being the one the next and previous buttons walk through. */
    fun playPoem(poem: PoemItem, list: List<PoemItem>, context: Context) {
        viewModelScope.launch {
            // The list is set before the selection, inside one coroutine, so next and previous
            // already see this list when the poem starts.
            poemPlayer.setUpPoemList(list)
            poemPlayer.poemSelected(poem, context)
        }
    }

    /** Reports the poem that is already loaded, with its playing state and progress. */
    fun checkAyPoemIsPlaying() {
        viewModelScope.launch {
            poemPlayer.checkAnyExistingMusicIsPlaying()
        }
    }

    /** true plays, false pauses. */
    fun playOrPausePoem(flag: Boolean) {
        viewModelScope.launch {
            if (flag) poemPlayer.playMusic() else poemPlayer.pauseMusic()
        }
    }
}
