/*
 * Holds ready-made composable lambdas for the Today Plan screen. One lambda draws an icon and a
 * label inside a row. The other renders the whole screen. Both are stored as fields, so each call
 * site reuses the same lambda instance instead of building a new one on every recomposition.
 */
package com.talvanor.uptoddapp.host.presentation.ui.todayplan

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.compose.rememberNavController

import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.theme.blueDash
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

/**
 * ComposableSingletons for Today Plan screen.
 * Provides lambda functions used in Compose UI.
 */
object ComposableSingletonsTodayPlan {

    /**
     * Groups the lambdas that belong to TodayPlanScreen.
     */
    object TodayPlanScreenKt {

        /**
         * Takes the RowScope as an ordinary parameter rather than as a receiver. Each modifier
         * therefore enters with(rowScope) to reach the row-only align function. This lambda can
         * only be invoked where a RowScope is available.
         */
        internal val lambda_1: @Composable ((RowScope) -> Unit) =
            { rowScope ->
                Icon(
                    painter = painterResource(R.drawable.ic_outline_button),
                    contentDescription = "Chat With Sage",
                    modifier = with(rowScope) {
                        // The 2.dp end padding is the only gap between the icon and the label,
                        // since neither padding nor spacing is set on the text.
                        Modifier
                            .align(Alignment.CenterVertically)
                            .padding(
                                start = 0.dp,
                                top = 0.dp,
                                end = 2.dp,
                                bottom = 0.dp
                            )
                    },
                    tint = blueDash
                )
                Text(
                    "Chat with Sage",
                    modifier = with(rowScope) {
                        // Centring the text on the same vertical axis as the icon keeps the two
                        // aligned even when their heights differ.
                        Modifier.align(Alignment.CenterVertically)
                    },
                    style = TextStyle(
                        color = Color(0xFF4C58D9),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = mediumDmSans,
                        textAlign = TextAlign.Center
                    )
                )
            }

        /**
         * Renders the screen with a controller of its own, giving a fixed composable that needs no
         * caller state.
         */
        internal val lambda_2: @Composable (() -> Unit) =
            { TodayPlanScreen(rememberNavController()) }
    }
}
