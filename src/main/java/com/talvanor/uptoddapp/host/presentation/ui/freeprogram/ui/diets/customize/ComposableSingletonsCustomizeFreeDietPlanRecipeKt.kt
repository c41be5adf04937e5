/*
 * Holds composable lambdas as fields of one object, so every caller reuses the same instances. One
 * draws a fixed right-aligned "---" placeholder in mediumDmSans; the other renders
 * CustomizeFreeDietPlanRecipe with fixed arguments.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.customize

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

object ComposableSingletonsCustomizeFreeDietPlanRecipeKt {

    /**
     * The "---" placeholder text, right-aligned.
     */
    internal var lambda_1: @Composable () -> Unit = {
        Text(
            text = "---",
            style = TextStyle(
                color = Color(4285624689L),
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
                fontFamily = mediumDmSans,
                textAlign = TextAlign.Right,
            ),
        )
    }

    /**
     * Passes null, -1L and "" to CustomizeFreeDietPlanRecipe; both fields are internal vars, so
     * code in this module can replace either lambda.
     */
    internal var lambda_2: @Composable () -> Unit = {
        CustomizeFreeDietPlanRecipe(null, -1L, "")
    }

}
