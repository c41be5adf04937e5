/*
 * Collects a delivery address (street, country, state, city, pin code, two phone numbers and, in
 * the onboarding flow, an Instagram handle) in remembered Compose state and hands it to
 * submitAddress when Continue is pressed. On first composition a LaunchedEffect waits 500 ms, asks
 * the account view model for the saved address, then starts one collector per view-model result;
 * each collector writes back only through setter lambdas into the same remembered fields, so the
 * last collector to write showLoading or error decides what the screen shows. Country, state and
 * city are read-only fields whose taps call into CityStateViewModel, and within this screen the
 * options sheet can only be opened by a fetch*Options collector or SelectionItemChosen setting
 * selectionType and showBottomSheet. isSecondKit switches the analytics event name, the back
 * arrow, the logout menu and the Instagram field.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.deliveryDetail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.countries.CountryDetail
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.toyitem.Toy
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.DeliveryDetailBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.common.dialog.LoadingScreenWithProgressBar
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.getBlackColor
import com.talvanor.uptoddapp.host.presentation.theme.getBlueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.getBoldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.getLightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.getLineColorLine
import com.talvanor.uptoddapp.host.presentation.theme.getMediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.getTextFieldContainerColor
import com.talvanor.uptoddapp.host.presentation.theme.getTextFiledRedColor
import com.talvanor.uptoddapp.host.presentation.ui.account.viewmodel.AccountViewModel
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.CityStateViewModel
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.DeliveryDetailViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.constant.DeliveryConstant
import com.talvanor.uptoddapp.host.utils.constant.getCountryFlag
import com.talvanor.uptoddapp.host.utils.setLogCat
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Builds the whole form; allSelectedToys is only logged at start and passed through to
 * submitAddress on Continue, and isSecondKit picks between the onboarding variant and the next-kit
 * variant.
 */
