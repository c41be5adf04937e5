/*
 * Builds a Compose screen where the user enters a six-digit OTP, watches a 60-second resend
 * countdown and submits the code through LoginViewModel. LoginOtpScreen keeps its state in
 * remembered MutableState holders: the entered text, the error flag, the button flag, the timer
 * and the dialog texts. It passes these same holders to OtpReceiver, the view-model coroutines,
 * the text field and the click handlers, so each of them reads and writes one shared copy. A
 * one-time effect starts the countdown and the view-model coroutines. A lifecycle-keyed effect
 * starts the SMS Retriever and registers the broadcast receivers on each resume, and unregisters
 * them when the lifecycle is destroyed and when the screen is disposed. CharView draws each digit
 * box from the whole entered text and its own index.
 */
package com.talvanor.uptoddapp.host.presentation.ui.loginflow.otp

import android.content.IntentFilter
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.TalvanorMainActivity
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.dialog.LoadingScreenWithProgressBar
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.pinkColor
import com.talvanor.uptoddapp.host.presentation.theme.dartSendOtpColor
import com.talvanor.uptoddapp.host.presentation.theme.regularDmSans
import com.talvanor.uptoddapp.host.presentation.theme.textFieldBorderColor
import com.talvanor.uptoddapp.host.presentation.theme.textFieldContainerColor
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.ui.loginflow.viewmodel.LoginViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.setLogCat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Entry composable for OTP entry. isFreeProgram chooses the instruction text and is passed on to
 * the resend and submit handlers. email and oldOtp are passed through to the view-model helpers.
 */
