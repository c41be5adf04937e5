/*
 * Provides two composable lambdas, both created once when the object is initialized. The first
 * draws the Material 3 bottom-sheet drag handle. The second draws the bold blue "Book a Call"
 * label and is declared as an extension on RowScope, so it can only be invoked where a row scope
 * exists, such as a button's content slot.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.presentation.theme.BlueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans

object ComposableSingletonsLockScreenBottomSheetKt {
    internal var lambda_1: @Composable () -> Unit = composableLambdaInstance(
        -1658546210,
        false,
        @Composable {
            BottomSheetDefaults.DragHandle()
        }
    ) as @Composable () -> Unit
    // Content of the outlined button, invoked with the button's RowScope
    internal var lambda_2: @Composable RowScope.() -> Unit = composableLambdaInstance(
        -970498298,
        false,
        @Composable fun RowScope.() {
            // FontWeight(700) is bold. Right alignment only has a visible effect if the Text is
            // given more width than its content needs.
            Text(
                "Book a Call",
                style = TextStyle(
                    color = BlueButtonColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = boldDmSans,
                    textAlign = TextAlign.Right
                )
            )
        }
    ) as @Composable RowScope.() -> Unit
}
