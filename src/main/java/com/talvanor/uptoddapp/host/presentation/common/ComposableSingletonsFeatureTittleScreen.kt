/*
 * Holds an empty composable lambda and two click callbacks that do nothing.
 */
package com.talvanor.uptoddapp.host.presentation.common

import androidx.compose.runtime.Composable

val featureTittleLambda1: @Composable () -> Unit = {}

val featureTittleOnClick1 : () -> Unit = { Unit }

val featureTittleOnClick2 : () -> Unit = { Unit }
