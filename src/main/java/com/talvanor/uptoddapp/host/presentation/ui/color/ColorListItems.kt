/*
 * Adds the colour grid to a LazyColumn as one lazy item per row of cards. Incoming items of any
 * type are filtered and paired. Each row is keyed by its first colour's id. Each card's background
 * is taken from getListOfColor() by the card's position in the whole grid. One more item, with no
 * key, follows the rows.
 */
package com.talvanor.uptoddapp.host.presentation.ui.color

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.color.Data
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.color.component.getListOfColor

/**
 * The colour cards of ColorListScreen, two to a row as its shimmer shows them; a tap opens the
 * colour's detail through ColorDetailNavigation. The list comes from the search view model, so
 * only its Data entries are drawn.
 */
fun LazyListScope.colorListItems(items: List<Any>, controller: NavController?) {
    // Non-Data entries are removed before pairing. Positions, and so background colours, count
    // colour entries only.
    val colors = items.filterIsInstance<Data>()
    // chunked(2) turns, for example, five colours into rows [0,1], [2,3] and [4]. LazyColumn keys
    // must be unique, so two rows whose first colours share an id cannot both be shown.
    colors.chunked(2).forEachIndexed { rowIndex, rowItems ->
        item(key = rowItems.first().id) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp, start = 16.dp, end = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // The palette index is the card's position in the grid, wrapped by the palette
                // size. For example, with four palette colours the card at row 2, index 1 is
                // position 5 and gets palette entry 1. A tap runs the click lambda that
                // ColorDetailNavigation builds for this controller and colour.
                rowItems.forEachIndexed { index, color ->
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .clip(RoundedCornerShape(9.dp))
                            .background(getListOfColor()[(rowIndex * 2 + index) % getListOfColor().size])
                            .clickable(onClick = ColorDetailNavigation(controller, color))
                            .padding(start = 5.dp, top = 7.dp, end = 5.dp, bottom = 5.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // As on the detail screen, the S3 picture is preferred over image. Here
                        // the image is square and as wide as its half of the row.
                        ImageView(
                            modifier = Modifier
                                .clip(RoundedCornerShape(9.dp))
                                .aspectRatio(1f),
                            image = color.s3Image ?: color.image,
                            contentScale = ContentScale.Crop,
                            contentDescription = color.title
                        )
                        Text(
                            text = color.title,
                            fontFamily = mediumDmSans,
                            fontSize = 14.sp,
                            color = blackColor,
                            textAlign = TextAlign.Center,
                            modifier = Modifier.padding(bottom = 8.dp)
                        )
                    }
                }
                // An odd last colour keeps half the row, like the cards above it.
                if (rowItems.size == 1) Spacer(modifier = Modifier.weight(1f))
            }
        }
    }
    // This item comes after every colour row, even when there are no colours.
    item(content = ComposableSingletons.lambda1)
}
