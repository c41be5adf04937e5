package com.talvanor.uptoddapp.host.presentation.ui.delevelopment.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.colorLightBg
import com.talvanor.uptoddapp.host.presentation.theme.colorTipsBg
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.utils.setLogCat

// Shows a titled section whose activities are laid out two per row; locked items are blurred
// and overlaid with a lock icon.
@Composable
fun suggestionItem(
    title: String,
    description: String,
    isLock: Boolean = false,
    listOfActivity: List<Any>,
    listener: (Any) -> Unit
){

    // Runs on every recomposition, not once per display.
    setLogCat("TAG_ISLOCK","ITEM LOCKED "+isLock)

    Box(
        modifier = Modifier
            .padding(bottom = 16.dp, top = 24.dp),
        content = {

            Column(
                verticalArrangement =
                Arrangement.spacedBy(16.dp)

            ) {

                Text(
                    text = title, style = TextStyle(
                        fontSize = 16.sp, fontFamily = boldDmSans,
                        fontWeight = FontWeight(700), color = blackColor,
                        lineHeight = 22.sp
                    )
                )

                Text(
                    text = description, style = TextStyle(
                        fontSize = 14.sp, fontFamily = mediumDmSans,
                        fontWeight = FontWeight(500), color = blackColor,
                        lineHeight = 22.sp
                    )
                )

                // Items are laid out two per row in list order; an empty list draws only the title
                // and description. IntrinsicSize.Min lets fillMaxHeight on each cell stretch both
                // cells to the taller one, so cards in a row share a height even when titles wrap
                // to different line counts.
                listOfActivity.chunked(2).forEach { list ->
                    Row(
                        modifier = Modifier.height(IntrinsicSize.Min),
                        horizontalArrangement = Arrangement.spacedBy(27.dp),
                        verticalAlignment = Alignment.Top
                    ) {

                        list.forEach {

                            // Each activity is passed to getTittleAndImage and destructured into
                            // the text and image shown on its card. This title shadows the section
                            // title parameter inside the loop.
                            val (title, imgUrl) = getTittleAndImage(
                                it
                            )

                            Box(
                                content = {

                                    Column(
                                        modifier = if (isLock) Modifier
                                            .padding(horizontal = 4.dp)
                                            .fillMaxHeight()
                                            .background(
                                                Color(0xFFF5F2FF),
                                                RoundedCornerShape(6.dp)
                                            )
                                            .blur(10.dp)
                                            .padding(
                                                end = 12.dp,
                                                start = 12.dp,
                                                top = 12.dp,
                                                bottom = 6.dp
                                            )
                                        else
                                            Modifier
                                                .padding(horizontal = 4.dp)
                                                .fillMaxHeight()
                                                .background(
                                                    colorTipsBg,
                                                    RoundedCornerShape(6.dp)
                                                )
                                                .padding(6.dp),
                                        verticalArrangement =
                                        Arrangement.spacedBy(
                                            12.dp,
                                            Alignment.Bottom
                                        ),
                                        horizontalAlignment = Alignment.CenterHorizontally,
                                    ) {

                                        // A width-filling square, so every card image is as wide
                                        // as its cell whatever the source image size. FillBounds
                                        // stretches the source to that square rather than cropping
                                        // it.
                                        ImageView(
                                            modifier = Modifier
                                                .clip(RoundedCornerShape(6.dp))
                                                .fillMaxWidth()
                                                .aspectRatio(1F),
                                            url = imgUrl,
                                            contentScale = ContentScale.FillBounds,
                                            contentDescription = "image description"
                                        )

                                        Text(
                                            text = title,
                                            modifier = Modifier,
                                            style = TextStyle(
                                                fontSize = 16.sp, fontFamily = mediumDmSans,
                                                fontWeight = FontWeight(500), color = blackColor,
                                                textAlign = TextAlign.Center,
                                                lineHeight = 24.sp
                                            )
                                        )

                                    }

                                    // Lock
                                    if (isLock) {
                                        // Drawn after the Column inside the same Box, so the lock
                                        // badge sits on top of the blurred card, centred in it.
                                        Box(
                                            modifier = Modifier
                                                .size(48.dp)
                                                .align(Alignment.Center)
                                                .background(colorLightBg, CircleShape)
                                            ,
                                            contentAlignment = Alignment.Center,
                                        ) {

                                            Icon(
                                                painter = painterResource(id = R.drawable.lock_key_button),
                                                modifier = Modifier.size(24.dp),
                                                contentDescription = "lock button",
                                                tint = Color.White,
                                            )

                                        }
                                    }

                                },
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .weight(1f)
                                    .clickable {
                                        // The click is set on the outer Box and passes the raw
                                        // activity item. It fires whether or not the item is
                                        // locked, so the listener receives locked items too.
                                        listener(it)
                                    },
                                contentAlignment = Alignment.TopStart
                            )



                        }

                        // A lone item in the last row would take the full row width through
                        // weight(1f); the spacer claims the other half so that item stays the same
                        // width as the items in full rows. With five activities, chunked(2) gives
                        // rows of 2, 2 and 1, and only the third row gets the spacer.
                        if (list.size == 1) {
                            Spacer(Modifier.weight(1f))
                        }

                    }
                }

            }

        },
        contentAlignment = Alignment.TopStart
    )
}
