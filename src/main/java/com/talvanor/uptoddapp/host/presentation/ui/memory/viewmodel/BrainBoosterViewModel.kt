/*
 * Connects a booster audio player repository and a details repository to the screen. The player
 * reports through a listener installed by setPoemListener, and each callback writes into a
 * StateFlow (playing state, progress, current item, error text). Network results are forwarded
 * into LiveData. The screen should first call setVideoPlayerContext, which installs the listener,
 * starts the service and checks for existing playback. After that, setCurrentPlayingBooster
 * schedules a delayed setup, and playVideo and pauseVideo toggle playback.
 */
package com.talvanor.uptoddapp.host.presentation.ui.memory.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.talvanor.uptoddapp.host.domain.model.memorybooster.MemoryBoosterDetailResponse
import com.talvanor.uptoddapp.host.domain.model.spl.RewardsResponse
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.MemoryBoosterDetailsRepository
import com.talvanor.uptoddapp.host.domain.repository.booster.BoosterStateListener
import com.talvanor.uptoddapp.host.domain.repository.booster.MemoryBoosterMusicPlayRepository
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.setLogCat

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class BrainBoosterViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Holds the most recent setup job so that a newer request can cancel one still waiting out its
     * 500 ms delay.
     */
    private var playPoemJob: Job? = null

    /**
     * Obtained through getInstance, and setPoemListener assigns its musicPlayListener, replacing
     * whatever listener that instance held before.
     */
    internal val poemBoosterRepository =
        MemoryBoosterMusicPlayRepository.getInstance()

    private val repository = MemoryBoosterDetailsRepository(
        application,
        ApiService.memoryService, ApiService.memoryServiceV2
    )

    internal val _memoryBoosterResponse = MutableLiveData<ApiResponseWrapper<*>>()
    internal val _memoryBoosterDetailResponse = MutableLiveData<ApiResponseWrapper<*>>()
    internal val _poemItem = MutableStateFlow<MemoryBoosterDetailResponse?>(null)
    /**
     * Being a StateFlow, an error message equal to the previous one is not re-delivered, so two
     * identical errors in a row reach collectors once.
     */
    internal val _event = MutableStateFlow<String?>(null)
    internal val _isPlaying = MutableStateFlow(false)
    /**
     * Holds the progress value and the time text from the player, starting at 0f and an empty
     * string.
     */
    internal val _progressPlaying = MutableStateFlow(Pair(0f, ""))

    val poemItem: StateFlow<MemoryBoosterDetailResponse?>
        get() = _poemItem
    val event: StateFlow<String?>
        get() = _event
    val playing: StateFlow<Boolean>
        get() = _isPlaying
    val progressPlaying: StateFlow<Pair<Float, String>>
        get() = _progressPlaying
    val memoryBoosterResponse: LiveData<ApiResponseWrapper<*>>
        get() = _memoryBoosterResponse
    val memoryBoosterDetailResponse: LiveData<ApiResponseWrapper<*>>
        get() = _memoryBoosterDetailResponse


    fun startPoemService(poem: Activity) {
        poemBoosterRepository.startMemoryService(poem)
    }

    /**
     * Any exception from the check is caught and dropped, so a failure leaves the flows unchanged.
     */
    fun checkAyPoemIsPlaying() {
        viewModelScope.launch {
            try {
                poemBoosterRepository.checkAnyExistingMusicIsPlaying()
            } catch (e: Exception) {
                // errors are ignored
            }
        }
    }

    fun setPoemListener() {
        viewModelScope.launch {
            // SETTING UP THE PLAY MUSIC LISTENER
            poemBoosterRepository.musicPlayListener = (
                object : BoosterStateListener {
                    override suspend fun playMusic(isPlayingMusic: Boolean) {
                        // emit to _isPlaying
                        _isPlaying.emit(isPlayingMusic)
                        setLogCat("TAG_POEM_LISTENER", "Play Music $isPlayingMusic and _isPlaying Items")
                    }

                    override suspend fun completedMusic() {
                        // reset the playing
                        _isPlaying.emit(false)
                        setLogCat("TAG_POEM_LISTENER", "COMPLETED_ITEM  Completed!!")
                    }

                    // This callback is not suspend, so it assigns value directly instead of
                    // calling emit.
                    override fun progress(progress: Float, time: String) {
                        // set _progressPlaying
                        _progressPlaying.value = Pair(progress, time)
                    }

                    override suspend fun musicReadyToPLay(music: MemoryBoosterDetailResponse) {
                        // set _poemItem
                        setLogCat("TAG_POEM_LISTENER", music.data.title)
                        _poemItem.value = music
                    }

                    override suspend fun onError(e: Exception) {
                        // emit to event
                        setLogCat("TAG_POEM_LISTENER", "Error Item  ${e.localizedMessage}")
                        // When the exception has no localized message, collectors receive "Unknown
                        // Error" instead of null.
                        _event.emit(e.localizedMessage ?: "Unknown Error")
                    }
                }
            )
        }
    }

    fun setUpPoemPlay(
        data: MemoryBoosterDetailResponse,
        context: Context,
        shouldPlay: Boolean = true
    ) {
        // Rapid calls debounce here: a call made within 500 ms of the previous one cancels it, so
        // only the last data reaches setBoosterPlaying.
        playPoemJob?.cancel()

        playPoemJob = viewModelScope.launch {
            // short delay before setting up the new booster
            delay(500)
            // set up the music
            poemBoosterRepository.setBoosterPlaying(
                data,
                context,
                shouldPlay
            )
        }
    }

    fun playOrPausePoem(flag: Boolean) {
        viewModelScope.launch {
            if (flag) {
                poemBoosterRepository.playMusic()
            } else {
                poemBoosterRepository.pauseBooster()
            }
        }
    }

    fun getMemoryBoosterDetail(item: Int) {
        viewModelScope.launch {
            // Every emission of the flow is posted. postValue delivers only the latest of several
            // values posted before the main thread runs.
            repository.getMemoryDetailResponse(item).collect {
                _memoryBoosterDetailResponse.postValue(it)
            }
        }
    }

    fun getMemoryBoosterList() {
        viewModelScope.launch {
            repository.getMemoryListResponse().collect {
                _memoryBoosterResponse.postValue(it)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the scope stops every coroutine launched here, including a setup still in its
        // delay.
        viewModelScope.cancel()
    }

    fun showRewards(rewards: RewardsResponse?): Boolean {

        // With no rewards the answer is false and nothing is read from the repository.
        rewards ?: return false

        val id = repository.userID
        setLogCat("tag_user_id", "Tag ${id}")

        val lastLvl = repository.getLevelUpAudio()

        // Returns true when checkUserInput accepts either stored value, when the stored second
        // value differs from id, or when the stored level text differs from currentLevel. For
        // example, stored level "3" with currentLevel 4 gives "3" != "4", so the result is true.
        return !(!checkUserInput(lastLvl.first) && !checkUserInput(lastLvl.second)) ||
                id != lastLvl.second || lastLvl.first != rewards.currentLevel.toString()
    }

    /**
     * Stores the current userID as text together with the given level.
     */
    fun saveLevelUpAudio(level: String) {
        repository.saveUserIDAndLvl(
            repository.userID.toString(),
            level
        )
    }

    // The booster detail screen's names for the steps above.

    /** Errors of the player reach the screen through this. */
    interface ErrorListener {
        fun onError(errorMessage: String)
    }

    /**
     * Keeps only the application context, so no Activity is held here. It stays null until
     * setVideoPlayerContext runs.
     */
    private var playerContext: Context? = null

    fun getBoosterDetail(item: Int) = getMemoryBoosterDetail(item)

    /** The listener first, then the service, then whatever booster already plays (StartPoemPlayback's steps). */
    fun setVideoPlayerContext(context: Context) {
        playerContext = context.applicationContext
        setPoemListener()
        // The context must be an Activity, otherwise the cast throws ClassCastException.
        startPoemService(context as Activity)
        checkAyPoemIsPlaying()
    }

    /** Hands each player error to the listener while the caller's coroutine lives. */
    suspend fun setErrorListener(listener: ErrorListener) {
        // A StateFlow collect never completes, so this suspends until the caller's coroutine is
        // cancelled. The initial null is skipped.
        event.collect { message -> if (message != null) listener.onError(message) }
    }

    /**
     * Falls back to the Application when setVideoPlayerContext has not been called, then goes
     * through the same 500 ms debounced setup.
     */
    fun setCurrentPlayingBooster(data: MemoryBoosterDetailResponse) =
        setUpPoemPlay(data, playerContext ?: getApplication())

    /**
     * Passing true calls playMusic on the repository, and false in pauseVideo calls pauseBooster.
     */
    fun playVideo() = playOrPausePoem(true)

    fun pauseVideo() = playOrPausePoem(false)
}
