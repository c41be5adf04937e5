/*
 * Draws a rounded, tinted card that lists each baby "do" item from the diet facts response as a
 * row with a ticked shield icon, and tells the final row that it is last.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.facts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.freediets.fact.DietFactResponse
import com.talvanor.uptoddapp.host.presentation.theme.textFieldContainerColor

@Composable
internal fun LazyItemScope.DietFactsRecipeColumn(dietFacts: State<DietFactResponse?>) {
    // Padding comes before background, so the tint fills only the inset area and the 16 dp side
    // margins stay uncoloured.
    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 8.dp, end = 16.dp)
            .background(textFieldContainerColor, RoundedCornerShape(12.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The double-bang requires the response to be loaded before this item is composed, because
        // a null value throws. With three items, only index 2 gets isLast = true.
        dietFacts.value!!.data.dos.baby.forEachIndexed { index, item ->
            dietFactsRecipeList(
                modifier = Modifier.padding(start = 8.dp, top = 12.dp, end = 16.dp),
                image = R.drawable.ic_ticked_sheild,
                text = item.description,
                isLast = index == dietFacts.value!!.data.dos.baby.size - 1
            )
        }
    }
}
