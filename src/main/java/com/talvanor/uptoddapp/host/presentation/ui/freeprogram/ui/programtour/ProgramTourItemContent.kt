/*
 * Builds a lazy list's item content as a lambda that closes over the list, the tour title and a
 * lock flag, so the caller can pass it as the itemContent for indices of ls. For each index it
 * splits the triple into title, image and date and lays out a tappable column. The detail tap and
 * the lock tap each come from an action object built with the values that row needs. ls[index]
 * throws for any index outside ls, so the item count must be ls.size.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.programtour

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

/**
 * One row of the program tour's list (ls[index]: title, image URL, date): a tap opens the item's
 * detail, the lock icon the list's lock sheet.
 */
internal fun ProgramTourItemContent(
    navController: NavController?,
    ls: List<Triple<String, String, String>>,
    title: String,
    showLockIconDelegate: MutableState<Boolean>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val (itemTitle, image, date) = ls[index]
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = ProgramTourOpenDetailAction(navController, ls, index, title)),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // The image fills the row width at 16:9, cropped, with the item title as its content
        // description.
        AsyncImage(
            model = image,
            contentDescription = itemTitle,
            modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f).clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop
        )
        // The lock icon sits inside the clickable column, but its own clickable takes the tap
        // first, so tapping it runs the unlock action instead of opening the detail.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the title and date the space the 24 dp icon leaves, keeping the
            // icon at the end of the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(itemTitle, style = TextStyle(color = blackColor, fontSize = 14.sp, fontWeight = FontWeight(500), fontFamily = mediumDmSans))
                Text(date, style = TextStyle(color = lightGreyColor, fontSize = 12.sp, fontFamily = mediumDmSans))
            }
            Icon(
                painter = painterResource(R.drawable.lock_key_button),
                contentDescription = "lock $itemTitle",
                tint = blueButtonColor,
                modifier = Modifier.size(24.dp).clickable(onClick = ProgramTourUnlockAction(showLockIconDelegate))
            )
        }
    }
}
