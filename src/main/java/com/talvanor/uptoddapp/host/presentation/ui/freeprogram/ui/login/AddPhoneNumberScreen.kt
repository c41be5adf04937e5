/*
 * Collects a country dial code and a phone number, then sends them through LoginViewModel to
 * request an OTP for the free program. On first composition a LaunchedEffect starts four
 * coroutines. They load a country from the SIM and collect country, country-list and auth results
 * into the screen's local MutableState holders. Those holders drive the overlays: an error sheet,
 * a loading dialog and a country picker sheet. They also drive the header text and the Send OTP
 * button's colour and loading state. The preview renders AddPhoneNumberPreviewContent inside the
 * app theme rather than this screen, so it needs no NavController or ViewModels.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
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
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.countries.CountryDetail
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.DeliveryDetailBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.common.dialog.LoadingScreenWithProgressBar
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
import com.talvanor.uptoddapp.host.presentation.ui.loginflow.viewmodel.LoginViewModel
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.deliveryDetail.getTittle
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.CityStateViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.constant.getCountryFlag
import kotlinx.coroutines.launch

@Composable
fun AddPhoneNumberFreeProgramScreen(navController: NavController) {
    // Can be null when no software keyboard controller is available, hence the safe call when
    // hiding it below.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Names which list the picker sheet is showing; collectListCountry writes it, and both
    // getTittle and CountrySelectionHandler read it.
    val selectionType = remember { mutableStateOf("") }
    val showBottomSheet = remember { mutableStateOf(false) }
    // Stays null until the SIM lookup or a picker selection supplies a country; while null the
    // header falls back to the US flag and the button keeps its grey colour.
    val countryDetail: MutableState<CountryDetail?> = remember { mutableStateOf(null) }
    // viewModel() is scoped to the nearest ViewModelStoreOwner, so recompositions get the same
    // three instances instead of new ones.
    val viewModel: CityStateViewModel = viewModel()
    val loginViewModel: LoginViewModel = viewModel()
    val searchViewModel: SearchViewModel = viewModel()
    // Recomposes the picker whenever filteredItems emits, which is how typing in the sheet's
    // search box narrows the visible countries.
    val countryList by searchViewModel.filteredItems.collectAsState()
    val phoneNumber = remember { mutableStateOf("") }
    // Only used to switch the field's focused container colour between textFieldContainerColor and
    // white.
    val isPhoneNumberFocused = remember { mutableStateOf(false) }
    val isPhoneError = remember { mutableStateOf(false) }
    // Holds the loading dialog's message; the dialog is shown while checkUserInput rejects this
    // string.
    val showLoading = remember { mutableStateOf("") }
    // Written by CollectAuthResponse and read only as the button's isLoading flag, shown while
    // checkUserInput rejects it.
    val isPhoneShowing = remember { mutableStateOf("") }
    // Shared by the collectors: any of them can place a message here, which opens the error sheet.
    val error = remember { mutableStateOf("") }

    val context = LocalContext.current

    // Keyed on Unit, so it starts once per entry into composition; leaving the screen cancels it
    // along with every child launched inside.
    LaunchedEffect(Unit) {
        // Each collector runs in its own coroutine so they don't block one another
        launch { loadCountryDetailFromSim(viewModel, context) }
        // Mirrors country results from CityStateViewModel into countryDetail, showLoading and
        // error.
        launch { collectCountryDetail(viewModel, showLoading, error, countryDetail) }
        // Opens the picker by setting selectionType and showBottomSheet once a list arrives, and
        // hands the list to searchViewModel for filtering.
        launch { 
            collectListCountry(
                viewModel,
                searchViewModel,
                showLoading,
                error,
                selectionType,
                showBottomSheet
            )
        }
        // Receives the OTP request outcome; navController is passed so a result can move the user
        // on from this screen.
        launch {
            CollectAuthResponse(loginViewModel, navController, isPhoneShowing, error)
        }
    }

    // The overlays are declared before the Column inside the content lambda, so they enter
    // composition ahead of the form.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White,
        content = { paddingValues ->
            MixPanelAnalyzed("PHONE_VERIFICATION_SCREEN")
            if (!checkUserInput(error.value)) {
                // navController is null here, and onclick resets error to an empty string, so
                // dismissing the sheet keeps the user on this screen.
                ErrorOccurredBottomSheet(
                    textString = error.value,
                    navController = null,
                    onclick = { error.value = "" }
                )
            }

            if (!checkUserInput(showLoading.value)) {
                // showDialog is always true; whether the dialog exists at all is decided by the
                // surrounding if.
                LoadingScreenWithProgressBar(
                    text = showLoading.value,
                    showDialog = true
                )
            }

            if (showBottomSheet.value) {
                // The arguments are positional. In order they are the title for the current
                // selectionType, the type itself, the filtered list, a dismiss callback and the
                // search-query handler.
                DeliveryDetailBottomSheet(
                    getTittle(selectionType.value),
                    selectionType.value,
                    countryList,
                    { showBottomSheet.value = false },
                    SearchQueryChangedHandler(searchViewModel),
                    // The sheet lists CountryListItems: the handler turns the pick into the
                    // CountryDetail the header shows and sendOtp sends.
                    CountrySelectionHandler(selectionType, countryDetail, showBottomSheet)
                )
            }
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // Tapping empty space clears focus and hides the keyboard; indication =
                        // null suppresses the ripple so the whole form does not flash.
                        focusManager.clearFocus()
                        keyboardController?.hide()
                    }
            ) {
                // Back navigation goes through the same NavController that CollectAuthResponse
                // uses.
                BackArrow(navController)
                Image(
                    painter = painterResource(id = R.drawable.ic_smartphone),
                    contentDescription = "image description",
                    modifier = Modifier.padding(start = 17.dp, top = 16.dp),
                    contentScale = ContentScale.None
                )
                // Title
                Text(
                    text = "Enter your Phone Number",
                    modifier = Modifier.padding(start = 16.dp, top = 10.dp),
                    style = TextStyle(
                        color = blackColor,
                        fontSize = 20.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = mediumDmSans
                    )
                )
                Text(
                    text = "Please enter the phone number you want to sign up / sign in with.",
                    modifier = Modifier.padding(start = 16.dp, top = 8.dp),
                    style = TextStyle(
                        color = Color(0xFF717171),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = regularDmSans,
                        lineHeight = 20.sp
                    )
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The whole flag-and-code row is the tap target for changing country, again
                    // without a ripple.
                    Row(
                        modifier = Modifier
                            .padding(start = 0.dp, end = 8.dp)
                            .clickable(
                                interactionSource = remember {
                                    MutableInteractionSource()
                                }, indication = null
                            ) {
                                // CountryPhoneCodeAction builds a function from viewModel, and the
                                // trailing () invokes it immediately on each tap.
                                CountryPhoneCodeAction(viewModel)()
                            },
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Both values come from iso2, so the flag resolves to iso2 when present
                        // and to "US" otherwise. For example, a null countryDetail gives
                        // getCountryFlag("US").
                        val countryFlagIso2 = countryDetail.value?.iso2
                        val countryNameIso = countryDetail.value?.iso2 ?: run {
                            "US"
                        }
                        val countryFlag =
                            countryFlagIso2.let { getCountryFlag(it ?: countryNameIso) }
                        ImageView(
                            Modifier
                                .width(36.dp)
                                .height(36.dp),
                            countryFlag,
                            ContentScale.FillBounds,
                            "India"
                        )
                        // Renders as name(iso2) +code with any "+" stripped from phonecode first.
                        // For example, name India, iso2 IN and phonecode "+91" give "India(IN)
                        // +91", while a null countryDetail gives "() +".
                        Text(
                            text = "${countryDetail.value?.name ?: ""}(${countryDetail.value?.iso2 ?: ""}) +${
                                countryDetail.value?.phonecode?.replace(
                                    "+",
                                    ""
                                ) ?: ""
                            }",
                            style = TextStyle(
                                color = blackColor,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = boldDmSans, lineHeight = 16.sp
                            )
                        )
                        // The arrow only signals the dropdown; taps are handled by the row's
                        // clickable.
                        Icon(Icons.Filled.ArrowDropDown, "Open dropdown")

                    }
                }
                // This label sits above the phone field, whose keyboard type Phone limits the
                // on-screen keyboard to dial characters. The field still accepts any text typed or
                // pasted.
                Text(
                    text = "Phone Number",
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp),
                    style = TextStyle(
                        color = Color(0xFF000000),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = mediumDmSans, lineHeight = 16.sp
                    ),
                )

                // Phone number input
                OutlinedTextField(
                    value = phoneNumber.value,
                    onValueChange = { phoneNumber.value = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .onFocusChanged { isPhoneNumberFocused.value = it.isFocused }
                        .padding(start = 16.dp, top = 8.dp, end = 16.dp),
                    textStyle = TextStyle(
                        color = blackColor,
                        fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = mediumDmSans
                    ),
                    placeholder = { PhoneNumberPlaceholder() },
                    isError = isPhoneError.value,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                    shape = RoundedCornerShape(12.dp),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = blackColor,
                        focusedContainerColor = if (isPhoneNumberFocused.value) textFieldContainerColor else Color.White,
                        cursorColor = blueButtonColor,
                        errorCursorColor = textFiledRedColor,
                        focusedBorderColor = blueButtonColor,
                        unfocusedBorderColor = lightGreyColor,
                        disabledBorderColor = lightGreyColor,
                        errorBorderColor = textFiledRedColor,
                    )
                )

                // fillMaxHeight with Arrangement.Bottom pushes the button to the bottom of the
                // space left under the field.
                Column(
                    modifier = Modifier
                        .fillMaxHeight(),
                    verticalArrangement = Arrangement.Bottom
                ) {
                    // The grey textFieldBorderColor appears when countryDetail is null or
                    // checkUserInput accepts the phone text; the listener is bound in both cases.
                    // SendFreeProgramOtpAction builds a function from the three states, and it is
                    // invoked on each press.
                    BlueButtonWidget(
                        text = "Send OTP",
                        paddingStart = 16,
                        paddingEnd = 16,
                        paddingTop = 10,
                        paddingBottom = 0,
                        isLoading = !checkUserInput(isPhoneShowing.value),
                        listener = {
                            SendFreeProgramOtpAction(
                                loginViewModel,
                                countryDetail,
                                phoneNumber
                            )()
                        },
                        buttonColor = if (countryDetail.value == null || checkUserInput(phoneNumber.value)) textFieldBorderColor else blueButtonColor
                    )
                }
            }
        },
    )
}

/**
 * showSystemUi frames the preview in a device with status and navigation bars.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun _addPhoneNumberScreen() {
    // Wrapping in TalvaNorTheme gives the preview the same colours and typography as the running
    // app.
    TalvaNorTheme {
        // The preview draws this separate content instead of AddPhoneNumberFreeProgramScreen, so
        // it needs no NavController or ViewModel instances.
        AddPhoneNumberPreviewContent()
    }
}
