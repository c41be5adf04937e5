/*
 * Supplies shared composable lambdas that callers pass as slot content: a sheet drag handle, a
 * shimmering placeholder row for each lazy list item, a fixed blank list item, and a grey "Cancel"
 * text label for a row-scoped slot. Each lambda is stored as a val in an object, so one instance
 * is built on first access and reused on every recomposition. None of them keeps state, and each
 * has to be invoked inside composition.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.common.elevatedShadow
import com.talvanor.uptoddapp.host.presentation.theme.greyGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.regularDmSans
import com.valentinilk.shimmer.shimmer

/**
 * The object has no mutable fields, so sharing its lambdas between screens carries no state from
 * one use to another.
 */
@Suppress("NonJvmStaticInSingletonObject")
object ComposableSingletonsReplaceDietItemBottomSheetKt {

    /**
     * Matches the no-argument shape of a sheet's drag handle slot and draws the default Material3
     * handle.
     */
    internal val lambda_1: @Composable () -> Unit = {
        BottomSheetDefaults.DragHandle()
    }


    // Shimmer placeholder row shown for each list item
    internal val lambda_2: @Composable LazyItemScope.(Int) -> Unit =
        { _ ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .elevatedShadow(
                            color = Color.Black.copy(alpha = 0.12f),
                            offsetX = 4.dp,
                            offsetY = 4.dp,
                            blurRadius = 8.dp,
                        )
                        .background(Color.White, RoundedCornerShape(4.dp))
                        .padding(12.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // A 32dp grey circle; shimmer comes before background in the chain, so the
                    // grey fill is part of what it animates.
                    Box(
                        modifier = Modifier
                            .size(32.dp)
                            .shimmer()
                            .background(
                                greyGreyColor.copy(alpha = 0.4f),
                                CircleShape
                            )
                    )

                    // Width 40dp plus aspectRatio(1f) gives a 40x40 square with 8dp rounded
                    // corners; ContentScale.None draws the picture at its own size, so anything
                    // larger is cropped by the clip.
                    ImageView(
                        image = "",
                        modifier = Modifier
                            .width(40.dp)
                            .clip(shape = RoundedCornerShape(8.dp))
                            .aspectRatio(1f),
                        placeHolder = R.drawable.zd_ic_error,
                        contentScale = ContentScale.None,
                        contentDescription = "Description"
                    )

                    // A pill-shaped bar 10dp tall that takes half the width the Row still offers:
                    // with 200dp left it is 100dp wide.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(0.5f)
                            .height(10.dp)
                            .shimmer()
                            .background(
                                greyGreyColor.copy(alpha = 0.4f),
                                CircleShape
                            )
                    )

                }

        }

    /**
     * Takes no index, so it fits a single item call and adds a 100dp blank gap to the list.
     */
    internal val lambda_3: @Composable LazyItemScope.() -> Unit =
        {
                Spacer(modifier = Modifier.height(100.dp))

        }


    /**
     * Weight 400 is normal weight, and a 24sp line height on 14sp text gives the label extra
     * vertical room; the RowScope receiver is unused and only lets it fit a row-scoped slot.
     */
    internal val lambda_4: @Composable RowScope.() -> Unit =
        {
                    Text(
                        "Cancel",
                        style = TextStyle(
                            color = Color(0xFF717171),
                            fontSize = 14.sp,
                            fontWeight = FontWeight(400),
                            fontFamily = regularDmSans,
                            lineHeight = 24.sp,
                            textAlign = TextAlign.Center
                        )
                    )
        }
}
