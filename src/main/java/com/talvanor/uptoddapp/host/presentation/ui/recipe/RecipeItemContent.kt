/*
 * Draws one recipe card inside a lazy list item. RecipeListContent builds a RecipeItemContent for
 * each index and calls it at once. The card reads the shared filterList and favIds states during
 * composition, so a change in either one redraws it. A tap leads to one of two actions: the whole
 * card opens the recipe's detail through RecipeDetailNavigationAction, and the heart runs
 * FavouriteToggleAction.
 */
package com.talvanor.uptoddapp.host.presentation.ui.recipe

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.domain.model.recipe.Recipe
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FavouriteViewModel

class RecipeItemContent(
    private val filterList: State<List<Any>>,
    private val navController: NavController?,
    private val favIds: State<List<Int>>,
    private val markFavouriteViewModel: FavouriteViewModel
) {

    /**
     * One recipe of the section: its picture, title and tag, and the heart that marks it a
     * favourite; a tap opens the recipe's detail.
     */
    @Composable
    operator fun invoke(p1: LazyItemScope, index: Int) {
        // Every element reached by index must be a Recipe, or the cast throws ClassCastException,
        // and index must lie within the list.
        val recipe = filterList.value[index] as Recipe
        // The heart's look comes from favIds, not from recipe.isFavorite, so it changes only when
        // favIds changes.
        val isFavourite = favIds.value.contains(recipe.id)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = RecipeDetailNavigationAction(navController, recipe))
        ) {
            // Height follows width at a ratio of 1.8 to 1, so a card 360 dp wide gets a cropped
            // image 200 dp tall.
            ImageView(
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.8f)
                    .clip(RoundedCornerShape(12.dp)),
                recipe.img, ContentScale.Crop, recipe.title
            )
            Row(modifier = Modifier.padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                // Weight 1 gives the text column all the width the icon leaves, which keeps the
                // heart at the end of the row.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = recipe.title,
                        style = TextStyle(color = Color.Black, fontSize = 16.sp, fontFamily = boldDmSans, fontWeight = FontWeight(700))
                    )
                    // When the recipe has no tag, no second line of text is drawn.
                    recipe.tag?.let {
                        Text(text = it, style = TextStyle(color = lightGreyColor, fontSize = 12.sp, fontFamily = mediumDmSans))
                    }
                }
                // The icon has its own clickable, which takes taps on the heart, so those taps
                // toggle the favourite instead of opening the detail.
                Icon(
                    imageVector = if (isFavourite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                    contentDescription = if (isFavourite) "Remove from favourites" else "Add to favourites",
                    tint = if (isFavourite) Color.Red else lightGreyColor,
                    modifier = Modifier.clickable(onClick = FavouriteToggleAction(recipe, markFavouriteViewModel))
                )
            }
        }
    }
}
