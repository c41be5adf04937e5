/*
 * Renders the grocery lists screen. The top-level composable gets a GroceryViewModel, starts its
 * loading work once in a LaunchedEffect, and observes its groceryList LiveData. That observed
 * value decides between an empty-state panel and a scrolling list of saved lists. The rows come
 * from GroceryListContent, which receives the view model, context and NavController; itemList and
 * recipeButtonItem draw one card whose delete, edit and share actions are callbacks supplied by
 * the caller. A boolean state shared with CreateGroceryListBottomSheet controls the sheet: the
 * floating create button sets it, and both dismissal and submission clear it.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.grocery

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.LaunchedEffect
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.freediets.grocery.GroceryItem
import com.talvanor.uptoddapp.host.presentation.common.MarkAsFavouriteButton
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.CreateGroceryListBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.colorEveryDayBackPress
import com.talvanor.uptoddapp.host.presentation.theme.colorTipsBg
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.whiteLinearColor
import com.talvanor.uptoddapp.host.presentation.ui.community.compoent.IconArrows
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel.GroceryViewModel
import kotlinx.coroutines.launch

/**
 * The NavController is nullable, and the back arrow uses a safe call, so without a controller
 * tapping it does nothing.
 */
@Composable
fun GroceryListScreen(navController: NavController?) {
    // viewModel() scopes the instance to the nearest ViewModelStoreOwner, so recompositions and
    // configuration changes reuse the same GroceryViewModel instead of building a new one.
    val viewModel: GroceryViewModel = viewModel()
    // This flag is the single source of truth for the create-list sheet: true shows it, and both
    // dismissal and submit reset it to false, so the sheet closes once a list is created.
    val isAddGroceryItem = remember { mutableStateOf(false) }
    val context = LocalContext.current

    // Keyed on Unit, this block runs once when the screen enters composition, and its coroutines
    // are cancelled when the screen leaves. The three launches run concurrently in the effect's
    // scope, so getData and initialData start in that order but may finish in any order.
    LaunchedEffect(Unit) {
        launch { viewModel.getData() }
        launch { viewModel.initialData() }
        // CreateGroceryListEffect returns something that is invoked with this CoroutineScope, so
        // its work lives exactly as long as the effect does.
        launch { CreateGroceryListEffect(viewModel, navController).invoke(this) }
    }

    // The first lambda handles dismissal. The trailing lambda receives title, listType and content
    // from the sheet, hides the sheet first and then asks the view model to create the list.
    CreateGroceryListBottomSheet(isAddGroceryItem.value, {
        isAddGroceryItem.value = false
    }) { title, listType, content ->
        isAddGroceryItem.value = false
        viewModel.createGroceryList(title, listType, content)
    }

    Scaffold(
        modifier = Modifier
            .fillMaxSize(),
        containerColor = Color.White
    ) {
        // padding(it) applies the Scaffold's inner padding so the content is not drawn under the
        // scaffold's bars.
        Column(modifier = Modifier
            .fillMaxSize()
            .padding(it)) {
            IconArrows(Modifier.padding(16.dp), colorEveryDayBackPress) {
                navController?.popBackStack()
            }
            Text(
                text = "Grocery Lists",
                modifier = Modifier.padding(start = 16.dp, top = 16.dp),
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 20.sp,
                    fontFamily = boldDmSans,
                    fontWeight = FontWeight(700)
                )
            )
            // observeAsState yields null until the LiveData holds a value, and the check below
            // treats that the same as an empty list.
            val groceryLists by viewModel.groceryList.observeAsState()
            // Data that is empty or not yet loaded shows the empty-state panel; otherwise the
            // lists are shown with a floating create button over them.
            if (groceryLists == null || groceryLists!!.isEmpty()) {
                // The 0.2 and 1 weights split the column's leftover height 1 to 5. With 600dp
                // left, the spacer gets 100dp and the panel 500dp, which pushes the panel a little
                // below the title.
                Spacer(Modifier.weight(0.2f))
                // Tapping Generate List calls initialGrocery on the view model. If that fills
                // groceryList, the observed state changes and this branch is replaced by the list.
                setGroceryList(Modifier
                    .weight(1f)
                    .align(Alignment.CenterHorizontally), onClick = {
                    viewModel.initialGrocery()
                })
            } else {
                // A Box stacks its children, so the create button declared after the LazyColumn is
                // drawn on top of the list's bottom edge.
                Box {
                    LazyColumn(
                        modifier = Modifier
                            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                            .fillMaxSize(),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        item {

                        }
                        // GroceryListContent returns a builder that is invoked with this
                        // LazyListScope, which adds the list rows to this LazyColumn.
                        GroceryListContent(groceryLists!!, viewModel, context, navController).invoke(this)
                    }
                    // This overlay is pinned to the bottom center of the outer Box, with
                    // whiteLinearColor behind it and only its top corners rounded.
                    Box(
                        Modifier
                            .align(Alignment.BottomCenter)
                            .background(
                                whiteLinearColor,
                                shape = RoundedCornerShape(topEnd = 16.dp, topStart = 16.dp)
                            )
                            .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        MarkAsFavouriteButton(
                            " Create new List",
                            paddingStart = 16,
                            paddingTop = 16,
                            paddingEnd = 0,
                            paddingBottom = 24,
                            icon = R.drawable.ic_add,
                            isFrontIcon = true
                        ) {
                            // Opening the sheet only flips the shared flag; the list is actually
                            // created in the sheet's submit lambda above.
                            isAddGroceryItem.value = true
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one grocery list card: an image, the title, a time string already formatted by the caller,
 * a delete button and the edit/share row. It keeps no state and only forwards clicks to its three
 * callbacks.
 */
@Composable
internal fun itemList(modifier: Modifier, data: GroceryItem, time: String, delete: () -> Unit, share: () -> Unit, edit: () -> Unit) {
    Box(modifier = modifier
        .padding(bottom = 8.dp)
        .background(
            colorTipsBg,
            shape = RoundedCornerShape(12.dp),
        )) {
        Column(
            Modifier.padding(start = 12.dp, top = 9.dp, end = 12.dp, bottom = 12.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(13.dp)
            ) {
                // A fixed 100dp width with aspect ratio 0.84018266 gives a height of about 119dp
                // (100 / 0.84018266).
                ImageView(
                    modifier = Modifier
                        .width(100.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .aspectRatio(0.84018266f),
                    R.drawable.grocey_bucket, ContentScale.Fit,
                    "Grocery Icons", -1
                )
                // weight(1f) lets the text column take all the width left after the 100dp image
                // and the 13dp gap.
                Column(modifier = Modifier.weight(1f)) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        Column(modifier = Modifier.weight(1f)) {
                            Text(
                                text = data.groceryTittle,
                                style = TextStyle(
                                    color = Color.Black,
                                    fontSize = 14.sp,
                                    lineHeight = 18.sp,
                                    fontFamily = boldDmSans,
                                    fontWeight = FontWeight(700)
                                )
                            )
                            Text(
                                text = time,
                                style = TextStyle(
                                    color = Color.Black,
                                    fontSize = 14.sp,
                                    lineHeight = 18.sp,
                                    fontFamily = boldDmSans,
                                    fontWeight = FontWeight(700)
                                )
                            )
                        }
                        // Deletion is left to the caller; the card does not remove itself.
                        IconButton(onClick = { delete() }) {

                            GroceryListDeleteIcon()
                        }
                    }
                    // With softWrap false the description breaks only at explicit newlines, so at
                    // most two such lines show and any line wider than the column is cut with an
                    // ellipsis.
                    Text(
                        text = data.desc,
                        modifier = Modifier.padding(top = 8.dp),
                        style = TextStyle(
                            color = lightGreyColor,
                            fontSize = 10.sp,
                            fontFamily = mediumDmSans,
                            fontWeight = FontWeight(400),
                        ),
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                    )
                }
            }
            // The lambdas are passed by position: share goes to onClicked, the filled Share List
            // button, and edit goes to customized, the outlined Edit List button. Swapping them
            // would swap what the two buttons do.
            recipeButtonItem(
                modifier = Modifier
                    .padding(top = 8.dp, start = 6.dp, end = 6.dp)
                    .fillMaxWidth(),
                {share()},
                {edit()}
            )
        }

    }


}

/**
 * Draws two equal-width pill buttons 24dp apart; the left one calls customized and the right one
 * calls onClicked.
 */
@Composable
private fun recipeButtonItem(modifier: Modifier, onClicked: () -> Unit, customized: () -> Unit) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        // clickable comes after border but before the padding, so the whole pill, padding
        // included, responds to taps.
        Box(
            modifier = Modifier
                .weight(1f)
                .border(1.dp, blueButtonColor, RoundedCornerShape(33.dp)).clickable { customized() }
                .clip(RoundedCornerShape(33.dp))
                .padding(start = 10.dp, top = 8.dp, end = 10.dp, bottom = 8.dp),
            contentAlignment = Alignment.Center
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_baseline_edit_24),
                    contentDescription = "Edit List",
                    modifier = Modifier.size(16.dp),
                    tint = blueButtonColor
                )
                Text(
                    text = "Edit List",
                    style = TextStyle(
                        color = blueButtonColor,
                        fontSize = 16.sp,
                        fontFamily = boldDmSans,
                        fontWeight = FontWeight(700),
                        textAlign = TextAlign.Right,

                        )
                )
            }

        }
        // Background, then clickable, then padding: the whole filled pill, including its 10dp and
        // 8dp padding, is tappable.
        Box(
            modifier = Modifier
                .weight(1f)
                .background(
                    blueButtonColor,
                    shape = RoundedCornerShape(33.dp)
                )
                .clickable { onClicked() }
                .padding(start = 10.dp, top = 8.dp, end = 10.dp, bottom = 8.dp),
            contentAlignment = Alignment.Center
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Image(
                    painter = painterResource(R.drawable.logos_whatsapp_icon),
                    contentDescription = "",
                    modifier = Modifier.size(18.dp),
                    contentScale = ContentScale.FillBounds
                )
                Text(
                    text = "Share List",
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 16.sp,
                        fontFamily = boldDmSans,
                        fontWeight = FontWeight(700),
                        textAlign = TextAlign.Right,

                        ),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                )
            }

        }
    }


}

