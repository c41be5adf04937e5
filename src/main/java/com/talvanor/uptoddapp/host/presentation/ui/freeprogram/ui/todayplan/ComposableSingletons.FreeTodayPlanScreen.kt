/*
 * Holds reusable composable pieces for the free program's today-plan screen. Four of them are
 * RowScope slot contents that pair the lock_key_button drawable, tinted blueButtonColor, with a
 * 14sp, weight-500 mediumDmSans label. The fifth renders FreeTodayPlanScreen with a null argument.
 * Because the four RowScope lambdas take a receiver, they can only be invoked where a RowScope is
 * supplied, such as a Row or a button's content slot.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.todayplan

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

/**
 * Shows a 15dp lock icon followed by "Fill Now". There is no spacing modifier, so the gap between
 * icon and text comes from the enclosing row's arrangement.
 */
internal val lambda_1:
    @Composable
    RowScope.() -> Unit =
        {
            Icon(
                painterResource(R.drawable.lock_key_button),
                "lock icon",
                modifier =
                    Modifier
                        .size(15.dp),
                tint = blueButtonColor,
            )

            Text(
                text = "Fill Now",
                style =
                    TextStyle(
                        color = blueButtonColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = mediumDmSans,
                    ),
            )
        }

/**
 * Identical to lambda_1 in icon, size, label and style. A change to one does not carry over to the
 * other, so both must be edited together to keep the buttons matching.
 */
internal val lambda_2:
    @Composable
    RowScope.() -> Unit =
        {
            Icon(
                painterResource(R.drawable.lock_key_button),
                "lock icon",
                modifier =
                    Modifier
                        .size(15.dp),
                tint = blueButtonColor,
            )

            Text(
                text = "Fill Now",
                style =
                    TextStyle(
                        color = blueButtonColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = mediumDmSans,
                    ),
            )
        }

/**
 * Uses the same layout as lambda_1, with the label "Book Now" instead.
 */
internal val lambda_3:
    @Composable
    RowScope.() -> Unit =
        {
            Icon(
                painterResource(R.drawable.lock_key_button),
                "lock icon",
                modifier =
                    Modifier
                        .size(15.dp),
                tint = blueButtonColor,
            )

            Text(
                text = "Book Now",
                style =
                    TextStyle(
                        color = blueButtonColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = mediumDmSans,
                    ),
            )
        }

/**
 * Unlike the other three, this icon has no size modifier and uses Icon's default sizing.
 * align(Alignment.CenterVertically) is a RowScope member, which is why the receiver is needed; it
 * centres the icon and text against each other when their heights differ. The 2dp end padding
 * supplies the icon-to-text gap.
 */
internal val lambda_4:
    @Composable
    RowScope.() -> Unit =
        {
            Icon(
                painterResource(id = R.drawable.lock_key_button),
                "Chat With Sage",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(end = 2.dp),
                tint = blueButtonColor,
            )

            Text(
                text = "Chat with Sage",
                modifier = Modifier
                    .align(Alignment.CenterVertically),
                style =
                    TextStyle(
                        color = blueButtonColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = mediumDmSans,
                        textAlign = TextAlign.Center,
                    ),
            )
        }

/**
 * Composes the whole screen with a null argument and no surrounding state.
 */
internal val lambda_5 =
    @Composable {
        FreeTodayPlanScreen(null)
    }
