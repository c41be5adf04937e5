/*
 * Shows a form for entering a password and a second, confirming or new, password, then sends them
 * for a reset or change when Submit is pressed. Each field's text, error flag, error message and
 * visibility is kept in a remembered MutableState. The holders themselves are handed to helper
 * objects: ChangePasswordResultHandler, the trailing-icon helpers and ResetPasswordAction. Those
 * helpers work on the same state the layout reads, so any change they make recomposes the screen.
 * The result handler is attached once, through a LaunchedEffect, to the view model's
 * authRestPasswordResponse flow, and isRestPassword picks the wording of the labels.
 */
package com.talvanor.uptoddapp.host.presentation.ui.loginflow.changepassword

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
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
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController

import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.regularDmSans
import com.talvanor.uptoddapp.host.presentation.theme.textFieldContainerColor
import com.talvanor.uptoddapp.host.presentation.theme.textFiledRedColor
import com.talvanor.uptoddapp.host.presentation.ui.loginflow.viewmodel.LoginViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput

import kotlinx.coroutines.flow.collectLatest

/**
 * Takes a nullable NavController and email. isRestPassword picks between the reset wording and the
 * old-then-new wording, and it is also passed on to the result handler and the submit action.
 */
@Composable
fun ChangePassword(navController: NavController?, email: String?, isRestPassword: Boolean) {
    // Each value is created as a State holder and then read through a delegated var. The holder
    // can be passed to helpers, while the var keeps reads and writes short here; both point at the
    // same state.
    val isPasswordErrorState = remember { mutableStateOf(false) }
    var isPasswordError by isPasswordErrorState
    val passwordVisibilityState = remember { mutableStateOf(false) }
    var passwordVisibility by passwordVisibilityState
    val isConfirmPasswordErrorState = remember { mutableStateOf(false) }
    var isConfirmPasswordError by isConfirmPasswordErrorState
    val passwordConfirmVisibilityState = remember { mutableStateOf(false) }
    var passwordConfirmVisibility by passwordConfirmVisibilityState
    val passwordState = remember { mutableStateOf("") }
    var password by passwordState
    // The starting message is never visible on its own. Its Text is drawn at alpha 0 until
    // isPasswordError becomes true, and typing replaces the message with an empty string.
    val passwordErrorMsgState = remember { mutableStateOf("Password not Found.") }
    var passwordErrorMsg by passwordErrorMsgState
    val confirmPasswordState = remember { mutableStateOf("") }
    var confirmPassword by confirmPasswordState
    val confirmErrorMsgState = remember { mutableStateOf("Password not Found.") }
    var confirmErrorMsg by confirmErrorMsgState
    // Tracks focus only to choose focusedContainerColor for the first field; the second field has
    // its own flag.
    var isContainerPassword by remember { mutableStateOf(false) }
    var isConfirmContainerPassword by remember { mutableStateOf(false) }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner. The same
    // LoginViewModel is therefore used by the collector and the submit action across
    // recompositions.
    val loginViewModel: LoginViewModel = viewModel()
    // A String, not a Boolean. It is passed to checkUserInput, and the negated result becomes the
    // Submit button's enabled argument.
    val showLoadingState = remember { mutableStateOf("") }
    var showLoading by showLoadingState
    // With the key Unit, this effect starts once when the screen enters composition and is
    // cancelled when it leaves. collectLatest cancels a still-running handler call when a newer
    // response arrives. The bound ::invoke reference gives the handler the holders for the
    // loading, error-flag and error-message state.
    LaunchedEffect(Unit) {
        loginViewModel.authRestPasswordResponse.collectLatest(
            ChangePasswordResultHandler(
                navController, isRestPassword, showLoadingState, isPasswordErrorState,
                isConfirmPasswordErrorState, passwordErrorMsgState, confirmErrorMsgState
            )::invoke
        )
    }
    Scaffold(
        modifier = Modifier
            .fillMaxSize(),
        containerColor = Color.White
    ) { innerPadding ->
        MixPanelAnalyzed("CHANGE_PASSWORD_SCREEN")
        // The clickable has no indication, so a tap on empty space gives no visual feedback; it
        // only moves focus and the keyboard.
        Column(
            modifier = Modifier
                .padding(innerPadding)
                // Tapping outside the fields drops focus and hides the keyboard, without a ripple
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // Clearing focus fires onFocusEvent on the fields with isFocused false, which
                    // switches their container colour back to white.
                    focusManager.clearFocus()
                    keyboardController?.hide()
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start

        ) {
            BackArrow(navController)
            // ContentScale.None draws the image at its own size, with no scaling to fit the
            // bounds.
            Image(
                painterResource(id = R.drawable.frame),
                modifier = Modifier.padding(top = 16.dp, start = 17.dp),
                contentDescription = "image description",
                contentScale = ContentScale.None
            )

            Text(
                text = "Change Password?",
                modifier = Modifier.padding(start = 16.dp, top = 10.dp),
                style = TextStyle(
                    fontSize = 20.sp,
                    fontFamily = mediumDmSans,
                    fontWeight = FontWeight(500),
                    color = blackColor,
                )
            )

            // A reset asks for the new password here; otherwise this field is for the old
            // password.
            Text(
                text = if (isRestPassword) "Write your new Password " else "Write your Old Password ",
                modifier = Modifier.padding(start = 16.dp, top = 24.dp),
                style = TextStyle(
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                    fontFamily = regularDmSans,
                    fontWeight = FontWeight(400),
                    color = lightGreyColor,
                )
            )

            // Every edit clears both the error flag and the message. An error set by the response
            // handler is therefore hidden as soon as the user types in this field.
            OutlinedTextField(
                value = password,
                onValueChange = {
                    password = it
                    isPasswordError = false
                    passwordErrorMsg = ""
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusEvent { isContainerPassword = it.isFocused }
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                visualTransformation = if (passwordVisibility) VisualTransformation.None else PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                textStyle = TextStyle(
                    fontSize = 14.sp,
                    fontFamily = mediumDmSans,
                    fontWeight = FontWeight(500),
                    color = blackColor,
                ),
                placeholder = { PasswordLabel(isRestPassword)() },
                trailingIcon = {
                    PasswordTrailingIcon(isPasswordErrorState, passwordState, passwordVisibilityState)()
                },
                isError = isPasswordError,
                shape = RoundedCornerShape(12.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = blackColor,
                    focusedContainerColor = if (isContainerPassword) textFieldContainerColor else Color.White,
                    cursorColor = blueButtonColor,
                    errorCursorColor = textFiledRedColor,
                    focusedBorderColor = blueButtonColor,
                    unfocusedBorderColor = lightGreyColor,
                    disabledBorderColor = lightGreyColor,
                    errorBorderColor = textFiledRedColor
                )
            )
            // The error line always stays in the layout. When there is no error it is invisible
            // and has no top padding, so showing an error adds only 8dp of padding and does not
            // insert a new line.
            Text(
                text = passwordErrorMsg,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = if (isPasswordError) 8.dp else 0.dp,
                        start = 20.dp,
                        end = 40.dp
                    )
                    .alpha(if (isPasswordError) 1f else 0f),
                style = TextStyle(
                    fontSize = 14.sp,
                    fontFamily = regularDmSans,
                    fontWeight = FontWeight(400),
                    color = Color(0xFFFF3F4E),
                    textAlign = TextAlign.Start,
                )
            )
            // In reset mode the second field confirms the new password; otherwise it is where the
            // new password is created.
            Text(
                text = if (isRestPassword) "Confirm new Password." else "Create New Password.",
                modifier = Modifier.padding(start = 16.dp, top = 10.dp),
                style = TextStyle(
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                    fontFamily = regularDmSans,
                    fontWeight = FontWeight(400),
                    color = lightGreyColor,
                )
            )
            // Mirrors the first field but uses its own text, error, message, focus and visibility
            // state, so errors on one field never clear the other.
            OutlinedTextField(
                value = confirmPassword,
                onValueChange = {
                    confirmPassword = it
                    isConfirmPasswordError = false
                    confirmErrorMsg = ""
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusEvent { isConfirmContainerPassword = it.isFocused }
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                visualTransformation = if (passwordConfirmVisibility) VisualTransformation.None else PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                textStyle = TextStyle(
                    fontSize = 14.sp,
                    fontFamily = regularDmSans,
                    fontWeight = FontWeight(500),
                    color = blackColor,
                ),
                placeholder = { ConfirmPasswordLabel(isRestPassword)() },
                trailingIcon = {
                    ConfirmPasswordTrailing(isConfirmPasswordErrorState, confirmPasswordState, passwordConfirmVisibilityState)
                },
                isError = isConfirmPasswordError,
                shape = RoundedCornerShape(12.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = blackColor,
                    focusedContainerColor = if (isConfirmContainerPassword) textFieldContainerColor else Color.White,
                    cursorColor = blueButtonColor,
                    errorCursorColor = textFiledRedColor,
                    focusedBorderColor = blueButtonColor,
                    unfocusedBorderColor = lightGreyColor,
                    disabledBorderColor = lightGreyColor,
                    errorBorderColor = textFiledRedColor
                )
            )
            // Same hidden-until-error behaviour as the first error line, driven by
            // isConfirmPasswordError.
            Text(
                text = confirmErrorMsg,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = if (isConfirmPasswordError) 8.dp else 0.dp,
                        start = 20.dp,
                        end = 40.dp
                    )
                    .alpha(if (isConfirmPasswordError) 1f else 0f),
                style = TextStyle(
                    fontSize = 14.sp,
                    fontFamily = regularDmSans,
                    fontWeight = FontWeight(400),
                    color = Color(0xFFFF3F4E),
                    textAlign = TextAlign.Start,
                )
            )
            // The inner column fills the height left under the fields and arranges to the bottom,
            // which pins the button to the bottom of the screen.
            Column(
                modifier = Modifier
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {
                // The listener gets the two text holders rather than their current strings, so it
                // can read what is in the fields at the moment of the click. It also gets the view
                // model, email and mode needed to send the request.
                BlueButtonWidget(
                    "Submit", 16, 16, 10, 24,
                    !checkUserInput(showLoading),
                    listener = ResetPasswordAction(loginViewModel, email, isRestPassword, passwordState, confirmPasswordState)
                )

            }
        }
    }
}

/**
 * Preview entry point; it renders the change-password mode with an empty email.
 */
@Preview
@Composable
private fun _changePassword() {

    TalvaNorTheme() {
        // A real NavController from rememberNavController is passed so that BackArrow has one to
        // work with in the preview.
        ChangePassword(rememberNavController(), "", isRestPassword = false)
    }
}
