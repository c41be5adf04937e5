/*
 * Shows and edits the user's postal address and phone number, either from the account area or as a
 * step in the subscription flow. On entry it asks AccountViewModel for the stored address and
 * CityStateViewModel for country, state and city data. It collects every result flow through
 * handleAccountOutput into local Compose state. One shared bottom-sheet picker serves country,
 * state, city and dial-code choices: each list result fills SearchViewModel and sets
 * selectionType, and the tapped item writes back into the matching field. Save sends all fields
 * plus the loaded address to AccountViewModel.updateUserAddress, and its result either pops the
 * screen or leaves edit mode.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.account.address.UserAddress
import com.talvanor.uptoddapp.host.domain.model.countries.CountryDetail
import com.talvanor.uptoddapp.host.domain.model.countries.states.StateListItem
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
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
import com.talvanor.uptoddapp.host.presentation.theme.textFieldBorderColor
import com.talvanor.uptoddapp.host.presentation.theme.textFieldContainerColor
import com.talvanor.uptoddapp.host.presentation.theme.textFiledRedColor
import com.talvanor.uptoddapp.host.presentation.ui.account.viewmodel.AccountViewModel
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.deliveryDetail.getTittle
import androidx.compose.material3.OutlinedTextFieldDefaults
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.CityStateViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.constant.getCountryFlag
import com.talvanor.uptoddapp.R
import androidx.compose.ui.res.painterResource
import kotlinx.coroutines.launch

/**
 * The isFromSubscribeScreen flag changes behaviour throughout. When true, the form starts empty
 * and editable, the country picker can open, no edit icon is shown, and a successful save pops the
 * back stack. When false, the form is filled from the stored address, starts read-only until the
 * edit icon is tapped, and a successful save returns it to read-only.
 */
