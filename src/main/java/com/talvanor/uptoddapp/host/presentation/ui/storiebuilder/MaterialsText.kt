/*
 * Shows the loaded kit activity's materialRequired list as one Text, with a blank line after each
 * item. It uses the same padding and 15sp medium style as StepsText.
 */
package com.talvanor.uptoddapp.host.presentation.ui.storiebuilder

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.domain.model.kitutorial.v2.detail.KitTutorialDetailActivityResponse
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

//region materials text
@Composable
internal fun MaterialsText(
    data: MutableState<KitTutorialDetailActivityResponse?>
) {
    val desc = buildAnnotatedString {
        // Reading the state's value during composition makes this text recompose when data
        // changes; the local name shadows the parameter.
        val data = data.value

        // A null at any step of the chain, or an empty list, gives an empty string, but the Text
        // and its padding are still laid out.
        data
            ?.data
            ?.kitActivity
            ?.materialRequired
            ?.forEach {
                append(it)
                // The separator follows every item, including the last: ["cup", "spoon"] gives
                // cup\n\nspoon\n\n.
                append("\n\n")
            }
    }

    Text(
        text = desc,
        modifier = Modifier.padding(
            top = 8.dp,
            start = 1.dp,
            bottom = 16.dp,
            end = 13.dp
        ),
        style = TextStyle(
            fontSize = 15.sp,
            lineHeight = 22.sp,
            fontFamily = mediumDmSans,
            fontWeight = FontWeight(500),
            color = blackColor
        )
    )
}
//endregion
