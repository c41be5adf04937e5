/*
 * Shows the ingredient list of one grocery item and lets the user add, edit, select or deselect,
 * share and save it. GroceryViewModel loads the list once when the screen opens. It loads by
 * grocery id for an editable list, or from the grocery item itself otherwise. It then exposes the
 * list, the deselected ingredients and a refreshing flag, and the screen chooses from these
 * between shimmer placeholders, an empty-state animation and the checklist. Two local states,
 * isAdd and showDropIngredientFlg, drive the add/edit bottom sheet, whose save callback passes the
 * entered values to the view model. Save List calls deleteIngredients on the view model and then
 * pops the back stack.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.grocery

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.freediets.grocery.GroceryItem
import com.talvanor.uptoddapp.host.domain.model.freediets.grocery.Ingredient
import com.talvanor.uptoddapp.host.presentation.common.elevatedShadow
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.UpdateOrAddIngredientScreen
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.colorEveryDayBackPress
import com.talvanor.uptoddapp.host.presentation.theme.greyGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.community.compoent.IconArrows
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel.GroceryViewModel
import com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy.componet.SampleShimmerText
import com.valentinilk.shimmer.shimmer
import kotlinx.coroutines.launch

/**
 * A null navController makes the back arrow and Save do no navigation. A null groceryItem falls
 * back to an empty title and -1L ids and dates. editable picks both how the list is loaded and
 * what tapping an ingredient name does.
 */
