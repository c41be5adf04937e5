/*
 * Builds a tab label whose look depends on whether its index is the pager's current page.
 * Unselected tabs get a leading inline icon and medium weight, while the selected tab gets no icon
 * and bold weight.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.dev

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailyprogramscreen.component.inlineContent

@Composable
internal fun TabTitleContent(
    pagerState: PagerState,
    index: Int,
    title: String
) {
    val annotatedString = buildAnnotatedString {
        // For example, with currentPage 2, index 0 gets the icon placeholder and weight 500 in
        // mediumDmSans, while index 2 gets plain text at weight 700 in boldDmSans.
        if (pagerState.currentPage != index) {
            // The id modId must match a key in the shared inlineContent map passed to Text below,
            // and the string "[icon]" is only the alternate text.
            appendInlineContent("modId", "[icon]")  // Placeholder for the icon
        }
        append(title)
    }

    // Render the Text with the inline icon and dynamic weight
    Text(
        text = annotatedString,
        modifier = Modifier
            .fillMaxWidth()
            .padding(5.dp),
        inlineContent = inlineContent,  // Map the placeholder to its inline content
        style = TextStyle(
            color = blackColor,
            fontSize = 16.sp,
            fontWeight = FontWeight(if (pagerState.currentPage == index) 700 else 500),
            fontFamily = if (pagerState.currentPage == index) boldDmSans else mediumDmSans
        )
    )
}
