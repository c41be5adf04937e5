/*
 * Shows a screen of diet facts with Jetpack Compose: a back arrow, a title, a lazy list fed by
 * DietFactViewModel's dietFactResponse flow, and a chat button floating over the list. On first
 * composition two coroutines start side by side: one calls getDietFacts on the view model, and the
 * other hands the loading and error holders to collectDietFacts. An error message that fails
 * checkUserInput opens a bottom sheet. Two internal composables draw one fact row and one gradient
 * tag label.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.facts

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController

import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.colorEveryDayBackPress
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.redHalfVertical
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.ui.community.compoent.IconArrows
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.common.ChatDietWithSageButton
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel.DietFactViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.formatedStringData

import kotlinx.coroutines.launch

/**
 * The screen takes a nullable NavController, so both back navigation and the chat action must cope
 * with a null controller.
 */
@Composable
fun DietFactsScreen(controller: NavController?) {
    val model = viewModel<DietFactViewModel>()
    // collectAsState turns the view model's flow into Compose state, so each new value recomposes
    // the list content built from it.
    val dietFacts = model.dietFactResponse.collectAsState()
    // This starts as true and survives recomposition through remember. Here it is only passed to
    // collectDietFacts and is not read by the layout below.
    val isLoading = remember { mutableStateOf(true) }
    val error = remember { mutableStateOf("") }
    val listState = rememberLazyListState()

    // Because the key is Unit, the effect runs once while the screen stays in composition, and
    // both child coroutines are cancelled when it leaves. Separate launches let fetching and
    // collecting proceed without one waiting on the other.
    LaunchedEffect(Unit) {
        launch {
            model.getDietFacts()
        }
        launch {
            collectDietFacts(model, isLoading, error)
        }

    }
    if (!error.value.checkUserInput()) {
        // The dismiss callback clears the message, so the sheet condition is checked again on the
        // next recomposition.
        ErrorOccurredBottomSheet(error.value, controller) {
            error.value = ""
        }
    }
    Scaffold(
        modifier = Modifier.fillMaxSize(), containerColor = Color.White

    ) { innerPadding ->

        MixPanelAnalyzed("FOOD_FACT_SCREEN")
        Column(modifier = Modifier.padding(innerPadding)) {

            IconArrows(
                modifier = Modifier.padding(
                    start = 16.dp, end = 16.dp, top = 24.dp, bottom = 16.dp
                ), colorEveryDayBackPress, {
                    // With a null controller, tapping the back arrow does nothing.
                    controller?.popBackStack()
                }
            )

            Text(
                modifier = Modifier.padding(start = 16.dp),
                text = "Diet Facts", style = TextStyle(
                    fontSize = 20.sp,
                    fontFamily = boldDmSans,
                    fontWeight = FontWeight(700),
                    color = Color(0xFF000000),
                )
            )
            // The Box stacks the chat button on top of the list, so the button stays put while the
            // list scrolls under it.
            Box() {
                // listState is remembered above, so the scroll position is kept across
                // recompositions. The items come from DietFactsLazyListContent using the collected
                // facts state.
                LazyColumn(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth(),
                    state = listState,
                    content = DietFactsLazyListContent(dietFacts)
                )

                // BottomEnd alignment with 60dp bottom padding lifts the button above the bottom
                // edge. Its click handler is built from both the controller and the view model.
                ChatDietWithSageButton(modifier = Modifier
                    .padding(bottom = 60.dp,end = 16.dp)
                    .align(alignment = Alignment.BottomEnd),onCLick = OpenChatWithSageAction(controller, model))

            }
        }
    }


}


/**
 * The caller's modifier applies only to the Row, not to the trailing divider or spacer. isLast
 * picks which of the two follows the row.
 */
@Composable
internal fun dietFactsRecipeList(modifier: Modifier, image: Int, text: String,isLast:Boolean) {
    Column() {

        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.Top
        ) {
            // ContentScale.None draws the drawable at its own size without scaling. The empty
            // contentDescription gives accessibility services no label for it.
            Image(
                painter = painterResource(id = image),
                contentScale = ContentScale.None,
                contentDescription = ""
            )
            Text(
                text = text, style = TextStyle(
                    fontSize = 16.sp,
                    fontFamily = mediumDmSans,
                    fontWeight = FontWeight(500),
                    color = Color(
                        0xFF000000,
                    ),
                    lineHeight = 18.sp
                )
            )
        }

        // The last entry gets spacing instead of a divider
        if (isLast){
           Spacer(modifier = Modifier.padding(top = 16.dp))
        }else{
            horizontalLine(0, 0, 0, 16)
        }
    }

}

/**
 * Only the top-end corner (12dp) and the bottom-start corner (4dp) are rounded; the other two stay
 * square. The brush fills the whole shape behind the label.
 */
@Composable
internal fun dietFactsRecipe(modifier: Modifier, text: String,background:Brush) {
    Box(
        modifier = modifier.background(background, RoundedCornerShape(topEnd = 12.dp,bottomStart = 4.dp))
    ) {
        // The label text goes through formatedStringData before display. The 92dp minimum width
        // makes short labels take up at least that much space.
        Text(
            text = formatedStringData(text),
            modifier = Modifier
                .defaultMinSize(minWidth = 92.dp)
                .padding(vertical = 4.dp, horizontal = 10.dp), style = TextStyle(
                fontSize = 10.sp,
                fontFamily = boldDmSans,
                fontWeight = FontWeight(700),
                textAlign = TextAlign.Center,
                color = Color(
                    0xFFFFFFFF,
                )
            )
        )
    }
}

/**
 * The preview wraps an empty theme block, so it renders no part of the screen.
 */
@Preview(showBackground = true)
@Composable
private fun _dietFactsScreen() {
    TalvaNorTheme {

    }
}
