/*
 * Shows the loaded kit activity's steps as one Text. Each step gets a bold, one-based "Step n - "
 * label and is followed by a blank line. Padding and text style match MaterialsText.
 */
package com.talvanor.uptoddapp.host.presentation.ui.storiebuilder

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.domain.model.kitutorial.v2.detail.KitTutorialDetailActivityResponse
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

//region step text
@Composable
internal fun StepsText(
    data: MutableState<KitTutorialDetailActivityResponse?>
) {
    val desc = buildAnnotatedString {
        // Reading the state here recomposes the text when data changes; a null anywhere in the
        // chain leaves the string empty.
        data.value
            ?.data
            ?.kitActivity
            ?.steps
            ?.forEachIndexed { index, it ->
                withStyle(
                    SpanStyle(fontWeight = FontWeight.Bold)
                ) {
                    // index is zero-based, so the first step is labelled Step 1. Only this prefix
                    // is bold; the step text itself uses the TextStyle below.
                    append("Step ${index + 1} - ")
                }
                append(it)
                // ["Pour", "Stir"] gives Step 1 - Pour, a blank line, Step 2 - Stir, a blank line;
                // the separator also follows the last step.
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
