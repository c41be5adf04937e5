/*
 * Compose building blocks for a league leaderboard screen. LeaderBoardTabs is a header card that
 * shows the level, the remaining time, an optional "last week" button and one chip per reward
 * tier, drawn by showLeaderRankAndCoins. EmptyLeague shows a looping animation when there is no
 * league. setRowLoadingScreen draws one participant row from a LeagueParticipant and its list
 * position. GetLeaderTab is a tab button that keeps its own toggled color. None of these functions
 * share state: data arrives as parameters, and clicks go back to the caller through the lambdas it
 * passes in.
 */
package com.talvanor.uptoddapp.host.presentation.ui.spl.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.spl.user.Data
import com.talvanor.uptoddapp.host.domain.model.spl.user.LeagueParticipant
import com.talvanor.uptoddapp.host.domain.model.spl.user.RewardDistribution
import com.talvanor.uptoddapp.host.presentation.common.elevatedShadow
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.colorBlueLeaderBox
import com.talvanor.uptoddapp.host.presentation.theme.colorChangeBox
import com.talvanor.uptoddapp.host.presentation.theme.colorEnisten
import com.talvanor.uptoddapp.host.presentation.theme.colorPinkShadow
import com.talvanor.uptoddapp.host.presentation.theme.horizontalDropMusic
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.sPLUserBoardLinear
import com.talvanor.uptoddapp.host.presentation.theme.splColorBox
import com.talvanor.uptoddapp.host.presentation.theme.splSelectedBox
import com.talvanor.uptoddapp.host.presentation.theme.splThemeColor
import com.talvanor.uptoddapp.host.utils.formatWithCommas
import com.talvanor.uptoddapp.host.utils.constant.medals

/**
 * Header card for the current league. The caller decides whether the last-week button is shown and
 * what a tap on it does; the card keeps no state of its own.
 */
@Composable
 fun  LeaderBoardTabs(
    modifier: Modifier,
    showLastWeekButton:Boolean,
    onLastBtnClicked:()-> Unit,
    leaderBoarding:Data,
) {
    // The pink glow is added to the caller's modifier, so any size or padding the caller sets also
    // sets the area the shadow follows.
    Column(
        modifier =modifier.elevatedShadow(
            color = colorPinkShadow.copy(0.6f),
            offsetX =0.dp,
            offsetY =0.dp,
            blurRadius = 40.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The clip comes before the theme-colored shadow, so that shadow keeps to the rounded
        // outline of the card.
        Box(modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 14.dp, bottomEnd =14.dp, bottomStart =12.dp))
            .elevatedShadow(color = splThemeColor, blurRadius = 2.dp)
        ) {
            // Modifier order matters here. The 2 dp bottom padding is applied outside the blue
            // background, so a 2 dp strip at the bottom is left uncovered and whatever the
            // enclosing Box draws shows there. The second padding is inside the background and
            // insets the content from the blue edges.
            Column(
                modifier = Modifier

                    .fillMaxWidth()
                    .padding(bottom = 2.dp)
                    .background(
                        color = colorBlueLeaderBox,
                        shape = RoundedCornerShape(
                            bottomEnd = 13.dp,
                            bottomStart = 13.dp
                        )
                    )
                    .padding(
                        start = 24.dp,
                        top = 12.dp,
                        end = 24.dp,
                        bottom = 12.dp
                    ),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // SpaceBetween keeps the cup-and-level group on the left and the optional button
                // on the right. When the button is hidden, the group still stays on the left.
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                    Row(horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.winner_cup),
                            contentDescription = "content_description"
                        )
                        // IntrinsicSize.Max sets the column to the intrinsic width of its widest
                        // child, so the divider between the two texts is bounded by that width
                        // rather than by the whole row.
                        Column(modifier =Modifier.width(IntrinsicSize.Max)
                                ,verticalArrangement =Arrangement.spacedBy(4.dp),
                                horizontalAlignment = Alignment.Start) {
                            Text(
                                text = "Level ${leaderBoarding.level}",
                                style = TextStyle(
                                    color = Color.White,
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight(weight = 500),
                                    fontFamily = mediumDmSans,
                                    shadow = Shadow(
                                        color = Color.Black.copy(alpha = 0.4f),
                                        offset = Offset(6f, 6f),
                                        blurRadius = 1f
                                    ),
                                    textAlign = TextAlign.Center
                                )
                            )
                            horizontalLine(
                                0, 0, 0, 0,
                                color = horizontalDropMusic
                            )
                            // A null remainingTime becomes an empty string, so the Text is still
                            // composed and the column layout stays the same.
                            Text(
                                text = leaderBoarding.remainingTime?:"",
                                style = TextStyle(
                                    color = Color.White,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight(weight = 500),
                                    fontFamily = mediumDmSans,
                                    textAlign = TextAlign.Center
                                )
                            )
                        }
                    }
                    if (showLastWeekButton){
                        // clickable comes after clip, so the press ripple stays inside the rounded
                        // shape. The padding comes last, which makes the whole padded area
                        // tappable.
                        Box(modifier = Modifier.clip(RoundedCornerShape(7.dp))
                            .clickable {
                                onLastBtnClicked()
                            }.background(colorEnisten, shape = RoundedCornerShape(10.dp))
                            .padding(
                                start = 16.dp, top = 4.dp, end = 16.dp, bottom = 4.dp
                            )) {
                            Text(
                                text = "Last Week’s \nResult",
                                style = TextStyle(
                                    color = Color.White,
                                    fontSize = 14.sp,
                                    lineHeight = 18.sp,
                                    fontWeight = FontWeight(weight = 700),
                                    fontFamily = boldDmSans,
                                    textAlign = TextAlign.Center
                                )
                            )
                        }
                    }
                }
                Text(
                    text = "Ranks and earnings",
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(weight = 500),
                        fontFamily = mediumDmSans,
                        textAlign = TextAlign.Center
                    )
                )
                // Each tier gets weight(1f), so the tiers share the row width equally. For
                // example, three tiers each take one third of the width left after two 8 dp gaps.
                // An empty rewardDistributions list leaves the row with no children.
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement =Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
                  // The tiers are drawn from left to right in the order the list holds them.
                  leaderBoarding.rewardDistributions.forEachIndexed { _, rewardDistribution ->
                      showLeaderRankAndCoins(modifier =Modifier.weight(1f), dataStore = rewardDistribution )
                  }
                }
            }

        }
    }


}
/**
 * Full-screen empty state: an animation that loops forever, centered, with a caption under it.
 */
