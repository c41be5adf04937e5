/*
 * Shows the detail of one kit tutorial activity, fetched by id: a toy image, title, toy name, baby
 * age, introduction, and collapsible material and step sections. A LaunchedEffect starts the fetch
 * and collects the view model's result flow into local state holders for loading, error message
 * and response. Those holders drive what is drawn: a shimmer placeholder, an error bottom sheet,
 * or the content. A panel overlaid at the bottom shows either a "Mark as Done" button or a rating
 * screen, depending on whether the activity is completed. The controller and the response holder
 * are passed on to markDone, onRateUsComplete and the two dropdown content composables.
 */
package com.talvanor.uptoddapp.host.presentation.ui.storiebuilder

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.kitutorial.v2.detail.KitTutorialDetailActivityResponse
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.RateUsScreen
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.common.compoent.ShimmerDetailScreen
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.regularDmSans
import com.talvanor.uptoddapp.host.presentation.theme.textColorTextItem
import com.talvanor.uptoddapp.host.presentation.theme.whiteLinearColor
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.common.Dropdown
import com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy.viewmodel.KitTutorialViewModel
import com.talvanor.uptoddapp.host.utils.ApiResultState
import com.talvanor.uptoddapp.host.utils.checkUserInput
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Composable
fun KitTutorialNewActivity(
    controller: NavController?,
    id: String
) {
    // The view model is scoped to the current ViewModelStoreOwner, so recomposition reuses the
    // same instance and its flow instead of creating a new one.
    val kitActViewModel = viewModel<KitTutorialViewModel>()
    // Only isLoading and errorMessage use rememberSaveable, so they survive a configuration
    // change; showMarkDone and the response reset to false and null until the effect below refills
    // them.
    var showMarkDone = remember { mutableStateOf(false) }
    var isLoading = rememberSaveable { mutableStateOf(false) }
    var errorMessage = rememberSaveable { mutableStateOf("") }
    var kitDetailActivity =
        remember { mutableStateOf<KitTutorialDetailActivityResponse?>(null) }

    // Keyed on Unit, the effect runs once each time this screen enters composition, and it is
    // cancelled when the screen leaves.
    LaunchedEffect(Unit) {
        // The fetch and the collector run in separate child coroutines, so the collector is never
        // queued behind the fetch call, however long that call takes.
        launch {
            kitActViewModel.getKitTutorialDetailById(id)
        }

        launch {
            // collectLatest drops work on an older state when a newer one arrives; each branch
            // here is only a few assignments.
            kitActViewModel.kitTutorialDetailStat.collectLatest {
                when (it) {
                    is ApiResultState.Error -> {
                        // On error, the last loaded response is kept, so the content stays behind
                        // the bottom sheet that the new message opens.
                        isLoading.value = false
                        errorMessage.value = it.message
                    }

                    ApiResultState.Loading -> {
                        isLoading.value = true
                    }

                    is ApiResultState.Success -> {
                        isLoading.value = false
                        // Success clears any earlier message, which hides the error bottom sheet
                        // on the next composition.
                        errorMessage.value = ""
                        kitDetailActivity.value = it.data
                    }
                }
            }
        }
    }

    // The sheet's dismiss lambda writes back the same empty message that Success sets, so the
    // sheet stays closed until another error arrives.
    if (!checkUserInput(errorMessage.value)) {
        ErrorOccurredBottomSheet(errorMessage.value, controller) { errorMessage.value = "" }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White
    ) { paddingValues ->
        MixPanelAnalyzed("KIT_ACTIVITY_DETAIL_SCREEN")
        // Using a Box lets the bottom action panel be aligned over the scrolling column instead of
        // being laid out after it.
        Box(
            modifier = Modifier.padding(paddingValues),
            contentAlignment = Alignment.TopStart,
        ) {

            Column(modifier = Modifier.fillMaxSize()) {
                BackArrow(controller)

                // Only the column's content is swapped for the shimmer; the bottom panel outside
                // this column is still drawn while loading.
                if (isLoading.value) {
                    ShimmerDetailScreen()
                } else {
                    // A completed activity shows the rating bar instead of the "Mark as Done" button
                    showMarkDone.value = kitDetailActivity.value?.data?.kitActivity?.isCompleted ==1
                    // showMarkDone is recomputed only on this branch, so while loading it keeps
                    // its last value, starting at false, and the Mark as Done panel shows during
                    // the first load.
                    Column (verticalArrangement = Arrangement.spacedBy(16.dp), modifier = Modifier.verticalScroll(
                        rememberScrollState()).fillMaxSize()){
                        // The aspect ratio sets height from width, e.g. a 360dp-wide image is 360
                        // / 1.862069 ≈ 193dp tall, and FillBounds stretches the picture to exactly
                        // that box.
                        ImageView(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp)
                                .aspectRatio(ratio = 1.862069f)
                                .clip(RoundedCornerShape(8.dp)),
                            image = kitDetailActivity.value?.data?.kitActivity?.toyImage,
                            contentScale = ContentScale.FillBounds,
                            contentDescription = "stroy_explain"
                        )
                        Column(modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp)) {
                            // A null response or missing field shows as an empty title instead of
                            // the text "null".
                            Text(
                                text = kitDetailActivity.value?.data?.kitActivity?.title ?: "",
                                modifier = Modifier,
                                style = TextStyle(
                                    color = textColorTextItem,
                                    fontSize = 20.sp,
                                    fontWeight = FontWeight(700),
                                    fontFamily = boldDmSans
                                )
                            )
                            Text(
                                text = kitDetailActivity.value?.data?.kitActivity?.toyName ?: "",
                                style = TextStyle(
                                    color = lightGreyColor,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight(500),
                                    fontFamily = mediumDmSans
                                )
                            )
                        }
                        Row (modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp), horizontalArrangement = Arrangement.spacedBy(
                            8.dp
                        )){
                            // The age is put directly into the template with no fallback, so a
                            // missing age renders as "Baby Age null (Month)".
                            Text(
                                text = "Baby Age ${kitDetailActivity.value?.data?.kitActivity?.age} (Month)",
                                style = TextStyle(
                                    color = lightGreyColor,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight(500),
                                    fontFamily = mediumDmSans
                                )
                            )
                        }
                        // The annotated string holds only the plain introduction with no spans,
                        // and falls back to an empty string.
                        Text(
                            text = buildAnnotatedString {
                                append(kitDetailActivity.value?.data?.kitActivity?.introduction ?: "")
                            },
                            modifier = Modifier.padding(start = 16.dp, end =16.dp),
                            style = TextStyle(
                                color = blackColor,
                                fontSize = 15.sp,
                                fontWeight = FontWeight(400),
                                fontFamily = regularDmSans,
                                lineHeight = 22.sp
                            )
                        )
                        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                            // Each section is shown only when its field is neither null nor empty,
                            // so a response with neither shows no dropdowns.
                            if(!kitDetailActivity.value?.data?.kitActivity?.materialRequired.isNullOrEmpty()) {
                                Dropdown(
                                    title = "Material Required",
                                    modifier = Modifier.fillMaxWidth(),
                                    showNewType = false,
                                ) {
                                    // The whole state holder is passed rather than its current
                                    // value, so the content reads the response itself and follows
                                    // later updates.
                                    MaterialRequiredContent(kitDetailActivity)
                                }
                            }
                            if(!kitDetailActivity.value?.data?.kitActivity?.steps.isNullOrEmpty()) {
                                Dropdown(
                                    title = "Steps To Follow",
                                    modifier = Modifier.fillMaxWidth(),
                                    showNewType = false,
                                ) {
                                    StepsToFollowContent(kitDetailActivity)
                                }
                            }
                        }
                        // The tall spacer lets the last section scroll up from under the overlaid
                        // bottom panel.
                        Spacer(modifier = Modifier.height(200.dp))
                    }
                }

            }
            // The panel is chosen by the completed flag: incomplete (or not yet known) shows the
            // button, and isCompleted == 1 shows the rating screen.
            if (!showMarkDone.value) {
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .background(
                            whiteLinearColor,
                            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                        )
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                ) {
                    // All button paddings are zero because the surrounding column already pads
                    // 16dp on the start, top and end.
                    BlueButtonWidget(
                        text = " Mark as Done", paddingStart = 0, paddingEnd = 0, paddingTop = 0, paddingBottom = 0,
                        isFrontIcon = true,
                        icon = R.drawable.charm_check_ic
                    ) {
                        // markDone gets the controller and the response holder; any effect it has
                        // on completion state is not visible from this screen.
                        markDone(controller, kitDetailActivity)
                    }
                    Row(
                        modifier = Modifier
                            .padding(top = 4.dp, bottom = 12.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center
                    ) {
                        // ContentScale.None draws the coin drawable at its own size, with no
                        // scaling to fit the row.
                        Image(
                            painter = painterResource(id = R.drawable.coins_magic),
                            contentDescription = "image description",
                            contentScale = ContentScale.None
                        )
                        Text(
                            text = "Mark the activity as done and earn Toddy Coins!",
                            modifier = Modifier.align(alignment = Alignment.CenterVertically),
                            style = TextStyle(
                                color = lightGreyColor,
                                fontSize = 12.sp,
                                fontWeight = FontWeight(500),
                                fontFamily = mediumDmSans,
                                textAlign = TextAlign.Center
                            )
                        )
                    }
                }
            } else {
                // A missing rating is passed as 0 to the rating screen.
                RateUsScreen(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth(),
                    rating = kitDetailActivity.value?.data?.kitActivity?.rating ?: 0
                ) {
                    // When rating completes, control is handed to onRateUsComplete with only the
                    // controller.
                    onRateUsComplete(controller)
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun _kitTutorialNewActivity() {
    TalvaNorTheme {
        // The preview supplies a fresh NavController and an empty id, so the screen composes with
        // the same fetch-and-collect path as at runtime.
        KitTutorialNewActivity(controller = rememberNavController(), "")
    }
}
