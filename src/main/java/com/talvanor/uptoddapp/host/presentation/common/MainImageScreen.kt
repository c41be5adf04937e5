/*
 * Draws a drawable resource with no sizing of its own; the caller's modifier sets its size and
 * place.
 */
package com.talvanor.uptoddapp.host.presentation.common

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/**
 * The main picture of a screen (login option pages, mother stage), shown at its own size.
 */
@Composable
fun MainImageScreen(@DrawableRes imageResource: Int, modifier: Modifier = Modifier) {
    // No content description, so accessibility services skip it as decoration.
    Image(
        painter = painterResource(id = imageResource),
        contentDescription = null,
        modifier = modifier
    )
}
