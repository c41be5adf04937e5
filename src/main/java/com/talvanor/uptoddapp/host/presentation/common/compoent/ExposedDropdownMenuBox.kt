/*
 * Wraps Material 3's exposed dropdown in a form field that keeps its open state itself, while the
 * chosen value stays with the caller. A tap on the read-only field or its arrow opens the menu.
 * Picking an item or dismissing the menu sets the local flag and reports the same value to
 * onExpandChange, so the caller's view of the menu always matches what is drawn.
 */
package com.talvanor.uptoddapp.host.presentation.common.compoent

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import androidx.compose.material3.ExposedDropdownMenuBox as M3ExposedDropdownMenuBox

/**
 * A read-only field labelled [lable] showing [text]; a tap opens the list of [itemList], and the
 * item picked goes to [onValueChange]. [paddingValues] adds the top padding of a form row;
 * [onExpandChange] hears the list open and close.
 */
@Composable
fun ExposedDropdownMenuBox(
    itemList: List<String>,
    text: String,
    paddingValues: Boolean,
    lable: String,
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit,
    onExpandChange: (Boolean) -> Unit = {},
) {
    // The open state is local and remembered, so it survives recomposition. The caller does not
    // share it and only hears of changes through onExpandChange.
    var expanded by remember { mutableStateOf(false) }
    M3ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = {
            expanded = it
            onExpandChange(it)
        },
        modifier = if (paddingValues) modifier.padding(top = 8.dp) else modifier
    ) {
        // The field never edits its own text, because value always comes from the caller. A picked
        // item therefore shows only once the caller feeds it back through text. The
        // PrimaryNotEditable anchor makes the whole field the tap target.
        OutlinedTextField(
            value = text,
            onValueChange = {},
            readOnly = true,
            modifier = Modifier.menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable).fillMaxWidth(),
            label = { Text(text = lable) },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
            shape = RoundedCornerShape(12.dp),
            textStyle = TextStyle(fontSize = 14.sp, fontFamily = mediumDmSans, fontWeight = FontWeight.W500, color = blackColor),
            colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = Color.White,
                unfocusedContainerColor = Color.White,
                focusedBorderColor = blueButtonColor,
                unfocusedBorderColor = lightGreyColor,
            )
        )
        // A tap outside the menu or a back press arrives here rather than through
        // onExpandedChange, so this path closes the flag and reports false too.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = {
                expanded = false
                onExpandChange(false)
            }
        ) {
            // An empty itemList still opens an empty menu. Picking an item reports it first and
            // then closes the menu.
            itemList.forEach { item ->
                DropdownMenuItem(
                    text = { Text(text = item) },
                    onClick = {
                        onValueChange(item)
                        expanded = false
                        onExpandChange(false)
                    }
                )
            }
        }
    }
}
