/*
 * Draws a loading placeholder for a routine list: two short shimmering bars stand in for a
 * heading, followed by a tinted rounded panel holding four placeholder rows. RoutineListShimmer
 * stacks the bars above ListOfItem in a column, with 20 dp between children. Each row pairs a 100
 * dp square with three text-line bars of decreasing width. Neither function takes parameters or
 * keeps state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.routines.compoent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.talvanor.uptoddapp.host.presentation.theme.greyGreyColor
import com.valentinilk.shimmer.shimmer

@Composable
fun RoutineListShimmer(){
    Column(modifier =  Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(20.dp), horizontalAlignment = Alignment.Start) {
        // Padding comes before fillMaxWidth, so the 30% fraction is taken of the width left after
        // 32 dp of side padding; on a 360 dp screen that is 0.30 × 328, about 98 dp.
        Box(modifier = Modifier
            .padding(start = 16.dp, top = 30.dp, end = 16.dp)
            .fillMaxWidth(fraction = 0.30f)
            .height(20.dp)
            .shimmer()
            .background(color = greyGreyColor, shape = RoundedCornerShape(8.dp)))
        // Fixed 100 × 20 dp, so this bar keeps its size on every screen width.
        Box(modifier = Modifier
            .padding(horizontal = 16.dp)
            .size(100.dp, 20.dp)
            .shimmer()
            .background(color = greyGreyColor, shape = RoundedCornerShape(8.dp)))
       ListOfItem()
    }

}
@Composable
fun ListOfItem(){
    // The panel fills the space it is given, and the 54 dp bottom padding keeps its lower edge
    // clear of the screen bottom.
    Box(modifier = Modifier
        .padding(start = 16.dp, end = 16.dp, bottom = 54.dp)
        .fillMaxSize()
        .background(color = Color(0xFFF1F4FF), shape = RoundedCornerShape(12.dp))) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Always four rows, whatever the panel height.
            repeat(4){
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    Row(modifier = Modifier.padding(16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                        Box(modifier = Modifier
                            .size(100.dp)
                            .shimmer()
                            .background(color = greyGreyColor, shape = RoundedCornerShape(8.dp)))

                        Column(verticalArrangement = Arrangement.spacedBy(10.dp), horizontalAlignment = Alignment.Start) {
                            // Background is listed before the size modifiers but still fills the
                            // measured bar. The three fractions apply to the column's available
                            // width; at 200 dp the bars are 200, 100 and 68 dp wide.
                            Box(modifier = Modifier
                                .shimmer()
                                .background(color = greyGreyColor, shape = RoundedCornerShape(8.dp))
                                .fillMaxWidth(fraction = 1.0f)
                                .height(10.dp))
                            Box(modifier = Modifier
                                .shimmer()
                                .background(color = greyGreyColor, shape = RoundedCornerShape(8.dp))
                                .fillMaxWidth(fraction = 0.50f)
                                .height(10.dp))
                            Box(modifier = Modifier
                                .shimmer()
                                .background(color = greyGreyColor, shape = RoundedCornerShape(8.dp))
                                .fillMaxWidth(fraction = 0.34f)
                                .height(10.dp))
                        }
                    }
                }
            }
        }
    }
}
