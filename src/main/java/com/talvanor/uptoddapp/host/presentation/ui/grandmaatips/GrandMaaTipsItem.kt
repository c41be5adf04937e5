/*
 * Lays out a filtered list as a two-column grid of Disease cards inside a lazy list item, for use
 * wherever a UiComponent is expected. The list State, the favourite id State and the
 * FavouriteViewModel come in through the constructor and are held for the life of the component.
 * Content splits the current list into pairs and builds one Row per pair. Each card stacks a
 * favourite heart and an optional green label on the image, shows the title below it, and on tap
 * hands the Disease and NavController to OpenDiseaseDetailAction.
 */
package com.talvanor.uptoddapp.host.presentation.ui.grandmaatips

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.grandmaatips.Disease
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FavouriteViewModel
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.listColorBg
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

// Content for the list
class GrandMaaTipsItem(
    private val filterItem : State<List<Any>>,
    private val navController: NavController?,
    private val favIds: State<List<Int>>,
    private val markFavouriteViewModel: FavouriteViewModel,
) :
    UiComponent {
    /**
     * Reading filterItem.value inside this composable ties it to that State, so a new list makes
     * Content recompose and rebuild the whole grid.
     */
    @Composable
    override fun LazyItemScope.Content() {
        // Only horizontal padding is set here; vertical spacing between rows comes from the 24.dp
        // top padding on every card.
        Column(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Create rows with 2 items each
            filterItem.value.chunked(2).forEach { rowItems ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Min),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Every entry must be a Disease, because the cast below throws
                    // ClassCastException for anything else in the list. chunked(2) groups entries
                    // in order, so five items give rows of 2, 2 and 1.
                    rowItems.forEach { entry ->
                        val item = entry as Disease
                        // Passed to clickable with a null indication, so a tap on a card shows no
                        // ripple or press highlight.
                        val interactionSource = remember { MutableInteractionSource() }
                        // Each cell has weight(1f), so the row width minus the 16.dp gap splits
                        // evenly. With IntrinsicSize.Min on the Row and fillMaxHeight here, both
                        // cards in a pair take the taller one's height. Modifier order matters:
                        // the top padding sits outside the background, leaving the gap above
                        // unpainted, while the later padding insets content inside the rounded
                        // background.
                        Column(
                            modifier = Modifier
                                .padding(top = 24.dp)
                                .weight(1f)
                                .fillMaxHeight()
                                .background(listColorBg, shape = RoundedCornerShape(9.dp))
                                .padding(start = 5.dp, top = 7.dp, end = 5.dp, bottom = 5.dp)
                                .clickable(interactionSource = interactionSource , indication = null) {
                                    // A new action is built on each tap from this item and the
                                    // nullable navController, then run at once through its invoke
                                    // operator.
                                    OpenDiseaseDetailAction(
                                        navController = navController,
                                        disease = item,
                                    )()
                                },
                            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // Box children draw in order, so the heart Card and the green label
                            // sit on top of the image; the label keeps the TopStart default and
                            // the Card moves itself to TopEnd.
                            Box(modifier = Modifier , contentAlignment = Alignment.TopStart){
                                // aspectRatio(1f) keeps the image square at the cell's width, and
                                // FillBounds stretches the picture to that square instead of
                                // cropping it.
                                ImageView(
                                    modifier = Modifier
                                        .aspectRatio(1f)
                                        .clip(RoundedCornerShape(9.dp)), // Clip to shape
                                    image = item.image,
                                    contentScale = ContentScale.FillBounds,
                                    contentDescription = "image description",
                                )

                                Card(
                                    modifier = Modifier
                                        .padding(5.dp)
                                        .size(32.dp)
                                        .clip(CircleShape)
                                        .align(Alignment.TopEnd),
                                    colors = CardDefaults.cardColors(
                                        containerColor = Color.White, // Fill color of the card
                                    ),
                                ){
                                    // The heart receives the item, the favIds State and the view
                                    // model; this class passes them through without reading favIds
                                    // itself.
                                    FavouriteHeartColumn(item , favIds , markFavouriteViewModel)
                                }

                                // The label appears only when the item's isFirstItemClicked flag
                                // is true, as a fixed 55.dp square over the image's top-left
                                // corner.
                                if (item.isFirstItemClicked){
                                    Image(
                                        painter = painterResource(R.drawable.green_lable),
                                        contentDescription = "green Label",
                                        modifier = Modifier
                                            .width(55.dp)
                                            .height(55.dp),
                                        contentScale = ContentScale.FillBounds
                                    )
                                }

                            }
                            // Centred under the image; a title that wraps to more lines makes this
                            // cell, and so its whole row, taller.
                            Text(
                                text = item.title,
                                style = TextStyle(
                                    color = blackColor,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight(500),
                                    fontFamily = mediumDmSans,
                                    textAlign = TextAlign.Center,
                                    lineHeight = 16.sp
                                ),
                            )
                        }
                    }
                    // Add Spacer for incomplete row
                    if (rowItems.size == 1) {
                        // An equally weighted Spacer keeps a lone card in the last row at half
                        // width instead of stretching across it; with five items the third row
                        // holds one card and this Spacer.
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
        }
    }


}
