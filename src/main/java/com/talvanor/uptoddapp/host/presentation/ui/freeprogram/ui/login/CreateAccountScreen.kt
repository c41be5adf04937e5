/*
 * Collects a display name and email for a phone number and mobile code the caller already has,
 * asks LoginViewModel to create the account, and routes to the next screen once it succeeds.
 * Typing only updates local Compose state; tapping Submit sends that state to the view model. A
 * LaunchedEffect collects the view model's ApiResponseWrapper stream and maps it back into local
 * state: a loading marker for the button, an error message for a bottom sheet, or a navigation
 * step on success. The request goes out from the button, and results come back only through that
 * collected flow.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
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
import androidx.navigation.compose.rememberNavController
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.TalvaNorActivityClass
import com.talvanor.uptoddapp.host.domain.model.login.applogin.LoginApiResponseX
import com.talvanor.uptoddapp.host.navigation.navigateWithPopUpToEnd
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.textFieldContainerColor
import com.talvanor.uptoddapp.host.presentation.theme.textFiledRedColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.regularDmSans
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.ui.loginflow.viewmodel.LoginViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.toastMsg
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

/**
 * Takes a nullable NavController, so every navigation call uses a safe call and does nothing when
 * it is null. phone and mobileCode are passed unchanged into the create request.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateAccountFreeScreen(controller: NavController?,phone:String,mobileCode:String) {
    // viewModel() gives the instance held by the nearest ViewModelStoreOwner, so the flow
    // collected below and the request sent by the button share one view model across
    // recompositions.
    val model : LoginViewModel = viewModel()
    // May be null when no software keyboard controller is present, hence the safe call when hiding
    // it.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val context  = LocalContext.current


    // Both field values are remembered but not saved, so they survive recomposition but not a
    // configuration change or process death.
    var name by remember { mutableStateOf("") }
    var email by remember { mutableStateOf("")}

    // Written from each field's onFocusEvent and read when choosing that field's container colour.
    var isNameFocused by remember { mutableStateOf(false)}
    var isEmailFocused by remember { mutableStateOf(false)}

    // Holds a String rather than a Boolean: it keeps the Loading payload as text and is reset to
    // an empty string on Error and Success. The button reads it only through checkUserInput.
    var isLoading by remember {
        mutableStateOf("")
    }

    // Any message that checkUserInput rejects makes the error bottom sheet appear. Dismissing the
    // sheet writes an empty string back here, which hides it on the next recomposition.
    var error by remember {
        mutableStateOf("")
    }

    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves.
    LaunchedEffect(key1 = Unit){
        launch {
            // collectLatest cancels handling of an older emission when a newer one arrives.
            model.authCreatedNewUserResponse.collectLatest {
                when(it){
                    is ApiResponseWrapper.Error->{
                        // Loading is cleared before the message is set, so the button stops
                        // showing progress when the error sheet appears.
                        isLoading = ""
                        // getErrorText builds the sheet's text from the wrapper's data and
                        // exception.
                        error = getErrorText(it.data, it.exception)
                    }
                    is ApiResponseWrapper.Loading->{
                        // For example, if the data is true, isLoading becomes "true". A null
                        // payload becomes the text "null".
                        isLoading = it.data.toString()
                    }
                    is ApiResponseWrapper.Success->{
                        // The data is cast to a nullable LoginApiResponseX, and the route is taken
                        // from its data field. If the cast yields null, the elvis branch shows the
                        // toast instead of navigating.
                        isLoading = ""
                        (it.data as LoginApiResponseX?)?.let {res->
                            if(!model.getNavigationRoute(res.data).checkUserInput())
                            {
                                // The current entry is popped before navigateWithPopUpToEnd runs,
                                // so this screen is no longer on the back stack when the route
                                // from getNavigationRoute is opened. Navigation happens only when
                                // checkUserInput returns false for that route.
                                controller?.popBackStack()
                                controller?.navigateWithPopUpToEnd(model.getNavigationRoute(res.data))
                            }
                        }?:context.toastMsg("Unable to Process Request")
                    }
                }
            }
        }
    }

    // The white container colour sits behind every child, including the areas the Column leaves
    // empty.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White
    ) {innerPadding ->
        MixPanelAnalyzed("CREATE_ACCOUNT_SCREEN")

        // The sheet is composed only while error holds a message. Its navController is null, so
        // dismissing it only clears the local error.
        if(!error.checkUserInput())
        {
            ErrorOccurredBottomSheet(textString = error, navController = null, onclick = { error = ""})
        }

        // Tapping outside the fields clears focus and hides the keyboard
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .clickable(indication = null, interactionSource = remember {
                    // A remembered interaction source with a null indication makes the whole
                    // column clickable without drawing a ripple.
                    MutableInteractionSource()
                }) {
                    // Clearing focus also ends the focused state of both text fields, which
                    // updates the isNameFocused and isEmailFocused flags.
                    focusManager.clearFocus()
                    keyboardController?.hide()
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment= Alignment.Start
        ) {

            // Receives the same nullable controller as the rest of the screen.
            BackArrow(navigationController = controller)

            Image(
                painter = painterResource(id = R.drawable.ic_person_outline),
                contentDescription = "image description",
                contentScale = ContentScale.None,
                modifier = Modifier
                    .padding(
                        top = 16.dp,
                        start = 17.dp
                    )
            )

            Text(text = "Create Account.",
                modifier = Modifier
                    .padding(
                        top = 10.dp,
                        start = 16.dp
                    ),
                style = TextStyle(
                    color = blackColor,
                    fontSize = 20.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = mediumDmSans,
                )
            )

            Text(
                text = "Your Full Name",
                modifier = Modifier
                    .padding(
                        top = 16.dp,
                        start = 16.dp,
                        bottom = 8.dp
                    ),
                style = TextStyle(
                    color = lightGreyColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = regularDmSans,
                    lineHeight = 20.sp
                )
            )

            // onFocusEvent comes before padding, so focus tracking covers the full-width node,
            // with the 16dp side insets applied inside it.
            OutlinedTextField(value = name, onValueChange = {
                name = it
            },
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusEvent {
                        run {
                            // Each focus change writes the flag, which recomposes the field with
                            // the matching container colour.
                            isNameFocused = it.isFocused
                        }
                    }
                    .padding(
                        top = 0.dp,
                        start = 16.dp,
                        end = 16.dp
                    ),
                textStyle = TextStyle(
                    color = blackColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = mediumDmSans
                ),
                placeholder = {
                    Text(
                        text = "Alex Morgan",
                        style = TextStyle(
                            color = Color.Black,
                            fontSize = 14.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = mediumDmSans
                        )
                    )
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text
                ),
                shape = RoundedCornerShape(12.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = blackColor,
                    focusedContainerColor = if (isNameFocused) {
                        // Used while the name field is focused; otherwise white.
                        textFieldContainerColor
                    } else {
                        Color.White
                    },
                    cursorColor = blueButtonColor,
                    errorCursorColor = textFiledRedColor,
                    focusedBorderColor = blueButtonColor,
                    unfocusedBorderColor = lightGreyColor,
                    disabledBorderColor = lightGreyColor,
                    errorBorderColor = textFiledRedColor
                )
            )

            Text(text = "Your Email", modifier = Modifier.padding(
                top = 16.dp,
                start = 16.dp,
                bottom = 8.dp
            ),
                style = TextStyle(
                    color = lightGreyColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = regularDmSans,
                    lineHeight = 20.sp
                ))

            // Uses the Email keyboard type but does no format check. The raw text is sent on
            // submit.
            OutlinedTextField(
                value = email,
                onValueChange = {
                email = it
            }, modifier = Modifier
                    .fillMaxWidth()
                    .onFocusEvent {
                        run {
                            // Mirrors the name field: a focus change updates the flag that chooses
                            // this field's container colour.
                            isEmailFocused = it.isFocused
                        }
                    }
                    .padding(
                        top = 0.dp,
                        start = 16.dp,
                        end = 16.dp
                    ),
                textStyle = TextStyle(
                    color = blackColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = regularDmSans
                ),
                placeholder = {
                    Text(
                        text = "alexmorgan@mail.example",
                        style = TextStyle(
                            color = Color.Black,
                            fontSize = 14.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = mediumDmSans
                        )
                    )
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email
                ),
                shape = RoundedCornerShape(12.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = blackColor,
                    unfocusedBorderColor = lightGreyColor,
                    disabledBorderColor = lightGreyColor,
                    focusedContainerColor = if (isEmailFocused) {
                        // Used while the email field is focused; otherwise white.
                        textFieldContainerColor
                    } else {
                        Color.White
                    },
                    cursorColor = blueButtonColor,
                    errorCursorColor = textFiledRedColor,
                    focusedBorderColor = blueButtonColor,
                    errorBorderColor = textFiledRedColor
                )
            )

            // fillMaxHeight with Bottom arrangement takes the height left under the fields and
            // pins the Submit button to its bottom edge.
            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {
                // The progress state is on whenever checkUserInput returns false for isLoading,
                // that is, while the latest Loading payload text is held.
                BlueButtonWidget(
                    text = "Submit",
                    16,
                    16,
                    10,
                    24,
                    isLoading = !isLoading.checkUserInput(),
                    listener = {
                        Firebase.analytics.logEvent("free_program_onboarding_step1",null)
                        TalvaNorActivityClass.fbLogger?.logEvent("free_program_onboarding_step1")
                        model.createUserFromPhoneNumber(
                            email = email,
                            name = name,
                            phoneNumber = phone,
                            mobileCode = mobileCode
                        )
                    }
                )
            }
        }
    }

}

/**
 * Preview only: it renders the screen in the app theme with a real NavController and fixed sample
 * phone and code values. The viewModel() call inside still creates a LoginViewModel.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun _createAccountScreen(){
    TalvaNorTheme {
        // The arguments fill the controller, phone and mobileCode parameters in that order.
        CreateAccountFreeScreen(rememberNavController(),"9876543210","91")
    }
}
