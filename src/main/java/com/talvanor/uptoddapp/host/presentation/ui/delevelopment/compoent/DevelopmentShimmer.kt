/*
 * Draws a loading placeholder made of grey rounded blocks, each given the shimmer modifier from
 * the valentinilk shimmer library, stacked top to bottom in one Column with padding that fills the
 * screen. DevelopmentShimmer draws a row of three blocks, then a short title bar, then four groups
 * from DevSampleShimmerText, then four rows from getShimmerItem, then four more text groups. The
 * two private helpers take no parameters and keep no state, so every call draws the same shape.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment.compoent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvanor.uptoddapp.host.presentation.theme.DropDownColor
import com.talvanor.uptoddapp.host.presentation.theme.GreyGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.HorizontalDropDown
import com.valentinilk.shimmer.shimmer

@Composable
fun DevelopmentShimmer() {
    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Each of the three boxes has weight(1f), so they split the row's width evenly. The first
        // two also have an 8dp end padding that keeps them apart.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Box(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .fillMaxWidth(0.5f)
                    .weight(1f)
                    .height(40.dp)
                    .shimmer()
                    .background(color = GreyGreyColor, shape = RoundedCornerShape(8.dp))
            ) {

            }
            Box(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .fillMaxWidth(0.5f)
                    .weight(1f)
                    .height(40.dp)
                    .shimmer()
                    .background(color = GreyGreyColor, shape = RoundedCornerShape(8.dp))
            ) {

            }
            // The last box has no end padding, so the row stops at the Column's own 16dp end
            // padding.
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .height(40.dp)
                    .weight(1f)
                    .shimmer()
                    .background(color = GreyGreyColor, shape = RoundedCornerShape(8.dp))
            ) {

            }
        }

        // Title bar, 25dp tall and 40% of the width. The padding comes before the background, so
        // it adds 20dp of empty space above and below the grey shape.
        Box(modifier= Modifier
            .padding(top = 20.dp, bottom = 20.dp)
            .height(25.dp)
            .fillMaxWidth(0.4f)
            .shimmer()
            .background(color = GreyGreyColor, shape = RoundedCornerShape(8.dp))
        ){

        }

        // Each pass draws one three-line text group and then a 10dp gap.
        repeat(4){
           DevSampleShimmerText()
            Spacer(modifier = Modifier.height(10.dp))
        }

        // These items have no spacers between them. Each one starts with its own divider, so the
        // lines keep them apart.
        repeat(4){
            getShimmerItem()
        }

        // This spacer has only top padding, so its whole 8dp height comes from that padding.
        Spacer(modifier = Modifier.padding(top=8.dp))

        repeat(4){
            DevSampleShimmerText()
            Spacer(modifier = Modifier.height(10.dp))
        }

    }
}

@Composable
private fun getShimmerItem() {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {


      HorizontalDivider(
            thickness = 1.dp,
            color = HorizontalDropDown
        )

        // The background comes before padding(8dp), so DropDownColor fills the whole row,
        // including its 8dp inner margin.
        Row(
            modifier = Modifier
                .shimmer()
                .background(color = DropDownColor)
                .fillMaxWidth()
                .padding(8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This box has no content and no height of its own, so its 40dp height comes only from
            // its 20dp top and bottom padding. Its width is 70% of the row's padded width.
            Box(
                modifier =Modifier
                    .shimmer()
                    .padding(top = 20.dp, bottom = 20.dp)
                    .fillMaxWidth(0.7f)
                    .background(color = GreyGreyColor, shape = RoundedCornerShape(8.dp))
            ) {

            }
        }

    }
}

@Composable
private fun DevSampleShimmerText() {
    // spacedBy(8dp) puts 8dp between the three 10dp bars, so one group is 3×10 + 2×8 = 46dp tall.
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {

        // The bars get narrower line by line, at 90%, 60% and 50% of the width.
        Box(
            modifier = Modifier
                .height(10.dp)
                .fillMaxWidth(0.9f)
                .shimmer()
                .background(color = GreyGreyColor, shape = RoundedCornerShape(8.dp))
        ) {

        }

        Box(
            modifier = Modifier
                .height(10.dp)
                .fillMaxWidth(0.6f)
                .shimmer()
                .background(color = GreyGreyColor, shape = RoundedCornerShape(8.dp))
        ) {

        }

        Box(
            modifier = Modifier
                .height(10.dp)
                .fillMaxWidth(0.5f)
                .shimmer()
                .background(color = GreyGreyColor, shape = RoundedCornerShape(8.dp))
        ) {

        }


    }


}
