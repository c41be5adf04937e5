/*
 * Builds the click handler for the quiz button, which does different things depending on whether
 * the quiz has been attended.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superquiz

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun buttonClickAction(
    coroutineScope:CoroutineScope,
    isAttended:MutableState<Boolean>,
    name:MutableState<String>,
    score:MutableState<String>,
    scrollState: ScrollState
): () -> Unit {
    // When attended, each click flips the label: if it differs from the score text, it shows the
    // score; if it already matches, it shows "Check Score". When not attended, the click scrolls
    // with animation instead.
    return {
        if(isAttended.value)
        {
            if(name.value != score.value){
                name.value = score.value
            }else
                name.value = "Check Score"
        }else{
            coroutineScope.launch {
                animateToQuarter(scrollState)
            }
        }
    }
}
