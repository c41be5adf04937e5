package com.talvanor.uptoddapp.host.presentation.ui.reels.videoplayer

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.talvanor.uptoddapp.host.presentation.common.compoent.setSingleAndDoubleClickListener
import com.talvanor.uptoddapp.host.utils.setLogCat
import kotlinx.coroutines.delay

/**
 * Shows one reel's video at page index page and plays it only while page equals currentPage. It
 * starts on backUpUrl and switches to remoteUrl after a playback error. It seeks when seekTime
 * changes, reports playback progress through onPbListener, and reports single taps through
 * pausePlayer and double taps through like.
 */
@SuppressLint("UnsafeOptInUsageError")
@Composable
fun VideoPlayer(
    remoteUrl: String,
    backUpUrl: String,
    seekTime: Float,
    page: Int,
    like: () -> Unit,
    currentPage: Int,
    onPbListener: (Float) -> Unit,
    pausePlayer: (Boolean) -> Unit,

){
    val context = LocalContext.current
    // The PlayerView is remembered across recompositions, so the AndroidView factory and the
    // reattach effect below always work on the same view.
    val playerView = remember { androidx.media3.ui.PlayerView(context)  }
    // Holds the URL the current player was built with; the two-URL fallback depends on comparing
    // this value with backUpUrl.
    var mainUrl by remember { mutableStateOf(backUpUrl) }
    var playingVideo by remember { mutableStateOf(true) }

    // The player is held in state, so replacing it restarts every effect keyed on exoPlayer and
    // makes every later read see the new instance. REPEAT_MODE_ALL loops the single item.
    var exoPlayer by remember {
        mutableStateOf(ExoPlayer
            .Builder(context).setRenderersFactory(
                DefaultRenderersFactory(context).setEnableDecoderFallback(true)
            )
            .build()
            .also { player ->
                val mediaItem = MediaItem.Builder()
                    .setUri(mainUrl)
                    .build()
                player.setMediaItem(mediaItem)
                player.repeatMode = ExoPlayer.REPEAT_MODE_ALL
                player.prepare()
                player.addListener(object: Player.Listener {
                    override fun onPlayerError(error: PlaybackException) {
                        super.onPlayerError(error)
                        // Changing mainUrl triggers the effect below, which rebuilds the player on
                        // remoteUrl.
                        mainUrl = remoteUrl
                    }
                })
            })
    }
    val lifecycleOwner = LocalLifecycleOwner.current

    // On first composition mainUrl equals backUpUrl, so nothing happens. After an error sets
    // mainUrl to remoteUrl, the old player is released and a new one is built for remoteUrl.
    LaunchedEffect(key1 = mainUrl){
        if (backUpUrl == mainUrl) {
            return@LaunchedEffect
        } else {
            exoPlayer.release()
            exoPlayer = ExoPlayer
                .Builder(context).setRenderersFactory(
                    DefaultRenderersFactory(context).setEnableDecoderFallback(true)
                )
                .build()
                .also { player ->
                    val mediaItem = MediaItem.Builder()
                        .setUri(mainUrl)
                        .build()
                    player.setMediaItem(mediaItem)
                    player.repeatMode = ExoPlayer.REPEAT_MODE_ALL
                    player.prepare()
                    player.addListener(object: Player.Listener {
                        override fun onPlayerError(error: PlaybackException) {
                            super.onPlayerError(error)
                            // Once mainUrl has moved to remoteUrl, this check stops later errors
                            // from assigning it again, so a failing remoteUrl does not retrigger
                            // the rebuild.
                            if (backUpUrl==mainUrl){
                                mainUrl = remoteUrl
                            }
                        }
                    })
                }
        }
    }

    // Keyed on the page match and the player instance, so a newly built player also gets
    // playWhenReady set for the current page.
    LaunchedEffect(key1 = page == currentPage, key2 = exoPlayer){
        if(page==currentPage) {
            exoPlayer.playWhenReady = true
            setLogCat("tag_videoPlayerURL", "main_url_media ${remoteUrl}")
            setLogCat("tag_videoPlayerURL", "back_url_media ${backUpUrl}")
        }else{
            exoPlayer.playWhenReady = false
        }
    }
    LaunchedEffect(key1 = seekTime){
        if (exoPlayer.playWhenReady&&exoPlayer.duration>0) {
            // Treats seekTime as a fraction of the duration in whole percent. For example, 0.5
            // with a 20000 ms duration gives 50 * 20000 / 100 = 10000 ms, and 0.456 is truncated
            // to 45 percent.
            val seek=((seekTime*100).toLong()*exoPlayer.duration)/100
            exoPlayer.seekTo(seek)
        }
    }
    LaunchedEffect(key1 = exoPlayer){
        playerView.player = null
        // Detaches the view, waits 100 ms, then attaches the current player, so the view follows
        // each player replacement.
        delay(100)
        playerView.player = exoPlayer
    }


    AndroidView(
        factory = {
            playerView.apply {
                useController = false
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // A single tap flips playingVideo, plays or pauses to match, and passes the new
                // state to pausePlayer.
                setSingleAndDoubleClickListener(
                    onSingleClick = {
                        playingVideo = !playingVideo
                        if (playingVideo) exoPlayer.play() else exoPlayer.pause()
                        pausePlayer(playingVideo)
                    },
                    onDoubleClick = {
                        like()
                    }
                )
                setShowBuffering(PlayerView.SHOW_BUFFERING_ALWAYS)
            }
        }
    )

    DisposableEffect(
        key1 =Unit
    ){
        onDispose {
            setLogCat("TAG_EXOPLAYER_DISPONSE","is Exoplayer disposed")
            // exoPlayer is read at disposal, so this releases whichever player instance is current
            // when the composable leaves composition.
            exoPlayer.release()
        }
    }


    // The observer captures page and currentPage, so it is re-registered whenever they change.
    // Without that, ON_RESUME would test stale values.
    DisposableEffect(
        key1 = lifecycleOwner,
        key2 = page,
        key3 = currentPage){
        val observer = LifecycleEventObserver { _, event ->
            when(event){
                Lifecycle.Event.ON_RESUME ->{
                    if (page==currentPage)exoPlayer.play()
                }
                Lifecycle.Event.ON_PAUSE ->{
                    exoPlayer.pause()
                }
                else ->{}
            }

        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    LaunchedEffect(key1 = playingVideo , key2 = exoPlayer.isPlaying) {
        while (playingVideo||exoPlayer.isPlaying){
            setLogCat("TAG_PROG",exoPlayer.duration.toString())
            // Guards the 0/0 case, which would give NaN as a float division.
            val progress = if ((exoPlayer.currentPosition==0L)&&(exoPlayer.duration==0L)) {
                0f
            }else{
                exoPlayer.currentPosition.toFloat() / exoPlayer.duration
            }
            onPbListener(progress)
            // Reports progress about once per second while the loop condition holds.
            delay(1000)
        }
    }

}
