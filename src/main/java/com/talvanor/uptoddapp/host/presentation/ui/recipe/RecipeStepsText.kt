/*
 * Renders a recipe's steps as one block of styled Compose text. The composable is declared as an
 * extension on AnimatedVisibilityScope, so it can only be called where such a scope is the
 * receiver.
 */
package com.talvanor.uptoddapp.host.presentation.ui.recipe

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.host.domain.model.recipe.detail.RecipeDetail
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

internal class RecipeStepsText(
    private val data: RecipeDetail?,
) {
    @Composable
    fun AnimatedVisibilityScope.invoke() {
        // A null recipe or null steps render an empty Text rather than leaving the element out.
        val description = data?.steps ?: ""
        val textStyle = TextStyle(
            color = blackColor,
            fontSize = 14.sp,
            fontWeight = FontWeight(500),
            fontFamily = mediumDmSans,
            lineHeight = 22.sp
        )

        Text(
            text = description,
            modifier = Modifier.padding(
                top = 8.dp,
                start = 1.dp,
                end = 13.dp,
                bottom = 16.dp
            ),
            style = textStyle
        )
    }
}
