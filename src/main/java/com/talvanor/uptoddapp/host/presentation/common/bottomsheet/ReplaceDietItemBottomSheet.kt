/*
 * Shows a modal bottom sheet in which the user picks a replacement recipe for a diet item and
 * confirms it. When the sheet opens, one launched effect asks the view model for replacements and
 * starts two concurrent loaders: one is handed the loading flag and the recipe list, the other the
 * context, the selection callback and the confirm button's spinner flag. The list content, the
 * cancel action and the submit action all share these remembered states with the button row. A
 * selected id of -1 keeps the confirm button grey.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.freediets.replacediet.Recipe
import com.talvanor.uptoddapp.host.presentation.common.elevatedShadow
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel.ReplaceDietViewModel
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.size
import kotlinx.coroutines.launch

/**
 * Draws nothing unless showBottomSheet is true. The id is passed on to the submit action with the
 * chosen recipe, and onSelected goes only to the submit loader.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReplaceDietItemBottomSheet(title:String,description:String,dietType:String?,id:Int,showBottomSheet:Boolean,onDismiss:()->Unit,onSelected:()->Unit){

    // All state below is remembered inside this branch, so it is dropped when the sheet closes.
    // Reopening starts again with no selection, an empty list and loading set to true.
    if(showBottomSheet){

        // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so the same
        // view model is reused each time the sheet reopens.
        val replaceDietViewModel: ReplaceDietViewModel = viewModel()
        // -1 means no recipe is chosen; any other value is the id of the recipe the user tapped.
        val selectedItemId = remember { mutableIntStateOf(-1) }
        // A plain ArrayList is not observed by Compose. Items added to it show up only when an
        // observed state, such as isLoading or selectedItemId, changes and causes a recomposition.
        val screenLIst = remember { ArrayList<Recipe>() }
        // Starts as true so the list shows its loading state until the list loader changes this
        // flag.
        val isLoading = remember { mutableStateOf(true) }
        // Shared by the submit action and the submit loader, and read by replaceDietButtonContent
        // to swap the label for a spinner.
        val isActionBtnLoading = remember { mutableStateOf(false) }
        val context = LocalContext.current

        // The animation is loaded once here and passed to the list content together with its
        // progress.
        val compositionResult = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.empty_certificate_animation))
        val composition by compositionResult
        // IterateForever keeps the progress cycling for as long as the sheet stays composed.
        val progressState = animateLottieCompositionAsState(
            composition = composition,
            iterations = LottieConstants.IterateForever
        )


        // Keyed on Unit, so it runs once each time the sheet enters composition. Both child
        // coroutines are cancelled when the sheet leaves composition.
        LaunchedEffect(Unit) {
            // A null dietType is sent as an empty string. This call is made before either loader
            // is launched.
            replaceDietViewModel.replaceDiet(dietType.orEmpty())

            // Runs in its own child coroutine so that this loader and the submit loader run at the
            // same time and neither blocks the other.
            launch {
                ReplaceDietListLoader(
                    replaceDietViewModel,
                    isLoading,
                    screenLIst
                ).load()
            }
            // Gets onSelected and the button spinner flag, so whatever ends a submission happens
            // here, not in the click handler.
            launch {
                ReplaceDietSubmitLoader(
                    replaceDietViewModel,
                    context,
                    onSelected,
                    isActionBtnLoading
                ).load()
            }
        }
        // skipPartiallyExpanded = true opens the sheet straight to its full height, with no
        // half-open step.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

        // Dismissing by swipe or scrim calls onDismiss directly. The cancel button instead goes
        // through CancelItemAction.
        ModalBottomSheet(
            onDismissRequest = { onDismiss() },
            sheetState = sheetState,
            containerColor = Color.White,
            dragHandle = { BottomSheetDefaults.DragHandle() }
        ) {
            Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment =
                Alignment.Start) {
                Text(
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                    text = title,
                    style = TextStyle(
                        fontSize = 20.sp,
                        fontWeight = FontWeight(500),
                        color = Color.Black,
                        fontFamily = mediumDmSans
                    )
                )


                horizontalLine(16, 16, 0, 11)

                Text(
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                    text = description,
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight(500),
                        color = lightGreyColor,
                        fontFamily = mediumDmSans
                    )
                )
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                    LazyColumn(
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .padding(start = 16.dp, end = 16.dp, top = 36.dp)
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // The list builder gets selectedItemId, so a tap on a recipe sets the id
                        // that colours the confirm button.
                        LazyColumnContent(screenLIst, isLoading, progressState, compositionResult, selectedItemId)(this)
                    }
                    // A Box stacks its children, so this button row sits on top of the lower part
                    // of the list, with a white background and shadow.
                    Row(verticalAlignment = Alignment.Top,
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth()
                            .elevatedShadow(
                                color = Color.Black.copy(alpha = 0.12f),
                                offsetX = (-4).dp,
                                offsetY = (-4).dp,
                                blurRadius = 8.dp
                            )
                            .background(
                                color = Color.White,
                                shape = RoundedCornerShape(
                                    topStart = 4.dp, topEnd = 4.dp,
                                )
                            )
                            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(24.dp)
                    ) {
                        // The cancel action gets the view model as well as onDismiss, unlike a
                        // swipe-to-dismiss.
                        OutlinedButton(onClick = { CancelItemAction(replaceDietViewModel, onDismiss)()},
                            modifier = Modifier.weight(1f),
                            colors = ButtonDefaults.outlinedButtonColors(
                                containerColor = Color.White
                            ),
                            contentPadding = PaddingValues(10.dp, 8.dp, 10.dp, 8.dp)) {
                                ComposableSingletonsReplaceDietItemBottomSheetKt.lambda_4(this)
                        }

                        // For example, with selectedItemId at -1 the confirm button is drawn in
                        // lightGreyColor, and after a tap on recipe 7 it is drawn in
                        // blueButtonColor. The fill and the border both use this colour.
                        val btnBg = if (selectedItemId.intValue != -1) {
                             blueButtonColor
                        } else {
                            lightGreyColor
                        }
                        // The click builds a fresh SubmitAction with the current list, the diet
                        // type (empty if null), the item id, the spinner flag and the selection,
                        // then runs it at once. The button itself stays enabled even with no
                        // selection.
                        OutlinedButton(onClick = { SubmitAction(screenLIst,dietType.orEmpty(), replaceDietViewModel, id, isActionBtnLoading, selectedItemId)() },
                            modifier = Modifier.weight(1f),
                            colors = ButtonDefaults.outlinedButtonColors(
                                containerColor = btnBg
                            ),
                            border = BorderStroke(1.dp,btnBg),
                            contentPadding = PaddingValues(10.dp, 8.dp, 10.dp, 8.dp)) {
                            replaceDietButtonContent(isActionBtnLoading)
                        }
                    }
                }

            }
        }
    }
}

/** The confirm button's content: a spinner while the replacement is sent, else its label. */
@Composable
private fun replaceDietButtonContent(isActionBtnLoading: MutableState<Boolean>) {
    // Reads the shared flag, so the content recomposes whenever the submit action or the submit
    // loader changes it.
    if (isActionBtnLoading.value) {
        CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.White, strokeWidth = 2.dp)
    } else {
        Text(
            "Replace",
            style = TextStyle(color = Color.White, fontSize = 14.sp, fontWeight = FontWeight(700), fontFamily = mediumDmSans)
        )
    }
}
