/*
 * Shows a modal bottom sheet for adding an ingredient or updating one, with fields for name,
 * quantity and unit, and hands the entered values to the caller. The caller controls visibility
 * through the show flag and must clear it from onDismiss, because the sheet never hides itself.
 * The three text states are seeded from the optional ingredient when the sheet enters composition.
 * The button calls selection only once checkUserInput is false for all three fields.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.host.domain.model.freediets.grocery.Ingredient
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.common.compoent.editText
import com.talvanor.uptoddapp.host.presentation.common.compoent.ExposedDropdownMenuBox
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.textFiledRedColor
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.constant.unitOfMeasurement

/**
 * The isAdd flag changes only the title and whether the grey hint under the name field is shown.
 * Name, quantity and unit are editable in both modes, and selection gets the name, the parsed
 * quantity and the unit, in that order.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UpdateOrAddIngredientScreen(
    isAdd:Boolean,
    show: Boolean,
    ingredient: Ingredient?,
    onDismiss: () -> Unit,
    selection: (String,Double,String) -> Unit
) {
    // The remembered field states live inside this branch, so they are dropped when show turns
    // false. Reopening the sheet seeds them again from the ingredient. While the sheet stays open,
    // a new ingredient argument does not overwrite text the user has already typed.
    if(show) {
        var editText by remember { mutableStateOf(ingredient?.name ?: "") }
        var unitOfMeasurementEd by remember { mutableStateOf(ingredient?.unit ?: "") }
        // The quantity is shown through Double.toString, so a stored 2.0 appears as "2.0" rather
        // than "2". A null ingredient or quantity leaves the field empty.
        var qty by remember { mutableStateOf(ingredient?.quantity?.toString() ?: "") }

        // Skipping the partially expanded state opens the sheet at full height in one step, with
        // no half-open stop.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

        // Dismissal by swipe or scrim tap only reports to onDismiss. The sheet stays on screen
        // until the caller passes show as false.
        ModalBottomSheet(
            onDismissRequest = { onDismiss() },
            sheetState = sheetState,
            containerColor = Color.White,
            dragHandle = { }
        ) {
            Column(
                modifier = Modifier.padding(
                    start = 24.dp, end = 24.dp
                )
            ) {
                Text(
                    text = if (isAdd) "Add Ingredient" else "Update Quantity",
                    style = TextStyle(
                        color = Color.Black,
                        fontSize = 20.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = boldDmSans
                    )
                )

                horizontalLine(19, 19, 0, 11)

                Text(
                    text = "Ingredient Name",
                    modifier = Modifier.padding(top = 16.dp),
                    style = TextStyle(
                        color = Color.Black,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = mediumDmSans,
                        lineHeight = 16.sp
                    )
                )

                editText(modifier = Modifier.padding(
                    top = 8.dp
                ), { }, text = editText, singleLine = true, enabled = true, keyboardType = KeyboardType.Text, onValueChange = {
                    editText = it
                })

                // This hint is added to the layout only in add mode; update mode omits it
                // entirely.
                if (isAdd)
                    Text(
                        text = "This ingredient already exists. You can change the quantity if needed.",
                        style = TextStyle(
                            color = lightGreyColor,
                            fontSize = 12.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = mediumDmSans,
                            lineHeight = 16.sp
                        )
                    )


                Text(
                    text = "Quantity ",
                    modifier = Modifier.padding(top = 16.dp),
                    style = TextStyle(
                        color = Color.Black,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = mediumDmSans,
                        lineHeight = 16.sp
                    )
                )

                Row(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(17.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The number keyboard only changes which keys are offered. The field still
                    // accepts any text, so parsing happens at submit time.
                    OutlinedTextField(
                        value = qty,
                        onValueChange = { qty = it },
                        modifier = Modifier.weight(1f),
                        enabled = true,
                        textStyle = TextStyle(
                            color = blackColor,
                            fontSize = 14.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = mediumDmSans
                        ),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        shape = RoundedCornerShape(12.dp),
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedTextColor = blackColor,
                            focusedContainerColor = Color.White, unfocusedContainerColor = Color.White, disabledContainerColor = Color.White,
                            cursorColor = blueButtonColor,
                            errorCursorColor = textFiledRedColor,
                            focusedBorderColor = blueButtonColor,
                            unfocusedBorderColor = lightGreyColor,
                            disabledBorderColor = lightGreyColor,
                            errorBorderColor = textFiledRedColor
                        )
                    )
                    // The chosen unit is written into unitOfMeasurementEd, which feeds both the
                    // button colour check and the value passed to selection.
                    ExposedDropdownMenuBox(
                        itemList = unitOfMeasurement,
                        text = unitOfMeasurementEd,
                        paddingValues = false,
                        lable = "Unit",
                        modifier = Modifier.weight(1f),
                        onValueChange = {
                            unitOfMeasurementEd = it
                        }
                    ) {

                    }
                }

                // The colour uses the same three checkUserInput calls as the click guard, negated.
                // The button is grey exactly when a click would do nothing.
                BlueButtonWidget(
                    text = "Add List", 0, 0, 32, 32, false, null, 6, 6,
                    buttonColor = if (checkUserInput(qty) || checkUserInput(unitOfMeasurementEd) || checkUserInput(
                            editText
                        )
                    ) lightGreyColor else blueButtonColor,
                    textColor = Color.White
                ) {
                    // If checkUserInput returns true for any one field, the click is ignored and
                    // the sheet stays open with the current text.
                    if (!checkUserInput(qty) && !checkUserInput(unitOfMeasurementEd) && !checkUserInput(
                            editText
                        )
                    ) {
                        selection(editText, qty.toDoubleOrNull() ?: 0.0, unitOfMeasurementEd)
                    }
                }
            }
        }
    }
}

/**
 * The preview renders the theme with no content, so it shows an empty system UI frame.
 */
@Preview(showSystemUi = true)
@Composable
private fun _talvanorOrAddIngredient() {
    TalvaNorTheme {
    }
}
