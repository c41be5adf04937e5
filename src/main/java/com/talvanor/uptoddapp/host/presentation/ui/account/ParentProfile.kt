/*
 * Shows and edits the parent's profile using four view models. AccountViewModel handles uploads
 * and deletion, CityStateViewModel handles dial-code data, SearchViewModel handles the country
 * list and UpgradeToPostalViewModel handles the born-baby upgrade. Fields start from userDetail
 * and live in remembered MutableStates that the collectors launched in the first LaunchedEffect
 * also write. ProfileField switches each field between display and editing through its editable
 * flag. Save Changes reads all the flags and values at click time. The phone field's dial code
 * comes from countryDetail, seeded from the parent's own code or the device and replaceable from
 * an inline country list. Deletion goes through a confirmation sheet.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.talvanor.uptoddapp.host.domain.model.account.UserDetail
import com.talvanor.uptoddapp.host.domain.model.countries.CountryDetail
import com.talvanor.uptoddapp.host.domain.model.countries.CountryListItem
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.OptionSelectionBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.collectListCountry
import com.talvanor.uptoddapp.host.presentation.common.dialog.LoadingScreenWithProgressBar
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.UpgradeToPostalViewModel
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.account.viewmodel.AccountViewModel
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.CityStateViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.getSimCountryIso
import com.talvanor.uptoddapp.host.utils.getRegionCodeForCountryCode
import kotlinx.coroutines.launch

/**
 * The parent's profile, opened from the account with [userDetail] (and its photo, [profileImage])
 * and the Toddy [coin] count: each field is edited after its Edit, the photo is picked from the
 * gallery, and Save Changes sends what changed. An expecting parent also has the month and the
 * baby's length, and can tell that the baby is born. The account can be deleted from here.
 */
