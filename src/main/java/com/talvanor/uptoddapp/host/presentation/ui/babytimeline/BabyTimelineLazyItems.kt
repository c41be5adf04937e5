/*
 * Supplies the LazyItemScope item bodies of the growth timeline and two button labels for an
 * awardee's row. Each item draws only from what it is handed, and TimelineItemText sets the shared
 * black text style. The list's order comes from the caller, and its spacing from the paddings set
 * here.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babytimeline

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.babygrowthtimeline.AllAwardee
import com.talvanor.uptoddapp.host.domain.model.babygrowthtimeline.BabyGrowthTimelineResponse
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.darkBlueColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.babytimeline.viewmodel.BabyTimelineViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

/*
 * The items of the baby growth timeline's list, in the order BabyTimelineLazyColumnContent lays
 * them out: the baby's journey, the awardees (header and one row each), then what the program
 * builds towards.
 */

/** The timeline's title: the baby's journey (the first baby of the response). */
@Composable
internal fun LazyItemScope.BabyTimelineLazyItemOne(
    response: BabyGrowthTimelineResponse,
    timelineUiState: ApiResponseWrapper<out Any>,
    viewModel: BabyTimelineViewModel
) {
    // Draws nothing when the response has no babies or the first baby has no name; babies after
    // the first are ignored.
    response.data?.babies?.firstOrNull()?.name?.let { name ->
        TimelineItemText("$name's journey", 18, boldDmSans, Modifier.padding(bottom = 16.dp))
    }
}

/** The header of the awardees: babies of the program and the awards they won, by age. */
@Composable
internal fun LazyItemScope.BabyTimelineLazyItemTwo() {
    // Static text with no inputs; whether it appears is decided by the caller.
    TimelineItemText("Babies who won awards at this age", 16, boldDmSans, Modifier.padding(bottom = 16.dp))
}

/** One awardee's row (AwardeeItemContent). */
@Composable
internal fun LazyItemScope.BabyTimelineLazyItemThree(
    index: Int,
    awardee: AllAwardee,
    viewModel: BabyTimelineViewModel,
    navController: NavController
) {
    // The single awardee is wrapped in a one-element list, so AwardeeItemContent's row lambda is
    // called with this scope and index 0, the only valid index of that list.
    AwardeeItemContent(listOf(awardee), viewModel, navController)(this, 0)
}

/** The header of what the program builds towards. */
@Composable
internal fun LazyItemScope.BabyTimelineLazyItemFour() {
    // Padding only above and below; any side spacing comes from the enclosing list.
    TimelineItemText("What's ahead", 16, boldDmSans, Modifier.padding(top = 8.dp, bottom = 8.dp))
}

/** What the program builds towards (BabyTimelineViewModel.getFutureList). */
@Composable
internal fun LazyItemScope.BabyTimelineLazyItemFive(
    response: BabyGrowthTimelineResponse,
    viewModel: BabyTimelineViewModel
) {
    // Read on every recomposition of this item; each entry becomes a text line with 8 dp above and
    // below, and an empty list draws nothing.
    viewModel.getFutureList().forEach { TimelineItemText(it, 16, mediumDmSans, Modifier.padding(vertical = 8.dp)) }
}

/** Room below the list's last item. */
@Composable
internal fun LazyItemScope.BabyTimelineLazyItemSix() {
    // A fixed 50 dp, whatever the content above it.
    Spacer(modifier = Modifier.height(50.dp))
}

/** The label of an awardee's button to the award's picture. */
internal val awardLinkButtonContent: @Composable RowScope.() -> Unit = {
    Text("View Award", style = TextStyle(color = darkBlueColor, fontSize = 14.sp, fontFamily = mediumDmSans))
}

/** The label of an awardee's button to the award's video. */
internal val awardVideoButtonContent: @Composable RowScope.() -> Unit = {
    Text("Watch Video", style = TextStyle(color = darkBlueColor, fontSize = 14.sp, fontFamily = mediumDmSans))
}

/**
 * Applies the caller's modifier unchanged, so each item sets its own spacing; unlike MilestoneText
 * it adds no padding of its own.
 */
@Composable
private fun TimelineItemText(text: String, size: Int, font: FontFamily, modifier: Modifier = Modifier) {
    Text(text = text, modifier = modifier, style = TextStyle(color = blackColor, fontSize = size.sp, fontFamily = font))
}
