/*
 * Holds composable lambdas for the toy selection flow as properties of two objects, so each lambda
 * is built once when its object loads and is then reused wherever it is referenced. One object
 * wraps the dialog. The other keeps a help icon, a logout label with an inline exit icon, and the
 * screen with a remembered nav controller.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.toysSelectionScreen

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExitToApp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailyprogramscreen.component.inlineContent
import com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailyprogramscreen.component.getInlineContent

@Suppress("ObjectPropertyName", "StaticFieldLeak")
object ComposableSingletonsToySelectionDialogKt {
    /**
     * Calls ToySelectionDialog with its first three arguments null and the flag false.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        ToySelectionDialog(null, null, null, false)
    }
}

@Suppress("ObjectPropertyName", "StaticFieldLeak")
object ComposableSingletonsToySelectionScreenKt {
    /**
     * Accessibility services read "Help" for this three-dot icon, and the tint recolors the
     * drawable with lightGreyColor.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_three_dot),
            contentDescription = "Help",
            modifier = Modifier.size(24.dp),
            tint = lightGreyColor
        )
    }

    /**
     * The id "modId" must match a key in the map that getInlineContent returns, or the exit icon
     * cannot take the placeholder's place.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        Text(
            text = buildAnnotatedString {
                // Placeholder replaced by the icon from inlineContent
                appendInlineContent("modId", "[icon]")
                // The leading space keeps the label from touching the icon.
                append(" Logout")
            },
            inlineContent = getInlineContent(Icons.Default.ExitToApp),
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

    /**
     * Remembers a nav controller where it composes and passes it with false.
     */
    internal val `lambda-3`: @Composable () -> Unit = {
        ToySelectionScreen(androidx.navigation.compose.rememberNavController(), false)
    }
}
