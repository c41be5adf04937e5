/*
 * Compose screen for a forgotten password: it takes an email, checks its format on each keystroke,
 * sends it through LoginViewModel.sendForgetPasswordEmail, and reacts to results on the view
 * model's authForgetPasswordResponse flow. A coroutine collecting that flow writes the same
 * remembered state the UI reads, so each result recomposes the screen. Loading results drive the
 * button spinner. Errors go either under the field or into a bottom sheet. Success moves on to the
 * OTP screen with the email and the returned otp.
 */
package com.talvanor.uptoddapp.host.presentation.ui.loginflow.forgetpassword

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.login.ForgetPasswordModel
import com.talvanor.uptoddapp.host.domain.model.login.ForgetPasswordResponse
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.regularDmSans
import com.talvanor.uptoddapp.host.presentation.theme.textFiledRedColor
import com.talvanor.uptoddapp.host.presentation.theme.textFieldBorderColor
import com.talvanor.uptoddapp.host.presentation.theme.textFieldContainerColor
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.ui.loginflow.viewmodel.LoginViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.isValidEmail
import kotlinx.coroutines.flow.collectLatest

/**
 * navController is nullable and every navigation call uses a safe call, so with null the screen
 * still renders but taps that would navigate do nothing.
 */
@Composable
fun ForgetPassword(navController: NavController?) {
    // Drives the red border, the info icon and the visibility of emailError. It is set by empty
    // input, by the clear button, and by the two email-related server errors.
    var isError by remember {
        mutableStateOf(false)
    }
    var text by remember {
        mutableStateOf("")
    }
    // Written by onFocusChanged on the text field and read only when the field's colors are
    // chosen.
    var isEmailTextIsFocused by remember {
        mutableStateOf(false)
    }
    // Only picks the Send OTP button color, blue when isValidEmail accepted the latest text.
    var isButtonEnabled by remember {
        mutableStateOf(false)
    }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so recomposition
    // reuses the same view model and its response flow.
    val forgetViewModel: LoginViewModel = viewModel()
    // Loading stores its data as text here, and Error and Success reset it to an empty string. The
    // button's isLoading flag is derived from this string through checkUserInput.
    var showLoading by remember {
        mutableStateOf("")
    }

    var emailError by remember {
        mutableStateOf("")
    }
    // Message for the bottom sheet, as opposed to emailError, which shows under the field.
    var error by remember {
        mutableStateOf("")
    }
    // Keyed on Unit, so the collector starts once when the screen enters composition and is not
    // restarted by recomposition. collectLatest cancels an unfinished handler if a newer response
    // arrives.
    LaunchedEffect(key1 = Unit) {
        // Server error text that is shown to the user as a friendlier message
        val errorCode = "Intro Program User"

        forgetViewModel.authForgetPasswordResponse.collectLatest {
            when (it) {
                is ApiResponseWrapper.Error -> {
                    showLoading = ""
                    // Compared case-insensitively, so a server "not found!" is treated like "Not
                    // Found!" and shown under the field instead of in the sheet.
                    val errorText = getErrorText(it.data, it.exception)
                    if (errorText.equals(
                            "Email Format Incorrect",
                            ignoreCase = true
                        ) || errorText.equals("Not Found!", ignoreCase = true)
                    ) {
                        emailError = getErrorText(it.data, it.exception)
                        isError = true
                    } else {
                        // The server's errorCode text is swapped for a friendlier sentence. The
                        // sheet's dismiss handler matches that exact sentence to route the user to
                        // the free parenting login, so both strings must change together.
                        if (errorCode.equals(errorText, ignoreCase = true)) {
                            error = "You are a Free Personalised Program user at present!"
                        } else {
                            error = getErrorText(it.data, it.exception)
                        }
                    }
                }

                is ApiResponseWrapper.Loading -> {
                    // Any Loading result turns its data into text, so even a null payload becomes
                    // the string "null" and is stored as loading state.
                    showLoading = it.data.toString()
                }

                is ApiResponseWrapper.Success -> {
                    showLoading = ""
                    val data = it.data as ForgetPasswordResponse?
                    navController?.safeNavigation("${NavigationList.OTPScreen}/$text/${data?.data?.otp}/false")
                }
            }
        }

    }

    // The sheet stays in composition as long as error holds a message. Dismissing it runs the
    // lambda below, which clears error and so removes the sheet on the next recomposition.
    if (!checkUserInput(error)) {
        ErrorOccurredBottomSheet(
            error, null
        ) {
            if (error.equals(
                    "You are a Free Personalised Program user at present!",
                    ignoreCase = true
                )
            ) {
                navController?.safeNavigation(NavigationList.freeParentingLoginScreen)
            }
            // Cleared after the navigation check, so the comparison above still sees the message.
            // Without this the sheet would reappear on every recomposition.
            error = ""
        }
    }

    Scaffold(modifier = Modifier.fillMaxSize(), containerColor = Color.White) {
        MixPanelAnalyzed("FORGET_PASSWORD_SCREEN")
        // padding(it) keeps the content clear of the Scaffold's insets. Tapping any empty area
        // clears focus and hides the keyboard, and the null indication means no ripple is drawn.
        Column(
            modifier = Modifier
                .padding(it)
                .clickable(interactionSource = remember {
                    MutableInteractionSource()
                }, indication = null) {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BackArrow(navController)
            Image(
                painter = painterResource(id = R.drawable.frame),
                contentDescription = "image description",
                contentScale = ContentScale.None, modifier = Modifier.padding(start = 17.dp, top = 16.dp)
            )

            Text(
                text = "Forgot your password?",
                modifier = Modifier.padding(start = 16.dp, top = 10.dp),
                style = TextStyle(
                    fontSize = 20.sp,
                    fontFamily = mediumDmSans,
                    fontWeight = FontWeight(500),
                    color = blackColor,
                )
            )

            Text(
                text = "Enter the email associated with your account.",
                modifier = Modifier.padding(start = 16.dp, top = 8.dp),
                style = TextStyle(
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                    fontFamily = regularDmSans,
                    fontWeight = FontWeight(400),
                    color = Color(0xFF717171),
                )
            )

            OutlinedTextField(
                value = text,
                onValueChange = { newText ->
                    text = newText
                    isError = newText.isEmpty()
                    emailError = "Invalid Email"
                    isButtonEnabled = isValidEmail(newText)

                },
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusChanged {
                        isEmailTextIsFocused = it.isFocused
                    }
                    .padding(
                        start = 16.dp, top = 20.dp, end = 16.dp
                    ),
                textStyle = TextStyle(
                    fontSize = 14.sp,
                    fontFamily = mediumDmSans,
                    fontWeight = FontWeight(500),
                    color = blackColor,
                ),
                placeholder = {
                    Text(text = "Email")
                },
                trailingIcon = {
                    if (isError) {
                        // Shown only while isError is true. The clear button below needs !isError,
                        // so the two never appear together.
                        Icon(Icons.Filled.Info, "Error", tint = Color.Red)
                    }

                    if (text.isNotEmpty() && !isError) {
                        // Clearing sets isError to true, which hides this button, shows the info
                        // icon and reveals the last emailError text.
                        IconButton(onClick = {
                            text = ""
                            isButtonEnabled = false
                            isError = true
                        }) {

                        }
                    }
                },
                isError = isError,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = blueButtonColor,
                    unfocusedBorderColor = lightGreyColor,
                    disabledBorderColor = lightGreyColor,
                    errorBorderColor = textFiledRedColor,
                    focusedContainerColor = if (isEmailTextIsFocused) textFieldContainerColor else Color.White,
                    focusedTextColor = blackColor,
                    cursorColor = blueButtonColor,
                    errorCursorColor = textFiledRedColor,
                ),
                shape = RoundedCornerShape(12.dp)

            )

            // Hidden with alpha instead of being removed, so its line height stays reserved. Only
            // the 16dp top padding appears and disappears with isError.
            Text(
                text = emailError,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 20.dp,
                        top = if (isError) 16.dp else 0.dp, end = 40.dp
                    )
                    .alpha(if (isError) 1f else 0f),
                style = TextStyle(
                    fontSize = 14.sp,
                    fontFamily = regularDmSans,
                    textAlign = TextAlign.Start,
                    fontWeight = FontWeight(400),
                    color = Color(0xFFFF3F4E),
                )
            )

            // Two spans in one string: grey lead-in text and a bold blue "Login". The whole Text
            // carries the click, not just the "Login" span.
            val annotatedString = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = lightGreyColor,
                    )
                ) {
                    append("Problems with your account? ")
                }
                withStyle(
                    style = SpanStyle(
                        color = blueButtonColor,
                        fontFamily = boldDmSans,
                        fontWeight = FontWeight(700),
                    )
                ) {
                    append("Login")
                }
            }

            Text(text = annotatedString,
                modifier = Modifier
                    .padding(
                        start = 16.dp, top = 16.dp
                    )
                    .clickable(interactionSource = remember {
                        MutableInteractionSource()
                    }, indication = null) {
                        // Pops back to the previous destination, assumed to be the login screen
                        // this one was opened from.
                        navController?.popBackStack()
                    },
                style = TextStyle(
                    fontSize = 14.sp,
                    fontFamily = regularDmSans,
                    fontWeight = FontWeight(400),
                )
            )

            // fillMaxHeight with Bottom arrangement pushes the button and the note to the bottom
            // of the height left over by the content above.
            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {


                // Paddings are passed as plain integers. isLoading follows showLoading, so the
                // spinner runs from a Loading emission until an Error or Success resets it.
                BlueButtonWidget(
                    text = "Send OTP",
                    paddingStart = 16,
                    paddingEnd = 16,
                    paddingTop = 10,
                    paddingBottom = 0,
                    isLoading = !checkUserInput(showLoading),
                    buttonColor = if (isButtonEnabled) blueButtonColor else textFieldBorderColor
                ) {
                    // The email is trimmed before sending, but the OTP route uses the untrimmed
                    // field text. The result is not returned here; it arrives on the flow
                    // collected in the LaunchedEffect above.
                    forgetViewModel.sendForgetPasswordEmail(ForgetPasswordModel(text.trim()))
                }

                Text(
                    text = "You will receive OTP on Mail & Whatsapp ",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 48.dp,
                            top = 8.dp,
                            end = 20.dp,
                            bottom = 17.dp
                        ),
                    style = TextStyle(
                        fontSize = 12.sp,
                        fontFamily = regularDmSans,
                        fontWeight = FontWeight(400),
                        color = Color(0xFF717171),
                        textAlign = TextAlign.Start,
                    )
                )
            }
        }

    }


}

@Preview(showBackground = true)
@Composable
private fun _ForgetPassword() {
    TalvaNorTheme {
    }
}
