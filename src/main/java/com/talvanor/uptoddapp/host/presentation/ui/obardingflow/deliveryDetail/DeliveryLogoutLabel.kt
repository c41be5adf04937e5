/*
 * Renders a single Text that shows an exit icon followed by " Logout", in black 14 sp
 * medium-weight DM Sans. The icon is placed through an inline-content placeholder, and the content
 * map for it comes from getInlineContent for the ExitToApp vector.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.deliveryDetail

import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExitToApp
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailyprogramscreen.component.getInlineContent

@Composable
fun DeliveryLogoutLabel() {
    val textString = buildAnnotatedString {
        // The id "modId" must match a key in the map returned by getInlineContent. Otherwise the
        // alternate text "[icon]" is shown instead of the icon.
        appendInlineContent("modId", "[icon]") // Use appendInlineContent to add the image
        append(" Logout")
    }

    val inlineContent = getInlineContent(Icons.Default.ExitToApp)
    Text(
        text = textString,
        inlineContent = inlineContent,
        style = TextStyle(
            color = blackColor,
            fontSize = 14.sp,
            fontWeight = FontWeight(500),
            fontFamily = mediumDmSans,
            letterSpacing = 0.15.sp,
            lineHeight = 21.sp
        )
    )

}
