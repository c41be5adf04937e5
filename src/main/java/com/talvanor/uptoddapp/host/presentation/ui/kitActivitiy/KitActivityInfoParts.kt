/*
 * Draws the kit info screen's first kit block and the shared parts of its delivery list.
 * kitTutorialsList wraps the list content object into the LazyListScope lambda that a lazy column
 * takes. KitActivityFirstItem reads the first kit's status from the view model and picks its
 * buttons from the number of delivery steps and the form flag. Each button gets its own click
 * object, built with the kit, controller, sheet state or context it needs.
 */
package com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.kitinfo.KitDeliveryProgres
import com.talvanor.uptoddapp.host.domain.model.kitinfo.KitInfomationTutorials
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.theme.blueDash
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy.viewmodel.KitTutorialViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput

/** The kit info screen's list (KitActivityLazyColumnContent): the first kit, then the second kit's status. */
internal fun kitTutorialsList(
    info: KitInfomationTutorials,
    viewModel: KitTutorialViewModel,
    navController: NavController?,
    isDSBSheetOpen: MutableState<Boolean>,
    context: Context
): LazyListScope.() -> Unit {
    // The content object is built once per call. The returned lambda only applies it to whichever
    // LazyListScope it is given.
    val content = KitActivityLazyColumnContent(info, viewModel, navController, isDSBSheetOpen, context)
    // content is invoked with the lambda's LazyListScope receiver as its argument.
    return { content(this) }
}

/**
 * The first kit of the kit info list: its description, the delivery step it has reached (the last
 * active one, KitTutorialViewModel.kitStatus), its tracking link, the way to its delivery progress
 * and to its toys (the tutorials sheet while it has not shipped), and the kit form while it is to
 * be filled.
 */
internal class KitActivityFirstItem(
    private val info: KitInfomationTutorials,
    private val viewModel: KitTutorialViewModel,
    private val navController: NavController?,
    private val showKitTutorials: MutableState<Boolean>,
    private val context: Context,
) {
    /**
     * The item scope is passed in by the list content; this block does not use it.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // A response without kits draws nothing for this item.
        val kit = info.data.kitInfo.firstOrNull() ?: return
        Column(modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)) {
            Text(
                text = "1st Kit Status",
                style = TextStyle(color = Color(0xFF212121), fontSize = 16.sp, fontWeight = FontWeight(700), fontFamily = boldDmSans)
            )
            // Kits without a description skip the line instead of showing empty text.
            kit.description?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(top = 8.dp),
                    style = TextStyle(color = lightGreyColor, fontSize = 16.sp, fontWeight = FontWeight(500), fontFamily = mediumDmSans)
                )
            }
            // No status line is drawn when kitStatus finds no step.
            viewModel.kitStatus(kit.kitDeliveryProgress)?.let { status ->
                Text(
                    text = status.title,
                    modifier = Modifier.padding(top = 8.dp),
                    style = TextStyle(color = blueDash, fontSize = 16.sp, fontWeight = FontWeight(700), fontFamily = boldDmSans)
                )
            }
            // The tracking row and button appear only when checkUserInput rejects the tracking
            // link. A missing courier partner leaves "Track Kit: " with nothing after it.
            if (!checkUserInput(kit.trackingDetails.trackingLink)) {
                Text(
                    text = "Track Kit: ${kit.trackingDetails.courierPartner ?: ""}",
                    modifier = Modifier.padding(top = 8.dp),
                    style = TextStyle(color = lightGreyColor, fontSize = 14.sp, fontWeight = FontWeight(500), fontFamily = mediumDmSans)
                )
                KitInfoButton("Track Kit", KitActivityTrackingLinkClick(kit, context))
            }
            // The delivery status button needs at least one delivery step.
            if (kit.kitDeliveryProgress.isNotEmpty()) {
                KitInfoButton("Kit Delivery Status", KitActivityOpenDeliveryClick(navController, kit))
            }
            // The details button needs two or more steps, so a kit with a single step never shows
            // it.
            if (kit.kitDeliveryProgress.size >= 2) {
                KitInfoButton("Kit Details", KitActivityShowTutorialsClick(kit, navController, showKitTutorials))
            }
            // The form button appears only while fillKitForm is true; its label comes from
            // kitActivityDetailsScreenLambda1.
            if (kit.fillKitForm) {
                OutlinedButton(
                    onClick = KitActivityToysSelectionClick(navController),
                    modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
                    colors = ButtonDefaults.outlinedButtonColors(containerColor = Color.White),
                    border = BorderStroke(1.dp, blueDash),
                    content = kitActivityDetailsScreenLambda1
                )
            }
            // The item ends with the shared divider below it.
            horizontalLine(0, 0, 0, 24)
        }
    }
}

/**
 * Uses the same width, border and top gap as the form button, so all of the item's buttons line
 * up.
 */
@Composable
private fun KitInfoButton(text: String, onClick: () -> Unit) {
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
        colors = ButtonDefaults.outlinedButtonColors(containerColor = Color.White),
        border = BorderStroke(1.dp, blueDash)
    ) {
        Text(text = text, style = TextStyle(color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight(700), fontFamily = boldDmSans))
    }
}

/**
 * One step of the kit's delivery progress: done (up to the active one), the active one, or to
 * come, with the date it was reached.
 */
@Composable
internal fun KitDeliveryListContent(index: Int, item: KitDeliveryProgres, activeIndex: Int) {
    // Each step takes one row; the bottom padding spaces the steps apart.
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only isActive decides the dot's colour and whether a date shows. activeIndex affects
        // only the title colour.
        val reached = item.isActive
        Spacer(
            modifier = Modifier
                .size(16.dp)
                .background(if (reached) blueDash else lightGreyColor.copy(alpha = 0.4f), CircleShape)
        )
        Column {
            // A title is black when its step is reached or is the one at activeIndex; otherwise it
            // is grey.
            Text(
                text = item.title,
                style = TextStyle(
                    color = if (index == activeIndex || reached) Color.Black else lightGreyColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = boldDmSans
                )
            )
            // A date shows only for reached steps. Only the text before the first T is kept, so a
            // timestamp of the form date, T, time shows just its date; a value without a T is
            // shown whole.
            item.addedDate?.takeIf { reached }?.let {
                Text(text = it.substringBefore("T"), style = TextStyle(color = lightGreyColor, fontSize = 12.sp, fontFamily = mediumDmSans))
            }
        }
    }
}
