package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** List item shown while profiles are loading. */
internal val followerAndFollowingLambda10: @Composable (LazyItemScope.(Int) -> Unit) = {
    showProfileLoadingShimmer()
}