@Composable
fun DeliveryDetailScreen(
    navController: NavController, isSecondKit: Boolean, allSelectedToys: List<Toy>
) {
    // Shared with the inner form column's verticalScroll, so the form scrolls while the title row
    // above it stays fixed.
    val scrollState = rememberScrollState()
    // Both controllers are handed to clearFocusAndHideKeyboard when blank space of the screen is
    // tapped.
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // Read here in composition because composition locals cannot be read from the coroutines or
    // click lambdas that need it below.
    val context = LocalContext.current
    var showMenu by remember { mutableStateOf(false) } // State to control dropdown visibility

    // Starts empty; any write from fetchAddress replaces whatever is in the field at that moment,
    // including text the user already typed.
    var streetAddress by remember { mutableStateOf("") }
    // The focus flags of the editable fields only change the container tint; editTextView reports
    // them through onFocusEvent and its clear icon sets them back to false.
    var isStreetFocusedText by remember { mutableStateOf(false) }

    // state and country hold display names, while stateCountryCode is written by
    // fetchCountryDetail and SelectionItemChosen and passed as a getter/setter pair to the state
    // and city loaders.
    var state by remember { mutableStateOf("") }
    var stateCountryCode by remember { mutableStateOf("") }
    var country by remember { mutableStateOf("") }

    // showBottomSheet and selectionType go together: whenever showBottomSheet is true,
    // selectionType must hold the exact name of a DeliveryConstant entry, because getTittle runs
    // valueOf on it.
    var showBottomSheet by remember { mutableStateOf(false) }
    var selectionType by remember { mutableStateOf("") }

    // districtCity is the shown city; in this screen cityStateCode is only read and written by
    // CitiesLoadClick and SelectionItemChosen.
    var districtCity by remember { mutableStateOf("") }
    var cityStateCode by remember { mutableStateOf("") }

    // Null until fetchCountryDetail or a sheet selection supplies one; while null the phone-code
    // row falls back to the IN flag with a blank name and code, and submitAddress receives null.
    var countryDetail by remember { mutableStateOf<CountryDetail?>(null) }

    // Kept as typed; KeyboardType.Number only picks the keyboard, and no digit or length check
    // happens in this screen.
    var pineCode by remember { mutableStateOf("") }
    var isPineCodeFocusedText by remember { mutableStateOf(false) }

    // Both phone numbers stay raw strings; the country code is never prepended here but shown
    // separately from countryDetail.
    var phoneNumber by remember { mutableStateOf("") }
    var isPhoneNumberFocusedText by remember { mutableStateOf(false) }

    var alternativePhoneNumber by remember { mutableStateOf("") }
    var isAlternativePhoneNumberFocusedText by remember { mutableStateOf(false) }

    // Only shown when isSecondKit is false but always passed to submitAddress, so in the next-kit
    // flow it stays empty.
    var instaGramHandleText by remember { mutableStateOf("") }
    var instaGramHandleTextFocused by remember { mutableStateOf(false) }



    // Id of the saved address set by fetchAddress; stays empty if none arrived before Continue is
    // pressed.
    var addressID by remember { mutableStateOf("") }
    // Loading message that doubles as a mode: the value "SUBMIT_KIT" shows the spinner inside the
    // Continue button, while any other value for which checkUserInput returns false opens
    // LoadingScreenWithProgressBar with that text as its label. Every collector writes this one
    // string, so a later write replaces an earlier one.
    var showLoading by remember { mutableStateOf("") }
    // Error text shared by all collectors except fetchAccountOptions; a value for which
    // checkUserInput returns false shows ErrorOccurredBottomSheet, whose onclick sets it back to
    // the empty string.
    var error by remember { mutableStateOf("") }

    // Each viewModel() call is scoped to the current ViewModelStoreOwner, so the same instances
    // come back on every recomposition.
    val cityStateViewModel: CityStateViewModel = viewModel()
    val searchViewModel: SearchViewModel = viewModel()
    val deliveryDetailViewModel: DeliveryDetailViewModel = viewModel()
    val accountViewModel: AccountViewModel = viewModel()


    // Rows for the bottom sheet; the same list is used whether the sheet lists countries, states
    // or cities, so whatever last filled searchViewModel decides what is shown.
    val countryList by searchViewModel.filteredItems.collectAsState()


    // Keyed on Unit, so it runs once when the screen enters composition and its child coroutines
    // are cancelled when it leaves. The 500 ms delay postpones the address request, and every
    // launch below starts only after getAddressResponse returns.
    LaunchedEffect(Unit) {
        delay(500)
        accountViewModel.getAddressResponse()
        // Logs the toy list passed in, under a fixed tag.
        setLogCat("TAG_DEVLIVERY_TOYS", allSelectedToys.toString())

        // Collect the view model results in parallel
        launch {
            // Each setter lambda writes one remembered field, letting fetchAddress prefill the
            // form without holding Compose state itself.
            fetchAddress(
                viewModel = accountViewModel,
                cityStateViewModel = cityStateViewModel,
                context = context,
                showLoading = { showLoading = it },
                error = { error = it },
                addressID = { addressID = it },
                streetAddress = { streetAddress = it },
                country = { country = it },
                state = { state = it },
                districtCity = { districtCity = it },
                pinCode = { pineCode = it },
                phoneNumber = { phoneNumber = it },
                alternativePhoneNumber = { alternativePhoneNumber = it }
            )
        }

        launch {
            // Supplies countryDetail and stateCountryCode; sheet selections write the same two
            // fields, so whichever write comes later wins.
            fetchCountryDetail(
                viewModel = cityStateViewModel,
                showLoading = { showLoading = it },
                error = { error = it },
                countryDetail = { countryDetail = it },
                countryStateCode = { stateCountryCode = it },
            )
        }
        launch {
            // The three option collectors differ only in the function called; each receives
            // setters for selectionType and showBottomSheet, and together with SelectionItemChosen
            // they are the only writers here that can set showBottomSheet to true.
            fetchCountryOptions(
                viewModel = cityStateViewModel,
                searchViewModel = searchViewModel,
                showLoading = { showLoading = it },
                error = { error = it },
                selectionType = { selectionType = it },
                showBottomSheet = { showBottomSheet = it },

                )
        }
        launch {
            fetchStateOptions(
                viewModel = cityStateViewModel,
                searchViewModel = searchViewModel,
                showLoading = { showLoading = it },
                error = { error = it },
                selectionType = { selectionType = it },
                showBottomSheet = { showBottomSheet = it },

                )
        }
        launch {
            fetchCityOptions(
                viewModel = cityStateViewModel,
                searchViewModel = searchViewModel,
                showLoading = { showLoading = it },
                error = { error = it },
                selectionType = { selectionType = it },
                showBottomSheet = { showBottomSheet = it },

                )
        }
        launch {
            // Result side of the Continue button: the button only calls submitAddress, and this
            // collector holds the navController and the loading and error setters to act on what
            // comes back.
            submitDeliveryDetails(
                viewModel = deliveryDetailViewModel,
                navController = navController,
                context = context,
                showLoading = { showLoading = it },
                error = { error = it }
            )
        }
        launch {
            // Also given navController, so it too can move away from this screen on its own.
            fetchDeliveryStatus(
                viewModel = deliveryDetailViewModel,
                navController = navController,
                showLoading = { showLoading = it },
                error = { error = it })
        }
        launch {
            // Gets no error setter, unlike the other collectors, so nothing it sees can reach
            // ErrorOccurredBottomSheet through error.
            fetchAccountOptions(
                viewModel = accountViewModel,
                navController = navController,
                showLoading = { showLoading = it },
                )
        }


    }


    // No top or bottom bar is set; the content padding is still applied to the column below.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White,

        ) {

        // The event name depends on the flow; MixPanelAnalyzed is called on every composition of
        // this Scaffold content.
        val name = if (isSecondKit) {
            "NEXT_KIT_FORM_DELIVERY_DETAIL"
        } else {
            "ONBOARDING_DELIVERY_SCREEN"
        }
        MixPanelAnalyzed(name)


        // Clickable with no indication so a tap on blank space takes focus off the text fields;
        // fields and buttons take their own taps first.
        Column(
            modifier = Modifier
                .padding(it)
                .fillMaxSize()
                .clickable(
                    indication = null,  // No ripple effect
                    interactionSource = remember { MutableInteractionSource() } // Required for interaction tracking
                ) {
                    clearFocusAndHideKeyboard(focusManager = focusManager, keyboardController)

                },
        ) {
            // Back arrow only in the next-kit flow; the onboarding flow offers the logout menu
            // instead.
            if (isSecondKit) {
                BackArrow(navController)
            }

            // The title takes weight 1f, pushing the menu button to the row's end; the 10 dp
            // offset then moves the button further right.
            Row(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 24.dp,
                        end = 16.dp,
                        bottom = 0.dp
                    )
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically, // Align elements in the center vertically
                horizontalArrangement = Arrangement.Start, // Distribute children along the row
            ) {
                // Title
                Text(
                    text = "Please fill your Address Details", modifier = Modifier.weight(1f), style = TextStyle(
                        color = getBlackColor(),
                        fontSize = 20.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = getBoldDmSans()
                    )
                )

                if (!isSecondKit) {
                    Box {

                        IconButton(
                            onClick = { showMenu = true },
                            modifier = Modifier.offset(x = 10.dp)
                        ) {
                            Icon(
                                imageVector = Icons.Default.MoreVert,
                                contentDescription = "More options"
                            )
                        }

                        DropdownMenu(
                            expanded = showMenu,
                            onDismissRequest = { showMenu = false },
                            modifier = Modifier.background(Color.White)
                        ) {
                            // Closes the menu first, then builds the action with LogoutAction and
                            // invokes it at once; the trailing () calls the returned function.
                            DropdownMenuItem(
                                modifier = Modifier.background(Color.White),
                                text = { Text("Logout") },
                                onClick = {
                                    showMenu = false
                                    LogoutAction(accountViewModel, context, stateOf({ showMenu }, { showMenu = it }))()
                                }
                            )
                        }
                    }
                }


            }



            // Show the error sheet when an error is set
            if (!checkUserInput(error)) {
                // Because the condition above is re-read on each composition, clearing error
                // removes this sheet.
                ErrorOccurredBottomSheet(textString = error, navController = null, onclick = {
                    error = ""
                })
            }

            // Show loading screen with progress bar unless the kit is being submitted
            if (!checkUserInput(showLoading) && showLoading != "SUBMIT_KIT") {
                // showDialog is fixed to true; visibility comes only from the surrounding
                // condition, and the showLoading string itself is the label.
                LoadingScreenWithProgressBar(text = showLoading, showDialog = true)
            }



            // Only this inner column scrolls; the 16 dp padding sits outside the scroll.
            Column(modifier = Modifier
                .padding(16.dp)
                .verticalScroll(scrollState)) {
                namePreviewText("Street Address", topPadding = 16)
                // focusRequester is null here as in every call in this screen, so editTextView
                // always takes its plain modifier branch.
                editTextView(
                    input = streetAddress,
                    isNameTextIsFocused = isStreetFocusedText,
                    hint = "Enter your Street Address",
                    keyboardType = KeyboardType.Text,
                    focusRequester = null,
                    onNameTextFocusChanged = {
                        streetAddress = it
                    },
                    onFieldFocusChanged = { isStreetFocusedText = it })

                namePreviewText("Country", topPadding = 16)

                // Read-only country field: with editingEnable false the text field is disabled, so
                // the tap is handled by the clickable modifier, which builds a loader with
                // CountryLoadClick and calls it.
                editTextView(
                    input = country,
                    isNameTextIsFocused = false,
                    hint = "Enter your Country",
                    keyboardType = KeyboardType.Text,
                    focusRequester = null,
                    modifier = Modifier.clickable( indication = null, // Disable ripple
                        interactionSource = remember { MutableInteractionSource() } ) {
                        CountryLoadClick(cityStateViewModel)()

                    },
                    editingEnable = false,
                    onNameTextFocusChanged = { country = it },
                    onFieldFocusChanged = { },

                    )


                // Composed only while showBottomSheet is true; the dismiss lambda hides it and
                // leaves selectionType as it was.
                if (showBottomSheet) {
                    // getTittle throws if selectionType is not an exact DeliveryConstant name, so
                    // this relies on it having been set before the sheet opened.
                    val sendTittle = getTittle(selectionType)
                    // Passed positionally: heading, kind, rows, dismiss lambda, the
                    // SearchQueryChanged handler and SelectionItemChosen, which gets getter/setter
                    // pairs for eight fields including showBottomSheet, so one pick can fill the
                    // matching names and codes and close the sheet.
                    DeliveryDetailBottomSheet(
                        sendTittle,
                        selectionType,
                        countryList,
                        { showBottomSheet = false },
                        SearchQueryChanged(searchViewModel),
                        // The sheet lists countries, states or cities; the pick fills the fields of its kind.
                        SelectionItemChosen(
                            stateOf({ selectionType }, { selectionType = it }), stateOf({ country }, { country = it }),
                            stateOf({ stateCountryCode }, { stateCountryCode = it }), stateOf({ state }, { state = it }),
                            stateOf({ districtCity }, { districtCity = it }), stateOf({ cityStateCode }, { cityStateCode = it }),
                            stateOf({ countryDetail }, { countryDetail = it }), stateOf({ showBottomSheet }, { showBottomSheet = it })
                        )
                    )


                }

                namePreviewText("State", topPadding = 16)

                editTextView(
                    input = state,
                    isNameTextIsFocused = false,
                    hint = "Enter your State",
                    keyboardType = KeyboardType.Text,
                    focusRequester = null,
                    modifier = Modifier.clickable( indication = null, // Disable ripple
                        interactionSource = remember { MutableInteractionSource() } ) {
                        // StatesLoadClick gets stateCountryCode as a getter/setter pair, so it can
                        // see the code of whichever country was set last, whether by
                        // fetchCountryDetail or a sheet pick.
                        StatesLoadClick(cityStateViewModel, context, stateOf({ stateCountryCode }, { stateCountryCode = it }))()

                    },
                    editingEnable = false,
                    onNameTextFocusChanged = { state = it },
                    onFieldFocusChanged = { },

                    )
                namePreviewText("City", topPadding = 16)

                editTextView(
                    input = districtCity,
                    isNameTextIsFocused = false,
                    hint = "Enter your City",
                    keyboardType = KeyboardType.Text,
                    focusRequester = null,
                    modifier = Modifier.clickable( indication = null, // Disable ripple
                        interactionSource = remember { MutableInteractionSource() } ) {
                        // City loading gets the context and both code pairs; a city picked later
                        // in the sheet is written by SelectionItemChosen, not by this lambda.
                        CitiesLoadClick(context, cityStateViewModel, stateOf({ stateCountryCode }, { stateCountryCode = it }), stateOf({ cityStateCode }, { cityStateCode = it }))()

                    },
                    editingEnable = false,
                    onNameTextFocusChanged = { districtCity = it },
                    onFieldFocusChanged = { },

                    )


                namePreviewText("PinCode", topPadding = 16)

                editTextView(
                    input = pineCode,
                    isNameTextIsFocused = isPineCodeFocusedText,
                    hint = "Enter your PinCode",
                    keyboardType = KeyboardType.Number,
                    focusRequester = null,
                    editingEnable = true,
                    onNameTextFocusChanged = { pineCode = it },
                    onFieldFocusChanged = { isPineCodeFocusedText = it },

                    )


                // Arguments are start, end, bottom, top, so (0,0,24,24) leaves 24 dp above and 24
                // dp below the divider.
                horizontalLine(0,0,24,24)

                // Row with Flag, Country Code, and Dropdown Icon
                Row(
                    modifier = Modifier
                        .padding(start = 8.dp, end = 8.dp, bottom = 8.dp)
                        .clickable(onClick = CountryLoadAction(cityStateViewModel)),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The whole row uses CountryLoadAction(cityStateViewModel) directly as
                    // onClick, unlike the country field, which calls CountryLoadClick inside its
                    // own lambda. With countryDetail null the flag falls back to IN while name,
                    // iso2 and code are blank, so the text reads " () +".
                    val isd2 = countryDetail?.iso2 ?: "IN"

                    val image = getCountryFlag(isd2)

                    // Any plus in phonecode is removed before one is prefixed, so "44" and "+44"
                    // both display as +44.
                    val phoneCode = countryDetail?.phonecode ?: ""
                    val coutryName = countryDetail?.name ?: ""

                    ImageView(
                        modifier = Modifier.size(36.dp),
                        image = image,
                        contentScale = ContentScale.Crop,
                        "India"
                    )

                    // Country name and phone code
                    Text(
                        " $coutryName(${countryDetail?.iso2 ?: ""}) +${phoneCode.replace("+","")}", style = TextStyle(
                            color = getBlackColor(),
                            fontSize = 18.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = getBoldDmSans(),
                            lineHeight = 16.sp,
                        )
                    )

                    // Icon for dropdown
                    Icon(
                        Icons.Default.ArrowDropDown, contentDescription = "Open dropdown"
                    )
                }


                // The larger top padding (34 instead of 16) separates the label from the
                // phone-code row, which has only bottom padding of its own.
                namePreviewText("PhoneNumber", topPadding = 34)

                editTextView(
                    input = phoneNumber,
                    isNameTextIsFocused = isPhoneNumberFocusedText,
                    hint = "Enter your Phone Number",
                    keyboardType = KeyboardType.Number,
                    focusRequester = null,
                    editingEnable = true,
                    onNameTextFocusChanged = { phoneNumber = it },
                    onFieldFocusChanged = { isPhoneNumberFocusedText = it },

                    )


                namePreviewText("Alternative Phone Number", topPadding = 16)

                editTextView(
                    input = alternativePhoneNumber,
                    isNameTextIsFocused = isAlternativePhoneNumberFocusedText,
                    hint = "Enter your Phone Number",
                    keyboardType = KeyboardType.Number,
                    focusRequester = null,
                    editingEnable = true,
                    onNameTextFocusChanged = { alternativePhoneNumber = it },
                    onFieldFocusChanged = { isAlternativePhoneNumberFocusedText = it },

                    )


                // Onboarding-only block with the divider, Instagram field and its note. The
                // Continue button after it shows in both flows; its isLoading is true only while
                // showLoading equals "SUBMIT_KIT", and its listener just calls submitAddress with
                // the field values of that moment.
                if (!isSecondKit) {


                    // bottom 0, top 24: space above the divider only, since the label below adds
                    // its own 24 dp.
                    horizontalLine(0,0,0,24)


                    namePreviewText("Your Insta Handle (Optional)", topPadding = 24)

                    editTextView(
                        input = instaGramHandleText,
                        isNameTextIsFocused = instaGramHandleTextFocused,
                        hint = "",
                        keyboardType = KeyboardType.Text,
                        focusRequester = null,
                        editingEnable = true,
                        onNameTextFocusChanged = { instaGramHandleText = it },
                        onFieldFocusChanged = { instaGramHandleTextFocused = it },

                        )

                    // Helper note under the Instagram field, in the same grey as the field hints.
                    Text("For celebrations we have for You & Your Baby", style = TextStyle(
                        color = Color(0xFF717171),
                        fontSize = 12.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = getMediumDmSans(),
                        lineHeight = 16.sp

                    ))
                }



                // continue button Widget
                BlueButtonWidget(
                    text = "Continue",
                    0,
                    0,
                    81,
                    40,
                    isLoading = showLoading == "SUBMIT_KIT",

                    listener = {
                        submitAddress(
                            isSecondKit = isSecondKit,
                            allSelectedToys = allSelectedToys,
                            viewModel = deliveryDetailViewModel,
                            addressID = addressID,
                            districtCity = districtCity,
                            countryDetail = countryDetail,
                            country = country,
                            state = state,
                            stateCountryCode = stateCountryCode,
                            pinCode =  pineCode,
                            phoneNumber = phoneNumber,
                            alternativePhoneNumber = alternativePhoneNumber,
                            instagramHandle = instaGramHandleText,
                            streetAddress = streetAddress,

                            )

                    })

            }


        }

    }
}

