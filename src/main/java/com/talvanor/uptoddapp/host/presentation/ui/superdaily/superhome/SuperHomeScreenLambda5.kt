/*
 * Renders SuperHomeScreen with three null arguments, a ToolTipViewModel and a callback that
 * ignores its Long.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.ToolTipViewModel

/**
 * viewModel() needs a ViewModelStoreOwner in the composition.
 */
val superHomeScreenLambda5: @Composable () -> Unit = {
    SuperHomeScreen(null, null, null, viewModel<ToolTipViewModel>(), superHomeScreenLambda5Callback)
}
