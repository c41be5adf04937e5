/*
 * Draws a white card with rounded top corners that asks the user to rate a report on a row of five
 * stars, with a close button in its top end corner. The composable holds no state of its own. The
 * caller supplies the current rating and receives each star tap through onRatingChange, then must
 * pass the new value back in for the stars to redraw. The close button only calls close, so any
 * dismissal is up to the caller.
 */
package com.talvanor.uptoddapp.host.presentation.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.pinkColor

/**
 * rating is a zero-based star index from 0 to 4, not a count: tapping the third star reports 2,
 * and a rating of 2 fills the first three stars. The default is 0, and the first star fills
 * whenever rating is at least 0, so a fresh card already shows one filled star. Only a negative
 * rating leaves all five stars empty.
 */
@Composable
fun RateUsScreenWrite(
    modifier: Modifier = Modifier,
    rating: Int = 0,
    close: () -> Unit,
    onRatingChange: (Int) -> Unit
) {
    // Only the top corners are rounded, so the card looks like a panel rising from the bottom
    // edge. The shadow offsets of -4dp on both axes place the shadow up and toward the start side.
    // CardColors needs all four values, which is why the disabled colours are set too.
    Card(
        modifier = modifier.elevatedShadow(
            Color.Black.copy(alpha = 0.12f),
            (-4).dp,
            (-4).dp,
            8.dp
        ),
        shape = RoundedCornerShape(topStart = 17.dp, topEnd = 17.dp),
        colors = CardColors(
            containerColor = Color.White,
            contentColor = Color.Black,
            disabledContentColor = Color.White,
            disabledContainerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 100.dp, focusedElevation = 100.dp
        )
    ) {
        // Centers every child horizontally inside 16dp padding, except the close button, which
        // overrides this with its own End alignment.
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
            ) {
            // The 24dp size keeps the button from taking the larger default size and pushing the
            // title down. It calls only close and never changes rating.
            IconButton(
                onClick = {
                    close()
                },
                modifier = Modifier.align(alignment = Alignment.End).size(24.dp),
                content = {
                    Icon(
                        painter =  painterResource(R.drawable.ic_settings_done),
                        contentDescription = "back",
                        tint = pinkColor

                    )
                }
            )
            // Both texts use TextAlign.Center, so wrapped lines of the longer prompt below also
            // stay centered.
            Text(
                text = "Rate this report",
                modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
                style = TextStyle(
                    textAlign = TextAlign.Center,
                    fontFamily = boldDmSans,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(700), // Bold weight
                    color = Color.Black
                )
            )

            Text(
                text = "Let us know how helpful this report is for you?",
                style = TextStyle(
                    textAlign = TextAlign.Center,
                    fontFamily = mediumDmSans,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(500), // Medium weight
                    color = lightGreyColor,
                    lineHeight = 24.sp // Line height 24sp
                )
            )
            // Fills the card width and centers its content, so the star group is placed relative
            // to the middle of the card.
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(27.dp,Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Five 24dp stars with 8dp gaps make a 152dp group. The 27dp start padding brings
                // it to 179dp, and because the outer row centers that whole width, the stars sit
                // 13.5dp right of the card's middle.
                Row(
                    modifier = Modifier.padding(start = 27.dp),
                    horizontalArrangement = Arrangement.spacedBy(
                        8.dp,
                        Alignment.CenterHorizontally
                    ),
                    verticalAlignment = Alignment.Top
                ) {


                    // Each star compares rating against its own index and reports that index when
                    // tapped. This first star uses >= 0, so it is filled for every non-negative
                    // rating.
                    Image(
                        painter = painterResource(id = if (rating >= 0) R.drawable.ic_start_selected else R.drawable.ic_unselected_start),
                        contentDescription = "image description",
                        contentScale = ContentScale.Inside,
                        modifier = Modifier.clickable(
                            onClick = {
                                onRatingChange(0)
                            }
                        ).size(24.dp)
                    )
                    // With rating 1, this star and the first one are filled and the remaining
                    // three stay unselected.
                    Image(
                        painter = painterResource(id = if (rating >= 1) R.drawable.ic_start_selected else R.drawable.ic_unselected_start),
                        contentDescription = "image description",
                        contentScale = ContentScale.Inside,
                        modifier = Modifier.clickable(
                            onClick = {
                                onRatingChange(1)
                            }
                        ).size(24.dp)
                    )
                    Image(
                        painter = painterResource(id = if (rating >= 2) R.drawable.ic_start_selected else R.drawable.ic_unselected_start),
                        contentDescription = "image description",
                        contentScale = ContentScale.Inside,
                        modifier = Modifier.clickable(
                            onClick = {
                                onRatingChange(2)
                            }
                        ).size(24.dp)
                    )
                    Image(
                        painter = painterResource(id = if (rating >= 3) R.drawable.ic_start_selected else R.drawable.ic_unselected_start),
                        contentDescription = "image description",
                        contentScale = ContentScale.Inside,
                        modifier = Modifier.clickable(
                            onClick = {
                                onRatingChange(3)
                            }
                        ).size(24.dp)
                    )
                    // The last star uses equality instead of >=, so it fills only when rating is
                    // exactly 4. Because clickable comes before size, the tap area matches the
                    // 24dp star.
                    Image(
                        painter = painterResource(id = if (rating == 4) R.drawable.ic_start_selected else R.drawable.ic_unselected_start),
                        contentDescription = "image description",
                        contentScale = ContentScale.Inside,
                        modifier = Modifier.clickable(
                            onClick = {
                                onRatingChange(4)
                            }
                        ).size(24.dp)
                    )
                }
            }
        }
    }
}
