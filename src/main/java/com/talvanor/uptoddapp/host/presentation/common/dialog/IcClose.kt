/*
 * Draws the ic_close drawable as a black icon described as "Close". The caller supplies the
 * surrounding button and its size.
 */
package com.talvanor.uptoddapp.host.presentation.common.dialog

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.talvanor.uptoddapp.R

/** The close (x) glyph of the dialogs' top-right close button. */
@Composable
fun ic_close() {
    Icon(painter = painterResource(R.drawable.ic_close), contentDescription = "Close", tint = Color.Black)
}
