/*
 * Renders grouped routines: each entry of the filtered list is treated as a DoAndDont group, whose
 * category becomes a heading above a rounded card listing its routines. Tapping a routine row
 * opens it through onItemClicked. Each row shows an image, a title and a tick icon drawn from
 * markIDs. While mainSelectListener is true, unmarked rows also get a checkbox driven by
 * selectedID. The checkbox and the tick pass their clicks to RoutineSelectToggle and
 * RoutineSelectAction, which share the same MarkedRoutineViewModel.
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
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.textFieldContainerColor
import com.talvanor.uptoddapp.host.presentation.ui.routines.viewmodel.MarkedRoutineViewModel

internal class RoutineEssentialScreenItemContent(
    private val filterList: State<List<Any>>,
    private val onItemClicked: (Routine) -> Unit,
    private val mainSelectListener: MutableState<Boolean>,
    private val markIDs: State<List<Int>>,
    private val selectedID: State<List<Int>>,
    private val markRoutinesViewModel: MarkedRoutineViewModel,
    private val selectOption: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Reading filterList.value here subscribes this composition to the list, so a new list
        // redraws all groups; an empty list draws nothing.
        filterList.value.forEach { item ->
            val file = (item as DoAndDont)
            Text(
                text = file.category,
                modifier = Modifier
                    .padding(bottom = 16.dp),
                style = TextStyle(
                    color = blackColor,
                    fontSize = 18.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = boldDmSans,
                    lineHeight = 22.sp
                )
            )
            // Padding comes before background in the chain, so the 54dp gap to the next heading
            // stays outside the rounded 12dp card.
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
                    file.list.forEachIndexed { index, item ->
                        val interactionSource = remember { MutableInteractionSource() }
                        Column(
                            Modifier
                                .clickable(
                                    interactionSource = interactionSource,
                                    indication = null,
                                    onClick = { onItemClicked(item) }
                                )
                        ) {
                            Row(
                                modifier = Modifier
                                    .padding(16.dp),
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The checkbox shows only in selection mode and only for routines
                                // not already marked, so a marked routine shows its filled tick
                                // instead of a box.
                                if (mainSelectListener.value && !markIDs.value.contains(item.id))
                                    // The box is ticked when selectedID holds this routine's id,
                                    // so its look follows that list rather than any local state.
                                    Checkbox(
                                        checked = selectedID.value.contains(item.id),
                                        onCheckedChange = RoutineSelectToggle(
                                            markRoutinesViewModel = markRoutinesViewModel,
                                            routine = item
                                        ),
                                        colors = CheckboxDefaults.colors(
                                            checkedColor = blueButtonColor,
                                            checkmarkColor = Color.White
                                        )
                                    )
                                // Weights 0.5, 1 and 0.1 split the width left after the checkbox
                                // and 8dp gaps in the ratio 5:10:1. For example, with 160dp left,
                                // the image gets 50dp, the title 100dp and the tick 10dp.
                                // aspectRatio(1f) then makes the image square, and Crop fills it.
                                ImageView(
                                    modifier = Modifier
                                        .weight(0.5f)
                                        .aspectRatio(1f)
                                        .clip(
                                            RoundedCornerShape(8.dp)
                                        ),
                                    image = item.s3Image,
                                    contentScale = ContentScale.Crop,
                                    contentDescription = "image description",
                                )
                                Text(
                                    text = item.title,
                                    modifier = Modifier
                                        .weight(1f)
                                        .align(alignment = Alignment.CenterVertically),
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 2,
                                    style = TextStyle(
                                        color = blackColor,
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight(500),
                                        fontFamily = mediumDmSans,
                                        lineHeight = 24.sp
                                    )
                                )
                                // The drawable is check_circle_tick when markIDs holds the id,
                                // otherwise check_circle. scale(1.2f) enlarges only the drawing,
                                // not its 0.1-weight slot. Alignment.Bottom overrides the row's
                                // centring for this icon alone.
                                Image(
                                    painter = painterResource(
                                        if (
                                            markIDs.value.contains(item.id)
                                        ) R.drawable.check_circle_tick
                                        else R.drawable.check_circle
                                    ),
                                    contentDescription = "Tick Picker",
                                    modifier = Modifier
                                        .scale(1.2f)
                                        .weight(0.1f)
                                        .clickable(
                                            onClick = RoutineSelectAction(
                                                item,
                                                markRoutinesViewModel,
                                                markIDs,
                                                selectOption
                                            )
                                        )
                                        .align(Alignment.Bottom)
                                )
                            }
                            // A divider goes under every row except the last, so a card with n
                            // routines has n - 1 lines and a single-routine card has none.
                            if (index != file.list.lastIndex)
                                horizontalLine(0, 0, 0, 0)
                        }
                    }
                }
            }
        }
    }
}
