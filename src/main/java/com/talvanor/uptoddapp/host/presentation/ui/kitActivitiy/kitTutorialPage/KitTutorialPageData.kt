/*
 * Renders one page of a month-paged list of kit activities. When this page is the visible one, it
 * asks KitTutorialViewModel for that month's data and resets the shared FilterViewModel. It then
 * draws a shimmer, raises the error callback, shows an empty-state animation, or draws category
 * rows, depending on the wrapped API response. Activities from a successful response go into local
 * state, which starts a second effect that hands them to the filter view model. The rows come from
 * the filter view model's filtered list rather than straight from the response, and tapping a card
 * passes its item to navigate.
 */
package com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy.kitTutorialPage

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.collectAsState
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.filter.ContentFilter
import com.talvanor.uptoddapp.host.domain.model.kitutorial.v2.Activities
import com.talvanor.uptoddapp.host.domain.model.kitutorial.v2.ActivitiesItemKitTutorials
import com.talvanor.uptoddapp.host.domain.model.kitutorial.v2.KitTutorialsResponse
import com.talvanor.uptoddapp.host.domain.model.kitutorial.v2.SensoryFlashcardsSet1
import com.talvanor.uptoddapp.host.presentation.common.FeatureSearchAndFilter
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.FilterQuestionBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FilterViewModel
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy.componet.GetKitActivityShimmer
import com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy.componet.KitCardsFeedsItem
import com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy.viewmodel.KitTutorialViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.setLogCat

/**
 * currentPage indexes monthArray, so it must be within the array's bounds on the visible page or
 * the month lookup throws. The error callback runs once each time the response turns into an
 * Error.
 */
