/*
 * Shows the toys of one kit, grouped by category, and opens a how-to-use tutorial sheet for a
 * chosen group. The kit id feeds a one-time fetch on the view model, and the screen observes that
 * model's LiveData. Before any value arrives, and while it is Loading, a shimmer is shown; an
 * Error opens an error sheet; Success builds the grouped list. Two remembered states link the list
 * and the sheet: a "How to Use" tap fills `selectedToy` with that group's image values and sets
 * `showBottomSheet`, and the sheet reads that list until it is dismissed.
 */
package com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController

import com.talvanor.uptoddapp.host.domain.model.kitinfo.toyitem.KitToysItemResponse
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.KitTutorialBottomSheetBottomSheetOption
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.theme.BlackColor
import com.talvanor.uptoddapp.host.presentation.theme.BlueDash
import com.talvanor.uptoddapp.host.presentation.theme.BoldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.MediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.TextColorTextItem
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy.componet.KitContentInfoShimmer
import com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy.viewmodel.KitTutorialViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

import kotlinx.coroutines.delay

/**
 * Opt-in lets the screen use Material3 APIs marked experimental without a compiler error.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun KitDetailScreen(controller : NavController?,kitID: String) {
    // `viewModel()` returns the instance held by the nearest ViewModelStoreOwner, so recomposition
    // reuses the same model and its LiveData instead of creating a new one.
    val model: KitTutorialViewModel = viewModel()

    // Kept across recompositions; the "How to Use" button sets it to true and only the sheet's
    // dismiss callback sets it back to false.
    var showBottomSheet by remember { mutableStateOf(false) }
    // A snapshot state list, so changing it recomposes readers; it holds only the image values of
    // the group tapped most recently, because each tap clears it before adding.
    val selectedToy= remember { mutableStateListOf<String>() }

    // The `Unit` key runs this once per entry into composition, so recomposition does not refetch.
    // If the screen leaves composition during the 500 ms delay, the coroutine is cancelled and no
    // fetch starts.
    LaunchedEffect(Unit, block = {
        delay(500)
        model.getKitToyInformation(kitID)
    })

    // The Scaffold's inner padding goes to the Column so content stays inside the Scaffold's
    // insets.
    Scaffold(modifier = Modifier.fillMaxSize(), containerColor = Color.White, content = { padding ->
        MixPanelAnalyzed("KIT_DELIVERY_DETAIL_SCREEN")
        Column(modifier = Modifier.padding(padding)) {

            // The controller can be null, and it is passed on to `BackArrow` unchanged.
            BackArrow(controller)

            // The sheet is composed only while the flag is true. It gets a `toList()` copy of the
            // current images, so a later change to `selectedToy` recomposes it with a new list
            // rather than changing the list it already received.
            if (showBottomSheet) {
                KitTutorialBottomSheetBottomSheetOption(
                    selectedToy.toList(),
                    onDismiss = {
                        showBottomSheet = false
                    }
                )
            }

            // The header is fixed text drawn above every response state, including the shimmer and
            // error cases.
            Text(
                text = "Kit Details",
                modifier = Modifier.padding(start = 16.dp, top = 0.dp, bottom = 24.dp),
                style = TextStyle(
                    color = BlackColor,
                    fontSize = 20.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = BoldDmSans
                )
            )


            // Shimmer is shown until the first response arrives
            model.kitToyInformationResponse.observeAsState().value?.let { res ->
                when(res){
                    is ApiResponseWrapper.Error -> ErrorOccurredBottomSheet(getErrorText(res.data,res.exception),controller, {})
                    is ApiResponseWrapper.Loading -> KitContentInfoShimmer()
                    is ApiResponseWrapper.Success -> {
                        // The Success payload is cast to `KitToysItemResponse` before the view
                        // model turns it into groups.
                        val data = res.data as KitToysItemResponse
                        // The pairs are reversed, so the list shows the groups in the opposite of
                        // the order the view model returns. For example, entries ("A", …) then
                        // ("B", …) display as B first, then A. This is recomputed on each
                        // recomposition of this branch.
                        val list = model.getToyInfoMap(data).toList().reversed()
                        // A LazyColumn composes only the groups that are visible, so a long kit
                        // does not compose every row at once.
                        LazyColumn(modifier = Modifier.padding(start = 16.dp, top = 32.dp)) {
                            // The index is ignored; each item is one (title, toys) pair, and the
                            // title is also used as the row label prefix.
                            itemsIndexed(list){_,pair ->
                                Column {
                                    // The group title is drawn once above that group's toy rows.
                                    Text(
                                        text = pair.first,
                                        modifier = Modifier.padding(bottom = 15.dp),
                                        style = TextStyle(
                                            color = TextColorTextItem,
                                            fontSize = 18.sp,
                                            fontWeight = FontWeight(700),
                                            fontFamily = BoldDmSans,
                                            lineHeight = 22.sp,
                                        )
                                    )
                                    // Toy rows are numbered from 1 within each group. For example,
                                    // the second toy named "Ball" in group "Toy" shows "Toy 2 :"
                                    // with "Ball " on the next line.
                                    pair.second.forEachIndexed { index, para ->
                                        Row(
                                            modifier = Modifier.padding(end = 16.dp, bottom = 8.dp),
                                            horizontalArrangement = Arrangement.spacedBy(16.dp),
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            // The image is clipped to a 40 dp circle, and Crop
                                            // fills that circle without letterboxing.
                                            ImageView(
                                                modifier = Modifier
                                                    .size(40.dp)
                                                    .clip(CircleShape), image = para.image, contentScale = ContentScale.Crop, contentDescription = "toy")
                                            // The trailing space after the name is part of the
                                            // shown string.
                                            Text(
                                                text = "${pair.first} ${index + 1} :\n${para.name} ",
                                                style = TextStyle(
                                                    color = BlackColor,
                                                    fontSize = 16.sp,
                                                    fontWeight = FontWeight(500),
                                                    fontFamily = MediumDmSans,
                                                    lineHeight = 22.sp,
                                                )
                                            )
                                        }
                                    }

                                    // Both state writes happen in one click callback, so the
                                    // recomposition that shows the sheet already sees this group's
                                    // images. Tapping another group's button replaces the list
                                    // instead of appending to it.
                                    OutlinedButton(
                                        onClick = {
                                            showBottomSheet = true
                                            selectedToy.clear()
                                            selectedToy.addAll(pair.second.map { it.image })
                                        },
                                        modifier = Modifier
                                            .padding(top = 24.dp, end = 16.dp)
                                            .fillMaxWidth(),
                                        colors = ButtonDefaults.outlinedButtonColors(
                                            containerColor = Color.White
                                        ),
                                        border = BorderStroke(1.dp, BlueDash), content = {
                                            Text(
                                                text = "How to Use",
                                                modifier = Modifier.padding(vertical = 10.dp),
                                                style = TextStyle(
                                                    color = TextColorTextItem,
                                                    fontSize = 14.sp
                                                )
                                            )
                                         }
                                    )

                                    // A divider is drawn after each group's button, including the
                                    // last group.
                                    horizontalLine(0, 16, 24, 24)
                                }
                            }

                        }
                    }
                    else -> {}
                }
            } ?: KitContentInfoShimmer()
        }
    })
}


/**
 * This preview is private, so it is rendered only by tooling and is not called by the app.
 */
@Preview
@Composable
private fun _kitDetailScreen() {
    // The preview is wrapped in the app theme, so colours and fonts match the running screen.
    TalvaNorTheme {
        // A fresh nav controller and the fixed kit id "25" let the screen compose outside real
        // navigation.
        KitDetailScreen(controller = rememberNavController(), "25")
        
    }
}
