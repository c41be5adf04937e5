/*
 * Lays out the entry screen as one vertically scrolling column: the quote pager, a weighted
 * spacer, two full-width rounded buttons, the terms line and the contact link. Each click is
 * handled by an action object built during composition (LoginScreenNavigation,
 * FreeParentingLoginNavigation, AnnotationClickHandler and ContactUsClick), given the
 * NavController or Context it needs. The terms line is an annotated string built once, with two
 * tagged ranges that the click handler receives together with the tapped offset.
 */
package com.talvanor.uptoddapp.host.presentation.ui.loginflow.loginoption

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.regularDmSans
import com.talvanor.uptoddapp.host.presentation.ui.loginflow.loginoption.component.ComposableSingletonsLoginOptionViewPagerKt

/**
 * The first screen of a user with no stored login: the quote pages, "Already Paid? Sign in" (the
 * email login of the paid programs) and "Access Your Free Program" (the free program's login),
 * then the terms line and the contact link.
 */
@Composable
fun LoginOptionScreen(navController: NavController?) {
    val context = LocalContext.current
    // TERMS and PRIVACY are the tags AnnotationClickHandler opens.
    val termsText = remember {
        // remember keeps one AnnotatedString across recompositions, so the text shown and the one
        // handed to AnnotationClickHandler are the same object with the same ranges.
        buildAnnotatedString {
            append("By continuing, you agree to our ")
            // pushStringAnnotation opens a range that pop closes, so the annotation covers exactly
            // "Terms & Conditions". withStyle closes its own colour span inside that range.
            pushStringAnnotation(tag = "TERMS", annotation = "TERMS")
            withStyle(SpanStyle(color = blueButtonColor)) { append("Terms & Conditions") }
            pop()
            // " and " and the opening sentence lie outside both ranges, so a tap on them falls on
            // no annotation.
            append(" and ")
            // The second range follows the same push, style, pop order. Skipping a pop would leave
            // the range open to the end of the text.
            pushStringAnnotation(tag = "PRIVACY", annotation = "PRIVACY")
            withStyle(SpanStyle(color = blueButtonColor)) { append("Privacy Policy") }
            pop()
        }
    }

    Scaffold(modifier = Modifier.fillMaxSize(), containerColor = Color.White) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            ComposableSingletonsLoginOptionViewPagerKt.lambda_1()

            Spacer(modifier = Modifier.weight(1f))

            // The onClick is a LoginScreenNavigation built with the controller, which may be null,
            // and not a lambda around it.
            Button(
                onClick = LoginScreenNavigation(navController),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, end = 24.dp),
                shape = RoundedCornerShape(33.dp),
                colors = ButtonDefaults.buttonColors(containerColor = blueButtonColor)
            ) {
                ComposableSingletonsLoginSelectionScreenKt.lambda_1()
            }

            // Uses the same width, side padding and 33 dp corners as the button above, with a 16
            // dp gap above it. It has a 1 dp blue border instead of a filled container.
            OutlinedButton(
                onClick = FreeParentingLoginNavigation(navController),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, end = 24.dp, top = 16.dp),
                shape = RoundedCornerShape(33.dp),
                border = BorderStroke(1.dp, blueButtonColor)
            ) {
                ComposableSingletonsLoginSelectionScreenKt.lambda_2()
            }

            // ClickableText passes the tapped character offset to AnnotationClickHandler, which
            // holds the same termsText whose TERMS and PRIVACY ranges mark the two links.
            ClickableText(
                text = termsText,
                modifier = Modifier.padding(start = 24.dp, end = 24.dp, top = 24.dp),
                style = TextStyle(
                    color = blackColor,
                    fontSize = 12.sp,
                    fontFamily = regularDmSans,
                    textAlign = TextAlign.Center
                ),
                onClick = AnnotationClickHandler(termsText, context)
            )

            // A plain Text made clickable. ContactUsClick gets only the Context, so this link
            // needs no NavController.
            Text(
                text = "Need help? Contact Us",
                modifier = Modifier
                    .padding(top = 12.dp, bottom = 24.dp)
                    .clickable(onClick = ContactUsClick(context)),
                style = TextStyle(
                    color = blueButtonColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = mediumDmSans
                )
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun _loginOptionScreen() {
    TalvaNorTheme {
        ComposableSingletonsLoginSelectionScreenKt.lambda_3()
    }
}
