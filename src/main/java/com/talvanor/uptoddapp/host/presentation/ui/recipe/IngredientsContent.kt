/*
 * Shows a recipe's ingredients as one block of text with fixed padding, a black medium-weight
 * font, 14sp size and 22sp line height.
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

/**
 * Declared on AnimatedVisibilityScope, so it can only be called inside an AnimatedVisibility
 * content block, though the body uses nothing from that scope.
 */
@Composable
internal fun AnimatedVisibilityScope.IngredientsContent(data: RecipeDetail?) {
    // A null recipe or a null ingredients field shows an empty Text, which still takes up its
    // padding.
    val ingredients = data?.ingredients ?: ""
    Text(
        ingredients,
        modifier = Modifier.padding(start = 1.dp, top = 8.dp, end = 13.dp, bottom = 16.dp),
        style = TextStyle(
            color = blackColor,
            fontSize = 14.sp,
            fontWeight = FontWeight(500),
            fontFamily = mediumDmSans,
            lineHeight = 22.sp,
        )
    )
}
