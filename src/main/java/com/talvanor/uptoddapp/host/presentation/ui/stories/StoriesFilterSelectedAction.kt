/*
 * Builds a remembered callback that sets the given flag to true, rebuilt only when the state
 * object changes.
 */
package com.talvanor.uptoddapp.host.presentation.ui.stories

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
private fun filterSelectedAction(selectedFilterState: MutableState<Boolean>) =
    remember<() -> Unit>(selectedFilterState) {
        {
            selectedFilterState.value = true
        }
    }
