/*
 * Shows a two-column grid of toys fetched through ToySelectionModel, lets the user tap toys to
 * mark the ones they already have, and passes the chosen IDs to a continue action. The screen
 * reads two streams from the model: toysResponse, a LiveData of ApiResponseWrapper that chooses
 * between shimmer, error sheet and grid, and toysIDs, a StateFlow of selected IDs that drives
 * borders, tick marks and the two counters. A separate DoLogoutViewModel backs the options menu,
 * and its result is collected once in a LaunchedEffect that shares a loading string with the
 * progress overlay. The isSecondKit flag switches between the onboarding variant with the menu and
 * the next-kit variant with a back arrow.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.toysSelectionScreen

import com.talvanor.uptoddapp.host.domain.model.onboarding.model.toyitem.ToyItemResponse
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController

import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.common.dialog.LoadingScreenWithProgressBar
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.DoLogoutViewModel
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.darkBlueColor
import com.talvanor.uptoddapp.host.presentation.theme.lineColorLine
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.color.component.ColorScreenShimmer
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.ToySelectionModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput

import kotlinx.coroutines.launch

/**
 * Builds the whole screen. isSecondKit chooses the analytics screen name and whether a back arrow
 * or an options menu appears, and it is also forwarded to the continue action.
 */
