/*
 * Draws a centred, 24 dp heart icon for one Disease and toggles its favourite mark on tap. The
 * icon comes from the favIds state, not from disease.fav. A tap flips disease.fav and then asks
 * FavouriteViewModel to update the entry under the "GRANDMAA_TIP" tag, so the filled or empty
 * heart changes only when favIds changes.
 */
package com.talvanor.uptoddapp.host.presentation.ui.grandmaatips

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.grandmaatips.Disease
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FavouriteViewModel

@Composable
fun ColumnScope.FavouriteHeartColumn(
    disease: Disease,
    favIds: State<List<Int>>,
    markFavouriteViewModel: FavouriteViewModel
) {
    Column(
        Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Kept in remember so recomposition reuses the same source. It is passed with a null
        // indication, so taps show no ripple.
        val interactionSource = remember { MutableInteractionSource() }

        // The heart is filled when favIds holds the id as an Int. For example, id 7L with favIds
        // [3, 7] gives the filled heart, and with [3] it gives the empty one.
        Image(
            painter = painterResource(
                id = if (favIds.value.contains(disease.id.toInt()))
                    R.drawable.ic_baseline_favorite_24
                else R.drawable.favorite_unselected_heart,
            ),
            contentDescription = null,
            Modifier
                .size(24.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {
                        if (disease.fav == 1L) {
                            // Any fav value other than 1L, including 0, becomes 1. Only 1L goes
                            // back to 0.
                            disease.fav = 0

                        } else disease.fav = 1

                        markFavouriteViewModel.updateFav(disease.id.toInt(), "GRANDMAA_TIP")

                    }
                )
        )
    }
}
