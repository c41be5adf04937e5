/*
 * Draws a loading placeholder for one play-time engagement card. It is a padded, shimmering,
 * tinted row with a grey image block on the left. On the right it holds a tag strip, two grey text
 * bars and a small grey circle. The only input, index, decides whether the tag strip shows and
 * which of two tints it takes. Every other size is fixed, so each placeholder keeps the same
 * layout whatever index is passed.
 */
package com.talvanor.uptoddapp.host.presentation.ui.playtime.compoent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.talvanor.uptoddapp.host.presentation.theme.BlueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.GreyGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.PinkColor
import com.valentinilk.shimmer.shimmer

@Composable
fun PlayTimeEngagementListScreen(index : Int){
    // shimmer sits after the outer padding and before the background, so the shimmer covers the
    // tinted card and everything drawn inside it.
    Row(
        modifier = Modifier
            .padding(16.dp)
            .shimmer()
            .fillMaxWidth()
            .background(
                Color(0xFFF5F2FF),
                shape = RoundedCornerShape(12.dp)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(8.dp)
        ) {
            // clip comes before background so the grey fill is cut to the 8dp rounded corners, and
            // the 110x114dp size is added last through then.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(GreyGreyColor)
                    .then(Modifier.width(110.dp).height(114.dp))
            )
        }
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // For index -1, alpha 0 hides the tag but keeps its 70x20dp space, so the card's
            // height does not change. The tint test index == index % 2 holds only for -1, 0 and 1.
            // For example, index 1 gives 1 % 2 = 1 and is blue, while index 3 gives 1, not 3, and
            // is pink.
            Box(
                modifier = Modifier
                    .alpha(if (index == -1) 0f else 1f)
                    .background(
                        if (index == index % 2) BlueButtonColor
                            .copy(alpha = 0.3f) else PinkColor.copy(alpha = 0.3f),
                        shape = RoundedCornerShape(
                            topEnd = 12.dp,
                            bottomEnd = 2.dp,
                            bottomStart = 2.dp
                        )
                    )
                    .then(Modifier.width(70.dp).height(20.dp))
                    .align(Alignment.End)
            ) {}
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) gives this box the row width left over by its siblings, and since it
                // has none here, it fills the row.
                Box(
                    modifier = Modifier.weight(1f)
                ) {
                    Column(
                        modifier = Modifier.padding(top = 7.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        Box(
                            modifier = Modifier
                                .width(200.dp)
                                .height(20.dp)
                                .background(GreyGreyColor, RoundedCornerShape(4.dp))
                        )
                        Box(
                            modifier = Modifier
                                .clip(RoundedCornerShape(4.dp))
                                .background(GreyGreyColor)
                                .then(Modifier.height(10.dp).width(90.dp))
                        )
                    }
                }
            }
            // Padding is applied before clip, so the 24dp circle sits 10dp in from the column's
            // end and bottom edges.
            Box(
                modifier = Modifier
                    .padding(end = 10.dp, bottom = 10.dp)
                    .clip(CircleShape)
                    .align(Alignment.End)
                    .background(GreyGreyColor)
                    .then(Modifier.size(24.dp))
            )
        }
    }
}
