package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.common.FeatureProgressBarIndicator
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.common.superDailyPointShimmer
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.greyGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.horizontalDropDown
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.pinkColor
import com.talvanor.uptoddapp.host.presentation.theme.yellowBg
import com.talvanor.uptoddapp.host.presentation.theme.yellowMarksItem
import com.valentinilk.shimmer.shimmer

/**
 * Renders the diet streak card for babyName's plan. data supplies the label pairs for the date
 * row; isDailyResponseIsNull switches that row and the streak badge to shimmer placeholders.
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
        // The border and the background use the same 12.dp rounded shape so the fill does not show
        // past the rounded outline.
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
                        // The same null flag drives both the badge and the date row, so both
                        // switch from shimmer to content together.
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
                    // While the daily response is null, four shimmer placeholders stand in for the
                    // date entries, so the row keeps a similar height before data arrives; once
                    // loaded, one entry is drawn per pair in data, and an empty list leaves the
                    // row blank.
                    if (isDailyResponseIsNull){
                        repeat(4) {
                            superDailyPointShimmer()
                        }
                    }else{
                        // Each pair is passed in order as (first, second); with SpaceBetween the
                        // entries spread across the full width, so the gaps depend on the list
                        // size.
                        data.forEach {
                            freeProgramSteakDate(it.first,it.second)
                        }
                    }

                }
                // showProgress is tri-state: true shows the food-group progress section, false
                // shows the disabled-looking button, null shows only a 24.dp spacer. The explicit
                // == true / == false / == null checks make exactly one of the three branches
                // render, so replacing them with a plain boolean test would merge the null case
                // into false.
                if (showProgress==true){
                    // Separates the date row from the food-group progress section only when that
                    // section is shown.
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
                            // weight(1f) lets the five food icons take all width left over after
                            // the 16.dp info icon, so the icon stays pinned at the end.
                            Row(
                                modifier = Modifier
                                    .padding(top = 6.dp)
                                    .weight(1f),

                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                friutSelected(R.drawable.ic_kiwi_unselcted, "Kiwi")
                                friutSelected(R.drawable.ic_leafy_unselected, "Veg")
                                friutSelected(R.drawable.ic_grain_unselcted, "Grains")
                                friutSelected(R.drawable.ic_pulse_unsleceted, "Pulses")
                                friutSelected(R.drawable.ic_milk_unselcted, "Milk")

                            }


                            Icon(
                                painter = painterResource(R.drawable.ic_baseline_info_24),
                                contentDescription = "",
                                modifier = Modifier.size(16.dp),
                                tint = lightGreyColor
                            )
                        }
                        // The progress bar is drawn with a fixed 0.5f fraction and empty labels
                        // rather than values derived from data.
                        FeatureProgressBarIndicator(10, 0, 16, 16, "", null, "", 0.5f, 8)

                    }
                }
                if (showProgress==false){
                    // onClick is empty and the disabled colours match the enabled ones, so the
                    // button looks identical in either state and tapping it does nothing.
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
                // Keeps bottom spacing inside the card when neither the progress section nor the
                // button is drawn.
                if (showProgress==null){
                    Spacer(modifier = Modifier.height(24.dp))
                }
            }

        }
    }
}
