/*
 * Shows a modal bottom sheet that describes either a food item or a nutrient, depending on which
 * of two `Data` types is passed in. The public composable copies fields from the matching type
 * into remembered state. It then lays out a vertically scrolling column: title, image, optional
 * quantity, nutrition chips, description and "Found in" food cards. The two private composables
 * each render one horizontally scrolling section and pick card colours from `nutrationInfoCard` by
 * index modulo 4. Nothing is composed while `isShowBottomSheet` is false.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.host.domain.model.freediets.foodandnutrition.food.Data
import com.talvanor.uptoddapp.host.domain.model.freediets.foodandnutrition.food.Nutrition
import com.talvanor.uptoddapp.host.domain.model.freediets.foodandnutrition.nutriation.Food
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.common.showFoodContentValue
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.common.showWithDescriptionTips
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.constant.nutrationInfoCard

/**
 * `data` is typed `Any?`, but only the food `Data` and the nutrient `Data` are recognised. Any
 * other value, including null or the preview's empty string, assigns nothing, so the fields keep
 * their current remembered values: empty on first show.
 */
@Composable
fun FoodNutritionValueBottomSheet(
    isShowBottomSheet: Boolean,
    onDismiss: () -> Unit,
    data:Any?
) {
    // All state below is remembered inside this branch. It is forgotten once the sheet leaves
    // composition and starts empty again the next time it is shown.
    if (isShowBottomSheet) {
        // These strings are reassigned from `data` on every recomposition by the `when` below.
        // `remember` only supplies the value used before any recognised data arrives.
        var title by remember {
            mutableStateOf("")
        }
        var description by remember {
            mutableStateOf("")
        }
        var imageUrl by remember {
            mutableStateOf("")
        }
        var foodQty by remember {
            mutableStateOf("")
        }
        // Each data type fills only one of these two lists. Which list is non-empty decides
        // whether the nutrition section or the "Found in" section appears.
        val foods = remember{ mutableStateListOf<Food>() }
        val nutriations = remember{ mutableStateListOf<Nutrition>() }
        when(data){
            is Data->{
                title=data.name
                description= data.description?:""
                imageUrl=data.image?:""
                foodQty=data.quantity
                // Comparing first avoids clearing and refilling the snapshot list on every
                // recomposition. A write to it during composition would invalidate its readers
                // again. The check relies on the elements' `equals`.
                if (nutriations.toList() != data.nutritions) {
                    nutriations.clear()
                    nutriations.addAll(data.nutritions)
                }
            }
            is  com.talvanor.uptoddapp.host.domain.model.freediets.foodandnutrition.nutriation.Data->{
                title=data.name
                description=data.description
                imageUrl=data.image?:""
                if (foods.toList() != data.foods) {
                    foods.clear()
                    foods.addAll(data.foods)
                }
            }
        }
        // `skipPartiallyExpanded = true` makes the sheet open straight to full height instead of
        // stopping at a half-expanded state.
        val skipState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

        // `onDismissRequest` only notifies the caller, which must set `isShowBottomSheet` to false
        // for the sheet to leave composition. The empty `dragHandle` lambda draws no handle.
        ModalBottomSheet(
            onDismissRequest = {
                onDismiss()
            },
            sheetState = skipState,
            containerColor = Color.White,
            dragHandle = {}
        ) {
            // The whole body scrolls vertically. The nutrition and food sections scroll
            // horizontally inside it, which works because the axes differ.
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                Column(
                    modifier = Modifier.padding(
                        horizontal = 16.dp,
                        vertical = 0.dp
                    )
                ) {
                    Text(
                        text =title,
                        style = TextStyle(
                            fontFamily = mediumDmSans,
                            fontWeight = FontWeight(500),
                            fontSize = 20.sp,
                            color = Color.Black,
                        )
                    )
                    horizontalLine(0, 0, 0, 11)
                }
                Box(
                    modifier = Modifier.padding(top = 12.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    Box(modifier = Modifier.fillMaxWidth()) {
                        // Height follows from the full width through the aspect ratio: a 360 dp
                        // width gives about 216 dp. `FillBounds` stretches the image to that box
                        // without keeping its own proportions.
                        ImageView(
                            modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(1.665493f),
                            imageUrl,
                            contentScale = ContentScale.FillBounds,
                            contentDescription = "stroy_explain",
                        )
                    }
                }
                // The quantity line is shown only when `checkUserInput` returns false for
                // `foodQty`.
                if (!checkUserInput(foodQty)) {
                    Text(
                        modifier = Modifier.padding(
                            start = 16.dp,
                            top = 12.dp,
                            end = 16.dp
                        ),
                        text = "Food Qty :  $foodQty",
                        style = TextStyle(
                            fontFamily = boldDmSans,
                            fontWeight = FontWeight(700),
                            fontSize = 16.sp,
                            color = Color.Black,
                        )
                    )
                }
                // Shown only for food data whose nutrition list is non-empty.
                if (nutriations.isNotEmpty()){
                showNavTittleScreen(
                    modifier = Modifier.padding(
                        start = 16.dp,
                        top = 24.dp,
                        end = 16.dp
                    ), nutriations
                )}
                // This padded `Box` is always added, even when the description inside it is
                // skipped, so its top and side padding stay in the layout.
                Box(
                    modifier = Modifier.padding(start = 16.dp, top = 15.dp, end = 16.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    if (!checkUserInput(description)) {
                        showWithDescriptionTips("Description", description)
                    }
                }
                // Shown only for nutrient data whose food list is non-empty. Its end padding is
                // zero so the cards can scroll up to the screen edge.
                if (foods.isNotEmpty()) {
                    showSuggestedItem(
                        modifier = Modifier.padding(
                            start = 16.dp,
                            top = 12.dp,
                            end = 0.dp
                        ), foods,title
                    )

                }

                // The bottom spacer gives 100 dp of extra scroll room below the last section.
                Spacer(
                    modifier = Modifier
                        .height(100.dp)
                )

            }
        }


    }
}

/**
 * Renders the "Found in" heading and one card per food. Each card shows the food name and
 * quantity, a divider, then `tittle` (the sheet's nutrient name) with the amount of that nutrient
 * in the food on the next line.
 */
@Composable
private fun showSuggestedItem(modifier: Modifier,list:List<Food>,tittle:String){
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        Text(
            text = "Found in",
            style = TextStyle(
                fontSize = 16.sp,
                fontFamily = boldDmSans,
                fontWeight = FontWeight(700),
                color = Color.Black,

            )
        )
        Row(
            modifier = Modifier
                .padding(top = 10.dp)
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState()),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // `index % 4` cycles through the first four entries of `nutrationInfoCard`, so the
            // fifth card (index 4) reuses entry 0. This needs that list to hold at least four
            // colours.
            list.forEachIndexed { index, food ->
                Column(
                    verticalArrangement = Arrangement.spacedBy(7.dp),
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .width(IntrinsicSize.Max)
                        .background(
                            nutrationInfoCard[index % 4],
                            RoundedCornerShape(
                                8.dp
                            )
                        )
                        .padding(16.dp)
                ) {
                    Text(
                        text = buildAnnotatedString {
                            // The comma is appended directly to the name, and the quantity follows
                            // with no space, in a smaller grey span.
                            append(food.name+",")
                            withStyle(
                                style = SpanStyle(
                                    lightGreyColor,
                                    fontSize = 12.sp,
                                    fontFamily = mediumDmSans,
                                    fontWeight = FontWeight(500)
                                )
                            ) {
                                append(food.quantity)
                            }
                        }, style = TextStyle(
                            fontSize = 14.sp,
                            fontFamily = boldDmSans,
                            fontWeight = FontWeight(700),
                            color = Color.Black,
                            lineHeight = 12.49.sp
                        )
                    )



                    HorizontalDivider(
                        thickness = 1.dp,
                        modifier = Modifier.padding(bottom = 5.dp),
                        color = lightGreyColor
                    )
                    Text(
                        text = buildAnnotatedString {
                            append(tittle)
                            withStyle(
                                style = SpanStyle(
                                    lightGreyColor,
                                    fontSize = 12.sp,
                                    fontFamily = mediumDmSans,
                                    fontWeight = FontWeight(500),

                                    )
                            ) {
                                // The leading newline puts `nutritionQuantity` on its own line
                                // under the title, in the grey style.
                                append("\n" + food.nutritionQuantity)
                            }
                        }, style = TextStyle(
                            fontSize = 12.sp,
                            fontFamily = boldDmSans,
                            fontWeight = FontWeight(700),
                            color = Color.Black,
                            lineHeight = 12.49.sp
                        )
                    )
                }

            }
            // Together with the 10 dp `spacedBy` gap before it, this spacer leaves 20 dp of empty
            // space after the last card at the end of the scroll.
            Spacer(
                modifier = Modifier
                    .width(10.dp)
            )
        }
    }
}

