/*
 * Fills a LazyColumn with two items in a fixed order: a KitActivityFirstItem row, then a
 * KitActivitySecondKitItem row. Each helper is constructed with the shared tutorial data and
 * invoked inside its item's scope. The view model, context and shown-tutorials flag go only to the
 * first helper, and both helpers get the same navigation controller.
 */
package com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy

import android.content.Context

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.kitinfo.KitInfomationTutorials
import com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy.viewmodel.KitTutorialViewModel

internal class KitActivityLazyColumnContent(
    private val info: KitInfomationTutorials,
    private val viewModel: KitTutorialViewModel,
    private val navController: NavController?,
    private val showKitTutorials: MutableState<Boolean>,
    private val context: Context,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item {
            KitActivityFirstItem(
                info = info,
                viewModel = viewModel,
                navController = navController,
                showKitTutorials = showKitTutorials,
                context = context
            )
                .invoke(this)
        }
        lazyColumn.item {
            // This helper gets only the tutorial data and navigation, so it never reads or sets
            // the tutorials flag.
            KitActivitySecondKitItem(tutorials = info, navController = navController).invoke(this)

        }

    }
}
