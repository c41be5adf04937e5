/*
 * Keeps three composable lambdas, each created once and reused: Material 3's default bottom-sheet
 * drag handle, a bold blue "Continue" label meant for a RowScope content slot, and a call to
 * CongregationScreenBottomSheet with the continue button turned on and an empty trailing lambda.
 * Each lambda is tied to its own integer key.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.presentation.theme.blueDash
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans

object ComposableSingletonsDevelopementFormMileStoneKt {

    internal val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(
        1281786531,

        false,

        @Composable {
                BottomSheetDefaults.DragHandle()
        }
    ) as (Composer, Int) -> Unit



    /**
     * The RowScope receiver lets this lambda fill slots that take row content, such as a button's
     * content. The 10 dp start padding puts space before the text inside that row.
     */
    internal val lambda_2: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(
        -1734344472, false,
        @Composable { rowScope: RowScope ->
            Text(
                text = "Continue",
                modifier = Modifier
                    .padding(start = 10.dp),
                style = TextStyle(
                    color = blueDash,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = boldDmSans,
                    lineHeight = 24.sp
                )
            )

        }
    ) as (RowScope, Composer, Int) -> Unit

    /**
     * The first argument is passed by position and the rest by name, so this call depends on that
     * Boolean parameter staying first in CongregationScreenBottomSheet's signature.
     */
    internal val lambda_3: (Composer, Int) -> Unit = composableLambdaInstance(
        -1602061306,

        false,
        @Composable {
            // The empty title and description and the icon of -1 are passed unchanged; the
            // values they stand for are set inside the sheet.
            CongregationScreenBottomSheet(
                false,
                showCounitnueBtn = true, title =  "", icon = -1, iconColor = Color.White, description = ""
            ){}
        }
    ) as (Composer, Int) -> Unit
}
