/*
 * Plays one memory booster track at a time through a single ExoPlayer, and reports the track, the
 * play state and the progress to a listener. It mirrors the play state into the notification of a
 * bound foreground service. startMemoryService starts and binds that service, but the connection
 * callback sets isBound and myService later, so notification calls made before then are skipped.
 * setBoosterPlaying tears down the previous player and the poem and neural music players, then
 * builds a looping player and starts a main-looper progress loop. release undoes all of this, and
 * getInstance shares one instance.
 */
package com.talvanor.uptoddapp.host.domain.repository.booster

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
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import com.talvanor.uptoddapp.host.domain.model.memorybooster.MemoryBoosterDetailResponse
import com.talvanor.uptoddapp.host.domain.network.service.MemoryBoosterService
import com.talvanor.uptoddapp.host.domain.network.service.NeuralMusicService
import com.talvanor.uptoddapp.host.domain.network.service.PoemService
import com.talvanor.uptoddapp.host.domain.repository.music.MusicServiceRepository
import com.talvanor.uptoddapp.host.domain.repository.poem.PoemMusicRepository
import com.talvanor.uptoddapp.host.utils.getTimelineFormat
import com.talvanor.uptoddapp.host.utils.setLogCat
import java.util.concurrent.CancellationException

class MemoryBoosterMusicPlayRepository {
    /**
     * Null whenever no track is loaded; a new player is built for each track and released on the
     * next one or on release.
     */
    private var exoPlayer: ExoPlayer? = null
    private var currentPlayingMusic: MemoryBoosterDetailResponse? = null

    var musicPlayListener: BoosterStateListener? = null
    /**
     * Wall-clock milliseconds when the current track started, or 0 after a track is replaced or
     * the repository is released.
     */
    var startAudioTime: Long = 0

    private lateinit var myService: MemoryBoosterService
    private var isBound: Boolean = false
    /**
     * Null until the first play or pause call; every check compares it with true, so null counts
     * as not playing.
     */
    private var isPlaying: Boolean? = null
    /**
     * The application context used to bind, kept so release unbinds with the same context; null
     * means there is nothing to unbind.
     */
    private var boundContext: Context? = null

