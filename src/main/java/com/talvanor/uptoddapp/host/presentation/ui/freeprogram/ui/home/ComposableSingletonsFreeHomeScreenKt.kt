/*
 * Holds reusable composable content blocks for a free-program home screen: a profile icon, pink
 * "View All >" links, a play icon, and labels for buttons such as "Share & Earn", "Give a Free
 * Pass", "Join the Community", "Know More" and "Start Now". Each value is created once, when the
 * object is first accessed, and is passed into a composable slot rather than called directly. The
 * RowScope receivers fit them to Row-style slots like button content. They share no state and read
 * only theme constants and drawable resources.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.rememberAsyncImagePainter
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.ToolTipViewModel
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.colorEnisten
import com.talvanor.uptoddapp.host.presentation.theme.pinkColor
import com.talvanor.uptoddapp.host.presentation.theme.textFiledRedColor
import com.talvanor.uptoddapp.host.presentation.theme.whiteColor

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsFreeHomeScreenKt {
    /**
     * Coil's rememberAsyncImagePainter is given a drawable resource id here, and the painter is
     * remembered across recompositions instead of being rebuilt each time.
     */
    val lambda1: @Composable () -> Unit =
        {
            val painter = rememberAsyncImagePainter(R.drawable.ic_account_profile)
            Icon(
                painter = painter,
                contentDescription = "profile",
                modifier = Modifier.size(24.dp),
                tint = colorEnisten,
            )
        }
    /**
     * The text is built as an annotated string, so the two parts can use different sizes while
     * keeping a single Text and style.
     */
    val lambda2: @Composable RowScope.() -> Unit =
        {
            Text(
                text =
                    buildAnnotatedString {
                        append("View All")
                        // Only the " >" span overrides the size, from 14sp to 20sp. It still
                        // inherits the pink, bold DM Sans style, so the arrow renders larger than
                        // "View All".
                        withStyle(
                            SpanStyle(
                                fontSize = 20.sp,
                            ),
                        ) {
                            append(" >")
                        }
                    },
                style =
                    TextStyle(
                        color = pinkColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = boldDmSans,
                    ),
            )
        }
    /**
     * Modifier order matters here: size comes first, so the white circle fills exactly the 24dp
     * box behind the tinted play glyph.
     */
    val lambda3: @Composable () -> Unit =
        {
            Icon(
                painter = painterResource(
                    R.drawable.ic_baseline_play_circle_filled_24,
                ),
                contentDescription = "green Label",
                modifier =
                    Modifier
                        .size(24.dp)
                        .background(
                            color = Color.White,
                            shape = CircleShape,
                        ),
                tint = textFiledRedColor,
            )
        }
    val lambda4: @Composable RowScope.() -> Unit =
        {
            Text(
                text = "Share & Earn",
                style =
                    TextStyle(
                        color = whiteColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = boldDmSans,
                    ),
            )
        }
    /**
     * This matches lambda2 character for character. The two are separate values, so a change to
     * one does not reach the other.
     */
    val lambda5: @Composable RowScope.() -> Unit =
        {
            Text(
                text =
                    buildAnnotatedString {
                        append("View All")
                        withStyle(
                            SpanStyle(
                                fontSize = 20.sp,
                            ),
                        ) {
                            append(" >")
                        }
                    },
                style =
                    TextStyle(
                        color = pinkColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = boldDmSans,
                    ),
            )
        }
    /**
     * The 8dp vertical padding is inside the text's own modifier, so it adds height to the slot
     * content itself.
     */
    val lambda6: @Composable RowScope.() -> Unit =
        {
            Text(
                text = "Give a Free Pass",
                modifier =
                    Modifier.padding(
                        top = 8.dp,
                        bottom = 8.dp,
                    ),
                style =
                    TextStyle(
                        color = Color(0xFF000000),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = boldDmSans,
                        textAlign = TextAlign.Right,
                    ),
            )
        }
    /**
     * The 19sp line height is set explicitly, unlike the other labels, which use the default line
     * height for 14sp text.
     */
    val lambda7: @Composable RowScope.() -> Unit =
        {
            Text(
                text = "Join the Community",
                style =
                    TextStyle(
                        color = textFiledRedColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = boldDmSans,
                        lineHeight = 19.sp,
                    ),
            )
        }
    /**
     * Inside the row, the text comes first and the arrow icon after it. The icon has no size
     * modifier, so it takes Icon's default size, tinted to match the text.
     */
    val lambda8: @Composable RowScope.() -> Unit =
        {
            Text(
                text = "Know More",
                style =
                    TextStyle(
                        color = blueButtonColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = boldDmSans,
                        textAlign = TextAlign.Right,
                    ),
            )
            Icon(
                painter = rememberAsyncImagePainter(R.drawable.ic_back_nav_arrow),
                contentDescription = "back Error",
                tint = blueButtonColor,
            )
        }
    /**
     * White text with an 18dp white lock icon after it. The explicit size makes the lock smaller
     * than the default icon size.
     */
    val lambda9: @Composable RowScope.() -> Unit =
        {
            Text(
                text = "Start Now",
                style =
                    TextStyle(
                        color = Color(0xFFFFFFFF),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = boldDmSans,
                        textAlign = TextAlign.Right,
                    ),
            )
            Icon(
                painter = painterResource(R.drawable.lock_key_button),
                contentDescription = "Lock screen",
                modifier = Modifier.size(18.dp),
                tint = Color.White,
            )
        }
    val lambda10: @Composable RowScope.() -> Unit =
        {
        }
    /**
     * viewModel() returns the ToolTipViewModel scoped to the nearest ViewModelStoreOwner, so
     * recompositions reuse the same instance. It is passed to FreeHomeScreen with fixed arguments
     * and an empty trailing lambda.
     */
    val lambda11: @Composable () -> Unit =
        {
            val tipViewModel: ToolTipViewModel = viewModel()
            FreeHomeScreen(
                null,
                null,
                tipViewModel,
                true,
                0,
                false,
            ) {
            }
        }
}
