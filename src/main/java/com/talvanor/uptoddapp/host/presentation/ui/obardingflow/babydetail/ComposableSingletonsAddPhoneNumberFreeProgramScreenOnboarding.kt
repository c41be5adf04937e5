/*
 * Holds composable lambdas for the add-phone-number onboarding screen: a tinted icon, a Logout
 * label with an inline icon, a right-aligned placeholder and the whole screen built with a new
 * navigation controller. Each lambda is created once, when the object is first used, so every
 * place that reads a field gets the same instance instead of a new one on each recomposition.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExitToApp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailyprogramscreen.component.getInlineContent

/**
 * Each value here takes no parameters and reads no outside state, which is why one shared instance
 * can serve every call site.
 */
internal object ComposableSingletonsAddPhoneNumberFreeProgramScreenOnboarding {
    @JvmField

    val lambda_1: @Composable() (() -> Unit) = { //-1863362132, false
        Icon(
            painter = androidx.compose.ui.res.painterResource(R.drawable.ic_three_dot),
            contentDescription = "Help",
            modifier = androidx.compose.ui.Modifier.size(24.dp),
            tint = lightGreyColor
        )
    }

    @JvmField

    val lambda_2: @Composable() (() -> Unit) = { //1993548050, false
        val textAnnotated = androidx.compose.ui.text.AnnotatedString.Builder().apply {
            // The id names the entry in the inlineContent map that draws at this spot, and
            // "[icon]" is the text used when that map has no entry under the id.
            appendInlineContent("modId", "[icon]")
            // The leading space keeps the word from touching the icon drawn just before it.
            append(" Logout")
        }.toAnnotatedString()
        val alternative = getInlineContent(Icons.Default.ExitToApp)
        Text(
            text = textAnnotated,
            style = androidx.compose.ui.text.TextStyle(
                fontSize = 14.sp,
                lineHeight = 21.sp,
                fontFamily = mediumDmSans,
                fontWeight = FontWeight(500),
                color = blackColor,
                letterSpacing = 0.15.sp
            ),
            inlineContent = alternative
        )
    }

    /**
     * The label color is a fixed literal, unlike the theme colors used by the other lambdas, so
     * theme changes do not reach it.
     */
    @JvmField

    val lambda_3: @Composable() (() -> Unit) = { //-1140653374, false
        Text(
            text = "Phone",
            style = androidx.compose.ui.text.TextStyle(
                fontSize = 14.sp,
                fontFamily = mediumDmSans,
                fontWeight = FontWeight(500),
                color = Color(0xFF717171),
                textAlign = TextAlign.Right
            )
        )
    }

    /**
     * rememberNavController keeps one controller for as long as this lambda stays in the
     * composition, so recompositions reuse it rather than building a new one.
     */
    @JvmField

    val lambda_4: @Composable() (() -> Unit) = { //-1988617787, false
        AddPhoneNumberFreeProgramScreenOnboarding(androidx.navigation.compose.rememberNavController())
    }
}
