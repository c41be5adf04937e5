/*
 * Draws story progress as a row of thin bars and moves the current index either on its own timer
 * or on taps that arrive through a shared flow. The current index and the fill of its bar are
 * local state. The timer effect is keyed on the index, so every change of story cancels it and
 * starts a fresh fill from zero.
 */
package com.talvanor.uptoddapp.host.presentation.common.compoent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow

/** How long one story stays before the next one shows, in milliseconds. */
private const val STORY_MILLIS = 5_000L
/**
 * One timer tick. Each tick adds progressPer * 50 / 5000, a hundredth of a full bar: with
 * progressPer 1, the bar rises by 0.01 and fills after 100 unpaused ticks.
 */
private const val STEP_MILLIS = 50L

/**
 * The segment bar of the story screen: one segment per story (from 0 to [total], the last index),
 * the current one filling up over five seconds while not [isPased]. When it is full, or on a tap
 * on the right, [next] gets the following index (one past [total] after the last story); a tap on
 * the left gives [prev] the one before. Seen segments are drawn full ([progressPer]).
 */
@Composable
fun showSegmentOnUI(
    progressPer: Float,
    modifier: Modifier,
    color: Color,
    total: Int,
    isPased: Boolean,
    tabedSide: MutableSharedFlow<String>,
    next: (Int) -> Unit,
    prev: (Int) -> Unit,
) {
    var current by remember { mutableIntStateOf(0) }
    var progress by remember { mutableFloatStateOf(0f) }
    // The pause flag is read through rememberUpdatedState, so the running loop sees pause changes
    // without the effect restarting and losing its fill.
    val paused by rememberUpdatedState(isPased)
    LaunchedEffect(current) {
        progress = 0f
        while (progress < progressPer) {
            delay(STEP_MILLIS)
            if (!paused) progress = (progress + progressPer * STEP_MILLIS / STORY_MILLIS).coerceAtMost(progressPer)
        }
        next(current + 1)
        // On the last story current stays at total, so the effect is not restarted and the bar
        // stays full.
        if (current < total) current++
    }
    LaunchedEffect(Unit) {
        tabedSide.collect { side ->
            if (side == "left") {
                // A left tap at index 0 stays at 0 and still calls prev(0). Any flow value other
                // than "left" counts as a forward tap.
                current = (current - 1).coerceAtLeast(0)
                prev(current)
            } else {
                next(current + 1)
                if (current < total) current++
            }
        }
    }
    Row(modifier = modifier.padding(horizontal = 8.dp, vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        for (index in 0..total) {
            LinearProgressIndicator(
                progress = { if (index < current) progressPer else if (index == current) progress else 0f },
                modifier = Modifier
                    .weight(1f)
                    .height(3.dp),
                color = color,
                trackColor = color.copy(alpha = 0.3f),
            )
        }
    }
}
