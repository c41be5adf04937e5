/*
 * Shows the onboarding form where a parent enters a baby's name, date of birth, gender and diet.
 * Outside the intro program the form also asks for age in months, premature days and medical
 * conditions, and for the premium program it can open a second section for a twin. All values live
 * in remembered state holders owned by BabyDetailScreen. The same holders are handed to
 * collectBabyDetailResponse and to SubmitBabyDetailsAction, so the collector's writes and the
 * user's edits meet in one place and Continue reads whatever is current. One LaunchedEffect starts
 * the coroutines that watch for the submit, fetch and logout results, and the UI reacts to them
 * through the loading, error and overlay strings.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail

import android.util.Log
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.babydetail.BabyData
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.datetime.CalendarTimePickerBottomSheetScreen
import com.talvanor.uptoddapp.host.presentation.common.dialog.LoadingScreenWithProgressBar
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.DoLogoutViewModel
import com.talvanor.uptoddapp.host.presentation.theme.getBlackColor
import com.talvanor.uptoddapp.host.presentation.theme.getBlueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.getDarkBlueColor
import com.talvanor.uptoddapp.host.presentation.theme.getLightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.getTextFieldBorderColor
import com.talvanor.uptoddapp.host.presentation.theme.getTextFieldContainerColor
import com.talvanor.uptoddapp.host.presentation.theme.getTextFiledRedColor
import com.talvanor.uptoddapp.host.presentation.theme.getBoldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.getMediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.getRegularDmSans
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.BabyDetailViewModel
import com.talvanor.uptoddapp.host.utils.DateClass
import com.talvanor.uptoddapp.host.utils.PastOrPresentSelectableDates
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.changeTimeMillsDate
import kotlinx.coroutines.launch

/**
 * Builds the whole baby-detail form. mobileCode and phone are never displayed; they are only
 * forwarded to SubmitBabyDetailsAction along with the form state. Every holder below is created
 * with remember and no key, not rememberSaveable. Its value survives recomposition, but it returns
 * to its default when the screen leaves composition or the activity is recreated.
 */
