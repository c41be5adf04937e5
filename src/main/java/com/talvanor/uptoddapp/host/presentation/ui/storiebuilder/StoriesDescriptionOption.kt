/*
 * Shows a detail screen for one video: an optional player at the top, then its title and, when
 * present, its description. One saved flag, fullScreen, drives the layout. The player's
 * onFullScreen callback sets it, the back handler clears it first, and an effect turns it into the
 * activity's requested orientation. The preview renders the screen with no controller and no
 * video.
 */
package com.talvanor.uptoddapp.host.presentation.ui.storiebuilder

import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.kitutorial.Video
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.video.VideoPlayer
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.textColorTextItem
import com.talvanor.uptoddapp.host.utils.checkUserInput

@Composable
fun StoriesBuilderDescription(controller: NavController?, video: Video?) {

    // rememberSaveable keeps the flag through activity recreation, such as the orientation change
    // this screen itself requests. With plain remember, a rotation into landscape could reset the
    // flag to false, and the effect below would then force portrait again.
    var fullScreen by rememberSaveable {
        mutableStateOf(false)
    }

    val context = LocalContext.current

    // The first back press only leaves full screen, and a later press pops the back stack. With a
    // null controller, as in the preview, a press outside full screen does nothing.
    BackHandler {
        if (fullScreen) {
            fullScreen = false
        } else {
            controller?.popBackStack()
        }
    }

    // Keyed on the flag, so the effect runs on the first composition and again on each toggle.
    // Opening the screen therefore always requests portrait. The cast assumes the composition's
    // context is an Activity.
    LaunchedEffect(key1 = fullScreen) {
        if (!fullScreen) (context as Activity?)?.requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        else {
            (context as Activity?)?.requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    Scaffold(modifier = Modifier.fillMaxSize(), containerColor = Color.White) { it ->
        Column(
            modifier = Modifier
                .padding(it)
        ) {

            val videoUrl = video?.video
            // With no video or no URL, the player area is skipped entirely, and the title and
            // description move to the top.
            if (videoUrl != null) {
                Box(
                    modifier = if (fullScreen) {
                        Modifier.fillMaxSize()
                    } else {
                        Modifier
                            .fillMaxWidth()
                            .fillMaxHeight(.4f)
                    }
                ) {

                    VideoPlayer(
                        context = context,
                        uri = videoUrl,
                        fullscreen = fullScreen,
                        onFullScreen = {
                            fullScreen = it
                        },
                        modifier = Modifier.fillMaxSize()
                    )

                    // The arrow is hidden in full screen. Because a Box stacks its children in
                    // order, the arrow is drawn over the top of the player.
                    if (!fullScreen) {
                        BackArrow(navigationController = controller, Color.White)
                    }
                }
            }

            // Only this text section scrolls. The player above it stays fixed and keeps its
            // height.
            Column(
                Modifier
                    .padding(horizontal = 16.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // weight(1f) gives the title all the row's remaining width, so long names wrap
                    // instead of pushing past the edge. A null video shows the literal "Title".
                    Text(
                        video?.name ?: "Title", modifier = Modifier.weight(1f),
                        style = TextStyle(
                            fontSize = 20.sp,
                            fontFamily = boldDmSans,
                            color = textColorTextItem,
                            fontWeight = FontWeight(700)
                        )
                    )
                }

                // The heading and body are composed only when checkUserInput returns false for the
                // description. Otherwise the screen ends after the title row.
                if (!checkUserInput(video?.description)) {
                    Text(
                        "Description",
                        modifier = Modifier.padding(
                            top = 24.dp
                        ),
                        style = TextStyle(
                            fontSize = 18.sp,
                            lineHeight = 24.sp,
                            fontFamily = boldDmSans,
                            color = Color(0xFF212121),
                            fontWeight = FontWeight(700)
                        )
                    )
                    Text(
                        video?.description ?: "",
                        modifier = Modifier.padding(
                            top = 16.dp,
                            bottom = 24.dp
                        ),
                        style = TextStyle(
                            fontSize = 16.sp,
                            lineHeight = 22.sp,
                            fontFamily = mediumDmSans,
                            color = blackColor,
                            fontWeight = FontWeight(500)
                        )
                    )
                }
            }
        }

    }

}

@Preview(showBackground = true)
@Composable
private fun _storiesBuilderDescription() {
    TalvaNorTheme {
        // Passing nulls exercises the fallback path: there is no player, the title reads "Title",
        // and back presses outside full screen are no-ops.
        StoriesBuilderDescription(null, null)
    }
}
