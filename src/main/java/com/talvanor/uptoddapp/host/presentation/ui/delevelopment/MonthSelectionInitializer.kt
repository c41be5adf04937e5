/*
 * Each call builds a new Compose integer state starting at -1, below any zero-based index, so it
 * can mean nothing is chosen yet.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

private object MonthSelectionInitializer : () -> MutableIntState {
    override fun invoke(): MutableIntState {
        return mutableIntStateOf(-1)
    }
}
