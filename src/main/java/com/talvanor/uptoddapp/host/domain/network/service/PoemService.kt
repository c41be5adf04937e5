/*
 * Plays poem audio through the PoemMusicRepository instance, holds audio focus while the service
 * lives, and shows a media notification with one play/pause action. onCreate requests focus on API
 * 26+ and creates the notification channel. onStartCommand posts a delayed notification build.
 * Bound clients use LocalBinder to reach buildNotification, updateNotification and playingMusic.
 * The focus listener pauses playback through playingMusic(true), and the stored title and
 * description carry over between notification updates. onDestroy and onTaskRemoved cancel
 * notification 49 and release the player.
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
import com.talvanor.uptoddapp.host.domain.network.receivers.BackgroundPlayer
import com.talvanor.uptoddapp.host.domain.repository.poem.PoemMusicRepository
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.setLogCat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PoemService : Service() {

    /**
     * The builder in createNotification and createNotificationChannel both use this id. On API 26+
     * they must match, or the notification has no channel to be posted to.
     */
    private val CHANNEL_ID = "Music_Poem_ForegroundService_Channel"

    /**
     * Poem Media Player
     */
    val poemPlayer=PoemMusicRepository.getInstance()

    private var audioManager:AudioManager?=null

    /**
     * Passed as the channel's user-visible name, not as its id.
     */
    private val poemNotificationChannelIDs="com.talvanor.uptoddapp.host.domain.poem.PoemService"

    private var audioFocusRequest:AudioFocusRequest?=null

    /**
     * Each loss kind, including the can-duck case, leads to playingMusic(true), which pauses
     * playback. Regaining focus is only logged, so playback never resumes on its own here.
     */
    private val audioFocusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        when (focusChange) {
            // Audio focus gained: only logged
            AudioManager.AUDIOFOCUS_GAIN ->
            {
                setLogCat("TAG_MEMEMORY_DETAIL","EVENT IS AUDIOFOCUS_GAIN")
            }
            // Permanent loss of audio focus: pause if playing
            AudioManager.AUDIOFOCUS_LOSS ->
            {
                setLogCat("TAG_MEMEMORY_DETAIL","EVENT IS AUDIOFOCUS_LOSS  "+poemPlayer.musicIsPoemIsPlaying())
                if(poemPlayer.musicIsPoemIsPlaying()) {
                    playingMusic(true)
                    setLogCat("TAG_MEMEMORY_DETAIL","PART 2 EVENT IS AUDIOFOCUS_LOSS  "+poemPlayer.musicIsPoemIsPlaying()+" ")
                }
            }
            // Temporary loss of audio focus: pause if playing
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT ->
            {
                setLogCat("TAG_MEMEMORY_DETAIL","EVENT IS AUDIOFOCUS_LOSS_TRANSIENT")
                if(poemPlayer.musicIsPoemIsPlaying())
                {
                    playingMusic(true)
                }
            }
            // Temporary loss where ducking is allowed: pause if playing
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK ->
            {
                setLogCat("TAG_MEMEMORY_DETAIL","EVENT IS AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK")
                if(poemPlayer.musicIsPoemIsPlaying())
                {
                    playingMusic(true)
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        audioManager=(getSystemService(Context.AUDIO_SERVICE)) as AudioManager
        // Below API 26 no focus is requested at all, so the listener is never registered and never
        // fires.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O)
        {
            audioFocusRequest=AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(AudioAttributes.Builder().apply {
                    setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                }.build())
                .setOnAudioFocusChangeListener(audioFocusChangeListener)
                .build()

            // The grant result is only logged. Playback does not depend on whether focus was
            // granted.
            val result = (audioManager)?.requestAudioFocus(audioFocusRequest!!)
            setLogCat("TAG_MEMEMORY_DETAIL","RESULT IS GRANTED ? "+(result==AudioManager.AUDIOFOCUS_REQUEST_GRANTED))
        }
        createNotificationChannel()
    }

    private val binder = LocalBinder()

    /**
     * Notification Manager instance for creating and sending notification
     */
    private val notificationManager: NotificationManager by lazy{
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            getSystemService(NotificationManager::class.java)!!
        }else{
           getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
    }

    /**
     * These defaults are kept between calls, so updateNotification reuses whatever text
     * buildNotification last stored.
     */
    private var title:String="Poem is Playing.."
    private var description:String=""

    inner class LocalBinder : Binder() {

        fun getService(): PoemService = this@PoemService

    }

    private val coroutine = CoroutineScope(Job())

    fun buildNotification(isPlaying:Boolean,title:String?,description:String?)
    {
        // The notification is skipped only when both title and description fail checkUserInput; if
        // either passes, both are stored and used, and a null one keeps its previous value.
        if (checkUserInput(title) && checkUserInput(description))
        {
            return
        }
        this.title=title ?: this.title
        this.description=description ?: this.description
        val notification=createNotification(isPlaying,this.title,this.description)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
        {
            createNotificationChannel()
        }

        try {
            // Id 49 is shared with updateNotification and cancelNotification, so they replace or
            // remove this same notification. If the platform rejects the foreground start with
            // IllegalStateException, the service stops itself instead of crashing.
            startForeground(49,notification)
        }catch (s:IllegalStateException)
        {
           stopSelf()
        }
    }

    /**
     * Rebuilds the notification with the stored text and only switches its state. When paused, API
     * levels above 31 still go through startForeground. Lower levels post with notify, because
     * createNotification has already detached the service from the foreground.
     */
    fun updateNotification(isPlaying:Boolean)
    {
        val notification=createNotification(isPlaying,this.title,this.description)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
        {
            createNotificationChannel()
        }
        try {
            if (isPlaying) {
                startForeground(49, notification)
            } else {
                if(Build.VERSION.SDK_INT>31){
                    startForeground(49, notification)
                }else {
                    notificationManager.notify(49, notification)
                }
            }
        }catch (s:IllegalStateException)
        {
           stopSelf()
        }
    }

    /**
     * This method has a side effect. When isPlaying is false on API 24+, it calls
     * stopForeground(STOP_FOREGROUND_DETACH), which drops foreground status but leaves the
     * notification shown. setOngoing follows isPlaying, so the user can swipe away a paused
     * notification.
     */
    private fun createNotification(isPlaying:Boolean,title:String,description:String):Notification
    {
        val imageId=if(isPlaying) R.drawable.material_pause else R.drawable.ic_exo_icon_play
        val playPauseDes=if(isPlaying) "Pause" else "Play"



        val builder=NotificationCompat.Builder(applicationContext,(CHANNEL_ID))
            .setSmallIcon(R.drawable.app_icon).setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setLargeIcon(BitmapFactory.decodeResource(this.resources,R.drawable.music_icon))
            .setContentTitle(title)
            .setContentText(description).setOngoing(isPlaying)
            .setSilent(true)
            .addAction(imageId,playPauseDes,getPendingIntent())

        if (!isPlaying) {
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
                stopForeground(STOP_FOREGROUND_DETACH)
            }
        }
        return  builder.build()
    }

    /**
     * Both play and pause states use the same broadcast to BackgroundPlayer with action STOP_POEM
     * and request code 0. The action label differs, but the intent does not. On API 31+ the inner
     * check is always true, so FLAG_IMMUTABLE is used.
     */
    private fun getPendingIntent(): PendingIntent {
        return  Intent(this.baseContext,
            BackgroundPlayer::class.java).setAction("STOP_POEM").let {
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.S)
            {
                PendingIntent.getBroadcast(this.baseContext,0,it, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT)
            }else{
                PendingIntent.getBroadcast(this.baseContext,0,it, PendingIntent.FLAG_MUTABLE)
            }
        }
    }

    /**
     * Method for the starting and stopping the Music
     */
    fun playingMusic(isMusicPlaying:Boolean)
    {
        coroutine.launch(Dispatchers.Main){
            when(isMusicPlaying)
            {
                true->{
                        poemPlayer.pauseMusic()
                    }

                false->poemPlayer.playMusic()
            }
        }
    }

    /**
     * Make a Notification channel only when SDK is >=26 or Oreo
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(CHANNEL_ID, poemNotificationChannelIDs, importance)
            // Recreating a channel with an existing id is allowed, which is why buildNotification
            // and updateNotification can call this before every post.
            notificationManager.createNotificationChannel(channel)
            setLogCat("NOTIFCATION_CHANNEL","Notifation is ? "+notificationManager.areNotificationsEnabled()+" "+" and "+
            NotificationManagerCompat.from(this).areNotificationsEnabled())
        }
    }

    /**
     * Cancel the notification manually
     */
    fun cancelNotification()
    {
        notificationManager.cancel(49)
    }


    override fun onDestroy() {
        super.onDestroy()
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
            // Focus must be abandoned with the same request object that was used to acquire it.
            audioFocusRequest?.let { audioManager?.abandonAudioFocusRequest(it) }
        }
        cancelNotification()
        poemPlayer.release()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // stopSelf below leads to onDestroy, which runs cancelNotification and release a second
        // time.
        cancelNotification()
        poemPlayer.release()
        stopSelf()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // After a 100 ms delay on the main thread, this builds a notification with fixed text,
        // which overwrites the stored title and description. stopForeground(true) then removes
        // both the foreground state and the notification, so the start only briefly promotes the
        // service to the foreground.
        Handler(Looper.getMainLooper()).postDelayed({
            buildNotification(true, "Poem Playing", "Enjoy your track")
            stopForeground(true)
        }, 100)

        // After a kill the system may restart the service with a null intent. That is harmless
        // here, because the intent is never read.
        return START_STICKY
    }

    /**
     * Return the binder for the local Service
     */
    override fun onBind(intent: Intent?): IBinder? {
        // The same binder is returned on every bind, so each client reaches this one service
        // instance.
        return binder
    }

}
