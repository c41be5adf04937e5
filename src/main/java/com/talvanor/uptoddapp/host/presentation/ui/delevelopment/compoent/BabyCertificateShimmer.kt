/*
 * Draws a fixed-size loading placeholder card: a rounded column holding a tall grey block and a
 * shorter half-width bar, animated by the shimmer library's modifier.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment.compoent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.talvanor.uptoddapp.host.presentation.theme.greyGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.listColorBg
import com.valentinilk.shimmer.shimmer

@Composable
fun BabyCertificateShimmer(){
    // The 32dp bottom and 16dp side paddings come before the background, so they stay outside the
    // card colour; the final 8dp padding insets the children inside it.
    Column(
        modifier = Modifier
            .shimmer()
            .padding(bottom = 32.dp)
            .padding(start = 16.dp, end = 16.dp)
            .background(
                color = listColorBg,
                shape = RoundedCornerShape(6.dp)
            )
            .padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // A full-width 200dp grey block that applies its own shimmer on top of the column's.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .shimmer()
                .background(color = greyGreyColor, shape = RoundedCornerShape(6.dp))
        )

        // With fraction 0.5f the bar spans half the inner width and is centred by the column's
        // alignment.
        Box(
            modifier = Modifier
                .padding(top = 13.dp, bottom = 8.dp)
                .fillMaxWidth(fraction = 0.5f)
                .height(25.dp)
                .background(color = greyGreyColor, shape = RoundedCornerShape(8.dp))
        )
    }
}
