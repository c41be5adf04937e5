/*
 * Supplies the play-time list. playTimeItems adds the list's items through
 * PlayTimeFilterListBuilder, PlayTimeListHeader reserves the space above them, and
 * PlayTimeFilterItemContent draws one activity. Each row reads its entry by index from the shared
 * filterItemList state and passes taps to action objects that receive the NavController and the
 * tips sheet state. rateUsRoute appends the item id and two fixed segments to the mark-as-done
 * route, so item 42 gives that route followed by /42/ACTIVITY_PODCAST/DETAIL.
 */
package com.talvanor.uptoddapp.host.presentation.ui.playtime

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.talvanor.uptoddapp.host.domain.model.activity.ActivityPodcast
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

/** The play-time rows of the list screen's LazyColumn: its header space, then one row per activity. */
internal fun LazyListScope.playTimeItems(
    filterItemList: State<List<Any>>,
    navController: NavController?,
    showTipsBottomSheetDelegate: MutableState<Pair<String, Boolean>>
) = PlayTimeFilterListBuilder(filterItemList, navController, showTipsBottomSheetDelegate)(this)

/** Room above the first row for the progress and search header that is drawn over the list. */
@Composable
internal fun PlayTimeListHeader() {
    Spacer(modifier = Modifier.height(170.dp))
}

/**
 * One activity of the list: its picture, tag, title and state. The row opens the activity; the
 * important message, when there is one, opens in the tips sheet; "Mark as done" rates it.
 */
@Composable
internal fun PlayTimeFilterItemContent(
    index: Int,
    filterItemList: State<List<Any>>,
    navController: NavController?,
    showTipsBottomSheetDelegate: MutableState<Pair<String, Boolean>>
) {
    // The list holds Any, so an index past its end or an entry that is not an ActivityPodcast
    // draws nothing rather than throwing. Reading value here also makes the row recompose when the
    // list state changes.
    val value = filterItemList.value.getOrNull(index) as? ActivityPodcast ?: return
    // background and clickable come before padding, so both the fill and the tap area cover the 8
    // dp inset too.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFFF5F2FF), RoundedCornerShape(12.dp))
            .clickable(onClick = OpenPodcastAction(navController, value))
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(model = value.image, contentDescription = value.title, modifier = Modifier.size(96.dp))
        Column(modifier = Modifier.padding(start = 12.dp).weight(1f), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            // The tag line appears only when tag is not null.
            value.tag?.let { Text(text = it, style = TextStyle(fontSize = 12.sp, fontFamily = mediumDmSans, color = Color(0xFF4A5BD4))) }
            Text(text = value.title, style = TextStyle(fontSize = 16.sp, fontFamily = boldDmSans, color = Color.Black))
            // The link appears only for a non-empty message. Its own clickable takes the tap, so
            // the row's open action does not fire for it.
            if (!value.importantMsg.isNullOrEmpty()) {
                Text(
                    text = "Important Message",
                    modifier = Modifier.clickable(onClick = ShowImportantMsgAction(value, showTipsBottomSheetDelegate)),
                    style = TextStyle(fontSize = 12.sp, fontFamily = mediumDmSans, color = Color(0xFFC2185B))
                )
            }
            // isCompleted is compared with 1, and any other value shows Mark as done. Both labels
            // use the same click action, so a completed activity's label can still be tapped.
            Text(
                text = if (value.isCompleted == 1) "Completed" else "Mark as done",
                modifier = Modifier.clickable(onClick = MarkAsDonePlayTimeAction(value, navController)),
                style = TextStyle(fontSize = 12.sp, fontFamily = mediumDmSans, color = Color(0xFF2E7D32))
            )
        }
    }
}

/** The rating route of an activity marked done from its detail screen. */
internal fun rateUsRoute(itemId: Long): String =
    NavigationList.markAsDonePlayTimeEnagement + "/" + itemId + "/ACTIVITY_PODCAST/DETAIL"
