/*
 * Shows one category's kit tutorial toys as a scrollable list of image cards, loaded through
 * KitTutorialViewModel and drawn according to the state of its LiveData response. A one-time
 * effect starts the fetch. The composable then branches on the wrapped response: success draws the
 * category title and toy cards, error shows a bottom sheet over a shimmer placeholder, and loading
 * or no value yet shows only the placeholder. A saveable flag records whether a success has been
 * seen, so a restored screen skips the fetch. Tapping a card stores the toy, its image and the
 * category video in the current back stack entry's saved state before navigating to the story
 * builder route.
 */
package com.talvanor.uptoddapp.host.presentation.ui.storiebuilder

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.talvanor.uptoddapp.host.domain.model.kitutorial.KitTutorialResponse
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.greyGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.listColorBg
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy.viewmodel.KitTutorialViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.valentinilk.shimmer.shimmer

@Composable
fun StoriesBuilderListScreen(
    controller: NavController?,
    category: String,
) {

    // With a fixed key, the lookup returns the same instance for the current ViewModelStoreOwner,
    // so its LiveData keeps its last value across recompositions and configuration changes.
    val kitViewModel = viewModel<KitTutorialViewModel> (key = "CATEGORY_VIEW_MODEL")
    // Survives configuration changes and saved-state restoration; it is set to true on success and
    // reset to false on error.
    val isKitActivityScreen = rememberSaveable { mutableStateOf(false) }

    // Only fetch when the list has not been loaded yet
    LaunchedEffect(key1 = Unit) {
        // The Unit key makes this run once each time the screen enters composition. After a
        // restore that follows a success, the call is skipped and the retained LiveData supplies
        // the list.
        if (!isKitActivityScreen.value) {
            kitViewModel.getTutorialResponse(category)
        }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(), containerColor = Color.White
    ) { paddingValues ->
        MixPanelAnalyzed("KIT_CATEGORY_LIST_SCREEN")
        Column(modifier = Modifier.padding(paddingValues)) {
            BackArrow(controller)
            val kitTutorialResponse by kitViewModel.kitTutorialResponse.observeAsState()
            // A null response (nothing emitted yet) falls to the empty else branch and is handled
            // by the check after this block.
            when (kitTutorialResponse) {
                is ApiResponseWrapper.Success -> {
                    isKitActivityScreen.value = true
                    val data =
                        (kitTutorialResponse as ApiResponseWrapper.Success<KitTutorialResponse?>).data?.data


                    Text(
                        modifier = Modifier.padding(top = 16.dp, bottom = 32.dp, start = 16.dp, end = 16.dp),
                        text = category,
                        style = TextStyle(
                            fontSize = 20.sp,
                            fontFamily = boldDmSans,
                            fontWeight = FontWeight(700),
                            color = blackColor
                        )
                    )

                    LazyColumn {
                        // The count falls back to 0 when the response, tutorials or toys is null,
                        // so a missing list renders no cards; each item then reads its toy by
                        // index.
                        items(data?.tutorials?.toys?.size ?: 0) { index ->
                            val toy = data?.tutorials?.toys?.get(index)

                            Column(modifier = Modifier
                                .padding(bottom = 32.dp)
                                .padding(start = 16.dp, end = 16.dp)
                                .background(
                                    listColorBg, RoundedCornerShape(6.dp)
                                )
                                .padding(8.dp)
                                .clickable {
                                    // These three values go on the entry being left, so they must
                                    // be written before safeNavigation pushes the next
                                    // destination. A null image or video becomes the string "null"
                                    // through toString().
                                    controller?.currentBackStackEntry?.savedStateHandle?.set(
                                        "my_toy_selected_item", toy
                                    )
                                    controller?.currentBackStackEntry?.savedStateHandle?.set(
                                        "image_url", toy?.image.toString()
                                    )
                                    controller?.currentBackStackEntry?.savedStateHandle?.set(
                                        "video_url", data?.video.toString()
                                    )
                                    // The route is storiesBuilder/title/category; a null toy puts
                                    // the text "null" in the title segment.
                                    controller?.safeNavigation(NavigationList.storiesBuilder + "/" + toy?.title + "/" + category)
                                },
                                horizontalAlignment = Alignment.CenterHorizontally

                            ) {
                                ImageView(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .aspectRatio(1.862069f)
                                        .clip(RoundedCornerShape(6.dp)),
                                    image = toy?.image,
                                    contentScale = ContentScale.FillBounds,
                                    contentDescription = toy?.title ?: ""
                                )
                                Text(

                                    modifier = Modifier.padding(top = 13.dp, bottom = 8.dp),
                                    text = toy?.title ?: "",
                                    style = TextStyle(
                                        fontSize = 16.sp,
                                        fontFamily = mediumDmSans,
                                        fontWeight = FontWeight(500),
                                        color = blackColor,
                                        textAlign = TextAlign.Center,
                                        lineHeight = 16.sp
                                    )
                                )
                            }
                        }

                    }
                }
                is ApiResponseWrapper.Error -> {
                    // Clearing the flag means the next time the screen enters composition, the
                    // effect fetches again instead of trusting a stale result.
                    isKitActivityScreen.value = false

                    // The message is built from both the error payload and the exception; the
                    // placeholder below stays visible behind the sheet.
                    ErrorOccurredBottomSheet(getErrorText((kitTutorialResponse as ApiResponseWrapper.Error).data,(kitTutorialResponse as ApiResponseWrapper.Error).exception),controller)

                    ShowCategories()
                }
                is ApiResponseWrapper.Loading -> {
                    ShowCategories()
                }
                else -> {}
            }
            // Covers the state before the LiveData's first emission, which the when block above
            // leaves blank.
            if (kitTutorialResponse == null) ShowCategories()
        }

    }


}

/**
 * Draws the loading skeleton: a title bar at 40% of the width, then three shimmer blocks. Because
 * each block has weight 1, they split the remaining height equally after the 16 dp gaps.
 */
@Composable
private fun ShowCategories() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Box(modifier = Modifier
            .padding(start = 16.dp)
            .fillMaxWidth(0.4f)
            .height(25.dp)
            .shimmer()
            .background(
                greyGreyColor,
                RoundedCornerShape(9.dp)
            ))

        repeat(3) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .shimmer()
                    .background(
                        greyGreyColor, RoundedCornerShape(6.dp)
                    )
            )
        }
    }

}

@Preview
@Composable
private fun _storiesBuilderListScreen() {
    TalvaNorTheme {
        // Uses a real NavController and an empty category, so the title text renders blank in the
        // preview.
        StoriesBuilderListScreen(rememberNavController(), category = "")
    }
}
