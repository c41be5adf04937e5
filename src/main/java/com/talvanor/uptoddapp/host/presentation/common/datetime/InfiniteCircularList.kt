/*
 * A vertical snapping wheel picker that repeats a list over a very large range of virtual row
 * indices, so it can be scrolled in either direction for a long way. When `items` changes,
 * including the first time, a launched effect swaps in the new list and scrolls near the middle of
 * that range. During layout each row checks whether it sits in the vertical middle of the list; if
 * so, it reports the wrapped index and item and stores its virtual index in `lastSelectedIndex`.
 * That shared state drives the styling: the middle row gets larger, heavier text in
 * `selectedTextColor`, and the rows on either side get tints.
 */
package com.talvanor.uptoddapp.host.presentation.common.datetime

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.presentation.theme.linearBoxLightColor
import com.talvanor.uptoddapp.host.presentation.theme.linearBoxLightColorRev
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.regularDmSans

@Composable
fun <T>InfiniteCircularList(
    width: Dp,
    itemHeight: Dp,
    numberOfDisplayedItems: Int = 3,
    items: List<T>,
    initialItem: T,
    size: Int = Int.MAX_VALUE,
    selectedTextColor: Color,
    onItemSelected: (index: Int, item: T) -> Unit = { _, _ -> }
) {
    // Half a row's height in pixels, used both to offset each row's position and as the width of
    // the selection band.
    val itemHalfHeightPixels = LocalDensity.current.run { itemHeight.toPx() / 2f }
    val listState = rememberLazyListState()
    var lastSelectedIndex by remember { mutableStateOf(0) }
    var itemsList by remember { mutableStateOf(items) }

    // With 12 items and `initialItem` at position 3: Int.MAX_VALUE / 2 / 12 * 12 = 1073741820, so
    // the index is 3 - 1 + 1073741820 = 1073741822. That row is one above the initial item.
    LaunchedEffect(items) {
        // Start near the middle of the virtual list so it can be scrolled both ways
        val initialIndex = items.indexOf(initialItem) - 1 + Int.MAX_VALUE / 2 / items.size * items.size

        itemsList = items
        // Stored before scrolling. The row that lands in the middle has a different virtual index,
        // so its layout check fires `onItemSelected` for the initial item.
        lastSelectedIndex = initialIndex

        listState.scrollToItem(initialIndex)
    }

    LazyColumn(
        modifier = Modifier
            .width(width)
            .height(itemHeight * numberOfDisplayedItems),
        state = listState,
        flingBehavior = rememberSnapFlingBehavior(listState)
    ) {
        // `size` sets the number of virtual rows. Taking the index modulo the list length maps
        // every row back into `itemsList`.
        items(size) { index ->
            val item = itemsList[index % itemsList.size]
             Box(
                 modifier = Modifier
                     .height(itemHeight)
                     .fillMaxWidth()
                     .onGloballyPositioned { coordinates ->
                         // Select the item whose position lies in the vertical center of the list
                         val y = coordinates.positionInParent().y - itemHalfHeightPixels
                         // Falls back to 0 if the parent coordinates are unavailable.
                         val parentHalfHeight = (coordinates.parentCoordinates?.size?.height ?: 0) / 2f
                         // The row's top, minus half its height, must fall strictly within one
                         // half-height of the parent's mid-height.
                         if (y > parentHalfHeight - itemHalfHeightPixels &&
                             y < parentHalfHeight + itemHalfHeightPixels
                         ) {
                             // This check stops the callback from firing again on every layout
                             // pass while the same row stays in the band.
                             if (lastSelectedIndex != index) {
                                 onItemSelected(index % itemsList.size, item)
                                 lastSelectedIndex = index
                             }
                         }
                     },
                 contentAlignment = Alignment.Center
             ) {

                val text = buildAnnotatedString {
                    // The smart cast allows `%` here, and the test holds for 0 through 9, so 7 is
                    // shown as "07".
                    if(item is  Int && item % 10 ==item)
                        append("0${item}")
                    else
                        append("$item")

                }
                // A layer with alpha below 1 is drawn offscreen. This lets the `SrcAtop`
                // rectangles below colour only the glyph pixels, not the whole row.
                Text(
                    modifier = Modifier
                        .graphicsLayer(alpha = 0.99F)
                        .drawWithCache {
                            onDrawWithContent {
                                drawContent()
                                // The selected row's index is one higher than this row's, so this
                                // is the row directly above the selection.
                                if (lastSelectedIndex == index+1){
                                    drawRect(linearBoxLightColor, blendMode = BlendMode.SrcAtop)
                                }
                                if (lastSelectedIndex == index) {
                                    drawRect(selectedTextColor, blendMode = BlendMode.SrcAtop)
                                }
                                if (lastSelectedIndex == index-1){
                                    // The row directly below the selection gets the reversed tint.
                                    drawRect(linearBoxLightColorRev, blendMode = BlendMode.SrcAtop)
                                }

                            }
                        },
                    text = text,
                    style = TextStyle(
                        fontSize = if (lastSelectedIndex == index) 20.sp else 16.sp,
                        fontWeight = if (lastSelectedIndex == index) FontWeight(500) else FontWeight(400),
                        fontFamily = if(lastSelectedIndex == index) mediumDmSans else regularDmSans
                    )
                )
            }
        }
    }
}
