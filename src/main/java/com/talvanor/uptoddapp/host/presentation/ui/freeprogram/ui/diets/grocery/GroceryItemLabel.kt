/*
 * Renders the key string given at construction as a Text label inside a lazy list item, styled
 * with lightGreyColor and the boldDmSans family.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.grocery

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor

internal class GroceryItemLabel(private val key: String) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Weight 700 is the bold weight; the 24sp line height leaves 10sp of extra vertical room
        // around the 14sp text.
        Text(
            text = key,
            style = TextStyle(
                color = lightGreyColor,
                fontSize = 14.sp,
                fontWeight = FontWeight(700),
                fontFamily = boldDmSans,
                lineHeight = 24.sp
            )
        )
    }
}
