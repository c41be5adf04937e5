/*
 * Renders a call-booking form and connects it to three view models. On first composition, a single
 * effect requests the country for the SIM's ISO code and prefills email and phone. It then starts
 * coroutines that collect the country-detail, country-list and submit flows into remembered
 * Compose state. Those states decide what is drawn: a progress dialog for loader text, an error
 * sheet for a message, a country picker once a list arrives, and a success sheet after booking.
 * The form fields write into the same state holders that are handed to the submit action, and the
 * private composables below lay out the fields, the country-code row and the language buttons.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailybookcall

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.countries.CountryDetail
import com.talvanor.uptoddapp.host.domain.model.countries.CountryList
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.BookACallViewModel
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.CityStateViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.BookACallBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.DeliveryDetailBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.common.dialog.LoadingScreenWithProgressBar
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.darkBlueColor
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.textFieldBorderColor
import com.talvanor.uptoddapp.host.presentation.theme.textFieldContainerColor
import com.talvanor.uptoddapp.host.presentation.theme.textFiledRedColor
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.deliveryDetail.getTittle
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.getSimCountryIso
import com.talvanor.uptoddapp.host.utils.setLogCat
import com.talvanor.uptoddapp.host.utils.constant.getCountryFlag
import kotlinx.coroutines.launch

/**
 * Pops the current screen 800 ms after the success flag is set. If the flag is false, nothing
 * happens. With a null controller the delay still runs, but the pop does nothing.
 */
internal suspend fun popBackAfterBookingSuccess(navController: NavController?, bookSuccessState: MutableState<Boolean>) {
    if (bookSuccessState.value) {
        delay(800)
        navController?.popBackStack()
    }
}

/**
 * Writes the view model's stored email and phone straight into the field states. A missing value
 * becomes an empty string, and anything already typed in those fields is replaced.
 */
internal fun loadContactDetails(
    viewModel: BookACallViewModel,
    email: MutableState<String>,
    phoneNumber: MutableState<String>
) {
    email.value = viewModel.getEmail() ?: ""
    phoneNumber.value = viewModel.getPhone() ?: ""

}

/**
 * Mirrors the country-detail flow into screen state until the calling coroutine is cancelled.
 * collectLatest abandons work for an older emission when a newer one arrives. Loading puts the
 * response data, as text, into the loader state. Error and Success both clear the loader so the
 * progress dialog closes.
 */
internal suspend fun collectCountryDetail(cityStateViewModel: CityStateViewModel, showLoading: MutableState<String>, error: MutableState<String>, countryDetail: MutableState<CountryDetail?>) {
    cityStateViewModel.run {
        this.countryDetail.collectLatest { response ->
            when (response) {
                is ApiResponseWrapper.Loading -> showLoading.value = "${response.data}"
                is ApiResponseWrapper.Error -> {
                    showLoading.value = ""
                    // getErrorText builds the message from the response data and exception; the
                    // screen opens its error sheet from this shared message state.
                    error.value = getErrorText(response.data, response.exception)
                }
                is ApiResponseWrapper.Success -> {
                    showLoading.value = ""
                    // Success data is expected to be a CountryDetail; storing it updates the flag
                    // and code shown in PhoneNumberView.
                    countryDetail.value = response.data as CountryDetail
                }
            }
        }
    }
}

/**
 * Uses the same loader and error handling as collectCountryDetail, but a Success here carries a
 * pair. The first item, as text, becomes the picker type, which later selects the sheet title and
 * goes to the selection action. The second item is the country list handed to the search view
 * model.
 */
internal suspend fun collectCountryList(cityStateViewModel: CityStateViewModel,searchViewModel: SearchViewModel, showLoading: MutableState<String>, error: MutableState<String>,
                                        selectionType: MutableState<String>, showBottomSheet:MutableState<Boolean>) {
    cityStateViewModel.run {
        listCountry.collectLatest { response ->
            when (response) {
                is ApiResponseWrapper.Loading -> showLoading.value = "${response.data}"
                is ApiResponseWrapper.Error -> {
                    showLoading.value = ""
                    error.value = getErrorText(response.data, response.exception)
                }
                is ApiResponseWrapper.Success -> {
                    showLoading.value = ""
                    val pair = response.data as Pair<*, *>
                    selectionType.value = "${pair.first}"
                    searchViewModel.setSetCountryItems(pair.second as CountryList)
                    // Set last, so the picker composes with the new list and type already in
                    // place.
                    showBottomSheet.value = true
                }
            }
        }
    }
}

