package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvanor.uptoddapp.host.presentation.theme.GreyGreyColor
import com.valentinilk.shimmer.shimmer

/**
 * Renders the popup with no-op callbacks, so taps on navigate or dismiss do nothing here.
 */
private val `lambda-1`: @Composable () -> Unit = {
    MasterClassPopup(
        onNavigateToMasterClass = {},
        onDismissPopup = {}
    )
}

/**
 * Placeholder row for a lazy list: the Int item index is ignored, so every row is the same 40dp
 * grey rounded bar with a shimmer effect.
 */
private val `lambda-2`: @Composable LazyItemScope.(Int) -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .background(GreyGreyColor, RoundedCornerShape(8.dp))
            .shimmer(),
    )
}

/**
 * Adds 120dp of empty space as a trailing list item, keeping the last rows from sitting flush at
 * the bottom edge.
 */
private val `lambda-3`: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(120.dp))
}
