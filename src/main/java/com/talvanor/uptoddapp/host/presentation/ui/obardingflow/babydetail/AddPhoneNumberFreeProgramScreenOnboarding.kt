/*
 * Renders the onboarding step where the user picks a country code and types a phone number, with
 * the screen's state held in remembered Compose values. Four coroutines started once from a
 * LaunchedEffect receive those values along with the view models, and the UI shows the error
 * sheet, the loading overlay or the country picker from the error, showLoadingScreen and
 * showBottomSheet values they are given. The picker reads its list from SearchViewModel and gets
 * countryDetail and the sheet flags through CountryPickedAction. Continue hands the controller,
 * country, number and error state to PhoneNumberSubmitAction.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.countries.CountryDetail
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.DeliveryDetailBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.common.dialog.LoadingScreenWithProgressBar
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.DoLogoutViewModel
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.regularDmSans
import com.talvanor.uptoddapp.host.presentation.theme.textFieldBorderColor
import com.talvanor.uptoddapp.host.presentation.theme.textFieldContainerColor
import com.talvanor.uptoddapp.host.presentation.theme.textFiledRedColor
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.deliveryDetail.getTittle
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.CityStateViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.constant.getCountryFlag
import kotlinx.coroutines.launch

/**
 * State is kept with remember, not rememberSaveable, so the typed number and chosen country
 * survive recomposition but are rebuilt empty after a configuration change or process recreation.
 */
