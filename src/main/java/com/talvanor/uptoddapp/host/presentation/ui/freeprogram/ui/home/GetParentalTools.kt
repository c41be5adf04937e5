/*
 * Draws the parenting tools entry as one text element styled as a button: the title in bold white
 * on a full-width blue rounded fill, with the caller's onClick run on a tap.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans

/** The entry to the parenting tools: one card with its title, opening the tools on tap. */
@Composable
fun GetParentalTools(title: String, modifier: Modifier, onClick: () -> Unit) {
    // The fill comes before clickable and padding, so the 16 dp inset is both painted blue and
    // part of the tap area; the caller's modifier is applied before all of them.
    Text(
        text = title,
        modifier = modifier
            .fillMaxWidth()
            .background(blueButtonColor, RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(16.dp),
        style = TextStyle(fontSize = 16.sp, fontFamily = boldDmSans, color = Color.White)
    )
}
