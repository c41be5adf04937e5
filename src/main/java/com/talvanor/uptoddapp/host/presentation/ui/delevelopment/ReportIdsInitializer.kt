/*
 * Each call builds a new Compose string state that starts empty, so each holder gets its own
 * instance.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object ReportIdsInitializer : () -> MutableState<String> {
    override fun invoke(): MutableState<String> {
        return mutableStateOf("")
    }
}