@Composable
fun KitTutorialPageData(
    page:Int,
    currentPage:Int,
    monthArray: List<Int>,
    error:(String)->Unit,
    navigate:(v: SensoryFlashcardsSet1)->Unit
) {
    // The composition is loaded from a raw resource and is used only by the empty state below.
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.empty_certificate_animation)
    )

    // Progress loops without end, so the empty-state animation keeps playing while it is shown.
    val progress by animateLottieCompositionAsState(
        composition = composition,
        iterations = LottieConstants.IterateForever,
    )

    // Guards the error callback so it fires once per Error response instead of on every
    // recomposition; the Loading and Success branches clear it again.
    var errorBottomSheet by remember { mutableStateOf(false) }

    // Both view models are fetched by fixed keys, so every page composed under the same owner gets
    // the same instances and observes the same response and filter state.
    val viewmodel : KitTutorialViewModel = viewModel(key = "KEY_TUTORIAL_UNIT_KIT_REQUEST")
    val filterViewModel : FilterViewModel = viewModel(key = "ITEM_SEARCHA")

    // The query, filtered categories and selected filters are StateFlows, so any change recomposes
    // the page.
    val query by filterViewModel.searchQuery.collectAsState()
    val filteredItemsSubcategory by filterViewModel.filteredItemsSubCategories.collectAsState()
    val dateFilteredItem by filterViewModel.triggerFilter.collectAsState()

    // Controls whether the filter bottom sheet is shown; the filter button sets it, and applying,
    // removing or dismissing clears it.
    var triggerFilterSheet by remember { mutableStateOf(false) }

    // Holds the last successful activities and serves as the key for the second effect below.
    var lastMemoryBoosterData by remember {
        mutableStateOf<Activities?>(null)
    }

    // Only the visible page loads its kit data and resets the shared filter state
    if(page==currentPage){

        // Keyed on Unit, this runs once each time the page becomes current and this branch enters
        // composition. It fetches first and then clears the filter, query and items in that order.
        LaunchedEffect(Unit) {

            setLogCat("TAG_INFOM_DATE","Current_Plan Page  $currentPage and $page")

            // The month comes from the page position. For example, currentPage 2 with monthArray
            // [1, 2, 3, 4] requests month 3.
            viewmodel.getKitToyInformationV2(monthArray[currentPage])
            viewmodel.setSavePageIsRefreshing(currentPage)
            filterViewModel.clearFilter()
            filterViewModel.onSearchQueryChanged("")
            filterViewModel.clearItem()

        }

        // Reruns whenever the stored activities change by equality. If an equal value is assigned
        // again, nothing is resubmitted.
        LaunchedEffect(lastMemoryBoosterData) {

            // The first run, with null, does nothing. Later runs wipe items, query and filter
            // before submitting, so an old search does not filter new data.
            if (lastMemoryBoosterData != null){
                filterViewModel.clearItem()
                filterViewModel.onSearchQueryChanged("")
                filterViewModel.clearFilter()
                // A null activity map is submitted as an empty list.
                filterViewModel.submitMemoryBoosterFilter(lastMemoryBoosterData?.activtiesMap?: emptyList())
            }

        }

    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {

        // observeAsState starts at null, so the page shows the shimmer branch until the LiveData
        // emits.
        val kitInfoResponse by viewmodel.kitInfoResponse.observeAsState()

        when(val response = kitInfoResponse){

            is ApiResponseWrapper.Error<*> ->{

                GetKitActivityShimmer(
                    modifier = Modifier.padding(top = 20.dp)
                )

                // The callback is passed the text built from the error payload and exception; the
                // flag is set afterwards to stop repeats.
                if (!errorBottomSheet){
                    error(getErrorText(response.data,response.exception))
                    errorBottomSheet = true
                }
            }
            is ApiResponseWrapper.Loading<*> -> {
                // Clearing the flag here means a later Error raises the callback again.
                errorBottomSheet = false
                GetKitActivityShimmer(
                    modifier = Modifier.padding(top = 20.dp)
                )
            }
            is ApiResponseWrapper.Success<*> -> {
                errorBottomSheet = false
                // Reads the payload as a nullable KitTutorialsResponse, so a missing response body
                // flows on as null activities.
                val data = response.data as KitTutorialsResponse?
                val toysList = data?.data?.activities

                // Writing this state during composition only starts the effect when the value
                // differs from the stored one.
                lastMemoryBoosterData = toysList

                setLogCat("TAG_ACTIVITYES", toysList.toString())

                // Only a non-null but empty map shows the empty state. If toysList or its map is
                // null, the comparison `null == true` is false, and the else branch draws the
                // search and filter UI with no tabs.
                if (toysList?.activtiesMap?.isEmpty() == true) {

                    Box(
                        modifier = Modifier
                            .fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) {

                        Column(verticalArrangement = Arrangement.Top) {

                            LottieAnimation(
                                composition = composition,
                                progress = { progress },
                                modifier = Modifier.size(250.dp),
                            )

                            Text(
                                text = "No Activities yet",
                                modifier = Modifier.align(Alignment.CenterHorizontally),
                                style = TextStyle(
                                    color = lightGreyColor,
                                    fontSize = 16.sp,
                                    fontFamily = mediumDmSans,
                                    fontWeight = FontWeight(500),
                                    textAlign = TextAlign.Center,
                                    lineHeight = 22.sp
                                )
                            )
                        }

                    }

                }else{

                    // The sheet's tabs are built from the category of each activity group. It
                    // stays composed but is only visible while triggerFilterSheet is true.
                    FilterQuestionBottomSheet(
                        tab = ContentFilter.Companion.KitTutorials.getKitTutorials(
                            toysList?.activtiesMap?.map { it.category } ?: emptyList()
                        ),
                        selectedFilter = dateFilteredItem,
                        removeFilter = {
                            filterViewModel.clearFilter()
                            triggerFilterSheet = false
                        },
                        apply = {
                            filterViewModel.applyFilter(it)
                            triggerFilterSheet= false
                        },
                        showBottomSheet = triggerFilterSheet,
                        onDismiss = { triggerFilterSheet = false }
                    )

                    // Typing and pressing the keyboard's done key both send the text to
                    // onSearchQueryChanged.
                    FeatureSearchAndFilter(
                        query,
                        16,
                        16,
                        "Search Activity's",
                        16,
                        onTextChange = {
                            filterViewModel.onSearchQueryChanged(it)
                        },
                        onFilterClicked = {
                            triggerFilterSheet = true
                        },
                        onDoneKeyBoard = {
                            filterViewModel.onSearchQueryChanged(it)
                        }
                    )

                    setLogCat(
                        "TAG_FILTER_DATA",
                        "${filteredItemsSubcategory.size} and ${dateFilteredItem.size}"
                    )

                    // Each filtered item is cast to ActivitiesItemKitTutorials; an item of any
                    // other type would throw. Each one becomes a category heading followed by a
                    // scrolling row of cards.
                    filteredItemsSubcategory.forEach {

                        val data = (it as ActivitiesItemKitTutorials)
                        Text(
                            text = data.category,
                            modifier = Modifier.padding(start = 16.dp),
                            style = TextStyle(
                                color = Color.Black, fontSize = 20.sp,
                                fontWeight = FontWeight(700), fontFamily = boldDmSans
                            )
                        )

                        // The row's height is IntrinsicSize.Max and each card uses fillMaxHeight,
                        // so every card in a row stretches to the tallest card's height.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .horizontalScroll(rememberScrollState())
                                .height(IntrinsicSize.Max),
                            horizontalArrangement = Arrangement.spacedBy(16.dp)
                        ) {

                            // Because of spacedBy(16.dp), these empty spacers add a 16dp gap
                            // before the first card and after the last.
                            Spacer(modifier = Modifier)

                            // The displayed index is one-based, so the first card shows 1.
                            data.list.forEachIndexed { index: Int, setItem: SensoryFlashcardsSet1 ->

                                val interactionSource =
                                    remember { MutableInteractionSource() }

                                // Setting indication to null turns off the ripple on tap; the
                                // whole card area, stretched to full height, takes the click.
                                val modifier = Modifier
                                    .clickable(
                                        interactionSource = interactionSource,
                                        indication = null,
                                        onClick = {
                                            navigate(setItem)
                                        }
                                    )
                                    .fillMaxHeight()

                                KitCardsFeedsItem(
                                    modifier = modifier,
                                    index = index + 1,
                                    category = setItem.title ?: "",
                                    image = setItem.image
                                )

                            }

                            Spacer(modifier = Modifier)
                        }

                    }

                }

            }
            // Null is the state before the first emission, and the shimmer is shown for it, as for
            // Loading.
            null -> GetKitActivityShimmer(
                modifier = Modifier.padding(top = 20.dp)
            )
        }

    }

}