@Composable
fun GroceryAddIngredientScreen(
    navController: NavController?,
    groceryItem: GroceryItem?,
    editable: Boolean
) {
    // viewModel() ties the instance to the nearest ViewModelStoreOwner, so loaded data and
    // selections survive recomposition.
    val groceryViewModel: GroceryViewModel = viewModel()
    // This is null until the LiveData emits, and a null value is read everywhere as nothing
    // deselected.
    val deletedIngredients by groceryViewModel.deletedIngredients.observeAsState()
    // This is only consulted while the item list is null or empty, to choose between loading
    // placeholders and the empty-state animation.
    val isRef by groceryViewModel.refreshing.collectAsState()
    // This is kept as a State object rather than a delegate, so it is read and written through
    // .value. It starts checked and only its own checkbox changes it.
    var isSelectedAll = remember {
        mutableStateOf(true)
    }
    // This is set true by the Ingredients button and by name taps on an editable list, and set
    // false by both sheet callbacks.
    var showDropIngredientFlg by remember {
        mutableStateOf(false)
    }

    // This holds the size of the last non-empty list and feeds the remaining count on the Save
    // button. It stays 0 until a list arrives.
    var totalSize by remember {
        mutableIntStateOf(0)
    }

    // This is the ingredient being edited. When it is null the sheet works in add mode, and when
    // it is set the sheet edits that ingredient.
    var isAdd: Ingredient? by remember {
        mutableStateOf(null)
    }
    val context = LocalContext.current

    // The animation loops for Int.MAX_VALUE iterations, so in practice it never stops. It is only
    // drawn when the list is empty and not refreshing.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.empty_screen_animation))
    val progress by animateLottieCompositionAsState(composition, iterations = Int.MAX_VALUE)

    // A null ingredient means a new one is being added rather than an existing one edited
    UpdateOrAddIngredientScreen(
        isAdd == null,
        showDropIngredientFlg,
        isAdd,
        {
            // Both values are cleared on dismiss, so the next open from the Ingredients button
            // starts in add mode.
            isAdd = null
            showDropIngredientFlg = false
        },
        { title: String, quantity: Double, unit: String ->
            showDropIngredientFlg = false
            // isAdd?.id must be read before the next line clears isAdd. A null id means a new
            // ingredient, and an existing id means an edit. Swapping the two lines would always
            // send null.
            groceryViewModel.addIngredient(isAdd?.id, groceryItem, title, quantity, unit)
            isAdd = null
        }
    )

    // With Unit as the key, this runs once when the screen enters composition, not on
    // recomposition. Later changes to editable or groceryItem do not reload the list.
    LaunchedEffect(Unit) {
        // A missing grocery item sends -1L as the grocery id.
        if (editable) groceryViewModel.getIngredients(groceryItem?.groceryId ?: -1L)
        else groceryViewModel.getPersonalizedResponse(groceryItem)
        // The collection runs in a child coroutine of the effect's scope, so it runs alongside the
        // rest of the effect and is cancelled when the screen leaves composition.
        launch {
            collectIngredientEvents(groceryViewModel, context)
        }
    }

    // The Scaffold's padding is applied to the inner Column so the content clears any insets the
    // Scaffold reserves.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White
    ) { padding ->

        Column(
            Modifier.padding(padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The back arrow does nothing when navController is null.
            IconArrows(
                modifier = Modifier.padding(16.dp),
                onClick = {
                    navController?.popBackStack()
                },
                color = colorEveryDayBackPress
            )

            Row(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {

                Column {
                    Text(
                        text = groceryItem?.groceryTittle ?: "",
                        style = TextStyle(
                            color = Color.Black,
                            fontSize = 20.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = boldDmSans,
                        ),
                    )
                    // Missing dates are passed to checkTimeStamp as -1L rather than null.
                    Text(
                        text = groceryViewModel.checkTimeStamp(groceryItem?.groceryFrom ?: -1L, groceryItem?.groceryToDate ?: -1L),
                        style = TextStyle(
                            color = Color(0XFF212121),
                            fontSize = 14.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = mediumDmSans,
                            lineHeight = 22.sp,
                        ),
                    )

                }

                // weight(1f) gives the pill the width left over after the title column. Because
                // background and clickable come before padding, the padded area is both coloured
                // and tappable.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .background(
                            blueButtonColor,
                            shape = RoundedCornerShape(33.dp)
                        )
                        .clickable {
                            // isAdd is null at this point, since both sheet callbacks clear it, so
                            // the sheet opens in add mode.
                            showDropIngredientFlg = true
                        }
                        .padding(
                            top = 8.dp,
                            bottom = 8.dp,
                            start = 10.dp,
                            end = 10.dp
                        ),
                    contentAlignment = Alignment.Center
                ) {

                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {

                        Image(
                            painter = painterResource(id = R.drawable.ic_add),
                            contentDescription = "",
                            modifier = Modifier.size(14.dp),
                            contentScale = ContentScale.FillBounds
                        )

                        Text(
                            text = "Ingredients",
                            style = TextStyle(
                                fontSize = 14.sp,
                                fontWeight = FontWeight(700),
                                color = Color.White,
                                fontFamily = boldDmSans,
                                textAlign = TextAlign.Right,
                            ),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                }
            }

            // The explanatory hint appears only for a list that is not editable.
            if (!editable) {

                Text(
                    "This list is generated from your Daily Diet Plan, clicking on any item will deselect or select it.",
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp),
                    style = TextStyle(
                        color = lightGreyColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = mediumDmSans,
                    ),
                )
            }
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                modifier = Modifier.fillMaxWidth().padding(start = 5.dp, top = 0.dp, end = 16.dp)
            ) {
                // The new checked value is forwarded to deletedOrAdd. This box keeps its own state
                // and is not recomputed when single rows are toggled.
                Checkbox(
                    checked = isSelectedAll.value,
                    onCheckedChange = {
                        isSelectedAll.value = it
                        groceryViewModel.deletedOrAdd(it)
                    },
                    colors = CheckboxDefaults.colors(checkedColor = blueButtonColor, checkmarkColor = Color.White)
                )
                Text(
                    "Select All/Deselect All", style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight(700),
                        color = Color.Black,
                        fontFamily = boldDmSans,
                    )
                )
            }

            // This Box stacks the list area and the bottom action bar, which is aligned to its
            // bottom edge.
            Box(modifier = Modifier.fillMaxSize()) {
                // The value is null before the first emission, which is handled the same as an
                // empty list.
                val itemList = groceryViewModel.itemList.observeAsState().value
                if (itemList.isNullOrEmpty()) {
                    // While refreshing with no items yet, five shimmer rows stand in for the list.
                    if (isRef) {
                        Column(modifier = Modifier.fillMaxSize()) {
                            repeat(5) {
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .elevatedShadow(Color.Black.copy(alpha = 0.12f), 4.dp, 4.dp, 8.dp)
                                        .background(Color.White, RoundedCornerShape(4.dp))
                                        .padding(12.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                                ) {
                                    Box(
                                        modifier = Modifier
                                            .size(32.dp)
                                            .shimmer()
                                            .background(greyGreyColor.copy(alpha = 0.4f), CircleShape)
                                    )
                                    SampleShimmerText()
                                }
                            }
                        }
                    } else {
                        // When the list is empty and not refreshing, the empty-state animation is
                        // drawn at the top centre of the area.
                        Box(modifier = Modifier.align(Alignment.TopCenter)) {
                            LottieAnimation(
                                composition = composition,
                                progress = { progress },
                                modifier = Modifier.size(300.dp)
                            )
                        }
                    }
                } else {
                    // This is written during composition each time a non-empty list is shown, so
                    // the Save label follows the current list size.
                    totalSize = itemList.size
                    LazyColumn(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .fillMaxSize()
                            .align(Alignment.TopCenter),
                        verticalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        // Each row is checked unless the ingredient is found in
                        // deletedIngredients. The lookup uses equals, and a null collection leaves
                        // every row checked.
                        items(itemList) { ingredient ->
                            val isDeleted = deletedIngredients?.contains(ingredient) == true
                            Row(
                                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The boolean passed to onCheckedChange is ignored. The ingredient
                                // goes to storeDeleteItem, and the row's checked state is redrawn
                                // from what deletedIngredients emits next.
                                Checkbox(
                                    checked = !isDeleted,
                                    onCheckedChange = { groceryViewModel.storeDeleteItem(ingredient) },
                                )
                                Text(
                                    text = ingredient.name,
                                    modifier = Modifier
                                        .weight(1f)
                                        .clickable {
                                            // Tapping a name opens the sheet in edit mode on an
                                            // editable list, and toggles selection on a read-only one.
                                            if (editable) {
                                                // Setting isAdd makes the sheet's first argument
                                                // false, so it opens in edit mode prefilled with
                                                // this ingredient.
                                                isAdd = ingredient
                                                showDropIngredientFlg = true
                                            } else groceryViewModel.storeDeleteItem(ingredient)
                                        },
                                )
                            }
                        }
                    }
                }

                // This row is declared after the list, so it draws over the list's bottom. The
                // negative shadow offsets cast its shadow upward onto the list.
                Row(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .elevatedShadow(Color.Black.copy(alpha = 0.12f), (-4).dp, (-4).dp, 8.dp)
                        .background(Color.White, RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp))
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(24.dp)
                ) {
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .border(1.dp, blueButtonColor, RoundedCornerShape(33.dp))
                            .clickable {
                                // Nothing happens when groceryItem is null, because the share
                                // action needs the item.
                                groceryItem?.let { ShareGroceryAction(context, it, groceryViewModel).invoke() }
                            }
                            .clip(RoundedCornerShape(33.dp))
                            .padding(start = 10.dp, top = 8.dp, end = 10.dp, bottom = 8.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.logos_whatsapp_icon),
                                contentDescription = "Edit List",
                                modifier = Modifier.size(18.dp),
                                contentScale = ContentScale.FillBounds
                            )
                            Text(
                                text = "Share List",
                                style = TextStyle(
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight(500),
                                    color = blueButtonColor,
                                    fontFamily = mediumDmSans,
                                    textAlign = TextAlign.Right,
                                ),
                            )
                        }
                    }

                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .background(blueButtonColor, RoundedCornerShape(33.dp))
                            .clickable {
                                // The view model is told to delete the deselected ingredients
                                // before the screen is popped.
                                groceryViewModel.deleteIngredients()
                                navController?.popBackStack()
                            }
                            .padding(start = 10.dp, top = 8.dp, end = 10.dp, bottom = 8.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_book_mark),
                                contentDescription = "",
                                modifier = Modifier.size(18.dp),
                                contentScale = ContentScale.FillBounds
                            )
                            // Shows how many items remain once the deselected ones are left out
                            val remainingCount = if (deletedIngredients.isNullOrEmpty()) ""
                            else "(${totalSize - deletedIngredients!!.size})"
                            // For example, with totalSize 8 and 3 deselected ingredients the label
                            // reads "Save List (5)". With nothing deselected the suffix is empty
                            // and the label is "Save List " with a trailing space.
                            Text(
                                text = "Save List $remainingCount",
                                style = TextStyle(
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight(700),
                                    color = Color.White,
                                    fontFamily = boldDmSans,
                                    textAlign = TextAlign.Right,
                                ),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * The preview renders only the theme wrapper on a Pixel 5 device profile.
 */
@Preview(showBackground = true, device = "id:pixel_5")
@Composable
private fun _groceryAddIngredientScreen() {
    TalvaNorTheme {
    }
}
