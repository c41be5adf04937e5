/*
 * Builds a no-argument callback that only ever sets isBabyBorn to true.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

internal fun BabyBornLambda(
    isBabyBorn: MutableState<Boolean>
): ()->Unit = { isBabyBorn.value = true }
