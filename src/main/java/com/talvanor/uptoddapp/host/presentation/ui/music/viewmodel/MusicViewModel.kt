/*
 * Connects the music screens to a shared player service. The view model puts a listener on the
 * service that writes play state, progress, the ready track, the timer label and error messages
 * into flows the screens collect. Commands go the other way as coroutine calls on the service:
 * play, pause, seek, timer, select, next and previous. Selecting and skipping are debounced, so
 * only the last tap within the delay reaches the service. On creation it registers the listener
 * and, when isPremiumProgram is true, loads the track list into a LiveData.
 */
package com.talvanor.uptoddapp.host.presentation.ui.music.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talvanor.uptoddapp.host.domain.model.music.Music
import com.talvanor.uptoddapp.host.domain.model.spl.RewardsResponse
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.MusicRepository
import com.talvanor.uptoddapp.host.domain.repository.music.MusicServiceRepository
import com.talvanor.uptoddapp.host.domain.repository.music.MusicStateListener
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.setLogCat
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MusicViewModel(application: Application) : AndroidViewModel(application) {
    private val musicRepository = MusicRepository(application, ApiService.musicApi)

    private val app: Application = application
    private val _isPlaying = MutableStateFlow<Boolean>(false)
    /**
     * Holds the progress value the service reports and its time text; (0f, "") means nothing has
     * played yet.
     */
    private val _progressPlaying = MutableStateFlow<Pair<Float, String>>(Pair(0f, ""))
    private val _selectedTimer = MutableStateFlow<String>("")
    private val _music = MutableStateFlow<Music?>(null)
    /**
     * With no replay or buffer, a message emitted while nothing collects is dropped, and emit
     * waits for any active collectors.
     */
    private val _event = MutableSharedFlow<String>()


    val playing: StateFlow<Boolean>
        get() = _isPlaying
    val progressPlaying: StateFlow<Pair<Float, String>>
        get() = _progressPlaying
    val selectedTimer: StateFlow<String>
        get() = _selectedTimer
    val music: StateFlow<Music?>
        get() = _music
    val event: SharedFlow<String>
        get() = _event

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean>
        get() = _isRefreshing.asStateFlow()


    /**
     * Comes from getInstance, so the play state shown here follows the one player instance, not a
     * copy per screen.
     */
    private val musicSimpleService = MusicServiceRepository.getInstance()

    /**
     * Read once from the repository on first access; later changes there are not seen.
     */
    val isSuperProgram:Boolean by lazy { musicRepository .isSuperProgram }

    /**
     * The service calls back with new player state and this listener writes it into the flows. The
     * nextMusic and previous callbacks do nothing, so a changed track shows up only through
     * musicReadyToPLay.
     */
    fun musicCallBack() {
        viewModelScope.launch {
            musicSimpleService.musicPlayListener = (object : MusicStateListener {
                override suspend fun playMusic(isPlayingMusic: Boolean) {
                    _isPlaying.value = isPlayingMusic
                }

                override suspend fun completedMusic() {
                    _isPlaying.value = false
                }

                override fun progress(progress: Float, time: String) {
                    _progressPlaying.value = Pair(progress, time)
                }

                override suspend fun musicReadyToPLay(music: Music?) {
                    _music.value = music
                }

                // Falls back to "Unknown Error" when the exception or its message is null.
                override suspend fun onError(e: java.lang.Exception?) {
                    _event.emit(e?.localizedMessage ?: "Unknown Error")
                }

                override suspend fun nextMusic(music: Music) {
                }

                override suspend fun previous(music: Music) {
                }

                override suspend fun setTimer(timer: String) {
                    _selectedTimer.value = timer
                }

            })
        }
    }

    /**
     * The listener is registered whether or not the track list is loaded.
     */
    init {
        if (musicRepository.isPremiumProgram)
            getMusicResponse()
        musicCallBack()
    }

    fun startService(context: Context) {
        musicSimpleService.setUpService(context)
    }


    /**
     * Captured once, when the view model is built.
     */
    val listTimer = musicSimpleService.listOfTimes

    fun enableTimer(flg: Boolean) {
        musicSimpleService.setEnableTimer(flg)

    }

    fun setSeekBar(pos: Long) {
        viewModelScope.launch {
            musicSimpleService.seekBarProgress(pos)
        }
    }

    fun setSelectedTimer(timer: String, context: Context) {
        viewModelScope.launch {
            musicSimpleService.setTimer(timer, context)
        }

    }

    fun checkForOldPlayingMusic() {
        viewModelScope.launch {
            musicSimpleService.showItemAllReadyPlaying()
        }
    }

    private var musicSelectionJob: Job? = null;
    /**
     * Each call cancels the pending job, so the service is only called when 800 ms pass with no
     * newer call. Taps at 0 and 500 ms start only the second track, at about 1300 ms. The title
     * lookup outside launch runs at once, so a bad index throws in the caller. Inside the job,
     * errors from the delay or the service end it silently, including the cancellation of an
     * earlier tap.
     */
    fun selectedMusic(item: List<Music>, index: Int) {
        musicSelectionJob?.cancel()
        setLogCat("TAG_MUSIC_SELECTED", "ITEM_ITEM CLICKED_1 ${item[index].title}")
        musicSelectionJob = viewModelScope.launch {
            try {
                delay(800)
                setLogCat("TAG_MUSIC_SELECTED_2", "ITEM_ITEM CLICKED_2 ${item[index].title}")
                musicSimpleService.setUpMiscToPlay(item, index, app)

            } catch (e: Exception) {
            }
        }

    }

    /**
     * Next and previous share this job. Next followed by previous within 500 ms therefore runs
     * only previous.
     */
    private var musicJob: Job? = null;
    fun nextMusic() {
        musicJob?.cancel()
        musicJob = viewModelScope.launch {
            delay(500)
            musicSimpleService.nextMusic(app)
        }
    }

    fun previousMusic() {
        musicJob?.cancel()
        musicJob = viewModelScope.launch {
            delay(500)
            musicSimpleService.previousMusic(app)
        }
    }


    fun playOrPauseMusic(flag: Boolean) {
        viewModelScope.launch {
            if (flag)
                musicSimpleService.playMusic()
            else
                musicSimpleService.pauseMusic()
        }
    }

    private val _musicResponse = MutableLiveData<ApiResponseWrapper<*>>()
    val musicResponse: LiveData<ApiResponseWrapper<*>>
        get() = _musicResponse

    /**
     * Each inner flow is drained before the next one from the outer flow is collected. postValue
     * hands values to the main thread, and several posted before it runs arrive as the last one
     * only.
     */
    fun getMusicResponse() {
        viewModelScope.launch {
            // The repository emits flows of responses; every response is forwarded to the LiveData
            musicRepository.getMusicResponse().collect { responseFlow ->
                responseFlow.collect { apiResponse ->
                    try {
                        _musicResponse.postValue(apiResponse)

                    } catch (e: Exception) {
                    }
                }

            }
            // Reached only after the outer flow completes; nothing in this class sets the flag to
            // true.
            _isRefreshing.emit(false)
        }

    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

    /**
     * Returns false without rewards. Otherwise it compares the stored pair of level and user ID
     * with the current user and level. With checkUserInput false for both, a stored ("3", "u1"),
     * user "u1" and currentLevel 3 give false, and currentLevel 4 gives true. A different user
     * gives true whatever the level.
     */
    fun showRewards(rewards: RewardsResponse?): Boolean {
        rewards?:return false
        val userID = musicRepository.userID
        val level = musicRepository.getLevelUpAudio()
        if (level.first.checkUserInput() || level.second.checkUserInput())
            return true
        if (userID != level.second)
            return true;
        return level.first != rewards.currentLevel.toString()
    }

    fun saveLevelUpAudio(level: String) {
        val userID = musicRepository.userID
        // A null user ID is stored as an empty string.
        musicRepository.saveUserIDAndLevl(userID ?: "",level)
    }



    // What the music screens call the player's state and controls by.

    /** The player's error messages, as the music list collects them. */
    val errorMessage: SharedFlow<String>
        get() = event

    private val _musicScreenCollapsed = MutableStateFlow(false)
    val musicScreenCollapsed: StateFlow<Boolean>
        get() = _musicScreenCollapsed

    /** The timer labels of the list's play-time menu. */
    val musicTimer: List<String>
        get() = listTimer

    /**
     * Changes only the shown flag; the next playMusic callback from the service overwrites it.
     */
    fun setIsPlaying(flag: Boolean) {
        _isPlaying.value = flag
    }

    /** The list starts a track's bar at (0, 0): no progress and no time yet. */
    fun setProgressPlaying(progress: Pair<Int, Int>) {
        // Only the first number is used, as a float, and the time text is cleared; the second
        // number is ignored.
        _progressPlaying.value = Pair(progress.first.toFloat(), "")
    }

    fun resetProgressPlaying() {
        _progressPlaying.value = Pair(0f, "")
    }

    /**
     * Kept here only; the player gets it when setForceToStart(true) is called.
     */
    fun setMusic(music: Music?) {
        _music.value = music
    }

    /** Resumes or pauses the player. */
    fun setPlaying(flag: Boolean) {
        playOrPauseMusic(flag)
    }

    /** Hands the track set by setMusic to the player, as a one-track list. */
    fun setForceToStart(force: Boolean) {
        // With force false or no track set, nothing happens. Otherwise the track goes through the
        // same 800 ms debounce as a tapped item.
        val current = _music.value
        if (force && current != null) selectedMusic(listOf(current), 0)
    }

    fun changePlayButton(play: Boolean) {
        playOrPauseMusic(play)
    }

    fun changeMusicScreenCollapse(collapsed: Boolean) {
        _musicScreenCollapsed.value = collapsed
    }

    fun setSelectedTimer(timer: String) {
        // Uses the application as the context for the service.
        setSelectedTimer(timer, app)
    }

    /** A timer is set only while a track is chosen. */
    fun musicTimerStart(timer: String, music: Music?, context: Context) {
        // Without a track the call is dropped, with no message.
        if (music != null) setSelectedTimer(timer, context)
    }
}
