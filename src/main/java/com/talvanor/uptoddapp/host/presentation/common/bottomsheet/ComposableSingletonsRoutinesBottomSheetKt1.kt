/*
 * Row-scoped composable that shows a fixed "CLICK" text label, for use as row slot content.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun RowScope.RoutinesButtonLabel
() {
    Text(text = "CLICK")
}
