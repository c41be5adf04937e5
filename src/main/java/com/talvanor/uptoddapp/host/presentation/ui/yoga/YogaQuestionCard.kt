/*
 * Holds the card and picture composables that the content screens share. YogaQuestionCard adapts a
 * yoga item to ContentListCard, which the toy list uses as well. Cards and detail screens all draw
 * their pictures through ContentPicture, so every picture has the same shape. The card knows
 * nothing of navigation, because the caller passes in the tap handler.
 */
package com.talvanor.uptoddapp.host.presentation.ui.yoga

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.yoga.YogaResponseItem
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

/** One yoga activity of the list; a tap opens its detail. */
@Composable
fun YogaQuestionCard(item: YogaResponseItem, controller: NavController?) {
    // OpenYogaDetailAction supplies the tap handler, which runs when the card is tapped.
    ContentListCard(item.image, item.title, item.description, OpenYogaDetailAction(controller, item))
}

/**
 * A card of a content list (yoga, toy ideas): its picture, title and two lines of description;
 * a tap runs onClick.
 */
@Composable
internal fun ContentListCard(image: String, title: String, description: String, onClick: () -> Unit) {
    // Padding comes before clickable, so the 24dp top margin and the 16dp side margins lie outside
    // the tap area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp, start = 16.dp, end = 16.dp)
            .clickable(onClick = onClick)
    ) {
        // With no extra modifier, the picture starts at the card's top edge.
        ContentPicture(image, title)
        Text(
            text = title,
            fontFamily = mediumDmSans,
            fontSize = 16.sp,
            color = blackColor,
            modifier = Modifier.padding(top = 8.dp)
        )
        Text(
            text = description,
            fontFamily = mediumDmSans,
            fontSize = 12.sp,
            color = lightGreyColor,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * A content screen's picture: full width, rounded, 3:2 and cropped; what modifier holds (a padding)
 * comes before.
 */
@Composable
internal fun ContentPicture(image: String?, contentDescription: String, modifier: Modifier = Modifier) {
    // Width is filled first, then aspectRatio(1.5f) sets the height to the width divided by 1.5,
    // so a picture 360dp wide is 240dp tall. ContentScale.Crop is passed on to fill that box.
    ImageView(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(9.dp))
            .aspectRatio(1.5f),
        image = image,
        contentScale = ContentScale.Crop,
        contentDescription = contentDescription
    )
}
