/*
 * Lays out a list of AllReport items as a two-column card grid and passes taps back through a
 * callback. The list is split into pairs, each pair becomes a weighted Row, and each card hands
 * its report's id to reportID when clicked. The composable keeps no state of its own, so it
 * redraws from whatever list the caller passes.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.domain.model.devreport.report.AllReport
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.colorTipsBg
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.utils.getOrdinalSuffix

// Development report list: the reports are arranged in rows of up to two,
// each shown as a clickable card with an image and a title.
@Composable
fun showDevelopment(res: List<AllReport>, reportID :(String)->Unit) {
    // The outer column stacks the rows with 16dp between them; an empty list gives an empty column
    // with no rows.
    Column (
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // chunked(2) yields lists of two, with a final list of one when the count is odd; for
        // example five reports give three rows of 2, 2 and 1.
        res.chunked(2).forEach {
            // Children share the width by weight, so two cards each get half of what remains after
            // the 27dp gap.
            Row (Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(27.dp),
              verticalAlignment = Alignment.Top ) {
                for(i in it) {
                    // Modifier order matters here: background comes before padding, so the tinted
                    // rounded shape includes the 12dp inset. Clickable comes after padding, so
                    // only the area inside that inset responds to taps.
                    Column (
                        Modifier
                            .weight(1f)
                            .background(
                                color = colorTipsBg,
                                RoundedCornerShape(6.dp)
                            )
                            .padding(12.dp,12.dp,12.dp,6.dp)
                            .clickable(
                                onClick = {
                                    reportID(i.id)
                                }
                            )
                            .wrapContentWidth()
                        ,
                        verticalArrangement = Arrangement.spacedBy(12.dp,Alignment.Bottom),
                            horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        // The image fills the card's width and aspectRatio(1f) makes its height
                        // equal to that width, giving a square; FillBounds stretches the picture
                        // to that square without keeping its own proportions.
                        ImageView(
                            modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(1f),
                            image = i.image,
                            contentDescription = "image description",
                            contentScale = ContentScale.FillBounds
                        )
                        // The title is the string getOrdinalSuffix returns for the report's month,
                        // with " Report" appended.
                        Text(
                            text = getOrdinalSuffix(i.month)+" Report",
                            style = TextStyle(
                                fontSize = 16.sp,
                                lineHeight = 24.sp,
                                fontFamily = mediumDmSans,
                                fontWeight = FontWeight(500),
                                color = blackColor,
                                textAlign = TextAlign.Center,
                            )
                        )
                    }
                }
                // Keep a lone card at half width
                if(it.size==1){
                    // The spacer takes the second weight slot, so the single card keeps weight 1
                    // of 2 instead of stretching across the row.
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}
