/*
 * Builds a click action that stores "Good" as the chosen rating.
 */
package com.talvanor.uptoddapp.host.presentation.ui.playtime

import androidx.compose.runtime.MutableState

internal fun selectGoodRating(rateingInfo: MutableState<String>): () -> Unit = { rateingInfo.value = "Good" }
