/*
 * Fills a lazy list with grocery items grouped by key: each map entry emits one label row followed
 * by one row per item, and a blank spacer closes the list. Each row's time value comes from the
 * view model's check of the item's from and to timestamps. Its delete, share and edit callbacks
 * are built per item around the same view model, context and optional navigation controller.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.grocery

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.freediets.grocery.GroceryItem
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel.GroceryViewModel

internal class GroceryListContent(
    private val groceryLs: Map<String, List<GroceryItem>>,
    private val viewModel: GroceryViewModel,
    private val context: Context,
    private val navController: NavController?
): Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // Groups appear in the map's own iteration order, and an empty item list still emits its
        // label row.
        groceryLs.forEach { (date, groceryList) ->
            lazyListScope.item {
                GroceryItemLabel(key = date).invoke(this)
            }

            lazyListScope.itemsIndexed(
                items = groceryList,
            ) { _, grocery ->
                val quantity =  viewModel.checkTimeStamp(
                    fromTimestamp = grocery.groceryFrom,
                    toTimestamp = grocery.groceryToDate
                )
                // Each callback object captures this row's item, so a click acts on the item shown
                // in that row.
                itemList(
                    modifier = Modifier,
                    data = grocery,
                    time = quantity,
                    delete = DeleteGroceryAction(
                        viewModel = viewModel,
                        data = grocery,
                    ),
                    share = ShareGroceryAction(
                        context = context,
                        data = grocery,
                        viewModel = viewModel,
                    ),
                    edit = EditIngredientAction(
                        navController = navController,
                        data = grocery,
                    )
                )
            }
        }

        // Added once after all groups, so it comes last and still appears when the map is empty.
        lazyListScope.item {
            Spacer(modifier = Modifier.height(100.dp))
        }
    }
}