@Composable
fun ParentProfile(navController: NavController?, userDetail: UserDetail?, coin: String?, profileImage: String?) {
    // Each viewModel() call returns the instance scoped to the current ViewModelStoreOwner, so the
    // collectors and the UI share the same view models.
    val accountProfileViewModel: AccountViewModel = viewModel()
    val cityStateViewModel: CityStateViewModel = viewModel()
    val searchViewModel: SearchViewModel = viewModel()
    val postnatalViewModel: UpgradeToPostalViewModel = viewModel()
    val context = LocalContext.current

    val showLoading = remember { mutableStateOf("") }
    val error = remember { mutableStateOf("") }
    // parentName is the edited value and parentMainName is the title. Both start from userDetail
    // and both are handed to the upload collector.
    val parentName = remember { mutableStateOf(userDetail?.name ?: "") }
    val parentMainName = remember { mutableStateOf(userDetail?.name ?: "") }
    val email = remember { mutableStateOf(userDetail?.email ?: "") }
    val phoneNumber = remember { mutableStateOf(userDetail?.phone ?: "") }
    val instaHandleText = remember { mutableStateOf(userDetail?.insta ?: "") }
    val foodType = remember { mutableStateOf(userDetail?.foodType ?: "") }
    // The month and length are numbers in userDetail, turned into text for the fields. A null
    // value becomes an empty field.
    val prentalMonth = remember { mutableStateOf(userDetail?.perentalMonth?.toString() ?: "") }
    val prentalFetalLengthMonth = remember { mutableStateOf(userDetail?.perentalFetalLength?.toString() ?: "") }
    // Stays null until CountryDetailCollector or a pick from the country list sets it. Until then
    // the dial code shows as a bare "+".
    val countryDetail = remember { mutableStateOf<CountryDetail?>(null) }
    val selectedImageUri = remember { mutableStateOf<Uri?>(null) }

    val nameIsEditable = remember { mutableStateOf(false) }
    val emailIsEditable = remember { mutableStateOf(false) }
    val phoneNumberIsEditable = remember { mutableStateOf(false) }
    val instaHandleIsEditable = remember { mutableStateOf(false) }
    val prentalMonthIsEditable = remember { mutableStateOf(false) }
    val prentalFetalLengthIsEditable = remember { mutableStateOf(false) }
    val parentNameIsFocused = remember { mutableStateOf(false) }
    val emailIsFocused = remember { mutableStateOf(false) }
    val phoneNumberIsFocused = remember { mutableStateOf(false) }
    val instaHandlerFocused = remember { mutableStateOf(false) }
    val prentalMonthIsFocused = remember { mutableStateOf(false) }
    val prentalFetalLengthIsFocused = remember { mutableStateOf(false) }
    // isFoodTypeIsFocused is passed to each food choice action and to the save action and label,
    // in the place where the other fields pass an editable flag.
    val isFoodTypeIsFocused = remember { mutableStateOf(false) }
    val showDeleteAccountBottomSheet = remember { mutableStateOf(false) }
    val isBabyBorn = remember { mutableStateOf(false) }
    // selectionType and showCountryList are handed to collectListCountry together with the search
    // view model. showCountryList also hides the list after a pick.
    val selectionType = remember { mutableStateOf("") }
    val showCountryList = remember { mutableStateOf(false) }
    // The filtered search items are read as Compose state, so the inline country list recomposes
    // whenever the filter changes.
    val countries = searchViewModel.filteredItems.collectAsState()

    val imagePickerLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) selectedImageUri.value = uri
    }

    // Keyed on Unit, so the collectors and the first country-detail request start once per entry
    // into composition.
    LaunchedEffect(Unit) {
        launch {
            collectParentUploadInformation(
                accountProfileViewModel, showLoading, error, parentName, parentMainName, nameIsEditable,
                emailIsEditable, phoneNumberIsEditable, instaHandleIsEditable, prentalFetalLengthIsEditable, prentalMonthIsEditable
            )
        }
        launch { observeDeleteResponse(accountProfileViewModel, navController, showLoading, error) }
        launch { collectUpgradeRequest(postnatalViewModel, navController, showLoading, error) }
        launch { CountryDetailCollector(cityStateViewModel, showLoading, error, countryDetail).execute() }
        launch { collectListCountry(cityStateViewModel, searchViewModel, showLoading, error, selectionType, showCountryList) }
        // The country of the parent's own phone code, else the device's.
        val ownRegion = userDetail?.modileCode?.removePrefix("+")?.toIntOrNull()?.let { getRegionCodeForCountryCode(it) }
        // Without a region from the parent's own code, the SIM's ISO code is used. A blank or
        // missing SIM code falls back to "IN".
        launch { cityStateViewModel.getCountryDetail(ownRegion ?: getSimCountryIso(context)?.takeIf { it.isNotBlank() } ?: "IN") }
    }

    // Keyed on isBabyBorn, so this reruns on each change. Only a true value requests the upgrade,
    // and going false then true again would request it again.
    LaunchedEffect(isBabyBorn.value) {
        if (isBabyBorn.value) postnatalViewModel.getUpgradeToPostalApi()
    }

    Scaffold(modifier = Modifier.fillMaxSize(), containerColor = Color.White) { innerPadding ->
        MixPanelAnalyzed("PARENT_PROFILE_SCREEN")
        Column(modifier = Modifier.padding(innerPadding)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                BackArrow(navController)
                Text(
                    text = parentMainName.value,
                    modifier = Modifier.weight(1f),
                    style = TextStyle(color = blackColor, fontSize = 18.sp, fontWeight = FontWeight(700), fontFamily = boldDmSans)
                )
                // Every state holder is passed in, not its value, so the save action sees the
                // latest edits when it is clicked.
                TextButton(
                    onClick = SaveProfileLambda(
                        accountProfileViewModel, context, nameIsEditable, emailIsEditable, phoneNumberIsEditable,
                        instaHandleIsEditable, selectedImageUri, prentalMonthIsEditable, prentalFetalLengthIsEditable,
                        isFoodTypeIsFocused, parentName, email, instaHandleText, phoneNumber, foodType, countryDetail,
                        prentalFetalLengthMonth, prentalMonth
                    )
                ) {
                    // with makes the returned content function the receiver, and invoke() runs it
                    // inside the button's RowScope.
                    with(
                        SaveChangesTextContent(
                            nameIsEditable, emailIsEditable, phoneNumberIsEditable, instaHandleIsEditable,
                            selectedImageUri, prentalMonthIsEditable, prentalFetalLengthIsEditable, isFoodTypeIsFocused
                        )
                    ) { invoke() }
                }
            }

            if (!checkUserInput(error.value)) {
                ErrorOccurredBottomSheet(error.value, null, onclick = ClearErrorTextAction(error))
            }
            if (!checkUserInput(showLoading.value)) {
                LoadingScreenWithProgressBar(showLoading.value, true)
            }

            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                Box(
                    modifier = Modifier
                        .padding(16.dp)
                        .size(96.dp)
                        .clip(CircleShape)
                        .background(lightGreyColor)
                        .clickable(onClick = PickImageAction(imagePickerLauncher))
                        .semantics { contentDescription = "Change Photo" }
                ) {
                    AsyncImage(
                        model = selectedImageUri.value ?: profileImage,
                        contentDescription = "Profile Picture",
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.fillMaxSize()
                    )
                    CameraIconContent(this)()
                }
                // A null coin or the value "d" shows 0. Any other text is shown as it is, so "120"
                // reads "120 Toddy Coins".
                Text(
                    text = "${coin?.takeIf { it != "d" } ?: 0} Toddy Coins",
                    modifier = Modifier.padding(start = 16.dp, bottom = 8.dp),
                    style = TextStyle(color = blueButtonColor, fontSize = 14.sp, fontFamily = mediumDmSans)
                )

                ProfileField("Name", parentName, nameIsEditable.value, ParentProfileNameChangeHandler(parentName),
                    NameToggleLambda(parentNameIsFocused, nameIsEditable), NameFocusLambda(parentNameIsFocused))
                ProfileField("Email", email, emailIsEditable.value, EmailTextLambda(email),
                    EmailToggleLambda(emailIsFocused, emailIsEditable), EmailFocusLambda(emailIsFocused), KeyboardType.Email)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A stored code with or without its plus is shown with exactly one: both "44"
                    // and "+44" become "+44", and a null detail shows "+".
                    Text(
                        text = countryDetail.value?.phonecode?.let { if (it.startsWith("+")) it else "+$it" } ?: "+",
                        modifier = Modifier
                            .clickable(onClick = PhoneCodeClickAction(cityStateViewModel, phoneNumberIsEditable))
                            .padding(start = 16.dp, top = 24.dp),
                        style = TextStyle(color = blueButtonColor, fontSize = 16.sp, fontFamily = mediumDmSans)
                    )
                    Box(modifier = Modifier.weight(1f)) {
                        ProfileField("Phone Number", phoneNumber, phoneNumberIsEditable.value, PhoneNumberTextLambda(phoneNumber),
                            PhoneNumberToggleLambda(phoneNumberIsFocused, phoneNumberIsEditable), PhoneNumberFocusLambda(phoneNumberIsFocused), KeyboardType.Phone)
                    }
                }
                // The inline list is capped at 240dp. filterIsInstance drops any non-country items
                // the search view model holds, such as states or cities.
                if (showCountryList.value) {
                    LazyColumn(modifier = Modifier.heightIn(max = 240.dp).padding(horizontal = 16.dp)) {
                        items(countries.value.filterIsInstance<CountryListItem>()) { country ->
                            Text(
                                text = "${country.name} (+${country.phonecode.removePrefix("+")})",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                        // A pick builds a CountryDetail from the list item, so the
                                        // dial code beside the phone field changes at once, and
                                        // then closes the list.
                                        countryDetail.value = CountryDetail(country.id, country.name, country.iso2, country.phonecode)
                                        showCountryList.value = false
                                    }
                                    .padding(vertical = 8.dp),
                                style = TextStyle(color = blackColor, fontSize = 14.sp, fontFamily = mediumDmSans)
                            )
                        }
                    }
                }
                ProfileField("Instagram Handle", instaHandleText, instaHandleIsEditable.value, InstaHandleTextLambda(instaHandleText),
                    InstaHandleToggleLambda(instaHandlerFocused, instaHandleIsEditable), InstaHandleFocusLambda(instaHandlerFocused))

                Text(
                    text = "Food Preference",
                    modifier = Modifier.padding(start = 16.dp, top = 12.dp),
                    style = TextStyle(color = lightGreyColor, fontSize = 14.sp, fontFamily = mediumDmSans)
                )
                Row(modifier = Modifier.padding(horizontal = 8.dp), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    // The stored values are "VEG", "NON_VEG" and "EGG". A value matching none of
                    // them, such as an empty one, highlights no choice.
                    FoodChoice("Veg", foodType.value == "VEG", FoodTypeVegAction(isFoodTypeIsFocused, foodType))
                    FoodChoice("Non Veg", foodType.value == "NON_VEG", FoodTypeNonVegAction(isFoodTypeIsFocused, foodType))
                    FoodChoice("Egg", foodType.value == "EGG", FoodTypeEggAction(isFoodTypeIsFocused, foodType))
                }

                // The month, length and born-baby controls need both a non-postnatal account and a
                // month in userDetail. A null userDetail hides them.
                if (!accountProfileViewModel.isPostnatal() && userDetail?.perentalMonth != null) {
                    ProfileField("Pregnancy Month", prentalMonth, prentalMonthIsEditable.value, PrentalMonthTextLambda(prentalMonth),
                        PrentalMonthToggleLambda(prentalMonthIsFocused, prentalMonthIsEditable), ParentProfileMonthFocusHandler(prentalMonthIsFocused), KeyboardType.Number)
                    ProfileField("Baby's Length (cm)", prentalFetalLengthMonth, prentalFetalLengthIsEditable.value, ParentProfileFetalLengthMonthHandler(prentalFetalLengthMonth),
                        ParentProfileFetalLengthToggle(prentalFetalLengthIsFocused, prentalFetalLengthIsEditable), ParentProfileFetalLengthFocusHandler(prentalFetalLengthIsFocused), KeyboardType.Decimal)
                    TextButton(onClick = BabyBornLambda(isBabyBorn), modifier = Modifier.padding(start = 8.dp)) {
                        Text("My Baby is Born", color = blueButtonColor, fontFamily = boldDmSans)
                    }
                }

                // This button only opens the confirmation sheet. The deletion itself starts from
                // the sheet's confirm action.
                TextButton(
                    onClick = ShowDeleteAccountSheetAction(showDeleteAccountBottomSheet),
                    modifier = Modifier.padding(start = 8.dp, top = 24.dp, bottom = 32.dp)
                ) { DeleteAccountLabel() }
            }
        }

        // The sheet is always composed. Its visibility follows showDeleteAccountBottomSheet, which
        // the cancel, dismiss and confirm actions all receive.
        OptionSelectionBottomSheet(
            showBottomSheet = showDeleteAccountBottomSheet.value,
            text = "Do you want to delete your account?",
            desc = "Your profile and your program's progress will be removed.",
            confirmText = "Delete",
            cancelText = "Cancel",
            onCanceled = HideDeleteAccountSheetAction(showDeleteAccountBottomSheet),
            onDismiss = ParentProfileDismissDeleteSheet(showDeleteAccountBottomSheet),
            onConfirm = ConfirmDeleteAccountAction(accountProfileViewModel, showDeleteAccountBottomSheet)
        )
    }
}

