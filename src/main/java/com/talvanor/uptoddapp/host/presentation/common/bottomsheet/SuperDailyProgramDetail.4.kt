package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.colorToysListYellow
import com.talvanor.uptoddapp.host.presentation.theme.horizontalDropMusic
import com.talvanor.uptoddapp.host.presentation.theme.regularDmSans

// Yellow rounded box holding a bold title, a divider line,
// and a list of toy rows each marked with a tick icon.
@Composable
private fun ToysCost(modifier:Modifier,title:String,toyList:List<String>){
    // The background is drawn inside whatever size the caller's modifier sets, so the caller
    // controls the width.
    Box(
        modifier = modifier
            .background(
                color = colorToysListYellow,
                shape = RoundedCornerShape(12.dp)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Column (
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            Text(
                modifier = Modifier.padding(
                    start = 16.dp,
                    end = 16.dp,
                    top = 13.dp,
                    bottom = 0.dp),
                style = TextStyle(
                    fontSize = 16.sp,
                    lineHeight = 22.sp,
                    fontFamily = boldDmSans,
                    fontWeight = FontWeight(700),
                    color = Color(0xFF000000),
                ),
                text = title
            )
            // The divider sits right under the title, which has no bottom padding, so its own
            // padding of 8 is the only gap between them.
            horizontalLine(
                0,
                0,
                0,
                padding = 8,
                color = horizontalDropMusic
            )
            // Rows come out in list order, and duplicate entries show as separate rows.
            for(toy in toyList) {
                Row(
                    modifier = Modifier.padding(
                        start = 16.dp,
                        end = 16.dp,
                        top = 10.dp,
                    ),
                    horizontalArrangement = Arrangement.spacedBy(13.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // scale(0.7f) shrinks only the drawing, not the measured size, so the icon
                    // keeps its full layout slot and the text spacing is still computed from the
                    // unscaled width; the white circle and 2.dp padding are scaled along with it.
                    Image(
                        painter = painterResource(R.drawable.ic_tick),
                        contentDescription = "Tick",
                        modifier = Modifier
                            .scale(0.7f)
                            .background(Color.White, CircleShape)
                            .padding(2.dp)
                    )
                    // The 6.dp top padding pushes the text down so it lines up with the tick,
                    // since the row aligns children to the top instead of centering them.
                    Text(
                        modifier = Modifier.padding(
                            top = 6.dp
                        ),
                        text = toy,
                        style = TextStyle(
                            fontSize = 14.sp,
                            fontFamily = regularDmSans,
                            fontWeight = FontWeight(400),
                            color = blackColor,
                        )
                    )
                }
            }
            // This padding gives the bottom margin of the yellow box, because each toy row adds
            // only top padding; with an empty toyList the box ends up as the title, the line and
            // this 16.dp gap.
            Spacer(modifier = Modifier.padding(top=16.dp))
        }
    }
}
