/*
 * Renders a row entry as centered text reading "View" followed by the pair's first string; only
 * that first string appears in the output.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.todayplan

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.host.presentation.theme.blueDash
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

/**
 * For example, the item ("Plan", "x") displays the text "View Plan".
 */
class ViewItemText(val item: Pair<String, String>) : @Composable (RowScope) -> Unit {
    /**
     * The RowScope argument is ignored; 8dp padding surrounds 14sp text at font weight 500, in the
     * theme's blueDash color and mediumDmSans font.
     */
    @Composable
    override fun invoke(@Suppress("UNUSED_PARAMETER") RowScope: RowScope) = Text(text = "View ${item.first}", modifier = Modifier.padding(8.dp), style = TextStyle(color = blueDash, fontSize = 14.sp, fontWeight = FontWeight(500), fontFamily = mediumDmSans, textAlign = TextAlign.Center))
}
