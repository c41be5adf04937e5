/*
 * Keeps music playback running in a bound and started Android service, pauses the player on any
 * loss of audio focus, and reports listening time to the server at most once per saved date.
 * onCreate requests audio focus on O and later, creates the channel, and starts a main-looper
 * runnable that polls DateClass against the player's startTime. For premium subscribers on a new
 * date, that runnable calls setAudioRecord in the service's coroutine scope and saves the date.
 * Clients reach the instance through LocalBinder and call playingMusic, buildNotification and
 * updateNotification, which all post under notification ID 4912 on CHANNEL_ID. onDestroy and
 * onTaskRemoved cancel that notification and release the player.
 */
package com.talvanor.uptoddapp.host.domain.network.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.fav.music.MusicAudioRequest
import com.talvanor.uptoddapp.host.domain.network.api.fav.FavouriteApi
import com.talvanor.uptoddapp.host.domain.network.receivers.BackgroundPlayer
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.music.MusicServiceRepository
import com.talvanor.uptoddapp.host.utils.DateClass
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.setLogCat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class NeuralMusicService : Service() {
    /**
     * The class's fully qualified name, used as the user-visible channel name in
     * createNotificationChannel.
     */
    private val poemNotificationChannelIDs = NeuralMusicService::class.java.name
    /**
     * createNotification and createNotificationChannel must use the same ID, or on O and later the
     * notification is posted to a channel that does not exist.
     */
    private val CHANNEL_ID = "Music_Only_ForegroundService_Channel"
    /**
     * Its startTime drives the daily report, and onDestroy and onTaskRemoved call release on it.
     */
    val poemPlayer = MusicServiceRepository.getInstance()
    private val binder = LocalBinder()
    /**
     * Lazy because applicationContext is only usable once the system has attached the service, not
     * while the object is being constructed.
     */
    internal val sharedPreferences by lazy {
        TalvanorSharedPreferences.getInstance(applicationContext)
    }
    /**
     * Read once on first use, so a token saved to preferences later in the service's life is not
     * picked up.
     */
    private val accessToken by lazy { sharedPreferences.apiToken }
    private val favouriteApi: FavouriteApi = ApiService.favouriteApi
    /**
     * On M and later this uses the typed getSystemService overload, and the !! throws if it
     * returns null.
     */
    private val notificationManager: NotificationManager by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getSystemService(NotificationManager::class.java)!!
        } else {
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
    }
    /**
     * Bound to the main looper, so the tracker runnable runs on the UI thread.
     */
    private val myHandler = Handler(Looper.getMainLooper())

    // Reports the listening time once a day for premium subscribers; re-posts itself until the time is reached
    private val talvanorMusicRunTime = object : Runnable {
        override fun run() {
            // The re-post sits inside the try, so any exception swallowed by the catch below also
            // ends the polling.
            try {
                val currentTimeStamp = System.currentTimeMillis()
                val dateClass = DateClass()
                // The result alone decides between reporting and polling again; the arguments go
                // to DateClass unchanged.
                val isRecord = dateClass.covertTimeStamp(
                    poemPlayer.startTime,
                    currentTimeStamp,
                    2
                )
                // Once this is true the runnable is not posted again, so the steps below run at
                // most once per service creation.
                if (isRecord) {
                    val subscriptionName = sharedPreferences.subscriptionType
                    // Only these two exact subscriptionType strings count; any other value skips
                    // reporting.
                    val isPremiumUser =
                        subscriptionName == "PREMIUM_PROGRAM" || subscriptionName == "SUPER_DAILY_PROGRAM"
                    val today = dateClass.getCurrentDateAsString()
                    // If the saved tracker date equals today's string, isNewDay is false and
                    // nothing is sent.
                    val isNewDay = today != sharedPreferences.audioMusicTrackerDate
                    if (isPremiumUser) {
                        if (isNewDay) {
                            // The request runs in the service scope, so onDestroy's cancel stops
                            // it if it is still pending.
                            coroutine.launch {
                                val res = async {
                                    setAudioRecord(
                                        MusicAudioRequest(
                                            "MUSIC",
                                            "5"
                                        )
                                    )
                                }

                                val result = res.await()
                                if (result) {
                                    setLogCat("TAG_CURRENT_RESULT", "IS SUCCESS")
                                    // The date is saved only after a successful report, so a
                                    // failed request leaves isNewDay true for the next check.
                                    sharedPreferences.saveAudioMusicTrackDate(dateClass.getCurrentDateAsString())
                                    poemPlayer.startTime = 0L
                                }

                            }


                        }
                    }

                } else {
                    // A zero delay re-queues the check behind other main-thread messages, and it
                    // repeats until isRecord is true or onDestroy removes the callback.
                    myHandler.postDelayed(this, 0)
                }

            } catch (ex: Exception) {

            }
        }
    }


    /**
     * Sends the cached token as a Bearer header and returns true only for a successful HTTP
     * response. Any thrown exception, such as a network failure, returns false.
     */
    suspend fun setAudioRecord(data: MusicAudioRequest): Boolean {
        return try {
            val token = "Bearer $accessToken"
            val response = favouriteApi.getMusicAudioRecorded(token, data)
            response.isSuccessful

        } catch (ex: Exception) {
            false

        }
    }


    /**
     * Every kind of focus loss pauses the player if it is playing, but a gain only logs, so
     * playback does not resume by itself after a transient loss.
     */
    private val audioFocusChangeListener =
        AudioManager.OnAudioFocusChangeListener { focusChange ->
            when (focusChange) {
                AudioManager.AUDIOFOCUS_GAIN -> {
                    setLogCat("TAG_MEMEMORY_DETAIL", "EVENT IS AUDIOFOCUS_GAIN")

                }

                AudioManager.AUDIOFOCUS_LOSS -> {
                    setLogCat(
                        "TAG_MEMEMORY_DETAIL",
                        "EVENT IS AUDIOFOCUS_LOSS  ${poemPlayer.musicIsPoemIsPlaying()}"
                    )
                    if (poemPlayer.musicIsPoemIsPlaying()) {
                        // Passing true means "currently playing", which makes playingMusic pause.
                        playingMusic(true)
                        setLogCat(
                            "TAG_MEMEMORY_DETAIL",
                            "PART 2 EVENT IS AUDIOFOCUS_LOSS  ${poemPlayer.musicIsPoemIsPlaying()} "
                        )
                    }

                }

                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    setLogCat("TAG_MEMEMORY_DETAIL", "EVENT IS AUDIOFOCUS_LOSS_TRANSIENT")
                    if (poemPlayer.musicIsPoemIsPlaying()) {
                        playingMusic(true)
                    }
                }

                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                    setLogCat("TAG_MEMEMORY_DETAIL", "EVENT IS AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK")
                    if (poemPlayer.musicIsPoemIsPlaying()) {
                        playingMusic(true)
                    }

                }
            }
        }
    /**
     * audioFocusRequest stays null below O, so focus is never requested or abandoned there.
     */
    private var audioManager: AudioManager? = null
    /**
     * These are the defaults updateNotification uses until buildNotification replaces them.
     */
    private var title: String = "Music is Playing.. "
    private var description: String = ""
    private var audioFocusRequest: AudioFocusRequest? = null

    /**
     * This scope is cancelled in onDestroy, so a report still running stops with the service.
     */
    private val coroutine = CoroutineScope(Job())

    override fun onCreate() {
        super.onCreate()
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // Below O this block is skipped, so the listener is never registered and focus changes do
        // not pause playback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioFocusRequest =
                AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(
                        AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build()
                    )
                    .setOnAudioFocusChangeListener(audioFocusChangeListener)
                    .build()

            // result is null if either object is null; it is only logged, and nothing later
            // depends on the grant.
            val result =
                audioFocusRequest?.let { audioManager?.requestAudioFocus(it) }
            setLogCat(
                "TAG_MEMEMORY_DETAIL",
                "RESULT IS GRANTED ? ${result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED}"
            )
        }

        // Starts the daily-report polling at once.
        myHandler.postDelayed(talvanorMusicRunTime, 0)
        // The channel must exist before the first notification on O and later.
        createNotificationChannel()
    }

    /**
     * Every client gets the same LocalBinder.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return binder
    }

    /**
     * Returns without posting if checkUserInput is true for both arguments. Otherwise each
     * argument it returns false for replaces the stored field, and the other field keeps its old
     * value. An IllegalStateException from startForeground stops the service; on S and later that
     * includes ForegroundServiceStartNotAllowedException.
     */
    fun buildNotification(isPlaying: Boolean, title: String?, description: String?) {
        if (checkUserInput(title) && checkUserInput(description)) return
        if (!checkUserInput(title)) this.title = title!!
        if (!checkUserInput(description)) this.description = description!!
        val notification = createNotification(isPlaying, this.title, this.description)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) createNotificationChannel()
        try {
            startForeground(4912, notification)
        } catch (ex: IllegalStateException) {
            stopSelf()
        }

    }


    /**
     * Reuses the stored title and description, so text set by buildNotification carries over.
     */
    fun updateNotification(isPlaying: Boolean) {
        val notification = createNotification(isPlaying, title, description)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) createNotificationChannel()
        try {
            // When paused, createNotification has already detached the service from the foreground
            // before this branch runs.
            if (isPlaying) {
                startForeground(4912, notification)

            } else {
                // Above S the service is promoted again. On S and below the notification is only
                // re-posted, and the service stays detached.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
                    startForeground(4912, notification)
                } else {
                    notificationManager.notify(4912, notification)
                }

            }
        } catch (ex: IllegalStateException) {
            stopSelf()
        }

    }


    private fun createNotification(
        isPlaying: Boolean,
        title: String,
        description: String
    ): Notification {
        // The icon and label show the action the button will perform.
        val pauseIcon =
            if (isPlaying) R.drawable.material_pause else R.drawable.ic_exo_icon_play
        val stringText = if (isPlaying) "Pause" else "Play"
        // The notification is ongoing only while playing, so a paused one can be swiped away, and
        // it is always silent.
        val notification = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setSmallIcon(R.drawable.app_icon)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    resources,
                    R.drawable.music_free
                )
            )
            .setContentTitle(title)
            .setContentText(description)
            .setOngoing(isPlaying)
            .setSilent(true)
            .addAction(
                pauseIcon,
                stringText,
                getPendingIntent()
            )
        // Side effect on N and later: building a paused notification takes the service out of the
        // foreground but leaves the notification shown.
        if (!isPlaying) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                stopForeground(Service.STOP_FOREGROUND_DETACH)
            }
        }


        return notification.build()
    }

    private fun getPendingIntent(): PendingIntent {
        // In both states the button broadcasts "STOP_MUSIC" to BackgroundPlayer, and request code
        // 0 makes every call resolve to the same PendingIntent.
        val snoozeIntent = Intent(baseContext, BackgroundPlayer::class.java)
            .setAction("STOP_MUSIC")

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getBroadcast(
                baseContext,
                0,
                snoozeIntent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
            )

        } else {
            PendingIntent.getBroadcast(
                baseContext,
                0,
                snoozeIntent,
                PendingIntent.FLAG_MUTABLE
            )
        }

    }


    /**
     * true pauses and false plays; the call runs on the main dispatcher in the service scope, so
     * it is dropped once onDestroy cancels that scope.
     */
    fun playingMusic(isMusicPlaying: Boolean) {
        coroutine.launch(Dispatchers.Main) {
            if (isMusicPlaying) {
                poemPlayer.pauseMusic()
            } else {
                poemPlayer.playMusic()
            }
        }
    }

    /**
     * Re-creating an existing channel ID does not change its importance, so the repeated calls
     * before each post only take effect the first time.
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(
                CHANNEL_ID,
                poemNotificationChannelIDs,
                importance
            )
            notificationManager.createNotificationChannel(channel)
            setLogCat(
                "NOTIFCATION_CHANNEL",
                "Notifation is ? ${notificationManager.areNotificationsEnabled()}  and ${
                    NotificationManagerCompat.from(
                        this
                    ).areNotificationsEnabled()
                }"
            )
        }

    }

    /**
     * Uses the same ID as every startForeground and notify call, so this removes the one
     * notification.
     */
    fun cancelNotification() {
        notificationManager.cancel(4912)
    }


    /**
     * The callback and scope go first so no report or playback change runs during teardown, then
     * focus, the notification and the player are released.
     */
    override fun onDestroy() {
        super.onDestroy()
        myHandler.removeCallbacks(talvanorMusicRunTime)
        coroutine.cancel()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioFocusRequest?.let { audioManager?.abandonAudioFocusRequest(it) }
        }
        cancelNotification()
        poemPlayer.release()
    }

    /**
     * Runs when the user removes the app's task. The stopSelf call leads on to onDestroy.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        cancelNotification()
        poemPlayer.release()
        stopSelf()
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        // After 100 ms the notification is posted in the foreground, then stopForeground(true)
        // removes it and leaves the foreground; the intent and startId are not read.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            buildNotification(true, "Music Playing", "Enjoy your track")
            stopForeground(true)
        }, 100)

        // START_STICKY lets the system re-create the service after killing it and call this with a
        // null intent, which this method ignores.
        return START_STICKY
    }

    /**
     * Works only for clients in the same process, which receive the live service instance.
     */
    inner class LocalBinder : Binder() {
        fun getService(): NeuralMusicService = this@NeuralMusicService
    }
}