@Composable
fun AddressInformation(
    navController: NavController,
    isFromSubscribeScreen: Boolean
) {

    // Each value in this group is held with remember only, so it lives as long as this composition
    // entry. The first address result overwrites these fields outside the subscription flow.
    var streetAddress by remember { mutableStateOf("") }
    var zipCode by remember { mutableStateOf("") }
    var phoneNumber by remember { mutableStateOf("") }
    var country by remember { mutableStateOf("") }
    var city by remember { mutableStateOf("") }
    // error and showLoading hold message text rather than flags. Each drives its overlay below
    // whenever checkUserInput returns false for it, and a collector setting either back to ""
    // hides that overlay again.
    var error by remember { mutableStateOf("") }
    var showLoading by remember { mutableStateOf("") }

    // isEditable gates the text fields, the state, city and dial-code pickers, and the Save
    // action. It starts true only in the subscription flow.
    var isEditable by remember {
        mutableStateOf(isFromSubscribeScreen)
    }

    // These flags only pick the container tint in EditInformation. Street, pin code and phone also
    // follow real focus through isFocus, while country, state and city change only when the edit
    // icon sets them all true.
    var isStreetFocused by remember { mutableStateOf(isFromSubscribeScreen) }
    var isZipFocused by remember { mutableStateOf(isFromSubscribeScreen) }
    var isPhoneFocused by remember { mutableStateOf(isFromSubscribeScreen) }
    var isCountryFocused by remember { mutableStateOf(isFromSubscribeScreen) }
    var isStateFocused by remember { mutableStateOf(isFromSubscribeScreen) }
    var isCityFocused by remember { mutableStateOf(isFromSubscribeScreen) }
    // countryDetail supplies the flag, name and dial code in the phone row and is sent with the
    // save. It is filled by the countryDetail collector or by a PhoneCode pick, and a country
    // change resets it to null.
    var countryDetail by remember { mutableStateOf<CountryDetail?>(null) }
    var stateName by remember { mutableStateOf("") }
    // stateCountryCode is the code looked up for the current country and is used for both state
    // and city requests. cityStateCode is the iso2 of the picked state and is passed only to the
    // city request.
    var cityStateCode by remember { mutableStateOf("") }
    var stateCountryCode by remember { mutableStateOf("") }
    // The stored address as last loaded, sent back unchanged with the edited fields on save. In
    // the subscription flow it is kept even though its values are not copied into the form.
    var addressResponse by remember { mutableStateOf<UserAddress?>(null) }

    // selectionType tells the shared picker which list it shows and how a tap is applied.
    // showBottomSheet is set true by each list collector and false on dismiss or on a pick.
    var selectionType by remember { mutableStateOf("") }
    var showBottomSheet by remember { mutableStateOf(false) }

    val accountViewModel = viewModel<AccountViewModel>()
    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val cityStateViewModel = viewModel<CityStateViewModel>()
    val searchViewModel = viewModel<SearchViewModel>()

    // The picker's rows come from SearchViewModel's filtered list, so typing in the sheet's search
    // box narrows whatever list setItems last loaded.
    val countryList by searchViewModel.filteredItems.collectAsState()

    // Keyed on Unit, this effect starts once when the screen enters composition. Every launch
    // below is a child of its scope, so all collectors run side by side and are cancelled together
    // when the screen leaves.
    LaunchedEffect(Unit) {

        launch {
            // The fetch runs in its own coroutine, so it does not wait for the collectors below to
            // start.
            accountViewModel.getUserAddress()
        }

        launch {

            // Loading and error text from this flow go straight into the shared showLoading and
            // error state. Unlike the picker collectors, this one does not clear the other state
            // first.
            accountViewModel.userAddress.collect { output ->

                handleAccountOutput(
                    output = output,
                    showLoading = {
                        showLoading = it
                    },
                    showError = {
                        error = it
                    },
                    successAction = {
                        showLoading = ""
                        error = ""

                        addressResponse = it

                        if (!isFromSubscribeScreen) {

                            // Null fields from the stored address become empty strings, so the
                            // text fields and the Save call never receive null.
                            streetAddress = it.streetAddress ?: ""
                            phoneNumber = it.phoneNumber ?: ""
                            stateName = it.state ?: ""
                            // Commas are stripped from the stored pin code before it is shown, so
                            // "560,001" is displayed and later saved as "560001".
                            zipCode = it.zipCode?.replace(",", "") ?: ""
                            country = it.country ?: ""
                            city = it.city ?: ""

                            // This request runs only when a stored country exists. Its result
                            // arrives through the countryDetail collector below and fills the
                            // dial-code row.
                            it.country?.let {
                                cityStateViewModel.getDeliveryCountryData(context, it)
                            }

                            // This uses the country value set a few lines above, and it runs even
                            // when that value is empty. The code it stores is what later state and
                            // city requests are made with.
                            stateCountryCode = country.let {
                                cityStateViewModel.getCountryCode(
                                    context,
                                    it
                                )
                            }
                        }
                    }
                )

            }

        }

        launch {

            // The cast assumes this flow's success value is a CountryDetail, and any other type
            // would throw here.
            cityStateViewModel.countryDetail.collect { output ->

                handleAccountOutput(
                    output = output,
                    showLoading = {
                        showLoading = it
                    },
                    showError = {
                        error = it
                    },
                    successAction = {
                        showLoading = ""
                        error = ""
                        countryDetail = it as CountryDetail
                    }
                )

            }

        }

        launch {

            // Country lists take selectionType from the emitted value's type, so the same flow can
            // open the sheet as a Country or a PhoneCode picker. The state and city collectors
            // below set fixed types instead.
            cityStateViewModel.countryList.collect { output ->

                handleAccountOutput(
                    output = output,
                    showLoading = {
                        error = ""
                        showLoading = it
                    },
                    showError = {
                        showLoading = ""
                        error = it
                    },
                    successAction = {
                        error = ""
                        showLoading = ""
                        searchViewModel.setItems(it)
                        selectionType = it.type
                        showBottomSheet = true
                    }
                )

            }

        }

        launch {

            // This collector loads the list into the search model, sets selectionType to "State",
            // and opens the sheet. The picker's State branch then applies the tapped item.
            cityStateViewModel.stateList.collect { output ->

                handleAccountOutput(
                    output = output,
                    showLoading = {
                        error = ""
                        showLoading = it
                    },
                    showError = {
                        showLoading = ""
                        error = it
                    },
                    successAction = {
                        error = ""
                        showLoading = ""
                        searchViewModel.setItems(it)
                        selectionType = "State"
                        showBottomSheet = true
                    }
                )

            }

        }

        launch {

            // This works like the state collector but sets selectionType to "City", so a tap only
            // fills the city field.
            cityStateViewModel.cityList.collect { output ->

                handleAccountOutput(
                    output = output,
                    showLoading = {
                        error = ""
                        showLoading = it
                    },
                    showError = {
                        showLoading = ""
                        error = it
                    },
                    successAction = {
                        error = ""
                        showLoading = ""
                        searchViewModel.setItems(it)
                        selectionType = "City"
                        showBottomSheet = true
                    }
                )

            }

        }

        launch {

            // The save result goes through the same loading and error handling. Only success
            // changes what the screen does next.
            accountViewModel.updateUserAddress.collect { output ->

                handleAccountOutput(
                    output = output,
                    showLoading = {
                        showLoading = it
                    },
                    showError = {
                        error = it
                    },
                    successAction = {
                        showLoading = ""
                        error = ""

                        // Coming from the subscription flow the screen closes, otherwise it leaves edit mode
                        if (isFromSubscribeScreen) {
                            navController.popBackStack()
                        } else {
                            isEditable = false
                        }
                    }
                )

            }

        }

    }

    // MixPanelAnalyzed is called inside the scaffold content, so it runs as part of this screen's
    // composition.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White
    ) { paddingValues ->

        MixPanelAnalyzed("ACCOUNT_ADDRESS_SCREEN")

        val interactionSource = remember { MutableInteractionSource() }

        // Tapping any empty area of the scrolling column clears focus and hides the keyboard. The
        // remembered interaction source with a null indication keeps that tap from showing a
        // ripple.
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {
                        focusManager.clearFocus()
                        keyboardController?.hide()
                    }
                )
        ) {

            // Dismissing the error sheet resets error to "", which removes the sheet on the next
            // composition.
            if (!checkUserInput(error)) {
                ErrorOccurredBottomSheet(
                    textString = error,
                    navController = null,
                    onclick = { error = "" }
                )
            }

            // The dismiss callback is empty, so the loading dialog stays until a collector clears
            // showLoading.
            if (!checkUserInput(showLoading)) {
                LoadingScreenWithProgressBar(
                    text = showLoading,
                    showDialog = true,
                    onDismissRequest = { }
                )
            }

            Column {
                BackArrow(
                    navigationController = navController
                )

                // The edit callback turns every field tint on and switches the form to editable.
                // It is only reachable outside the subscription flow, because setHeading hides the
                // icon there.
                setHeading(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                    isSub = isFromSubscribeScreen,
                    title = "Address Details",
                    edit = {
                        isCountryFocused = true
                        isStateFocused = true
                        isCityFocused = true
                        isStreetFocused = true
                        isZipFocused = true
                        isPhoneFocused = true
                        isEditable = true
                    }

                )

                Column(
                    modifier = Modifier.padding(
                        start = 16.dp,
                        end = 16.dp,
                        top = 33.dp,
                        bottom = 16.dp
                    ),
                    verticalArrangement =
                    Arrangement.spacedBy(16.dp),
                ) {
                    if (showBottomSheet) {
                        // One sheet instance serves all picker types. Its title comes from
                        // getTittle(selectionType) and its rows from the filtered search list, and
                        // every pick closes it.
                        DeliveryDetailBottomSheet(
                            title = getTittle(selectionType),
                            type = selectionType,
                            data = countryList,
                            onDismiss = { showBottomSheet = false },
                            searchQuery = {
                                searchViewModel.onSearchQueryChanged(it)
                            },
                            onClick = { item -> val selection = addressItemName(item)

                                when (selectionType) {
                                    "Country" -> {

                                        // Changing country makes every lower level stale: state,
                                        // city, the city-state code and the dial-code detail are
                                        // cleared, and the country code is looked up for the new
                                        // country, so none from the old country can be saved with
                                        // the new one. Choosing the same country again keeps them.
                                        if (country != selection) {
                                            // The new code is looked up before the country field
                                            // is overwritten, so the state picker that follows
                                            // asks for states of the new country.
                                            stateCountryCode = cityStateViewModel.getCountryCode(
                                                context,
                                                selection
                                            )
                                            stateName = ""
                                            city = ""
                                            cityStateCode = ""
                                            countryDetail = null
                                        }
                                        // The selection is assigned even when unchanged, so
                                        // picking the same country again is harmless.
                                        country = selection
                                    }

                                    "State" -> {
                                        // Picking a different state clears only city and its code.
                                        // Country-level values stay, and picking the same state
                                        // again keeps the chosen city. The picked state's code is
                                        // what the city list is asked for with.
                                        if (stateName != selection) {
                                            city = ""
                                            cityStateCode = ""
                                        }
                                        stateName = selection
                                        // The cast holds only while the State branch receives
                                        // StateListItem rows from the state list. The iso2 is
                                        // stored even when the same state is picked again.
                                        cityStateCode = (item as StateListItem).iso2
                                    }

                                    "City" -> {
                                        // A city pick changes no other field.
                                        city = selection
                                    }

                                    "PhoneCode" -> countryDetail = dialCodeOf(item)

                                }

                                showBottomSheet = false
                            }
                        )
                    }

                    // Street, pin code and phone are the only free-text fields here. Each writes
                    // its own state on every keystroke and becomes read-only when isEditable is
                    // false.
                    EditInformation(
                        title = "Street Name",
                        babyName = streetAddress,
                        editable = isEditable,
                        isBabyNameIsFocused = isStreetFocused,
                        babyNameChange = {
                            streetAddress = it
                        },
                        isFocus = { isStreetFocused = it }
                    )

                    // Country, state and city are never typed into, since editable is false. The
                    // click modifier passed in is what opens their pickers.
                    EditInformation(
                        title = "Country",
                        babyName = country,
                        editable = false,
                        isBabyNameIsFocused = isCountryFocused,
                        modifier = Modifier.clickable(
                            indication = null,
                            interactionSource = remember { MutableInteractionSource() },
                        ) {

                            // The country list opens only in the subscription flow and only in
                            // edit mode. In the account flow the stored country stays fixed while
                            // state and city can still change.
                            if (isFromSubscribeScreen && isEditable) {
                                cityStateViewModel.getCountryList()
                            }
                        },
                        babyNameChange = { },
                        isFocus = { }
                    )

                    EditInformation(
                        title = "State",
                        babyName = stateName,
                        editable = false,
                        isBabyNameIsFocused = isStateFocused,
                        modifier = Modifier.clickable(
                            indication = null,
                            interactionSource = remember { MutableInteractionSource() },
                        ) {
                            // The state list is asked for with stateCountryCode. The country
                            // picker sets this code again whenever a new country is picked.
                            if (isEditable) {
                                // If stateCountryCode is empty, this request is still made with
                                // the empty code.
                                cityStateViewModel.getStatesList(
                                    context,
                                    stateCountryCode
                                )
                            }
                        },
                        babyNameChange = { },
                        isFocus = { }
                    )

                    EditInformation(
                        title = "City",
                        babyName = city,
                        editable = false,
                        isBabyNameIsFocused = isCityFocused,
                        modifier = Modifier.clickable(
                            indication = null,
                            interactionSource = remember { MutableInteractionSource() },
                        ) {
                            // cityStateCode is the code of the state picked from the list; it is
                            // cleared when the country changes.
                            if (isEditable) {
                                // Both codes are sent. After a country change with no state picked
                                // yet, cityStateCode is empty.
                                cityStateViewModel.getCityList(
                                    context,
                                    stateCountryCode,
                                    cityStateCode
                                )
                            }
                        },
                        babyNameChange = { },
                        isFocus = { }
                    )

                    // KeyboardType.Number only chooses the on-screen keyboard; this field's change
                    // handler stores any text as typed.
                    EditInformation(
                        title = "Pin Code",
                        babyName = zipCode,
                        keyboardType = KeyboardType.Number,
                        editable = isEditable,
                        isBabyNameIsFocused = isZipFocused,
                        babyNameChange = {
                            zipCode = it
                        },
                        isFocus = { isZipFocused = it }
                    )
                    // All four zero arguments are passed to horizontalLine as given.
                    horizontalLine(0, 0, 0, 0)

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {

                        // The flag, label and arrow form one tap target for the dial-code picker.
                        // That picker is kept apart from the phone number field below.
                        Row(
                            modifier = Modifier
                                .padding(start = 8.dp, end = 8.dp, bottom = 8.dp)
                                .clickable(
                                    indication = null,
                                    interactionSource = remember { MutableInteractionSource() },
                                ) {

                                    // The dial-code picker works only in edit mode. Its result
                                    // comes as the PhoneCode list; the code picked replaces the
                                    // flag and code shown here.
                                    if (isEditable) {
                                        cityStateViewModel.getAllCountryDetail()
                                    }

                                },
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {

                            // With no countryDetail, an empty iso2 is passed to getCountryFlag.
                            val countryFlag = getCountryFlag(countryDetail?.iso2 ?: "")

                            ImageView(
                                modifier = Modifier
                                    .width(36.dp)
                                    .height(36.dp),
                                image = countryFlag,
                                contentScale = ContentScale.FillBounds,
                                contentDescription = "India",
                            )

                            // The label is built from the detail's name, iso2 and phonecode, with
                            // any "+" stripped and one added back. A detail with name "India",
                            // iso2 "IN" and phonecode "+91" shows "India(IN)+91", and a null
                            // detail shows "()+".
                            val data =
                                "${countryDetail?.name ?: ""}(${countryDetail?.iso2 ?: ""})+${
                                    (countryDetail?.phonecode ?: "").replace("+", "")
                                }"

                            Text(
                                text = data,
                                style = TextStyle(
                                    fontSize = 18.sp,
                                    lineHeight = 16.sp,
                                    fontFamily = boldDmSans,
                                    fontWeight = FontWeight(700),
                                    color = blackColor,
                                )
                            )

                            Icon(
                                imageVector = Icons.Filled.ArrowDropDown,
                                contentDescription = "Open dropdown"
                            )

                        }

                    }

                    // Only the local number is kept here. The dial code travels separately in
                    // countryDetail.
                    EditInformation(
                        title = "Phone Number",
                        babyName = phoneNumber,
                        keyboardType = KeyboardType.Number,
                        editable = isEditable,
                        isBabyNameIsFocused = isPhoneFocused,
                        babyNameChange = {
                            phoneNumber = it
                        },
                        isFocus = { isPhoneFocused = it }
                    )

                    // The button is always shown but does nothing outside edit mode. Its colour
                    // switches to the border colour then, so it reads as inactive.
                    BlueButtonWidget(
                        "Save Changes",
                        0,
                        0,
                        20,
                        20,
                        listener = {

                            if (isEditable) {
                                // Every field is sent as currently held, including empty strings
                                // for cleared state, city or zip. countryDetail is sent as is and
                                // may be null after a country change.
                                accountViewModel.updateUserAddress(
                                    addressResponse = addressResponse,
                                    streetAddress = streetAddress,
                                    country = country,
                                    state = stateName,
                                    city = city,
                                    zipCode = zipCode,
                                    phoneNumber = phoneNumber,
                                    countryDetail = countryDetail,
                                    isFromSubscribeScreen = isFromSubscribeScreen
                                )
                            }
                        },
                        buttonColor = if (isEditable) {
                            blueButtonColor
                        } else {
                            textFieldBorderColor
                        }
                    )
                }

            }

        }
    }

}

