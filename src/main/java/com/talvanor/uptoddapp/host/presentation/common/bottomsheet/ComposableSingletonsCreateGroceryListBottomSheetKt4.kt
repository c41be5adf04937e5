/*
 * Renders the right-aligned "To" label, the counterpart of "From", in the same 14 sp, weight 500,
 * mediumDmSans style.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

internal object ComposableSingletonsCreateGroceryListBottomSheetKt4 {
  @Composable
  public operator fun invoke() {
    // FontWeight accepts only 1 through 1000, so 500 is in range and equals FontWeight.Medium;
    // TextAlign.Right pins the text to the right edge of its own width.
    Text(text = "To",
        style = TextStyle(color = Color(4285624689), fontSize = 14.sp, fontWeight =
            FontWeight(500), fontFamily = mediumDmSans, textAlign = TextAlign.Right)) 
  }
}
