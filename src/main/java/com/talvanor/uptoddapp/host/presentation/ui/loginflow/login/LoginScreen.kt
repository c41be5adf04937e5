/*
 * Builds the paid-program login form and reacts to the view model's login results. Field text,
 * focus, password visibility and the error flag live in remembered state. The button sends the
 * trimmed email and the raw password to submitTheLoginResponse. A LaunchedEffect collecting
 * authLoginResponse turns Loading, Error and Success into the button's spinner, the error sheet or
 * a navigation. The spinner and the sheet are both driven by strings, not Booleans: each shows
 * while checkUserInput rejects its text, and each is hidden again by writing an empty string.
 */
package com.talvanor.uptoddapp.host.presentation.ui.loginflow.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.login.applogin.LoginApiResponseX
import com.talvanor.uptoddapp.host.domain.model.login.applogin.LoginCredentials
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.navigateWithPopUpToEnd
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.textFieldBorderColor
import com.talvanor.uptoddapp.host.presentation.theme.textFieldContainerColor
import com.talvanor.uptoddapp.host.presentation.theme.textFiledRedColor
import com.talvanor.uptoddapp.host.presentation.ui.loginflow.changepassword.PasswordTrailingIcon
import com.talvanor.uptoddapp.host.presentation.ui.loginflow.viewmodel.LoginViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput
import kotlinx.coroutines.flow.collectLatest

/**
 * Email and password login of the paid programs. A successful login is stored by the repository;
 * the screen then goes to the route LoginViewModel.getNavigationRoute gives (onboarding step or
 * program home), clearing the back stack. Errors (the checks of the view model, or the server's
 * message) show in the error sheet.
 */
