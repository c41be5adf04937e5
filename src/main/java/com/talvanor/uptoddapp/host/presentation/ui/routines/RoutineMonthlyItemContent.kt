/*
 * Renders a list of routine categories as lazy-list content, with one heading and one rounded card
 * per category and a row per routine inside each card. The state holders passed to the constructor
 * are read during composition, so a change to the filter list, the marked IDs, the selected IDs or
 * the selection-mode flag recomposes the affected rows. Tapping a row forwards the routine to
 * onItemClicked. The per-row checkbox and the trailing tick icon hand their events to
 * RoutineSelectToggle and RoutineSelectAction, both built around the shared
 * MarkedRoutineViewModel.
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
 * Holds only references to state owned by the caller, so each value rendered here comes from those
 * holders at composition time and none of it is cached by this class.
 */
class RoutineMonthlyItemContent(
    private val filterList: State<List<Any>>,
    private val onItemClicked: (routine: Routine) -> Unit,
    private val mainSelectListener: MutableState<Boolean>,
    private val markIDs: State<List<Int>>,
    private val selectedID: State<List<Int>>,
    private val markRoutinesViewModel: MarkedRoutineViewModel,
    private val selectOption: MutableState<Boolean>
) {
    /**
     * Declared as an operator extension on LazyItemScope, so it can only be called from inside a
     * lazy-list item block, and it emits every category into that single item.
     */
    @Composable
    operator fun LazyItemScope.invoke(){
        // An empty filter list emits nothing. Any element that is not a DoAndDont makes the cast
        // below throw a ClassCastException.
        filterList.value.forEach { item ->
            // Each entry of the filtered list is a category with its routines
            val doAndDont = item as DoAndDont
            Text(
                modifier = Modifier.padding(bottom = 16.dp),
                text = doAndDont.category,
                style = TextStyle(
                    color = blackColor,
                    fontSize = 18.sp,
                    fontFamily = boldDmSans,
                    fontWeight = FontWeight(700),
                    lineHeight = 22.sp
                )
            )
            // The card is drawn even when a category has no routines, leaving an empty rounded box
            // with its 54 dp bottom gap before the next heading.
            Box(
                modifier = Modifier
                    .padding(bottom = 54.dp)
                    .fillMaxWidth()
                    .background(
                        color = textFieldContainerColor,
                        shape = RoundedCornerShape(12.dp)
                    )
            ) {
                Column {
                    // The click modifier sits on the whole row column and passes null for
                    // indication, so tapping a row gives no ripple.
                    doAndDont.list.forEachIndexed { index, routine ->
                        Column(
                            modifier = Modifier
                                .clickable(
                                    indication = null,
                                    interactionSource = remember { MutableInteractionSource() },
                                    onClick = { onItemClicked(routine) })
                        ) {
                            Row(
                                modifier = Modifier
                                    .padding(16.dp),
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The checkbox appears only in selection mode and only for
                                // routines that are not already marked. A marked routine therefore
                                // cannot be ticked into the selection and shows just the filled
                                // tick icon.
                                if (mainSelectListener.value && !markIDs.value.contains(routine.id)) {
                                    // Checked state is derived from selectedID on every
                                    // recomposition and is never stored locally, so the box
                                    // updates only when that list changes.
                                    val checked = selectedID.value.contains(routine.id)
                                    Checkbox(checked = checked,
                                        onCheckedChange = RoutineSelectToggle(
                                            markRoutinesViewModel,
                                            routine
                                        ),
                                        colors = CheckboxDefaults.colors(
                                            checkedColor = blueButtonColor,
                                            checkmarkColor = Color.White
                                        ))
                                }
                                // After the checkbox and the 8 dp gaps are laid out, the image,
                                // title and icon share the remaining width in the ratio 0.5 : 1 :
                                // 0.1. That gives the image about 31% (0.5 / 1.6), the title about
                                // 62% and the icon about 6%. The aspect ratio then makes the image
                                // square at that width.
                                ImageView(
                                    modifier = Modifier
                                        .weight(0.5f)
                                        .aspectRatio(1f)
                                        .clip(shape = RoundedCornerShape(8.dp)),
                                    image = routine.s3Image,
                                    contentScale = ContentScale.Crop,
                                    contentDescription = "image description"
                                )
                                // Titles are capped at two lines and cut with an ellipsis, so a
                                // long title does not make its row taller than two text lines.
                                Text(
                                    modifier = Modifier
                                        .weight(1f)
                                        .align(Alignment.CenterVertically),
                                    text = routine.title,
                                    maxLines = 2,
                                    overflow = TextOverflow.Ellipsis,
                                    style = TextStyle(
                                        color = blackColor,
                                        fontSize = 16.sp,
                                        fontFamily = mediumDmSans,
                                        fontWeight = FontWeight(500),
                                        lineHeight = 24.sp
                                    )
                                )
                                // The icon has its own click handler, separate from the row's
                                // onItemClicked. Its painter switches between the ticked and
                                // unticked drawables according to whether markIDs contains this
                                // routine's ID. The 1.2 scale enlarges only the drawing, not the
                                // space the icon takes in the row.
                                Image(
                                    modifier = Modifier
                                        .scale(1.2f)
                                        .weight(0.1f)
                                        .clickable(
                                            onClick = RoutineSelectAction(
                                                routine,
                                                markRoutinesViewModel,
                                                markIDs,
                                                selectOption
                                            )
                                        )
                                        .align(Alignment.Bottom), painter =
                                    if (markIDs.value.contains(routine.id)) {
                                        painterResource(id = R.drawable.check_circle_tick)
                                    } else {
                                        painterResource(id = R.drawable.check_circle)
                                    }, contentDescription = "Tick Picker"
                                )
                            }
                            // A divider is added after every row except the last. For example,
                            // three routines give dividers after indexes 0 and 1, and none after
                            // index 2, which is lastIndex.
                            if (index != doAndDont.list.lastIndex)
                                horizontalLine(0, 0, 0, 0)
                        }
                    }
                }
            }
        }


    }

}