/**
 * Renders the "Nutritional Information" heading above a horizontally scrolling row. Each
 * `Nutrition` becomes one `showFoodContentValue` entry with its name, quantity and a colour cycled
 * by index modulo 4, as the food cards are.
 */
@Composable
private fun showNavTittleScreen(
    modifier: Modifier,
    list: List<Nutrition>
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        Text(
            text = "Nutritional Information",
            style = TextStyle(
                fontSize = 18.sp,
                fontFamily = boldDmSans,
                fontWeight = FontWeight(700),
                color = Color.Black,
            )
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, top = 13.dp)
                .horizontalScroll(rememberScrollState()),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            list.forEachIndexed { index, nutritperion ->
                showFoodContentValue(
                    nutritperion.name, nutritperion.quantity,
                    nutrationInfoCard[index % 4]
                )
            }
        }


    }
}

/**
 * The preview passes an empty string, which matches neither `Data` type. It therefore shows the
 * sheet with an empty title and image URL and no list sections.
 */
@Preview("ldpi",showBackground = true, device = Devices.NEXUS_6)
@Composable
private fun _foodNutritionValueBottomSheet() {
    TalvaNorTheme {
        FoodNutritionValueBottomSheet(
            true,
            onDismiss = {

            },
            data = ""
        )
    }
}