@Composable
fun LoginScreen(navController: NavController?) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    // viewModel() scopes the LoginViewModel to the nearest ViewModelStoreOwner. The instance
    // outlives recompositions, so the flow collected below belongs to the same view model the
    // button submits to.
    val loginViewModel: LoginViewModel = viewModel()
    val email = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    // Cleared on every password edit. It is handed to PasswordTrailingIcon together with the
    // password and visibility states, and it drives the field's isError.
    val isPasswordError = remember { mutableStateOf(false) }
    val passwordVisibility = remember { mutableStateOf(false) }
    // The focus flags are only used to pick the focused container colour in loginFieldColors.
    val isEmailFocused = remember { mutableStateOf(false) }
    val isPasswordFocused = remember { mutableStateOf(false) }
    // Holds the Loading result's data as text. The button shows its spinner while checkUserInput
    // rejects this text, and both Error and Success set it back to empty.
    val showLoading = remember { mutableStateOf("") }
    // Error text for the bottom sheet; the sheet's dismiss callback resets it to empty.
    val error = remember { mutableStateOf("") }

    // Keyed on Unit, the collection starts once when the screen enters composition and is
    // cancelled when it leaves. collectLatest cancels the handling of a result if a newer one
    // arrives first.
    LaunchedEffect(key1 = Unit) {
        loginViewModel.authLoginResponse.collectLatest {
            when (it) {
                is ApiResponseWrapper.Loading -> showLoading.value = it.data.toString()
                is ApiResponseWrapper.Error -> {
                    // The spinner is cleared first. The message then comes from getErrorText,
                    // built from the response body and the exception.
                    showLoading.value = ""
                    error.value = getErrorText(it.data, it.exception)
                }
                is ApiResponseWrapper.Success -> {
                    // The spinner is cleared on every Success, but only a response with a non-null
                    // data body goes on to navigation. A null body leaves the form in place.
                    showLoading.value = ""
                    (it.data as LoginApiResponseX?)?.data?.let { data ->
                        val route = loginViewModel.getNavigationRoute(data)
                        // The route is used only when checkUserInput accepts it. A null
                        // navController means the route is worked out but no navigation happens.
                        if (!checkUserInput(route)) navController?.navigateWithPopUpToEnd(route)
                    }
                }
            }
        }
    }

    // Composed ahead of the Scaffold on each pass. The sheet stays while checkUserInput rejects
    // the error text, and its dismiss lambda empties the text.
    if (!checkUserInput(error.value)) {
        ErrorOccurredBottomSheet(error.value, null) { error.value = "" }
    }

    Scaffold(modifier = Modifier.fillMaxSize(), containerColor = Color.White) {
        MixPanelAnalyzed("LOGIN_SCREEN")
        Column(
            modifier = Modifier
                .padding(it)
                .fillMaxSize()
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                    // Tapping empty space clears focus, so onFocusChanged turns both focus flags
                    // back to false. The null indication and the separate interaction source keep
                    // this tap from showing a ripple.
                    focusManager.clearFocus()
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BackArrow(navController)
            Image(
                painter = painterResource(id = R.drawable.frame),
                contentDescription = "image description",
                contentScale = ContentScale.None,
                modifier = Modifier.padding(start = 17.dp, top = 16.dp)
            )
            Text(
                text = "Login to your account",
                modifier = Modifier.padding(start = 16.dp, top = 10.dp),
                style = TextStyle(
                    fontSize = 20.sp,
                    fontFamily = mediumDmSans,
                    fontWeight = FontWeight(500),
                    color = blackColor,
                )
            )

            // The email is kept as typed. Trimming happens only at submit, so spaces at its ends
            // stay visible in the field but never reach the request.
            OutlinedTextField(
                value = email.value,
                onValueChange = { email.value = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 20.dp, end = 16.dp)
                    .onFocusChanged { isEmailFocused.value = it.isFocused },
                textStyle = TextStyle(fontSize = 14.sp, fontFamily = mediumDmSans, fontWeight = FontWeight(500), color = blackColor),
                label = ComposableSingletonsLoginScreenKt.lambda_1,
                trailingIcon = {
                    if (email.value.isNotEmpty()) {
                        // The clear button appears only while the email is not empty, and it
                        // empties the field in one tap.
                        IconButton(onClick = { email.value = "" }) {
                            ComposableSingletonsLoginScreenKt.lambda_2()
                        }
                    }
                },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                colors = loginFieldColors(isEmailFocused.value),
                shape = RoundedCornerShape(12.dp)
            )

            // Every edit clears the error flag, so a red border lasts only until the next
            // keystroke.
            OutlinedTextField(
                value = password.value,
                onValueChange = {
                    password.value = it
                    isPasswordError.value = false
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .onFocusChanged { isPasswordFocused.value = it.isFocused },
                textStyle = TextStyle(fontSize = 14.sp, fontFamily = mediumDmSans, fontWeight = FontWeight(500), color = blackColor),
                label = ComposableSingletonsLoginScreenKt.lambda_3,
                trailingIcon = { PasswordTrailingIcon(isPasswordError, password, passwordVisibility)() },
                singleLine = true,
                isError = isPasswordError.value,
                visualTransformation = if (passwordVisibility.value) VisualTransformation.None else PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                colors = loginFieldColors(isPasswordFocused.value),
                shape = RoundedCornerShape(12.dp)
            )

            // Opens the forget-password route; nothing typed on this screen is passed along to it.
            Text(
                text = "Forgot Password?",
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp)
                    .clickable { navController?.safeNavigation(NavigationList.ForgetPassword) },
                style = TextStyle(
                    fontSize = 14.sp,
                    fontFamily = boldDmSans,
                    fontWeight = FontWeight(700),
                    color = blueButtonColor,
                )
            )

            // The weighted spacer takes all the free height of the column, which pushes the login
            // button to the bottom.
            Spacer(modifier = Modifier.weight(1f))

            // This colour is the only place this screen checks that both fields are filled: blue
            // once the email has non-blank text and the password has any text, grey otherwise. The
            // click block below submits whatever is typed.
            BlueButtonWidget(
                "Login",
                16,
                16,
                10,
                24,
                isLoading = !checkUserInput(showLoading.value),
                buttonColor = if (email.value.isNotBlank() && password.value.isNotEmpty()) blueButtonColor else textFieldBorderColor
            ) {
                // Focus is cleared before the request, which resets both focus flags.
                focusManager.clearFocus()
                // The email is trimmed but the password goes as typed, so spaces around a password
                // are sent. Null is passed as the third argument of getLoginRequestBody, and
                // isFreeProgram = false marks this as the paid-program login.
                loginViewModel.submitTheLoginResponse(
                    LoginCredentials.getLoginRequestBody(email.value.trim(), password.value, null, context),
                    isFreeProgram = false
                )
            }
        }
    }
}

/** The colours of the two login fields (as the forgot-password screen's email field). */
@Composable
private fun loginFieldColors(isFocused: Boolean) = OutlinedTextFieldDefaults.colors(
    focusedBorderColor = blueButtonColor,
    unfocusedBorderColor = lightGreyColor,
    disabledBorderColor = lightGreyColor,
    errorBorderColor = textFiledRedColor,
    focusedContainerColor = if (isFocused) textFieldContainerColor else Color.White,
    unfocusedContainerColor = Color.White,
    focusedTextColor = blackColor,
    cursorColor = blueButtonColor,
    errorCursorColor = textFiledRedColor,
)

@Preview(showBackground = true)
@Composable
private fun _LoginScreen() {
    TalvaNorTheme {
        ComposableSingletonsLoginScreenKt.lambda_4()
    }
}
