/*
 * Shows the baby "donts" entries of a diet-fact response as one rounded, tinted card inside a lazy
 * list, drawing one dietFactsRecipeList row per entry with the banned icon.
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

/**
 * Holds the State rather than its value, so reading value inside Content makes Compose recompose
 * the card when the response changes.
 */
internal class DontsFactsItem(private val dietFacts:  State<DietFactResponse?>) {
    @Composable
    fun LazyItemScope.Content() {
        Column(
            Modifier
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp).background(textFieldContainerColor, RoundedCornerShape(12.dp)), verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {

            // The non-null assertion throws if the response has not arrived yet, so this item must
            // only be composed once the state holds data; an empty baby list yields an empty card.
            dietFacts.value!!.
                    data.donts.baby.forEachIndexed { index, userDietTaskEntity ->
                        dietFactsRecipeList(
                                Modifier.padding(
                                        start = 8.dp, top = 12.dp, end = 16.dp
                                ), R.drawable.ic_baned, userDietTaskEntity.description, index == dietFacts.value!!.data.donts.baby.size - 1)
                    }
        }
    }
}
