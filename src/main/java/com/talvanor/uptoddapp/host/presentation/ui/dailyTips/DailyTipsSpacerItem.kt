/*
 * Adds a blank gap of fixed height inside a lazy list.
 */
package com.talvanor.uptoddapp.host.presentation.ui.dailyTips

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * As an extension on LazyItemScope, it can only be called from a lazy list's item content.
 */
@Composable
fun LazyItemScope.DailyTipsSpacerItem() {
    // The 80 dp height is fixed; it does not change with content or screen size.
    Spacer(modifier = Modifier.height(80.dp))
}