@Composable
fun AddPhoneNumberFreeProgramScreenOnboarding(controller: NavController) {
    val doLogoutViewModel: DoLogoutViewModel = viewModel()
    val cityStateViewModelHolder: CityStateViewModel = viewModel()
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Names which list the picker sheet is showing; it goes to getTittle for the sheet title, to
    // the sheet itself, and to both collectListCountry and CountryPickedAction.
    val selectionType = remember { mutableStateOf("") }
    val showBottomSheet = remember { mutableStateOf(false) }
    // Null until a country is supplied; while null the flag falls back to "US", the label shows
    // only "() +", and the Continue button takes the grey colour.
    val countryDetail = remember { mutableStateOf<CountryDetail?>(null) }
    // The view model providing the sheet's filtered list; the local name viewModel hides the
    // viewModel() function for the rest of this body.
    val viewModel: SearchViewModel = viewModel()
    // Collected as Compose state so the open sheet recomposes with each new filtered list.
    val filteredItems = viewModel.filteredItems.collectAsState()
    val phoneNumber = remember { mutableStateOf("") }
    val isPhoneNumberFocused = remember { mutableStateOf(false) }
    // Holds loading text rather than a boolean: the overlay is shown whenever checkUserInput
    // returns false for it, and the text itself is passed to LoadingScreenWithProgressBar.
    val showLoadingScreen = remember { mutableStateOf("") }
    // Same text-as-flag rule as the loading value; the error sheet shows whenever checkUserInput
    // returns false for this string.
    val error = remember { mutableStateOf("") }
    val showMenu = remember { mutableStateOf(false) }
    val context = LocalContext.current

    // Keyed on Unit, so the four jobs start on first composition only and are all cancelled when
    // the screen leaves composition; each runs in its own launch because a collector that suspends
    // indefinitely would otherwise block the calls after it.
    LaunchedEffect(Unit) {
        // The SIM's country first; the country list opens the picker; logout leaves for the
        // login options.
        launch { loadCountryFromSim(cityStateViewModelHolder, context) }
        // Receives the loading, error and countryDetail holders, so it can set any of them as
        // results arrive.
        launch { collectCountryDetail(cityStateViewModelHolder, showLoadingScreen, error, countryDetail) }
        // Receives the search view model plus selectionType and showBottomSheet, which are the
        // values that control the picker sheet below.
        launch { collectListCountry(cityStateViewModelHolder, viewModel, showLoadingScreen, error, selectionType, showBottomSheet) }
        // Given the controller and the loading holder, so it can navigate away and drive the
        // overlay during logout.
        launch { collectLogoutResponse(doLogoutViewModel, controller, showLoadingScreen) }
    }

    // The overlays are composed before the Column inside the same content lambda, so each appears
    // or disappears on the next recomposition after its state value changes.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White,
        content = { paddingValues ->
            MixPanelAnalyzed("ONBOARDING_PHONE_NUMBER")

            if (!checkUserInput(error.value)) {
                // Dismissing resets error to an empty string; the sheet stays up for as long as
                // checkUserInput keeps returning false for the stored text.
                ErrorOccurredBottomSheet(
                    error.value,
                    null,
                    onclick = { error.value = "" }
                )
            }
            if (!checkUserInput(showLoadingScreen.value)) {
                // Gets the current loading text on every recomposition, so changing the text while
                // shown updates the overlay in place.
                LoadingScreenWithProgressBar(showLoadingScreen.value, true)
            }
            if (showBottomSheet.value) {
                // The sheet gets its behaviour from action objects: hiding needs only
                // showBottomSheet, typing a query goes to SearchViewModel, and a pick gets
                // selectionType, countryDetail and showBottomSheet.
                DeliveryDetailBottomSheet(
                    getTittle(selectionType.value),
                    selectionType.value,
                    filteredItems.value,
                    HideBottomSheetAction(showBottomSheet),
                    SearchQueryChangedAction(viewModel),
                    CountryPickedAction(selectionType, countryDetail, showBottomSheet)
                )
            }
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null, // No ripple effect
                        onClick = {
                            focusManager.clearFocus()
                            keyboardController?.hide()
                        }
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Aligned to the end of the Column; the DropdownMenu inside this Box anchors to
                // it, so the menu opens beside the icon button.
                Box(modifier = Modifier.align(Alignment.End), Alignment.TopStart) {
                    IconButton(
                        onClick = { showMenu.value = true },
                        content = {
                            Icon(
                                imageVector = Icons.Filled.MoreVert,
                                contentDescription = "More Options"
                            )
                        }
                    )

                    // Opened by the icon button and closed on outside tap; LogoutMenuAction also
                    // receives showMenu along with DoLogoutViewModel.
                    DropdownMenu(
                        expanded = showMenu.value,
                        onDismissRequest = { showMenu.value = false },
                        modifier = Modifier.background(Color.White),
                        content = {
                            DropdownMenuItem(
                                text = { Text("Logout") },
                                onClick = LogoutMenuAction(doLogoutViewModel, showMenu)
                            )
                        }
                    )
                }

                // ContentScale.None draws the icon at its own size with no scaling to the layout
                // bounds.
                Image(
                    painterResource(R.drawable.ic_smartphone),
                    contentDescription = "image description",
                    modifier = Modifier.padding(start = 17.dp, top = 16.dp),
                    contentScale = ContentScale.None
                )
                Text(
                    text = "Enter your Phone Number",
                    modifier = Modifier
                        .padding(start = 16.dp, top = 10.dp),
                    style = TextStyle(
                        fontSize = 20.sp,
                        fontFamily = mediumDmSans,
                        fontWeight = FontWeight(500),
                        color = blackColor
                    )
                )
                Text(
                    text = "Please enter the phone number you want for official communication",
                    modifier = Modifier
                        .padding(start = 16.dp, top = 8.dp),
                    style = TextStyle(
                        fontSize = 14.sp,
                        lineHeight = 20.sp,
                        fontFamily = regularDmSans,
                        fontWeight = FontWeight(400),
                        color = Color(0xFF717171)
                    )
                )

                // Full-width row holding the country selector; SpaceBetween only matters if more
                // children are added beside it.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // Tapping anywhere on the flag, label or arrow runs CountryCodeLoadAction with
                    // the city/state view model; indication is null, so no ripple appears.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .padding(start = 0.dp, end = 8.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null, // No ripple effect
                                onClick = CountryCodeLoadAction(cityStateViewModelHolder)
                            )

                    ) {
                        // Looks up the flag by iso2 code, falling back to "US" while no country is
                        // set.
                        ImageView(
                            modifier = Modifier
                                .width(36.dp)
                                .height(36.dp),
                            image = getCountryFlag(countryDetail.value?.iso2 ?: "US"),
                            contentScale = ContentScale.FillBounds,
                            contentDescription = "India",
                        )

                        // Builds the label from three nullable parts with the "+" stripped from
                        // phonecode and re-added once, e.g. name "India", iso2 "IN", phonecode
                        // "+91" gives "India(IN) +91"; a missing country gives "() +".
                        Text(
                            text = (countryDetail.value?.name ?: "") +
                                    "(${(countryDetail.value?.iso2 ?: "")}) +" +
                                    (countryDetail.value?.phonecode?.replace("+", "") ?: ""),
                            style = TextStyle(
                                fontSize = 18.sp,
                                lineHeight = 16.sp,
                                fontFamily = boldDmSans,
                                fontWeight = FontWeight(700),
                                color = blackColor
                            )
                        )
                        Icon(
                            imageVector = Icons.Filled.ArrowDropDown,
                            contentDescription = "Open dropdown"
                        )
                    }
                }
                // Phone Number Field
                Text(
                    text = "Phone Number",
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp),
                    style = TextStyle(
                        fontSize = 14.sp,
                        lineHeight = 16.sp,
                        fontFamily = mediumDmSans,
                        fontWeight = FontWeight(500),
                        color = Color.Black
                    )
                )
                // onValueChange stores any text as typed; KeyboardType.Phone only picks the phone
                // keyboard layout and does not filter characters, so pasted text is kept
                // unchanged.
                OutlinedTextField(
                    value = phoneNumber.value,
                    onValueChange = { phoneNumber.value = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .onFocusChanged { isPhoneNumberFocused.value = it.isFocused }
                        .padding(start = 16.dp, top = 8.dp, end = 16.dp),
                    textStyle = TextStyle(
                        fontSize = 14.sp,
                        fontFamily = mediumDmSans,
                        fontWeight = FontWeight(500),
                        color = blackColor
                    ),
                    placeholder = {
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Phone,
                        imeAction = ImeAction.Done
                    ),
                    shape = RoundedCornerShape(12.dp),
                    colors = OutlinedTextFieldDefaults.colors(
                        cursorColor = blueButtonColor,
                        errorCursorColor = textFiledRedColor,
                        focusedTextColor = blackColor,
                        disabledBorderColor = lightGreyColor,
                        focusedContainerColor = if (isPhoneNumberFocused.value)
                            textFieldContainerColor
                        else Color.White,
                        focusedBorderColor = blueButtonColor,
                        errorBorderColor = textFiledRedColor,
                        unfocusedBorderColor = lightGreyColor
                    )
                )
                // fillMaxHeight with Arrangement.Bottom takes the Column's remaining height and
                // pushes the button to the bottom of the screen.
                Column(
                    modifier = Modifier.fillMaxHeight(),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The colour is the only thing that depends on the inputs: grey when
                    // countryDetail is null or checkUserInput returns true for the number, blue
                    // otherwise; the listener is attached in both cases, so
                    // PhoneNumberSubmitAction receives the error holder to report problems.
                    BlueButtonWidget(
                        text = "Continue",
                        16,
                        16,
                        10,
                        0,
                        listener = PhoneNumberSubmitAction(controller, countryDetail, phoneNumber, error),
                        buttonColor = if (countryDetail.value == null || checkUserInput(phoneNumber.value)) textFieldBorderColor else blueButtonColor
                    )
                }
            }
        }
    )
}

/**
 * Preview entry that composes the app theme with an empty body, so the design tool shows no screen
 * content for it.
 */
@Preview
@Composable
private fun AddPhoneNumberScreen() {
    TalvaNorTheme {
    }
}
