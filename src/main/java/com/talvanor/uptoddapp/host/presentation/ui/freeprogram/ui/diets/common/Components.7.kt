package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.common

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.common.verticalDivider
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.lineColorLine
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.valentinilk.shimmer.shimmer

@Preview(showBackground = true)
@Composable
private fun _nutration_value() {
    // A random icon is picked on each preview render, so the preview shows a different image each
    // time.
    val imageList = listOf(
        R.drawable.ic_food_grain,
        R.drawable.ic_kiwi,
        R.drawable.new_alarm_clock,
    )

    TalvaNorTheme {
        nutritionContent(
            imageList.random(),
            "Food",
            isLast = false
        )
    }
}

/**
 * One label in a horizontal list of nutrition items. The caller sets isLast on the final item so
 * no trailing divider is drawn.
 */
@Composable
fun nutritionContent(
    img: Any,
    text: String,
    isLast: Boolean,
    modifier: Modifier = Modifier,
) {
    // IntrinsicSize.Max makes the row as tall as its tallest child, which gives the divider a
    // defined height to sit within instead of stretching or collapsing.
    Row(
        modifier = modifier.height(IntrinsicSize.Max),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {

        // The icon is fixed at 18dp and clipped to a circle, so images of any aspect ratio render
        // as equal round badges.
        ImageView(
            Modifier
                .size(18.dp)
                .clip(CircleShape), img, ContentScale.Fit, contentDescription = "image description"
        )

        Text(
            text = text,
            style = TextStyle(
                color = Color.Black,
                fontSize = 12.sp,
                fontWeight = FontWeight(400),
                fontFamily = mediumDmSans
            ),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )

        // Divider between items, skipped after the last one
        if (!isLast) {
            verticalDivider(
                height = 16.dp,
                width = 1.dp,
                color = lineColorLine,
                isDashed = false,
            )
        }

    }
}

@Preview()
@Composable
private fun _dietItemColor() {
    TalvaNorTheme {
    }
}

@SuppressLint("RememberReturnType")
@Composable
fun showItemNowItemListShimmer() {

    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The shimmer is applied before the background, so the animation covers the grey
        // placeholder shape.
        Box(modifier = Modifier
            .fillMaxWidth(.4f)
            .height(15.dp)
            .shimmer()
            .background(lightGreyColor, RoundedCornerShape(8.dp))

        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {

            // Four fixed placeholders stand in for the item row while real data loads. The count
            // doesn't depend on how many items will arrive.
            repeat(4) {

                Box(modifier = Modifier
                    .width(100.dp)
                    .height(50.dp)
                    .shimmer()
                    .background(lightGreyColor, RoundedCornerShape(8.dp))

                )
            }

        }

    }


}
