/*
 * Builds the label for one month tab of the kit tutorial pager. The label has a lock icon for
 * months past the current month, the text "Month " followed by that month's entry, and bold DM
 * Sans when the pager sits on this tab. It rereads the shared response state on each composition,
 * so label and lock state follow updates to that state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy.kitTutorialPage

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.domain.model.kitutorial.v2.KitTutorialsResponse
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailyprogramscreen.component.inlineContent

internal class TabLabelContent(
    private val pagerState: PagerState,
    private val index: Int,
    private val kitActivityData: MutableState<KitTutorialsResponse?>,
) {
    @Composable
    operator fun invoke() {
        val labelText = buildAnnotatedString {
            // A missing response or index counts as 0, which leaves only tab 0 without the icon.
            // For example, with currentMonthIndex 2, tabs 0 to 2 are plain and tab 3 gets the
            // icon.
            val currentMonthIndex =
                readKitActivityData(kitActivityData)?.data?.currentMonthIndex
                    ?: 0
            // Locked months get a lock icon in front of the label
            if (index > currentMonthIndex) {
                // Text resolves the "modId" key against the inlineContent map passed below, and
                // "[icon]" is the alternate text for that placeholder.
                appendInlineContent("modId", "[icon]")
            }

            val months = readKitActivityData(kitActivityData)?.data?.months
            append("Month " + months?.get(index))
        }

        // Selection is judged by the pager's current page rather than by any click state, so
        // weight 700 and the bold font land on whichever tab the pager shows, and every other tab
        // uses 500 and the medium font.
        Text(
            labelText,
            modifier = Modifier
                .fillMaxWidth()
                .padding(5.dp),
            inlineContent = inlineContent,
            style = TextStyle(
                color = blackColor,
                fontSize = 16.sp,
                fontWeight = FontWeight(if (pagerState.currentPage == index) 700 else 500),
                fontFamily = if (pagerState.currentPage == index) boldDmSans else mediumDmSans,
            ),
        )
    }
}
