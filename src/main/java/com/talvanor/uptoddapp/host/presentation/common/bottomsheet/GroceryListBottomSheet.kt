/*
 * Shows a modal bottom sheet where the user picks one grocery list or asks for a new one, and it
 * is composed only while the caller's showBottomSheet flag is true. When the sheet opens, it calls
 * groceryList() on the view model. It renders whatever the view model's groceryItem LiveData holds
 * as a column of single-choice rows, and keeps the chosen item in local Compose state. A bar of
 * buttons at the bottom sends the choice to onSelected or asks for a new list through createList,
 * and closing the sheet goes through onDismiss.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.domain.model.freediets.grocery.GroceryItem
import com.talvanor.uptoddapp.host.presentation.common.elevatedShadow
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel.GroceryViewModel
import com.talvanor.uptoddapp.host.utils.toastMsg
import kotlinx.coroutines.launch

/**
 * The sheet never closes itself. After onSelected or createList, the caller has to set
 * showBottomSheet to false, or the sheet stays open.
 */
@Composable
fun GroceryListBottomSheet(
    title: String,
    description: String,
    showBottomSheet: Boolean,
    groceryViewModel: GroceryViewModel,
    onDismiss: () -> Unit,
    createList: () -> Unit,
    onSelected: (item: GroceryItem?) -> Unit
) {

    // All remembered state below lives only inside this branch. Setting showBottomSheet to false
    // removes it from composition, so reopening starts with no selection and triggers a new load.
    if (showBottomSheet) {
        // This holds the row the user has tapped and starts as null. The Select button reads it,
        // and it is not passed up until Select is pressed.
        var selectedOption by remember { mutableStateOf<GroceryItem?>(null) }
        // The context is captured here in the composable scope, because the Select button's
        // onClick lambda cannot read a CompositionLocal itself.
        val context = LocalContext.current
        // With Unit as the key, the effect runs once each time the sheet enters composition and
        // not on recomposition, so the list is requested once per opening.
        LaunchedEffect(key1 = Unit) {
            // The child coroutine belongs to the effect's scope, so it is cancelled if the sheet
            // leaves composition before groceryList() returns.
            launch {
                groceryViewModel.groceryList()
            }
        }

        // skipPartiallyExpanded makes the sheet open straight to full height, and the empty
        // dragHandle lambda draws no handle. Swiping down or tapping outside reaches onDismiss
        // through onDismissRequest.
        ModalBottomSheet(
            onDismissRequest = { onDismiss() },
            sheetState = rememberModalBottomSheetState(
                skipPartiallyExpanded = true
            ),
            containerColor = Color.White,
            dragHandle = {},
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = title,
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                    style = TextStyle(
                        fontSize = 20.sp,
                        fontFamily = mediumDmSans,
                        fontWeight = FontWeight(500),
                        color = Color.Black,
                    )
                )
                // This draws a divider between the title and the description.
                horizontalLine(16, 16, 0, 11)

                Text(
                    text = description,
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontFamily = mediumDmSans,
                        fontWeight = FontWeight(500),
                        color = lightGreyColor,
                    )
                )
                // The list and the button bar are siblings in this Box, so the bar at BottomCenter
                // is drawn over the bottom of the list rather than below it.
                Box(modifier = Modifier.fillMaxWidth()) {
                    // The value is null until the LiveData holds something, and it is read again
                    // whenever the LiveData emits.
                    val groceryItems = groceryViewModel.groceryItem.observeAsState().value

                    // While the value is null, no list is drawn at all. An empty collection draws
                    // only the trailing spacer.
                    groceryItems?.let {
                        // The 36dp top padding puts the first row below the description text,
                        // which the Box overlaps.
                        LazyColumn(
                            modifier = Modifier
                                .align(Alignment.TopCenter)
                                .padding(start = 16.dp, end = 16.dp, top = 36.dp)
                                .fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(8.dp)
                        ) {

                            // Rows are created by index over the collection's size, and each index
                            // is looked up in the collection's iteration order through toList().
                            items(it.size) { index ->

                                val groceryItem = it.toList()[index]
                                // Each row remembers its own interaction source, which is passed
                                // to clickable with a null indication so tapping the row shows no
                                // ripple.
                                val interactionSource = remember { MutableInteractionSource() }
                                // Tapping anywhere on the row selects it, in the same way as
                                // tapping its radio button, so both paths set the same state.
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .elevatedShadow(
                                            Color.Black.copy(alpha = 0.12f),
                                            4.dp,
                                            4.dp,
                                            8.dp
                                        )
                                        .background(
                                            color = Color.White,
                                            shape = RoundedCornerShape(4.dp)
                                        )
                                        .clickable(
                                            interactionSource = interactionSource,
                                            indication = null,
                                            onClick = {
                                                selectedOption = groceryItem
                                            }
                                        )
                                        .padding(12.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                                ) {
                                    // Selection is matched by groceryId and not by object
                                    // identity. For example, if the LiveData emits new item
                                    // objects with the same IDs, the chosen row stays marked.
                                    RadioButton(
                                        selected = selectedOption?.groceryId == groceryItem.groceryId,
                                        onClick = {
                                            selectedOption = groceryItem
                                        }
                                    )
                                    // Both lines sit in one Text, with a styled span for the
                                    // second line, so they wrap and align as a single block.
                                    Text(
                                        text = buildAnnotatedString {
                                            // The title comes first in the 14sp base style from
                                            // the TextStyle below.
                                            append(groceryItem.groceryTittle)
                                            // The span overrides the base style, making only the
                                            // date line smaller, bold and grey.
                                            withStyle(
                                                SpanStyle(
                                                    fontSize = 12.sp,
                                                    fontFamily = boldDmSans,
                                                    fontWeight = FontWeight(700),
                                                    color = lightGreyColor
                                                )
                                            ) {
                                                // The leading newline moves the result of
                                                // checkTimeStamp, built from the item's from and to
                                                // dates, onto its own line under the title.
                                                append(
                                                    "\n${
                                                        groceryViewModel.checkTimeStamp(
                                                            groceryItem.groceryFrom,
                                                            groceryItem.groceryToDate
                                                        )
                                                    }"
                                                )
                                            }
                                        },
                                        style = TextStyle(
                                            fontSize = 14.sp,
                                            fontFamily = mediumDmSans,
                                            fontWeight = FontWeight(500),
                                            color = Color.Black,
                                            lineHeight = 18.sp
                                        )
                                    )
                                }
                            }//end of item
                            // This item follows all the grocery rows as the last entry in the
                            // LazyColumn.
                            item {
                                // This gives at least 80dp of empty space after the last row, so
                                // it can scroll clear of the overlapping button bar.
                                Spacer(modifier = Modifier.heightIn(80.dp))
                            }
                        }
                    }
                    // The bar is pinned to the bottom of the Box. The weight(1f) on its buttons
                    // splits the width equally when both show, and "Create New List" fills the row
                    // alone otherwise.
                    Row(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth()
                            .elevatedShadow(
                                Color.Black.copy(alpha = 0.12f),
                                (-4).dp,
                                (-4).dp,
                                8.dp
                            )
                            .background(
                                color = Color.White,
                                shape = RoundedCornerShape(
                                    topStart = 4.dp,
                                    topEnd = 4.dp
                                )
                            )
                            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(24.dp)
                    ) {
                        // createList is always available, even when no lists exist, so the user
                        // can create their first one.
                        OutlinedButton(
                            onClick = { createList() },
                            modifier = Modifier.weight(1f),
                            colors = ButtonDefaults.outlinedButtonColors(
                                containerColor = Color.White,
                            ),
                            border = BorderStroke(
                                width = 1.dp,
                                color = blueButtonColor
                            ),
                            contentPadding = PaddingValues(start = 10.dp, top = 8.dp, end = 10.dp, bottom = 8.dp),
                            content = {
                                Text(
                                    text = "Create New List",
                                    style = TextStyle(
                                        fontSize = 16.sp,
                                        lineHeight = 22.sp,
                                        fontFamily = mediumDmSans,
                                        fontWeight = FontWeight(500),
                                        color = blueButtonColor,
                                        textAlign = TextAlign.Center
                                    )
                                )
                            },

                            )
                        // This is a second observer of the same LiveData, so the Select button
                        // appears or disappears with each emission, independently of the list
                        // above.
                        val groceryItems = groceryViewModel.groceryItem.observeAsState().value
                        // Select is shown only when the collection is non-null and has at least
                        // one item, because there is nothing to choose from otherwise.
                        if (!groceryItems.isNullOrEmpty()) {
                            // Pressing Select passes the remembered item to onSelected only when
                            // one is chosen. With no choice, it shows a message instead and
                            // onSelected is not called.
                            OutlinedButton(
                                onClick = {
                                    selectedOption?.let { onSelected(it) } ?: run {
                                        // onSelected is never reached with null from here, even
                                        // though its parameter type allows it.
                                        context.toastMsg("Please Select Option")
                                    }
                                },
                                modifier = Modifier.weight(1f),
                                colors = ButtonDefaults.outlinedButtonColors(
                                    containerColor = blueButtonColor,
                                ),
                                border = BorderStroke(
                                    width = 1.dp,
                                    color = blueButtonColor
                                ),
                                contentPadding = PaddingValues(start = 10.dp, top = 8.dp, end = 10.dp, bottom = 8.dp),
                                content = {
                                    Text(
                                        text = "Select",
                                        style = TextStyle(
                                            fontSize = 16.sp,
                                            lineHeight = 22.sp,
                                            fontFamily = mediumDmSans,
                                            fontWeight = FontWeight(500),
                                            color = Color.White,
                                            textAlign = TextAlign.Center
                                        )
                                    )
                                },
                            )

                        }
                    }
                }
            }

        }
    }
}
