/*
 * Supplies the webinar list screen's pieces: headings, the upcoming webinar card and the recorded
 * webinar rows. webinarItems adds the middle heading, one row per list entry and a trailing spacer
 * to a LazyListScope, in that order. Rows skip entries that are not Webinar, so the list may mix
 * types. UpcomingWebinarSection owns no state: it reads and writes MutableStates held by the
 * caller, which shows the popup or the joining details when they turn true.
 */
package com.talvanor.uptoddapp.host.presentation.ui.webinar

import android.content.Context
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.webinar.UpcomingWebinar
import com.talvanor.uptoddapp.host.domain.model.webinar.Webinar
import com.talvanor.uptoddapp.host.domain.model.webinar.WebinarResponse
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.colorTipsBg
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.pinkColor
import com.talvanor.uptoddapp.host.presentation.ui.webinar.viewodel.WebinarListViewModel
import com.talvanor.uptoddapp.host.utils.goToWebUrl

/**
 * The recorded webinars under the upcoming one: a heading, one card per entry of the filtered
 * list, and room at the end for the View All bar.
 */
fun LazyListScope.webinarItems(
    response: WebinarResponse,
    viewModel: WebinarListViewModel,
    context: Context,
    navController: NavController?,
    totalList: List<Any>
) {
    item { WebinarListMiddleSection() }
    // Rows are addressed by index, and ItemTypeLambda gives each index a content type, so Compose
    // reuses compositions only between entries of the same kind.
    items(count = totalList.size, contentType = ItemTypeLambda(totalList)) { index ->
        WebinarListItem(index, totalList[index], viewModel, navController)
    }
    item { WebinarListBottomSection() }
}

/**
 * webinarItems does not add the upcoming heading; the caller places it above
 * UpcomingWebinarSection.
 */
@Composable
fun WebinarListTopSection() {
    Text(
        text = "Upcoming Webinar",
        fontFamily = boldDmSans,
        fontSize = 18.sp,
        color = blackColor
    )
}

@Composable
fun WebinarListMiddleSection() {
    Text(
        text = "Recorded Webinars",
        fontFamily = boldDmSans,
        fontSize = 18.sp,
        color = blackColor
    )
}

@Composable
fun WebinarListBottomSection() {
    Spacer(modifier = Modifier.height(100.dp))
}

/**
 * The upcoming webinar's card: not registered yet opens the booking popup, live opens the
 * joining link, otherwise the joining details.
 */
@Composable
fun UpcomingWebinarSection(
    data: WebinarResponse,
    upcomingWebinarState: MutableState<UpcomingWebinar?>,
    isRegisteredState: MutableState<Boolean?>,
    viewModel: WebinarListViewModel,
    context: Context,
    showBookMasterClassPopupState: MutableState<Boolean?>,
    joinDetailOpenState: MutableState<Boolean?>
) {
    // When the response has no upcoming webinar, nothing is drawn, even if the state still holds
    // an earlier one.
    if (data.data.upcomingWebinar == null) return
    // Nothing is drawn until the caller has filled the state.
    val webinar = upcomingWebinarState.value ?: return
    // For the card's look, only true counts as registered; false and null both show it as not
    // registered.
    SetWebinarLive(webinar, isRegister = isRegisteredState.value == true) {
        // The tap, however, opens the booking popup only on an explicit false. With null, a
        // webinar that checkLiveStatus finds live opens its joining link, and any other webinar
        // opens the joining details.
        if (isRegisteredState.value == false) {
            showBookMasterClassPopupState.value = true
        } else if (viewModel.checkLiveStatus(webinar.timestamp)) {
            context.goToWebUrl(webinar.joiningLink)
        } else {
            joinDetailOpenState.value = true
        }
    }
}

/**
 * One recorded webinar, laid out as WebinarShimmerList shows it: a tap opens the recording; the
 * status line marks it done, for premium users only (ItemClickAction).
 */
@Composable
fun WebinarListItem(index: Int, item: Any?, viewModel: WebinarListViewModel, navController: NavController?) {
    // An entry of another type draws nothing but still takes its index.
    if (item !is Webinar) return
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(colorTipsBg)
            .clickable(onClick = RecordedSessionOpener(item, viewModel, navController))
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ImageView(
            modifier = Modifier
                .size(90.dp)
                .clip(RoundedCornerShape(8.dp)),
            image = item.image,
            contentScale = ContentScale.Crop,
            contentDescription = item.title
        )
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            if (item.isNew) {
                Text(text = "New", fontFamily = mediumDmSans, fontSize = 12.sp, color = pinkColor)
            }
            Text(text = item.title, fontFamily = mediumDmSans, fontSize = 16.sp, color = blackColor)
            // The expert line appears only when both the expert and its name are non-null.
            item.webinarExpert?.name?.let {
                Text(text = it, fontFamily = mediumDmSans, fontSize = 12.sp, color = lightGreyColor)
            }
            Text(
                text = if (item.isCompleted == 0) "Mark as done" else "Completed",
                fontFamily = mediumDmSans,
                fontSize = 12.sp,
                color = blueButtonColor,
                modifier = Modifier.clickable(onClick = ItemClickAction(viewModel, navController, item))
            )
        }
    }
}
