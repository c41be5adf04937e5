/*
 * Plays one media URI with a Media3 ExoPlayer shown in a PlayerView, with an optional fullscreen
 * toggle drawn over it. The player is built once inside remember, prepared but left paused, and
 * released by the DisposableEffect when the composable leaves composition. When playback starts, a
 * listener releases the poem and neural music players if they are playing. It also releases the
 * memory booster player, or calls onVideoListener instead when isMusicIsPlaying is true.
 */
package com.talvanor.uptoddapp.host.presentation.common.video

import android.content.Context
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.network.service.MemoryBoosterService
import com.talvanor.uptoddapp.host.domain.network.service.NeuralMusicService
import com.talvanor.uptoddapp.host.domain.network.service.PoemService
import com.talvanor.uptoddapp.host.utils.setLogCat

@Composable
fun VideoPlayer(
    context: Context,
    uri: String,
    isMusicIsPlaying: Boolean = false,
    fullscreen: Boolean? = false,
    onFullScreen: (Boolean) -> Unit,
    onVideoListener: (() -> Unit)? = null,
    modifier: Modifier = Modifier
) {
    // This sits in the composable body, so the uri is logged on every recomposition, not just
    // once.
    setLogCat("URL_VIDEO", uri)

    // remember has no keys, so the player is built from the uri of the first composition and is
    // kept across recompositions; passing a different uri later does not rebuild it.
    val exoPlayer = remember {
        // With decoder fallback on, ExoPlayer can try a lower-priority decoder if the primary one
        // fails to initialize.
        val renderersFactory = DefaultRenderersFactory(context).setEnableDecoderFallback(true)
        val player = ExoPlayer.Builder(context).setRenderersFactory(renderersFactory).build()
        val dataSourceFactory = DefaultDataSource.Factory(context, DefaultDataSource.Factory(context))
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri))
        player.setMediaSource(mediaSource)
        player.prepare()
        // The player buffers after prepare, but with playWhenReady false playback waits for the
        // user to press play in the controller.
        player.playWhenReady = false
        player.repeatMode = Player.REPEAT_MODE_OFF

        player.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                setLogCat("TAG_ISPLAYING ", "isPlaying $isPlaying" )
                // Only the change to playing does anything; pausing or ending leaves the other
                // players alone.
                if (isPlaying){
                    val poemService =  PoemService()
                    if (poemService.poemPlayer.musicIsPoemIsPlaying()) poemService.poemPlayer.release()
                    val memoryBoosterService = MemoryBoosterService()
                    // If isMusicIsPlaying is true, the memory booster player keeps running and the
                    // caller is notified instead; the poem and neural players are checked in both
                    // cases.
                    if (isMusicIsPlaying){
                        onVideoListener?.invoke()
                    }else{
                        if (memoryBoosterService.poemPlayer.musicIsPoemIsPlaying())
                            memoryBoosterService.poemPlayer.release()
                    }
                    val neuralSeavice =  NeuralMusicService()
                    if (neuralSeavice.poemPlayer.musicIsPoemIsPlaying()) neuralSeavice.poemPlayer.release()
                }
            }
        })
        player
    }

    Box(modifier = Modifier.fillMaxWidth()) {
        AndroidView(
            factory = {
                PlayerView(context).apply {
                    // The controller starts hidden, but useController stays true, so a tap on the
                    // view brings it up.
                    this.hideController()
                    this.useController = true
                    resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                    player = exoPlayer
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    setShowBuffering(PlayerView.SHOW_BUFFERING_ALWAYS)
                }
            },
            modifier = modifier,


        )

        // Fullscreen Toggle Button
        if (fullscreen != null) {
            // The caller owns the fullscreen state: with fullscreen false, a click calls
            // onFullScreen(true) and the icon shown is ic_fullscreen. A null value hides the
            // button.
            IconButton(
                onClick = { onFullScreen(!fullscreen) },
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 3.dp, end = 10.dp)
            ) {
                Icon(
                    painter = painterResource(id = if (fullscreen) R.drawable.ic_fullscreen_exit else R.drawable.ic_fullscreen),
                    contentDescription = "Icon Screen",
                    tint = Color.White
                )
            }
        }
    }

    // The Unit key means disposal happens only when the composable leaves composition, which
    // matches the key-less remember above.
    DisposableEffect(Unit) {
        onDispose {
            exoPlayer.release()
        }
    }
}
