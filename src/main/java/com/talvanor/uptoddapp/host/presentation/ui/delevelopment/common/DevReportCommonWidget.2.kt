package com.talvanor.uptoddapp.host.presentation.ui.delevelopment.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.utils.checkUserInput

// Draws the overall growth card: a title, an optional description, and a list
// of activity rows, each with an image, a caption and an optional lock icon.
@Composable
fun ShowOverAllGrowth(title: String,  description: String, isLock: Boolean = false, listOfActivity: List<Any>, listener: (Any) -> Unit) {

    // The 32 dp top padding separates this card from whatever is placed above it.
    Box(modifier = Modifier.padding(top = 32.dp),
        contentAlignment = Alignment.TopStart) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = title,
                style = TextStyle(
                    color = Color(0xFF212121),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = boldDmSans,
                    lineHeight = 22.sp
                ),
                modifier = Modifier.padding(bottom = 24.dp))

            // The description is shown only when checkUserInput returns false for it; otherwise
            // the title sits directly above the activity rows.
            if (!description.checkUserInput()) {
                Text(text = description,
                    style = TextStyle(
                        color = blackColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = mediumDmSans,
                        lineHeight = 22.sp
                    )
                )
            }

            // An empty list draws only the title and the optional description.
            listOfActivity.forEach {

                // getTittleAndImage decides the caption and image for each item; each item is
                // passed unchanged to the listener when its row is tapped.
                val (name, image) = getTittleAndImage(it)

                // clickable is applied before background, so the tap ripple and hit area cover the
                // whole padded row width, while the 8 dp top and 10 dp bottom padding stay outside
                // the tinted rounded background.
                Row(modifier = Modifier
                    .padding(top = 8.dp, bottom = 10.dp)
                    .fillMaxWidth()
                    .clickable { listener.invoke(it) }
                    .background(
                        color = Color(0xFFF7F7FF), shape = RoundedCornerShape(12.dp)
                    ), horizontalArrangement = Arrangement.spacedBy(17.dp), verticalAlignment = Alignment.Top,) {

                    // The 8 dp padding keeps the image inset from the row's rounded background
                    // edge.
                    Box(
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(8.dp),

                        contentAlignment = Alignment.TopStart
                    ) {

                        // FillBounds stretches the image to exactly 74 by 76 dp, ignoring its
                        // aspect ratio, so every row's image is the same size.
                        ImageView(
                            modifier = Modifier
                                .width(74.dp)
                                .height(76.dp)
                                .clip(RoundedCornerShape(8.dp)),
                            imageUrl = image,
                            contentScale = ContentScale.FillBounds,
                            contentDescription = "image description",

                        )

                    }

                    // weight(1f) lets the caption take all the width left after the image and the
                    // optional icon, so long names wrap instead of pushing the lock icon out of
                    // the row.
                    Box(
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .weight(1f),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Column(modifier = Modifier.fillMaxHeight(),
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = name,
                                style = TextStyle(
                                    color = blackColor,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight(500),
                                    fontFamily = mediumDmSans
                                ),
                                modifier = Modifier.padding(end=10.dp)
                            )

                        }
                    }
                    // isLock applies to the whole card, so either every row shows the lock icon or
                    // none does; it is not decided per item.
                    if (isLock) {

                        Icon(
                            painter = painterResource(id = R.drawable.lock_key_button),
                            contentDescription = "completed_icon",
                            modifier = Modifier
                                .padding(end = 16.dp)
                                .size(28.dp)
                                .align(Alignment.CenterVertically),
                            tint = blueButtonColor
                        )

                    }
                }
            }
        }
    }
}