    fun startMemoryService(context: Activity) {
        try {
            if (!isBound) {
                val myServiceIntent = Intent(context, MemoryBoosterService::class.java)
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        ContextCompat.startForegroundService(context, myServiceIntent)
                    } else {
                        context.startService(myServiceIntent)
                    }
                    // Binding through the application context lets the binding outlive the
                    // Activity that was passed in.
                    val appContext = context.applicationContext
                    appContext.bindService(
                        myServiceIntent,
                        serviceConnection,
                        Context.BIND_AUTO_CREATE
                    )
                    boundContext = appContext
                } catch (e: Exception) {
                    setLogCat("TAG_POEM_SERVICE_Error", e.localizedMessage ?: "Unknown Error")
                }

            }
        } catch (e: Exception) {
        }
    }

    private val myHandler = Handler(Looper.getMainLooper())


    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // cast the IBinder and get MyService instance
            val binder = service as MemoryBoosterService.LocalBinder
            // myService is lateinit and is only touched behind an isBound check, because reading
            // it before this callback runs would throw.
            myService = binder.getService()
            isBound = true
        }


        override fun onServiceDisconnected(arg0: ComponentName) {
            // Only the flag is cleared; myService keeps its old value but is skipped by every
            // isBound check.
            isBound = false
        }
    }


    /**
     * re-publishes the current track, its play state and its progress
     * to the listener
     * **/
    suspend fun checkAnyExistingMusicIsPlaying() {
        try {
            // With no current track the !! throws, and the empty catch then suppresses the whole
            // republish.
            musicPlayListener?.musicReadyToPLay(currentPlayingMusic!!)
            setLogCat("TAG_ISPLAYING", "${currentPlayingMusic?.data?.title} and $isPlaying")
            musicPlayListener?.playMusic(
                isPlaying == true || exoPlayer?.isPlaying == true
            )

            // Example: position 30000 ms and duration 120000 ms give a fraction of 0.25; with no
            // player both are 0, and the float division yields NaN rather than throwing.
            val length: Long = exoPlayer?.currentPosition ?: 0
            val max: Long = exoPlayer?.duration ?: 0

            musicPlayListener?.progress(
                length.toFloat() / max, getTimelineFormat(length).toString()
            )
        } catch (e: Exception) {
        }
    }

    suspend fun setBoosterPlaying(
        poem: MemoryBoosterDetailResponse,
        context: Context,
        shouldPlay: Boolean
    ) {
        try {
            // Any existing player is stopped, cleared and released before a new one is built, so
            // two booster tracks never play at once.
            if (exoPlayer?.isPlaying == true || isPlaying == true || exoPlayer != null) {
                exoPlayer!!.stop()
                exoPlayer?.clearMediaItems()
                exoPlayer?.release()
                exoPlayer = null


                startAudioTime = 0
                setLogCat("TAG_POEM_CLICKED", "POEM_ITEM_CANCELED")

            }

            // Releases the poem and neural music players and their repositories, so booster audio
            // does not overlap them.
            PoemService().poemPlayer.release()
            PoemMusicRepository.getInstance().release()

            NeuralMusicService().poemPlayer.release()
            MusicServiceRepository.getInstance().release()

            currentPlayingMusic = poem
            musicPlayListener?.musicReadyToPLay(currentPlayingMusic!!)

            // Before the service connects, no notification is built for this track.
            if (isBound) {
                myService.buildNotification(
                    shouldPlay,
                    currentPlayingMusic?.data?.title ?: "",
                    currentPlayingMusic?.data?.description!!
                )
            }

            val dataSourceFactory =
                DefaultDataSource.Factory(context)
            // The track is played from its s3Url as a single progressive source.
            val dashMediaSource =
                ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(
                    MediaItem.fromUri(currentPlayingMusic?.data!!.s3Url)
                )
            val mediaSourceFactory: MediaSource.Factory =
                DefaultMediaSourceFactory(dataSourceFactory)

            // Both paths above leave exoPlayer null here, so this always builds a fresh player.
            if (exoPlayer == null) {
                exoPlayer = ExoPlayer.Builder(context)
                    .setMediaSourceFactory(mediaSourceFactory)
                    .build()
            }

            exoPlayer?.addMediaSource(dashMediaSource)
            exoPlayer?.prepare()
            // With one source, REPEAT_MODE_ALL loops the track until it is paused or released.
            exoPlayer?.repeatMode = Player.REPEAT_MODE_ALL

            // With shouldPlay false the track is loaded paused, but the listener and notification
            // still receive the paused state.
            if (shouldPlay) playMusic() else pauseBooster()

            // The runnable then reposts itself every 100 ms (as the poem player's does), pushing
            // progress on the main looper until release or an exception ends the loop.
            myHandler.removeCallbacks(updatePemTime)
            myHandler.postDelayed(updatePemTime, 0)
            startAudioTime = System.currentTimeMillis()
        } catch (e: CancellationException) {
            setLogCat("TAG_ITEM_POEM_EXPCEP", e.localizedMessage ?: "Unknown Error")
        } catch (e: Exception) {
            setLogCat(" ", e.localizedMessage ?: "Unknown Error")
            musicPlayListener?.onError(e)
        }
    }

    /**
     * Works without a player: the flag, the listener and the notification are still set to paused.
     */
    suspend fun pauseBooster() {
        try {
            exoPlayer?.pause()
            isPlaying = false

            musicPlayListener?.playMusic(false)

            if (isBound)
                myService.updateNotification(isPlaying!!)
        } catch (e: Exception) {
        }
    }

    /**
     * Sets the flag and notifies even when no player exists, so the reported state can run ahead
     * of the audio.
     */
    suspend fun playMusic() {
        try {

            exoPlayer?.play()

            isPlaying = true
            musicPlayListener?.playMusic(true)
            if (isBound)
                myService.updateNotification(isPlaying!!)

        } catch (e: Exception) {
        }
    }

    /**
     * Reports true if either the player or the flag says playing; the flag covers buffering, when
     * ExoPlayer's isPlaying is false right after play().
     */
    fun musicIsPoemIsPlaying() = try {
        exoPlayer?.isPlaying == true || isPlaying == true
    } catch (e: Exception) {
        false
    }

    private val updatePemTime = object : Runnable {
        override fun run() {
            try {

                val length: Long = exoPlayer?.currentPosition ?: 0
                val max: Long = exoPlayer?.duration ?: 0

                musicPlayListener?.progress(
                    length.toFloat() / max, getTimelineFormat(length).toString()
                )

                // The repost sits at the end of the try, so an exception skips it and ends the
                // loop.
                myHandler.postDelayed(this, 100)
            } catch (e: Exception) {
                setLogCat("Music_err", e.localizedMessage ?: "No ERROR")
            }
        }
    }


    /**
     * Clears the track and player, and stops the foreground service only when it is bound; the
     * progress runnable is removed and the service connection is unbound here.
     */
    fun release() {
        // Removing the runnable first stops the loop before the player it reads is released.
        myHandler.removeCallbacks(updatePemTime)
        currentPlayingMusic = null
        exoPlayer?.stop()
        exoPlayer?.release()
        exoPlayer = null
        if (isBound) {
            startAudioTime = 0
            myService.stopForeground(true)

            myService.cancelNotification()
            myService.stopSelf()
        }
        boundContext?.unbindService(serviceConnection)
        boundContext = null
        isBound = false
    }


    companion object {
        private var poemInstance: MemoryBoosterMusicPlayRepository? = null

        /**
         * Created on the first call and reused afterwards, so the listener, player and binding
         * state are shared by every caller.
         */
        fun getInstance(): MemoryBoosterMusicPlayRepository {
            if (poemInstance == null) {
                poemInstance = MemoryBoosterMusicPlayRepository()
            }
            return poemInstance!!
        }
    }


}
