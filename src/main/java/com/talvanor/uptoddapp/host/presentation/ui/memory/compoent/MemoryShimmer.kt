/*
 * Draws a static loading skeleton for a memory list, with four month groups, each made of a narrow
 * header bar and two cards. Each card has an image block, a tag, two text bars and a round icon.
 * The shimmer modifier animates the grey shapes. Nothing is wrapped in a container, so the
 * caller's layout decides how the pieces stack.
 */
package com.talvanor.uptoddapp.host.presentation.ui.memory.compoent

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
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.greyGreyColor
import com.valentinilk.shimmer.shimmer

/**
 * Takes no input and emits 4 headers plus 4 × 2 = 8 cards, so 12 top-level elements, straight into
 * the caller's layout scope.
 */
@Composable
fun MemoryShimmer() {
    // We simulate 4 months of loading data
    repeat(4) {
        // Month Header Shimmer
        Box(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth(0.4f) // Header looks narrow
                .height(20.dp)
                .shimmer()
                .background(greyGreyColor, RoundedCornerShape(8.dp))
        )

        // Mock 2 items per month
        repeat(2) {
            // Padding comes before background, so the 16dp sits outside the lavender fill and acts
            // as spacing around each card, not as inner space.
            Row(
                modifier = Modifier
                    .padding(16.dp)
                    .shimmer() // Apply shimmer to the whole card
                    .fillMaxWidth()
                    .background(Color(0xFFF5F2FF), RoundedCornerShape(12.dp))
            ) {
                // Image Placeholder
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(8.dp)
                ) {
                    // Clip comes before background so the grey fill gets rounded corners; the
                    // 110×114dp block sits inside 8dp of padding and is centred vertically in the
                    // card.
                    Box(modifier = Modifier.clip(RoundedCornerShape(8.dp))
                        .background(greyGreyColor)
                        .width(110.dp)
                        .height(114.dp))
                }

                // Text Content Shimmer
                Column {


                        // Tag shown only on every other item
                        Box(
                            modifier = Modifier
                                .alpha(if(it%2==0) 1f else 0f)
                                .background(
                                    color = blueButtonColor.copy(alpha = 0.3f),
                                    shape = RoundedCornerShape(
                                        topStart = 0.dp,
                                        topEnd = 12.dp,
                                        bottomEnd = 2.dp,
                                        bottomStart = 2.dp
                                    )
                                ).width(70.dp).height(20.dp).align(Alignment.End)
                        )
                    // The tag above is hidden with alpha 0 rather than removed, so it keeps its
                    // 20dp and every card has the same height. Here `it` is the inner repeat
                    // index, so the tag shows on the first card of each month (0) and is hidden on
                    // the second (1).
                    Row {


                        // weight(1f) gives this Box whatever width the Row has left after its
                        // other children; here it is the only child.
                        Box(
                            modifier = Modifier.weight(1f)
                        ) {
                            // With 7dp top padding, a 20dp bar, 8dp spacing and a 10dp bar, this
                            // column is 7 + 20 + 8 + 10 = 45dp tall.
                            Column(
                                modifier = Modifier.padding(top = 7.dp),
                                verticalArrangement = Arrangement.spacedBy(8.dp)
                            ) {
                                // Two lines of text
                                Box(
                                    modifier = Modifier
                                        .width(200.dp)
                                        .height(20.dp)
                                        .background(greyGreyColor, RoundedCornerShape(4.dp))
                                )

                                // This bar is less than half the width of the 200dp bar above it
                                // (90dp) and half its height.
                                Box(
                                    modifier = Modifier
                                        .clip(RoundedCornerShape(4.dp))
                                        .background(greyGreyColor)
                                        .height(10.dp)
                                        .width(90.dp)
                                )
                            }
                        }
                    }
                    // Padding is applied before clip and size, so the 24dp circle keeps a 10dp gap
                    // at the end and bottom. It is aligned to the end of the text column, whose
                    // width follows its widest child.
                    Box(
                        modifier = Modifier
                            .padding(end = 10.dp, bottom = 10.dp)
                            .clip(CircleShape).align(Alignment.End)
                            .background(greyGreyColor)
                            .size(24.dp)
                    )


                }
            }
        }
    }
}