@Composable
fun EmptyLeague(){
    // The composition loads asynchronously, and value stays null until it is ready. Until then the
    // 250 dp box keeps its space while nothing is drawn in it.
    val emptyDataAnimation = rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.empty_screen_animation)
    )
    // IterateForever makes the progress restart every time it reaches the end, for as long as this
    // composable stays on screen.
    val emptyDataProgress by animateLottieCompositionAsState(
        emptyDataAnimation.value,
        iterations = LottieConstants.IterateForever
    )
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column {
            // Progress is passed as a lambda, so it is read when the frame is drawn instead of
            // recomposing this function on every animation frame.
            LottieAnimation(
                emptyDataAnimation.value,
                { emptyDataProgress },
                modifier = Modifier.size(250.dp)
            )
            // The align modifier centers the caption under the 250 dp animation inside the
            // content-sized Column.
            Text(
                text = "No Active League",
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 16.sp,
                    lineHeight = 22.sp,
                    fontWeight = FontWeight(weight = 500),
                    fontFamily = mediumDmSans,
                    textAlign = TextAlign.Center
                )
            )
        }

    }

}
/**
 * One leaderboard row. index is the participant's zero-based position and decides between a medal
 * image and a "#n" label. isLoginUser switches the row to the highlighted brush, tint and offset.
 */
@Composable
fun setRowLoadingScreen(isLoginUser:Boolean,modifier: Modifier,dataValue: LeagueParticipant,index:Int){
    val brush = if (isLoginUser) splSelectedBox else sPLUserBoardLinear
    // The -10 dp offset raises the signed-in user's row without changing the layout, so it can
    // overlap the row above it. height(IntrinsicSize.Min) gives the row a fixed height, which lets
    // the polygon image below fill that height with fillMaxHeight.
    Row(
        modifier = modifier
            .offset(y=if (isLoginUser) (-10).dp else 0.dp)
            .background(brush, RoundedCornerShape(12.dp))
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // Only the left corners are rounded, at 12 dp to match the row background, so the polygon
        // badge lines up with the row's left edge.
        Box(
            modifier= Modifier
                .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 0.dp, bottomEnd = 0.dp, bottomStart =12.dp))){
            // The same drawable serves both row styles. Only the tint changes, to a brighter blue
            // for the signed-in user and to splColorBox for everyone else.
            Image(
                painter = painterResource(R.drawable.ploy_shap_ic),
                contentDescription = "Poly_Show",
                modifier = Modifier
                    .fillMaxHeight(),
                colorFilter = ColorFilter.tint(if (isLoginUser) Color(0xFF58A5FF) else splColorBox)
            )
            // Positions below medals.size get a medal and later positions get a text rank. For
            // example, if medals held three drawables, indexes 0 to 2 would show medals and index
            // 3 would show "#4".
            if (index >= medals.size) {
                Text(
                    text = "#${index+1}",
                    modifier = Modifier.align(Alignment.Center).offset(x = (-8).dp),
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 18.sp,
                        lineHeight = 24.sp,
                        fontWeight = FontWeight(weight = 700),
                        fontFamily = boldDmSans
                    )
                )
            } else {
                // This branch runs only when index is below medals.size, which keeps the lookup
                // within the array's upper end.
                Image(
                    painter = painterResource(id = medals[index]),
                    contentDescription = "Medal",
                    modifier = Modifier.scale(1f).align(Alignment.Center)
                    ,
                    contentScale= ContentScale.FillBounds
                )
            }
        }
        // The weights split the width left after the badge in a ratio of 1 to 0.3. That gives the
        // avatar and name about 77 percent and the coin column about 23 percent.
        Row(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(1f),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment =Alignment.CenterVertically) {
            // Coil loads profileImage asynchronously. The milestone drawable is shown while the
            // image loads and also when loading fails, so the row is never left with an empty
            // slot.
            AsyncImage(
                model = dataValue.profileImage,
                contentDescription = "GKLFH",
                modifier = Modifier
                    .padding(top = 8.dp, bottom = 8.dp)
                    .width(60.dp)
                    .clip(RoundedCornerShape(5.dp)),

                placeholder = painterResource(id = R.drawable.milestone), // Placeholder image
                error = painterResource(id = R.drawable.milestone), // Error image
                contentScale = ContentScale.Fit
            )
            // No maxLines is set, so a long name wraps onto more lines and makes the row taller.
            Text(
               text=dataValue.name,
                modifier = Modifier.padding(4.dp),
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 18.sp,
                        lineHeight = 24.sp,
                        fontWeight = FontWeight(weight = 700),
                        fontFamily = boldDmSans
                    )

            )
        }
        // The coin icon is stacked above the formatted coin total and centered in the narrow
        // weighted column.
        Column(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(.3f),
            verticalArrangement =Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_coins_file),
                contentDescription = "coins_magic",
                modifier = Modifier
                    .size(30.dp),
                contentScale = ContentScale.FillBounds

            )
            // The coin count goes through formatWithCommas before it is displayed.
            Text(
                text = formatWithCommas(dataValue.coins),
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 16.sp,
                        lineHeight = 24.sp,
                        fontWeight = FontWeight(weight = 700),
                        fontFamily = boldDmSans
                    )


                )

        }
    }
}
/**
 * A chip for one reward tier: the rank text in yellow, and below it the coin amount with a coin
 * icon. The modifier from the caller carries the weight that sizes the chip.
 */
