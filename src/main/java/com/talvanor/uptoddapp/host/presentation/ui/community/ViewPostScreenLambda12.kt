/*
 * Supplies a lazy-list item that draws only blank vertical space, a 100 dp tall spacer with no
 * width set.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val ViewPostScreenLambda12: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(100.dp))
}
