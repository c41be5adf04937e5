/*
 * Draws a single toy in a scrolling column: the back arrow, the title, then the picture and
 * description. The screen fetches nothing and shows only what it was given.
 */
package com.talvanor.uptoddapp.host.presentation.ui.toyideas

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.toysuggestion.ToysData
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.FeatureTitleScreen
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.yoga.ContentPicture

/** One toy idea in full, as ToysIdeaDetailNavigation left it on the list's back stack entry. */
@Composable
fun ToysIdeaDetailScreen(navController: NavController?, toy: ToysData?) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White
    ) { innerPadding ->
        MixPanelAnalyzed("TOYS_IDEA_DETAIL_SCREEN")
        // A plain Column with verticalScroll is enough here, since it holds a fixed handful of
        // items and a description of any length.
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
        ) {
            BackArrow(navController)
            // A null toy falls back to the list's own title, and the report and research callbacks
            // do nothing here.
            FeatureTitleScreen(
                toy?.title ?: "Toy Ideas", 0, 16, 0, 16, false, false, false,
                onReportClick = {},
                onResearchClick = {}
            )
            // Without a toy the screen stops after the title, leaving just the back arrow and the
            // heading.
            if (toy != null) {
                // The 16dp padding is applied before ContentPicture adds its width, clip and 3:2
                // ratio, so it sits outside the rounded picture.
                ContentPicture(toy.s3Image, toy.title, Modifier.padding(16.dp))
                Text(
                    text = toy.description,
                    fontFamily = mediumDmSans,
                    fontSize = 16.sp,
                    color = blackColor,
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
            }
        }
    }
}
