/*
 * Pop-up options that save the state of the destinations being popped.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import androidx.navigation.PopUpToBuilder

internal val PopUpToSaveState: PopUpToBuilder.() -> Unit = {
    saveState = true
}
