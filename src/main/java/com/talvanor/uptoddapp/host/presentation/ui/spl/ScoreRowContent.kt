/*
 * Draws the score row at the top of a lazy list item. While loading is true it shows three shimmer
 * placeholders; otherwise it shows the coin, badge and rank counts from the SPL response. Both
 * states are read during composition, so a change to either one recomposes the row.
 */
package com.talvanor.uptoddapp.host.presentation.ui.spl

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.talvanor.uptoddapp.host.domain.model.spl.SplResponse
import com.talvanor.uptoddapp.host.presentation.ui.spl.component.TodayCoinShimmer
import com.talvanor.uptoddapp.host.utils.formatWithCommas

@Composable
internal fun LazyItemScope.ScoreRowContent(
    loading: State<Boolean>,
    splResponse: State<SplResponse?>,
) {
    Row(
        modifier = Modifier.padding(start = 18.dp, top = 32.dp, end = 18.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        if (loading.value) {
            // weight comes from the Row's scope; giving every child 1f makes the three children
            // split the row width equally, whether they are placeholders or boxes.
            repeat(3) { TodayCoinShimmer(modifier = Modifier.weight(1f)) }
        } else {
            // A null response, null data or null field shows as 0 rather than failing. The Int is
            // widened to Long for formatWithCommas, and the next two boxes use the same fallback.
            ScoreBox(modifier = Modifier.weight(1f), value = formatWithCommas((splResponse.value?.data?.toddyCoins ?: 0).toLong()), title = "Toddy Coins")
            ScoreBox(modifier = Modifier.weight(1f), value = formatWithCommas((splResponse.value?.data?.badges ?: 0).toLong()), title = "Badges")
            ScoreBox(modifier = Modifier.weight(1f), value = formatWithCommas((splResponse.value?.data?.rank ?: 0).toLong()), title = "Rank")
        }
    }
}
