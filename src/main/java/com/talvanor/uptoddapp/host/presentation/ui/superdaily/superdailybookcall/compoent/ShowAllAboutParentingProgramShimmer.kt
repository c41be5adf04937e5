/*
 * A loading placeholder drawn with Compose: a short grey bar sits over a row of two grey cards,
 * and the shimmer modifier on the outer column animates every block inside it at once.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailybookcall.compoent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvanor.uptoddapp.host.presentation.theme.greyGreyColor
import com.valentinilk.shimmer.shimmer

/**
 * Stands in for a testimonials section (a heading over a row of video cards) while the
 * book-a-call content loads.
 */
@Composable
fun ShowAllAboutParentingProgramShimmer(modifier: Modifier) {
    Column(modifier = modifier.fillMaxWidth().shimmer(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // The heading bar takes 60% of the width the caller gives, so on a 360dp column it is
        // 216dp long.
        Box(Modifier.fillMaxWidth(0.6f).height(16.dp).background(greyGreyColor, RoundedCornerShape(8.dp)))
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // Two fixed 160dp cards plus the 12dp gap need 332dp, and the row has no scroll
            // modifier.
            repeat(2) {
                Box(Modifier.width(160.dp).height(100.dp).background(greyGreyColor, RoundedCornerShape(8.dp)))
            }
        }
    }
}
