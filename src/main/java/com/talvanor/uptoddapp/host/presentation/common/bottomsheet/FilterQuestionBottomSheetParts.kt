/*
 * Builds the filter sheet's tab row, pager pages and two buttons around one working list,
 * pageSelection. The check boxes add DateFilter items to it and remove them, Remove Filter empties
 * it, and Apply Filter hands a copy to the caller. Remove clears the list before calling
 * removeFilter, so the callback already sees it empty. Apply passes toList(), so later toggles do
 * not change the list the caller received.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.TabPosition
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.domain.model.filter.ContentFilter
import com.talvanor.uptoddapp.host.domain.model.filter.DateFilter
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

/** The tab row's indicator: the line under the tab of the pager's page. */
@Composable
internal fun FilterQuestionBottomSheetIndicator(pagerState: PagerState, tabPositions: List<TabPosition>) {
    // A new drawer is built on each call and applied straight to the positions; nothing is
    // remembered across recompositions.
    TabIndicatorDrawer(pagerState).invoke(tabPositions)
}

/** One tab per filter group; a tap scrolls the pager to its page. */
@Composable
internal fun FilterQuestionBottomSheetTabs(tab: List<ContentFilter>, pagerState: PagerState, scope: kotlinx.coroutines.CoroutineScope) {
    // The scope is passed in because moving a PagerState is a suspending call, which a tap handler
    // cannot make directly.
    TabRowContent(tab, pagerState, scope).invoke()
}

/**
 * The options of one filter group, each with a check box that toggles it in the working
 * selection. Pages keep the height of the tallest one seen, so the sheet does not jump.
 */
@Composable
internal fun FilterQuestionBottomSheetPage(
    tab: List<ContentFilter>,
    page: Int,
    density: Density,
    minHeight: MutableState<Dp>,
    pageSelection: SnapshotStateList<DateFilter>,
) {
    // onSizeChanged comes after defaultMinSize and before padding, so the size it reports already
    // includes the enforced minimum and the 24/12 dp padding. Density lets the measurer turn that
    // pixel size into the Dp stored in minHeight.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = minHeight.value)
            .onSizeChanged(MinHeightMeasurer(density, minHeight))
            .padding(horizontal = 24.dp, vertical = 12.dp)
    ) {
        // page indexes tab directly, so the pager's page count must not exceed tab.size; a fourth
        // page over three groups throws.
        tab[page].list.forEach { filter ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = ToggleDateFilterAction(pageSelection, filter)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // checked is recomputed from pageSelection with equals on each recomposition. The
                // row click and the box each toggle through a handler built for the same list and
                // filter, so the box reflects a toggle made from either one.
                Checkbox(
                    checked = pageSelection.contains(filter),
                    onCheckedChange = ToggleDateFilterOnChange(pageSelection, filter),
                    colors = CheckboxDefaults.colors(checkedColor = blueButtonColor)
                )
                Text(
                    text = filter.name,
                    style = TextStyle(color = blackColor, fontSize = 14.sp, fontWeight = FontWeight(500), fontFamily = mediumDmSans)
                )
            }
        }
    }
}

/** "Remove Filter": empties the working selection and tells the caller. */
internal fun FilterQuestionBottomSheetRemove(pageSelection: SnapshotStateList<DateFilter>, removeFilter: () -> Unit): () -> Unit = {
    pageSelection.clear()
    removeFilter()
}

/** "Apply Filter": hands the caller the working selection. */
internal fun FilterQuestionBottomSheetApply(apply: (List<DateFilter>) -> Unit, pageSelection: SnapshotStateList<DateFilter>): () -> Unit = {
    apply(pageSelection.toList())
}