/**
 * One field of a profile: its label and value ("---" when empty); after its Edit, a text field.
 */
@Composable
internal fun ProfileField(
    label: String,
    value: MutableState<String>,
    isEditable: Boolean,
    onValueChange: (String) -> Unit,
    onToggle: () -> Unit,
    onFocus: (Boolean) -> Unit,
    keyboardType: KeyboardType = KeyboardType.Text
) {
    // Reused by both profile screens. The caller owns the value state and the editable flag, so
    // toggling and saving happen outside this composable.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 8.dp, top = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(label, style = TextStyle(color = lightGreyColor, fontSize = 14.sp, fontFamily = mediumDmSans))
            // While editable, the text field shows even for an empty value. When not editable, an
            // empty value shows the placeholder and any other value shows as plain text.
            if (isEditable) {
                // onFocus is called on every focus change with the new state, so a focus flag can
                // turn false again when the field loses focus.
                OutlinedTextField(
                    value = value.value,
                    onValueChange = onValueChange,
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
                    modifier = Modifier
                        .fillMaxWidth()
                        .onFocusChanged { onFocus(it.isFocused) }
                        .semantics { contentDescription = "$label field" }
                )
            } else if (checkUserInput(value.value)) {
                ParentProfileValuePlaceholder()
            } else {
                Text(value.value, style = TextStyle(color = blackColor, fontSize = 16.sp, fontFamily = mediumDmSans))
            }
        }
        // The content description names the field, for example "Edit Name". The label reads "Done"
        // while the field is editable.
        TextButton(onClick = onToggle, modifier = Modifier.semantics { contentDescription = "Edit $label" }) {
            Text(if (isEditable) "Done" else "Edit", color = blueButtonColor, fontFamily = mediumDmSans)
        }
    }
}

/**
 * Highlights the same way as the sex buttons on the baby screen: blue and bold when selected, grey
 * and regular otherwise.
 */
@Composable
private fun FoodChoice(label: String, selected: Boolean, onClick: () -> Unit) {
    TextButton(onClick = onClick) {
        Text(
            text = label,
            color = if (selected) blueButtonColor else lightGreyColor,
            fontWeight = if (selected) FontWeight(700) else FontWeight(400),
            fontFamily = mediumDmSans
        )
    }
}
