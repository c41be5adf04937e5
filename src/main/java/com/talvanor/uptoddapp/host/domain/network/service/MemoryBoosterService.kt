/*
 * Runs the booster audio as a started and bound Android service: it holds audio focus, mirrors the
 * MemoryBoosterMusicPlayRepository player in a foreground notification, and reports listening time
 * to the favourites API at most once per stored date. Clients bind through LocalBinder and call
 * buildNotification, updateNotification and playingMusic on the returned instance, and the
 * notification's button sends a "STOP_Memory" broadcast to BackgroundPlayer. The title and
 * description fields carry the last text from buildNotification into later updateNotification
 * calls. A main-looper runnable started in onCreate polls the player's startAudioTime, and
 * onDestroy tears down the notification, handler, coroutine scope, focus request and player.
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
import com.talvanor.uptoddapp.host.domain.repository.booster.MemoryBoosterMusicPlayRepository
import com.talvanor.uptoddapp.host.utils.DateClass
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.setLogCat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class MemoryBoosterService:Service() {

    /**
     * Channel ID used by every notification built here; poemNotificationChannelIDs is passed as
     * the channel's user-visible name, not as an ID.
     */
    private val CHANNEL_ID="Memory_Poem_ForegroundService_Channel"
    private val poemNotificationChannelIDs="com.talvanor.uptoddapp.host.domain.network.service.MemoryBoosterService"

    private val sharedPreferences:TalvanorSharedPreferences by lazy {
        TalvanorSharedPreferences.getInstance(applicationContext)
    }

    /**
     * Read once on first use and cached for the life of this service instance, so a token saved
     * later is not seen until the service is recreated.
     */
    private val accessToken:String by lazy {
        sharedPreferences.getApiToken()
    }



    /**
     * The scope has no dispatcher, so a plain launch runs on Dispatchers.Default; it is cancelled
     * in onDestroy.
     */
    private val coroutine:CoroutineScope= CoroutineScope(Job())
    /**
     * Its startAudioTime is read by the polling runnable and reset after a successful upload.
     */
    val  poemPlayer = MemoryBoosterMusicPlayRepository.getInstance()

    private val binder=LocalBinder()

    private val notificationManager:NotificationManager by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //Getting notificationManager service
            getSystemService(NotificationManager::class.java)!!
        } else {
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
    }
    /**
     * Defaults shown by updateNotification until buildNotification stores new text.
     */
    private var title="Booster is Playing.."
    private var description=""

    inner class LocalBinder:Binder(){
        fun getService():MemoryBoosterService{
            return this@MemoryBoosterService
        }
    }

    private val favouriteApi = ApiService.favouriteApi

    private var audioManager: AudioManager? = null
    private var audioFocusRequest: AudioFocusRequest? = null

    /**
     * Attached only through the focus request built in onCreate on O and above, so older versions
     * never receive these events. Every loss case pauses only if the player reports it is playing;
     * gain only logs and does not resume playback.
     */
    private val audioFocusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> {
                setLogCat("TAG_MEMEMORY_DETAIL","EVENT IS AUDIOFOCUS_GAIN")
            }
            AudioManager.AUDIOFOCUS_LOSS -> {
                // Stop playback
                setLogCat("TAG_MEMEMORY_DETAIL","EVENT IS AUDIOFOCUS_LOSS  ${poemPlayer.musicIsPoemIsPlaying()}")
                if (poemPlayer.musicIsPoemIsPlaying()) {
                    // The flag means "currently playing", so passing true pauses rather than
                    // plays.
                    playingMusic(true)
                    setLogCat("TAG_MEMEMORY_DETAIL","PART 2 EVENT IS AUDIOFOCUS_LOSS  ${poemPlayer.musicIsPoemIsPlaying()} ")

                }
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                // Pause playback temporarily
                setLogCat("TAG_MEMEMORY_DETAIL",
                    "EVENT IS AUDIOFOCUS_LOSS_TRANSIENT")
                if (poemPlayer.musicIsPoemIsPlaying()) {
                    // Runs on the scope's default dispatcher, unlike playingMusic, which switches
                    // to Main.
                    coroutine.launch{
                        poemPlayer.pauseBooster()
                    }
                }
            }
            // Ducking is handled like a transient loss: playback is paused, not lowered in volume.
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                setLogCat("TAG_MEMEMORY_DETAIL",
                    "EVENT IS AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK")


                if (poemPlayer.musicIsPoemIsPlaying()) {
                    coroutine.launch{
                        poemPlayer.pauseBooster()
                    }
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build())
                .setOnAudioFocusChangeListener(audioFocusChangeListener)
                .build()

            // The result is only logged; the service carries on whether focus was granted or not.
            val audioFocusRequested=audioManager?.requestAudioFocus(audioFocusRequest!!)

            setLogCat("TAG_MEMEMORY_DETAIL",
                "RESULT IS GRANTED ? ${audioFocusRequested ==
                    AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        }")
        }

        // Starts the listening-time poll at once; myHandler and the runnable are property
        // initialisers, so they already exist here although they are declared further down.
        myHandler.postDelayed(talvanorMusicRunTime, 0)

        createNotificationChannel()
    }

    fun buildNotification(isPlaying: Boolean, title:String?, description:String?){

        // Returns early only when both title and description fail checkUserInput; if just one
        // passes, a null other one keeps its previous value.
        if(title.checkUserInput() && description.checkUserInput()){
            return
        }

        this.title=title ?: this.title
        this.description=description ?: this.description

        // Built from the merged fields, so a caller passing one null argument still gets the
        // earlier text.
        val notification = createNotification(isPlaying,this.title, this.description)
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
        }
        // 4910 is the one notification ID shared with updateNotification and cancelNotification,
        // so each post replaces the same notification. If startForeground throws
        // IllegalStateException, the service stops itself.
        try {
            // Notification ID cannot be 0.
            startForeground(4910, notification)
        }catch (e:IllegalStateException){
            stopSelf()
        }

    }

    private fun createNotification(isPlaying: Boolean,title: String,description: String): Notification {

        return NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setSmallIcon(R.drawable.app_icon)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.music_icon))
            .setContentTitle(title)
            .setContentText(description)
            .setOngoing(isPlaying)
            .setSilent(true)
            .addAction(
                if (isPlaying) R.drawable.material_pause else R.drawable.ic_exo_icon_play,
                if (isPlaying) "Pause" else "Play",
                getPendingIntent()
            )
            .apply {
                // Inside apply, stopForeground resolves to the service, so building a paused
                // notification also detaches the service from foreground state while leaving its
                // notification shown (N and above).
                if (!isPlaying) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        stopForeground(Service.STOP_FOREGROUND_DETACH)
                }
            }
            .build()

    }

    /**
     * Every call builds the same broadcast (request code 0, action "STOP_Memory"), so the system
     * matches one PendingIntent; on S and above it is immutable, below S FLAG_MUTABLE is passed.
     */
    private fun getPendingIntent(): PendingIntent {
        val action = Intent(baseContext, BackgroundPlayer::class.java)
        action.action = "STOP_Memory"
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getBroadcast(
                baseContext,
                0,
                action,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
            )!!
        } else {
            PendingIntent.getBroadcast(
                baseContext,
                0,
                action,
                PendingIntent.FLAG_MUTABLE
            )!!
        }
    }

    /**
     * When paused, createNotification has already detached the foreground state; above S (API 32
     * and up) the notification is re-posted through startForeground, otherwise only through
     * notify, which leaves the service in the background.
     */
    fun updateNotification(isPlaying: Boolean){
        val notification=createNotification(isPlaying,title,description)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel() // Ensure the notification channel is created on O and above
        }

        try {
            if(isPlaying){
                startForeground(4910,notification)
            }else{
                if(Build.VERSION.SDK_INT > Build.VERSION_CODES.S){
                    startForeground(4910,notification)
                }
                else notificationManager.notify(4910,notification)
            }
        }catch (e:IllegalStateException){
            stopSelf()
        }

    }

    /**
     * The flag is the current state, not the wanted one: true pauses, false plays, both on
     * Dispatchers.Main.
     */
    fun playingMusic(isMusicPlaying:Boolean){
        coroutine.launch(Dispatchers.Main) {
            if(isMusicPlaying){
                poemPlayer.pauseBooster()
            }else{
                poemPlayer.playMusic()
            }
        }
    }


    private fun createNotificationChannel() {


        // Called on every build and update; creating a channel whose ID already exists does not
        // add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val serviceChannel = NotificationChannel(
                CHANNEL_ID,
                poemNotificationChannelIDs,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(serviceChannel)
            setLogCat("NOTIFCATION_CHANNEL","Notifation is ? ${notificationManager.areNotificationsEnabled()}"+"  and ${NotificationManagerCompat.from(this).areNotificationsEnabled()}")

        }
    }

    fun cancelNotification(){
        notificationManager.cancel(4910)
    }

    private val myHandler:Handler= Handler(Looper.getMainLooper())

    /**
     * While the threshold check is false it reposts itself with zero delay, polling on every pass
     * of the main loop; once true it stops reposting whether or not an upload follows. An
     * exception is swallowed and also ends the polling.
     */
    private val talvanorMusicRunTime:Runnable=object :Runnable{

        override fun run() {
            try{

                val currentTimeStamp=System.currentTimeMillis()
                val dateClass= DateClass()
                val isMoreThan30Mins=dateClass.covertTimeStamp(poemPlayer.startAudioTime,currentTimeStamp,
                    2)

                if(isMoreThan30Mins){
                    // The saved tracker date allows one upload per date string; a date already
                    // recorded today skips the upload.
                    if(dateClass.getCurrentDateAsString() !=sharedPreferences.getAudioMemeroyTrackerDate()) {

                        if(sharedPreferences.getSubscriptionType()=="PREMIUM_PROGRAM"){
                            coroutine.launch {
                                // async followed at once by await just runs setAudioRecord in
                                // sequence inside this coroutine.
                                val updated=async {  setAudioRecord(
                                    MusicAudioRequest("BOOSTER","5")

                                )  }.await()

                                // Only a successful response saves today's date and zeroes
                                // startAudioTime; on failure neither changes, and since the
                                // runnable is not reposted, this instance does not retry.
                                if(updated) {
                                    sharedPreferences.saveAudioMemoryTrackDate(dateClass.getCurrentDateAsString())
                                    poemPlayer.startAudioTime = 0L
                                }
                            }
                        }
                    }

                }
                else{
                    myHandler.postDelayed(this, 0)
                }
            }catch (ex:Exception){
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()

        cancelNotification()

        myHandler.removeCallbacks(talvanorMusicRunTime)
        // Cancelling the scope here also cancels an upload still in flight, so its date is never
        // saved.
        coroutine.cancel()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioFocusRequest?.let { audioManager?.abandonAudioFocusRequest(it) }
        }
        poemPlayer.release()

    }

    /**
     * When the task is swiped away the player is released at once; stopSelf then leads to
     * onDestroy if no client is still bound, which cancels the scope, abandons focus and releases
     * the player again.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        cancelNotification()

        poemPlayer.release()
        myHandler.removeCallbacks(talvanorMusicRunTime)
        stopSelf()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        val handler = Handler(Looper.getMainLooper())
        // After 100 ms the service is promoted with fixed text, then stopForeground(true) demotes
        // it and removes that notification; each start command queues this again.
        handler.postDelayed({
            buildNotification(true, "Memory Booster Playing", "Enjoy your track")
            stopForeground(true)

        }, 100)

        // The system may recreate the service after killing it and call this with a null intent,
        // which the code never reads.
        return START_STICKY
    }

    /**
     * Every client gets the same LocalBinder, whose getService hands back this instance for direct
     * calls.
     */
    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    /**
     * Returns true only for a successful HTTP response (2xx); any exception becomes false, so the
     * caller treats it like a rejected request.
     */
    suspend fun setAudioRecord(data:MusicAudioRequest):Boolean{
        return  try {
                val response=favouriteApi.getMusicAudioRecorded(
                    token = "Bearer $accessToken",
                    data
                )

            return response.isSuccessful
        }catch (ex:Exception){
            return false
        }
    }


}
