/*
 * Plays one music track at a time through an ExoPlayer held by a process-wide singleton, and binds
 * to a foreground NeuralMusicService whose notification mirrors the play state. A caller should
 * run setUpService first, because every service call is skipped until the binding connects.
 * setUpMiscToPlay then tears down any previous player, builds a new one from a local file or a
 * remote URL, starts playback and arms a sleep alarm. The same path is reused by the playlist,
 * next and previous methods. State goes out through MusicStateListener, including a 100 ms
 * progress loop on the main thread, and release undoes all of it.
 */
package com.talvanor.uptoddapp.host.domain.repository.music

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import com.talvanor.uptoddapp.host.domain.model.music.Music
import com.talvanor.uptoddapp.host.domain.network.receivers.MediaStopReceiver
import com.talvanor.uptoddapp.host.domain.network.service.MemoryBoosterService
import com.talvanor.uptoddapp.host.domain.network.service.NeuralMusicService
import com.talvanor.uptoddapp.host.domain.network.service.PoemService
import com.talvanor.uptoddapp.host.domain.network.service.alarm.TalvanorAlarm
import com.talvanor.uptoddapp.host.domain.repository.booster.MemoryBoosterMusicPlayRepository
import com.talvanor.uptoddapp.host.domain.repository.poem.PoemMusicRepository
import com.talvanor.uptoddapp.host.utils.getFilePath
import com.talvanor.uptoddapp.host.utils.getTimelineFormat
import com.talvanor.uptoddapp.host.utils.setLogCat
import com.talvanor.uptoddapp.host.utils.constant.poemFileDownloadLocation
import java.io.File
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Instances come from getInstance, so the player, playlist, timer label and binding are shared by
 * every caller that uses it.
 */
class MusicServiceRepository {

    /**
     * Decides what setUpMiscToPlay does with the sleep timer for each new track: true arms it,
     * false takes the cancel branch.
     */
    fun setEnableTimer(flg: Boolean) {
        this.isTimerRunning = flg
    }

    /**
     * setTimer matches these labels by index, so their order and exact text decide the duration:
     * indexes 0 to 4 are minutes, and index 5 cancels.
     */
    val listOfTimes = listOf(
        "15 min",
        "30 min",
        "45 min",
        "60 min",
        "120 min",
        "Cancel Timer"
    )
    /**
     * Holds the wall-clock millis when the current track started, and is 0 while no track has been
     * set up or after teardown.
     */
    var startTime = 0L
    var musicPlayListener: MusicStateListener? = null
    private var currentPlayingMusic: Music? = null
    private var exoPlayer: ExoPlayer? = null
    private lateinit var musicService: NeuralMusicService
    private var isBound = false
    private var boundContext: Context? = null
    /**
     * Stays null until the first play, pause or track end, so every read falls back to false.
     */
    private var isPlaying: Boolean? = null
    private val musicTimerCode = 2402
    private val myHandler = Handler(Looper.getMainLooper())
    /**
     * Reports progress as a fraction and a formatted time, for example 30000 of 120000 ms gives
     * 0.25. It posts itself again even while paused, so the loop runs until removeCallbacks. An
     * exception thrown before the repost ends the loop.
     */
    private val updatePemTime = object : Runnable {
        override fun run() {
            try {
                if (exoPlayer?.isPlaying == true) {
                    val progress = exoPlayer?.currentPosition ?: 0
                    val maxDuration = exoPlayer?.duration ?: 0
                    musicPlayListener?.progress(
                        progress.toFloat() / maxDuration, getTimelineFormat(progress).toString()
                    )
                }
                myHandler.postDelayed(
                    this, 100
                )
            } catch (e: Exception) {
                setLogCat(
                    "Music_err", e.localizedMessage ?: "No ERROR"
                )
            }
        }
    }

    companion object {
        private lateinit var musicInstance: MusicServiceRepository
        /**
         * Creates the instance on the first call and returns that same object on later calls.
         */
        fun getInstance(): MusicServiceRepository {
            if (!::musicInstance.isInitialized) {
                musicInstance = MusicServiceRepository()
            }
            return musicInstance
        }
    }

