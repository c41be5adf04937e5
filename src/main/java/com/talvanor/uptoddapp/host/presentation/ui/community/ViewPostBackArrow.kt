/*
 * Draws the shared BackArrow inside a lazy list item, handing it the optional NavController; a
 * null controller is passed through unchanged.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.presentation.common.BackArrow

internal class ViewPostBackArrow(
    private val navController: NavController?
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) = scope.run {
        BackArrow(navController)
    }
}
