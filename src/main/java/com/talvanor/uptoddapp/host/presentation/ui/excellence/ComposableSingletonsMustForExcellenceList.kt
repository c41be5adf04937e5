/*
 * Holds shared composable lambdas for the excellence list: a shimmer placeholder row, a trailing
 * spacer and a default list instance.
 */
package com.talvanor.uptoddapp.host.presentation.ui.excellence

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvanor.uptoddapp.host.presentation.ui.excellence.component.GetListAttributeImageShimmer

/**
 * The Int index is ignored, so each placeholder row draws the same shimmer with a bare Modifier.
 */
internal val shimmerListItem: @Composable LazyItemScope.(Int) -> Unit = {
    GetListAttributeImageShimmer(
        Modifier
    )
}
/**
 * Adds 200 dp of empty space after the last item.
 */
internal val bottomSpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(200.dp))
}
internal val mustForExcellenceListDefault = @Composable { MustForExcellenceList(null, -1L) }