@Composable
fun ToySelectionScreen(navController: NavController, isSecondKit: Boolean) {
    // viewModel() scopes the model to the current ViewModelStoreOwner, so the selection survives
    // recomposition and configuration changes while that owner lives.
    val model: ToySelectionModel = viewModel()
    // collectAsState turns the ID StateFlow into Compose state. Every read of selectedItem.value
    // below subscribes that spot, so a change to the set recomposes the borders, ticks and counts.
    val selectedItem = model.toysIDs.collectAsState()
    // The MutableState object itself is kept, not just its value, so LogoutMenuItem can be handed
    // the same flag that the dropdown's expanded parameter reads.
    val showMenuState = remember { mutableStateOf(false) }
    // Delegated view of showMenuState, so the icon button and the dismiss callback write the very
    // state handed to LogoutMenuItem.
    var showMenu by showMenuState

    val doLogoutViewModel: DoLogoutViewModel = viewModel()
    // Kept as a holder so collectLogoutResponse can write the text that decides whether the
    // progress overlay is drawn.
    val loadingState = remember { mutableStateOf("") }
    var loading by loadingState

    // LaunchedEffect(Unit) starts once when the screen enters composition and is cancelled when it
    // leaves. The logout result is therefore collected by a single coroutine rather than one per
    // recomposition.
    LaunchedEffect(Unit) { launch { collectLogoutResponse(doLogoutViewModel, navController, loadingState) } }

    // The overlay is drawn before the Scaffold and depends only on what checkUserInput returns for
    // the current loading text. When that check returns true, nothing is added.
    if (checkUserInput(loading).not())
        LoadingScreenWithProgressBar(loading, true)

//The `Scaffold` is a composable function that provides a basic layout
// structure for the screen. It defines the overall appearance and behavior
//   of the screen. In this case, it is used to set the background color of the
//     screen to white.

    Scaffold(modifier = Modifier.fillMaxSize(), containerColor = Color.White) { padding ->
        MixPanelAnalyzed(if (isSecondKit) "NEXT_KIT_FORM_TOY_SCREEN" else "ONBOARDING_TOY_SCREEN")

        // Holds the header and the response-driven body. The Scaffold's padding is applied before
        // fillMaxSize.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
        ) {
            // Only the next-kit variant gets a back arrow. The onboarding variant gets the options
            // menu instead.
            if (isSecondKit) {
                BackArrow(navController)
            }

            // In the header row, the title has weight 1f, so it takes the remaining width and
            // wraps. The menu icon keeps its natural size at the end.
            Row(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

//The `Text` composable is used to display a text on the screen. You can
// use the `style` parameter to customize the appearance of the text.

                Text(
                    modifier = Modifier.weight(1f),
                    text = buildAnnotatedString {
                        append(("Please select the toys that you "))
                        // Only the trailing phrase gets the bold span. The lead-in uses the medium
                        // weight from the TextStyle below.
                        withStyle(
                            style = SpanStyle(
                                color = blackColor,
                                fontWeight = FontWeight(700),
                                fontFamily = boldDmSans,
                            )
                        ) {
                            append("already have")
                        }
                    },
                    style = TextStyle(
                        fontSize = 20.sp,
                        lineHeight = 24.sp,
                        fontFamily = mediumDmSans,
                        fontWeight = FontWeight(500),
                        color = blackColor,
                    )
                )

                // The menu is offered only during onboarding. In the next-kit flow, the row holds
                // just the title.
                if (isSecondKit.not())
                    Box(
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The 10.dp x offset shifts the icon right, into the row's 16.dp end
                        // padding.
                        IconButton(
                            onClick = { showMenu = true },
                            modifier = Modifier.offset(x = 10.dp)
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.optionsmenu),
                                contentDescription = "options menu",
                                tint = darkBlueColor
                            )
                        }
                        // expanded follows showMenu. Tapping outside calls onDismissRequest, which
                        // clears the flag.
                        DropdownMenu(
                            modifier = Modifier.background(Color.White),
                            expanded = showMenu,
                            onDismissRequest = { showMenu = false },
                        ) {
                            // Gets the logout view model and the menu state holder. The item
                            // therefore works on the same flag, and on the same view model whose
                            // result the LaunchedEffect above collects.
                            LogoutMenuItem(doLogoutViewModel, showMenuState)
                        }
                    }
            }

            // observeAsState yields null until the LiveData holds a value, and the null branch
            // below then draws nothing.
            val response = model.toysResponse.observeAsState()
            when (response.value) {
                is ApiResponseWrapper.Error -> {
                    // The same shimmer as in the loading state stays under the error sheet, so the
                    // page keeps its shape while the error is shown.
                    ColorScreenShimmer(
                        4,
                        showColor = false,
                        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    )

                    // getErrorText gets both the payload and the exception from the error wrapper.
                    // The sheet also receives the nav controller.
                    ErrorOccurredBottomSheet(
                        textString = getErrorText(
                            response.value?.data,
                            response.value?.exception
                        ), navController
                    )
                }

                is ApiResponseWrapper.Loading -> {
                    // Shown while the request is pending. It uses the same padding as the grid, so
                    // the swap to content keeps the alignment.
                    ColorScreenShimmer(
                        4,
                        showColor = false,
                        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    )
                }

                is ApiResponseWrapper.Success -> {
                    // The payload is cast to a nullable ToyItemResponse, and every access after it
                    // uses safe calls. A null payload or a null toy list draws no grid, and the
                    // total used by the counters falls back to zero.
                    val rc = response.value?.data as ToyItemResponse?
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier
                            .verticalScroll(rememberScrollState())
                            .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    ) {
                        // chunked(2) splits the list into rows of two. For 5 toys it gives [2, 2,
                        // 1], so three Rows are drawn.
                        rc?.data?.toys?.chunked(2)?.forEach { rowItems ->
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(16.dp),
                                verticalAlignment = Alignment.Top,
                            ) {
                                // Each cell has weight 1f, so two cells split the row width evenly
                                // after the 16.dp gap.
                                rowItems.forEach { item ->
                                    Column(
                                        verticalArrangement = Arrangement.spacedBy(
                                            8.dp, Alignment.CenterVertically
                                        ),
                                        horizontalAlignment = Alignment.CenterHorizontally,
                                        modifier = Modifier
                                            .padding(top = 24.dp)
                                            .weight(1f)
                                    ) {
                                        // Selection is tested by looking up item.id in the
                                        // collected ID set, and unselected toys get a 0.dp border.
                                        // selectToyAction(model, item) is called during
                                        // composition, and the lambda it returns is the click
                                        // handler. Any change it makes to toysIDs is what
                                        // recomposes this cell.
                                        Box(
                                            modifier = Modifier
                                                .border(
                                                    if (selectedItem.value.contains(item.id)) 1.dp else 0.dp,
                                                    color = darkBlueColor,
                                                    shape = RoundedCornerShape(16.dp)
                                                )
                                                .clickable(onClick = selectToyAction(model, item)),
                                            contentAlignment = Alignment.TopStart
                                        ) {
                                            // aspectRatio(1f) makes the image square at the cell
                                            // width. The clip matches the 16.dp corners of the
                                            // border.
                                            ImageView(
                                                Modifier
                                                    .padding(0.dp)
                                                    .clip(RoundedCornerShape(16.dp))
                                                    .aspectRatio(1f),
                                                item.image,
                                                ContentScale.FillHeight,
                                                "image description"
                                            )

                                            // The tick is always laid out and only its alpha
                                            // changes between 0 and 1. It sits at the top-start
                                            // corner of the box without the layout changing when a
                                            // toy is chosen.
                                            Image(
                                                painter = painterResource(id = R.drawable.ic_tick),
                                                contentDescription = "image description",
                                                contentScale = ContentScale.None,
                                                modifier = Modifier
                                                    .padding(8.dp)
                                                    .alpha(if (selectedItem.value.contains(item.id)) 1f else 0f)
                                            )
                                        }

//The `Text` composable is used to display a text on the screen. You can
// use the `style` parameter to customize the appearance of the text.

                                        Text(
                                            modifier = Modifier.padding(top = 0.dp),
                                            text = buildAnnotatedString {

//The `withStyle` function is used to apply a style to a specific range
// of text in a `Text` composable. In this example, it is used to apply a
//   specific style to the text inside the parentheses.

                                                withStyle(
                                                    style = SpanStyle(
                                                        color = blackColor ,
                                                        fontWeight = FontWeight(700),
                                                        fontFamily = boldDmSans
                                                    )
                                                ) {
                                                    // The trailing newline adds a line break after each
                                                    // name, which leaves an extra line of space below
                                                    // the label.
                                                    append("${item.name}\n")
                                                }
                                            },
                                            style = TextStyle(
                                                fontSize = 16.sp,
                                                lineHeight = 20.sp,
                                                fontFamily = boldDmSans,
                                                fontWeight = FontWeight(700),
                                                color =blackColor,
                                                textAlign = TextAlign.Center,
                                            )
                                        )
                                    }
                                }
                                // A lone last item, from an odd-sized list, would otherwise take
                                // the full row. The spacer with the same weight keeps it at half
                                // width, as in the third row of the five-toy example.
                                if (rowItems.size == 1) {
                                    Spacer(modifier = Modifier.weight(1f))
                                }
                            }
                        }

                        // The summary block sits inside the same scrolling column as the grid, so
                        // it scrolls with the toys.
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // The divider separates the grid from the counters, with 32.dp of
                            // space above it.
                            HorizontalDivider(
                                modifier = Modifier.padding(top = 32.dp),
                                thickness = 1.dp,
                                color = lineColorLine
                            )

                            // Shows the number of IDs currently in the selection set. It
                            // recomposes whenever toysIDs emits.
                            textWidget(
                                text = "No. of Toys you already have:  ${selectedItem.value.size}",
                                top = 16,
                                start = 0
                            )

                            // The elvis operator gives 0 when the response has no toy list. For
                            // example, 5 toys with 2 selected shows 2 for "already have" and 3 for
                            // "don't have".
                            val totalCount = rc?.data?.toys?.size ?: 0
                            textWidget(
                                text = "No. of Toys you don't have :${totalCount - selectedItem.value.size}",
                                top = 8,
                                start = 0
                            )

                            // confirmToySelectionAction builds the button listener from the nav
                            // controller, the response, the flow flag and the selection State. It
                            // receives the State holder rather than a copied set.
                            BlueButtonWidget(
                                "Continue",
                                0,
                                0,
                                72,
                                40,
                                buttonColor = blueButtonColor,
                                listener = confirmToySelectionAction(navController, rc, isSecondKit, selectedItem)
                            )
                        }
                    }
                }

                // When the LiveData has no value yet, nothing below the header is drawn. Any other
                // wrapper subclass also falls through to an empty branch.
                null -> {}

                else -> {}
            }
        }
    }
}

/**
 * Shared style for the two counter lines. top and start are plain ints converted to dp padding,
 * and end and bottom padding stay zero.
 */
@Composable
private fun textWidget(text: String, top: Int, start: Int) {
    Text(
        text = text,
        modifier = Modifier.padding(start = start.dp, top = top.dp),
        style = TextStyle(
            fontSize = 18.sp,
            lineHeight = 20.sp,
            fontFamily = mediumDmSans,
            fontWeight = FontWeight(500),
            color = blackColor,
        )
    )
}

/**
 * Previews the onboarding variant, with isSecondKit false, so the options menu shows and the back
 * arrow does not. It uses a fresh nav controller inside the app theme.
 */
@Preview(showSystemUi = true)
@Composable
private fun _toySelectionScreen() {
    TalvaNorTheme {
        ToySelectionScreen(rememberNavController(), false)
    }
}
