/*
 * Fills one lazy-list item with EmptyBoxScreen, passing the fixed message "No Comments Yet" as its
 * only argument.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.talvanor.uptoddapp.host.presentation.common.compoent.EmptyBoxScreen

val ViewPostScreenLambda5: @Composable LazyItemScope.() -> Unit = {
    EmptyBoxScreen("No Comments Yet")
}
