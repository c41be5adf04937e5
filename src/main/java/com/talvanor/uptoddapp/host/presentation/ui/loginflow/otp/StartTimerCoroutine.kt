/*
 * Wraps startTimer in a composable so the countdown starts once when the screen enters
 * composition, sharing timerActive and timeLeft with the caller.
 */
package com.talvanor.uptoddapp.host.presentation.ui.loginflow.otp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

@Composable
fun StartTimerCoroutine(
    scope: CoroutineScope,
    timerActive: MutableState<Boolean>,
    timeLeft: MutableIntState
) {
    // The Unit key runs the effect once per entry into composition, not on recomposition, and it
    // is cancelled when the composable leaves.
    LaunchedEffect(key1 = Unit) {
        startTimer(scope, timerActive, timeLeft)
    }
}
