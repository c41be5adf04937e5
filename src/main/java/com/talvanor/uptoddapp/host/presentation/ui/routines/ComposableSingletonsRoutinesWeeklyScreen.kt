/*
 * Provides unchanging composable blocks for the weekly routines screen: a blank lazy list item and
 * two button labels. Kept in a singleton object, each block is created once and reused wherever it
 * is referenced.
 */
package com.talvanor.uptoddapp.host.presentation.ui.routines

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

object ComposableSingletonsRoutinesWeeklyScreenKt {

    /**
     * Emits a single lazy list item made of 70 dp of empty height.
     */
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(70.dp))
    }

    /**
     * Shows blue text at 16 sp and weight 500 in the medium DM Sans family. The RowScope receiver
     * suits row-based content such as a button's.
     */
    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text(
            "Mark as Done",
            style = TextStyle(
                color = blueButtonColor,
                fontSize = 16.sp,
                fontWeight = FontWeight(500),
                fontFamily = mediumDmSans
            )
        )
    }

    /**
     * Shares every style value with the label above except the color, which is light grey.
     */
    internal val lambda_3: @Composable RowScope.() -> Unit = {
        Text(
            "Cancel",
            style = TextStyle(
                color = lightGreyColor,
                fontSize = 16.sp,
                fontWeight = FontWeight(500),
                fontFamily = mediumDmSans
            )
        )
    }
}
