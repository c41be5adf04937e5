/*
 * Holds five composable lambdas as fields of one object, so the everyday diet meals screen can
 * pass the same instances as content slots. One adds an 80.dp spacer as a list item, three supply
 * bold 14.sp DM Sans button labels in pink, white and black, and the last calls EveryDayDietMeals
 * with null. The label lambdas have RowScope receivers and the spacer a LazyItemScope receiver, so
 * each can only run inside a matching row or lazy list item. No state is shared, and each lambda
 * is a fixed val created once when the object is first used.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietmeal

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import com.talvanor.uptoddapp.host.presentation.theme.pinkColor

// Shared composable lambdas used by the everyday diet meals screen.
object ComposableSingletonsEveryDayDietMealsKt {
  // Bottom padding item for the meals list.
  internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(80.dp))
  }

  // "View All >" label for the text button.
  internal val `lambda-2`: @Composable RowScope.() -> Unit = {
    Text(
        text =
            buildAnnotatedString {
              // The label text takes its size, colour, weight and font from the TextStyle passed
              // to Text below, which is 14.sp pink bold DM Sans.
              append("View All")
              // Only fontSize is set in this span, so the " >" suffix grows to 20.sp but keeps the
              // pink colour, weight and font from the TextStyle. Its leading space keeps it apart
              // from "View All".
              withStyle(SpanStyle(fontSize = 20.sp)) { append(" >") }
            },
        modifier = Modifier,
        style =
            TextStyle(
                color = pinkColor,
                fontSize = 14.sp,
                fontWeight = FontWeight(700),
                fontFamily = boldDmSans,
                textAlign = TextAlign.End))
  }

  // "View Plan" label for the outlined button.
  internal val `lambda-3`: @Composable RowScope.() -> Unit = {
    Text(
        text = "View Plan",
        style =
            TextStyle(
                color = Color(0xFFFFFFFF),
                fontSize = 14.sp,
                fontWeight = FontWeight(700),
                fontFamily = boldDmSans,
                textAlign = TextAlign.Right))
  }

  // "View All Facts" label for the button.
  internal val `lambda-4`: @Composable RowScope.() -> Unit = {
    Text(
        text = "View All Facts",
        style =
            TextStyle(
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight(700),
                fontFamily = boldDmSans,
                textAlign = TextAlign.Right))
  }

  // Preview content for the screen.
  internal val `lambda-5`: @Composable () -> Unit = { EveryDayDietMeals(null) }
}
