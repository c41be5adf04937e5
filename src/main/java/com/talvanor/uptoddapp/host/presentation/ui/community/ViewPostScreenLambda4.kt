/*
 * Renders ViewPostScreen with a null post and an empty current reply string.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.Composable

val ViewPostScreenLambda4: @Composable () -> Unit = {
    ViewPostScreen(
        post = null,
        currentReply = "",
    )
}
