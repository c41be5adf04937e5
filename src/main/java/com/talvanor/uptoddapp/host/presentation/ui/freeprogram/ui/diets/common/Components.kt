/*
 * Builds shared Compose pieces for the diet screens: a progress ring, expandable tip text, a
 * choice of done icon and label, the nutritionist button, the diet streak card, food and nutrient
 * chips, loading placeholders and pager dots. Most are stateless and draw only from their
 * arguments. The tip text is the exception: it keeps its own expanded flag through remember. The
 * streak card hands each day pair to a private day cell, which turns the status string into a
 * SteakDailyWise constant. getTriedIcon turns a type string into a DietFeature constant the same
 * way, so callers must pass exact constant names to both. Private functions marked @Preview exist
 * only for the IDE preview pane.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.pgLightGreyIndicator
import com.talvanor.uptoddapp.host.presentation.theme.pinkColor
import com.talvanor.uptoddapp.host.presentation.theme.regularDmSans
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.setLogCat
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import kotlin.text.take
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.shape.RoundedCornerShape
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.common.compoent.ClickedWithoutRipple
import com.talvanor.uptoddapp.host.presentation.theme.newGreenColorLine
import com.talvanor.uptoddapp.host.utils.constant.DietFeature
import com.talvanor.uptoddapp.host.utils.constant.iconMarked
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Icon
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import com.talvanor.uptoddapp.host.presentation.common.FeatureProgressBarIndicator
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.common.superDailyPointShimmer
import com.talvanor.uptoddapp.host.presentation.theme.greyGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.horizontalDropDown
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.yellowBg
import com.talvanor.uptoddapp.host.presentation.theme.yellowMarksItem
import com.valentinilk.shimmer.shimmer
import com.talvanor.uptoddapp.host.presentation.theme.colorItemFOOd
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.ColorFilter
import com.talvanor.uptoddapp.host.utils.constant.SteakDailyWise
import android.annotation.SuppressLint
import androidx.compose.foundation.layout.IntrinsicSize
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.common.verticalDivider
import com.talvanor.uptoddapp.host.presentation.theme.lineColorLine

// Circular progress indicator with an optional status label laid over its centre.
@Composable
fun showProgress(modifier: Modifier = Modifier, color: Color = Color.White, progress:Float = 0f, status:String = ""){
    // The log call sits in the composable body, so it runs on every composition of this function,
    // not only when progress changes. The modifier goes to the ring itself, so the caller's size
    // decides how big the ring is, and the Box wraps it.
    setLogCat("TAG_PROGRESS","PROGRESS $progress")
    Box(contentAlignment = Alignment.Center) {
        // progress is read through a lambda as a fraction of a full turn, so 0.25f draws a quarter
        // arc and 1f a full ring. The arc and track use fixed theme colours; the color parameter
        // affects only the label text.
        CircularProgressIndicator(
            progress = {progress},
            modifier = modifier,
            color = pinkColor,
            strokeWidth = 8.dp,
            trackColor = pgLightGreyIndicator,
            strokeCap = StrokeCap.Round
        )
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The two-line label appears only when checkUserInput(status) is false, and the
            // enclosing Box centres it over the ring.
            if(!checkUserInput(status)){
                Text(text = "Status", style = TextStyle(fontSize = 10.sp, fontFamily = regularDmSans, fontWeight = FontWeight(400), color = color, letterSpacing = 0.4.sp, lineHeight = 16.sp))
                Text(text = status, style = TextStyle( fontSize = 12.sp, fontFamily = mediumDmSans, fontWeight = FontWeight(500), color = color, textAlign = TextAlign.Center, lineHeight = 16.sp))
            }
        }
    }
}

/**
 * Shows a title above a description that collapses to a short form and toggles open on tap. The
 * expanded flag lives in remember, so it survives recomposition but resets when the composable
 * leaves the composition, and each call site keeps its own flag.
 */
