/*
 * Plays a caller-supplied list of poems through one ExoPlayer, held by a process-wide singleton,
 * while a bound foreground PoemService shows a notification that mirrors the play and pause state.
 * Callers first pass the list to setUpPoemList, then choose an entry or step forward or back; each
 * path ends in setPoemPlaying, which tears down the previous player, stops the other music
 * players, and builds and starts a new one. A main-looper Handler reposts a Runnable every 100 ms
 * to push progress to musicPlayListener. The current index, play flag and binding fields are
 * shared across these calls, and release resets them all.
 */
package com.talvanor.uptoddapp.host.domain.repository.poem

import android.app.Activity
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
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import com.talvanor.uptoddapp.host.domain.model.poem.PoemItem
import com.talvanor.uptoddapp.host.domain.network.service.MemoryBoosterService
import com.talvanor.uptoddapp.host.domain.network.service.NeuralMusicService
import com.talvanor.uptoddapp.host.domain.network.service.PoemService
import com.talvanor.uptoddapp.host.domain.repository.booster.MemoryBoosterMusicPlayRepository
import com.talvanor.uptoddapp.host.domain.repository.music.MusicServiceRepository
import com.talvanor.uptoddapp.host.utils.getFilePath
import com.talvanor.uptoddapp.host.utils.getTimelineFormat
import com.talvanor.uptoddapp.host.utils.setLogCat
import com.talvanor.uptoddapp.host.utils.constant.poemFileDownloadLocation
import java.io.File
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PoemMusicRepository {

    /**
     * A value of -1 means no poem has been chosen; with that value, checkAnyExistingMusicIsPlaying
     * hits IndexOutOfBoundsException and only logs it.
     */
    private var currentPoemIndex = -1
    private var currentPlayingMusic: PoemItem? = null
    private var poemList: List<PoemItem> = listOf()

    var musicPlayListener: PoemStateListener? = null

    private var exoPlayer: ExoPlayer? = null
    /**
     * Stays null until playMusic or pauseMusic first runs, then holds the last requested state; it
     * is read together with exoPlayer.isPlaying.
     */
    private var isPlaying: Boolean? = null

    /**
     * Assigned only in onServiceConnected, so every use is guarded by isBound; reading it before
     * the connection arrives would throw UninitializedPropertyAccessException.
     */
    private lateinit var myService: PoemService
    private val myHandler = Handler(Looper.getMainLooper())
    private var isBound = false
    private var boundContext: Context? = null

    private val coroutines = CoroutineScope(Job())

    /**
     * Binding is asynchronous: isBound becomes true only in onServiceConnected, so notification
     * calls made before then are skipped. From API 26 the service is started as a foreground
     * service, which obliges it to call startForeground promptly.
     */
    fun startPoemService(context: Activity) {

        if (!isBound) {
            val poemNotificationIntent = Intent(context, PoemService::class.java)
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextCompat.startForegroundService(context, poemNotificationIntent)
                } else {
                    context.startService(poemNotificationIntent)
                }
                // Binding through the application context lets release and removePoemService
                // unbind with the same context, whichever Activity started the service.
                boundContext = context.applicationContext
                boundContext?.bindService(poemNotificationIntent, serviceConnection, Context.BIND_AUTO_CREATE)

            } catch (e: Exception) {
                setLogCat("TAG_POEM_SERVICE_Error", e.localizedMessage ?: "Unknown Error")
            }


        }
    }

    /**
     * Stops, releases and clears any existing player first, so the null check below always builds
     * a fresh player that holds only this poem's source. A CancellationException is only logged,
     * while other exceptions are also reported to the listener's onError.
     */
    private suspend fun setPoemPlaying(poem: PoemItem, context: Context) {
        if (exoPlayer?.isPlaying == true || isPlaying == true || exoPlayer != null) {
            exoPlayer?.stop()
            exoPlayer?.release()
            exoPlayer = null
            setLogCat("TAG_POEM_CLICKED", "POEM_ITEM_CANCELED")
        }
        try {
            // Releases the app's other music players so that only the poem is heard.
            MusicServiceRepository.getInstance().release()
            NeuralMusicService().poemPlayer.release()
            MemoryBoosterService().poemPlayer.release()
            MemoryBoosterMusicPlayRepository.getInstance().release()
            currentPlayingMusic = poem
            if (isBound) {
                myService.buildNotification(
                    true,
                    currentPlayingMusic?.title ?: "",
                    currentPlayingMusic?.description!!
                )
            }

            val mediaWebDataSource =
                ProgressiveMediaSource.Factory(DefaultDataSource.Factory(context))
                    .createMediaSource(
                        MediaItem.fromUri(
                            getPlayUrl(context, currentPlayingMusic!!)
                        )
                    )
            val mediaSourceFactory = DefaultMediaSourceFactory(
                DefaultDataSource.Factory(context)
            )

            if (exoPlayer == null) {
                exoPlayer = ExoPlayer.Builder(context).setMediaSourceFactory(mediaSourceFactory)
                    .build().also {
                        it.addMediaSource(mediaWebDataSource)
                    }
            }

            exoPlayer?.prepare()
            // With a single media source, REPEAT_MODE_ALL loops the same poem when it ends; the
            // next poem is never advanced to automatically.
            exoPlayer?.repeatMode = androidx.media3.common.Player.REPEAT_MODE_ALL

            musicPlayListener?.musicReadyToPLay(currentPlayingMusic!!)
            playMusic()
            // Removing the callback before posting keeps a single progress loop running, even when
            // poems are switched repeatedly.
            myHandler.removeCallbacks(updatePemTime)
            myHandler.postDelayed(updatePemTime, 100)
        } catch (e: CancellationException) {
            setLogCat("TAG_ITEM_POEM_EXPCEP", e.localizedMessage ?: "Unknown Error")
        } catch (e: Exception) {
            setLogCat("TAG_ITEM_POEM_EXPCEP", e.localizedMessage ?: "Unknown Error")
            musicPlayListener?.onError(e)
        }
    }

    fun removePoemService(context: Activity) {
        if (isBound) {
            (boundContext ?: context).unbindService(serviceConnection)
            boundContext = null
            isBound = false
        }
    }

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // Assumes the service's onBind returns its LocalBinder; any other binder makes this
            // cast throw.
            val binder = service as PoemService.LocalBinder
            myService = binder.getService()
            isBound = true
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            isBound = false
        }
    }

    // Prefers the downloaded local file, otherwise streams from the remote url
    private fun getPlayUrl(context: Context, poem: PoemItem): String {
        // Example: " Twinkle Star " becomes "TWINKLESTAR", so the method looks for TWINKLESTAR.acc
        // in the poem download folder. Upper-casing uses the default locale.
        val title = poem.title.trim().uppercase(Locale.getDefault()).replace("\\s".toRegex(), "")
        val file = File(context.getFilePath(poemFileDownloadLocation), "$title.acc")
        setLogCat("TAG_POEM_PLAYING", "$title is Exits ? ${file.exists()}")
        return if (file.exists()) file.absolutePath else poem.s3Url
    }


    fun setUpPoemList(data: List<PoemItem>) {
        poemList = data
    }

    suspend fun poemSelected(data: PoemItem, context: Context) {
        try {
            // indexOf matches by equals. A poem not in the list gives -1, so the next line throws,
            // and the catch leaves the index at -1 with nothing played.
            currentPoemIndex = poemList.indexOf(data)
            val poem = poemList[currentPoemIndex]

            setPoemPlaying(poem, context)
        } catch (_: IndexOutOfBoundsException) {

        }
    }

    suspend fun nextMusic(context: Context) {
        try {
            // Example: with 5 poems at index 4, the index becomes 5 and the lookup throws, so the
            // catch restores 4 and stepping past the end does nothing. setPoemPlaying catches its
            // own exceptions, so this catch covers only the lookup.
            val poem = poemList[++currentPoemIndex]
            setPoemPlaying(poem, context)
        } catch (e: IndexOutOfBoundsException) {
            --currentPoemIndex
        }
    }

    suspend fun checkAnyExistingMusicIsPlaying() {
        try {
            // Re-announces the current poem, play state and position, so a newly attached listener
            // can redraw its UI.
            musicPlayListener?.musicReadyToPLay(poemList[currentPoemIndex])
            setLogCat("TAG_ISPLAYING", "${poemList[currentPoemIndex].title} and $isPlaying")
            musicPlayListener?.playMusic(
                isPlaying == true || (exoPlayer?.isPlaying == true)
            )
            val progress = exoPlayer?.currentPosition ?: 0
            val duration = exoPlayer?.duration ?: 0
            // The ratio is position over duration; for example, 30000 ms of 120000 ms gives 0.25.
            musicPlayListener?.progress(progress.toFloat() / duration, getTimelineFormat(progress).toString())
        } catch (e: IndexOutOfBoundsException) {
            setLogCat("TAG_INFOM_ALLOPTION", "APPLICATION TIME $e")
        } catch (e: Exception) {
            setLogCat("TAG_INFOM_ALLOPTION", "APPLICATION TIME $e")
        }
    }


    suspend fun previousMusic(context: Context) {
        try {
            // Example: at index 0 the index becomes -1 and the lookup throws, so the catch
            // restores 0.
            val poem = poemList[--currentPoemIndex]
            setPoemPlaying(poem, context)
        } catch (_: IndexOutOfBoundsException) {
            ++currentPoemIndex
        }

    }


    /**
     * Reposts itself every 100 ms on the main looper until release removes it. Progress is sent
     * only while the player is actually playing, but the loop keeps running while paused. An
     * exception skips the repost, which ends the loop.
     */
    private val updatePemTime: Runnable = object : Runnable {
        override fun run() {
            try {
                if (exoPlayer?.isPlaying == true) {
                    val currentTime = exoPlayer?.currentPosition ?: 0
                    val totalDurationTime = exoPlayer?.duration ?: 0
                    musicPlayListener?.progress(
                        currentTime.toFloat() / totalDurationTime,
                        getTimelineFormat(currentTime).toString()
                    )
                }
                myHandler.postDelayed(
                    this,
                    100
                )
            } catch (e: Exception) {
                setLogCat("Music_err", e.localizedMessage ?: "No ERROR")
            }
        }
    }


    private suspend fun sendProgress() {
        coroutines.launch(Dispatchers.Main) {
            setLogCat(
                "Tag_PROGRESS",
                "${exoPlayer?.currentPosition?.toFloat()} ${exoPlayer?.isPlaying}"
            )
            delay(1000)
            while (true) {
                if (exoPlayer?.isPlaying == true) {
                    exoPlayer?.currentPosition
                    exoPlayer?.duration
                }
                delay(1000)
            }
        }
    }

    /**
     * Sets the flag even when no player exists, then pushes the new state to both the listener and
     * the notification, if the service is bound.
     */
    suspend fun playMusic() {
        exoPlayer?.play()
        isPlaying = true
        musicPlayListener?.playMusic(isPlaying!!)
        if (isBound)
            myService.updateNotification(isPlaying!!)
    }

    /**
     * True if either the player reports playing or the last request was play.
     */
    fun musicIsPoemIsPlaying() = try {
        exoPlayer?.isPlaying == true || isPlaying == true
    } catch (_: Exception) {
        false
    }

    /**
     * Mirrors playMusic: the player pauses and the same listener and notification updates are sent
     * with false.
     */
    suspend fun pauseMusic() {
        exoPlayer?.pause()
        isPlaying = false
        musicPlayListener?.playMusic(isPlaying!!)
        if (isBound)
            myService.updateNotification(isPlaying!!)
    }

    /**
     * Resets the index to -1, so a later nextMusic starts again from index 0.
     */
    fun release() {
        myHandler.removeCallbacks(updatePemTime)
        currentPoemIndex = -1
        currentPlayingMusic = null
        exoPlayer?.apply {
            stop()
            release()
            exoPlayer = null
        }
        // The foreground notification is removed and the service stopped only when this instance
        // holds a binding; the binding itself is then dropped.
        if (isBound) {
            myService.stopForeground(true)
            myService.cancelNotification()
            myService.stopSelf()
        }
        // Unbinds whenever a context is held, even after onServiceDisconnected has cleared
        // isBound, so the binding is always dropped.
        boundContext?.unbindService(serviceConnection)
        boundContext = null
        isBound = false
    }

    companion object {

        /**
         * Created on the first getInstance call and kept for the life of the process, so every
         * caller shares one player, list and binding.
         */
        private var poemInstance: PoemMusicRepository? = null


        fun getInstance(): PoemMusicRepository {
            if (poemInstance == null) {
                poemInstance = PoemMusicRepository()
            }
            return poemInstance!!
        }
    }

}
