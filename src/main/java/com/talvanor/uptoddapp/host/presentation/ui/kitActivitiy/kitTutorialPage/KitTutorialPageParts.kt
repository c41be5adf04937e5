/*
 * Gives KitTutorialPageScreen short entry points (state initialisers, suspend loaders, click
 * handlers, composables and list builders), each passing its arguments unchanged to a helper class
 * or function of this package. The screen's remembered holders (the response, the current page
 * index, the completed flag, the lock popup flag and the error text) are passed by reference.
 * Every helper therefore reads and writes the same MutableState objects the screen keeps.
 * loadKitActivities fills kitActivityData and currentPageIndex, and resetPagerToStart takes both
 * of them to scroll back. The two classes at the end serve the toy categories' cards: one gives a
 * card kind for each index, and the other handles a tap.
 */
package com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy.kitTutorialPage

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.kitutorial.v2.KitTutorialsResponse
import com.talvanor.uptoddapp.host.domain.model.kitutorial.v2.SensoryFlashcardsSet1
import com.talvanor.uptoddapp.host.domain.model.kitutorial.v2.ToyCategory
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy.viewmodel.KitTutorialViewModel

/*
 * The pieces KitTutorialPageScreen calls by name, each handing over to the piece of this package
 * that does the work.
 */

/** The month the screen shows, -1 until the first response names the current month. */
internal fun currentPageIndexInit(): MutableIntState = CurrentPageIndexInitializer()

/** Whether a response has been shown yet. */
internal fun showCompletedItemInit(): MutableState<Boolean> = ShowCompletedItemInitializer()

/** After the lock popup: back to the current month. */
internal suspend fun resetPagerToStart(
    pagerState: PagerState,
    kitActivityData: MutableState<KitTutorialsResponse?>,
    currentPageIndex: MutableIntState
) = scrollToCurrentMonthPage(pagerState, kitActivityData, currentPageIndex)

/** The first load, unless a response is already shown. */
internal suspend fun checkCompletedItems(model: KitTutorialViewModel, showCompletedItem: MutableState<Boolean>) =
    refreshKitInfoAfterDelay(model, showCompletedItem)

/** Follows the screen's kit responses into its state. */
internal suspend fun loadKitActivities(
    model: KitTutorialViewModel,
    loading: MutableState<Boolean>,
    error: MutableState<String>,
    showCompletedItem: MutableState<Boolean>,
    kitActivityData: MutableState<KitTutorialsResponse?>,
    currentPageIndex: MutableIntState
) = collectKitInfoResponses(model, loading, error, showCompletedItem, kitActivityData, currentPageIndex)

/** The title's icon does nothing. */
internal fun kitTitleInfoClick() = NoOpAction()

/** Kit Usage: opens the kit's usage guide. */
internal fun kitTitleUsageClick(context: Context, kitActivityData: MutableState<KitTutorialsResponse?>) =
    KitUsageDownloadAction(context, kitActivityData)()

/** What the title row holds under its title. */
@Composable
internal fun kitTitleContent(controller: NavController) {
    // Only the back arrow is drawn, and it gets the NavController unchanged.
    BackArrow(controller)
}

/** The toy categories' row. */
internal fun LazyListScope.kitActivityItems(kitActivityData: MutableState<KitTutorialsResponse?>, controller: NavController) =
    ToyCategoriesRowBuilder(kitActivityData, controller)(this)

/**
 * TabIndicatorDrawer gets the pager state when it is built and the tab positions when it is
 * called. Both happen on every composition of this function.
 */
@Composable
internal fun kitTabIndicator(tabPositions: List<TabPosition>, pagerState: PagerState) =
    TabIndicatorDrawer(pagerState)(tabPositions)

/**
 * TabsContent is built with the response, the pager, the current index and the lock popup flag. It
 * is then invoked as a composable with no arguments, so the tabs always read the live values of
 * these holders.
 */
@Composable
internal fun kitTabs(
    kitActivityData: MutableState<KitTutorialsResponse?>,
    pagerState: PagerState,
    currentPageIndex: MutableIntState,
    showLockPopup: MutableState<Boolean>
) = TabsContent(kitActivityData, pagerState, currentPageIndex, showLockPopup)()

/** One month's page of the pager. */
@Composable
internal fun PagerScope.kitTutorialPage(
    page: Int,
    pagerState: PagerState,
    kitActivityData: MutableState<KitTutorialsResponse?>,
    showLockPopup: MutableState<Boolean>,
    error: MutableState<String>,
    controller: NavController
) = KitTutorialPagerPage(pagerState, kitActivityData, showLockPopup, error, controller)(this, page)

/**
 * The ErrorSetter is returned as the (String) -> Unit callback itself, not wrapped in a lambda. It
 * is built on the same error holder the screen keeps.
 */
internal fun kitTutorialErrorHandler(error: MutableState<String>): (String) -> Unit = ErrorSetter(error)

/** A kit activity's card opens the activity. */
internal fun kitTutorialNavigationHandler(navController: NavController): (SensoryFlashcardsSet1) -> Unit =
    SensoryFlashcardClick(navController)

/** Every toy category's card is of one kind. */
internal class ToyCategoryContentType(private val toyCategories: List<ToyCategory>) : (Int) -> Any? {
    // Every index, in range or not, answers the same key, so all category cards count as one kind.
    override fun invoke(index: Int): Any? = "toy_category"
}

/**
 * A toy category's card opens its stories builder list; the category goes in the saved state under
 * "CATGEORY", where that screen's route reads it (as AppFeatureNavigation leaves it).
 */
internal class ToyCategoryClick(
    private val navController: NavController,
    private val toyCategory: ToyCategory,
) : () -> Unit {
    /**
     * The write comes before the navigation. Once navigation runs, currentBackStackEntry would be
     * the new destination, and the category would land in that entry instead of this one.
     */
    override fun invoke() {
        // A null category is stored as an empty string. With no current entry or saved state
        // handle nothing is stored, but the navigation below still runs.
        navController.currentBackStackEntry?.savedStateHandle?.set("CATGEORY", toyCategory.category ?: "")
        navController.safeNavigation(NavigationList.storiesBuilderItem)
    }
}
