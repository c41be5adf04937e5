/*
 * Builds the Compose pieces of the free-program diet screens: a recipe card, a yellow advice
 * banner and a preview of that banner. The card takes a Recipe and a type string and draws the
 * image, title, favorite heart, and duration and tag entries, plus two pill buttons when asked.
 * Every user action leaves through the caller's callbacks (fav, tried, dietPlan). The only state
 * the card keeps is its liked flag, which it also writes back into the Recipe's isFavorited field.
 * The type string is parsed as a DietFeature and decides which id the heart reports and how the
 * second button's icon is tinted. The banner keeps no state and reports its button through
 * onCLick.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.freediets.recipe.Recipe
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.colorTipsBg
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.regularDmSans
import com.talvanor.uptoddapp.host.presentation.theme.textFiledRedColor
import com.talvanor.uptoddapp.host.utils.constant.DietFeature
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.ui.tooling.preview.Preview
import com.talvanor.uptoddapp.host.presentation.theme.pinkColor
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.yellowBg
import com.talvanor.uptoddapp.host.presentation.theme.yellowMarksItem

/**
 * Renders one recipe row; data may be null, in which case placeholder texts appear and tried is
 * never fired. type must equal the name of a DietFeature constant, because DietFeature.valueOf,
 * run on a heart click and inside the button section, throws IllegalArgumentException for any
 * other string. blueBottom carries a drawable id, or -1 for none, and the filled button's label;
 * isCompleted and recipeRating feed getTriedIcon and the second button's styling.
 */
