/*
 * Adds space at the end of the list: 80 dp when showMarkCompletePop is -1, and 100 dp for any
 * other value, for example while an item id such as 42 is set.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietmeal

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun SpacerItemContent(
    showMarkCompletePop: MutableIntState
) {
    if (showMarkCompletePop.intValue == -1) {
        Spacer(Modifier.height(80.dp))
    } else {
        Spacer(Modifier.height(100.dp))
    }
}