@Composable
fun SuperDailyBooKACallScreen(controller: NavController?) {
    // Each viewModel() call is scoped to the nearest ViewModelStoreOwner, so the same instances
    // are returned across recompositions.
    val viewModel: BookACallViewModel = androidx.lifecycle.viewmodel.compose.viewModel()
    val cityStateViewModel: CityStateViewModel = androidx.lifecycle.viewmodel.compose.viewModel()
    val searchViewModel: SearchViewModel = androidx.lifecycle.viewmodel.compose.viewModel()

    // The picker is given this filtered result from the search view model, not the raw list stored
    // by collectCountryList.
    val countryList by searchViewModel.filteredItems.collectAsState()
    // Each field keeps both the MutableState holder and a delegated variable. The variable is read
    // and written during composition. The holder is passed to the collectors and actions, so all
    // of them share one state.
    val nameState = remember { mutableStateOf("") }
    var name by nameState
    val selectedButtonState = remember { mutableStateOf("") }
    var selectedButton by selectedButtonState
    val emailState = remember { mutableStateOf("") }
    var email by emailState
    val phoneState = remember { mutableStateOf("") }
    var phone by phoneState
    val context = LocalContext.current
    // Loader text written by both country collectors and reset to an empty string when a call
    // ends. The progress dialog shows this text whenever checkUserInput returns false for it.
    val isLoadingStartState = remember { mutableStateOf("") }
    val isLoadingStart by isLoadingStartState
    // Busy flag for the Submit button, written by the submit collector.
    val isLoadingEndState = remember { mutableStateOf(false) }
    val isLoadingEnd by isLoadingEndState
    val messageState = remember { mutableStateOf("") }
    val message by messageState
    // Set true by collectCountryList; the hide and select actions receive the holder so they can
    // close the picker.
    val isOpenListState = remember { mutableStateOf(false) }
    val isOpenList by isOpenListState
    val softKeyBoardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Stays null until a country detail arrives, and until then PhoneNumberView shows empty name,
    // ISO and code.
    var selectedCountryDetail = remember {
        mutableStateOf<CountryDetail?>(null)
    }

    var helperText = remember {
        mutableStateOf("")
    }
    var typeTitle = remember {
        mutableStateOf("")
    }
    val programList = listOf(
        "Standard Premium Program",
        "Super Premium Program"
    )
    var successFulBooKACall = remember {
        mutableStateOf(false)
    }


    // With a Unit key, this runs once when the screen enters composition, and its child launches
    // are cancelled when it leaves.
    LaunchedEffect(Unit) {
        setLogCat(
            "tag_city",
            getSimCountryIso(
                context
            ).toString()
        )
        // Falls back to "IN" when the SIM ISO lookup gives null.
        cityStateViewModel.getCountryDetail(
            getSimCountryIso(context) ?: "IN"
        )
        launch {
            // Each back-stack entry emission clears the success flag, which removes the success
            // sheet.
            controller?.currentBackStackEntryFlow?.collect {
                successFulBooKACall.value = false
            }
        }
        // The signed-in user's email and phone prefill their fields.
        loadContactDetails(viewModel, emailState, phoneState)
        // Both country collectors write the loader text and the error, so the most recent
        // emission from either flow decides them.
        launch { collectCountryDetail(cityStateViewModel, isLoadingStartState, messageState, selectedCountryDetail) }
        // The phone-code list opens only once the countries arrive, not when the row is tapped.
        launch { collectCountryList(cityStateViewModel, searchViewModel, isLoadingStartState, messageState, typeTitle, isOpenListState) }
        // collectSubmitBook receives the button's busy state, the shared message holder and the
        // success flag.
        launch { collectSubmitBook(viewModel, isLoadingEndState, messageState, successFulBooKACall) }
    }

    // Drawn outside the Scaffold, but in the same composition, whenever the success flag is true.
    if (successFulBooKACall.value) {
        BookACallBottomSheet(
            onDismiss = {
                successFulBooKACall.value = false
                controller?.popBackStack()
            }
        )
    }

    Scaffold(
        // Tapping outside the fields clears focus and hides the keyboard
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                remember { MutableInteractionSource() },
                indication = null
            ) {
                focusManager.clearFocus()
                softKeyBoardController?.hide()
            },
        containerColor = Color.White
    ) {

        // Reports a fixed screen name to the analytics helper from composition.
        MixPanelAnalyzed("BOOK_A_CALL_SCREEN")
        // checkUserInput works as an emptiness test here: the error sheet shows while it returns
        // false for the message. ClearErrorAction gets the holder so it can reset the message.
        if (!checkUserInput(
                message
            )
        ) {
            ErrorOccurredBottomSheet(message, null, ClearErrorAction(messageState))
        }

        if (!checkUserInput(isLoadingStart)) {
            LoadingScreenWithProgressBar(text = isLoadingStart, showDialog = true)
        }

        // The picker lists the filtered countries. typeTitle picks the title through getTittle.
        // CountrySelectedAction gets the type, the selected-country holder and the sheet flag, so
        // a pick can store a country and close the sheet.
        if (isOpenList) {
            DeliveryDetailBottomSheet(
                getTittle(typeTitle.value),
                typeTitle.value,
                countryList,
                HideBottomSheetAction(isOpenListState),
                SearchQueryChange(searchViewModel),
                CountrySelectedAction(typeTitle, selectedCountryDetail, isOpenListState)
            )
        }
        // The outer column applies the Scaffold padding and scrolls vertically, so the full form
        // stays reachable when the keyboard is open.
        Column(
            modifier = Modifier
                .padding(it)
                .verticalScroll(
                    rememberScrollState()
                ),
            verticalArrangement = Arrangement.spacedBy(
                16.dp
            )
        ) {
            BackArrow(
                controller
            )

            Column(
                modifier = Modifier.padding(
                    start = 16.dp,
                    end = 16.dp
                ),
                verticalArrangement = Arrangement.spacedBy(
                    16.dp
                )
            ) {
                // The first line takes the Text style's 20 sp bold. The span lowers only the price
                // line to 14 sp, and its leading newline puts that line on its own row.
                val customText = buildAnnotatedString {
                    append("Parenting Counselling Discussion")
                    withStyle(
                        style = SpanStyle(
                            fontSize = 14.sp
                        )
                    ) {
                        append("\n(Premium programs starting at INR 1499* per month)")
                    }
                }
                Text(
                    text = customText,
                    modifier = Modifier.padding(
                        top = 8.dp
                    ),
                    style = TextStyle(
                        color = blackColor,
                        fontSize = 20.sp,
                        fontWeight = FontWeight(
                            700
                        ),
                        fontFamily = boldDmSans,
                    )
                )

                // The Name field starts empty and is not prefilled; every keystroke writes the new
                // text back to the name state.
                EditInformation(
                    title = "Name",
                    text = name,
                    placeHolderText = "Enter Name",
                    msg = "",
                    keyboardType = KeyboardType.Text,
                    isHighlighted = false,
                    modifier = Modifier.padding(
                        top = 8.dp
                    ),
                    isEnabled = true,
                    textChange = {
                        name = it
                    }
                ) {

                }

                // Fixed and disabled, with an empty change callback, so the shown value never
                // changes.
                EditInformation(
                    title = "Program Type",
                    text = "Premium Program",
                    placeHolderText = "",
                    msg = "",
                    keyboardType = KeyboardType.Unspecified,
                    isHighlighted = false,
                    modifier = Modifier.padding(
                        top = 8.dp
                    ),
                    isEnabled = false,
                    textChange = {

                    }
                ) {

                }

                // Prefilled by loadContactDetails and fully editable afterwards.
                EditInformation(
                    title = "Email ID",
                    text = email,
                    placeHolderText = "",
                    msg = "",
                    keyboardType = KeyboardType.Email,
                    isHighlighted = false,
                    modifier = Modifier.padding(
                        top = 8.dp
                    ),
                    isEnabled = true,
                    textChange = {
                        email = it
                    }
                ) {

                }

                horizontalLine(0, 0, 0, 24)
                // A tap builds a PhoneCodeClickHandler for the city view model and invokes it at
                // once. This modifier goes to the inner row of PhoneNumberView, so only that row
                // responds to taps.
                PhoneNumberView(
                    Modifier
                        .padding(
                            top = 24.dp
                        )
                        .clickable(
                            remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            PhoneCodeClickHandler(cityStateViewModel)()
                        },
                    selectedCountryDetail.value
                )
                // This is the only field that passes a helper message, which appears as grey text
                // under it.
                EditInformation(
                    title = "Phone Number",
                    text = phone,
                    placeHolderText = "",
                    msg = "Please give your best calling number",
                    keyboardType = KeyboardType.Number,
                    isHighlighted = false,
                    modifier = Modifier.padding(
                        top = 8.dp
                    ),
                    isEnabled = true,
                    textChange = {
                        phone = it


                    }
                ) {

                }
                horizontalLine(0, 0, 0, 24)
                // The selected language is stored as the label text itself. It starts empty, so no
                // button is highlighted until one is tapped.
                ItemOpened(
                    list = listOf(
                        "English",
                        "Other Languages"
                    ),
                    modifier = Modifier
                        .padding(
                            top = 24.dp
                        ),
                    title = "Choose Language for discussion",
                    selectedButton = selectedButton
                ) {
                    // Tapping the selected button again keeps it selected; there is no way to
                    // clear the choice.
                    selectedButton = it
                }
                // The button turns grey when any of name, email, phone or language passes
                // checkUserInput, and blue otherwise. Only the color depends on these checks. The
                // listener gets the state holders, so it reads the values current at tap time.
                BlueButtonWidget(
                    "Submit",
                    0,
                    0,
                    67,
                    48,
                    isLoadingEnd,
                    buttonColor = if (checkUserInput(
                            name
                        ) || checkUserInput(
                            email
                        ) || checkUserInput(
                            phone
                        ) || checkUserInput(
                            selectedButton
                        )
                    ) textFieldBorderColor
                    else blueButtonColor,
                    listener = SubmitBookAction(viewModel, emailState, nameState, phoneState, selectedButtonState, selectedCountryDetail)
                )
            }
        }
    }
}

