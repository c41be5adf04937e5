/*
 * Draws one selectable recipe row inside a lazy list, using the recipe list and the shared
 * selectedItem state passed in from LazyColumnContent. Selection is kept as a list index. Tapping
 * either the row or its radio button writes that row's index into selectedItem. A radio button
 * shows as checked only when the stored index equals its own, so at most one row appears selected.
 * SubmitAction later reads the same index to pick the recipe, so the stored index only points to
 * the right recipe while the list keeps the same order.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.domain.model.freediets.replacediet.Recipe
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.common.elevatedShadow
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

internal class RecipeItemContent(
    private val isScreenList: List<Recipe>, private val selectedItem: MutableIntState,
) {

    /**
     * The LazyItemScope receiver limits calls to lazy item content; i must be a valid index into
     * isScreenList.
     */
    @Composable
    operator fun LazyItemScope.invoke(i: Int) {
        val recipeInfo = isScreenList[i]

        // Remembered per row so the clickable keeps a single source across recompositions; with
        // indication = null the row shows no press effect.
        val interactionSource = remember { MutableInteractionSource() }
        // The shadow comes before the white background so it draws beneath it, and clickable comes
        // before padding, so the 12dp padded edge also responds to taps.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier
                .fillMaxWidth()
                .elevatedShadow(
                    color = Color.Black.copy(alpha = 0.12f),
                    blurRadius = 4.dp,
                    offsetX = 4.dp,
                    offsetY = 8.dp
                )
                .background(Color.White, shape = RoundedCornerShape(4.dp))
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { selectedItem.intValue = i }
                )
                .padding(12.dp)
        ) {
            // remember(i) reuses the same click lambda for a given index and creates a new one if
            // the row is recomposed with a different index.
            RadioButton(
                selected = selectedItem.intValue == i,
                onClick = remember(i) { { selectedItem.intValue = i } }
            )

            // The width is fixed and aspectRatio derives the height: 80dp / 2.037736 gives about
            // 39.3dp, and Crop fills that box.
            ImageView(
                Modifier
                    .width(80.dp)
                    .clip(shape = RoundedCornerShape(8.dp))
                    .aspectRatio(2.037736f),
                recipeInfo.image,
                ContentScale.Crop,
                "Description",
                -1,
            )
            Text(
                text = recipeInfo.title,
                style = TextStyle(
                    fontSize = 16.sp,
                    fontFamily = mediumDmSans,
                    fontWeight = FontWeight(500),
                    color = Color.Black,
                )
            )
        }

    }


}
