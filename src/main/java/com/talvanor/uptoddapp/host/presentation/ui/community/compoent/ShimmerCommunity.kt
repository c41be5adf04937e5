/*
 * Draws grey placeholder layouts that stand in for community screens while their content loads: a
 * header row, a profile avatar with caption, comment and feed items, and a profile header with
 * follower counts. Each placeholder is built from grey boxes, circles for avatars and rounded bars
 * for text, sized in fixed dp or as a fraction of the available width. The public composables
 * apply `shimmer()` to a container, and the private helpers add no shimmer of their own. A helper
 * therefore only animates when it sits under such a container, and every helper here is called
 * from inside one.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.compoent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.unit.dp

import com.talvanor.uptoddapp.host.presentation.theme.GreyGreyColor
import com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy.componet.SampleShimmerText
import com.valentinilk.shimmer.shimmer

@Composable
fun GetCommunityShimmerScreen() {
    // Shimmer is applied to the outer Row, so the circle and the bar sweep together as one surface
    // instead of animating out of step.
    Row(
        modifier = Modifier
            .shimmer()
            .padding(start = 16.dp, top = 14.dp, end = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top

    )
    {
        Box(
            modifier = Modifier
                .size(58.dp)
                .background(GreyGreyColor, CircleShape)
        )

        // `align(CenterVertically)` overrides the row's Top alignment for this child only, so the
        // 25dp bar sits level with the middle of the 58dp circle.
        Row(
            modifier = Modifier
                .align(Alignment.CenterVertically),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Box(
                modifier = Modifier
                    .height(25.dp)
                    .fillMaxWidth(0.4f)
                    .background(GreyGreyColor, shape = RoundedCornerShape(8.dp))
            )
        }
    }
}

@Composable
fun GetCommunityProfileScreen() {
    // Unlike the other placeholders, shimmer is applied to each Box rather than to this Row, so
    // the avatar and the caption bar animate separately.
    Row(
        modifier = Modifier
            .padding(start = 16.dp, top = 14.dp, end = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top
    )
    {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .size(66.dp)
                    .shimmer()
                    .background(GreyGreyColor, CircleShape)
            )

            // Padding comes before shimmer and background, so the 8dp gap above the caption stays
            // unpainted; the later width and height fix the painted bar at 60 by 10dp.
            Box(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .shimmer()
                    .background(
                        GreyGreyColor,
                        shape = RoundedCornerShape(10.dp)
                    )
                    .width(60.dp)
                    .height(10.dp)
            )
        }
    }
}

@Composable
fun GetCommunityCommentShimmer() {
    // The shimmer on this Column is what animates `CommunityUserShimmer` and
    // `GetCommunityShimmerDescription`, since neither applies shimmer itself.
    Column(
        modifier = Modifier.shimmer(),
        horizontalAlignment = Alignment.Start
    ) {
        CommunityUserShimmer()
        GetCommunityShimmerDescription()
    }
}


@Composable
fun GetItemShimmerCommunity(isImageShow: Boolean) {
    Column(
        modifier = Modifier.shimmer(),
        horizontalAlignment = Alignment.Start
    ) {
        CommunityUserShimmer()
        GetCommunityShimmerDescription()

        // When false, the item ends after the four text bars, which matches
        // `GetCommunityCommentShimmer`.
        if (isImageShow) {
            CommunityShimmerFeed()
        }
    }
}

@Composable
private fun CommunityShimmerFeed() {

    // Has no shimmer of its own, so it only animates inside a shimmering parent such as
    // `GetItemShimmerCommunity`; the 500dp height and square edges stand in for a full-width post
    // image.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(500.dp)
            .background(
                GreyGreyColor
            )
    )
}

@Composable
private fun GetCommunityShimmerDescription() {
    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {

        // The four bars shrink from 90% to 60% of the width left inside the 16dp side padding,
        // giving a ragged paragraph edge; on a 360dp-wide parent they are about 295, 262, 230 and
        // 197dp.
        Box(
            modifier = Modifier
                .height(10.dp)
                .fillMaxWidth(0.9f)
                .background(GreyGreyColor, shape = RoundedCornerShape(8.dp))
        )

        Box(
            modifier = Modifier
                .height(10.dp)
                .fillMaxWidth(0.8f)
                .background(GreyGreyColor, shape = RoundedCornerShape(8.dp))
        )

        Box(
            modifier = Modifier
                .height(10.dp)
                .fillMaxWidth(0.7f)
                .background(GreyGreyColor, shape = RoundedCornerShape(8.dp))
        )

        Box(
            modifier = Modifier
                .height(10.dp)
                .fillMaxWidth(0.6f)
                .background(GreyGreyColor, shape = RoundedCornerShape(8.dp))
        )
    }
}

@Composable
private fun CommunityUserShimmer() {

    Row(
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically

    ) {

        Box(
            modifier = Modifier
                .size(36.dp)
                .background(GreyGreyColor, shape = CircleShape)
        )


        // `fillMaxWidth` here takes only what remains after the 36dp avatar and 8dp gap, so the
        // 70% and 35% bars are fractions of that remainder.
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            //Username text
            Box(
                modifier = Modifier
                    .height(10.dp)
                    .fillMaxWidth(0.7f)
                    .background(GreyGreyColor, shape = RoundedCornerShape(8.dp))
            )

            Box(
                modifier = Modifier
                    .height(10.dp)
                    .fillMaxWidth(0.35f)
                    .background(GreyGreyColor, shape = RoundedCornerShape(8.dp))
            )
        }

    }
}


@Composable
fun ProfilePicScreenShimmer() {
    Column(
        modifier = Modifier.padding(start = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Only this Row shimmers; `SampleShimmerText` and the bottom spacer sit outside it, so any
        // animation below the row must come from those composables.
        Row(
            modifier = Modifier
                .shimmer()
                .padding(top = 14.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        )
        {
            Box(
                modifier = Modifier
                    .size(58.dp)
                    .background(GreyGreyColor, CircleShape)
            )

            // The row fills the width, and the weighted Spacer takes every pixel the three
            // follower columns do not use, pushing them to the right end next to the edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterVertically),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Spacer(Modifier.weight(1f))
                GetFollowerShimmerConnect()
                GetFollowerShimmerConnect()
                GetFollowerShimmerConnect()

            }
        }
        //name of user
        SampleShimmerText()


        // Adds 24dp below the name placeholder on top of the column's 8dp spacing, so the next
        // content starts 32dp below it.
        Spacer(modifier = Modifier.height(24.dp))
    }

}

@Composable
private fun GetFollowerShimmerConnect() {
    // The 16dp end padding separates neighbouring follower columns. The bars have no shimmer of
    // their own and animate through the Row in `ProfilePicScreenShimmer`; their widths are
    // fractions of whatever width this column is offered by that row.
    Column(
        modifier = Modifier.padding(end = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .height(10.dp)
                .fillMaxWidth(0.3f)
                .background(GreyGreyColor, shape = RoundedCornerShape(8.dp))
        )
        Box(
            modifier = Modifier
                .height(7.dp)
                .fillMaxWidth(0.4f)
                .background(GreyGreyColor, shape = RoundedCornerShape(8.dp))
        )
    }

}
