package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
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
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.newGreenColorLine
import com.talvanor.uptoddapp.host.utils.constant.SteakDailyWise

/**
 * Draws one day's cell of the streak row: a "Day n" label above a marker chosen by type, which
 * must be the name of a SteakDailyWise constant.
 */
@Composable
private fun superDailySteak(day : Int,type : String){
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The label is grey only for UPCOMING; every other state gets black text.
        Text(text ="Day $day",
            style = TextStyle(
                fontSize = 12.sp,
                fontFamily = mediumDmSans,
                fontWeight = FontWeight(500),
                color = if(type==SteakDailyWise.UPCOMING.name) Color(0XFF717171) else Color.Black,
            )
        )
        // Throws for a type that is not a SteakDailyWise constant
        when(SteakDailyWise.valueOf(type)){
            // Tinted with newGreenColorLine, so the tick matches the green ring of CURRENT
            // whatever colour the drawable has.
            SteakDailyWise.COMPLETED->{
                Image(painter = painterResource(id = R.drawable.check_circle_tick)
                    , contentDescription ="image description",
                    modifier = Modifier
                        .size(26.dp)
                        .clip(CircleShape)
                    ,
                    colorFilter = ColorFilter.tint(color = newGreenColorLine)
                )
            }
            SteakDailyWise.CURRENT->{
                // Ring and dot: the outer padding pushes the circle down 3dp, and the 4dp inner
                // padding leaves a white band between the border and the 16dp dot, giving a 26dp
                // ring (16 + 2 × 4 + 2 × 1 border), the same size as the COMPLETED icon.
                Box(
                    modifier = Modifier
                        .padding(top = 3.dp)
                        .background(Color(0XFFFFFFFF), CircleShape)
                        .border(1.dp, newGreenColorLine, CircleShape)
                        .padding(4.dp), // Inner padding for green background
                    contentAlignment = Alignment.TopStart
                ) {
                    Box(
                        modifier = Modifier
                            .background(newGreenColorLine, CircleShape)
                            .size(16.dp) // Green inner circle size
                    )
                }
            }
            // Same ring-and-dot shape as CURRENT, drawn in the lighter 0XFFC7B8FF instead of
            // green, so only the colour tells the two apart.
            SteakDailyWise.UPCOMING->{
                Box(
                    modifier = Modifier
                        .padding(top = 3.dp)
                        .background(Color(0XFFFFFFFF), CircleShape)
                        .border(1.dp, Color(0XFFC7B8FF), CircleShape)
                        .padding(4.dp), // Inner padding around the dot
                    contentAlignment = Alignment.TopStart
                ) {
                    Box(
                        modifier = Modifier
                            .background(Color(0XFFC7B8FF), CircleShape)
                            .size(16.dp) // Inner circle size
                    )
                }
            }
            // Drawn at 32dp, larger than the 26dp of the other states, so a missed day's column is
            // taller than the rest; ContentScale.Fit keeps the whole drawable inside that box.
            SteakDailyWise.MISSED->{
                Image(painter = painterResource(id = R.drawable.ic_cancel)
                    , contentDescription ="image description",
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                    ,
                    contentScale = ContentScale.Fit,
                )
            }
            else->{}
        }



    }
}

@Preview(showSystemUi = true, showBackground = true, device = "id:pixel_7_pro")
@Composable
private fun _superHomeScreen() {
    TalvaNorTheme {
    }
}
