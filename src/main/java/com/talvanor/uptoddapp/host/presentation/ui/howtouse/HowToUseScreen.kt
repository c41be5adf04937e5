/*
 * Shows a black full-screen page that plays one video under a header row holding a back arrow, an
 * information bottom sheet and the title. The passed video id is copied into remembered state, and
 * checkUserInput on that state decides whether the sheet shows. Dismissing the sheet clears that
 * state and leaves the screen, while the player reads the original videoId parameter.
 */
package com.talvanor.uptoddapp.host.presentation.ui.howtouse

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.TipsInformationBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.video.VideoPlayer
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.utils.checkUserInput

@Composable
fun HowToUseScreen(
    controller: NavController?,
    videoId: String,
    title: String
) {
    val context = LocalContext.current
    // remember has no key, so this state keeps the first videoId across recompositions; a later
    // videoId argument does not reset it, though the player below does receive the new value.
    val videoIdRemember = remember { mutableStateOf(videoId) }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.Black
    ) { paddingValues ->
        Column(
            modifier = Modifier.padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Padding is zero at the start and top, and 16dp at the end and bottom.
            Row(
                modifier = Modifier.padding(0.dp, 0.dp, 16.dp, 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                BackArrow(navigationController = controller, color = Color.White)

                // On dismiss, the remembered id is set to an empty string before the back stack is
                // popped, and the next recomposition passes that empty string to checkUserInput;
                // if controller is null, only the clearing happens.
                TipsInformationBottomSheet(
                    showBottomSheet = checkUserInput(videoIdRemember.value),
                    text = "Information",
                    description = "No Video Found To Play!!",
                    onDismissRequest = {
                        videoIdRemember.value = ""
                        controller?.popBackStack()
                    }
                )

                // A long title is cut to one line ending in an ellipsis, so the row height stays
                // fixed.
                Text(
                    text = title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 20.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = boldDmSans
                    )
                )
            }

            // The uri comes straight from the videoId parameter, so clearing the remembered copy
            // does not change what plays.
            VideoPlayer(
                context = context,
                uri = videoId,
                onFullScreen = { },
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}
