/*
 * Holds the functions and the receiver behind the OTP screen. Typing and the SMS both fill one otp
 * state and enable the button only for a full code. submitOtp checks the length, then verifies
 * either at the server or against the code that was sent. sendAgain restarts the countdown and
 * asks for a new code. verifyOtp collects the server's results and passes each one to
 * VerifyOtpResponseHandler. The screen owns every MutableState and the coroutine scope; these
 * functions only read and write them. then and otherWise chain a true branch and a false branch on
 * one Boolean.
 */
package com.talvanor.uptoddapp.host.presentation.ui.loginflow.otp

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavController
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.talvanor.uptoddapp.host.domain.model.login.ForgetPasswordModel
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.ui.loginflow.viewmodel.LoginViewModel
import com.talvanor.uptoddapp.host.utils.setLogCat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

// The OTP screen's helpers. The screen serves two flows: the free program's phone login (the
// route's email is the phone number and its otp the dial code) and the password reset (email and
// the OTP the server sent, which the code typed in must match).

/**
 * Takes the local "OTP_RECEIVED" broadcast of SmsBroadcastReceiver and fills its code into the
 * field, at most [otpLength] digits; a full code enables the submit button.
 */
class OtpReceiver(
    private val otpLength: Int,
    private val otp: MutableState<String>,
    private val isButtonEnable: MutableState<Boolean>
) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Non-digits are stripped before the length cap: with otpLength 6, "12-34 56" becomes
        // "123456". A null intent or a missing "otp" extra returns without touching the field.
        val code = intent?.getStringExtra("otp")?.filter { it.isDigit() }?.take(otpLength) ?: return
        otp.value = code
        // A partial code, such as 4 of 6 digits, sets the button to disabled.
        isButtonEnable.value = code.length == otpLength
    }
}

/** Collects the verification results of the free program's OTP and routes on each. */
suspend fun verifyOtp(
    otpViewModel: LoginViewModel,
    controller: NavController,
    email: String,
    oldOtp: String,
    showLoading: MutableState<String>,
    error: MutableState<String>,
    context: Context
) {
    // The caller's coroutine stays suspended here until it is cancelled or the flow ends.
    // collectLatest cancels the handling of an earlier result when a newer one arrives.
    otpViewModel.authVerifyOptResponse.collectLatest {
        VerifyOtpResponseHandler(it, controller, email, oldOtp, showLoading, error, otpViewModel, context)
    }
}

/** The SMS retriever started: the code comes in through the receivers the screen registers. */
fun onSmsRetrieved(context: Context, result: Void?) {
    setLogCat("TAG_SMS_WORKING", "TASK SMS STARTED " + context.packageName)
}

fun dismissError(errorMessage: MutableState<String>) {
    errorMessage.value = ""
}

/** Keeps the digits typed, at most [otpLength]; a full code enables the submit button. */
fun otpValueChange(
    otpLength: Int,
    otpError: MutableState<Boolean>,
    isButtonEnable: MutableState<Boolean>,
    otp: MutableState<String>,
    value: TextFieldValue
) {
    // Only digits are kept, up to the cap: pasting "1a2b3c4d5e6f7" with otpLength 6 keeps
    // "123456". Only the text is stored, so the TextFieldValue's selection is dropped.
    val code = value.text.filter { it.isDigit() }.take(otpLength)
    otp.value = code
    // Any edit clears the red error state, even an edit that leaves the code short.
    otpError.value = false
    isButtonEnable.value = code.length == otpLength
}

/**
 * "Send again": only once the countdown has run out. Restarts the countdown and asks for a new
 * code, by phone for the free program, by email for a password reset.
 */
fun sendAgain(
    isFreeProgram: Boolean,
    validOTP: String,
    email: String,
    context: Context,
    otpViewModel: LoginViewModel,
    timerActive: MutableState<Boolean>,
    timeLeft: MutableIntState,
    cs: CoroutineScope
) {
    // A tap while the countdown runs does nothing, so at most one new code is asked for per
    // countdown.
    if (timerActive.value) return
    // The count is set to 60 before startTimer is called, so the new countdown starts from the
    // full value.
    timeLeft.intValue = 60
    startTimer(cs, timerActive, timeLeft)
    if (isFreeProgram) {
        // The dial code stands where the reset flow has its OTP; the region checks the number.
        val region = PhoneNumberUtil.getInstance().getRegionCodeForCountryCode(validOTP.replace("+", "").toIntOrNull() ?: 0)
        otpViewModel.getFreePhoneOtp(validOTP, region, email)
    } else {
        setLogCat("TAG_OTP", "Resending the reset OTP from " + context.packageName)
        otpViewModel.sendForgetPasswordEmail(ForgetPasswordModel(email))
    }
}

/**
 * Submit: a code short of six digits marks the boxes red. The free program verifies the code at
 * the server; a password reset compares it with the code sent and goes on to the new password.
 */
fun submitOtp(
    isFreeProgram: Boolean,
    oldOtp: String,
    email: String,
    otpViewModel: LoginViewModel,
    validOTP: String,
    controller: NavController,
    otp: MutableState<String>,
    otpError: MutableState<Boolean>
) {
    // Exactly six characters are needed. Any other length marks the error and sends nothing.
    if (otp.value.length != 6) {
        otpError.value = true
        return
    }
    if (isFreeProgram) {
        // The code goes to the server as a Long, so "012345" is sent as 12345.
        otpViewModel.loginFreeOtpScreen(oldOtp, email, otp.value.toLongOrNull())
    } else if (otp.value == validOTP) {
        // The email and the flag true are joined into the route as path segments after
        // ChangePassword.
        controller.safeNavigation(NavigationList.ChangePassword + "/" + email + "/" + true)
    } else {
        otpError.value = true
    }
}

/** Runs [block] when true; answers null then, so that a chained ?.otherWise runs only when false. */
inline fun Boolean.then(block: () -> Unit): Boolean? = if (this) {
    block()
    // Returning null stops the ?. chain. true.then { a }?.otherWise { b } runs only a, and
    // false.then { a }?.otherWise { b } runs only b.
    null
} else {
    this
}

/** Runs [block] when false. */
inline fun Boolean.otherWise(block: () -> Unit) {
    if (!this) block()
}
