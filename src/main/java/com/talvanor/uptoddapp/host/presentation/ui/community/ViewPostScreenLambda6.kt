/*
 * Supplies a lazy-list item that is only a 300 dp tall spacer, three times the height of
 * ViewPostScreenLambda12's spacer.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val ViewPostScreenLambda6: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(300.dp))
}