/**
 * This empty-state panel holds no state of its own and only reports the Generate List tap through
 * onClick.
 */
@Composable
private fun setGroceryList(modifier: Modifier, onClick: () -> Unit) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "Add new list",
            style = TextStyle(
                color = Color(0xFF212121),
                fontSize = 18.sp,
                lineHeight = 22.sp,
                fontFamily = boldDmSans,
                fontWeight = FontWeight(700),
                textAlign = TextAlign.Center,
            )
        )
        // fillMaxWidth(0.5f) followed by aspectRatio(1f) makes a square half as wide as the
        // column, for example 180 by 180dp in a 360dp-wide column.
        ImageView(
            modifier = Modifier
                .padding(top = 0.dp)
                .fillMaxWidth(0.5f)
                .aspectRatio(1f), R.drawable.grocey_bucket, ContentScale.None, "", R.drawable.light_bulb
        )
        Text(
            text = "Get a list for next 7 days",
            style = TextStyle(
                color = Color(0xFF000000),
                fontSize = 16.sp,
                lineHeight = 22.sp,
                fontFamily = boldDmSans,
                fontWeight = FontWeight(700),
                textAlign = TextAlign.Center,
                )
        )
        Text(
            text = "Create a personalized grocery list by adding & organizing your required items easily.",
            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
            style = TextStyle(
                color = lightGreyColor,
                fontSize = 14.sp,
                lineHeight = 18.sp,
                fontFamily = mediumDmSans,
                fontWeight = FontWeight(500),
                textAlign = TextAlign.Center,
            )
        )
        // remember keeps one interaction source across recompositions; with indication set to null
        // the button shows no ripple when pressed.
        val interactionSource = remember { MutableInteractionSource() }

        // Here the inner padding comes before clickable, so only the area inside the 15dp and 10dp
        // padding responds to taps, unlike the pills in recipeButtonItem.
        Box(
            modifier = Modifier
                .padding(top = 24.dp)
                .background(
                    blueButtonColor,
                    shape = RoundedCornerShape(33.dp)
                )
                .padding(start = 15.dp, top = 10.dp, end = 15.dp, bottom = 10.dp)
                .clickable(interactionSource = interactionSource, indication = null) {
                    onClick()
                },
            contentAlignment = Alignment.Center
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_add),
                    contentDescription = "",
                    modifier = Modifier.size(18.dp),
                    contentScale = ContentScale.FillBounds
                )
                Text(
                    text = "Generate List",
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 16.sp,
                        fontFamily = boldDmSans,
                        fontWeight = FontWeight(700),
                        textAlign = TextAlign.Right,

                        ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    softWrap = false,
                )
            }

        }
    }
}

/**
 * This is a design-time preview only; it renders GroceryListScreenContent inside TalvaNorTheme so
 * the theme's colors and fonts apply.
 */
@Composable
@Preview(showBackground = true, showSystemUi = true)
private fun _groceryList() {
    TalvaNorTheme {
        GroceryListScreenContent()
    }
}
