/*
 * Renders a heading and one radio-style option asking for a recipe with alternative ingredients.
 * The selection lives in the caller's MutableState<String>. Tapping either the radio button or the
 * whole row writes "ALTERNATE_RECIPE" into it. The button shows as selected whenever the state
 * holds exactly that string. If the caller stores any other value, the button shows as unselected
 * on the next recomposition.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.customize

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

/**
 * Emits a Text and a Column side by side with no wrapping layout, so how they are stacked depends
 * on the layout the caller places this in.
 */
@Composable
internal fun CustomizeFreeDietPlanRecipeItem(selectedOption: MutableState<String>) {
    Text(
        text = "How may we help you?",
        modifier = Modifier.padding(start = 24.dp, top = 22.dp, end = 58.dp),
        style = TextStyle(
            color = Color(0xFF212121),
            fontSize = 18.sp,
            fontWeight = FontWeight(700),
            fontFamily = boldDmSans,
            lineHeight = 24.sp,
        ),
    )
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = Modifier.padding(start = 10.dp, top = 24.dp, end = 39.dp)) {
        // The whole row selects the option, without a ripple
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth().clickable(remember { MutableInteractionSource() }, null, onClick = { selectedOption.value = "ALTERNATE_RECIPE" }),
        ) {
            // Selected only on an exact, case-sensitive match with the string both click handlers
            // write. Clicking again rewrites the same value, so this option cannot be turned off
            // from here.
            RadioButton(
                selected = "ALTERNATE_RECIPE" == selectedOption.value,
                onClick = remember { { selectedOption.value = "ALTERNATE_RECIPE" } },
                modifier = Modifier.padding(horizontal = 0.dp, vertical = 0.dp).align(Alignment.Top),
                colors = RadioButtonDefaults.colors(selectedColor = blueButtonColor),
            )
            // The row aligns its children to the top, so the 10dp top padding moves the text down
            // relative to the radio button beside it.
            Text(
                text = "I don't have the listed ingredients for this recipe. Can you suggest the recipe with alternative ingredients?",
                modifier = Modifier.padding(top = 10.dp, bottom = 8.dp),
                style = TextStyle(
                    color = blackColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = mediumDmSans,
                    lineHeight = 22.sp,
                ),
            )
        }
    }
}
