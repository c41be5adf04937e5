/*
 * Shows a full-screen white page with a back arrow above a scrolling list of kit delivery progress
 * steps, and records a screen view for analytics. The position of the active step is worked out
 * once from the given list and handed to every row along with that row's own position.
 */
package com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.kitinfo.KitDeliveryProgres
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.utils.setLogCat

@Composable
fun KitDeliveryScreen(controller:NavController?,kitPb:List<KitDeliveryProgres>){
    // Index of the first active delivery step, -1 when none is active
    val state= remember {
         // Because remember has no key, this runs only on first composition. For flags [false,
         // true, true] it gives 1. With no active item, firstOrNull yields null and indexOf
         // returns -1.
         mutableIntStateOf(kitPb.indexOf(kitPb.firstOrNull {it.isActive }))

    }
    // The Unit key makes this log the starting index once when the screen enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) {
        setLogCat("TAG_INFO","TAG_INFO  ${state.intValue}")
    }
    Scaffold (
       modifier=Modifier.fillMaxSize(),
        containerColor = Color.White
    ){paddingValues ->
        Column(modifier=Modifier.padding(paddingValues), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            BackArrow(controller)
            MixPanelAnalyzed(screenName = "KIT_DELIVERY_INFO_SCREEN")
            LazyColumn(modifier= Modifier.fillMaxSize()){
                // Each row receives its own index together with the shared active index.
                itemsIndexed(kitPb) { index, item ->
                    KitDeliveryListContent(index, item, state.intValue)
                }
                }
            }
        }
    }

@PreviewLightDark
@Composable
private fun _kitDeliveryScreen(){
    TalvaNorTheme {
        // An empty list leaves the index at -1 and shows no rows.
        KitDeliveryScreen(controller = null, kitPb = emptyList())
    }
}
