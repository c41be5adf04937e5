package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.regularDmSans

/**
 * Each pair is a drawable resource id and the caption shown under it. An empty list draws nothing.
 * A list of 7 gives rows of 3, 3 and 1.
 */
@Composable
private fun ItemPremiumFeatures(modifier: Modifier, list: List<Pair<Int, String>>) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Features are laid out in rows of three
        list.chunked(3).forEach {
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp), horizontalArrangement = Arrangement.SpaceEvenly,  verticalAlignment = Alignment.Top) {
                // Each cell takes weight 1f, so a short final chunk of one or two items still
                // spreads across the full row width instead of keeping the column widths of full
                // rows.
                it.forEach {pair->
                    Column(modifier = Modifier
                        .weight(1f)
                        .padding(0.dp, 0.dp, 0.dp, 0.dp)
                        .align(alignment = Alignment.Top), horizontalAlignment = Alignment.CenterHorizontally){
                        // The 2:1 aspect ratio makes the image height half the cell width, so all
                        // images in a row line up no matter how large the source drawable is.
                        Image(
                            painter = painterResource(id = pair.first),
                            contentDescription = "FeatureImage",
                            modifier = Modifier.aspectRatio(2f)
                        )
                        // The caption is centred under its image and may wrap onto several lines.
                        // The row aligns to the top, so cells with longer captions grow downward.
                        Text(
                            text = pair.second,
                            style = TextStyle(
                                color = blackColor,
                                fontSize = 12.sp,
                                fontWeight = FontWeight(400),
                                fontFamily = regularDmSans,
                                textAlign = TextAlign.Center
                            )
                        )
                    }
                }
            }
        }
    }
}
