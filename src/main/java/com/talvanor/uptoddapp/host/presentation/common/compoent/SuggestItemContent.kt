/*
 * Lays suggestion cards out in a horizontally scrolling lazy row, 12 dp apart with 16 dp at each
 * end, composing only the cards in view. Each card is a fixed 160 dp column holding a 90 dp
 * cropped image over the title, on a purple rounded background.
 */
package com.talvanor.uptoddapp.host.presentation.common.compoent

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.talvanor.uptoddapp.host.domain.model.askquestion.Suggestion
import com.talvanor.uptoddapp.host.presentation.theme.colorPurplePoint
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.textColorTextItem

/**
 * The activities an expert's answer suggests, one card each (image and title) in a row that
 * scrolls sideways; tapping a card hands its suggestion to [onClick].
 */
@Composable
fun suggestItemContent(suggestions: List<Suggestion>, onClick: (Suggestion) -> Unit) {
    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        contentPadding = PaddingValues(horizontal = 16.dp)
    ) {
        // Items carry no key, so they are tracked by position, and an empty list draws an empty
        // row. Clip comes before background and clickable in the card's chain, so both the fill
        // and the tap ripple keep the rounded corners.
        items(suggestions) { suggestion ->
            Column(
                modifier = Modifier
                    .width(160.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(colorPurplePoint)
                    .clickable { onClick(suggestion) }
            ) {
                // The white background fills the image slot while the picture loads or when there
                // is none. Crop fills the 160 by 90 slot without distorting the picture.
                AsyncImage(
                    model = suggestion.img,
                    contentDescription = suggestion.title,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .height(90.dp)
                        .width(160.dp)
                        .background(Color.White)
                )
                // The title has no line limit, so a long title makes its card taller than the
                // others.
                Text(
                    text = suggestion.title,
                    modifier = Modifier.padding(8.dp),
                    style = TextStyle(
                        color = textColorTextItem,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = mediumDmSans
                    )
                )
            }
        }
    }
}
