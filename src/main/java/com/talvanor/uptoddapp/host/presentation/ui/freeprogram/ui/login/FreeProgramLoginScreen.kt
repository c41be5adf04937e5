/*
 * Draws the free-program sign-up screen and runs its Google sign-in round trip. Remembered state
 * (a holder for the Google client, a loading flag and an error string) is shared with helpers
 * started once from a LaunchedEffect and with the click handlers. Because the client is filled in
 * asynchronously, handlers receive the holder rather than its value. Tapping the Google row passes
 * the activity-result launcher to a handler. The launcher's callback reads the chosen account and
 * submits it to LoginViewModel with the free-program flags set. The loading flag switches that row
 * between a bordered button and a spinner, and other taps route to phone sign-up, the login
 * options, the paid-user handler and the annotated terms links.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.login

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.ApiException
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.TalvaNorActivityClass
import com.talvanor.uptoddapp.host.domain.model.login.applogin.LoginCredentials
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.dialog.ButtonLoading
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.colorRedItemCanceled
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.lineColorLine
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.pinkColor
import com.talvanor.uptoddapp.host.presentation.theme.regularDmSans
import com.talvanor.uptoddapp.host.presentation.theme.whiteColor
import com.talvanor.uptoddapp.host.presentation.ui.loginflow.loginoption.component.LoginOptionViewPagerData
import com.talvanor.uptoddapp.host.presentation.ui.loginflow.loginoption.component.LoginOptionViewPagerSection
import com.talvanor.uptoddapp.host.presentation.ui.loginflow.viewmodel.LoginViewModel
import com.talvanor.uptoddapp.host.utils.getActivityOrNull
import com.talvanor.uptoddapp.host.utils.toastMsg
import kotlinx.coroutines.launch

/**
 * Needs a NavController only to pass on to the navigation helpers and to
 * initializeFreeProgramLogin; everything else it uses is created or remembered here.
 */
