/*
 * Keeps three composable lambdas as fields of one object, created when the object is first used
 * and then reused by every composition that reads them. Two are grey, right-aligned 14 sp field
 * labels at weight 500, "Name" and "Email". The third renders CreateAccountFreeScreen with fixed
 * arguments. None of the lambdas captures outside values, which is what lets a single stored
 * instance stand for each.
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
import com.talvanor.uptoddapp.host.presentation.theme.regularDmSans

/**
 * Singleton composable holder for [CreateAccountFreeScreen].
 *
 * This object stores non-capturing composable lambdas used
 * inside the free-program account creation UI.
 */
object ComposableSingletonsCreateAccountScreen {
   /**
    * The "Name" label uses the medium DM Sans family.
    */
   internal val lambda_1 = composableLambdaInstance(
        key = -1199255436,
        tracked = false,
        block = @Composable {
            Text(
                text = "Name",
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
    * This matches the Name label in colour, size, weight and alignment, and differs only in using
    * regularDmSans as the family.
    */
   internal val lambda_2 = composableLambdaInstance(
        key = -452825251,
        tracked = false,
        block = @Composable {
            Text(
                text = "Email",
                style = TextStyle(
                    color = Color(0xFF717171),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = regularDmSans,
                    textAlign = TextAlign.Right
                )
            )
        }
    ) as Function2<Composer, Int, Unit>

       internal val lambda_3 = composableLambdaInstance(
        key = -772871548,
        tracked = false,
        block = @Composable {
            // controller is null and phone and mobileCode are empty strings, so the screen must
            // draw with null and empty input here.
            CreateAccountFreeScreen(
                controller = null,
                phone = "",
                mobileCode = ""
            )
        }
    ) as Function2<Composer, Int, Unit>

}
