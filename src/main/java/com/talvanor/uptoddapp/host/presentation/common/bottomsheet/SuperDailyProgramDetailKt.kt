/*
 * Builds a content card as one stateless composable from its parameters. An outer Box takes the
 * caller's modifier and holds a padded, centred column: a media area sits above a text block. The
 * isVideo flag picks the image and decides whether a play icon is drawn. The color parameter tints
 * only the title.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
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
import com.talvanor.uptoddapp.host.presentation.theme.superDailyWhite
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.regularDmSans
import com.talvanor.uptoddapp.host.utils.checkUserInput

// Card with an image or video thumbnail (a play icon on videos),
// a bold title and an optional description beneath it.
@Composable
internal fun CardInformation(
    modifier: Modifier = Modifier,
    title: String = "Lorem Ipsum",
    desc: String = "dhydhdh",
    img: String = "",
    isVideo: Boolean = false,
    fonSize: Int = 22,
    color: Color,
) {
    // Only this outer Box gets the caller's modifier, so any size, background or click handling
    // passed in wraps the whole card, including its 8 dp padding.
    Box(modifier = modifier) {

        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A Box draws its children in order, so the play icon declared after the image is
            // layered on top of it.
            Box(modifier = Modifier) {
                if (isVideo) {
                    // Only this video branch uses img. The 16:9 ratio ties height to width: 320 dp
                    // wide gives 180 dp tall.
                    ImageView(
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(16f / 9f)
                            .clip(RoundedCornerShape(8.dp)),
                        image = img,
                        contentScale = ContentScale.FillWidth,
                        contentDescription = "Content Description",
                        placeHolder = R.drawable.recipe_image
                    )
                } else {
                    // This branch ignores img and shows the bundled ic_know_more_screen drawable.
                    // Its size comes from the incoming constraints and the 2.680328 ratio, and
                    // FillBounds stretches the drawable to that box, which may distort it.
                    ImageView(
                        modifier = Modifier
                            .aspectRatio(2.680328f)
                            .scale(1f)
                            .clip(RoundedCornerShape(8.dp)),
                        image = R.drawable.ic_know_more_screen,
                        contentScale = ContentScale.FillBounds,
                        contentDescription = "Content Description",
                        placeHolder = R.drawable.recipe_image
                    )
                }
                // This tests the same flag as the image choice, so the icon only ever sits centred
                // over the 16:9 thumbnail.
                if (isVideo) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_round_play_arrow_24),
                        contentDescription = "play icon",
                        modifier = Modifier
                            .size(48.dp)
                            .align(Alignment.Center),
                        tint = Color.White
                    )
                }
            }

            // The 4 dp gap keeps the title and description close, against the 16 dp gap above
            // them.
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The title takes the caller's color and fonSize, 22 sp by default, while the
                // description keeps a fixed white colour and 14 sp.
                Text(
                    text = title,
                    style = TextStyle(
                        color = color,
                        fontSize = fonSize.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = boldDmSans
                    )
                )

                // The description and its 12 dp bottom padding are composed only when
                // checkUserInput returns false for desc. Otherwise the card ends right after the
                // title.
                if (!checkUserInput(desc)) {
                    Text(
                        text = desc,
                        modifier = Modifier.padding(bottom = 12.dp),
                        style = TextStyle(
                            color = superDailyWhite,
                            fontSize = 14.sp,
                            fontWeight = FontWeight(400),
                            fontFamily = regularDmSans,
                            textAlign = TextAlign.Center
                        )
                    )
                }
            }
        }
    }
}
