/*
 * Holds two composable lambdas as fields of one object, built when the object is first accessed
 * and then reused wherever they are read. Neither lambda captures outside values, so one shared
 * instance can serve every caller. The first draws a "Phone" label. The second renders
 * AddPhoneNumberFreeProgramScreen with its own navigation controller.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.login

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

/**
 * Singleton composable holder for [AddPhoneNumberFreeProgramScreen].
 *
 * This object stores the non-capturing Compose lambdas ("slots")
 * used inside the add-phone-number UI.
 */
object ComposableSingletonsAddPhoneNumberScreen {
    /**
     * The label is fully opaque grey, 14 sp, weight 500, in the medium DM Sans family, and
     * right-aligned.
     */
    internal val lambda_1 = composableLambdaInstance(
        key = -998025290,
        tracked = false,
        block = @Composable {
            Text(
                text = "Phone",
                style = TextStyle(
                    color = Color(0xFF717171),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = mediumDmSans,
                    textAlign = TextAlign.Right
                ),
            )
        }
    ) as Function2<Composer, Int, Unit>

    /**
     * rememberNavController is called inside this lambda's own composition. The controller is kept
     * across its recompositions but is never shared with one a caller holds.
     */
    internal val lambda_2 = composableLambdaInstance(
        key = -299462242,
        tracked = false,
        block = @Composable {
            AddPhoneNumberFreeProgramScreen(
                navController = androidx.navigation.compose.rememberNavController()
            )
        }
    ) as Function2<Composer, Int, Unit>
}