@Composable
fun LoginOtpScreen(controller: NavController, isFreeProgram: Boolean, email: String, oldOtp: String) {
    val context = LocalContext.current

    val otp = remember { mutableStateOf("") }

    // This is a plain local, not remembered state, so each recomposition sets it back to oldOtp.
    // Callees receive its current String value rather than a live reference.
    var validOTP: String = oldOtp

    val otpError = remember {
        mutableStateOf(false)
    }
    val isButtonEnable = remember { mutableStateOf(false) }

    val keyboardcontrolle = LocalSoftwareKeyboardController.current

    // Seconds left on the countdown, starting at 60. startTimer lowers it by one each second, and
    // the label below shows it as 00:SS.
    val timeLeft = remember { mutableIntStateOf(60) } // 60 sec time left

    // True while the countdown runs and set to false when startTimer's loop ends. It switches the
    // colour and weight of the Send again span.
    val timerActive = remember { mutableStateOf(true) } // for checking 60 sec pass or not

    val cs = rememberCoroutineScope()

    val otpViewModel : LoginViewModel = viewModel()

    // An empty string keeps this hidden. The Submit button's loading argument is !checkUserInput
    // of this value.
    val shouldShowLoginDialog = remember {
        mutableStateOf("")
    }

    // Text for the resend loading dialog. The dialog is composed only when !checkUserInput of this
    // value holds.
    val resendingDialogShouldShow = remember {
        mutableStateOf("")
    }

    // Message for the error bottom sheet. dismissError receives this holder when the sheet is
    // dismissed.
    val errorMessage = remember { mutableStateOf("") }

    // Observing the lifecycle state as Compose state lets the effect keyed on it below run again
    // on each state change.
    val lifecycleOwner = LocalLifecycleOwner.current
//  lifecycle state
    val lifecycleState by lifecycleOwner.lifecycle.currentStateFlow.collectAsState()

    //Register receiver
    val otpReceiver= remember { OtpReceiver(6,otp,isButtonEnable) }

    // Remove both receivers when the screen leaves composition
    DisposableEffect(Unit) {
        // Runs when the screen leaves composition and removes both the local receiver and the
        // activity's SMS broadcaster. Any exception from either call is caught and ignored, so
        // disposal cannot crash the screen.
        onDispose {
            try {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(otpReceiver)
                (context as? TalvanorMainActivity)?.destroyBroadcasterSMS()
            } catch (e: Exception) {
            }
        }
    }

    // Keyed on Unit, so it runs once per entry into composition. Each launch is a child coroutine,
    // so the four run concurrently and are cancelled when the screen leaves composition.
    LaunchedEffect(Unit) {
        // startTimer launches its loop into cs and returns at once. The countdown is therefore
        // tied to the remembered scope rather than to this child job.
        launch {
            startTimer(cs,timerActive,timeLeft)
        }

        launch {
            observeOtp(otpViewModel = otpViewModel,validOTP,shouldShowLoginDialog,otp)
        }

        launch {
            resendOtp(otpViewModel, context,resendingDialogShouldShow,errorMessage)
        }
        launch {
            verifyOtp(otpViewModel,controller, email,oldOtp,shouldShowLoginDialog,errorMessage,context)
        }
    }

    // check the lifecycle
    LaunchedEffect(key1 = lifecycleState) {
        when(lifecycleState){
            // On DESTROYED both receivers are removed, in the reverse order of the dispose block.
            // Failures are swallowed.
            Lifecycle.State.DESTROYED -> {
                // Remove observers
                try {
                    (context as? TalvanorMainActivity)?.destroyBroadcasterSMS()
                    LocalBroadcastManager.getInstance(context).unregisterReceiver(otpReceiver)
                } catch (e: Exception) {
                }
            }
            // Each resume starts a fresh SMS Retriever task. Success is forwarded to
            // onSmsRetrieved, and failure is only logged.
            Lifecycle.State.RESUMED -> {
                try {
                    SmsRetriever.getClient(context).also {
                        it.startSmsRetriever().apply {
                            addOnSuccessListener { intent ->
                                onSmsRetrieved(context,intent)
                            }
                            addOnFailureListener {
                                setLogCat("TAG_SMS_WORKING", "TASK SMS FAILURE")
                            }
                        }
                    }
                    //Broadcast With Retriever Api
                    (context as? TalvanorMainActivity)?.destroyBroadcasterSMS()
                    (context as? TalvanorMainActivity)?.registerBroadcasterSMS()
//                    Local Broadcast manager
                    LocalBroadcastManager.getInstance(context).unregisterReceiver(otpReceiver)
                    // The local receiver listens only for the "OTP_RECEIVED" action.
                    LocalBroadcastManager.getInstance(context).registerReceiver(
                        otpReceiver, IntentFilter("OTP_RECEIVED")
                    )
                } catch (e: Exception) {
                }

            }
            else -> {}
        }
    }

    Scaffold(modifier = Modifier
        .fillMaxSize(), containerColor = Color.White) {
        MixPanelAnalyzed("FORGET_PASSWORD_SCREEN")
        // Error bottom sheet
        if(!checkUserInput(errorMessage.value)) {
            // The sheet is composed only while !checkUserInput(errorMessage.value) holds, and its
            // dismiss callback passes the holder to dismissError.
            ErrorOccurredBottomSheet(
                errorMessage.value,
                null,
                {dismissError(errorMessage)}
            )
        }
        // loading dialog
        if (!checkUserInput(resendingDialogShouldShow.value)) {
            LoadingScreenWithProgressBar(resendingDialogShouldShow.value, true)
        }

        // A click handler with no ripple on the whole column hides the soft keyboard when the user
        // taps outside the field.
        Column(modifier = Modifier
            .padding(it)
            .clickable(interactionSource = remember {
                MutableInteractionSource()
            }, indication = null) {
                keyboardcontrolle?.hide()
            }, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

            BackArrow(controller)
            // Screen Content
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.drawable.otp_secure),
                    contentDescription = "image description",
                    contentScale = ContentScale.None,
                    modifier = Modifier.padding(start = 17.dp, top = 16.dp)
                )
                // Enter Otp Text
                Text(
                    text = "Enter OTP",
                    modifier = Modifier.padding(start = 16.dp),
                    style = TextStyle(
                        fontSize = 20.sp,
                        fontFamily = mediumDmSans,
                        fontWeight = FontWeight(500),
                        color = blackColor,
                        lineHeight = 20.sp,
                    ),


                    )
                Text(
                    text = if(isFreeProgram) "We have sent an OTP on your provided phone number" else "We have sent an OTP on your registered \nEmail & Whatsapp\n",
                    style = TextStyle(
                        color = lightGreyColor,
                        fontSize = 15.sp,
                        fontFamily = regularDmSans,
                        fontWeight = FontWeight(400),
                        textAlign = TextAlign.Center,
                        lineHeight = 24.sp
                    )
                )

                // The selection is fixed at TextRange(6), and TextFieldValue clamps it to the text
                // length, so the cursor always sits after the last digit. Every edit is routed
                // through otpValueChange with a maximum of 6, which decides what reaches otp.
                BasicTextField(
                    value = TextFieldValue(otp.value, TextRange(6)),
                    onValueChange = {otpValueChange(6,otpError,isButtonEnable,otp,it)},
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                    decorationBox = {
                        // One box per OTP digit
                        Row(horizontalArrangement = Arrangement.SpaceBetween) {
                            // Six boxes are drawn, and each receives the full text plus its own
                            // index rather than a single character.
                            repeat(6) { index ->
                                CharView(index, otp.value, otpError.value)
                            }
                        }
                    }
                )

                // Timer text
                val annotatedLinkString: AnnotatedString = buildAnnotatedString {
                    // Text Style For Time left
                    pushStyle(
                        SpanStyle(
                            color = blackColor,
                            fontSize = 14.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = mediumDmSans
                        )
                    )

                    // To insert zero at the start
                    val sec = if (timeLeft.intValue.toString().length == 2) {
                        // Two-digit values are used as they are. For example, 45 gives "00:45" and
                        // 60 gives "00:60".
                        timeLeft.intValue.toString()
                    }else{
                        // Single-digit values get a leading zero: 9 becomes "09", shown as
                        // "00:09", and 0 becomes "00".
                        0.toString() + timeLeft.intValue
                    }
                    append("00:${sec}"+"\n")

                    // pop ends the timer style, so the prompt text that follows uses only its own
                    // grey span.
                    pop()

                    val text = AnnotatedString(
                        "Didn\u2019t receive a code? ",
                        spanStyle = SpanStyle(color = lightGreyColor),
                    )
                    append(text)

                    // While the countdown runs, Send again uses dartSendOtpColor at medium weight.
                    // Once it ends, the span switches to pinkColor, bold, weight 700.
                    val textColor = if(timerActive.value) dartSendOtpColor else pinkColor
                    val fontFamily = if(!timerActive.value) boldDmSans else mediumDmSans
                    val fontWeight = if(!timerActive.value) FontWeight(700) else FontWeight(500)

                    pushStyle(
                        SpanStyle(color = textColor, fontWeight = fontWeight, fontFamily = fontFamily)
                    )
                    append("Send again")
                    pop()
                }
                // The whole label is one clickable Text, so a tap on the timer or the prompt also
                // triggers the resend handler.
                Text(
                    text = annotatedLinkString,
                    modifier = Modifier
                        .padding(start = 16.dp, top = 4.dp)
                        .clickable(
                            interactionSource = remember {
                                MutableInteractionSource()
                            },
                            indication = null
                        ) {
                            // The handler itself does not check timerActive. It gives timerActive,
                            // timeLeft and cs to sendAgain together with the current value of
                            // validOTP.
                            sendAgain(
                                isFreeProgram = isFreeProgram,
                                validOTP = validOTP,
                                email = email,
                                context = context,
                                otpViewModel = otpViewModel,
                                timerActive = timerActive,
                                timeLeft = timeLeft,
                                cs = cs
                            )
                        },
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontFamily = regularDmSans,
                        fontWeight = FontWeight(400),
                        textAlign = TextAlign.Center,
                    )
                )

            }
            // Bottom Screen
            Column(modifier = Modifier.fillMaxHeight(), verticalArrangement = Arrangement.Bottom, horizontalAlignment = Alignment.Start) {

                // Submit Button
                BlueButtonWidget(
                    "Submit",
                    16,
                    16,
                    10,
                    0,
                    !checkUserInput(shouldShowLoginDialog.value),
                    buttonColor = if (isButtonEnable.value) blueButtonColor else textFieldBorderColor,
                    listener = {
                        submitOtp(isFreeProgram,oldOtp,email,otpViewModel,validOTP,controller,otp,otpError)
                    }
                )
//            Text
                Text(
                    text = "You will receive OTP on Mail & Whatsapp ",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 48.dp, top = 8.dp, end = 20.dp, bottom = 17.dp),
                    style = TextStyle(
                        color = Color(0xFF717171),
                        fontSize = 12.sp,
                        fontFamily = regularDmSans,
                        fontWeight = FontWeight(400),
                        textAlign = TextAlign.Start,
                    )
                )

            }
        }
    }
}