/**
 * Maps a sheet kind to its heading, for example "State" gives "Select Your State". The when has no
 * else branch, so as an expression it must cover every DeliveryConstant entry.
 */
fun getTittle(selectionType: String): String {
    // valueOf is case-sensitive and throws IllegalArgumentException for any string that is not
    // exactly an entry name.
    val tittle = DeliveryConstant.valueOf(selectionType)
    return when(tittle) {
        DeliveryConstant.Country -> {
            "Select Country"
        }

        DeliveryConstant.PhoneCode->{
            "Select Phone Code"
        }
        DeliveryConstant.State->{
            "Select Your State"

        }
        DeliveryConstant.City->{
            "Select Your City"

        }
    }
}

/**
 * Parameter order is start, end, bottom, top, so callers pass bottom before top.
 */
@Composable
private fun horizontalLine(start: Int, end: Int, bottom: Int, top: Int) {
    HorizontalDivider(
        modifier = Modifier.padding(start = start.dp, end = end.dp, top = top.dp, bottom = bottom.dp),
        thickness = 1.dp,
        color = getLineColorLine()
    )
}

/**
 * Shared outlined field for every input in the form; it keeps no state. onNameTextFocusChanged
 * receives each new text value, despite its name, while onFieldFocusChanged receives focus
 * changes, and the caller owns both values.
 */
