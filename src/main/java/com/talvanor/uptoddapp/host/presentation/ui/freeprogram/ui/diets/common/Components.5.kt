package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.colorItemFOOd
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.regularDmSans

/**
 * All parameters default, so the preview can call it bare; empty strings still render two Text
 * rows and keep the box height.
 */
@Composable
fun showFoodContentValue(foodName : String = "",gram : String = "",color: Color = colorItemFOOd){

    // Background is drawn before padding, so the rounded 4dp fill covers the padded area; swapping
    // the two would leave the 24dp/8dp inset outside the colored shape.
    Box(modifier = Modifier
        .background(color, RoundedCornerShape(4.dp))
        .padding(24.dp, 8.dp, 24.dp, 8.dp),
        contentAlignment = Alignment.Center){

        // Name and amount stack with a 4dp gap and center on each other, so a short amount line
        // stays under the middle of a longer name.
        Column(verticalArrangement = Arrangement.spacedBy(4.dp),horizontalAlignment = Alignment.CenterHorizontally) {
            Text(foodName, style = TextStyle(
                fontSize = 12.sp,
                fontFamily = boldDmSans,
                fontWeight = FontWeight(700),
                color = Color.Black,
                textAlign = TextAlign.Center,
                lineHeight = 22.sp
                    )
                )

            Text(gram, style = TextStyle(
                fontSize = 12.sp,
                fontFamily = regularDmSans,
                fontWeight = FontWeight(400),
                color = Color.Black,
                textAlign = TextAlign.Center,
                lineHeight = 22.sp
                    )
                )
        }
    }
}


/**
 * Preview-only; widthDp 360 shows the box as it sits on a narrow phone width.
 */
@Composable
@Preview(showBackground = true, showSystemUi = false, widthDp = 360)
private fun _showFoodContentValue() {

    TalvaNorTheme {
        showFoodContentValue()
    }
}

@Composable
private fun friutSelected(icon: Int, text: String) {

    // Positional arguments map to modifier, verticalArrangement, horizontalAlignment in that
    // order; reordering them changes which parameter each fills.
    Column(Modifier, Arrangement.Top, Alignment.CenterHorizontally) {
        // Empty contentDescription marks the icon as decorative, so accessibility services read
        // only the label below it.
        Image(
            painter = painterResource(icon),
            contentDescription = "",
            modifier = Modifier.size(16.dp)
        )
        Text(
            text = text,
            style = TextStyle(
                color = Color(0xFF717171),
                fontFamily = mediumDmSans,
                fontWeight = FontWeight(500),
                fontSize = 10.sp,
                textAlign = TextAlign.Center,
            )
        )
    }

}

@Composable
@Preview(showBackground = true, showSystemUi = false, widthDp = 360)
private fun _friutSelected() {

    TalvaNorTheme {
        friutSelected(R.drawable.watermellon, "FRUIT")
    }
}