    /**
     * A value of -1 means no playlist item is selected, which is true after release and before the
     * first playlist call.
     */
    private var currentPosition = -1
    private var playList: List<Music> = listOf()

    /**
     * musicService is lateinit and set only here, so every use of it is guarded by isBound.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
            val binder = service as NeuralMusicService.LocalBinder
            musicService = binder.getService()
            isBound = true
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            isBound = false
        }
    }
    /**
     * No dispatcher is given, so launched blocks run on Dispatchers.Default and the end-of-track
     * callbacks reach the listener off the main thread.
     */
    private val coroutine = CoroutineScope(Job())
    private var isTimerRunning = true

    /**
     * Binding is asynchronous, so isBound stays false until onServiceConnected runs. The
     * application context is kept so that release can unbind even after the caller's context is
     * gone.
     */
    fun setUpService(context: Context) {
        if (!isBound) {
            setLogCat("TAG_MUSIC_SERVICE", "MUSIC_SERVICE CLICKED ->")
            Intent(context, NeuralMusicService::class.java).also { intent ->
                try {
                    if (Build.VERSION.SDK_INT >= 26) {
                        ContextCompat.startForegroundService(context, intent)
                    } else {
                        context.startService(intent)
                    }
                    boundContext = context.applicationContext
                    boundContext?.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
                } catch (e: Exception) {
                    setLogCat("TAG_MUSIC_SERVICE_Error", e.localizedMessage ?: "Unknown Error")
                }
            }
        }
    }

    /**
     * The position is in milliseconds, and the call does nothing when no player exists.
     */
    fun seekBarProgress(pos: Long) {
        try {
            exoPlayer?.seekTo(pos)
        } catch (e: Exception) {

        }
    }

    /**
     * Builds the downloaded file name from the title, for example " Baby Shark " becomes
     * "BABYSHARK.acc". If that file exists, its absolute path is played; otherwise the track's
     * s3Url is streamed.
     */
    private fun getPlayUrl(ctx: Context, poem: Music): String {
        val poemName = poem.title.trim().uppercase(Locale.getDefault()).replace("\\s".toRegex(), "")
        return with(
            File(
                ctx.getFilePath(
                    poemFileDownloadLocation
                ), "$poemName.acc"
            )
        ) {
            setLogCat("TAG_POEM_PLAYING", "$poemName is Exits ? ${exists()}")
            if (this.exists()) {
                this.absolutePath
            } else {
                poem.s3Url
            }
        }
    }

