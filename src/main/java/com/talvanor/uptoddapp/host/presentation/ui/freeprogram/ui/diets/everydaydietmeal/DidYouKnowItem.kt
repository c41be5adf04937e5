/*
 * Places the did-you-know card in a lazy list with 16 dp side padding and no top padding.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietmeal

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

@Composable
internal fun LazyItemScope.DidYouKnowItem(navController: NavController?) {
    showDidYouKnow(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 0.dp),
        onClick = OpenDidYouKnowAction(navController)
    )
}
