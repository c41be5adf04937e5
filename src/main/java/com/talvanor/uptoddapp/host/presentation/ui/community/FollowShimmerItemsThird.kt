/*
 * Renders the profile loading shimmer as a lazy-list item, the same at every index.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object FollowShimmerItemsThird {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        showProfileLoadingShimmer()
    }
}
