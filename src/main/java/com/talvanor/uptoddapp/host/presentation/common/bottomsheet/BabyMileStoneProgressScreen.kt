/*
 * Shows a modal bottom sheet of baby milestone progress: a heading and progress bar for the
 * current month, then a heading and bar for each other numeric month key in the progress map. The
 * caller controls visibility through showBottomSheet and must clear that flag inside dismissDialog
 * for the sheet to close. Current-month figures arrive precomputed in currentProgress, while other
 * months are derived from their MilestoneProgress counts.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.domain.model.milestone.MilestoneProgress
import com.talvanor.uptoddapp.host.presentation.common.FeatureProgressBarIndicator
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.theme.babyMileStoneTrackerColor
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueDash
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.utils.getOrdinalSuffix

/**
 * currentProgress carries completed count, total count and bar fraction, in that order.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BabyMileStoneProgressScreen(
    showBottomSheet: Boolean,
    ageInMonth: Int,
    progress: Map<String, MilestoneProgress>,
    dismissDialog: () -> Unit = {},
    currentProgress: Triple<Int, Int, Float>,
) {
    // Created before the visibility check so the same sheet state survives recompositions while
    // hidden; skipping the partial state makes the sheet open fully expanded.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // When false nothing is composed, so the sheet disappears only once the caller flips this
    // flag.
    if (showBottomSheet) {
        ModalBottomSheet(
            onDismissRequest = dismissDialog,
            sheetState = bottomSheetState,
            containerColor = Color.White,
            dragHandle = { BottomSheetDefaults.DragHandle() },
        ) {
            Text(
                "${ageInMonth.getOrdinalSuffix()} Month (Current)",
                style = TextStyle(
                    fontSize = 18.sp,
                    lineHeight = 20.sp,
                    fontFamily = mediumDmSans,
                    fontWeight = FontWeight(500),
                    color = blackColor,
                ),
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            // The text uses the two counts and the bar uses the third value, with no check that
            // they agree; Triple(2, 5, 0.4f) shows "2/5 Completed" over a 40% bar.
            val completedField = currentProgress.first
            val totalField = currentProgress.second
            FeatureProgressBarIndicator(28, 0, 16, 16, progress = currentProgress.third, progressText = "$completedField/$totalField Completed")
            horizontalLine(25, 25, 0, 16)
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Months appear in the map's own iteration order; no sorting is applied.
                progress.forEach { (month, data) ->
                    // The current month is shown above; skip it and any non-numeric keys
                    if (month != ageInMonth.toString() && month.toIntOrNull() != null) {
                        Text(
                            "${month.toInt().getOrdinalSuffix()} Month ",
                            style = TextStyle(
                                fontSize = 18.sp,
                                lineHeight = 20.sp,
                                fontFamily = mediumDmSans,
                                fontWeight = FontWeight(500),
                                color = blackColor,
                            ),
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(top = 32.dp)
                        )
                        // The fraction is float division of the counts, so 3 completed of 4 total
                        // fills 0.75 of the bar.
                        FeatureProgressBarIndicator(16, 0, 16, 16, progress = data.completed.toFloat() / data.total, trackerColor = babyMileStoneTrackerColor, progressColor = blueDash, progressText = "${data.completed}/${data.total} Completed")
                    }
                }
            }
            // Leaves space below the last month row at the bottom of the sheet.
            Spacer(modifier = Modifier.height(30.dp))
        }
    }
}

/**
 * With an empty map, the preview shows only the current-month heading and bar.
 */
@Preview(showBackground = false)
@Composable
private fun _babyMileStoneProgressScreen() {
    TalvaNorTheme {
        BabyMileStoneProgressScreen(
            showBottomSheet = true,
            ageInMonth = 1,
            progress = emptyMap(),
            currentProgress = Triple(2, 5, 0.4f)
        )
    }
}
