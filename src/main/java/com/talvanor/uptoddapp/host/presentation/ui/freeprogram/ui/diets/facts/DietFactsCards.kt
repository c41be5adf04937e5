/*
 * Two stateless pieces of the diet facts screen: a header card for each facts section and the note
 * that ends the list. Both use fixed theme colours and fonts and take only what they draw, so one
 * section's card differs from another's only by its title and two drawable ids.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.facts

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.textFieldContainerColor

/**
 * The title card of one facts section: its [image] icon and [title] on the left, the section's
 * [illustrationImage] on the right.
 */
@Composable
internal fun RecipeCard(title: String, image: Int, illustrationImage: Int) {
    // The outer padding comes before the background, so the 16 dp margin stays outside the rounded
    // card, and the last padding puts 12 dp inside it.
    Row(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .background(textFieldContainerColor, RoundedCornerShape(12.dp))
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The description is empty, so accessibility services skip this icon; the illustration
        // uses the title as its description instead.
        Image(painter = painterResource(id = image), contentDescription = "", modifier = Modifier.size(24.dp))
        // weight(1f) gives the title the room between the 24 dp icon and the 48 dp illustration,
        // so a long title wraps instead of pushing the illustration out of the row.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            style = TextStyle(fontSize = 16.sp, fontFamily = boldDmSans, fontWeight = FontWeight(700), color = Color.Black)
        )
        Image(painter = painterResource(id = illustrationImage), contentDescription = title, modifier = Modifier.size(48.dp))
    }
}

/** The note under the facts list. */
@Composable
internal fun dietFactsDisclaimer() {
    // The 150 dp bottom padding leaves that much empty space under the note.
    Text(
        text = "These facts are general guidance. Check with your paediatrician before changing your baby's diet.",
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 150.dp),
        style = TextStyle(fontSize = 12.sp, fontFamily = mediumDmSans, fontWeight = FontWeight(500), color = lightGreyColor)
    )
}
