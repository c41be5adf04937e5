/*
 * Returns a LazyListScope block that adds the tour's sections one item at a time, reading and
 * writing state holders the caller owns. Locked features share one pattern: their handler writes a
 * feature name into showLockScreenBottomSheet and sets showLockIcon to true, either through action
 * objects or through the private lockFeature. Today's plan, the sessions list, the planning detail
 * and the kit instead hand the controller to their own action objects. TourSection and TourIcon
 * are the two layout pieces every section reuses.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.programtour

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.home.HomeScreenIcon
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

/**
 * The program tour's list: today's plan (open to try), then the paid program's features, each
 * locked: a tap names the feature in the tour's lock sheet, whose button offers a call to unlock
 * it. The kit opens its tutorial (or, for a plan that sends kits, the kit's toys).
 */
internal fun programTourLazyContent(
    blockList: List<String?>,
    userBabyInfo: Triple<String, String, String>,
    controller: NavController?,
    showLockScreenBottomSheet: MutableState<String>,
    showLockIcon: MutableState<Boolean>,
    musicScreenIcon: HomeScreenIcon,
    brainBooster: HomeScreenIcon,
    webinar: HomeScreenIcon,
    showKitTutorialSheet: MutableState<Boolean>,
    rotineRoutines: HomeScreenIcon,
    mileStone: HomeScreenIcon,
    support: HomeScreenIcon,
    oneStopAction: List<HomeScreenIcon>,
    kitDelivery: HomeScreenIcon,
): LazyListScope.() -> Unit = {
    item {
        // The header is the first item (back arrow, heading and subtitle), so it scrolls away with
        // the list.
        BackArrow(controller)
        Text(
            text = "Program Tour",
            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
            style = TextStyle(fontSize = 22.sp, fontFamily = boldDmSans, color = Color.Black)
        )
        // An empty first value of userBabyInfo gives the generic subtitle; any other value is
        // appended after "for", so a first value of X reads "...holds for X".
        Text(
            text = if (userBabyInfo.first.isNullOrEmpty()) "See what the full program holds"
            else "See what the full program holds for ${userBabyInfo.first}",
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 4.dp),
            style = TextStyle(fontSize = 14.sp, fontFamily = mediumDmSans, color = Color.DarkGray)
        )
    }
    item {
        TourSection("Today's Plan", "Activities picked for your baby's age, every day") {
            // The button's label comes from a shared composable lambda, as do the labels of the
            // other section buttons below.
            OutlinedButton(
                onClick = OpenTodayPlanAction(controller),
                content = ComposableSingletonsProgramTourScreenKt.lambda_1
            )
        }
    }
    item {
        TourSection("Sessions", "Recorded sessions with our experts") {
            TextButton(onClick = OpenProgramTourListAction(controller), content = ComposableSingletonsProgramTourScreenKt.lambda_5)
        }
        // This link is a separate clickable text under the Sessions row, not part of the section
        // itself.
        Text(
            text = "Planning Inspiration for your baby - Desires & Goals",
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = 4.dp)
                .clickable(onClick = OpenProgramTourDetailAction(controller)),
            style = TextStyle(fontSize = 14.sp, fontFamily = mediumDmSans, color = blueButtonColor)
        )
    }
    item {
        TourSection("Daily Tips", "An expert's tip for each day") {
            // Daily tips, routines, milestones and support use action objects that take both the
            // feature-name state and showLockIcon, the same pair that lockFeature writes.
            TextButton(onClick = SetDailyTipFeatureAction(showLockScreenBottomSheet, showLockIcon), content = ComposableSingletonsProgramTourScreenKt.lambda_2)
        }
    }
    item {
        // The section title comes from the icon's name, so it follows whatever HomeScreenIcon the
        // caller passes.
        TourSection(rotineRoutines.name, "Daily, weekly and monthly routines") {
            TextButton(onClick = SetRoutineFeatureAction(showLockScreenBottomSheet, showLockIcon), content = ComposableSingletonsProgramTourScreenKt.lambda_3)
        }
    }
    item {
        TourSection(mileStone.name, "Track your baby's milestones month by month") {
            OutlinedButton(onClick = SetMilestoneTrackerFeatureAction(showLockScreenBottomSheet, showLockIcon), content = ComposableSingletonsProgramTourScreenKt.lambda_4)
        }
    }
    item {
        // An empty description skips the subtitle line and the empty action adds nothing, which
        // leaves only the heading above the grid.
        TourSection("More in the program", "") {}
        // FlowRow wraps the icons onto a new line when a line is full, with 16 dp between icons
        // and 12 dp between lines.
        FlowRow(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Each of these three writes its own name first, so showLockScreenBottomSheet holds
            // "MUSIC", "BOOSTER" or "WEBINAR" when showLockIcon turns true.
            TourIcon(musicScreenIcon) { lockFeature(showLockScreenBottomSheet, showLockIcon, "MUSIC") }
            TourIcon(brainBooster) { lockFeature(showLockScreenBottomSheet, showLockIcon, "BOOSTER") }
            TourIcon(webinar) { lockFeature(showLockScreenBottomSheet, showLockIcon, "WEBINAR") }
            // One icon is added per entry of oneStopAction, in list order; these only show the
            // lock and leave the feature name as it was.
            oneStopAction.forEach { TourIcon(it, ProgramTourUnlockAction(showLockIcon)) }
            TourIcon(kitDelivery) {
                // With a null controller the kit tap does nothing; null entries of blockList are
                // dropped before the action gets the list.
                controller?.let { OpenKitTutorialAction(blockList.filterNotNull(), it, showKitTutorialSheet)() }
            }
        }
    }
    item {
        TourSection(support.name, "Experts to answer your questions") {
            TextButton(onClick = SetSupportFeatureAction(showLockScreenBottomSheet, showLockIcon), content = ComposableSingletonsProgramTourScreenKt.lambda_6)
        }
    }
    item {
        TourSection("Share the program", "Give a friend a free pass") {
            // Only showLockIcon is set here; the feature name is left unchanged.
            OutlinedButton(onClick = ShowLockIconAction(showLockIcon), content = ComposableSingletonsProgramTourScreenKt.lambda_7)
        }
    }
}

/** Names the feature for the lock sheet and shows it. */
private fun lockFeature(featureType: MutableState<String>, showLockIcon: MutableState<Boolean>, feature: String) {
    setIsProgramTourFeatureType(featureType, feature)
    setShowLockIcon(showLockIcon, true)
}

/**
 * Lays out one section row: title and optional description on the left, and the caller's action
 * composable on the right.
 */
@Composable
private fun TourSection(title: String, description: String, action: @Composable () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // weight(1f) gives the text all the width the action leaves, so long titles wrap rather
        // than push the action out of the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(title, style = TextStyle(fontSize = 16.sp, fontFamily = boldDmSans, color = Color.Black))
            if (description.isNotEmpty()) {
                Text(description, style = TextStyle(fontSize = 13.sp, fontFamily = mediumDmSans, color = Color.DarkGray))
            }
        }
        action()
    }
}

@Composable
private fun TourIcon(icon: HomeScreenIcon, onClick: () -> Unit) {
    Column(
        modifier = Modifier.clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // icon.icon is used as a drawable resource id, and icon.name serves as both the content
        // description and the label.
        Image(painter = painterResource(icon.icon), contentDescription = icon.name, modifier = Modifier.size(48.dp))
        Text(icon.name, style = TextStyle(fontSize = 12.sp, fontFamily = mediumDmSans, color = blueButtonColor))
    }
}