@Composable
private fun editTextView(
    input: String,
    isNameTextIsFocused: Boolean,
    hint: String,
    keyboardType: KeyboardType,
    focusRequester: FocusRequester?=null,
    modifier: Modifier=Modifier,
    editingEnable: Boolean = true,
    onNameTextFocusChanged: (String) -> Unit,
    onFieldFocusChanged: (Boolean) -> Unit,

    ) {

    // The two branches differ only by attaching focusRequester; with null, as every call here
    // passes, the else branch runs.
    val finalModifier = if (focusRequester != null) {
        modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .onFocusEvent {  state -> // Update text field focus state
                onFieldFocusChanged(state.isFocused)

            } // Handle focus changes
            .padding(top = 8.dp)
    } else {
        modifier
            .fillMaxWidth()
            .onFocusEvent {  state -> // Update text field focus state
                onFieldFocusChanged(state.isFocused)

            } // Handle focus changes
            .padding(top = 8.dp)
    }

    // enabled follows editingEnable while readOnly stays false, so an enabled field always accepts
    // typing. focusedContainerColor tints only when the caller's flag is true; the read-only
    // fields pass false and stay white.
    OutlinedTextField(
        value = input,
        onValueChange = {
            onNameTextFocusChanged(
                it
            )
        },
        modifier = finalModifier,
        enabled = editingEnable,
        readOnly = false,

        textStyle = TextStyle(
            color = getBlackColor(),
            fontSize = 14.sp,
            fontWeight = FontWeight(500),
            fontFamily = getMediumDmSans()
        ),
        placeholder = {
            Text(
                hint,
                style = TextStyle(
                    color = Color(0xFF717171),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(500),

                    fontFamily = getMediumDmSans(),
                    textAlign = TextAlign.Right
                ),
            )
        },  // Placeholder for hint text

        trailingIcon = {
            // Show the clear (X) icon when the field has text
            if (input.isNotEmpty() ) {
                // Clearing reports an empty value and focus false to the caller without moving
                // real focus, so a focused field can show a white container until focus changes
                // again.
                IconButton(onClick = { // Reset the state
                    onNameTextFocusChanged("")
                    onFieldFocusChanged(false)
                }) {
                    Icon(
                        imageVector = Icons.Filled.Clear, // Use Clear (X) icon from Material Icons
                        contentDescription = "Clear text",
                        tint = Color.Gray
                    )
                }
            }
        },

        keyboardOptions = KeyboardOptions(
            keyboardType = keyboardType
        ),
        shape = RoundedCornerShape(size = 12.dp),
        colors = OutlinedTextFieldDefaults.colors(
            focusedBorderColor = getBlueButtonColor(),
            unfocusedBorderColor = getLightGreyColor(),
            disabledBorderColor = getLightGreyColor(),
            errorBorderColor = getTextFiledRedColor(),
            focusedContainerColor = if (isNameTextIsFocused) getTextFieldContainerColor() else Color.White, // This overrides the default background color
            focusedTextColor = getBlackColor(),
            cursorColor = getBlueButtonColor(),
            errorCursorColor = getTextFiledRedColor(),
        ),
    )
}

/**
 * Label above each input; topPadding is in dp and sets the gap from the element before it.
 */
@Composable
private fun namePreviewText(
    name: String, topPadding: Int
) {
    Text(
        text = name, modifier = Modifier
            .fillMaxWidth()
            .padding(top = topPadding.dp), style = TextStyle(
            color = getBlackColor(),
            fontSize = 16.sp,
            fontWeight = FontWeight(500),
            fontFamily = getMediumDmSans(),
            textAlign = TextAlign.Start,
            lineHeight = 16.sp,
        )
    )
}


/**
 * The preview wraps an empty theme block, so it renders nothing of this screen.
 */
@Preview(showBackground = false)
@Composable
private fun _DeliveryDetailScreenPreview(){
    TalvaNorTheme {
    }
}
