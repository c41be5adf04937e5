/*
 * Emits the category tab row into a LazyListScope: an optional leading ShortBackButtonUI, then
 * either four ShortCategoryShimmerView placeholders while showCategory is null or one clickable
 * text per loaded category, and finally a trailing ShortAllBackButtonUI. The tab whose position
 * equals the second value of selectedTab is drawn bold and blue, and the others medium and grey.
 * Tapping a tab passes its name and position to ShortViewModel.setCategory, so selection is
 * matched by index, not by name.
 */
package com.talvanor.uptoddapp.host.presentation.ui.shorts.articles

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.host.domain.model.inshort.category.CategoryItemResponse
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.shorts.viewmodel.ShortViewModel

class CategoryTabsContent(
    private val isBackNav: Boolean,
    private val showCategory: MutableState<CategoryItemResponse?>,
    private val selectedTab: State<Pair<String, Int>?>,
    private val viewModel: ShortViewModel
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        if (!isBackNav) {
            scope.item { ShortBackButtonUI() }
        }
        // A null response means the categories have not loaded, so placeholders stand in; this
        // check and the next are exclusive, so placeholders and tabs never appear together.
        if (showCategory.value == null) {
            scope.items(4) { ShortCategoryShimmerView() }
        }
        if (showCategory.value != null) {
            // A loaded response with null data or null categories yields zero tabs, leaving only
            // the back items around them.
            val categories = showCategory.value?.data?.categories ?: emptyList()
            // With key null, items are identified by position, so each remembered interaction
            // source stays tied to an index rather than to a category.
            scope.items(
                categories.size,
                key = null,
                contentType = { i: Int -> categories[i]; null }
            ) { i ->
                val category = categories[i]
                // Selection is compared by position: with selectedTab whose second value is 2,
                // only the third tab gets bold, weight 700 and blue; a null selectedTab leaves
                // every tab unselected.
                val fontFamily = if (selectedTab.value?.second == i) boldDmSans else mediumDmSans
                val fontWeight =
                    if (selectedTab.value?.second == i) FontWeight(700) else FontWeight(500)
                val color =
                    if (selectedTab.value?.second == i) blueButtonColor else lightGreyColor
                val style = TextStyle(
                    color = color,
                    fontSize = 16.sp,
                    fontWeight = fontWeight,
                    fontFamily = fontFamily
                )
                // Clickable without a ripple indication
                val interactionSource = remember { MutableInteractionSource() }
                val titleModifier = Modifier.clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) {
                    // A null category name is sent as an empty string, while the position i is
                    // sent unchanged.
                    viewModel.setCategory(category.name ?: "", i)
                }
                Text(
                    category.name.orEmpty(),
                    titleModifier,
                    style = style
                )
            }
        }
        // Always emitted last, whether or not the categories have loaded.
        scope.item { ShortAllBackButtonUI() }
    }
}
