package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.customize

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

object ComposableSingletonsCustomizeFreeDietPlanRecipeKt {

    /**
     * The integer passed to composableLambdaInstance is this lambda's fixed group key; false marks
     * it as not tracking recomposition.
     */
    internal var lambda_1: @Composable () -> Unit = composableLambdaInstance(771464766, false, @Composable {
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
    }) as @Composable () -> Unit

    /**
     * Renders the recipe with null, -1L and an empty string.
     */
    internal var lambda_2: @Composable () -> Unit = composableLambdaInstance(-1327506562, false, @Composable {
        CustomizeFreeDietPlanRecipe(null, -1L, "")
    }) as @Composable () -> Unit

}
