/*
 * Supplies a text lambda that draws "Enter the text" in 14sp gray mediumDmSans type and is created
 * once at file level.
 */
package com.talvanor.uptoddapp.host.presentation.common.dialog

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

internal val composableSingletonsInstantiableDialogKt2: @Composable () -> Unit = @Composable {
  // Weight 500 matches FontWeight.Medium, and TextAlign.Right keeps the label on the right edge
  // whatever the layout direction.
  Text(text = "Enter the text", style = TextStyle(color = Color(0xFF717171), fontSize = 14.sp, fontWeight = FontWeight(500), fontFamily = mediumDmSans, textAlign = TextAlign.Right))
}
