/*
 * A full-screen black screen with a back arrow and a one-line title above a looping Media3 video.
 * Playback first prepares `backUpUrl`. The first player error switches the `url` state to
 * `remoteUrl`, and that change builds a replacement ExoPlayer. One remembered `PlayerView` is
 * rebound whenever the `player` state changes. Lifecycle resume and pause drive play and pause,
 * and leaving composition releases whichever player is current.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.compoent

import android.widget.FrameLayout
import androidx.annotation.OptIn
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.utils.setLogCat

@Composable
fun CommunityVideoPlayer(
    controller: NavController?,
    title: String,
    remoteUrl: String?,
    backUpUrl: String?
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.Black
    ) { innerPadding ->
        Column (
            modifier = Modifier.padding(innerPadding),
        ){
            // The back arrow and the title share one row, and the title is cut to one line with an
            // ellipsis.
            Row (
                modifier = Modifier.padding(end = 16.dp, bottom = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ){
                BackArrow(
                    navigationController = controller,
                    color = Color.White
                )
                Text(
                    text = title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = boldDmSans
                    )
                )
            }
            CommunityInsideVideo(
                remoteUrl = remoteUrl,
                backUpUrl = backUpUrl
            )
        }
    }
}

@OptIn(UnstableApi::class)
@Composable
fun CommunityInsideVideo(
    remoteUrl: String?,
    backUpUrl: String?
) {
    val context = LocalContext.current
    // The view is created once and kept across player swaps, so the same view can be rebound to
    // each new player.
    val playerView = remember { PlayerView(context) }
    // The source starts at `backUpUrl`, and any later change to this state is what triggers a
    // player rebuild.
    var url by remember { mutableStateOf<String?>(backUpUrl) }
    // This player is built only on first composition. It is prepared here but not started, so
    // playback begins on the next `ON_RESUME`.
    var player by remember {
        mutableStateOf(
            ExoPlayer.Builder(context)
                .setRenderersFactory(
                    DefaultRenderersFactory(context)
                        .setEnableDecoderFallback(true)
                )
                .build().apply {
                    try {
                        // A null URL becomes an empty URI rather than skipping setup.
                        val mediaItem = MediaItem.Builder().setUri(url ?: "").build()
                        setMediaItem(mediaItem)
                        repeatMode = Player.REPEAT_MODE_ALL
                        prepare()
                        addListener(object : Player.Listener {
                            override fun onPlayerError(error: PlaybackException) {
                                super.onPlayerError(error)
                                // With `backUpUrl` "a" and `remoteUrl` "b", an error sets `url` to
                                // "b". That change restarts the effect keyed on `url`.
                                url = remoteUrl
                            }
                        })
                    } catch (e: Exception) {
                        // Setup failures are ignored; the player is kept as built
                    }
                }
        )
    }

    val lifecycleOwner = LocalLifecycleOwner.current

    // This effect also runs on first composition, where `url` still equals `backUpUrl`. It returns
    // early then, so the initial player is kept.
    LaunchedEffect(url) {
        if (backUpUrl == url)
            return@LaunchedEffect
        // The old player is released before the replacement is assigned, so two instances never
        // hold decoders at once.
        player.release()
        player = ExoPlayer.Builder(context).setRenderersFactory(
            DefaultRenderersFactory(context)
                .setEnableDecoderFallback(true)
        ).build().apply {
            val mediaItem = MediaItem.Builder().setUri(url ?: "").build()
            setMediaItem(mediaItem)
            repeatMode = Player.REPEAT_MODE_ALL
            prepare()
            // If the screen is already resumed, no new `ON_RESUME` will arrive, so the new player
            // is started directly.
            if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                play()
            }
            addListener(object : Player.Listener {
                override fun onPlayerError(error: PlaybackException) {
                    super.onPlayerError(error)
                    // After the switch, `url` equals `remoteUrl`. When the two URLs differ, this
                    // check fails, so a failing remote source causes no further switch.
                    if (backUpUrl == url) {
                        url = remoteUrl
                    }
                }
            })
        }
    }

    // ✅ Ensure renderer is fully refreshed when player changes
    LaunchedEffect(player) {
        // This effect is keyed on the player, so it also does the first binding. The `AndroidView`
        // factory never sets a player itself.
        playerView.player = null
        kotlinx.coroutines.delay(100) // Let it detach
        playerView.player = player
    }

    // There is no update block, so the player binding comes only from the effect above.
    AndroidView(
        factory = {
            playerView.apply {
                setUseController(true)
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                layoutParams =
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                // The buffering indicator is shown whenever the player buffers, not only while it
                // is playing.
                setShowBuffering(PlayerView.SHOW_BUFFERING_ALWAYS)
            }
        },
    )

    // The Unit key makes this effect run once. `player` is read at dispose time, so the current
    // instance is released, not the first one.
    DisposableEffect(Unit) {
        onDispose {
            setLogCat("TAG_EXOPLAYER_DISPONSE", "is Exoplayer disposed")
            player.release()
        }
    }

    DisposableEffect(lifecycleOwner) {
        // Each event reads the `player` state when it fires, so pause and resume act on whichever
        // player is current.
        val lifecycleObserver = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> player.play()
                Lifecycle.Event.ON_PAUSE -> player.pause()
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)

        onDispose {
            // Removing the observer stops lifecycle events from reaching a player that has already
            // been released.
            lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        }
    }
}