/**
 * Builds a labelled field: a title row, an OutlinedTextField, and optional grey helper text below.
 * The caller's modifier goes to the text field rather than the column, so a caller's top padding
 * lands between the label and the field. isFocus is called with every focus gain and loss; every
 * call here passes an empty lambda.
 */
@Composable
private fun EditInformation(
    title: String,
    text: String,
    placeHolderText: String,
    msg: String,
    keyboardType: KeyboardType,
    isHighlighted: Boolean,
    modifier: Modifier = Modifier,
    isEnabled: Boolean,
    textChange: (String) -> Unit,
    isFocus: (Boolean) -> Unit
) {
    Column(
    ) {


        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                title,
                style = TextStyle(
                    color = blackColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(
                        500
                    ),
                    fontFamily = mediumDmSans,
                    lineHeight = 16.sp
                )
            )
        }
        // For focused, unfocused and disabled states alike, isHighlighted picks the container
        // color; every call passes false, so fields stay white. Placeholder text is right-aligned.
        OutlinedTextField(value = text, onValueChange = {
            textChange(it)
        },
            modifier = modifier
                .fillMaxWidth()
                .onFocusChanged {
                    // onFocusChanged is placed before the padding, so it reports the focus of the
                    // field itself.
                    isFocus(it.isFocused)
                }
                .padding(
                    top = 8.dp
                ),

            enabled = isEnabled,
            textStyle = TextStyle(
                color = blackColor,
                fontSize = 14.sp,
                fontWeight = FontWeight(
                    700
                ),
                fontFamily = boldDmSans
            ),
            placeholder = {
                Text(
                    placeHolderText,
                    style = TextStyle(
                        color = Color(
                            0xFF717171
                        ),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(
                            500
                        ),
                        fontFamily = mediumDmSans,
                        textAlign = TextAlign.Right,
                    )
                )
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = keyboardType
            ),
            shape = RoundedCornerShape(
                12.dp
            ),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = blackColor,
                focusedContainerColor = if (isHighlighted) textFieldContainerColor else Color.White,
                unfocusedContainerColor = if (isHighlighted) textFieldContainerColor else Color.White,
                disabledContainerColor = if (isHighlighted) textFieldContainerColor else Color.White,
                cursorColor = blueButtonColor,
                errorCursorColor = textFiledRedColor,
                focusedBorderColor = blueButtonColor,
                unfocusedBorderColor = lightGreyColor,
                disabledBorderColor = lightGreyColor,
                errorBorderColor = textFiledRedColor
            ),
        )

        // The helper text shows only when checkUserInput returns false for msg; callers pass "" to
        // hide it.
        if (checkUserInput(
                msg
            ).not()
        ) {
            Text(
                msg,
                style = TextStyle(
                    color = lightGreyColor,
                    fontSize = 12.sp,
                    fontWeight = FontWeight(
                        500
                    ),
                    fontFamily = mediumDmSans,
                    lineHeight = 16.sp
                )
            )
        }
    }
}

