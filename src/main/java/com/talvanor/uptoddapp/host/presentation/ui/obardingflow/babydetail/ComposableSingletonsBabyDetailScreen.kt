/*
 * Holds composable lambdas for the baby-detail onboarding screen: a menu icon, a Logout label with
 * an inline icon, grey right-aligned placeholder labels for the form fields, a calendar icon, a
 * close image and the screen itself. All are fields of one object, each built once on first
 * access, so each shared piece of UI is one instance. Some pairs show the same content, such as
 * the name and medical-condition placeholders, but they are still separate fields and separate
 * instances.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExitToApp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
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
 * None of these lambdas takes parameters or captures outside values, which is what lets one
 * instance stand in for every use.
 */
internal object ComposableSingletonsBabyDetailScreenKt {
    /**
     * The icon is fixed at 24dp by its modifier, whatever the drawable's own size is.
     */
    @JvmField

    val lambda_1: @Composable() (() -> Unit) = { //1939936548, false
        Icon(
            painter = androidx.compose.ui.res.painterResource(R.drawable.ic_three_dot),
            contentDescription = "Help",
            modifier = androidx.compose.ui.Modifier.size(24.dp),
            tint = lightGreyColor
        )
    }

    /**
     * Apart from the numeric comment, this lambda matches lambda_2 of the phone-number onboarding
     * object, and the two do not share an instance.
     */
    @JvmField

    val lambda_2: @Composable() (() -> Unit) = { //-1277733622, false
        val textAnnotated = androidx.compose.ui.text.AnnotatedString.Builder().apply {
            // The "modId" id must match a key in the map returned by getInlineContent for the icon
            // to appear; with no match, "[icon]" is used in its place.
            appendInlineContent("modId", "[icon]")
            // The space separates the inline icon from the label text.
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
     * The weight is given as FontWeight(500) with mediumDmSans, so the family and the weight stay
     * in step for this label.
     */
    @JvmField

    val lambda_3: @Composable() (() -> Unit) = { //-123228600, false
        Text(
            text = "Enter the baby’s name",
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
     * Right alignment places the text against the end of whatever width the field gives this
     * label.
     */
    @JvmField

    val lambda_4: @Composable() (() -> Unit) = { //-1972973505, false
        Text(
            text = "Add Date of Birth",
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
     * No size modifier is set here, unlike lambda_1, so the icon's size comes from Icon's default
     * handling of this painter.
     */
    @JvmField

    val lambda_5: @Composable() (() -> Unit) = { //-1987152899, false
        Icon(
            painter = androidx.compose.ui.res.painterResource(R.drawable.calendar_icons),
            contentDescription = "Icon Calendar",
            tint = lightGreyColor
        )
    }

    /**
     * Same style as the other placeholders; only the text differs, so a change to the placeholder
     * style must be made in each lambda separately.
     */
    @JvmField

    val lambda_6: @Composable() (() -> Unit) = { //1037448858, false
        Text(
            text = "Enter the baby’s Age In Month",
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
     * This is one of six placeholder lambdas in this object that repeat the same TextStyle values.
     */
    @JvmField

    val lambda_7: @Composable() (() -> Unit) = { //1304993755, false
        Text(
            text = "Enter the Premature Days",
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
     * The text matches lambda_11, and a change to one does not reach the other.
     */
    @JvmField

    val lambda_8: @Composable() (() -> Unit) = { //1572538652, false
        Text(
            text = "Enter the Medical Conditions",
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
     * The padding comes before width and height, so the image is drawn at 31dp inside 1dp of
     * padding and takes 33dp by 33dp in all. ContentScale.Fit scales the drawable to fit within
     * that 31dp box while keeping its aspect ratio.
     */
    @JvmField

    val lambda_9: @Composable() (() -> Unit) = { //1741282283, false
        Image(
            painter = androidx.compose.ui.res.painterResource(R.drawable.cross_ic),
            contentDescription = " Cross White",
            modifier = androidx.compose.ui.Modifier
                .padding(1.dp)
                .width(31.dp)
                .height(31.dp),
            contentScale = ContentScale.Fit
        )
    }

    /**
     * The text and style match lambda_3, and this lambda is a separate instance from it.
     */
    @JvmField

    val lambda_10: @Composable() (() -> Unit) = { //-1417755869, false
        Text(
            text = "Enter the baby’s name",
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
     * The text and style match lambda_8, and this lambda is a separate instance from it.
     */
    @JvmField

    val lambda_11: @Composable() (() -> Unit) = { //2117147738, false
        Text(
            text = "Enter the Medical Conditions",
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
     * The screen with a fresh controller and no phone details.
     */
    @JvmField

    val lambda_12: @Composable() (() -> Unit) = { //811862428, false
        BabyDetailScreen(androidx.navigation.compose.rememberNavController(), "", "")
    }
}
