/*
 * Shows the mother "dos" entries of a diet-fact response as one rounded, tinted card in a lazy
 * list, in list order, with one dietFactsRecipeList row per entry and the ticked shield icon.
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

internal class DosFactsItem(private val dietFacts:  State<DietFactResponse?>) {
    @Composable
    fun LazyItemScope.Content() {
        // Padding comes before background, so the 16dp side margins and 8dp top margin stay
        // outside the tinted rounded area.
        Column(
            Modifier
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                    .background(textFieldContainerColor, RoundedCornerShape(12.dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {
            // Throws a null-pointer exception if the state is still null. The last argument is
            // true only for the final entry: with three entries, only index 2 equals size 3 minus
            // 1.
            dietFacts.
                    value!!.data.dos.mother.forEachIndexed { index, it ->
                        dietFactsRecipeList(
                                Modifier.padding(
                                        start = 8.dp, top = 12.dp, end = 16.dp
                                ),
                                R.drawable.ic_ticked_sheild, it.description, index == dietFacts.value!!.data.dos.mother.size - 1)
                    }
        }
    }
}