/**
 * Shows the selected country's flag, name, ISO code and dialing code, followed by a dropdown
 * arrow. The outer row fills the width, and the caller's modifier, including its click handler,
 * applies only to the inner row. A null country renders an empty-ISO flag lookup and blank text
 * parts.
 */
@Composable
private fun PhoneNumberView(
    modifier: Modifier,
    selectedCountryDetail: CountryDetail?
) {
    Row(
        Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            modifier = modifier
                .padding(
                    start = 8.dp,
                    end = 8.dp,
                    bottom = 8.dp
                ),
            horizontalArrangement = Arrangement.spacedBy(
                8.dp
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // With no country, getCountryFlag receives an empty ISO string.
            val countryIso = selectedCountryDetail?.iso2 ?: ""
            val flag = getCountryFlag(countryIso)
            ImageView(
                modifier = Modifier
                    .width(
                        36.dp
                    )
                    .height(
                        36.dp
                    ),
                image = flag,
                contentScale = ContentScale.FillBounds,
                contentDescription = "India"

            )
            // Any "+" in the phone code is stripped before one is prefixed. Example: name India,
            // iso2 IN, phonecode "+91" gives " India(IN) +91", and a code stored as "91" gives the
            // same text.
            val string =
                " ${selectedCountryDetail?.name ?: ""}(${
                    selectedCountryDetail?.iso2 ?: ""
                }) +${
                    selectedCountryDetail?.phonecode?.replace(
                        "+",
                        ""
                    ) ?: ""
                }"
            Text(
                text = string,
                style = TextStyle(
                    color = blackColor,
                    fontSize = 18.sp,
                    fontWeight = FontWeight(
                        700
                    ),
                    fontFamily = boldDmSans,
                    lineHeight = 16.sp
                )
            )

            Icon(
                Icons.Filled.ArrowDropDown,
                "Open dropdown"
            )
        }
    }
}

