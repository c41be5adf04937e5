/*
 * Draws a fixed information item about foods and nutrients that opens the food and recipe detail
 * screen when tapped. The NavController may be null, and then the tap does nothing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietmeal

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

@Composable
fun LazyItemScope.FoodAndNutritionItemContent(navController: NavController?)
{
     // The string "false" is added as an extra path segment after the detail route.
     FoodAndNurationItem(
         modifier = Modifier.padding(horizontal = 16.dp),
         tittle = "Which nutrients and food are important?",
         desc = "A list to understand about different foods and nutrients.",
         onClick = {
             navController?.safeNavigation(NavigationList.foodAndRecipeDetail + "/false")
         }
     )
}