@Composable
fun showItemList(
    modifier: Modifier,
    data: Recipe?,
    type: String,isCompleted: Boolean,
    showSelectionOption: Boolean=true,
    blueBottom: Pair<Int, String>,
    fav:(Int)->Unit,
    tried:(Recipe)->Unit,
    dietPlan:(() -> Unit)
,recipeRating:List<String>?   ) {
    // Saved across recreation, but the assignment that follows overwrites it on each recomposition
    // from data.isFavorited, so after any redraw the heart shows the recipe's field.
    val isLiked= rememberSaveable {
        mutableStateOf(false)
    }
    // Only an isFavorited value of exactly 1 counts as liked; null data, 0 or any other number
    // shows the empty heart.
    if(data!=null&&data.isFavorited==1) {
        isLiked.value = true
    } else {
        isLiked.value = false
    }
    Box(
        modifier = modifier
            .background(
                colorTipsBg,
                RoundedCornerShape(12.dp)
            ), contentAlignment = Alignment.TopStart
    ) {
        // IntrinsicSize.Max gives the row its tallest child's intrinsic height, so the text
        // column's fillMaxHeight has a bounded height to fill.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max)
                .padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically
        ) {
            // Weights 0.5 and 1 split the space left after padding and spacing 1:2; for a 300dp
            // card, 300 − 16 padding − 8 spacing = 276dp, giving a 92dp image and a 184dp column,
            // and aspectRatio(1f) makes the image 92dp tall as well.
            ImageView(modifier = Modifier
                .weight(0.5f)
                .aspectRatio(1f)
                .clip(RoundedCornerShape(12.dp)),
                image = data?.image?:"", contentScale = ContentScale.Crop, "", -1)

            Column(modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top
                ) {
                    // Weight 1 gives the title all width the 24dp heart does not need, so the
                    // heart stays at the end however long the title is.
                    Text(
                        text = data?.title?:"---",
                        modifier = Modifier
                            .weight(1f),
                        style = TextStyle(
                            fontSize = 16.sp,
                            fontFamily = mediumDmSans,
                            fontWeight = FontWeight(500),
                            color = Color.Black,
                            lineHeight = 18.sp
                        )
                    )
                    Image(
                        painter = painterResource(
                            if (isLiked.value) {
                                R.drawable.ic_baseline_favorite_24
                            } else {
                                R.drawable.favorite_unselected_heart
                            }
                        ),
                        contentDescription = "image description",
                        contentScale = ContentScale.Fit,
                        modifier = Modifier
                            .size(24.dp)
                            .clip(CircleShape)
                            .clickable {
                                // Toggles the local flag, then mirrors it into the Recipe in
                                // place, so the assignment at the top keeps the new state on the
                                // next recomposition.
                                isLiked.value = !isLiked.value
                                data?.isFavorited = if (isLiked.value) 1 else 0
                                // fav receives only an id, not the new liked state. For DIET it is
                                // recipeID parsed as an integer, 0 if null or not numeric, e.g.
                                // "12" gives 12 and "abc" gives 0; for RECIPE it is the numeric
                                // id, 0 when data is null.
                                fav(
                                    when (DietFeature.valueOf(type)) {
                                        DietFeature.DIET -> {
                                            data?.recipeID?.toIntOrNull() ?: 0
                                        }

                                        DietFeature.RECIPE -> {
                                            data?.id ?: 0
                                        }
                                    }


                                )
                            }
                    )

                }
                // Fixed 32dp gap between the title row and the duration and tags row.
                Spacer(modifier = Modifier.height(32.dp))

                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically
                ) {
                    // The first entry always shows the duration with the clock drawable; its
                    // last-item flag is false because tags may follow.
                    nutritionContent(
                        R.drawable.new_alarm_clock,
                        "${data?.duration} Min's",
                        false
                    )

                    // With null or empty tags only the duration entry appears. A null tag gets the
                    // placeholders given here, and the flag is true only at index size − 1, e.g.
                    // with three tags only the third gets true.
                    data?.tags?.let {
                        it.forEachIndexed { index, tag ->
                            nutritionContent(
                                tag?.image ?: "", tag?.name ?: "--",
                                (it.size - 1) == index
                            )
                        }
                    }

                }
                // Passing false hides the divider and both action buttons; the default is true.
                if(showSelectionOption) {
                    horizontalLine(0, 0, 0, 8)
                    Row(
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.Top
                    ) {

                        // Filled button; both buttons take weight 1, so they share the row equally
                        // after the 16dp gap.
                        Box(
                            modifier = Modifier
                                .weight(1.0f)
                                .background(
                                    blueButtonColor,
                                    RoundedCornerShape(33.dp)
                                )
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    // indication = null means no ripple is drawn on press, and
                                    // remember keeps one interaction source across recompositions.
                                    dietPlan.invoke()
                                }
                                .padding(start = 10.dp, top = 8.dp, end = 10.dp, bottom = 8.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Row(
                                modifier = Modifier,
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {

                                // -1 is the no-icon marker; any other value is passed to
                                // painterResource as a drawable id.
                                if (blueBottom.first != -1)
                                    Icon(
                                        painter = painterResource(id = blueBottom.first),
                                        "",
                                        Modifier.size(18.dp),
                                        tint = Color.White
                                    )
                                Text(
                                    text = blueBottom.second,
                                    style = TextStyle(
                                        fontSize = 12.sp,
                                        fontFamily = boldDmSans,
                                        fontWeight = FontWeight(700),
                                        color = Color.White,
                                        textAlign = TextAlign.Right,
                                    ),
                                    overflow = TextOverflow.Ellipsis, softWrap = false, maxLines = 1
                                )
                            }

                        }
                        // Outlined button for marking the recipe as tried; clickable comes before
                        // clip and padding, so the touch area covers the whole pill including its
                        // padding.
                        Box(
                            modifier = Modifier
                                .weight(1.0f)
                                .border(
                                    width = 1.dp,
                                    blueButtonColor,
                                    RoundedCornerShape(33.dp)
                                )
                                .clickable {
                                    // Once isCompleted is true a press does nothing, and with null
                                    // data tried is never called; otherwise the current Recipe is
                                    // passed so the caller knows which one was tried.
                                    if (!isCompleted)
                                        data?.let { tried.invoke(it) }
                                }
                                .clip(RoundedCornerShape(33.dp))
                                .padding(start = 10.dp, top = 8.dp, end = 10.dp, bottom = 8.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Row(
                                modifier = Modifier,
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {

                                // The pair is read as a drawable id (first) and a label (second),
                                // chosen by getTriedIcon from isCompleted, type, the recipe's
                                // current rating and the rating list.
                                var triedIcon = getTriedIcon(
                                    isCompleted,
                                    type,
                                    data?.currentRating,recipeRating
                                )
                                // DIET icons are always tinted blue; RECIPE icons turn red once
                                // completed. Both are 18dp and stretched to fill their bounds.
                                when (DietFeature.valueOf(type)) {
                                    DietFeature.DIET -> {
                                        Image(
                                            painter = painterResource(id = triedIcon.first),
                                            "",
                                            Modifier.size(18.dp),
                                            colorFilter = ColorFilter.tint(blueButtonColor),
                                            contentScale = ContentScale.FillBounds
                                        )
                                    }

                                    DietFeature.RECIPE -> {
                                        Image(
                                            painter = painterResource(id = triedIcon.first),
                                            "",
                                            Modifier.size(18.dp),
                                            colorFilter = ColorFilter.tint(
                                                if (isCompleted)   textFiledRedColor else blueButtonColor,
                                            ),
                                            contentScale = ContentScale.FillBounds
                                        )

                                    }
                                }

                                // Completion switches the label from bold blue at weight 700 to
                                // regular black at 400, on one line with an ellipsis.
                                Text(
                                    text = triedIcon.second,
                                    style = TextStyle(
                                        fontSize = 12.sp,
                                        fontFamily = if (isCompleted)
                                            regularDmSans else boldDmSans,
                                        fontWeight = FontWeight(if (isCompleted) 400 else 700),
                                        color = if (isCompleted)
                                            Color.Black else blueButtonColor ,
                                        textAlign = TextAlign.Right,
                                    ),
                                    overflow = TextOverflow.Ellipsis, softWrap = false, maxLines = 1
                                )
                            }

                        }

                    }
                }


            }
        }
    }


}

