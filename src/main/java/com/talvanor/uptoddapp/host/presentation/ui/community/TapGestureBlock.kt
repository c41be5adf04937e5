/*
 * Turns pointer input on the story viewer into two shared signals: isPaused is set on long press
 * and cleared when any press ends, and each tap emits LEFT or RIGHT to tappedSide, chosen by
 * comparing tap x with half of screenWidth.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import com.talvanor.uptoddapp.host.utils.setLogCat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/** Handles left/right taps and hold-to-pause on the story viewer. */
internal class TapGestureBlock(
    private val isPaused: MutableState<Boolean>,
    private val coroutine: CoroutineScope,
    private val tappedSide: MutableSharedFlow<String>,
    private val screenWidth: MutableFloatState,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures(
            onLongPress = { isPaused.value = true },
            onPress = {
                tryAwaitRelease()
                isPaused.value = false
            },
            onTap = {
                coroutine.launch {
                    // With a width of 1080 the midpoint is 540: x 539.9 gives LEFT, x 540 gives
                    // RIGHT.
                    val side =
                        if (it.x < screenWidth.floatValue / 2) {
                            setLogCat("TAG_TAP_COUNT", "TAG_COUNT LEFT")
                            "LEFT"
                        } else {
                            setLogCat("TAG_TAP_COUNT", "TAG_COUNT RIGHT")
                            "RIGHT"
                        }
                    // emit can suspend while onTap is not a suspend lambda, hence the launch.
                    tappedSide.emit(side)
                }
            },
        )
    }
}
