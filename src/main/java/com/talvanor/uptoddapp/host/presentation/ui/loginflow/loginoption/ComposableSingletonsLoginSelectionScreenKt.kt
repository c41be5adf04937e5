/*
 * Holds three composable lambdas as properties of a singleton object, so each is built once and
 * reused wherever it is referenced. Two of them draw fixed, styled Text labels for the login
 * choices, and the second adds a highlighted offer note. The third renders LoginOptionScreen with
 * a null argument. They share no state beyond the theme fonts and colors they read.
 */
package com.talvanor.uptoddapp.host.presentation.ui.loginflow.loginoption

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.pinkColor

// Shared composable lambdas used by the login selection screen.
object ComposableSingletonsLoginSelectionScreenKt {
  internal val lambda_1: @Composable () -> Unit =
      @Composable {
          // The explicit textAlign argument, Center, overrides the Right alignment set inside
          // style, because Text merges its own parameters over the given style.
          Text(text = buildAnnotatedString() {
                  append("Already Paid? Sign in");
              }, modifier = Modifier.padding(top = 16.dp, end = 10.dp, bottom = 16.dp),
                  textAlign = TextAlign.Center, style = TextStyle(color = Color.White, fontSize =
                  16.sp, fontWeight = FontWeight(700), fontFamily = boldDmSans,
                  textAlign = TextAlign.Right))
      }

  internal val lambda_2: @Composable () -> Unit =
      @Composable {
          Text(text = buildAnnotatedString() {
                  append("Access Your Free Program\n");
                  // The newline before this span puts the offer note on its own line. The
                  // SpanStyle overrides the base style for this span only: pink, 14sp and weight
                  // 500 instead of black, 16sp and 700.
                  withStyle(SpanStyle(color = pinkColor, fontSize = 14.sp, fontWeight =
                          FontWeight(500),
                      fontFamily = mediumDmSans))
                      {
                      append("(Limited offer)");
                  }
              }, modifier =
                  Modifier.padding(top = 10.dp, end = 10.dp), textAlign = TextAlign.Center, style =
                  TextStyle(color =
                  Color.Black, fontSize = 16.sp, fontWeight = FontWeight(700), fontFamily =
                  boldDmSans, textAlign = TextAlign.Right))
      }

  internal val lambda_3: @Composable () -> Unit =
      @Composable {
          LoginOptionScreen(null)
      }
}
