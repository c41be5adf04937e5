/*
 * Supplies the session list's pieces: a title row that forwards to the shared FeatureTitleScreen,
 * the lazy rows of recorded sessions, and the click handlers of the session detail. The title row
 * passes library and content as the report and research flags, filterClick and tutorialClick as
 * their clicks, and detailsClick as the how-to-use click. Rows and handlers all navigate through
 * the same NavController, and a null controller turns every navigation into a no-op. The slot
 * label reads the same flag as bookASlotClick, so the button's text and its action agree.
 */
package com.talvanor.uptoddapp.host.presentation.ui.sessionScreen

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
import com.talvanor.uptoddapp.host.domain.model.session.RecordedSession
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.colorTipsBg
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.navigation.safeNavigation

/**
 * The session list's title row in the form SessionScreenList calls it: its tutorial opens from the
 * row's how-to-use entry; report and research are left out (library and content are false there).
 */
@Composable
internal fun FeatureTitleScreen(
    titleText: String,
    textPadding: Int,
    filterAndViewPadding: Int,
    tutorialClick: () -> Unit,
    filterClick: () -> Unit,
    detailsClick: () -> Unit,
    library: Boolean,
    content: Boolean,
    searchPadding: Int,
    featureTitleTopPadding: Int
) = com.talvanor.uptoddapp.host.presentation.common.FeatureTitleScreen(
    titleText, featureTitleTopPadding, searchPadding, textPadding, filterAndViewPadding,
    showReport = library,
    showResearch = content,
    onReportClick = filterClick,
    onResearchClick = tutorialClick,
    onHowToUseClick = detailsClick
)

/**
 * The recorded sessions of the list: room for the progress and search header drawn over the list's
 * top, one row per session of the filtered list, and room at the end for the View All bar.
 */
internal fun LazyListScope.sessionScreenListItems(filterItemList: List<Any>, navController: NavController?) {
    // Blank room of 170dp so the first session starts below the header drawn over the list's top.
    item { Spacer(modifier = Modifier.height(170.dp)) }
    // One slot per entry of the filtered list; an entry that is not a RecordedSession draws
    // nothing but still takes its index.
    items(filterItemList.size) { index ->
        (filterItemList[index] as? RecordedSession)?.let { SessionListItem(it, navController) }
    }
    // bottomSpacerItem goes last so the final row can scroll clear of the View All bar.
    item(content = bottomSpacerItem)
}

/** One recorded session: a tap opens its detail; the status line marks it done (MarkSessionDoneAction). */
@Composable
internal fun SessionListItem(item: RecordedSession, navController: NavController?) {
    // The whole row opens the session detail; clip comes before background and clickable, so both
    // keep the rounded 8dp corners.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(colorTipsBg)
            .clickable(onClick = PaidSessionDetailAction(item, navController))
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
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(text = item.title, fontFamily = boldDmSans, fontSize = 16.sp, color = blackColor)
            // Only the text before the first T is kept, so a value of the form dateTtime shows
            // just its date part; text without a T is shown whole, and a null addedDate leaves the
            // line out.
            item.addedDate?.let { Text(text = it.substringBefore("T"), fontFamily = mediumDmSans, fontSize = 12.sp, color = lightGreyColor) }
            // An isCompleted of 0 means not done, and any other value reads Completed. The status
            // line has its own clickable, so a tap on it runs MarkSessionDoneAction and the row's
            // detail click does not fire.
            Text(
                text = if (item.isCompleted == 0) "Mark as done" else "Completed",
                fontFamily = mediumDmSans,
                fontSize = 12.sp,
                color = blueButtonColor,
                modifier = Modifier.clickable(onClick = MarkSessionDoneAction(item, navController))
            )
        }
    }
}

/**
 * The detail's slot button: free and Super Daily users get the Super Daily program sheet, the
 * others the book-a-call screen.
 */
internal fun bookASlotClick(
    session: RecordedSession?,
    controller: NavController?,
    feature: String,
    isFreeProgramAndSuperDaily: Boolean,
    showBookASlotSheet: MutableState<Boolean>
) {
    // The flag alone decides: true only raises showBookASlotSheet, whose owner draws the sheet,
    // and false navigates to superDailyItemScreen.
    if (isFreeProgramAndSuperDaily) {
        showBookASlotSheet.value = true
    } else {
        controller?.safeNavigation(NavigationList.superDailyItemScreen)
    }
}

/** The slot button's label, matching what bookASlotClick does for the same flag. */
@Composable
internal fun BookASlotLabel(isFreeProgramAndSuperDaily: Boolean) {
    // Know More pairs with the sheet path of bookASlotClick and Book a Call with its navigation
    // path.
    Text(
        text = if (isFreeProgramAndSuperDaily) "Know More" else "Book a Call",
        fontFamily = mediumDmSans,
        fontSize = 14.sp,
        color = blueButtonColor
    )
}

/** The detail's Mark as Done: a session not done yet opens its rating (session_detail_selection). */
internal fun markAsDoneClick(session: RecordedSession?, controller: NavController?, feature: String) {
    // A null session, or one whose isCompleted is not 0, does nothing; inside the branch session
    // is non-null, since null?.isCompleted can never equal 0.
    if (session?.isCompleted == 0) {
        // The route parts are joined with slashes: id 7 and feature paid give
        // sessionMarkAsDone/7/paid.
        controller?.safeNavigation(NavigationList.sessionMarkAsDone + "/" + session.id + "/" + feature)
    }
}

/** The rating card's close: back to the list. */
internal fun rateUsClick(controller: NavController?) {
    // Pops one entry; a null controller does nothing.
    controller?.popBackStack()
}
