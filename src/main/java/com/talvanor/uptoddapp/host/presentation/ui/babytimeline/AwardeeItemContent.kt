/*
 * Renders one row of a lazy list of award recipients, with an age label on the left, a round award
 * image over a divider in the middle, and on the right the name, award text, a one-liner and
 * optional buttons. The class keeps the list, view model and navigation controller, and invoke
 * draws the entry at a given index. The view model's subscription value decides whether the award
 * name and image button appear. The negated result of checkUserInput on the image and video
 * decides whether each button is drawn, and clicks go to the navigation objects built with the
 * item and controller.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babytimeline

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.babygrowthtimeline.AllAwardee
import com.talvanor.uptoddapp.host.presentation.common.verticalDivider
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.darkBlueColor
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.newLabelColor
import com.talvanor.uptoddapp.host.presentation.theme.regularDmSans
import com.talvanor.uptoddapp.host.presentation.ui.babytimeline.viewmodel.BabyTimelineViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput

/**
 * Built once with the full list so one instance can draw any position in it; items may hold nulls.
 */
class AwardeeItemContent(
    private val items: List<AllAwardee?>,
    private val viewModel: BabyTimelineViewModel,
    private val navController: NavController
) {

    /**
     * Reads items[index], so the index must be within the list or List.get throws
     * IndexOutOfBoundsException.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // A null item still renders, because string templates print the literal text null, for
        // example "null Months".
        val item = items[index]
        // IntrinsicSize.Min makes the row as tall as its tallest child's minimum intrinsic height,
        // so all three columns share one height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Both weight(1f) children split the width left over by the unweighted middle column
            // equally, which keeps that column centred.
            Text(
                text = "${item?.ageInMonths} Months",
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = Color(0xFF000965),
                    fontSize = 18.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = boldDmSans,
                    lineHeight = 24.sp
                )
            )
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                ImageView(
                    modifier = Modifier
                        .size(36.dp)
                        .clip(CircleShape),
                    image = item?.image,
                    contentScale = ContentScale.Crop,
                    contentDescription = "awards",
                    placeHolder = -1
                )
                verticalDivider(27, 1, newLabelColor, 5f, false)
            }
            // The 24dp bottom padding is the only gap between rows.
            Column(
                modifier = Modifier.weight(1f)
                    .padding(start = 8.dp, bottom = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "${item?.name},",
                    style = TextStyle(
                        color = Color(0xFF111111),
                        fontSize = 16.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = boldDmSans,
                        lineHeight = 24.sp
                    )
                )

                // The award name takes the Text's bold 14sp style, and the one-liner goes on a new
                // line in grey at medium weight. For example, "Star" and "Great effort" give
                // "Star\nGreat effort". When the award name is hidden, the string starts with the
                // newline.
                val author = buildAnnotatedString {
                    // Premium subscribers don't see the award name
                    if (viewModel.getSubscription() != "PREMIUM_PROGRAM") {
                        item?.awardName?.let { award ->
                            this.append(award)
                        }
                    }
                    withStyle(
                        style = SpanStyle(
                            color = lightGreyColor,
                            fontSize = 16.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = regularDmSans
                        )
                    ) {
                        this.append("\n${item?.oneLiner}")
                    }
                }
                Text(
                    text = author,
                    style = TextStyle(
                        color = Color(0xFF111111),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = boldDmSans,
                        lineHeight = 18.sp
                    )
                )
                // The image button needs both a passing image check and a subscription other than
                // PREMIUM_PROGRAM, which matches the rule for hiding the award name.
                if (!checkUserInput(item?.image) && viewModel.getSubscription() != "PREMIUM_PROGRAM") {
                    // A new navigation object is passed as the click handler on each
                    // recomposition, carrying the current item and controller.
                    OutlinedButton(
                        onClick = AwardeeAwardsImageNavigation(item, navController),
                        modifier = Modifier.padding(top = 10.dp),
                        border = BorderStroke(1.dp, darkBlueColor),
                        content = awardLinkButtonContent
                    )
                }

                // The video button depends only on the video check, not the subscription, and has
                // no top padding, so it sits directly under the image button or the text.
                if (!checkUserInput(item?.video)) {
                    OutlinedButton(
                        onClick = AwardeeAwardsVideoNavigation(item, navController),
                        border = BorderStroke(1.dp, darkBlueColor),
                        content = awardVideoButtonContent
                    )
                }
            }

        }
    }

}
