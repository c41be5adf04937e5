/*
 * Shows a modal bottom sheet with a Material 3 calendar so the user can pick a single day, and
 * reports that day back to the caller as epoch milliseconds. The caller creates and owns the
 * DatePickerState, so it can preset the selection and the selection survives recomposition.
 * Dismissing the sheet and tapping Cancel both end in onCancel, while the confirm button reads the
 * state and calls onSuccess. The sheet stays on screen as long as the caller keeps composing it,
 * because neither callback hides it here.
 */
package com.talvanor.uptoddapp.host.presentation.common.datetime

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.horizontalDropDown
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.textFieldBorderColor

/**
 * Only the texts have defaults, so callers must always supply the state and both callbacks. The
 * picked value is read from dateState, not kept locally, which lets the caller inspect it outside
 * the sheet too.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CalendarTimePickerBottomSheetScreen(
        title: String = "Set Routine Reminder",
        desc: String = "Please select one day in a week.",
        saveButtonName: String = "Select Time",
        dateState: DatePickerState,
        onCancel: () -> Unit,
        onSuccess: (Long) -> Unit,
) {
    // With skipPartiallyExpanded set, the sheet opens straight to full height instead of stopping
    // at a half-expanded step, which keeps the calendar and buttons fully visible.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // onDismissRequest fires on swipe-down, scrim tap or back press, and is routed to onCancel, so
    // every dismissal path behaves like the Cancel button. The empty dragHandle removes the
    // default grab bar.
    ModalBottomSheet(
        onDismissRequest = { onCancel() },
        sheetState = sheetState,
        containerColor = Color.White,
        dragHandle = {}
    ) {
        Text(
            text = title,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = TextStyle(
                color = blackColor,
                fontSize = 18.sp,
                fontWeight = FontWeight(500),
                fontFamily = mediumDmSans
            )
        )
        // The title stays outside the scroll container below, so it remains fixed while the rest
        // of the content scrolls.
        horizontalLine(10, 10, 0, 14)
        // The description, calendar and buttons scroll together so the action row stays reachable
        // on short screens where the full calendar does not fit.
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            Text(
                text = desc,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 12.dp),
                style = TextStyle(
                    color = lightGreyColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = mediumDmSans
                )
            )
            // Padding is applied before border, so the rounded 16.dp outline is inset 16.dp from
            // the sheet edges rather than drawn at them.
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .border(1.dp, horizontalDropDown, RoundedCornerShape(16.dp))
            ) {
                // With title, headline and the mode toggle removed, only the calendar grid shows
                // and the user cannot switch to typed date entry. The selected day gets red text
                // on a white container, and today's border is white, so it does not visibly stand
                // out.
                DatePicker(
                    state = dateState,
                    title = null,
                    headline = null,
                    showModeToggle = false,
                    colors = DatePickerDefaults.colors(
                        selectedDayContentColor = Color.Red,
                        selectedDayContainerColor = Color.White,
                        todayContentColor = blueButtonColor,
                        todayDateBorderColor = Color.White,
                        dateTextFieldColors = TextFieldDefaults.colors(focusedTextColor = Color.Black),
                    )
                )
            }

            horizontalLine(10, 10, 0, 8)
            // The two boxes have equal weight, so Cancel and the confirm action each take half the
            // width, with the divider between them.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start) {
                Box(modifier = Modifier
                    .weight(1f)
                    .background(color = Color.White)
                    .clickable {
                        onCancel()
                    }) {
                    Text(
                        text = "Cancel",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 18.dp, top = 23.dp, end = 32.dp, bottom = 23.dp),
                        style = TextStyle(
                            color = textFieldBorderColor,
                            fontSize = 16.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = boldDmSans,
                            textAlign = TextAlign.Center
                        )
                    )
                }
                VerticalDivider(
                    modifier = Modifier
                        .width(1.dp)
                        .height(20.dp)
                        .align(Alignment.CenterVertically),
                    color = horizontalDropDown)
                Box(modifier = Modifier
                    .weight(1f)
                    .background(color = Color.White)
                    .clickable {
                        // When no day has been picked, selectedDateMillis is null and 0L is passed
                        // instead, so the receiver gets a plain Long either way.
                        onSuccess(dateState.selectedDateMillis ?: 0L)
                    }) {
                    Text(
                        text = saveButtonName,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 32.dp, top = 23.dp, end = 18.dp, bottom = 23.dp),
                        style = TextStyle(
                            color = blueButtonColor,
                            fontSize = 16.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = boldDmSans,
                            textAlign = TextAlign.Center
                        )
                    )
                }
            }
            // The bottom spacer keeps the button row from sitting flush against the lower edge of
            // the sheet.
            Spacer(Modifier.height(24.dp))
        }
    }
}