    suspend fun setUpMiscToPlay(music: Music, context: Context) {
        // Any earlier player is stopped and released, so a new player is always built below.
        if (exoPlayer?.isPlaying == true || isPlaying == true || exoPlayer != null) {
            exoPlayer?.stop()
            exoPlayer?.release()
            exoPlayer = null
            startTime = 0L
        }
        setLogCat("TAG_MUSIC_SERVICE", "Music Service VALUE ${music.title}  Exoplayer => ${exoPlayer == null}? ")
        try {
            if (isBound) {
                musicService.buildNotification(
                    true, music.title, music.musicQuote ?: music.description
                )
            }
            // Other playback sources are released before this player starts, so two audio streams
            // don't overlap.
            MemoryBoosterMusicPlayRepository.getInstance().release()
            MemoryBoosterService().poemPlayer.release()
            PoemMusicRepository.getInstance().release()
            PoemService().poemPlayer.release()
            val dataSourceFactory = DefaultDataSource.Factory(context)
            val source: MediaSource =
                ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(
                    MediaItem.fromUri(
                        getPlayUrl(
                            context, music
                        )
                    )
                )
            val mediaSourceFactory: MediaSource.Factory =
                DefaultMediaSourceFactory(dataSourceFactory)
            if (exoPlayer == null) {
                exoPlayer =
                    ExoPlayer.Builder(context).setMediaSourceFactory(mediaSourceFactory).build()
                exoPlayer?.addMediaSource(source)
            }
            // When repeat is on, ExoPlayer does not reach STATE_ENDED, so this only fires after
            // the Cancel Timer branch has set repeat to off.
            exoPlayer?.addListener(object : Player.Listener {
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    super.onPlayerStateChanged(playWhenReady, playbackState)
                    if (playbackState == Player.STATE_ENDED) {
                        coroutine.launch {
                            isPlaying = false
                            if (isBound) musicService.updateNotification(isPlaying!!)
                            musicPlayListener?.completedMusic()
                        }
                    }
                }
            })
            exoPlayer?.prepare()
            // This repeat mode is overwritten moments later by setTimer, which sets ONE when a
            // timer is set or OFF on cancel.
            exoPlayer?.repeatMode = Player.REPEAT_MODE_ALL
            currentPlayingMusic = music
            // The listener learns about the new track before playback starts.
            musicPlayListener?.musicReadyToPLay(music)
            setLogCat("TAG_MUSIC_SERVICE", "Music Service VALUE ${music.title}  saved Title ${currentPlayingMusic!!.title}")
            playMusic()
            // With the timer enabled every new track gets the 30 min stop alarm (listOfTimes[1]);
            // otherwise the "Cancel Timer" branch switches repeat off and cancels the stop alarm.
            if (this.isTimerRunning) {
                setTimer(listOfTimes[1], context)
            } else {
                // "Cancel Timer": the stop alarm is cancelled, repeat is switched off
                setTimer(listOfTimes.last(), context)
            }
            startTime = System.currentTimeMillis()
            // The progress runnable is posted again on each track start; the earlier post is
            // removed first, so one loop reports progress.
            myHandler.removeCallbacks(updatePemTime)
            myHandler.postDelayed(updatePemTime, 100)
        } catch (e: CancellationException) {
            setLogCat(
                "TAG_ITEM_POEM_EXPCEP", e.localizedMessage ?: "Unknown Error"
            )
        } catch (e: Exception) {
            musicPlayListener?.onError(e)
        }
    }

    /**
     * Pushes the current track, play state, timer label and progress to a listener again, for
     * example one attached after playback began. When both the position and the duration are 0, it
     * reports 0f and an empty time instead of dividing 0 by 0.
     */
    suspend fun showItemAllReadyPlaying() {
        musicPlayListener?.musicReadyToPLay(currentPlayingMusic)
        // Elvis binds tighter than ||, so the result is true if either the player or the saved
        // flag reports playing.
        val play = exoPlayer?.isPlaying ?: false || (isPlaying ?: false)
        musicPlayListener?.playMusic(play)
        musicPlayListener?.setTimer(timmer)
        val progress = exoPlayer?.currentPosition ?: 0
        val maxDuration = exoPlayer?.duration ?: 0
        musicPlayListener?.progress(
            if (progress == 0L && maxDuration == 0L) 0f
            else progress.toFloat() / maxDuration, if (progress == 0L) "" else getTimelineFormat(
                progress
            ).toString()
        )
    }

    /**
     * The list and index are stored before delegating. An out-of-range index is caught and logged,
     * but the stored values stay as they were set.
     */
    suspend fun setUpMiscToPlay(music: List<Music>, index: Int, context: Context) {
        try {
            setLogCat("TAG_USER_ITEM_CLICKED", "$index and ${music.size}")
            playList = music
            currentPosition = index
            this.setUpMiscToPlay(music[index], context)
        } catch (e: Exception) {
            setLogCat(
                "TAG_USER_ITEM_CLICKED_ERR", e.localizedMessage ?: "Unknown Error"
            )
        }
    }

    suspend fun playMusic() {
        exoPlayer?.play()
        isPlaying = true
        musicPlayListener?.playMusic(true)
        if (isBound) musicService.updateNotification(isPlaying!!)
    }

    /**
     * There is no wraparound. For example, with 3 items at position 2, the index moves to 3, the
     * lookup throws, and it goes back to 2. After a single-track play the position is -1, so next
     * plays item 0 of the last stored list.
     */
    suspend fun nextMusic(context: Context) {
        try {
            currentPosition++
            currentPlayingMusic = playList[currentPosition]
            musicPlayListener?.musicReadyToPLay(currentPlayingMusic)
        } catch (e: IndexOutOfBoundsException) {
            currentPosition--
            return
        } catch (e: Exception) {
            return
        }
        try {
            this.setUpMiscToPlay(currentPlayingMusic!!, context)
        } catch (e: IndexOutOfBoundsException) {
            currentPosition--
        } catch (e: Exception) {

        }

    }

    /**
     * This mirrors nextMusic. At position 0 the index moves to -1, the lookup throws, and it goes
     * back to 0, so the first item stays current.
     */
    suspend fun previousMusic(context: Context) {
        try {
            currentPosition--
            currentPlayingMusic = playList[currentPosition]
            musicPlayListener?.musicReadyToPLay(currentPlayingMusic)
        } catch (e: IndexOutOfBoundsException) {
            currentPosition++
            return
        } catch (e: Exception) {
            return
        }
        try {
            this.setUpMiscToPlay(currentPlayingMusic!!, context)
        } catch (e: IndexOutOfBoundsException) {
            currentPosition++
        } catch (e: Exception) {

        }
    }

    suspend fun pauseMusic() {
        exoPlayer?.pause()
        isPlaying = false
        musicPlayListener?.playMusic(false)
        if (isBound) musicService.updateNotification(isPlaying!!)
    }

    /**
     * Returns true if either the player or the saved flag reports playing, and false on any
     * exception.
     */
    fun musicIsPoemIsPlaying(): Boolean {
        return try {
            exoPlayer?.isPlaying ?: false || (isPlaying ?: false)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The progress loop is removed first, so it cannot read the player after it is released.
     * isBound is cleared before unbinding, and the service is only stopped when a binding exists.
     */
    fun release() {
        myHandler.removeCallbacks(updatePemTime)
        currentPosition = -1
        currentPlayingMusic = null
        exoPlayer?.stop()
        exoPlayer?.release()
        timmer = ""
        startTime = 0L
        exoPlayer = null
        if (isBound) {
            isBound = false
            boundContext?.unbindService(serviceConnection)
            musicService.stopForeground(true)
            musicService.cancelNotification()
            musicService.stopSelf()
        }
    }

    /**
     * Holds the last timer label chosen. It is reported by setTimer and showItemAllReadyPlaying,
     * and cleared on release.
     */
    private var timmer = ""
    suspend fun setTimer(string: String, context: Context) {
        timmer = string
        // A label that is not in listOfTimes gives -1 and matches no branch, so it is only stored
        // and reported. For example, "45 min" gives index 2 and a trigger time of now plus
        // 2,700,000 ms.
        when (listOfTimes.indexOf(string)) {
            0 -> {
                setTimer(System.currentTimeMillis() + 15 * 60 * 1000, context)
            }
            1 -> {
                setTimer(System.currentTimeMillis() + 30 * 60 * 1000, context)
            }
            2 -> {
                setTimer(System.currentTimeMillis() + 45 * 60 * 1000, context)
            }
            3 -> {
                setTimer(System.currentTimeMillis() + 60 * 60 * 1000, context)
            }
            4 -> {
                setTimer(System.currentTimeMillis() + 120 * 60 * 1000, context)
            }
            5 -> {
                exoPlayer?.repeatMode = Player.REPEAT_MODE_OFF
                TalvanorAlarm.cancelAlarm(context, musicTimerCode, "MusicStopAlarm", MediaStopReceiver::class.java)
            }
        }
        musicPlayListener?.setTimer(timmer)
    }

    /**
     * The trigger is an absolute wall-clock time in milliseconds. Repeat ONE keeps the current
     * track looping until the alarm fires.
     */
    private fun setTimer(timer: Long, context: Context) {
        exoPlayer?.repeatMode = Player.REPEAT_MODE_ONE
        // Every timer uses request code 2402, so a new alarm replaces the pending one instead of
        // adding another; "Cancel Timer" cancels the pending one.
        TalvanorAlarm.setAlarm(
            context,
            timer,
            musicTimerCode,
            "MusicStopAlarm",
            MediaStopReceiver::class.java
        )
    }

}
