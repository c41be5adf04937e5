/*
 * Shows a bottom sheet where the user picks an hour, minute and period on three scrolling wheels,
 * then saves or cancels. Each wheel's item callback writes into local remembered state. The hint
 * text reads that state back on every recomposition, and the Save button hands the three values to
 * onSave. Dismissing the sheet and pressing Cancel both go to onCancel. The sheet never closes
 * itself, so the caller decides when to stop showing it.
 */
package com.talvanor.uptoddapp.host.presentation.common.datetime

import androidx.compose.foundation.background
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
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import com.talvanor.uptoddapp.host.presentation.theme.pinkColor
import com.talvanor.uptoddapp.host.presentation.theme.textFieldBorderColor

/**
 * hours, minutes and amPm feed the wheels unchanged. onSave receives the raw selected items in the
 * order hour, minute, period, with no check or conversion here.
 */
@Composable
fun DateTimeBottomSheetScreen(
    hours: List<Int>,
    minutes: List<Int>,
    amPm: List<String>,
    onCancel:()->Unit,
    onSave:(Int, Int, String)->Unit
) {
    // Starts at 0, not the wheel's initialItem of 5, and is written only by the hours wheel's
    // callback. If that callback never fires, Save passes 0. selectedMinute likewise starts at 0
    // against its wheel's 25, while selectedAmPm starts at "AM", matching its wheel.
    var selectedHour by remember { mutableIntStateOf(0) }
    // skipPartiallyExpanded makes the sheet open straight to its expanded state, with no
    // half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    var selectedMinute by remember { mutableIntStateOf(0) }
    var selectedAmPm by remember { mutableStateOf("AM") }

    // Back press, outside tap and swipe-down all arrive at onDismissRequest and are treated the
    // same as the Cancel button. The empty dragHandle lambda removes the default handle.
    ModalBottomSheet(
        containerColor = Color.White,
        onDismissRequest = { onCancel() },
        sheetState = sheetState,
        dragHandle = {}
    ) {
        Text(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = "Set Routine Reminder", style = TextStyle(
                fontSize = 18.sp,
                fontFamily = mediumDmSans,
                fontWeight = FontWeight(500),
                color = blackColor
            )
        )
        horizontalLine(10,10,0,14)
        // Interpolates the selected wheel values directly, so picking hour 7 and minute 30 shows
        // "7h 30min". It shows the picked values, not a computed interval.
        Text(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 12.dp),
            text = "Your Notification will ring in  ${selectedHour}h ${selectedMinute}min", style = TextStyle(
            fontSize = 14.sp,
            fontFamily = mediumDmSans,
            fontWeight = FontWeight(500),
            color = lightGreyColor
        )
        )
        // The wheel Row and the following Column share this Box and are both centred in it, so the
        // Column's lines are drawn over the wheels rather than below them.
        Box(modifier = Modifier.padding(horizontal = 30.dp)){
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceEvenly,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center)
                    .padding(top = 24.dp, bottom = 24.dp)
            ) {
                // Hours Wheel
                InfiniteCircularList(
                    itemHeight = 30.dp,
                    width = 55.dp,
                    items = hours,
                    initialItem = 5,
                    selectedTextColor = pinkColor
                ) { _, item -> selectedHour = item }
                Spacer(Modifier.width(8.dp))
                // As with the hours wheel, the callback ignores the index and keeps only the item,
                // so selectedMinute holds a value from minutes, not a position in it.
                InfiniteCircularList(
                    itemHeight = 30.dp,
                    width = 55.dp,
                    items = minutes,
                    initialItem = 25,
                    selectedTextColor = pinkColor
                ) { _, item -> selectedMinute = item }
                Spacer(Modifier.width(8.dp))
                // The period wheel repeats its entries like the hour and minute wheels, so either
                // one can be scrolled into the selected row. The initialItem "AM" must appear in amPm.
                InfiniteCircularList(
                    itemHeight = 30.dp,
                    width = 55.dp,
                    items = amPm,
                    initialItem = "AM",
                    selectedTextColor = pinkColor
                ) { _, item -> selectedAmPm = item }
            }
            // Drawn after the Row, so these two lines sit on top of the wheels within the same
            // centred area.
            Column (
                modifier = Modifier.fillMaxWidth().align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ){
                horizontalLine(0,0,24,0)
                horizontalLine(0,0,0,24)
            }
        }
        horizontalLine(10,10,0,8)

        // Both button boxes take weight 1f, so they split the width remaining beside the 1dp
        // divider equally.
        Row(modifier = Modifier
            .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top) {
            Box(

                modifier = Modifier
                    .weight(1f)
                    .background(Color.White)
                    .clickable {
                        // Only reports the cancel. It neither hides the sheet nor resets the
                        // selected state, because closing is left to the caller.
                        onCancel()
                    },
            ) {
                Text(
                    text = "Cancel",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 18.dp, end = 32.dp, top = 23.dp, bottom = 23.dp),
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontFamily = boldDmSans,
                        fontWeight = FontWeight(700),
                        color = textFieldBorderColor,
                        textAlign = TextAlign.Center,
                    )
                )
            }
            VerticalDivider(
                modifier = Modifier
                    .width(1.dp)
                    .height(20.dp)
                    .align(Alignment.CenterVertically),
                color = horizontalDropDown
            )
            Box(

                modifier = Modifier
                    .weight(1f)
                    .background(Color.White)
                    .clickable {
                        // Sends whatever the three state values hold at tap time, that is, the
                        // last item each wheel reported, or the starting defaults for any wheel
                        // that has not reported yet.
                        onSave(selectedHour,selectedMinute,selectedAmPm)
                    },
            ) {
                Text(
                    text = "Save",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 32.dp, end = 18.dp, top = 23.dp, bottom = 23.dp),

                    style = TextStyle(
                        fontSize = 16.sp,
                        fontFamily = boldDmSans,
                        fontWeight = FontWeight(700),
                        color = blueButtonColor,
                        textAlign = TextAlign.Center,
                    )
                )
            }
        }
        // Leaves space below the buttons so they do not sit on the sheet's bottom edge.
        Spacer(Modifier.height(24.dp))
    }
}
