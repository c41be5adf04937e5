/*
 * Three RowScope label composables share one private style, so the support buttons differ only in
 * wording.
 */
package com.talvanor.uptoddapp.host.presentation.ui.support

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans

/** The support screen's button labels: the user's tickets, all articles, and a new ticket. */
@Composable
internal fun RowScope.ButtonLabel1() = SupportLabel("View my Queries")

@Composable
internal fun RowScope.ButtonLabel2() = SupportLabel("View All Articles")

@Composable
internal fun RowScope.ButtonLabel3() = SupportLabel("Raise a Ticket")

/**
 * This is not a RowScope extension; the public wrappers call it from inside a row.
 */
@Composable
private fun SupportLabel(text: String) {
    // FontWeight(700) is bold, which matches the boldDmSans family.
    Text(text = text, style = TextStyle(color = blueButtonColor, fontSize = 14.sp, fontWeight = FontWeight(700), fontFamily = boldDmSans))
}