@Composable
fun showWithDescriptionTips(title:String,data:String){
    var readMoreButtonStatus by remember {
        mutableStateOf(false)
    }
    // Collapsed text is capped at 3 lines and expanded text at Int.MAX_VALUE. A short text with
    // many line breaks can still be clipped at 3 lines with no Read More suffix shown, yet a tap
    // still expands it.
    var maxLines: Int
    with(readMoreButtonStatus){
        maxLines = when(true){
            (this == true) -> Int.MAX_VALUE
            else -> 3
        }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(text = title,
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight(700),
                color = Color(0xFF000000),
                fontFamily = boldDmSans
            ))
        // Long descriptions are cut to 100 characters until expanded
        val data1:String = if(data.length <100){
            // A 99-character text is shown whole with no suffix. A 250-character text shows its
            // first 100 characters plus "...Read More" until tapped. At exactly 100 characters,
            // take(100) returns the whole text, so toggling changes only the suffix.
            data
        }
        else{
            with(readMoreButtonStatus){
                when(true){
                    (this == true) ->
                        data
                    else -> data.take(100)
                }
            }
        }
        // The chosen text and the styled suffix are joined into one annotated string. This lets
        // both wrap and ellipsize together under the same maxLines in a single Text.
        val str = buildAnnotatedString {
            append(data1)
            // The suffix test uses the full data length, not data1, so the link stays in both
            // states. blueButtonColor makes it read as a link.
            if (data.length >=100){
                withStyle(style = SpanStyle(color = blueButtonColor)) {
                    with(readMoreButtonStatus){
                        when(true){
                            (this==true) -> {
                                append("...Read Less")
                            }
                            else -> {
                                append("...Read More")
                            }
                        }
                    }
                }}
        }
        // The same interaction source is reused across recompositions, and passing indication =
        // null removes the press ripple.
        val interactionSource = remember {
            MutableInteractionSource()
        }
        Text(modifier=Modifier.padding(start = 0.dp).clickable(
            interactionSource = interactionSource,
            indication = null
        )
        {
            // The whole text block is the tap target, not just the suffix, so a tap anywhere flips
            // between collapsed and expanded.
            readMoreButtonStatus=!readMoreButtonStatus

        },
            text = str,
            overflow = TextOverflow.Ellipsis,
            maxLines=maxLines,
            style = TextStyle(fontSize = 14.sp,
                lineHeight = 18.sp,
                fontWeight = FontWeight(400),
                color = Color(0xFF000000),
                fontFamily = mediumDmSans),
        )

    }

}

