/*
 * Draws a reusable header row for feature screens: a title column on the left and two icon
 * buttons, report and research, on the right. The caller supplies the padding, labels, icons,
 * visibility flags and click callbacks. The composable keeps no state of its own apart from two
 * remembered interaction sources for the buttons. Optional caller content can be inserted beside
 * the how-to-use link or under the title, depending on the flags.
 */
package com.talvanor.uptoddapp.host.presentation.common

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.playTimeScreenBox

/**
 * Draws a screen title with an optional how-to-use link, plus report and research buttons on the
 * right. The report and research buttons are always laid out, and their show flags only change
 * visibility and whether they can be clicked.
 */
@Composable
fun FeatureTitleScreen(
    title : String,
    topPadding :Int,
    startPadding :Int,
    bottomPadding :Int,
    endPadding : Int,
    showReport:Boolean = true,
    showResearch:Boolean = true,
    showHowToUse:Boolean = true,
    showNoramlText:Boolean = false,
    addMoreOption : Boolean = false,
    tutorialsScreen : Int = R.drawable.zd_video_play,
    isPositionStart: Boolean = false,
    tutorialScreenTittle : String = "How to use?",
    reportScreen : String = "Report",
    researchScreen : String = "Research",
    certificateReport :Int = R.drawable.ic_question,
    onReportClick: () -> Unit,
    onResearchClick: () -> Unit,
    onHowToUseClick:()->Unit={},
    composeItem : @Composable ()->Unit = {}
)
{
    // The four padding values are plain Ints turned into dp here, so a caller passing 12 gets 12dp
    // of inset on that side.
    Box(
        modifier = Modifier.padding(start = startPadding.dp, top = topPadding.dp, end = endPadding.dp, bottom = bottomPadding.dp)
    ){
        // All three children are weighted 1 : 0.35 : 0.45, so the Row's width is split in that
        // ratio; with 360dp available the title column gets 200dp, report 70dp and research 90dp.
        Row(
            verticalAlignment = Alignment.CenterVertically,

        ){
            // Weight 1f gives the title column the largest share, and long titles wrap inside it
            // instead of pushing the buttons off screen.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Text(text = title,
                    style = TextStyle(
                        color = blackColor,
                        fontSize = 20.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = boldDmSans,

                        )
                )

                // When showHowToUse is false, this whole row is left out, including any
                // composeItem placed through addMoreOption, so that flag only has an effect while
                // showHowToUse is true.
                if(showHowToUse){
                    // The 24dp spacing only separates the how-to-use link from the extra
                    // composeItem when addMoreOption adds it.
                    Row(
                        modifier = Modifier.padding(top = 3.dp),
                        horizontalArrangement = Arrangement.spacedBy(24.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ){
                        // Unlike the report and research buttons, this clickable keeps the default
                        // indication, so tapping the link shows a ripple.
                        Row(
                            modifier = Modifier
                                .padding(top = 3.dp)
                                .clickable {
                                    // The default callback is an empty lambda, so the link can be
                                    // tapped but does nothing unless a caller passes a handler.
                                    onHowToUseClick()
                                },
                            verticalAlignment = Alignment.Top
                        ) {
                            // isPositionStart picks one of the two icon branches, so exactly one
                            // play icon is drawn, either before or after the label.
                            if (isPositionStart) {
                                // The icon before the text gets an extra 4dp end padding so it
                                // does not touch the label; the trailing icon only needs its 2dp
                                // start padding.
                                Icon(
                                    painter = painterResource(id = tutorialsScreen),
                                    contentDescription = "Play Icon",
                                    modifier = Modifier
                                        .size(20.dp)
                                        .padding(start = 2.dp, end = 4.dp), // gap from text
                                    tint = blackColor
                                )
                            }
                            Text(
                                text = tutorialScreenTittle,
                                style = TextStyle(
                                    color = blackColor,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight(500),
                                    fontFamily = boldDmSans,
                                    textDecoration = TextDecoration.Underline,
                                    textAlign = TextAlign.Start
                                ),
                            )
                            if (!isPositionStart) {
                                Icon(
                                    painter = painterResource(id = tutorialsScreen),
                                    contentDescription = "Play Icon",
                                    modifier = Modifier
                                        .size(20.dp)
                                        .padding(start = 2.dp), // gap from text
                                    tint = blackColor
                                )
                            }

                        }
                        // The caller's content is placed inline beside the link, inside the same
                        // spaced row.
                        if(addMoreOption){
                            composeItem()
                        }
                    }
                }

                // This is a second, independent spot for composeItem under the title; if both
                // addMoreOption and showNoramlText are true, composeItem is called in both places.
                if(showNoramlText){
                    composeItem()
                }
            }

            // The source is remembered so it survives recomposition; it is passed with indication
            // = null, so pressing the button shows no ripple.
            val reportInteraction = remember { MutableInteractionSource() }
            // Hidden with alpha 0 rather than left out, so the column keeps its 0.35 weight and
            // the layout does not shift when showReport is false. Clicks are turned off while it
            // is hidden, because clickable does not look at alpha.
            Column(
                modifier = Modifier
                    .alpha(
                        if(showReport) 1f else 0f
                    )
                    .weight(0.35f)
                    .clickable(
                        interactionSource = reportInteraction,
                        indication = null,
                        enabled = showReport
                    ) { onReportClick() },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The border and background are clipped to the same 8dp rounded shape, and the
                // 10dp inner padding leaves a 20dp area for the icon inside the 40dp box.
                Box(
                    modifier = Modifier
                        .border(
                            1.dp,
                            playTimeScreenBox,
                            RoundedCornerShape(8.dp)
                        ).width(40.dp).height(40.dp)
                        .background(Color.White, RoundedCornerShape(8.dp))
                        .padding(10.dp),
                    contentAlignment = Alignment.Center
                ){
                    // The report icon is fixed, unlike the research icon, which comes from a
                    // parameter.
                    Icon(painter = painterResource(id = R.drawable.ic_report), contentDescription = "Report")
                }
                // Only the label text changes with reportScreen; it defaults to "Report".
                Text(
                    text = reportScreen,
                    style = TextStyle(
                        color = blackColor,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = mediumDmSans,
                        )
                )
            }
            // This source is kept separate from reportInteraction so that pressing one button does
            // not register as a press on the other.
            val researchInteraction = remember { MutableInteractionSource() }
            // Works the same way as the report column: alpha 0 hides it and enabled turns off
            // clicks, but the column is still measured at weight 0.45, so the title keeps its
            // width.
            Column(
                modifier = Modifier.alpha(
                    if(showResearch) 1f else 0f
                ).weight(.45f)  // Add weight for alignment
                    .clickable(
                        interactionSource = researchInteraction,
                        indication = null,
                        enabled = showResearch
                    ) { onResearchClick() },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(
                    modifier = Modifier
                        .border(
                            1.dp,
                            playTimeScreenBox,
                            RoundedCornerShape(8.dp)
                        ).width(40.dp).height(40.dp)
                        .background(Color.White, RoundedCornerShape(8.dp))
                        .padding(10.dp),
                    contentAlignment = Alignment.Center
                ){
                    // certificateReport sets the drawable and defaults to ic_question; the content
                    // description stays "FAQ" whatever icon is passed.
                    Icon(painter = painterResource(id = certificateReport), contentDescription = "FAQ")
                }
                // TextAlign.Center keeps a research label that wraps onto two lines centred under
                // the icon, which matters in this narrower weighted column.
                Text(
                    text = researchScreen,
                    style = TextStyle(
                        color = blackColor,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = mediumDmSans,
                        textAlign = TextAlign.Center
                    )
                )
            }
        }
    }
}

/**
 * Renders the header with default flags, so the report button, the research button and the
 * how-to-use link are all shown, with the play icon after the label.
 */
@Preview(showBackground = true)
@Composable
private fun _featureTittle(){
    // Wrapped in the app theme so the preview picks up the theme's styling.
    TalvaNorTheme {
        // All callbacks are empty lambdas, so nothing in the preview responds to taps.
        FeatureTitleScreen(
            title = "Play With Your Child!",
            topPadding = 16,
            startPadding = 12,
            bottomPadding = 12,
            endPadding = 12,
            onReportClick = {},
            onResearchClick = {},
            onHowToUseClick = {},
            composeItem = {}
        )
    }
}