/**
 * Shows a title and then the options as outlined buttons, two per row. A button is highlighted
 * when its label equals selectedButton. A click passes the label up through itemClicked, and the
 * parent stores it.
 */
@Composable
private fun ItemOpened(
    list: List<String>,
    modifier: Modifier,
    title: String,
    selectedButton: String,
    itemClicked: (String) -> Unit
) {
    Column(

    ) {
        Text(
            title,

            modifier = modifier,
            style = TextStyle(
                color = blackColor,
                fontSize = 18.sp,
                fontWeight = FontWeight(
                    500
                ),
                fontFamily = mediumDmSans,
                lineHeight = 16.sp
            )
        )

        // chunked(2) splits the list into rows of two. Here ["English", "Other Languages"] becomes
        // one row; a fifth item would sit alone in a third row.
        list.chunked(
            2
        ).forEach { string ->
            Column {
                Row(
                    modifier = Modifier
                        .padding(
                            top = 24.dp
                        ),
                    horizontalArrangement = Arrangement.spacedBy(
                        16.dp
                    ),
                    verticalAlignment = Alignment.Top
                ) {
                    // Each button has weight 1f, so two buttons split the row evenly and a lone
                    // last button fills the row.
                    string.forEachIndexed { _, item ->
                        TextButton(
                            txt = item,
                            modifier = Modifier.weight(
                                1f
                            ),
                            onClicked = {
                                itemClicked(
                                    it
                                )
                            },
                            isSelected = (
                                    selectedButton == item
                                    )
                        )
                    }
                }
            }

        }

    }
}

/**
 * An outlined button that passes its own label to onClicked. When selected it shows white text on
 * darkBlueColor, otherwise black on white, with a constant light grey border.
 */
@Composable
private fun TextButton(
    txt: String,
    modifier: Modifier,
    onClicked: (String) -> Unit,
    isSelected: Boolean
) {
    OutlinedButton(
        onClick = {
            onClicked(
                txt
            )
        },
        modifier = modifier,
        colors = ButtonColors(
            contentColor = if (isSelected) Color.White
            else Color.Black,
            containerColor = if (isSelected) darkBlueColor
            else Color.White,
            disabledContainerColor = Color.White,
            disabledContentColor = lightGreyColor
        ),
        border = BorderStroke(
            1.dp,
            lightGreyColor
        ),
    ) {

        Text(
            txt,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight(
                    500
                ),
                fontFamily = mediumDmSans,
                textAlign = TextAlign.Center
            )
        )

    }
}

/**
 * Preview of the full screen with a null controller.
 */
@Preview
@Composable
private fun _superDailyBookACallScreen() {

    TalvaNorTheme {
        // Uses of the controller in this screen are null-safe calls, so with null the back-stack
        // listener and the pop actions do nothing.
        SuperDailyBooKACallScreen(null)
    }
}
