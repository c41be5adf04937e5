/*
 * Shows a modal bottom sheet that asks one question, lists the given options as single-choice
 * radio rows, and passes the chosen option to the caller on Submit. UpdateTheHandledBottomSheet
 * keeps the pending choice in remembered state and draws one GetItemSelected row per option.
 * Tapping a row writes that option into the state, which both marks the row as selected and turns
 * the Submit button blue. Visibility belongs to the caller: Cancel, outside taps and swipes only
 * call onDismiss, and Submit calls onConfirm, so the sheet stays open until the caller passes
 * showBottomSheet as false.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.host.domain.model.excellence.feedapi.Option
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.greyGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UpdateTheHandledBottomSheet(
    showBottomSheet: Boolean,
    onDismiss: () -> Unit,
    id: Int?,
    question: String,
    options: List<Option>,
    onConfirm: (position: Int, Option) -> Unit
) {
    if (showBottomSheet) {
        // This state is remembered inside the if block, so it is forgotten once showBottomSheet
        // turns false; reopening the sheet always starts with nothing selected.
        var onConfirmOption by remember {
            mutableStateOf<Option?>(null)
        }
        // Skipping the partially expanded state makes the sheet open straight to full height
        // instead of stopping halfway.
        val sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        )

        // The empty dragHandle removes the default grip bar, and onDismissRequest only informs the
        // caller rather than hiding the sheet here.
        ModalBottomSheet(
            onDismissRequest = {
                onDismiss()
            },
            sheetState = sheetState,
            containerColor = Color.White,
            dragHandle = {}
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = question,
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyle(
                        color = Color.Black,
                        fontSize = 18.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = mediumDmSans
                    ),
                    textAlign = TextAlign.Center
                )

                horizontalLine(0, 0, 24, 16)

                // Clicking a row replaces the single remembered selection, so only one choice is
                // held at a time and clicking the same row again keeps it selected.
                options.forEach { option ->
                    GetItemSelected(
                        option = option,
                        selectedOption = onConfirmOption,
                    ) {
                        onConfirmOption = option
                    }
                }

                // IntrinsicSize.Max on the row, together with fillMaxHeight on each button, gives
                // both buttons the height of the taller one, for example when a label wraps.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp, bottom = 24.dp)
                        .height(IntrinsicSize.Max),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Cancel has no ripple because indication is null, and it calls onDismiss
                    // without clearing the selection; that state is dropped anyway once the caller
                    // hides the sheet.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight()
                            .border(1.dp, blueButtonColor, shape = RoundedCornerShape(33.dp))
                            .clickable(
                                onClick = { onDismiss() },
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            )
                            .padding(horizontal = 28.dp, vertical = 12.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "Cancel",
                            style = TextStyle(
                                color = blueButtonColor,
                                fontSize = 14.sp,
                                fontWeight = FontWeight(700),
                                fontFamily = boldDmSans
                            )
                        )
                    }
                    // Submit stays clickable while nothing is chosen: it is drawn grey and its
                    // click does nothing until onConfirmOption is set. It does not close the sheet
                    // itself.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight()
                            .background(
                                color = if (onConfirmOption != null) blueButtonColor else greyGreyColor,
                                shape = RoundedCornerShape(33.dp)
                            )
                            .clip(RoundedCornerShape(33.dp))
                            .clickable(
                                onClick = {
                                    onConfirmOption?.let {
                                        // The id is forwarded as the position argument, and a null
                                        // id is sent as -1.
                                        onConfirm(id ?: -1, it)
                                    }
                                },
                            )
                            .padding(horizontal = 28.dp, vertical = 12.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "Submit",
                            style = TextStyle(
                                color = Color.White,
                                fontSize = 14.sp,
                                fontWeight = FontWeight(700),
                                fontFamily = boldDmSans
                            )
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one option as a full-width row. Both the row and its radio button call the same listener,
 * so tapping the label or the circle selects the option in the same way.
 */
@Composable
private fun GetItemSelected(
    option: Option,
    selectedOption: Option?,
    onClickListener: () -> Unit
) {
    Row(
        modifier= Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .clickable { onClickListener() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Selection is decided by comparing option text, not object identity. Two options with
        // equal text, or both with null text, light up together; for example, picking one of two
        // options labelled "Yes" marks both.
        RadioButton(
            selected = selectedOption?.option == option.option,
            onClick = { onClickListener() },
            modifier = Modifier,
            colors = RadioButtonDefaults.colors(
                selectedColor =blueButtonColor
            )
        )
        // An option with null text is shown as "---".
        Text(
            text = option.option ?: "---",
            style = TextStyle(
                color = blueButtonColor,
                fontSize = 18.sp,
                fontWeight = FontWeight(500),
                fontFamily = mediumDmSans
            )
        )
    }
}
