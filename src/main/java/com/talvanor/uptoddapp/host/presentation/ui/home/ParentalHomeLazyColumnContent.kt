/*
 * Builds the content of a lazy list as a reusable function object, adding one item that renders
 * ParentalHomeItemContent with the stored view model, navigation controller and state holders.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.dailycheck.prentalmonth.PrentalDailyCheckResponse
import com.talvanor.uptoddapp.host.presentation.ui.home.viewmodel.ParentalHomeScreenViewModel

internal class ParentalHomeLazyColumnContent(
    private val viewModel: ParentalHomeScreenViewModel,
    private val navController: NavController,
    private val dailyCheckResponse: State<PrentalDailyCheckResponse?>,
    private val expandTheAnimation: MutableState<Boolean>,
    private val isAnimationDone: State<Boolean>,
    private val isBabyBorn: MutableState<Boolean>
) : Function1<LazyListScope, Unit> {
    /**
     * Function1<LazyListScope, Unit> has the same type as LazyListScope.() -> Unit, so an instance
     * fits where a lazy list's content lambda is expected.
     */
    override fun invoke(scope: LazyListScope) {
        // Exactly one item is added, so everything ParentalHomeItemContent draws sits in a single
        // list entry.
        scope.item {
            ParentalHomeItemContent(
                viewModel,
                navController,
                dailyCheckResponse,
                expandTheAnimation,
                isAnimationDone,
                isBabyBorn
            )
        }
    }
}