/**
 * Shows a tip card with a bold title, a smaller description and a pink VIEW button at the end,
 * forwarding only the button press through onCLick.
 */
@Composable
fun nutritionValueBanner(
    modifier: Modifier,
    title: String,
    desc: String,
    onCLick: () -> Unit
) {
    // All four CardColors slots are yellowBg, content colors included, so both texts set black
    // themselves. Zero elevation leaves the 1dp yellowMarksItem border as the only edge.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        colors = CardColors(yellowBg, yellowBg, yellowBg, yellowBg),
        border = BorderStroke(1.dp, yellowMarksItem),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        // Only horizontal padding here; the vertical 20dp and 22dp sit on the column, so the
        // button centers against the full card height.
        Row(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Weight 1 gives the texts all the width the button does not need, so long titles wrap
            // instead of pushing the button out.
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


            // Zero content padding keeps the pill tight to its label, and pinkColor for both
            // container and border makes it look filled.
            OutlinedButton(
                onClick = { onCLick() }, modifier = Modifier.align(Alignment.CenterVertically),
                contentPadding = PaddingValues(0.dp),
                border = BorderStroke(1.dp, pinkColor),
                colors = ButtonDefaults.outlinedButtonColors(containerColor = pinkColor)
            ) {

                // normalRegular is white at 14sp; copy keeps its font and color and only sets the
                // size to 11sp.
                Text("VIEW", style = normalRegular.copy(fontSize = 11.sp))

            }
        }
    }

}

/**
 * Preview-only entry that wraps the banner in the app theme with sample text and a click that does
 * nothing.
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

/** The regular DM Sans text of the small buttons. */
internal val normalRegular = TextStyle(fontFamily = regularDmSans, fontWeight = FontWeight.Normal, fontSize = 14.sp, color = Color.White)
