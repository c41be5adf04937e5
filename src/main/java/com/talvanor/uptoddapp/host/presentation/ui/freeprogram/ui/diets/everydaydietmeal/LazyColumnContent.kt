/*
 * Builds the items of the everyday diet meal list as a function object applied to a LazyListScope.
 * Items are added in a fixed order: navigation header, diet plan header, mark-complete item,
 * footer, an optional session item, a spacer, and a final item. The shared states passed in are
 * handed on to the item composables rather than read here. The exceptions are isNotPremiumUser and
 * isBackPress, which are checked while the list is built and decide which items exist.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietmeal

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.everydaydiet.EveryDayMealResponse
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FavouriteViewModel
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel.EveryDayDietViewModel

internal class LazyColumnContent(
    private val isBackPress: Boolean,
    private val navController: NavController?,
    private val everyDayDietPlan: EveryDayDietViewModel,
    private val data: State<EveryDayMealResponse?>,
    private val markFavRequest: State<List<Int>>,
    private val isDietPlanPresent: MutableState<Boolean>,
    private val showMarkCompletePop: MutableIntState,
    private val favViewModel: FavouriteViewModel,
    private val showReplaceOption: MutableIntState,
    private val isNotPremiumUser: Lazy<Boolean>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            item {
                NavigationHeaderItem(navController)
            }

            item {
                DietPlanHeaderItem(everyDayDietPlan = everyDayDietPlan, data = data, navController = navController)
            }

            // Receives the shared popup id and favourites state, so a mark-complete action started
            // here changes what SpacerItemContent and the popup handlers later read.
            item {
                MarkCompleteItem(
                    data = data,
                    markFavRequest = markFavRequest,
                    isDietPlanPresent = isDietPlanPresent,
                    navController = navController,
                    showMarkCompletePop = showMarkCompletePop,
                    favViewModel = favViewModel,
                    showReplaceOption = showReplaceOption
                )
            }
            item { ItemFooter(navController) }
            // The Lazy value is computed on first access. If it is false, the session item is left
            // out of the list entirely.
            if (isNotPremiumUser.value) {
                item { SessionItemContent(navController) }
            }
            item { SpacerItemContent(showMarkCompletePop) }

            // Added last, after the spacer, and only when the screen was not opened by a back
            // press.
            if (!isBackPress) item(content = ComposableSingletonsEveryDayDietMealsKt.`lambda-1`)
        }
    }
}
