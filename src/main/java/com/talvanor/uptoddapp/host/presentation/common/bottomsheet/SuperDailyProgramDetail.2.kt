package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.regularDmSans

// Shows a titled list of program features, two per row, each with a tick icon.
@Composable
private fun ProgramFeatures(modifier: Modifier,title:String, features:List<String>){
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        val titleStyle = TextStyle(color = Color.Black, fontSize = 18.sp,
            fontWeight = FontWeight(700), fontFamily = boldDmSans, lineHeight = 22.sp)
        Text(text = title, style = titleStyle)
        // chunked(2) makes pairs in order; with an odd count the last chunk holds one feature,
        // e.g. 5 features give rows of 2, 2 and 1. An empty list gives no rows, so only the title
        // shows.
        val list = features.chunked(2)
        list.forEach { strList ->
            Row(
                modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top
            ) {
                // Each cell has weight 1f, so a row with two items splits the width in half, while
                // a lone last item takes the whole row instead of staying in the left column.
                strList.forEach { string ->
                    Row(
                        modifier = Modifier
                            .padding(top = 10.dp)
                            .weight(1f),
                        horizontalArrangement = Arrangement.spacedBy(0.dp),
                        verticalAlignment = Alignment.Top
                    ){
                        // scale(0.5f) shrinks only the drawing, not the measured size, so the icon
                        // still takes its full layout space next to the text.
                        Image(
                            painter = painterResource(id = R.drawable.ic_tick),
                            contentDescription = "Tick",
                            modifier = Modifier
                                .align(Alignment.Top)
                                .scale(0.5f)
                        )
                        val bottomSheetDescStyle = TextStyle(
                            color = blackColor,
                            fontSize = 14.sp,
                            fontWeight = FontWeight(400),
                            fontFamily = regularDmSans)
                        // The 8.dp top padding pushes the text down from the top of the cell so it
                        // lines up with the shrunken tick.
                        Text(
                            text = string, modifier = Modifier
                                .align(Alignment.Top)
                                .padding(top = 8.dp), style = bottomSheetDescStyle
                        )
                    }
                }
            }
        }
    }
}
