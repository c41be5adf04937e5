/*
 * Holds three composable lambdas: a 24dp drawable icon tinted light grey, a one-line label that
 * draws an icon in front of its text, and the mother stage screen given a navigation controller
 * remembered in the calling composition. The label builds an annotated string with a placeholder
 * that the inlineContent map fills with the exit icon. The lambdas share no state, and each runs
 * only when composed.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.motherstage

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExitToApp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailyprogramscreen.component.getInlineContent

/**
 * Shared composable lambdas used by the mother stage screen.
 */
internal object ComposableSingletonsMotherStageScreen {

    /**
     * Three-dot help icon.
     */
    internal val lambda_1: @Composable () -> Unit = {
        val painter1 = painterResource(R.drawable.ic_three_dot)

        Icon(
            painter = painter1,
            contentDescription = "Help",
            modifier = androidx.compose.ui.Modifier.size(24.dp),
            tint = lightGreyColor
        )
    }

    /**
     * Logout label with a leading exit icon.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Text(
            text = androidx.compose.ui.text.buildAnnotatedString
            {
                // Compose draws this placeholder with the inlineContent entry whose key equals
                // this id, so the id must match a key in the map getInlineContent returns. The
                // alternate text is used as the placeholder's plain text, such as for
                // accessibility.
                appendInlineContent(id = "modId", alternateText = "[icon]")
                // The leading space keeps the label text apart from the icon.
                append(" Logout")
            },
            inlineContent = getInlineContent(Icons.Default.ExitToApp),
            style = TextStyle(color = blackColor, fontSize = 14.sp, fontWeight = FontWeight(500), fontFamily = mediumDmSans, letterSpacing = 0.15.sp, lineHeight = 21.sp),
        )
    }

    /**
     * Mother stage screen without a navigation controller.
     */
    internal val lambda_3: @Composable () -> Unit = {
        MotherStagScreen(androidx.navigation.compose.rememberNavController())
    }
}
