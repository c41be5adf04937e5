package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.newGreenColorLine
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.utils.constant.SteakDailyWise

// Theme preview for a diet plan item.
@Composable
@Preview(showBackground = true)
private fun _deitsPlanItem() {
    // Empty theme body, so the preview renders only the themed background.
    TalvaNorTheme {
    }
}


// Shows a day label with an icon for that day's streak status.
@Composable
private fun freeProgramSteakDate(day: String,type:String) {
    // Label above marker, both centred horizontally.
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
        // valueOf throws IllegalArgumentException if type is not exactly an enum constant name, so
        // type must match case and spelling of a SteakDailyWise entry.
        when(SteakDailyWise.valueOf(type)){
            SteakDailyWise.COMPLETED->{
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
                // Outer ring: 1dp border with 4dp inner padding around a 16dp dot, so the marker
                // is about 26dp wide, matching the completed icon; the 3dp top padding offsets it
                // below the label.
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
                // Same ring layout as UPCOMING, but in the green line colour to mark today.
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
                // Drawn at 32dp, larger than the 26dp tick and rings, so a missed day's marker
                // takes more vertical space than the others.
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
