/*
 * Two local flags drive a two-step sheet flow over the detail layout: tapping the play target
 * raises the lock sheet, confirming it swaps to the session sheet, and that sheet's choices close
 * it and navigate. Both flags live in remember, so they survive recomposition but reset when the
 * screen leaves composition. The sheets are composed ahead of the Scaffold and show only while
 * their flag is true.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.programtour

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.LockScreenBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.SuperDailyProgramBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.video.gotToVideoScreen
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

/**
 * The program tour's item detail: the item's picture with a play button, its name and its kind.
 * The free program only previews it: play opens the lock sheet, whose button offers a session.
 * The destination hands in the screen type as [title], the item's name as [description] and its
 * image as [url].
 */
@Composable
fun ItemDetailScreen(navController: NavController?, title: String, description: String, url: String) {
    val showLockSheet = remember { mutableStateOf(false) }
    val showBookASlotSheet = remember { mutableStateOf(false) }

    if (showLockSheet.value) {
        // Confirming raises the session sheet and drops the lock sheet in the same handler, so the
        // next frame shows only the session sheet; cancelling just hides the lock sheet.
        LockScreenBottomSheet(
            onConfirm = { showBookASlotSheet.value = true; showLockSheet.value = false },
            onCancel = { showLockSheet.value = false }
        )
    }

    if (showBookASlotSheet.value) {
        // Every callback that does something first clears showBookASlotSheet, so the sheet is gone
        // before any navigation it triggers; the third callback does nothing.
        SuperDailyProgramBottomSheet(
            true,
            navController,
            { showBookASlotSheet.value = false },
            {
                showBookASlotSheet.value = false
                // Because of the safe call, a null navController only closes the sheet.
                navController?.safeNavigation(NavigationList.superDailyItemScreen)
            },
            {},
            {
                showBookASlotSheet.value = false
                // The sheet hands back an item, and its title and video go to the video screen;
                // the controller may be null here as well.
                gotToVideoScreen(it.title, it.video, navController)
            }
        )
    }

    Scaffold(modifier = Modifier.fillMaxSize(), containerColor = Color.White) { paddingValues ->
        Column(
            modifier = Modifier.fillMaxSize().padding(paddingValues),
            verticalArrangement = Arrangement.Top
        ) {
            BackArrow(navController)
            // Center alignment places the 48 dp play target over the middle of the picture,
            // because the Box draws later children on top of earlier ones.
            Box(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                contentAlignment = Alignment.Center
            ) {
                AsyncImage(
                    model = url,
                    contentDescription = description,
                    modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f).clip(RoundedCornerShape(8.dp)),
                    contentScale = ContentScale.Crop
                )
                // Only this target opens the lock sheet; taps elsewhere on the picture do nothing.
                Box(modifier = Modifier.size(48.dp).clickable { showLockSheet.value = true }) {
                    ComposableSingletonsItemDetilaScreenKt.lambda_1()
                }
            }
            // The heading shows description and the grey caption under it shows title, the reverse
            // of their parameter order.
            Text(
                text = description,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp),
                style = TextStyle(fontSize = 18.sp, fontFamily = boldDmSans, color = blackColor)
            )
            Text(
                text = title,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 4.dp),
                style = TextStyle(fontSize = 12.sp, fontFamily = mediumDmSans, color = lightGreyColor)
            )
        }
    }
}
