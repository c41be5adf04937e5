package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Bottom spacing at the end of the list. */
internal val followerAndFollowingLambda16: @Composable (LazyItemScope.() -> Unit) = {
    Spacer(modifier = Modifier.height(100.dp))
}
