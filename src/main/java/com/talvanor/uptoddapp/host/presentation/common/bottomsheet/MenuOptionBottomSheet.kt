/*
 * Shows a list of strings in a modal sheet while isShow is true and reports the index of the
 * tapped row. The sheet never hides itself: both a tap and a dismiss only call back, and the
 * caller must clear isShow. `lambda-1` holds the standard Material drag handle, while the sheet
 * itself passes an empty one.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

@OptIn(ExperimentalMaterial3Api::class)
private val `lambda-1`: @Composable () -> Unit = {
    BottomSheetDefaults.DragHandle()
}

@Composable
fun MenuOptionBottomSheet(option: List<String>, isShow: Boolean, onConfirm: (index: Int) -> Unit, onDismiss: () -> Unit) {
    // The sheet state is created inside the check, so hiding the sheet drops it and the next
    // opening starts fresh.
    if (isShow) {
        val sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        )
        ModalBottomSheet(
            onDismissRequest = {
                onDismiss()
            },
            sheetState = sheetState,
            containerColor = Color.White,
            dragHandle = {
            }
        ) {
            Column(modifier = Modifier.background(Color.White)) {


                LazyColumn() {
                    // Rows are built by position, so tapping the third of ["Edit", "Share",
                    // "Delete"] calls onConfirm(2).
                    items(option.size) {
                        Text(
                            text = option[it],
                            modifier = Modifier.fillMaxWidth().clickable {
                                onConfirm(it)
                            },
                            style = TextStyle(
                                color = Color.Black,
                                fontSize = 13.sp,
                                fontWeight = FontWeight(500),
                                fontFamily = mediumDmSans,
                            ))
                    }
                }
            }
        }
    }
}
