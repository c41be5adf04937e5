/*
 * Shows grouped routines inside one lazy-list item: each group in the filter list gets a category
 * heading and a rounded panel of rows. Each row holds an optional selection checkbox, an image, a
 * title and a tick icon. All changing data comes in as Compose State holders and is read through
 * `.value` inside `Content`, so the rows recompose when the filter list, marked IDs, selected IDs
 * or selection-mode flag change. Row taps go to `onItemClicked`. Checkbox changes go through
 * `RoutineSelectToggle` and tick taps through `RoutineSelectAction`, both of which receive the
 * shared view model.
 */
package com.talvanor.uptoddapp.host.presentation.ui.routines

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.routines.Routine
import com.talvanor.uptoddapp.host.domain.model.routines.doandont.DoAndDont
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.textFieldContainerColor
import com.talvanor.uptoddapp.host.presentation.ui.routines.viewmodel.MarkedRoutineViewModel

/**
 * Holds only state references and callbacks, with no state of its own. `markIDs` decides which
 * rows show a filled tick and no checkbox, and `selectedID` decides which checkboxes appear
 * checked.
 */
internal class RoutinesDailyScreenItemContent(
    private val filterList: State<List<Any>>,
    private val onItemClicked: (Routine) -> Unit,
    private val mainSelectListener: MutableState<Boolean>,
    private val markIDs: State<List<Int>>,
    private val selectedID: State<List<Int>>,
    private val markRoutinesViewModel: MarkedRoutineViewModel,
    private val selectOption: MutableState<Boolean>
) {
    /**
     * Must be called from a `LazyItemScope`, so every group is laid out within a single lazy-list
     * item rather than as separate lazy items.
     */
    @Composable
    fun LazyItemScope.Content() {
        // Every element of `filterList` is cast to `DoAndDont`, and an element of any other type
        // makes the cast throw `ClassCastException`. An empty list draws nothing.
        filterList.value.forEach { item ->
            val doAndDont = item as DoAndDont
            Text(
                text = doAndDont.category,
                style = TextStyle(
                    color = blackColor,
                    fontSize = 18.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = boldDmSans,
                    lineHeight = 22.sp
                ),
                modifier = Modifier.padding(bottom = 16.dp)
            )
            // The 54dp bottom padding spaces this group's panel from the next group's heading.
            Box(
                modifier = Modifier
                    .padding(bottom = 54.dp)
                    .fillMaxWidth()
                    .background(
                        color = textFieldContainerColor,
                        RoundedCornerShape(12.dp)
                    )
            ) {
                Column {
                    // The index is kept only so the divider can be skipped after the last row.
                    doAndDont.list.forEachIndexed { index, it ->
                        // Row click without ripple feedback
                        val interactionSource = remember { MutableInteractionSource() }
                        // A tap anywhere in the row that the checkbox or tick icon does not handle
                        // reports this routine through `onItemClicked`.
                        Column(modifier = Modifier.clickable(
                            interactionSource = interactionSource,
                            indication = null
                        ) { onItemClicked(it) }) {
                            Row(
                                modifier = Modifier.padding(16.dp),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.spacedBy(8.dp)
                            ) {
                                // The checkbox appears only in selection mode and only for
                                // unmarked items. For example, if `markIDs` holds 5, the item with
                                // id 5 shows no checkbox even while selecting.
                                if (mainSelectListener.value && !markIDs.value.contains(it.id)) {
                                    // The checked state is read from `selectedID` rather than held
                                    // locally, so the box changes only once that state's list
                                    // changes after the toggle runs.
                                    Checkbox(
                                        checked = selectedID.value.contains(it.id),
                                        onCheckedChange = { checked ->
                                            RoutineSelectToggle(markRoutinesViewModel, it)(checked)
                                        },
                                        colors = CheckboxDefaults.colors(
                                            checkedColor = blueButtonColor,
                                            checkmarkColor = Color.White
                                        )
                                    )
                                }
                                // The image, title and tick weights (0.5, 1, 0.1) share the width
                                // left after the checkbox and spacing. That gives the image
                                // 0.5/1.6 ≈ 31% of it and the title 62.5%. The image is kept
                                // square by its aspect ratio.
                                ImageView(
                                    contentDescription = "image description",
                                    image = it.s3Image,
                                    contentScale = ContentScale.Crop,
                                    modifier = Modifier
                                        .weight(.5f)
                                        .aspectRatio(1f)
                                        .clip(RoundedCornerShape(8.dp))
                                )
                                // The title takes the largest share and is cut to two lines with
                                // an ellipsis, so long titles cannot grow the row past that
                                // height.
                                Text(
                                    text = it.title,
                                    modifier = Modifier
                                        .weight(1f)
                                        .align(Alignment.CenterVertically),
                                    style = TextStyle(
                                        color = blackColor,
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight(500),
                                        fontFamily = mediumDmSans,
                                        lineHeight = 24.sp
                                    ),
                                    maxLines = 2,
                                    overflow = TextOverflow.Ellipsis
                                )
                                // The icon is the filled tick when the id is in `markIDs` and the
                                // empty circle otherwise. A tap builds a `RoutineSelectAction`
                                // from the item, view model, `markIDs` and `selectOption`, then
                                // invokes it. The 1.2 scale enlarges only the drawing, not the
                                // space the icon takes in layout.
                                Image(
                                    painter = painterResource(
                                        if (markIDs.value.contains(
                                                it.id
                                            )
                                        ) R.drawable.check_circle_tick else R.drawable.check_circle
                                    ),
                                    contentDescription = "Tick Picker",
                                    modifier = Modifier
                                        .scale(1.2f)
                                        .weight(.1f)
                                        .clickable(onClick = {
                                            RoutineSelectAction(
                                                it,
                                                markRoutinesViewModel,
                                                markIDs,
                                                selectOption
                                            )()
                                        })
                                        .align(Alignment.Bottom)
                                )
                            }
                            // A divider goes between rows but not after the last one. With three
                            // items, rows 0 and 1 get a line and row 2 does not.
                            if (index != doAndDont.list.lastIndex)
                                horizontalLine(0, 0, 0, 0)
                        }
                    }
                }
            }
        }
    }
}
