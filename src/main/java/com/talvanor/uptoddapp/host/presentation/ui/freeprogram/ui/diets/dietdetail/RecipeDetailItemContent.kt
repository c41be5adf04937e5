/*
 * Shows one tag of a recipe as a nutrition row in a lazy list, picking the tag by item index.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.dietdetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.talvanor.uptoddapp.host.domain.model.freediets.recipedetail.Tag
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.common.nutritionContent

class RecipeDetailItemContent(private val data:List<Tag>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // This local hides the property, so the list size below is read through this.data.
        val data=data[index]
        // A missing image is passed as an empty string, and only index size - 1 is last; with 3
        // tags, that is index 2.
        nutritionContent(
            img = data.image?:"",
            text = data.name,
            isLast=(this.data.size-1)==index
        )
    }
}
