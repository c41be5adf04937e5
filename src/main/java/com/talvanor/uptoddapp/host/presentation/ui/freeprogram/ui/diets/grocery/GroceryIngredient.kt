/*
 * Shows a white full-screen page whose only content is a back arrow at the top start that pops the
 * navigation back stack, and previews that page inside the app theme.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.grocery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController

import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.colorEveryDayBackPress
import com.talvanor.uptoddapp.host.presentation.ui.community.compoent.IconArrows

@Composable
fun GroceryIngredient(controller: NavController?) {
    Scaffold(
        Modifier.fillMaxWidth(),
        containerColor = Color.White,
        content = { padding ->
            Column(
                modifier = Modifier.fillMaxSize().padding(padding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The 16 dp padding keeps the arrow off the screen edges.
                IconArrows(Modifier.padding(16.dp), colorEveryDayBackPress,onClick = {
                    controller?.popBackStack()
                })

            }

        })
}

@Preview
@Composable
private fun _groceryIngredinets() {
    TalvaNorTheme {
        // The preview supplies a locally remembered controller, so the back arrow can run without
        // the app's navigation graph.
        GroceryIngredient(controller = rememberNavController())
    }

}