/**
 * Starts the countdown in cs without suspending the caller. Starting from 60, the loop waits one
 * second, then decrements, so the value reaches 0 after about 60 seconds and timerActive becomes
 * false.
 */
internal fun startTimer(cs: CoroutineScope,timerActive: MutableState<Boolean>,timeLeft: MutableIntState) {
    cs.launch {
        timerActive.value = true
        // The loop checks timerActive on each pass, so another writer setting it to false stops
        // the countdown after the current one-second delay.
        while (timeLeft.intValue > 0 && timerActive.value) {
            delay(1000)
            timeLeft.intValue--
        }
        // timerActive is set to false on both exits, whether the count reached zero or the timer
        // was stopped from outside.
        timerActive.value = false
    }
}

/**
 * Renders one 48 dp digit box. isFilled is true only for the box whose index equals text.length,
 * the next empty slot. For example, with "123" boxes 0 to 2 show digits, box 3 gets the blue
 * border and the container fill, and boxes 4 and 5 stay blank. With six digits no box is
 * highlighted. otpError turns every border red, overriding the highlight.
 */
@Composable
private fun CharView(index: Int,text: String,otpError: Boolean) {
    //Box View For Showing Digit
    val isFilled = text.length == index
    // Both empty-string branches cover index >= text.length, so text[index] is read only when the
    // index is inside the text.
    val char = when {
        index == text.length -> ""
        index > text.length -> ""
        else -> text[index].toString()
    }

    Text(text = char,
        modifier = Modifier
            .border(
                1.dp,
                if (otpError) Color.Red else if(isFilled) blueButtonColor else textFieldBorderColor,
                RoundedCornerShape(14.dp)
            )
            .width(48.dp)
            .height(48.dp)
            .background(
                if (isFilled) textFieldContainerColor else Color.White,
                RoundedCornerShape(14.dp)
            )
            .padding(16.dp),
        textAlign = TextAlign.Center,
        style = TextStyle(
            fontWeight = FontWeight(700),
            fontFamily = boldDmSans,
            fontSize = 16.sp,
            color = blackColor,
        )
    )
}

/**
 * The preview only wraps an empty TalvaNorTheme and does not render the OTP screen.
 */
@Preview
@Composable
private fun _LoginOtpScreen() {
    TalvaNorTheme {
    }
}
