/*
 * Shows a bottom sheet for creating a grocery list from a name and a date range, and reports the
 * result through onSelection. All form state lives in remembered variables inside the show branch.
 * The two date fields do not take typed input. Tapping one records which end is being edited in
 * forWhom and opens CalendarTimePickerBottomSheetScreen, whose result is written to startDate or
 * endDate. The Add List button only calls onSelection once the title passes the checkUserInput
 * test and an end date has been chosen. Hiding the sheet is left to the caller through show.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.common.compoent.editText
import com.talvanor.uptoddapp.host.presentation.common.datetime.CalendarTimePickerBottomSheetScreen
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.greyGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.textFiledRedColor
import com.talvanor.uptoddapp.host.utils.DateClass
import com.talvanor.uptoddapp.host.utils.FutureOrPresentSelectableDates
import com.talvanor.uptoddapp.host.utils.checkUserInput

/**
 * When show is false, nothing is composed. Because every remember call sits inside the show
 * branch, hiding the sheet drops its state. The next time it is shown, it starts again with an
 * empty title, today as the start date, no end date and the picker closed. This function never
 * hides itself. The caller must turn show off, both in onDismiss and after onSelection if the
 * sheet should close.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateGroceryListBottomSheet(
    show:Boolean,
    onDismiss:() -> Unit,
    onSelection:(title:String, startDate: Long,endData:Long) -> Unit
){
    if(show){
        val dc = DateClass()
        // This is read on every recomposition, but only the value seen on the first composition
        // reaches startDate through remember. The From field therefore defaults to the moment the
        // sheet was first shown.
        val fromDateMs = System.currentTimeMillis()
        var title by remember {
            mutableStateOf("")
        }
        var startDate by remember {
            mutableLongStateOf(fromDateMs)
        }
        // This holds "FROM" or "TO" and is set just before the calendar opens, so onSelect knows
        // which date to overwrite. Any other value, including the initial empty string, makes a
        // picked date do nothing.
        var forWhom by remember {
            mutableStateOf("")
        }
        // -1 means no end date has been picked yet
        var endDate by remember {
            mutableLongStateOf(-1L)
        }
        // One picker state serves both date fields, so the calendar opens on whichever date was
        // last picked for either field. The selectable range is limited by
        // FutureOrPresentSelectableDates.
        val datePickerState = rememberDatePickerState(
            selectableDates = FutureOrPresentSelectableDates
        )
        // This is fed back to editText as isFocused, so editText's focus styling follows the
        // onFocusChange callbacks.
        var isTitleFieldFocus by remember { mutableStateOf(false) }
        var isCalendarShowing by remember {
            mutableStateOf(false)
        }

        if (isCalendarShowing) {
            // The calendar closes on both cancel and success. On cancel, the stored dates stay as
            // they were.
            CalendarTimePickerBottomSheetScreen(
                title = "Please Select Date",
                desc = "",
                saveButtonName = "Select",
                dateState = datePickerState,
                onCancel = { isCalendarShowing = false },
                onSuccess = {
                    if(forWhom == "FROM"){
                        // For example, if the From field was tapped and a date was chosen, forWhom
                        // is "FROM", so only startDate changes and endDate keeps its value.
                        startDate = it
                    }else if(forWhom == "TO"){
                        endDate = it
                    }
                    isCalendarShowing = false
                })
        }
        // Swiping the sheet away or tapping outside it only calls onDismiss. Without
        // skipPartiallyExpanded, the sheet could first open half-height.
        ModalBottomSheet(
            onDismissRequest = { onDismiss() },
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            containerColor = Color.White,
            dragHandle = { BottomSheetDefaults.DragHandle() }
        ) {
            Column(modifier = Modifier.padding(start = 24.dp,end = 24.dp)) {
                Text(
                    modifier = Modifier,
                    text = "Create New List",
                    style = TextStyle(
                        fontSize = 20.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = boldDmSans,
                        color = Color.Black
                    )
                )
                horizontalLine(19, 19, 0, 11)
                Text(
                    modifier = Modifier.padding(top = 16.dp),
                    text = "Grocery List Name",
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = mediumDmSans,
                        color = Color.Black,
                        lineHeight = 16.sp,
                    )
                )

                // The title is a plain controlled field. Each keystroke updates title, which is
                // what the button checks below.
                editText(
                    modifier = Modifier.padding(top = 8.dp),
                    onFocusChange = { isTitleFieldFocus = it },
                    text = title,
                    singleLine = true,
                    isFocused = isTitleFieldFocus,
                    keyboardType = KeyboardType.Text,
                    onValueChange = { title = it }
                )

                Text(
                    modifier = Modifier.padding(top = 16.dp),
                    text = "Date Range",
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = mediumDmSans,
                        color = Color.Black,
                        lineHeight = 16.sp,
                    )
                )

                Row (modifier=Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(17.dp), verticalAlignment = Alignment.CenterVertically
                ){
                   // The field is disabled, so it can never be typed into and onValueChange is a
                   // no-op. The tap is handled by the clickable modifier instead. startDate always
                   // holds a real time, so it is always formatted.
                   OutlinedTextField(value = dc.convertTimeInMillisToString(startDate), onValueChange = { _ -> },
                       Modifier.weight(1f).clickable {
                       forWhom = "FROM"
                       isCalendarShowing = true
                   }, enabled = false, shape = RoundedCornerShape(12.dp),
                       textStyle = TextStyle(fontSize = 14.sp, fontFamily = mediumDmSans, fontWeight = FontWeight.W500, color = blackColor),
                       placeholder = { Text(text = "From") },
                       trailingIcon = { Icon(imageVector = Icons.Default.DateRange, contentDescription = null) },
                       colors = OutlinedTextFieldDefaults.colors(
                           focusedTextColor = blackColor,
                           focusedContainerColor = Color.White, unfocusedContainerColor = Color.White, disabledContainerColor = Color.White,
                           cursorColor = blueButtonColor,
                           errorCursorColor = textFiledRedColor,
                           focusedBorderColor = blueButtonColor,
                           unfocusedBorderColor = lightGreyColor,
                           disabledBorderColor = lightGreyColor,
                           errorBorderColor = textFiledRedColor
                       ))

                    // The -1 marker is shown as an empty value, which lets the "To" placeholder
                    // appear until a date is picked.
                    OutlinedTextField(value = if(endDate == -1L) "" else dc.convertTimeInMillisToString(endDate), onValueChange = { _ -> },
                        Modifier.weight(1f).clickable {
                        forWhom = "TO"
                        isCalendarShowing = true
                    }, enabled = false, shape = RoundedCornerShape(12.dp),
                        textStyle = TextStyle(fontSize = 14.sp, fontFamily = mediumDmSans, fontWeight = FontWeight.W500, color = blackColor),
                        placeholder = { Text(text = "To") },
                        trailingIcon = { Icon(imageVector = Icons.Default.DateRange, contentDescription = null) },
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedTextColor = blackColor,
                            focusedContainerColor = Color.White, unfocusedContainerColor = Color.White, disabledContainerColor = Color.White,
                            cursorColor = blueButtonColor,
                            errorCursorColor = textFiledRedColor,
                            focusedBorderColor = blueButtonColor,
                            unfocusedBorderColor = lightGreyColor,
                            disabledBorderColor = lightGreyColor,
                            errorBorderColor = textFiledRedColor
                        ))

                }

                // This condition is repeated in the click handler below. The two must be kept the
                // same, or the button's colour will stop matching whether it works.
                val addListButtonColor = if(!title.checkUserInput() && endDate != -1L) blueButtonColor else greyGreyColor
                BlueButtonWidget(
                    "Add List",
                    0,
                    0,
                    32,
                    32,
                    false,
                    null,
                    6,
                    6,
                    buttonColor = addListButtonColor,
                    textColor = Color.White
                ) {
                    // A tap while the button is grey does nothing and gives no message. For
                    // example, if the title passes checkUserInput but endDate is still -1, nothing
                    // happens. Once a To date is picked, the same tap calls onSelection with the
                    // title, startDate (defaulting to the time the sheet opened) and the picked
                    // endDate in milliseconds.
                    if(!title.checkUserInput() && endDate != -1L){
                        onSelection(title,startDate,endDate)
                    }
                }
            }
        }
    }
}
