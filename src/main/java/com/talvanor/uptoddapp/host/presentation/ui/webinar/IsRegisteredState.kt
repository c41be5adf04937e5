/*
 * Creates a new Compose state for a nullable Boolean that starts at null, neither true nor false.
 */
package com.talvanor.uptoddapp.host.presentation.ui.webinar

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

@Suppress("KotlinConstantConditions")
private object IsRegisteredState: ()-> MutableState<Boolean?> {
    override fun invoke(): MutableState<Boolean?> {
        return mutableStateOf<Boolean?>(null)
    }
}