@Composable
fun BabyDetailScreen(navController : NavController,mobileCode:String,phone:String){

    val babyDetailResponse = remember { mutableStateOf<BabyData?>(null) }

    // showMenu controls whether the overflow menu is open. The menu icon toggles it, and both the
    // dismiss callback and the Logout item set it back to false.
    val showMenu = remember { mutableStateOf(false) }

    // There is one focus flag per text field. Each is written by its own field's onFocusChanged
    // and read only to pick that field's focusedContainerColor, so a focused field gets the tinted
    // container and an unfocused one stays white.
    val isNameTextIsFocused = remember { mutableStateOf(false) }
    val isBabyNameTextIsFocused = remember { mutableStateOf(false) }
    val isDataOfBirthIsFocused = remember { mutableStateOf(false) }
    val isPrematureIsFocused = remember { mutableStateOf(false) }
    val medicalCondationIsFocused = remember { mutableStateOf(false) }

    val babyAgeInMonthFocused = remember { mutableStateOf(false) }
    val isBabyTwoMedicalCondationIsFocused = remember { mutableStateOf(false) }//Medical Conditions

    // viewModel() scopes both view models to the current ViewModelStoreOwner, so recomposition
    // returns the same instances. The collectors launched below therefore observe the very objects
    // that the Continue and Logout actions call into.
    val babyDetailViewModel : BabyDetailViewModel = viewModel()
    val doLogoutViewModel = viewModel<DoLogoutViewModel>()

    // These ID holders start null. Both are passed to collectBabyDetailResponse and to
    // SubmitBabyDetailsAction, so whatever the collector stores there is what the submit action
    // reads when Continue is tapped.
    val firstBabyID = remember { mutableStateOf<String?>(null) }
    val secondBabyID = remember { mutableStateOf<String?>(null) }

    // Gender and diet hold the fixed tokens that their buttons write: MALE, FEMALE, NOT_DISCLOSED
    // and VEG, EGG, NON_VEG. They start empty, which matches none of the tokens, so no option is
    // highlighted until one is tapped or the collector fills the holder.
    val babyGender = remember { mutableStateOf<String>("") }
    val foodType = remember { mutableStateOf<String>("") }
    val babyGenderTwin = remember { mutableStateOf<String>("") }
    // isNewTwin decides whether the second-baby section is composed, and it is also passed to the
    // submit action. On screen it flips through the twins link and is cleared by the section's X
    // button. collectBabyDetailResponse receives the same holder too.
    val isNewTwin = remember { mutableStateOf<Boolean>(false) }

    // The picker state is remembered once and passed to every opening of the calendar sheet, so
    // the sheet works on the same state each time. PastOrPresentSelectableDates is the
    // selectableDates policy that decides which days may be chosen.
    val dateState = rememberDatePickerState(selectableDates = PastOrPresentSelectableDates)
    // This flag is true while the calendar sheet is open. A click on the date field sets it, and
    // both the sheet's cancel and success callbacks clear it.
    val dataPickerClicked = remember { mutableStateOf(false) }
    val nameText = remember { mutableStateOf("") }
    val babyAgeInMonth = remember { mutableStateOf("") }
    val babyNameText = remember { mutableStateOf("") }
    // The date of birth is held as epoch milliseconds from the picker, with -1L meaning no date
    // has been chosen. The Continue button's colour test compares against -1L, and the date field
    // formats the value through changeTimeMillsDate. mutableLongStateOf stores the primitive
    // without boxing.
    val dataOfBirthText = remember { mutableLongStateOf(-1L) }
    val prematureDays = remember { mutableStateOf("") }
    val medicalConditions = remember { mutableStateOf("") }

    val medicalConditionsTwin = remember { mutableStateOf("") }

    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // error and showLoading are message strings passed to BabyDetailResponseCollection. error
    // decides whether ErrorOccurredBottomSheet appears, and showLoading decides the Continue
    // button's isLoading flag. Both are judged through checkUserInput rather than a plain
    // emptiness check.
    val error = remember { mutableStateOf("") }
    val showLoading = remember { mutableStateOf("") }
    val context = LocalContext.current
    // programType is read straight from TalvanorSharedPreferences on every recomposition and
    // passed to the submit action. It is a different source from
    // babyDetailViewModel.getProgramType(), which the layout below uses to decide the back arrow,
    // the top padding and which fields appear.
    val programType = TalvanorSharedPreferences.getInstance(context).subscriptionType
    // This flag is computed from programType only when it is first remembered. Later
    // recompositions reread programType, but the flag keeps its first value because remember has
    // no key. Only the exact string PREMIUM_PROGRAM makes it true.
    val isPaidProgram = remember { mutableStateOf<Boolean>(programType =="PREMIUM_PROGRAM") }

    // This is the message for the full-screen loading overlay. collectBabyDetailResponse and
    // collectLogoutResponse receive this same holder, so either of them can raise or clear the
    // overlay.
    val babyLoadingResponse = remember { mutableStateOf("") }

    // A new DateClass is built on each recomposition and used only as an argument to
    // SubmitBabyDetailsAction.
    val dc = DateClass()
    // The effect is keyed on Unit, so its body runs once when the screen enters composition, and
    // all three child coroutines are cancelled together when it leaves. Each collector runs in its
    // own launch, so one that suspends forever does not stop the others from starting.
    LaunchedEffect(Unit) {

        launch {
            // The submit result: a success goes on to the next onboarding step.
            BabyDetailResponseCollection(babyDetailViewModel, navController, context, showLoading, error).invoke(this)
        }

        launch {
            // The stored babies fill the form, so a returning user sees what was saved before.
            collectBabyDetailResponse(
                babyDetailViewModel, babyLoadingResponse, babyDetailResponse, firstBabyID, secondBabyID, nameText,
                babyGender, babyGenderTwin, isNewTwin, foodType, babyAgeInMonth, babyNameText, dataOfBirthText,
                prematureDays, medicalConditions, medicalConditionsTwin
            )
        }

        launch {
            // Shares the babyLoadingResponse overlay with the fetch above.
            collectLogoutResponse(doLogoutViewModel, navController, babyLoadingResponse)
        }
    }

    // The Scaffold passes its inner padding as it. The root Column applies that padding, so the
    // content stays clear of whatever space the Scaffold reserves.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White
    ){it->
        MixPanelAnalyzed("ONBOARDING_BABY_DETAIL_SCREEN")
        // The overlay is composed whenever checkUserInput rejects the current babyLoadingResponse
        // text. The text itself is handed to LoadingScreenWithProgressBar together with a true
        // flag.
        if (!babyLoadingResponse.value.checkUserInput()){
            LoadingScreenWithProgressBar(babyLoadingResponse.value,true)
        }
        // A tap on any background area that no child consumes runs the lambda below. Giving it its
        // own MutableInteractionSource and indication = null removes the ripple, so the tap gives
        // no visual feedback.
        Column(modifier = Modifier
            .padding(paddingValues = it)
            .fillMaxSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                // Clearing focus makes the focused field's onFocusChanged report false, so its
                // tinted container resets. keyboardController can be null, which is why the hide
                // call is made through a safe call.
                focusManager.clearFocus()
                keyboardController?.hide()
            }
        ) {
            // Only the intro program gets a back arrow. The heading row below reads the same
            // program type, using 16dp top padding when the arrow is shown and 32dp otherwise.
            if(babyDetailViewModel.getProgramType() =="INTRO_PROGRAM") BackArrow(navController)

            Row(modifier = Modifier
                .padding(start = 16.dp,
                    top = if(babyDetailViewModel.getProgramType() !="INTRO_PROGRAM") 32.dp else 16.dp ,
                    end = 16.dp,bottom=24.dp
                )
                .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
                ) {

                Text(text = "Please fill your Baby’s Details",
                    style = TextStyle(
                        color = getBlackColor(),
                        fontSize = 20.sp,
                        fontFamily = getBoldDmSans(),
                        fontWeight = FontWeight(700),
                    )
                )

                Box {
                    // The icon toggles showMenu, so a second tap on it also closes the menu.
                    // offset(x = 10dp) shifts the drawn button to the right without changing the
                    // space it takes in the row.
                    IconButton(onClick = { showMenu.value = !showMenu.value }, modifier = Modifier.offset(x=10.dp), content = menuIcon())
                    // The menu is anchored by the surrounding Box, so it opens at the icon.
                    // Tapping outside or pressing back calls onDismissRequest, which closes it.
                    DropdownMenu(
                        expanded = showMenu.value,
                        onDismissRequest = { showMenu.value = false },
                        modifier = Modifier.background(Color.White)
                    ) {
                        // The menu is closed before doLogoutInfo is called. The outcome of the
                        // logout comes back through the doLogoutViewModel collector started in the
                        // LaunchedEffect, not through this callback.
                        DropdownMenuItem(
                            text = { Text(text = "Logout") },
                            onClick = {
                                showMenu.value = false
                                doLogoutViewModel.doLogoutInfo()
                            }
                        )
                    }
                }

            }

            // Only this inner Column scrolls; the heading row above stays fixed. The twin section,
            // the error sheet and the Continue button all sit inside it, so on a short screen the
            // user scrolls down to reach Continue.
            Column( modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(start = 16.dp, end = 16.dp)) {
                Box(modifier = Modifier.padding(top = 0.dp)) {
                    Column(


                    ) {
                        Text(text = "Your baby’s name",
                            style = TextStyle(
                                fontSize = 16.sp,
                                fontFamily = getMediumDmSans(),
                                fontWeight = FontWeight(500),
                                color = getBlackColor(),
                                lineHeight = 16.sp
                            )
                        )
                        // The field stores each keystroke exactly as typed, with no trimming or
                        // length limit. ImeAction.Next is set without keyboardActions, so pressing
                        // the key runs the default action, which moves focus to the next focusable
                        // element.
                        OutlinedTextField(
                            value = nameText.value, onValueChange = { nameText.value = it },
                            modifier = Modifier
                                .fillMaxWidth()
                                .onFocusChanged { isNameTextIsFocused.value = it.isFocused }
                                .padding(top = 8.dp),
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Text,
                                imeAction = ImeAction.Next
                            ),
                            textStyle = TextStyle(color = getBlackColor(), fontSize = 14.sp, fontFamily = getMediumDmSans(), fontWeight = FontWeight(500)),
                            placeholder = nameLabel(), colors = OutlinedTextFieldDefaults.colors(
                                focusedTextColor = getBlackColor(),
                                focusedContainerColor = if (isNameTextIsFocused.value) getTextFieldContainerColor() else Color.White,
                                cursorColor = getBlueButtonColor(),
                                errorCursorColor = getTextFiledRedColor(),
                                focusedBorderColor = getBlueButtonColor(),
                                unfocusedBorderColor = getLightGreyColor(),
                                disabledBorderColor = getLightGreyColor(),
                                errorBorderColor = getTextFiledRedColor()
                            ),
                            shape = RoundedCornerShape(12.dp)
                        )
                        Text(
                            text = "Select Date of Birth",
                            style = TextStyle(
                                color = getBlackColor(),
                                fontSize = 16.sp,
                                fontFamily = getMediumDmSans(),
                                fontWeight = FontWeight(500),
                                lineHeight = 16.sp
                            ),
                            modifier = Modifier.padding(top = 16.dp)
                        )

                        // The field is disabled so that no keyboard or cursor appears. The value
                        // changes only when the picker's onSuccess writes dataOfBirthText, which
                        // is why onValueChange does nothing. The clickable modifier opens the
                        // sheet, and disabledBorderColor is set to the same grey as the unfocused
                        // border so the disabled field looks like the others.
                        OutlinedTextField(
                            value = changeTimeMillsDate(dataOfBirthText.longValue),
                            onValueChange = ignoreDateTextChange,
                            modifier = Modifier
                                .fillMaxWidth()
                                .onFocusChanged { isDataOfBirthIsFocused.value = it.isFocused }
                                .padding(top = 10.dp)
                                .clickable { dataPickerClicked.value = true },
                            enabled = false,
                            textStyle = TextStyle(color = getBlackColor(), fontSize = 14.sp, fontFamily = getMediumDmSans(), fontWeight = FontWeight(500)),
                            placeholder = { Text(text = "Select date") },
                            trailingIcon = { Icon(imageVector = Icons.Default.DateRange, contentDescription = "Calendar") },
                            colors = OutlinedTextFieldDefaults.colors(
                                focusedTextColor = getBlackColor(),
                                focusedContainerColor = if (isDataOfBirthIsFocused.value) getTextFieldContainerColor() else Color.White,
                                cursorColor = getBlueButtonColor(),
                                errorCursorColor = getTextFiledRedColor(),
                                focusedBorderColor = getBlueButtonColor(),
                                unfocusedBorderColor = getLightGreyColor(),
                                disabledBorderColor = getLightGreyColor(),
                                errorBorderColor = getTextFiledRedColor()
                            ),

                            shape = RoundedCornerShape(12.dp)
                        )

                        // The sheet is composed only while dataPickerClicked is true, so closing
                        // it removes it from the tree. onSuccess receives the chosen date as a
                        // Long of milliseconds and stores it before closing. onCancel leaves the
                        // previously stored date untouched.
                        if (dataPickerClicked.value) CalendarTimePickerBottomSheetScreen(
                            title = "Please Select Baby Date of Birth",
                            desc = "",

                            dateState = dateState,
                            saveButtonName = "Select",
                            onCancel = { dataPickerClicked.value = false },
                            onSuccess = { selectedDate ->
                                dataOfBirthText.longValue = selectedDate
                                dataPickerClicked.value = false
                            },
                        )

                       // Age in months is asked only outside the intro program. For the intro
                       // program babyAgeInMonth keeps whatever it already holds and is still
                       // passed to the submit action.
                       if(babyDetailViewModel.getProgramType() !="INTRO_PROGRAM") {
                           Text( text = buildAnnotatedString {
                               append("Your baby’s age")
                               withStyle(SpanStyle(color = getBlackColor(), fontSize = 16.sp,fontFamily = getRegularDmSans(),fontWeight = FontWeight(400))) { append(" (in months)") }
                           },
                               style = TextStyle(
                                   color = getBlackColor(),
                                   fontSize = 16.sp,
                                   fontFamily = getMediumDmSans(),
                                   fontWeight = FontWeight(500),
                                   lineHeight = 16.sp
                               ),
                               modifier = Modifier.padding(top = 16.dp)
                           )

                           // The age is kept as raw text. KeyboardType.Number only chooses which
                           // soft keyboard appears, so pasted or non-digit text can still reach
                           // babyAgeInMonth. singleLine stops the field from growing past one
                           // line.
                           OutlinedTextField(
                               value = babyAgeInMonth.value, onValueChange = { babyAgeInMonth.value = it },
                               modifier = Modifier
                                   .fillMaxWidth()
                                   .onFocusChanged { babyAgeInMonthFocused.value = it.isFocused }
                                   .padding(top = 8.dp),
                               enabled = true,
                               textStyle = TextStyle(color = getBlackColor(), fontSize = 14.sp, fontFamily = getMediumDmSans(), fontWeight = FontWeight(500)),
                               placeholder = { Text(text = "Enter baby’s age in months") },
                               keyboardOptions = KeyboardOptions(
                                   keyboardType = KeyboardType.Number,
                                   imeAction = ImeAction.Next
                               ),
                               singleLine = true, colors = OutlinedTextFieldDefaults.colors(
                                   focusedTextColor = getBlackColor(),
                                   focusedContainerColor = if (babyAgeInMonthFocused.value) getTextFieldContainerColor() else Color.White,
                                   cursorColor = getBlueButtonColor(),
                                   errorCursorColor = getTextFiledRedColor(),
                                   focusedBorderColor = getBlueButtonColor(),
                                   unfocusedBorderColor = getLightGreyColor(),
                                   disabledBorderColor = getLightGreyColor(),
                                   errorBorderColor = getTextFiledRedColor()
                               ),
                               shape = RoundedCornerShape(12.dp)
                           )
                       }

                        Text(
                            text = "Your baby is a ",
                            style = TextStyle(
                                color = getBlackColor(),
                                fontSize = 16.sp,
                                fontFamily = getMediumDmSans(),
                                fontWeight = FontWeight(500),
                                lineHeight = 16.sp
                            ),
                            modifier = Modifier.padding(top = 10.dp)
                        )

                        // Giving each button weight(1f) splits the row into three equal widths,
                        // with 16dp between them, whatever the length of each label.
                        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(
                            16.dp
                        ), verticalAlignment = Alignment.Top) {

                            // Each button writes a fixed token, and the matching button is drawn
                            // with a dark blue fill and white text. The test is an exact string
                            // match, so a value loaded from stored data shows as selected only if
                            // it uses the same spelling and case, for example MALE and not Male.
                            OutlinedButton(onClick = { babyGender.value = "MALE" },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(1f),
                                colors = ButtonDefaults.outlinedButtonColors(
                                    containerColor = if(babyGender.value == "MALE") getDarkBlueColor() else Color.White
                                ),
                                border = BorderStroke(if(babyGender.value == "MALE") 0.dp else 1.dp, getLightGreyColor())
                            ) {

                                Text(text = "Male", color = if(babyGender.value == "MALE") Color.White else getBlackColor())

                            }

                            OutlinedButton(onClick = { babyGender.value = "FEMALE" },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(1f),
                                colors = ButtonDefaults.outlinedButtonColors(
                                    containerColor = if(babyGender.value == "FEMALE") getDarkBlueColor() else Color.White
                                ),
                            ) {

                                Text(text = "Female", color = if(babyGender.value == "FEMALE") Color.White else getBlackColor())

                            }

                            OutlinedButton(onClick = { babyGender.value = "NOT_DISCLOSED" },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(1f),
                                colors = ButtonDefaults.outlinedButtonColors(
                                    containerColor = if(babyGender.value == "NOT_DISCLOSED") getDarkBlueColor() else Color.White
                                ),
                            ) {

                                Text(text = "Prefer not to say", color = if(babyGender.value == "NOT_DISCLOSED") Color.White else getBlackColor())

                            }

                        }

                        // The premature-days label and field exist only outside the intro program,
                        // like the age field above.
                        if(babyDetailViewModel.getProgramType() !="INTRO_PROGRAM") {
                            Text(
                                text = "Premature Days (if any)",
                                style = TextStyle(
                                    color = getBlackColor(),
                                    fontSize = 16.sp,
                                    fontFamily = getMediumDmSans(),
                                    fontWeight = FontWeight(500),
                                    lineHeight = 16.sp
                                ),
                                modifier = Modifier.padding(top = 18.dp)
                            )

                            // Premature days are kept as raw text, just like the age. The number
                            // keyboard does not stop other characters from being pasted in.
                            OutlinedTextField(
                                value = prematureDays.value, onValueChange = { prematureDays.value = it },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .onFocusChanged { isPrematureIsFocused.value = it.isFocused }
                                    .padding(top = 10.dp),
                                textStyle = TextStyle(color = getBlackColor(), fontSize = 14.sp, fontFamily = getMediumDmSans(), fontWeight = FontWeight(500)),
                                placeholder = { Text(text = "Enter premature days") },
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Number,
                                    imeAction = ImeAction.Next
                                ),
                                singleLine = true, colors = OutlinedTextFieldDefaults.colors(
                                    focusedTextColor = getBlackColor(),
                                    focusedContainerColor = if (isPrematureIsFocused.value) getTextFieldContainerColor() else Color.White,
                                    cursorColor = getBlueButtonColor(),
                                    errorCursorColor = getTextFiledRedColor(),
                                    focusedBorderColor = getBlueButtonColor(),
                                    unfocusedBorderColor = getLightGreyColor(),
                                    disabledBorderColor = getLightGreyColor(),
                                    errorBorderColor = getTextFiledRedColor()
                                ),
                                shape = RoundedCornerShape(12.dp)
                            )
                        }

                        Text(
                            text = "What diet do you follow?",
                            style = TextStyle(
                                color = getBlackColor(),
                                fontSize = 16.sp,
                                fontFamily = getMediumDmSans(),
                                fontWeight = FontWeight(500),
                                lineHeight = 16.sp
                            ),
                            modifier = Modifier.padding(top = 10.dp)
                        )

                        // height(IntrinsicSize.Max) first measures the tallest chip and gives the
                        // row that height. Each Box's fillMaxHeight then stretches to it, so chips
                        // whose labels wrap onto different numbers of lines still line up.
                        Row(modifier = Modifier
                            .padding(top = 10.dp)
                            .fillMaxWidth()
                            .height(IntrinsicSize.Max), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
                            // Background and border are drawn with the same 24dp rounded shape,
                            // and clickable comes last, so the whole chip accepts the tap.
                            // Selection is shown by the tinted container and the blue border
                            // instead of a ripple, because the indication is null.
                            Box(Modifier
                                .weight(1f)
                                .fillMaxHeight()
                                .background(
                                    color = if (foodType.value == "VEG") getTextFieldContainerColor() else Color.White,
                                    RoundedCornerShape(24.dp)
                                )
                                .border(
                                    width = 1.dp,
                                    color = if (foodType.value == "VEG") getBlueButtonColor() else getTextFieldBorderColor(),
                                    shape = RoundedCornerShape(24.dp)
                                )


                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) { foodType.value = "VEG" }, contentAlignment = Alignment.Center) {
                                Row(modifier = Modifier.padding(10.dp), verticalAlignment = Alignment.CenterVertically) {
                                    // Only the veg icon is shifted up by 3dp. offset moves the
                                    // drawing without changing the space the image takes in the
                                    // row.
                                    Image(modifier = Modifier.offset(y = (-3).dp),painter = painterResource(id = R.drawable.ic_vegetable), contentDescription = "Veg")
                                    Text(text = "Veg", style = TextStyle(color = getBlackColor(), fontSize = 13.sp, fontFamily = getRegularDmSans(), fontWeight = FontWeight(400)))
                                }
                            }

                            Box(Modifier
                                .weight(1f)
                                .fillMaxHeight()
                                .background(
                                    color = if (foodType.value == "EGG") getTextFieldContainerColor() else Color.White,
                                    RoundedCornerShape(24.dp)
                                )
                                .border(
                                    width = 1.dp,
                                    color = if (foodType.value == "EGG") getBlueButtonColor() else getTextFieldBorderColor(),
                                    shape = RoundedCornerShape(24.dp)
                                )


                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) { foodType.value = "EGG" }, contentAlignment = Alignment.Center) {
                                Row(modifier = Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                                    Image(painter = painterResource(id = R.drawable.ic_eggs), contentDescription = "Eggs")
                                Text(text = "Veg+Egg", style = TextStyle(color = getBlackColor(), fontSize = 13.sp, fontFamily = getRegularDmSans(), fontWeight = FontWeight(400)))
                            }}

                            Box(Modifier
                                .weight(1f)
                                .fillMaxHeight()
                                .background(
                                    color = if (foodType.value == "NON_VEG") getTextFieldContainerColor() else Color.White,
                                    RoundedCornerShape(24.dp)
                                )
                                .border(
                                    width = 1.dp,
                                    color = if (foodType.value == "NON_VEG") getBlueButtonColor() else getTextFieldBorderColor(),
                                    shape = RoundedCornerShape(24.dp)
                                )


                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) { foodType.value = "NON_VEG" }, contentAlignment = Alignment.Center) {
                                Row(modifier = Modifier.padding(10.dp), verticalAlignment = Alignment.CenterVertically) {
                                    Image(painter = painterResource(id = R.drawable.ic_nonveg), contentDescription = "Non Vegs")
                                    Text(text = "Non-veg", style = TextStyle(color = getBlackColor(), fontSize = 13.sp, fontFamily = getRegularDmSans(), fontWeight = FontWeight(400)))
                                }}
                        }

                        // Medical conditions for the first baby are asked only outside the intro
                        // program.
                        if(babyDetailViewModel.getProgramType() !="INTRO_PROGRAM"){
                            Text(
                                text = "Medical Conditions (if any)",
                                style = TextStyle(
                                    color = getBlackColor(),
                                    fontSize = 16.sp,
                                    fontFamily = getMediumDmSans(),
                                    fontWeight = FontWeight(500),
                                    lineHeight = 16.sp
                                ),
                                modifier = Modifier.padding(top = 16.dp)
                            )

                            // defaultMinSize gives the field at least 100dp of height. Because
                            // singleLine is not set, the field wraps and grows as more text is
                            // entered.
                            OutlinedTextField(
                                value = medicalConditions.value,
                                onValueChange = { medicalConditions.value = it },
                                modifier = Modifier
                                    .defaultMinSize(minHeight = 100.dp)
                                    .fillMaxWidth()
                                    .onFocusChanged { medicalCondationIsFocused.value = it.isFocused }
                                    .padding(top = 10.dp),
                                textStyle = TextStyle(color = getBlackColor(), fontSize = 14.sp, fontFamily = getMediumDmSans(), fontWeight = FontWeight(500)),
                                placeholder = { Text(text = "Enter baby’s previous, existing, or suspected medical conditions.") },

                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Text,
                                    imeAction = ImeAction.Done
                                ), colors = OutlinedTextFieldDefaults.colors(
                                    focusedTextColor = getBlackColor(),
                                    focusedContainerColor = if (medicalCondationIsFocused.value) getTextFieldContainerColor() else Color.White,
                                    cursorColor = getBlueButtonColor(),
                                    errorCursorColor = getTextFiledRedColor(),
                                    focusedBorderColor = getBlueButtonColor(),
                                    unfocusedBorderColor = getLightGreyColor(),
                                    disabledBorderColor = getLightGreyColor(),
                                    errorBorderColor = getTextFiledRedColor()
                                ),

                                shape = RoundedCornerShape(12.dp)
                            )

                        }

                        // The twins link appears only when isPaidProgram is true. Each tap flips
                        // isNewTwin, and while the second section is open the link is drawn bold
                        // and dark blue as a cue that it is on.
                        if(isPaidProgram.value){
                        Text(text = "Have twins? Tap to register second baby",
                            style = TextStyle(
                                fontSize = 16.sp,
                                color = if (isNewTwin.value) getDarkBlueColor() else getBlackColor(),
                                fontFamily = if(isNewTwin.value)getBoldDmSans() else getMediumDmSans(),
                                fontWeight = FontWeight(if(isNewTwin.value)700 else 500),
                                textDecoration = TextDecoration.Underline,
                                lineHeight = 16.sp
                            ),
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .clickable { isNewTwin.value = !isNewTwin.value }
                        )}
                    }

                }

                // The second-baby section is composed only while isNewTwin is true. Hiding it does
                // not reset babyNameText, babyGenderTwin or medicalConditionsTwin, since those
                // holders live outside this block, so reopening it shows what was typed before.
                if (isNewTwin.value) {

                    Box(Modifier.padding(top =34.dp)) {
                        Column {
                            Row(modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceEvenly,
                                 verticalAlignment = Alignment.Top) {
                                Text(text = "Please fill your Second Baby’s Details",
                                    style = TextStyle(
                                        fontSize = 18.sp,
                                        fontFamily = getBoldDmSans(),
                                        fontWeight = FontWeight(700),
                                        color = getBlackColor()
                                    ),
                                    modifier = Modifier.weight(1f) )
                                // The X button only sets isNewTwin to false. The twin's values
                                // stay in state.
                                IconButton(onClick = { isNewTwin.value = false }, modifier = Modifier.padding(start = 14.dp)) {
                                    Text(text = "X")
                                }

                            }
                            Text(
                                text = "Your baby’s name",
                                style = TextStyle(
                                    color = getBlackColor(),
                                    fontSize = 16.sp,
                                    fontFamily = getMediumDmSans(),
                                    fontWeight = FontWeight(500),
                                    lineHeight = 16.sp
                                ),
                                modifier = Modifier.padding(top = 24.dp)
                            )

                            // This name field sets only the keyboard type and no imeAction, so the
                            // keyboard shows its default action key instead of Next.
                            OutlinedTextField(
                                value = babyNameText.value, onValueChange = { babyNameText.value = it },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .onFocusChanged { isBabyNameTextIsFocused.value = it.isFocused }
                                    .padding(top = 8.dp),
                                textStyle = TextStyle(color = getBlackColor(), fontSize = 14.sp, fontFamily = getMediumDmSans(), fontWeight = FontWeight(500)),
                                placeholder = { Text(text = "Please Enter Baby Name") },

                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Text,
                                ),
                                colors = OutlinedTextFieldDefaults.colors(
                                    focusedTextColor = getBlackColor(),
                                    focusedContainerColor = if (isBabyNameTextIsFocused.value) getTextFieldContainerColor() else Color.White,
                                    cursorColor = getBlueButtonColor(),
                                    errorCursorColor = getTextFiledRedColor(),
                                    focusedBorderColor = getBlueButtonColor(),
                                    unfocusedBorderColor = getLightGreyColor(),
                                    disabledBorderColor = getLightGreyColor(),
                                    errorBorderColor = getTextFiledRedColor()
                                ),

                                shape = RoundedCornerShape(12.dp)
                            )

                            Text(
                                text = "Your baby is a ",
                                style = TextStyle(
                                    color = getBlackColor(),
                                    fontSize = 16.sp,
                                    fontFamily = getMediumDmSans(),
                                    fontWeight = FontWeight(500),
                                    lineHeight = 16.sp
                                ),
                                modifier = Modifier.padding(top = 10.dp)
                            )

                            // The twin's gender row uses the same three tokens but writes
                            // babyGenderTwin. Choosing a gender here never changes the first
                            // baby's selection.
                            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.Top) {

                                OutlinedButton(onClick = { babyGenderTwin.value = "MALE" },
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .weight(1f),
                                    colors = ButtonDefaults.outlinedButtonColors(
                                        containerColor = if(babyGenderTwin.value == "MALE") getDarkBlueColor() else Color.White
                                    ),
                                ) {

                                    Text(text = "Male", color = if(babyGenderTwin.value == "MALE") Color.White else getBlackColor())

                                }

                                OutlinedButton(onClick = { babyGenderTwin.value = "FEMALE" },
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .weight(1f),
                                    colors = ButtonDefaults.outlinedButtonColors(
                                        containerColor = if(babyGenderTwin.value == "FEMALE") getDarkBlueColor() else Color.White
                                    ),
                                ) {

                                    Text(text = "Female", color = if(babyGenderTwin.value == "FEMALE") Color.White else getBlackColor())

                                }

                                OutlinedButton(onClick = { babyGenderTwin.value = "NOT_DISCLOSED" },
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .weight(1f),
                                    colors = ButtonDefaults.outlinedButtonColors(
                                        containerColor = if(babyGenderTwin.value == "NOT_DISCLOSED") getDarkBlueColor() else Color.White
                                    ),
                                ) {

                                    Text(text = "Prefer not to say", color = if(babyGenderTwin.value == "NOT_DISCLOSED") Color.White else getBlackColor())

                                }

                            }

                            Text(
                                text = "Medical Conditions (if any)",
                                style = TextStyle(
                                    color = getBlackColor(),
                                    fontSize = 16.sp,
                                    fontFamily = getMediumDmSans(),
                                    fontWeight = FontWeight(500),
                                    lineHeight = 16.sp
                                ),
                                modifier = Modifier.padding(top = 18.dp)
                            )

                            // The twin's medical field mirrors the first one: at least 100dp high,
                            // multi-line, with its own focus flag and its own state holder.
                            OutlinedTextField(
                                value = medicalConditionsTwin.value,
                                onValueChange = { medicalConditionsTwin.value = it },
                                modifier = Modifier
                                    .defaultMinSize(minHeight = 100.dp)
                                    .fillMaxWidth()
                                    .onFocusChanged { isBabyTwoMedicalCondationIsFocused.value = it.isFocused }
                                    .padding(top = 10.dp),
                                textStyle = TextStyle(color = getBlackColor(), fontSize = 14.sp, fontFamily = getMediumDmSans(), fontWeight = FontWeight(500)),
                                placeholder = { Text(text = "Enter baby’s previous, existing or suspected medical condition") },

                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Email,
                                    imeAction = ImeAction.Done
                                ), colors = OutlinedTextFieldDefaults.colors(
                                    focusedTextColor = getBlackColor(),
                                    focusedContainerColor = if (isBabyTwoMedicalCondationIsFocused.value) getTextFieldContainerColor() else Color.White,
                                    cursorColor = getBlueButtonColor(),
                                    errorCursorColor = getTextFiledRedColor(),
                                    focusedBorderColor = getBlueButtonColor(),
                                    unfocusedBorderColor = getLightGreyColor(),
                                    disabledBorderColor = getLightGreyColor(),
                                    errorBorderColor = getTextFiledRedColor()
                                ),

                                shape = RoundedCornerShape(12.dp)
                            )
                        }
                    }

                }

                // The sheet is composed while checkUserInput rejects the error text. It is given a
                // null navController, and its onclick resets error to an empty string.
                if(!error.value.checkUserInput()){
                    ErrorOccurredBottomSheet(
                        textString = error.value,
                        navController = null,
                        onclick = { error.value = "" }
                    )
                }

                // This column stacks its content at the bottom and centres it horizontally. It
                // holds only the Continue button.
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                    // isLoading follows showLoading through checkUserInput. The colour turns blue
                    // only when the name, a date other than -1L, a gender and a diet are all set,
                    // and it does not depend on the twin or on the optional fields. The colour is
                    // the only thing that changes here: the same listener is passed either way.
                    BlueButtonWidget(
                        "Continue", 0, 0, 64, 32,
                        isLoading = !showLoading.value.checkUserInput(),
                        buttonColor =
                        if(!nameText.value.checkUserInput() && dataOfBirthText.longValue != -1L &&
                            !babyGender.value.checkUserInput() && !foodType.value.checkUserInput())
                            getBlueButtonColor() else getTextFieldBorderColor(),
                        listener = SubmitBabyDetailsAction(
                            dc, programType, babyDetailViewModel, mobileCode, phone,
                            nameText, firstBabyID, babyGender, dataOfBirthText, prematureDays, medicalConditions,
                            isNewTwin, secondBabyID, babyNameText, babyGenderTwin, medicalConditionsTwin,
                            foodType, babyAgeInMonth
                        )
                    )

                }


            }
        }
    }
}

/**
 * Returns the first name field's placeholder as a composable lambda, which fills the
 * OutlinedTextField's placeholder slot.
 */
private fun nameLabel(): @Composable () -> Unit = {
    Text(
        text = "Please type your baby’s name",
        fontSize = 14.sp,
        fontFamily = getRegularDmSans(),
        fontWeight = FontWeight(400)
    )
}

/**
 * Supplies the IconButton's content slot. The Menu icon carries the content description Menu,
 * which accessibility services announce.
 */
private fun menuIcon(): @Composable () -> Unit = { Icon(imageVector = Icons.Default.Menu, contentDescription = "Menu") }

// The date field only changes through the calendar picker
private val ignoreDateTextChange: (String) -> Unit = {  }
