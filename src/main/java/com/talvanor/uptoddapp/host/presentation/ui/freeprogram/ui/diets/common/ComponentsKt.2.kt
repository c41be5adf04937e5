package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.pinkColor
import com.talvanor.uptoddapp.host.presentation.theme.regularDmSans
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.yellowBg
import com.talvanor.uptoddapp.host.presentation.theme.yellowMarksItem

/**
 * A yellow card with a title, a description and a VIEW button; onCLick runs on each button tap.
 */
@Composable
fun nutritionValueBanner(
    modifier: Modifier,
    title: String,
    desc: String,
    onCLick: () -> Unit
) {
    // The card has one border colour and no shadow, so the yellow outline is its only edge.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        colors = CardColors(yellowBg, yellowBg, yellowBg, yellowBg),
        border = BorderStroke(1.dp, yellowMarksItem),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Row(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // weight(1f) makes the text column take all the width the button leaves, so a long
            // title wraps instead of pushing the button out of the card.
            Column(
                modifier = Modifier
                    .padding(top = 20.dp, bottom = 22.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontFamily = boldDmSans,
                        fontWeight = FontWeight(700),
                        color = Color(0xFF000000),
                    )
                )

                Text(
                    text = desc,
                    style = TextStyle(
                        fontSize = 12.sp,
                        fontFamily = regularDmSans,
                        fontWeight = FontWeight(400),
                        color = Color(0xFF000000),
                    )
                )
            }


            // CenterVertically overrides the Row's Top alignment for the button alone, so it stays
            // centred however many lines the title and description wrap to.
            OutlinedButton(
                onClick = { onCLick() }, modifier = Modifier.align(Alignment.CenterVertically),
                contentPadding = PaddingValues(0.dp),
                border = BorderStroke(1.dp, pinkColor),
                colors = ButtonDefaults.outlinedButtonColors(containerColor = pinkColor)
            ) {

                // Sets the label's size to 11.sp on a copy, so the shared normalRegular style
                // stays unchanged for its other callers.
                Text("VIEW", style = normalRegular.copy(fontSize = 11.sp))

            }
        }
    }

}

/**
 * Previews the banner with sample text long enough to show the title wrapping.
 */
@Preview()
@Composable
private fun _nutrationValueBaner() {
    TalvaNorTheme {
        nutritionValueBanner(
            modifier = Modifier,
            title = "Too much of fibrous foods can block the intestine",
            desc = "Diet should be easy to digest and rich in calories.",
            onCLick = {}
        )
    }
}