@Composable
 fun  showLeaderRankAndCoins(modifier: Modifier,dataStore: RewardDistribution){
    // The background comes before the padding, so the blue fill also covers the 4 dp and 2 dp
    // inset around the content.
    Box(modifier = modifier.background(color = Color(0xFF006FF3), shape = RoundedCornerShape(6.dp))
        .padding(start = 4.dp,
            top = 2.dp,
            end = 4.dp,
            bottom = 2.dp), contentAlignment =Alignment.Center) {
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = dataStore.rank,
            style = TextStyle(
                color = Color(0xFFFFF500),
                fontSize = 14.sp,
                lineHeight = 24.sp,
                fontWeight = FontWeight(weight = 700),
                fontFamily = mediumDmSans
            )
            )
        // height(IntrinsicSize.Min) together with CenterVertically keeps the 24 dp coin icon
        // vertically centered against the amount text.
        Row(modifier =Modifier
            .height(IntrinsicSize.Min)
            .padding(bottom = 4.dp), horizontalArrangement =Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = formatWithCommas(dataStore.coins),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 14.sp,
                    lineHeight = 24.sp,
                    fontWeight = FontWeight(weight = 700),
                    fontFamily = boldDmSans
                )
            )
            Image(
                painter = painterResource(id = R.drawable.single_coin_new),
                contentDescription = "image description",
                modifier = Modifier.size(24.dp),
                contentScale = ContentScale.FillBounds

            )
        }
    }

    }
}
/**
 * A tab whose background switches between two colors on each tap, after which it calls onClick.
 * The color is held inside the tab, not by the caller.
 */
@Composable
 fun GetLeaderTab( color: Color,text: String,onClick:()-> Unit )
{
    // remember has no key, so the color argument is read only on first composition. Different
    // colors passed in later by the caller do not reset the tab.
    val colorItem = remember { mutableStateOf(color) }

    Row(horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier
                .background(
                    color = colorItem.value,
                    shape = RoundedCornerShape(
                        topStart = 10.dp,
                        topEnd = 10.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    )
                )
                .clickable {
                    // Any color other than colorBlueLeaderBox switches to colorBlueLeaderBox. For
                    // example, a tab that starts with some other color X becomes blue on the first
                    // tap, colorChangeBox on the second and blue again on the third.
                    colorItem.value =
                        if (colorItem.value == colorBlueLeaderBox) colorChangeBox else colorBlueLeaderBox
                    // The callback runs after the color has changed, and the caller receives no
                    // information about which color is now shown.
                    onClick()
                }
                .padding(
                    start = 19.dp,
                    top = 11.dp,
                    end = 19.dp,
                    bottom = 11.dp
                ),
        ) {
            Text(
                text = text,
                style = TextStyle(
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(weight = 500),
                    fontFamily = mediumDmSans,
                    shadow = Shadow(
                        color = Color.Black.copy(alpha = 0.4f),
                        offset = Offset(6f, 6f),
                        blurRadius = 1f
                    ),
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}
