/*
 * Renders a 50-row scrollable list with a blue banner pinned to the bottom of the screen, and
 * fades the banner out once row 30 or later becomes the last visible row. A derived state reads
 * the list's layout info to get the index of the last visible row. An animated alpha follows that
 * boolean over 500 ms. The list and the banner share one Box, and zIndex draws the banner above
 * the list.
 */
package com.talvanor.uptoddapp.host.presentation.common.shimmer

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.talvanor.uptoddapp.host.utils.setLogCat

@Composable
fun ScrollTesting() {
    val scrollState = rememberLazyListState()
    // derivedStateOf triggers recomposition only when the boolean flips, not on every scroll
    // frame. The block itself, and its log call, still run again whenever the layout info changes.
    val isLastItemVisible by remember{
        derivedStateOf {
            val lastVisible_item = scrollState.layoutInfo.visibleItemsInfo.lastOrNull()
            // When no rows are visible, such as before the first layout, the index falls back to
            // 0, so the banner starts out visible.
            val index = lastVisible_item?.index ?: 0
            setLogCat("TAG_ITEM_COLLED","$index item LAST VISIBLE ITEM ")
            // If the last visible index is 29, this yields true and the banner shows; at 30 it
            // yields false. The value is true while the last visible row is below 30.
            index < 30
        }
    }
    val targetAlpha = if (isLastItemVisible) 1f else 0f
    // Animates between 0 and 1 instead of jumping, so the banner fades in or out over 500 ms
    // whenever targetAlpha changes.
    val containerAlpha by animateFloatAsState(
        targetValue = targetAlpha,
        animationSpec = tween(durationMillis = 500, delayMillis = 0, easing = FastOutSlowInEasing),
        label = "Item_Collected"
    )

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        contentColor = Color.White
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.TopStart
        ){
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize(),
                state = scrollState
            ) {
                // Rows are indexed 0 to 49, so the threshold of 30 falls inside the list.
                items(50, ){
                    ListItem(it)
                }

            }
            // The alpha modifier only changes drawing, so at alpha 0 the banner still keeps its 50
            // dp of space at the bottom.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .height(50.dp)
                    .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 10.dp)
                    .alpha(containerAlpha)
                    .background(Color.Blue)
                    .zIndex(1f),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = " item 30 Header Container",
                    color = Color.White,
                    style = MaterialTheme.typography.h5
                )
            }
        }
    }
}
/**
 * Draws one row as an 80 dp light grey box with 16 dp padding, labeled with its index.
 */
@Composable
fun ListItem(index:Int) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .height(80.dp)
            .background(Color.LightGray),
        contentAlignment = Alignment.Center

    ) {
        Text("Item #$index")
    }
}
