/*
 * Draws the inside of a call-to-action button in a row. While the shared loading flag is true, it
 * shows a fixed-size loading indicator. Otherwise it shows the plan's CTA text in bold, centred
 * and padded. Because the flag is a MutableState read during composition, a change made elsewhere
 * swaps the two contents on the next recomposition.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailymusic

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.domain.model.superdailyplans.DayPlan
import com.talvanor.uptoddapp.host.presentation.common.dialog.ButtonLoading
import com.talvanor.uptoddapp.host.presentation.theme.blueDash
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans

class ButtonContent(
    private val data: DayPlan,
    private val masterGetApiLoading: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        // Reading value here subscribes this composable to the flag, so setting it to false
        // replaces the 120 by 25 dp indicator with the text.
        if (masterGetApiLoading.value) {
            ButtonLoading(
                blueDash, Modifier, Modifier.width(120.dp).height(25.dp)
            )
        } else {
            // A null ctaDetails or text falls back to an empty string, so only the padding shows.
            Text(
                text = data.ctaDetails?.text ?: "",
                modifier = Modifier.padding(start = 22.dp, end = 22.dp, top = 8.dp, bottom = 8.dp),
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = boldDmSans,
                    color = blueDash,
                    textAlign = TextAlign.Center
                )
            )
        }

    }
}
