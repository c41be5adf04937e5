/*
 * Shows and edits one baby's profile, with every field held in remembered state that this
 * composable owns and passes to helper functions. On first composition, two collectors and a load
 * run in one effect. The collectors write the loaded values, the loading text and the error text
 * into those states, and the screen reads them. Edits flow the other way: each field's toggle,
 * focus and change handlers, the sex buttons, the photo picker and the date dialog write into the
 * same states. The Save Changes button then hands them all to BabyInfoUpdateAction. The date
 * dialog exists only while dataPickerClicked is true.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.dialog.LoadingScreenWithProgressBar
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.account.viewmodel.AccountViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput
import kotlinx.coroutines.launch

/**
 * One baby's profile ([babyId]): name, birth date (changed from a date picker by free users), sex,
 * height, weight, medical condition and photo; Save Changes sends what changed.
 */
@Composable
fun BabyAccountDetail(navController: NavController?, babyId: String?) {
    val accountProfileViewModel: AccountViewModel = viewModel()
    val context = LocalContext.current
    // A missing id becomes an empty string, which both the load and the save action then receive.
    val itemID = babyId ?: ""

    // The loading and error states are texts rather than flags: the overlay and the error sheet
    // below appear only while checkUserInput returns false for them.
    val showLoading = remember { mutableStateOf("") }
    val error = remember { mutableStateOf("") }
    // gender and changeGender are kept apart; the sex buttons write and highlight only
    // changeGender, while the save action and the button content are given both.
    val gender = remember { mutableStateOf("") }
    val changeGender = remember { mutableStateOf("") }
    val babyName = remember { mutableStateOf("") }
    val mainBaby = remember { mutableStateOf("") }
    val babyNameDob = remember { mutableStateOf("") }
    val prematureDate = remember { mutableStateOf("") }
    val babyAgeHeightText = remember { mutableStateOf("") }
    val babyAgeWeightText = remember { mutableStateOf("") }
    val medicalReport = remember { mutableStateOf("") }
    // imageUrl is the photo from the server; selectedImageUri is one picked on the device and not
    // yet saved.
    val imageUrl = remember { mutableStateOf<String?>(null) }
    val selectedImageUri = remember { mutableStateOf<Uri?>(null) }

    // Each editable flag decides whether its ProfileField accepts typing; the focus flags beside
    // them go to the toggle and focus setter of the same field.
    val babyNameIsEditable = remember { mutableStateOf(false) }
    val isBabyNameIsFocused = remember { mutableStateOf(false) }
    val babyHeightEditable = remember { mutableStateOf(false) }
    val babyAgeHeightFocused = remember { mutableStateOf(false) }
    val babyWeightEditable = remember { mutableStateOf(false) }
    val babyAgeWeightFocused = remember { mutableStateOf(false) }
    val medicalConditionEditable = remember { mutableStateOf(false) }
    val isMedicalReport = remember { mutableStateOf(false) }
    val dataPickerClicked = remember { mutableStateOf(false) }
    // Set through DobChangeListener once a date is confirmed in the dialog, and handed to both the
    // save action and its button content.
    val isDobChanged = remember { mutableStateOf(false) }

    // GetContent gives null when the picker is closed without a choice; the check keeps the
    // earlier selection in that case.
    val imagePickerLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) selectedImageUri.value = uri
    }

    // Keyed on Unit, so the three coroutines start once when the screen enters composition and are
    // cancelled together when it leaves; the two collectors are launched ahead of the load in the
    // same scope.
    LaunchedEffect(Unit) {
        launch {
            collectBabyInformation(
                accountProfileViewModel, showLoading, error, gender, changeGender, babyName, babyNameDob,
                prematureDate, babyAgeHeightText, babyAgeWeightText, imageUrl, mainBaby, medicalReport
            )
        }
        launch {
            BabyAccountDetailCollector(
                accountProfileViewModel, showLoading, error, babyName, mainBaby, babyHeightEditable,
                babyWeightEditable, babyNameIsEditable, medicalConditionEditable
            ).collect()
        }
        // Requests the details of the baby with itemID; its results reach the screen only through
        // the states the collectors above write.
        launch { loadBabyInformation(accountProfileViewModel, itemID) }
    }

    Scaffold(modifier = Modifier.fillMaxSize(), containerColor = Color.White) { innerPadding ->
        MixPanelAnalyzed("BABY_PROFILE_SCREEN")
        Column(modifier = Modifier.padding(innerPadding)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                BackArrow(navController)
                Text(
                    text = mainBaby.value,
                    modifier = Modifier.weight(1f),
                    style = TextStyle(color = blackColor, fontSize = 18.sp, fontWeight = FontWeight(700), fontFamily = boldDmSans)
                )
                // Receives every value and edit flag of the screen, together with the view model
                // and itemID.
                TextButton(
                    onClick = BabyInfoUpdateAction(
                        accountProfileViewModel, itemID, context, babyNameIsEditable, babyWeightEditable,
                        babyHeightEditable, medicalConditionEditable, selectedImageUri, changeGender, gender,
                        isDobChanged, babyName, babyNameDob, babyAgeWeightText, babyAgeHeightText, medicalReport
                    )
                ) {
                    // Returns content for the button's row scope, applied here with this; it is
                    // given the same flags that mark fields as edited.
                    BabyAccountDetailSaveChangesContent(
                        changeGender, gender, babyNameIsEditable, babyWeightEditable, babyHeightEditable,
                        medicalConditionEditable, selectedImageUri, isDobChanged
                    )(this)
                }
            }

            if (!checkUserInput(error.value)) {
                // Closing the sheet runs ClearErrorTextAction on the error state.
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
                    // A photo picked on the device takes precedence over the server's image, so
                    // the choice shows before saving; with neither set, the model is null.
                    AsyncImage(
                        model = selectedImageUri.value ?: imageUrl.value,
                        contentDescription = "Baby Picture",
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.fillMaxSize()
                    )
                    // CameraIconContent takes the box scope and returns the content to draw inside
                    // it, over the photo.
                    CameraIconContent(this)()
                }

                // The three handlers are built around the name and its flags; the toggle receives
                // both the focus and the editable flag.
                ProfileField("Baby's Name", babyName, babyNameIsEditable.value, BabyNameChangeListener(babyName),
                    BabyNameEditToggle(isBabyNameIsFocused, babyNameIsEditable), BabyNameFocusSetter(isBabyNameIsFocused))

                Row(
                    modifier = Modifier.padding(start = 16.dp, end = 8.dp, top = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text("Date of Birth", style = TextStyle(color = lightGreyColor, fontSize = 14.sp, fontFamily = mediumDmSans))
                        // When checkUserInput returns true for the date text, a placeholder is
                        // drawn instead of it.
                        if (checkUserInput(babyNameDob.value)) BabyAccountDetailValuePlaceholder()
                        else Text(babyNameDob.value, style = TextStyle(color = blackColor, fontSize = 16.sp, fontFamily = mediumDmSans))
                    }
                    TextButton(onClick = DataPickerClickAction(accountProfileViewModel, dataPickerClicked)) {
                        Text("Change", color = blueButtonColor, fontFamily = mediumDmSans)
                    }
                }

                Text(
                    text = "Sex",
                    modifier = Modifier.padding(start = 16.dp, top = 12.dp),
                    style = TextStyle(color = lightGreyColor, fontSize = 14.sp, fontFamily = mediumDmSans)
                )
                Row(modifier = Modifier.padding(horizontal = 8.dp)) {
                    // Each pair is the value stored in changeGender and the label shown; the
                    // chosen one is drawn bold in the button colour, so tapping Girl stores FEMALE
                    // and highlights Girl.
                    listOf("MALE" to "Boy", "FEMALE" to "Girl").forEach { (value, label) ->
                        TextButton(onClick = { ChangeGenderSetter(changeGender)(value) }) {
                            Text(
                                text = label,
                                color = if (changeGender.value == value) blueButtonColor else lightGreyColor,
                                fontWeight = if (changeGender.value == value) FontWeight(700) else FontWeight(400),
                                fontFamily = mediumDmSans
                            )
                        }
                    }
                }

                // Height and weight open a decimal keyboard; the text is kept as typed, with no
                // parsing here.
                ProfileField("Height (cm)", babyAgeHeightText, babyHeightEditable.value, BabyAgeHeightTextSetter(babyAgeHeightText),
                    BabyHeightEditToggle(babyHeightEditable, babyAgeHeightFocused), BabyAgeHeightFocusSetter(babyAgeHeightFocused), KeyboardType.Decimal)
                ProfileField("Weight (kg)", babyAgeWeightText, babyWeightEditable.value, BabyAgeWeightTextListener(babyAgeWeightText),
                    BabyAgeWeightToggleAction(babyWeightEditable, babyAgeWeightFocused), BabyAgeWeightFocusListener(babyAgeWeightFocused), KeyboardType.Decimal)
                ProfileField("Medical Condition", medicalReport, medicalConditionEditable.value, MedicalReportSetter(medicalReport),
                    MedicalConditionEditToggle(medicalConditionEditable, isMedicalReport), MedicalReportFlagSetter(isMedicalReport))
                // The line is hidden both when checkUserInput returns true for the text and when
                // it is "0"; a value of 14 reads "Born 14 days early".
                if (!checkUserInput(prematureDate.value) && prematureDate.value != "0") {
                    Text(
                        text = "Born ${prematureDate.value} days early",
                        modifier = Modifier.padding(start = 16.dp, top = 12.dp, bottom = 32.dp),
                        style = TextStyle(color = lightGreyColor, fontSize = 14.sp, fontFamily = mediumDmSans)
                    )
                }
            }
        }

        // The dialog is composed only while the flag is true; each way of closing it goes through
        // DatePickerDismisser or DobChangeListener.
        if (dataPickerClicked.value) {
            // Created inside the branch, so each opening starts with a fresh picker and no earlier
            // selection. With no date chosen, OK falls back to DatePickerDismisser; otherwise the
            // chosen millis, midnight UTC of that day, go to DobChangeListener.
            val datePickerState = rememberDatePickerState()
            DatePickerDialog(
                onDismissRequest = DatePickerDismisser(dataPickerClicked),
                confirmButton = {
                    TextButton(onClick = {
                        datePickerState.selectedDateMillis?.let { DobChangeListener(isDobChanged, babyNameDob, dataPickerClicked)(it) }
                            ?: DatePickerDismisser(dataPickerClicked)()
                    }) { Text("OK") }
                },
                dismissButton = { TextButton(onClick = DatePickerDismisser(dataPickerClicked)) { Text("Cancel") } }
            ) {
                DatePicker(state = datePickerState)
            }
        }
    }
}