@Preview(showBackground = true)
@Composable
private fun _showTips() {
    TalvaNorTheme {
        // Both title and data use one long sample, so the preview shows a text above 100
        // characters in its collapsed state.
        showWithDescriptionTips(
            title =  "1. We all know that Child Vaccination is important* boosting immunity, preventing disease and transmissibility. Different types of vaccines are available for different age groups. They are categorized into the universal immunization programme and special program. As a parent, you should ensure that your children receive the vaccine in time.",
            data = "1. We all know that Child Vaccination is important*" +
                    " boosting immunity, preventing disease and transmissibility. Different types of vaccines are available for different age groups. They are categorized into the universal immunization programme and special program. As a parent, you should ensure that your children receive the vaccine in time."
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Preview
@Composable
private fun _showPg(){
    TalvaNorTheme() {
        // The pager state has 3 pages and starts on page 0, so the preview shows three dots with
        // the first one blue.
        PageIndicatorDots(pagerState = rememberPagerState { 3 })
    }
}

/**
 * Returns the drawable and label for the done marker of a diet or recipe item, where flg means the
 * item is already done. For DIET the result is the tick with "Fed" or the empty circle with
 * "Fed?". For RECIPE the choice passes to getIconData, which also uses marked and ratingList.
 */
internal fun getTriedIcon(
    flg: Boolean,
    type: String,
    marked: String?,
    ratingList: List<String>?
): Pair<Int, String> {
    // valueOf throws IllegalArgumentException for any type that is not exactly the name of a
    // DietFeature constant, letter case included. The when returns a value without an else branch,
    // so it covers every DietFeature constant.
    return when (DietFeature.valueOf(type)) {
        DietFeature.DIET -> {
            val icon =
                if (flg) R.drawable.check_circle_tick else R.drawable.check_circle
            val text = if (flg) "Fed" else "Fed?"
            Pair(icon, text)
        }

        DietFeature.RECIPE -> {
            // The pair is rebuilt from its parts and holds the same values getIconData returned.
            val iconReturn = getIconData(marked, ratingList, flg)
            Pair(iconReturn.first, iconReturn.second)
        }
    }
}

// Uses the marked rating's icon when one is set and ratings exist, otherwise the plain tick.
fun getIconData(marked: String?, ratingList: List<String>?, flg: Boolean): Pair<Int, String> {
    // An item not yet tried gets the empty circle with "Tried?", whatever marked holds.
    return if (!flg) Pair(R.drawable.check_circle, "Tried?") else {
        // The rating icon is used only when marked is set and ratings exist; otherwise this falls
        // back to the plain tick. A marked value absent from ratingList also falls back to the
        // plain tick.
        if (!marked.checkUserInput() && !ratingList.isNullOrEmpty() && marked in ratingList)
            // Worked example: ratingList ["A","B","C"] with marked "B" gives index 1, which picks
            // iconMarked[1] if iconMarked holds four icons. The modulo keeps the index inside
            // iconMarked when ratingList is longer, so a sixth rating (index 5) with four icons
            // wraps to iconMarked[1]. The label is the rating text itself, and the !! holds
            // because the membership test already matched marked.
            Pair(
                iconMarked[ratingList.indexOf(marked) % iconMarked.size],
                marked!!
            )
        else {
            Pair(
                R.drawable.check_circle_tick, "Tried"
            )
        }
    }
}


/**
 * Shows a square picture with a rounded label hanging below its bottom edge. The outer Box passes
 * onCLick to ClickedWithoutRipple, and the label registers onCLick again through clickable, so
 * both areas respond.
 */
@Composable
fun ChatDietWithSageButton(
    modifier: Modifier,
    image: Int = R.drawable.diet_nutration_list,
    bgColor: Color = newGreenColorLine,
    textColor: Color = Color.White,
    offsetY: Int = 16,
    text: String = "Ask\nA Nutritionist",
    onCLick: () -> Unit,
) {
    Box(modifier = modifier.ClickedWithoutRipple(onCLick), contentAlignment = Alignment.Center) {
        // The picture is 79dp wide, and aspectRatio(1f) makes it 79dp tall as well. It sets the
        // measured size of the outer Box.
        Image(
            painter = painterResource(id = image),
            contentDescription = "Diet Sage",
            modifier = Modifier
                .width(79.dp)
                .aspectRatio(1.0f)  // Set the aspect ratio to 1:1
        )
        // offset moves the label only at placement and leaves the Box's measured size unchanged.
        // With the default offsetY of 16, the label sticks out 16dp below the Box bounds, so the
        // caller must leave that space free. clip comes before clickable so the press ripple stays
        // inside the rounded corners. padding comes last so the 12dp by 8dp inset lies inside the
        // click area.
        Box(
            modifier = Modifier
                .offset(y = offsetY.dp)  // Moves it below the Image
                .align(Alignment.BottomCenter)  // Aligns it at the bottom center of the Image
                .shadow(
                    elevation = 12.dp,
                    shape = RoundedCornerShape(8.dp)
                )
                .border(
                    width = 1.dp,  // Stroke width
                    color = Color.White,  // Stroke color
                    shape = RoundedCornerShape(8.dp)  // Rounded corners
                ).background(
                    color = bgColor,
                    shape = RoundedCornerShape(8.dp)
                ).clip(RoundedCornerShape(8.dp))
                .clickable { onCLick() }
                .padding(start = 12.dp, end = 12.dp, top = 8.dp, bottom = 8.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The default text holds a line break, so the label shows two centred lines.
            Text(
                text = text,
                style = TextStyle(
                    color = textColor,
                    fontSize = 11.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = boldDmSans,
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}

/**
 * Draws the "Diet Streak" card. When isDailyResponseIsNull is true, shimmer placeholders replace
 * the day row and the badge count. showProgress picks the footer from three states: true shows the
 * food group legend and progress bar, false shows the "Available after birth" button, and null
 * shows only a 24dp gap. Each data pair is a day label plus a status name that must match a
 * SteakDailyWise constant.
 */
@Composable
fun DeitsPlan(
    modifier: Modifier,
    babyName:String,
    isDailyResponseIsNull:Boolean,
    showProgress:Boolean?=false,
    data:List<Pair<String,String>>
){

    Column(
        modifier = modifier
            .padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        // The border and the background use the same 12dp shape, so the yellow fill and its
        // outline share rounded corners.
        Box(
            modifier = Modifier
                .border(1.dp, yellowMarksItem, RoundedCornerShape(12.dp))
                .background(yellowBg, RoundedCornerShape(12.dp))
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,

                ) {

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 13.dp, end = 12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "Diet Streak",
                        style = TextStyle(
                            color = Color(0xFF000000),
                            fontWeight = FontWeight(700),
                            fontSize = 18.sp,
                            fontFamily = boldDmSans
                        )
                    )

                    // Streak badge, currently kept invisible
                    Row(
                        modifier = Modifier
                            .alpha(0f)
                            .border(1.dp, Color(0xFF4C58D9), shape = RoundedCornerShape(size = 20.dp))
                            .background(Color.White, shape = RoundedCornerShape(size = 20.dp))
                            .padding(start = 8.dp, top = 2.dp, end = 8.dp, bottom = 2.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_fire_department),
                            contentDescription = "image description",
                            contentScale = ContentScale.None
                        )
                        // A 40dp by 10dp shimmer bar stands in for the streak count while the flag
                        // is set.
                        if (isDailyResponseIsNull) {
                            Box(modifier = Modifier
                                .height(10.dp)
                                .width(40.dp)
                                .shimmer()
                                .background(greyGreyColor,RoundedCornerShape(10.dp)))
                        }
                        else{
                            Text(
                                text = "1 Steak",
                                style = TextStyle(
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight(500),
                                    color = lightGreyColor,
                                    fontFamily = mediumDmSans
                                )
                            )
                        }

                    }
                }
                Row(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 13.dp, end = 16.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top
                ) {
                    // Four shimmer points fill the row while the flag is set, whatever number of
                    // entries data holds.
                    if (isDailyResponseIsNull){
                        repeat(4) {
                            superDailyPointShimmer()
                        }
                    }else{
                        // SpaceBetween spreads the entries across the full row. An empty list
                        // leaves the row empty, and an unknown status name throws inside
                        // freeProgramSteakDate.
                        data.forEach {
                            freeProgramSteakDate(it.first,it.second)
                        }
                    }

                }
                // Because showProgress is nullable, it is compared to true and false rather than
                // used directly. null matches neither block and falls through to the spacer below.
                if (showProgress==true){
                    horizontalLine(0, 0, 0, 13, 1, horizontalDropDown)
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Row(
                            modifier = Modifier.padding(start = 32.dp, top = 6.dp, end = 14.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // weight(1f) gives the legend all the row width left after the 16dp
                            // info icon, and SpaceBetween spreads the five food groups over it.
                            Row(
                                modifier = Modifier
                                    .padding(top = 6.dp)
                                    .weight(1f),

                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // All five legend entries use fixed drawables and labels, so the
                                // legend never changes with data.
                                friutSelected(R.drawable.ic_kiwi_unselcted, "Kiwi")
                                friutSelected(R.drawable.ic_leafy_unselected, "Veg")
                                friutSelected(R.drawable.ic_grain_unselcted, "Grains")
                                friutSelected(R.drawable.ic_pulse_unsleceted, "Pulses")
                                friutSelected(R.drawable.ic_milk_unselcted, "Milk")

                            }


                            // The info icon has no click handler and an empty content description.
                            Icon(
                                painter = painterResource(R.drawable.ic_baseline_info_24),
                                contentDescription = "",
                                modifier = Modifier.size(16.dp),
                                tint = lightGreyColor
                            )
                        }
                        FeatureProgressBarIndicator(10, 0, 16, 16, "", "", "", 0.5f, 8)

                    }
                }
                if (showProgress==false){
                    // The disabled colours repeat the enabled ones, so the button looks the same
                    // in either state.
                    Button(onClick = {},
                        contentPadding = PaddingValues(
                            start = 22.dp,
                            top = 8.dp,
                            end = 22.dp,
                            bottom = 8.dp
                        ),
                        modifier = Modifier
                            .padding(start = 12.dp, top = 17.dp, end = 12.dp, bottom = 17.dp)
                            .fillMaxWidth(),
                        shape = RoundedCornerShape(33.dp),
                        colors = ButtonColors(
                            contentColor = Color.White,
                            containerColor = pinkColor,
                            disabledContentColor = Color.White,
                            disabledContainerColor = pinkColor
                        )) {


                        Text(
                            text = "Available after birth",
                            style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight(500)),
                            fontFamily = mediumDmSans
                        )
                    }
                }
                // Keeps a bottom margin in the card when neither footer is shown.
                if (showProgress==null){
                    Spacer(modifier = Modifier.height(24.dp))
                }
            }

        }
    }
}

/**
 * Draws a rounded chip with a bold food name above a regular-weight amount, both centred.
 * background comes before padding, so the 24dp side and 8dp vertical padding lie inside the
 * coloured area.
 */
@Composable
fun showFoodContentValue(foodName : String = "",gram : String = "",color: Color = colorItemFOOd){

    Box(modifier = Modifier
        .background(color, RoundedCornerShape(4.dp))
        .padding(24.dp, 8.dp, 24.dp, 8.dp),
        contentAlignment = Alignment.Center){

        Column(verticalArrangement = Arrangement.spacedBy(4.dp),horizontalAlignment = Alignment.CenterHorizontally) {
            Text(foodName, style = TextStyle(
                fontSize = 12.sp,
                fontFamily = boldDmSans,
                fontWeight = FontWeight(700),
                color = Color.Black,
                textAlign = TextAlign.Center,
                lineHeight = 22.sp
                    )
                )

            Text(gram, style = TextStyle(
                fontSize = 12.sp,
                fontFamily = regularDmSans,
                fontWeight = FontWeight(400),
                color = Color.Black,
                textAlign = TextAlign.Center,
                lineHeight = 22.sp
                    )
                )
        }
    }
}


@Composable
@Preview(showBackground = true, showSystemUi = false, widthDp = 360)
private fun _showFoodContentValue() {

    TalvaNorTheme {
        // Every argument takes its default, so the preview shows the chip's colour and padding
        // with the default texts.
        showFoodContentValue()
    }
}

/**
 * Draws a legend cell of the streak card: a 16dp icon over a 10sp grey label, centred
 * horizontally.
 */
@Composable
internal fun friutSelected(icon: Int, text: String) {

    Column(Modifier, Arrangement.Top, Alignment.CenterHorizontally) {
        Image(
            painter = painterResource(icon),
            contentDescription = "",
            modifier = Modifier.size(16.dp)
        )
        Text(
            text = text,
            style = TextStyle(
                color = Color(0xFF717171),
                fontFamily = mediumDmSans,
                fontWeight = FontWeight(500),
                fontSize = 10.sp,
                textAlign = TextAlign.Center,
            )
        )
    }

}

@Composable
@Preview(showBackground = true, showSystemUi = false, widthDp = 360)
private fun _friutSelected() {

    TalvaNorTheme {
        friutSelected(R.drawable.watermellon, "FRUIT")
    }
}

// Theme preview for a diet plan item.
@Composable
@Preview(showBackground = true)
private fun _deitsPlanItem() {
    TalvaNorTheme {
    }
}


// Shows a day label with an icon for that day's streak status.
@Composable
private fun freeProgramSteakDate(day: String,type:String) {
    // The text colour depends only on type: grey for "UPCOMING" and "CURRENT", black for any other
    // value.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Text(
            text = day,
            style = TextStyle(
                color = if (type=="UPCOMING"||type=="CURRENT") Color(0xFF717171) else Color.Black,
                fontSize = 12.sp,
                fontWeight = FontWeight(500),
                fontFamily = mediumDmSans
            )
        )
        // valueOf throws IllegalArgumentException when type is not exactly a SteakDailyWise name,
        // so callers must pass the constant names as strings.
        when(SteakDailyWise.valueOf(type)){
            SteakDailyWise.COMPLETED->{
                // A completed day reuses the tick drawable, tinted with the theme green, at 26dp.
                Image(
                    modifier = Modifier
                        .size(26.dp)
                        .clip(CircleShape),
                    painter = painterResource(R.drawable.check_circle_tick),
                    colorFilter = ColorFilter.tint(color = newGreenColorLine),
                    contentDescription = "image description",
                )
            }
            SteakDailyWise.UPCOMING->{
                // Upcoming and current days share one shape: a 16dp dot inside 4dp of white
                // padding, 24dp across, with a 1dp border drawn inside that size and 3dp of top
                // padding. Upcoming uses the lilac colour for both the border and the dot.
                Box(
                    modifier = Modifier
                        .padding(top = 3.dp)
                        .background(color = Color.White, shape = CircleShape)
                        .border(1.dp, Color(0xFFC7B8FF), CircleShape)
                        .padding(4.dp), contentAlignment = Alignment.TopStart
                ) {
                    Box(
                        modifier = Modifier
                            .background(color = Color(0xFFC7B8FF), shape = CircleShape)
                            .size(16.dp)
                    )
                }
            }
            SteakDailyWise.CURRENT->{
                // This marker has the same shape as the upcoming one but uses the theme green.
                Box(
                    modifier = Modifier
                        .padding(top = 3.dp)
                        .background(color = Color.White, shape = CircleShape)
                        .border(1.dp, newGreenColorLine, CircleShape)
                        .padding(4.dp), contentAlignment = Alignment.TopStart
                ) {
                    Box(
                        modifier = Modifier
                            .background(color = newGreenColorLine, shape = CircleShape)
                            .size(16.dp)
                    )
                }
            }
            SteakDailyWise.MISSED->{
                // Missed days show the cancel icon at 32dp, larger than the other markers, so
                // cells in the same row can differ in height.
                Image(
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Fit,
                    painter = painterResource(R.drawable.ic_cancel),
                    contentDescription = "image description",
                )
            }
        }


    }
}

@Preview(showBackground = true)
@Composable
private fun _nutration_value() {
    // random() picks an image each time the preview renders, so repeated renders show the row with
    // different icons.
    val imageList = listOf(
        R.drawable.ic_food_grain,
        R.drawable.ic_kiwi,
        R.drawable.new_alarm_clock,
    )

    TalvaNorTheme {
        nutritionContent(
            imageList.random(),
            "Food",
            isLast = false
        )
    }
}

/**
 * Draws one nutrient entry: an 18dp round image, a single-line label and a trailing divider. img
 * goes to ImageView unchanged, so it accepts whatever types ImageView handles.
 */
@Composable
fun nutritionContent(
    img: Any,
    text: String,
    isLast: Boolean,
    modifier: Modifier = Modifier,
) {
    // IntrinsicSize.Max sizes the row to the largest intrinsic height of its children.
    // CenterVertically then lines up the image and divider with the text.
    Row(
        modifier = modifier.height(IntrinsicSize.Max),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {

        ImageView(
            Modifier
                .size(18.dp)
                .clip(CircleShape), img, ContentScale.Fit, contentDescription = "image description"
        )

        // softWrap false together with maxLines 1 keeps a long label on one line, cut with an
        // ellipsis instead of wrapping.
        Text(
            text = text,
            style = TextStyle(
                color = Color.Black,
                fontSize = 12.sp,
                fontWeight = FontWeight(400),
                fontFamily = mediumDmSans
            ),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )

        // Divider between items, skipped after the last one
        if (!isLast) {
            verticalDivider(
                height = 16,
                width = 1,
                color = lineColorLine,
                isDashed = false,
            )
        }

    }
}

@Preview()
@Composable
private fun _dietItemColor() {
    TalvaNorTheme {
    }
}

/**
 * Draws a loading placeholder for an item list: a title bar at 40% of the width above a row of
 * four shimmer boxes.
 */
@SuppressLint("RememberReturnType")
@Composable
fun showItemNowItemListShimmer() {

    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Box(modifier = Modifier
            .fillMaxWidth(.4f)
            .height(15.dp)
            .shimmer()
            .background(lightGreyColor, RoundedCornerShape(8.dp))

        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {

            // Four 100dp boxes with 16dp gaps need 448dp. The Row does not scroll, so on a
            // narrower screen the last boxes get only the width that remains.
            repeat(4) {

                Box(modifier = Modifier
                    .width(100.dp)
                    .height(50.dp)
                    .shimmer()
                    .background(lightGreyColor, RoundedCornerShape(8.dp))

                )
            }

        }

    }


}

/** One dot per page of [pagerState], the current page's dot in blue. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun PageIndicatorDots(pagerState: PagerState) {
    // Dots are 8dp wide and 6dp apart, so three pages take 3 × 8 + 2 × 6 = 36dp. currentPage is
    // read in the body, so the row recomposes and moves the blue dot whenever the pager's current
    // page changes.
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        repeat(pagerState.pageCount) { page ->
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .background(if (pagerState.currentPage == page) blueButtonColor else greyGreyColor, CircleShape)
            )
        }
    }
}
