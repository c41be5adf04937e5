/*
 * Shows a modal bottom sheet with a webinar's title, topic, description, date and joining link.
 * The public composable builds the sheet, and the private helpers draw each labelled block. Every
 * block is a bold heading over medium-weight text, all set in blackColor. Visibility is controlled
 * by the caller: the sheet is composed only while showBottomSheet is true, and dismissal is
 * reported back through onDismissRequest. The description block keeps its own expand or collapse
 * state. The joining link can be opened or copied through extension functions on the host
 * Activity.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import android.app.Activity
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.domain.model.webinar.UpcomingWebinar
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.lineColorLine
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.utils.copyText
import com.talvanor.uptoddapp.host.utils.goToWebUrl

/**
 * Renders nothing unless showBottomSheet is true. A null webinar still opens the sheet, with "---"
 * shown in place of the topic, description and date.
 */
@Composable
fun WebinarJoinDetailBottomSheet(
    showBottomSheet: Boolean,
    tittle: String,
    webinar: UpcomingWebinar?,
    onDismissRequest: () -> Unit
) {
    // The cast requires the composable to be hosted directly in an Activity. Any other Context
    // makes the cast throw. The Activity is needed because goToWebUrl and copyText are called on
    // it.
    val context = LocalContext.current as Activity
    if (showBottomSheet) {
        // skipPartiallyExpanded = true opens the sheet fully expanded, with no half-height resting
        // state.
        ModalBottomSheet(
            onDismissRequest = { onDismissRequest() },
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            containerColor = Color.White,
            dragHandle = { BottomSheetDefaults.DragHandle() }
        ) {
            val topic = webinar?.name ?: "---"
            val description = webinar?.description ?: "---"
            val webinarDate = webinar?.scheduledAt ?: "---"
            Text(
                text = tittle, modifier = Modifier.padding(start = 14.dp), style = TextStyle(
                    color = blackColor,
                    fontSize = 20.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = mediumDmSans,
                )
            )
            HorizontalDivider(
                modifier = Modifier.padding(
                    start = 14.dp, top = 11.dp, end = 24.dp, bottom = 0.dp
                ),
                thickness = 1.dp, color = lineColorLine
            )
            // animateContentSize animates the column's height when the description toggles between
            // its collapsed and expanded forms.
            Column(
                modifier = Modifier
                    .animateContentSize()
                    .padding(top = 12.dp, bottom = 12.dp, start = 14.dp, end = 14.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                GetSetTextValueWithTitle("Topic", topic)
                GetSetTextValueWithDescription(description = description)
                GetSetTextValueWithTitle("Webinar Date and Time", webinarDate)
                // The raw joiningLink text is used both as the visible link and as the value that
                // is opened or copied.
                SetJoiningLink(
                    "Joining Link", webinar?.joiningLink.toString(), activity = context
                )
                Spacer(modifier = Modifier.height(30.dp))
            }
        }
    }
}

/**
 * Draws a bold 16sp heading above a 14sp value, with no padding of its own, so spacing comes from
 * the parent column.
 */
@Composable
private fun GetSetTextValueWithTitle(title: String, value: String) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title, style = TextStyle(
                color = blackColor,
                fontSize = 16.sp,
                fontWeight = FontWeight(700),
                fontFamily = boldDmSans,
                letterSpacing = 0.1.sp,
                lineHeight = 22.sp
            )
        )
        Text(
            text = value, style = TextStyle(
                color = blackColor,
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
                fontFamily = mediumDmSans,
                letterSpacing = 0.1.sp,
                lineHeight = 22.sp
            )
        )
    }
}

/**
 * Draws a heading above a row holding the tappable link text and a copy button.
 */
@Composable
private fun SetJoiningLink(title: String, description: String, activity: Activity) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title, style = TextStyle(
                color = blackColor,
                fontSize = 16.sp,
                fontWeight = FontWeight(700),
                fontFamily = boldDmSans,
                letterSpacing = 0.1.sp,
                lineHeight = 22.sp
            )
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // indication = null removes the ripple, so a tap only triggers goToWebUrl with the
            // same string that is displayed.
            Text(
                text = description, modifier = Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        activity.goToWebUrl(description)
                    }
                    .weight(1f),
                style = TextStyle(
                    color = blueButtonColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = mediumDmSans,
                    letterSpacing = 0.1.sp,
                    lineHeight = 22.sp
                ),
                textDecoration = TextDecoration.Underline
            )
            // Passes "Link copied" together with the link string to copyText.
            IconButton(onClick = { activity.copyText("Link copied", description) }) {
            }
        }
    }
}

/**
 * Shows the description collapsed or expanded, and toggles between the two when any part of the
 * text is tapped.
 */
@Composable
private fun GetSetTextValueWithDescription(
    description: String
) {
    // This state lives only while the sheet's content is composed. Hiding the sheet discards it,
    // so the description reopens collapsed.
    var viewMore by remember {
        mutableStateOf(false)
    }
    // When collapsed, the text is also capped at 2 lines. So even the 50-character cut plus its
    // suffix can be clipped further on narrow screens.
    val lineWrap = if (viewMore) Int.MAX_VALUE else 2
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Description", style = TextStyle(
                color = blackColor,
                fontSize = 16.sp,
                fontWeight = FontWeight(700),
                fontFamily = boldDmSans,
                letterSpacing = 0.1.sp,
                lineHeight = 22.sp
            )
        )
        Text(
            text = buildAnnotatedString {
                // take(50) returns the whole string when it is shorter than 50 characters. For
                // example, a 120-character description shows its first 50 characters, while "---"
                // shows in full. In both cases "...Read more" is still appended.
                append(
                    if (viewMore) description else
                        description.take(50)
                )
                withStyle(
                    style = SpanStyle(
                        color = blueButtonColor
                    )
                ) {
                    // The suffix is drawn in blueButtonColor inside the same Text, so it is not a
                    // separate tap target. The whole text toggles.
                    append(
                        if (viewMore) "...Read less" else "...Read more"
                    )
                }
            }, modifier = Modifier.clickable(
                interactionSource = remember {
                    MutableInteractionSource()
                }, indication = null
            ) {
                // Flipping the state recomposes both the text (full description or first 50
                // characters) and maxLines (unlimited or 2).
                viewMore = !viewMore
            }, style = TextStyle(
                color = blackColor,
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
                fontFamily = mediumDmSans,
                letterSpacing = 0.1.sp,
                lineHeight = 22.sp
            ), maxLines = lineWrap
        )
    }
}