/**
 * EditInformation draws a title above a rounded outlined field and an optional hint below it. The
 * caller's modifier goes on the text field itself, before fillMaxWidth and padding, so click
 * handlers attached by callers act on the field area.
 */
@Composable
private fun EditInformation(
    title: String,
    babyName: String,
    msg: String = "",
    keyboardType: KeyboardType = KeyboardType.Text,
    editable: Boolean,
    isBabyNameIsFocused: Boolean,
    modifier: Modifier = Modifier,
    babyNameChange: (String) -> Unit,
    isFocus: (Boolean) -> Unit
) {
    Column(
        modifier = Modifier
    ) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {

            Text(
                text = title,
                style = TextStyle(
                    fontSize = 16.sp,
                    lineHeight = 16.sp,
                    fontFamily = mediumDmSans,
                    fontWeight = FontWeight(500),
                    color = blackColor,
                )
            )

        }

        // Value and changes are fully controlled by the caller. The field keeps no text state of
        // its own and shows only what babyName holds.
        OutlinedTextField(
            value = babyName,
            onValueChange = { babyNameChange(it) },
            modifier = modifier
                .fillMaxWidth()
                .onFocusChanged {
                    // Focus changes are reported to the caller on every change. Callers that pass
                    // an empty lambda keep their tint flag fixed.
                    isFocus(it.isFocused)
                }
                .padding(top = 8.dp),
            enabled = editable,
            textStyle = TextStyle(
                fontSize = 14.sp,
                fontFamily = boldDmSans,
                fontWeight = FontWeight(700),
                color = blackColor,
            ),
            placeholder = { Text(text = "") },
            keyboardOptions = KeyboardOptions(
                keyboardType = keyboardType
            ),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = blackColor,
                unfocusedContainerColor = if (isBabyNameIsFocused) {
                    textFieldContainerColor
                } else {
                    Color.White
                },
                focusedContainerColor = if (isBabyNameIsFocused) textFieldContainerColor else Color.White,
                disabledContainerColor = if (isBabyNameIsFocused) textFieldContainerColor else Color.White,
                cursorColor = blueButtonColor,
                errorCursorColor = textFiledRedColor,
                focusedBorderColor = blueButtonColor,
                unfocusedBorderColor = lightGreyColor,
                disabledBorderColor = lightGreyColor,
                errorBorderColor = textFiledRedColor,
            ),
            shape = RoundedCornerShape(12.dp)
        )

        // The hint line is drawn only when checkUserInput returns false for msg. Every call in
        // this screen leaves msg at its default.
        if (!checkUserInput(msg)) {
            Text(
                text = msg,
                style = TextStyle(
                    fontSize = 12.sp,
                    lineHeight = 16.sp,
                    fontFamily = mediumDmSans,
                    fontWeight = FontWeight(500),
                    color = Color(0xFF717171),
                )
            )
        }
    }
}

/**
 * setHeading draws the screen title with an edit icon at the far end. The icon is shown only when
 * isSub is false, and tapping it runs edit.
 */
@Composable
private fun setHeading(
    modifier: Modifier,
    isSub: Boolean,
    title: String,
    edit: () -> Unit
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {

        Text(
            text = title,
            style = TextStyle(
                fontSize = 20.sp,
                fontFamily = boldDmSans,
                fontWeight = FontWeight(700),
                color = Color.Black,
            )
        )

        // In the subscription flow the form is already editable, so no edit entry point is drawn.
        if (!isSub) {
            Icon(
                painter = painterResource(id = R.drawable.edit_square),
                contentDescription = "Edit ",
                modifier = Modifier.clickable(onClick = edit)
            )
        }

    }
}

/**
 * The preview wraps an empty theme block, so it renders no address content.
 */
@Preview(showSystemUi = true)
@Composable
private fun addressInfomation() {
    TalvaNorTheme {
    }
}