@Composable
fun FreeProgramLoginScreen(navController: NavController) {
    val context = LocalContext.current

    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so recompositions
    // and configuration changes reuse one LoginViewModel instead of creating a new one each time.
    val loginViewModel = viewModel<LoginViewModel>()
    // Starts as null. The MutableState itself, not its current value, is handed to the helpers, so
    // code running after the client is stored reads the stored client and not the null from first
    // composition.
    val mSigInGoogleSignOption = remember {
        mutableStateOf<GoogleSignInClient?>(null)
    }

    // Passed only to initializeFreeProgramLogin; the composable does not render it directly.
    val error = remember { mutableStateOf("") }
    // Read during composition, so every write recomposes the Google row and swaps both its look
    // and its click handler. In this file only the failure paths of the result callback set it
    // back to false.
    val loading = remember { mutableStateOf(false) }

    // The launcher is registered on every composition, as the result API requires, and remember
    // keeps a single registration across recompositions. The callback below runs when the activity
    // started through it returns.
    val registerForActivityResult = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = {
            if (it.resultCode == Activity.RESULT_OK) {
                // The returned Task is already complete, so getResult reads it synchronously and
                // needs no listener.
                val task = GoogleSignIn.getSignedInAccountFromIntent(it.data)
                // getResult throws ApiException when the Google sign-in task failed; that case
                // shows a message and resets loading.
                val account = try {
                    task.getResult(ApiException::class.java)
                } catch (e: ApiException) {
                    // Clearing loading here returns the row to its tappable Google button, so the
                    // user can try again.
                    context.toastMsg("Unable to SigIn Option")
                    loading.value = false
                    return@rememberLauncherForActivityResult
                }
                // When the context is not inside an Activity, the let block is skipped and no
                // credentials are submitted from this branch.
                val activity = context.getActivityOrNull()

                activity?.let { act ->
                    Firebase.analytics.logEvent("free_program_login", null)
                    TalvaNorActivityClass.fbLogger?.logEvent("free_program_login")
                    // The request body carries no password. A missing email or display name
                    // becomes an empty string, and both flags mark this as a free-program login
                    // that arrived by email.
                    loginViewModel.submitTheLoginResponse(
                        LoginCredentials.getLoginRequestBody(
                            email = account.email ?: "",
                            password = null,
                            name = account.displayName ?: "",
                            context = act
                        ),
                        isFreeProgram = true,
                        isFreeEmail = true
                    )
                }
            } else {
                // Covers every result code other than RESULT_OK. For example, backing out of the
                // account picker returns RESULT_CANCELED and lands here.
                context.toastMsg("Unable to SigIn Option")
                loading.value = false
            }

        }
    )

    // One scroll state is shared by the outer Column's verticalScroll and the scroll helper
    // launched below, so the helper works on the same column the user scrolls.
    val verticalScrollState = rememberScrollState()

    // Keyed on Unit, the block runs once each time the screen enters composition, not on
    // recomposition. Leaving composition cancels it together with the three child coroutines.
    LaunchedEffect(key1 = Unit) {
        // Each helper runs in its own child coroutine, so one that suspends for a long time does
        // not delay the others.
        launch { logFreeProgramLoginScreenEvent() }
        launch { scrollFreeProgramLoginToEnd(verticalScrollState) }
        // Sets up the Google client into mSigInGoogleSignOption, then collects the login
        // responses.
        launch {
            initializeFreeProgramLogin(
                context,
                loginViewModel,
                mSigInGoogleSignOption,
                loading,
                error,
                navController
            )
        }
    }

    // Two lines: the first takes the Text's own style (16sp, bold, black). The span below
    // overrides only the second line, making it red and 14sp.
    val textToDisplay = buildAnnotatedString {
        append("Access For Free - Now")
        append("\n")
        withStyle(
            style = SpanStyle(
                color = colorRedItemCanceled,
                fontSize = 14.sp,
                fontWeight = FontWeight(700),
                fontFamily = boldDmSans,
            )
        ) {
            append("(Limited Offer)")
        }
    }

    // Plain grey runs alternate with pink runs. Each pink run is wrapped in a push/pop annotation
    // pair, so a tap offset can later be mapped back to a tag.
    val termsTextToDisplay = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color = lightGreyColor,

                )
        )
        {
            append("Problems with your account?")
        }

        // The annotation starts after "Problems with your account?", which is 27 characters
        // (offsets 0–26). The tagged range is therefore " Contact Us" at offsets 27 to 37, and a
        // tap at offset 30 resolves to CONTACT_US.
        pushStringAnnotation(
            tag = "CONTACT_US",
            annotation = "CONTACT_US_ITEM_1"
        )
        withStyle(
            style = SpanStyle(
                color = pinkColor,
                fontWeight = FontWeight(700),
                fontFamily = boldDmSans
            )
        ) {
            append(" Contact Us")
        }
        // Closes the CONTACT_US range so the grey text after it carries no tag; each
        // pushStringAnnotation here is matched by one pop.
        pop()

        append("")

        withStyle(
            style = SpanStyle(
                color = lightGreyColor,

                )
        )
        {
            // The leading newline moves the agreement sentence onto a second line. It still counts
            // as one character when annotation offsets are computed.
            append("\nBy joining you agree to our")
        }

        // The TERMS range includes the spaces on both sides of the word, so a tap on either space
        // also resolves to TERMS.
        pushStringAnnotation(
            tag = "TERMS",
            annotation = "TERMS_ANNOTATION"
        )
        withStyle(
            style = SpanStyle(
                color = pinkColor,
            )
        ) {
            append(" Terms ")
        }
        pop()
        withStyle(
            style = SpanStyle(
                color = lightGreyColor,

                )
        )
        {
            append("and")
        }


        // The PRIVACY range runs to the end of the string, and pop closes it before the builder
        // finishes.
        pushStringAnnotation(
            tag = "PRIVACY",
            annotation = "PRIVACY_ANNOTATION"
        )
        withStyle(
            style = SpanStyle(
                color = pinkColor
            )
        ) {
            append(" Privacy Policy")
        }
        pop()

    }


    // Only "Paid User?" gets its own span (black, 14sp). " Login" inherits the blue 16sp bold
    // style given to the Text that shows this string.
    val loginOptions = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color = blackColor,
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
                fontFamily = mediumDmSans,

                )
        )
        {
            append("Paid User?")
        }
        append(" Login")
    }

    // The paddingValue supplied by Scaffold is applied to the Column, so content is inset by
    // whatever space the Scaffold reserves.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = whiteColor
    ) { paddingValue ->

        MixPanelAnalyzed("FREE_PROGRAM_LOGIN_SCREEN")

        // Scrolling is attached to this outer Column. The logo, pager and card below scroll
        // together as one unit.
        Column(
            modifier = Modifier
                .padding(paddingValue)
                .verticalScroll(verticalScrollState),
            verticalArrangement = Arrangement.SpaceAround,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Image(
                painter = painterResource(R.drawable.image_logo),
                contentDescription = "talvanor",
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .padding(top = 32.dp)
                    .width(113.83002.dp)
                    .height(54.73768.dp)
            )


            // Passes the freeList2 data set to the shared pager section; this screen adds nothing
            // to it.
            LoginOptionViewPagerSection(LoginOptionViewPagerData.freeList2)

            // Padding is applied before background, so the white rounded card starts 24dp below
            // the pager. Only its top two corners are rounded, with a 32dp radius.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(top = 24.dp)
                    .background(
                        color = Color.White,
                        shape = RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp)
                    ),
                contentAlignment = Alignment.TopStart
            ) {

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    Text(
                        text = textToDisplay,
                        color = blackColor,
                        fontSize = 16.sp,
                        fontFamily = boldDmSans,
                        fontWeight = FontWeight(700),
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .padding(top = 29.dp)

                    )

                    // This Spacer and the one above the divider both have weight 1f. They split
                    // any leftover height equally, which keeps the sign-in rows between the
                    // heading and the divider.
                    Spacer(modifier = Modifier.weight(1f))

                    // remember keeps the same interaction source across recompositions. With
                    // indication set to null, taps on the Google row show no ripple.
                    val freeProgramLoginOption = remember {
                        MutableInteractionSource()
                    }
                    // Modifier order sets the geometry. The first padding is an outer margin of
                    // 16dp on each side and 24dp on top. The background or border is drawn inside
                    // that margin, then a vertical inner padding follows (10dp while loading, 20dp
                    // otherwise). Clickable comes last, so only the area inside the margin
                    // responds to taps.
                    Row(
                        modifier = (if (loading.value) {
                            Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, top = 24.dp, end = 16.dp)
                                .background(
                                    color = lightGreyColor.copy(alpha = 0.1f),
                                    shape = RoundedCornerShape(33.dp)
                                )
                                .padding(vertical = 10.dp)
                                .clickable(
                                    interactionSource = freeProgramLoginOption,
                                    indication = null
                                ) {
                                    // While loading, taps still reach a handler. It gets the same
                                    // launcher and the same state holders as the normal path.
                                    onLoadingSignInClick(context, registerForActivityResult, loading, mSigInGoogleSignOption)
                                }
                        } else {
                            Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, top = 24.dp, end = 16.dp)
                                .border(
                                    width = 1.dp,
                                    color = blackColor,
                                    shape = RoundedCornerShape(33.dp)
                                )
                                .padding(vertical = 20.dp)
                                .clickable(
                                    interactionSource = freeProgramLoginOption,
                                    indication = null
                                ) {
                                    // The launcher and the client holder are passed so the handler
                                    // can start the sign-in intent. The result then comes back to
                                    // the callback registered above.
                                    onGoogleSignInClick(
                                        context = context,
                                        activityLauncher = registerForActivityResult,
                                        loading = loading,
                                        loginViewModel = loginViewModel,
                                        mSigInGoogleSignOption = mSigInGoogleSignOption
                                    )
                                }
                        }),
                        horizontalArrangement = Arrangement.spacedBy(
                            space = 10.dp,
                            alignment = Alignment.CenterHorizontally
                        ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The content swaps together with the modifier: a half-transparent blue
                        // spinner while loading, otherwise the Google logo and label.
                        if (loading.value) {
                            ButtonLoading(color = blueButtonColor.copy(alpha = 0.5f))
                        } else {

                            Image(
                                painter = painterResource(R.drawable.googleg_standard_color_18),
                                contentDescription = "image description",
                                contentScale = ContentScale.None,
                                modifier = Modifier
                                    .width(24.dp)
                                    .height(24.dp),

                                )

                            Text(
                                text = "Sign up/in with Google",
                                color = lightGreyColor,
                                fontSize = 14.sp,
                                fontFamily = mediumDmSans,
                                fontWeight = FontWeight(500),
                                textAlign = TextAlign.Center
                            )
                        }
                    }

                    val signInByPhone = remember {
                        MutableInteractionSource()
                    }
                    // Built with the same modifier sequence as the non-loading Google row, so both
                    // buttons have the same size and outline. The phone row has no loading state.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 24.dp, end = 16.dp)
                            .border(
                                width = 1.dp,
                                color = blackColor,
                                shape = RoundedCornerShape(33.dp)
                            )
                            .padding(vertical = 20.dp)
                            .clickable(interactionSource = signInByPhone, indication = null) {
                                navigateToPhoneSignUp(navController)
                            },
                        horizontalArrangement = Arrangement.spacedBy(
                            space = 10.dp,
                            alignment = Alignment.CenterHorizontally
                        ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_phone_screen),
                            contentDescription = "image description",
                            contentScale = ContentScale.None,
                            modifier = Modifier
                                .width(24.dp)
                                .height(24.dp),

                            )

                        Text(
                            text = "Sign up with Phone Number",
                            color = lightGreyColor,
                            fontSize = 14.sp,
                            fontFamily = mediumDmSans,
                            fontWeight = FontWeight(500),
                            textAlign = TextAlign.Center
                        )
                    }


                    Spacer(modifier = Modifier.weight(1f))

                    // Separates the sign-in buttons from the paid-user link, with a 44dp gap above
                    // and a 24dp inset on each side.
                    HorizontalDivider(
                        modifier = Modifier
                            .padding(start = 24.dp, top = 44.dp, end = 24.dp, bottom = 0.dp),
                        thickness = 1.dp, color = lineColorLine
                    )

                    // This Row calls clickable without an interaction source or indication, so
                    // unlike the other rows it shows the default tap indication.
                    Row(
                        modifier = Modifier
                            .padding(top = 24.dp)
                            .align(Alignment.CenterHorizontally)
                            .background(
                                color = Color.White,
                                shape = RoundedCornerShape(size = 20.dp)
                            )
                            .clickable {
                                navigateToLoginOptions(navController)
                            },
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically

                    ) {
                        Text(
                            text = loginOptions,
                            color = Color(0xFF4C58D9),
                            fontSize = 16.sp,
                            fontFamily = boldDmSans,
                            fontWeight = FontWeight(700),
                            textAlign = TextAlign.Right,
                        )
                    }

                    val paidUserLoginOption = remember {
                        MutableInteractionSource()
                    }
                    // The Box and the ClickableText inside it each take taps. The Box sends its
                    // taps to onPaidUserClick, while the text's own handler receives the character
                    // offset of a tap.
                    Box(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(top = 16.dp, bottom = 32.dp)
                            .clickable(
                                interactionSource = paidUserLoginOption,
                                indication = null
                            ) {
                                onPaidUserClick(context)
                            },
                        contentAlignment = Alignment.BottomCenter
                    ) {
                        // onClick receives the character offset of the tap. That offset is passed
                        // with the same annotated string, so the handler can find which tagged
                        // range (CONTACT_US, TERMS or PRIVACY) contains it.
                        ClickableText(
                            text = termsTextToDisplay,

                            style = TextStyle(
                                fontSize = 12.sp,
                                fontWeight = FontWeight(500),
                                fontFamily = regularDmSans,
                                textAlign = TextAlign.Center,
                                lineHeight = 24.sp,
                            ),
                            onClick = { offset ->
                                onTermsAnnotationClick(
                                    termsTextToDisplay, context, offset
                                )
                            }
                        )
                    }

                }
            }

        }

    }
}

@Preview
@Composable
private fun _FreeProgramLoginScreen() {
    TalvaNorTheme {
    }
}
