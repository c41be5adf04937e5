/*
 * Draws shimmering grey rounded bars and blocks used as loading placeholders. Each composable is
 * stateless, takes no parameters and is placed by its caller. In every shape, shimmer() comes
 * before background(), so the grey fill is part of what the shimmer animates.
 */
package com.talvanor.uptoddapp.host.presentation.ui.purchase.shimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvanor.uptoddapp.host.presentation.theme.GreyGreyColor
import com.valentinilk.shimmer.shimmer

@Composable
fun PaymentScreenTittle(){
    // The bars take 70%, 35% and 25% of the full width and are centred, so three 10dp lines form a
    // tapering block. On a 360dp width they are about 252, 126 and 90dp.
    Column(
        modifier = Modifier.padding(top = 2.dp).fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .height(10.dp)
                .fillMaxWidth(0.7f)
                .shimmer()
                .background(GreyGreyColor, RoundedCornerShape(8.dp))
        )

        Box(
            modifier = Modifier
                .height(10.dp)
                .fillMaxWidth(0.35f)
                .shimmer()
                .background(GreyGreyColor, RoundedCornerShape(8.dp))
        )
        Box(
            modifier = Modifier
                .height(10.dp)
                .fillMaxWidth(0.25f)
                .shimmer()
                .background(GreyGreyColor, RoundedCornerShape(8.dp))
        )
    }
}



@Composable
fun showProgramTittle(){
    // The 55dp side paddings narrow the width that the bars' fractions are taken from. A 360dp
    // parent leaves 250dp, which gives bars of 225, 125 and 62.5dp.
    Column(
        modifier = Modifier.padding(start = 55.dp, end = 55.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Box(
            modifier = Modifier
                .height(20.dp)
                .fillMaxWidth(0.9f)
                .shimmer()
                .background(GreyGreyColor, RoundedCornerShape(8.dp))
        )
        Box(
            modifier = Modifier
                .height(20.dp)
                .fillMaxWidth(0.5f)
                .shimmer()
                .background(GreyGreyColor, RoundedCornerShape(8.dp))
        )
        Box(
            modifier = Modifier
                .height(20.dp)
                .fillMaxWidth(0.25f)
                .shimmer()
                .background(GreyGreyColor, RoundedCornerShape(8.dp))
        )
    }

}

@Composable
fun buttonShimmer(){
    // Padding comes before height and background, so the 10dp sits below the pill and outside its
    // fill, and the box takes 45dp in all. The 33dp corner is more than half the 35dp height, so
    // the ends come out fully round.
    Box(
        modifier = Modifier.padding(bottom = 10.dp)
            .height(35.dp)
            .fillMaxWidth(0.35f)
            .shimmer().background(GreyGreyColor, RoundedCornerShape(33.dp))


    )
}

@Composable
fun showButtonWork(){
    // This is a fixed 150dp square, so unlike the bars above it does not scale with the parent's
    // width.
    Box(
        modifier = Modifier.width(150.dp)
            .height(150.dp)
            .shimmer()
            .background(GreyGreyColor, RoundedCornerShape(12.dp))
    )
}
