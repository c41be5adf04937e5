/*
 * Shows the poem list loaded by PoemViewModel and starts playback from it. The list comes from the
 * view model's poemResponse LiveData, observed as Compose state. A Success draws the rows, an
 * Error shows the error sheet and anything else shows a spinner. A tap on a row prepares the
 * shared poem player, makes this view model its listener and plays the poem within the whole list.
 * It then stores the poem in the list's back stack entry and opens the detail screen.
 */
package com.talvanor.uptoddapp.host.presentation.ui.poem

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.poem.PoemResponse
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.textColorTextItem
import com.talvanor.uptoddapp.host.presentation.ui.poem.viewmodel.PoemViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText

/**
 * The poem list: a tap plays the poem through PoemService and opens its detail, which reads the
 * poem from this entry's saved state under "my_poem_object".
 */
@Composable
fun PoemScreen(controller: NavController) {
    // The view model is kept by the back stack entry, so its last response survives a trip to the
    // detail screen and back.
    val poemViewModel = viewModel<PoemViewModel>()
    val context = LocalContext.current
    // This is null until the LiveData is given its first value.
    val response = poemViewModel.poemResponse.observeAsState().value

    // Loads on entry, and again on return from a detail where a like or favourite changed.
    LaunchedEffect(Unit) {
        // response is the value read on the composition that launched the effect. The flag is
        // cleared before the call, so one change causes exactly one reload. Because the flag lives
        // in the companion, every PoemViewModel shares it.
        if (response == null || PoemViewModel.reloadPoem) {
            PoemViewModel.reloadPoem = false
            poemViewModel.getPoemList()
        }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White,
    ) { padding ->
        MixPanelAnalyzed("POEM_LIST_SCREEN")
        Column(Modifier.padding(padding)) {
            BackArrow(controller)
            Text(
                modifier = Modifier.padding(start = 16.dp, top = 8.dp, bottom = 8.dp),
                text = "Poems",
                style = TextStyle(color = textColorTextItem, fontSize = 20.sp, fontFamily = boldDmSans)
            )
            // Both null and Loading fall to the else branch and show the spinner.
            when (response) {
                is ApiResponseWrapper.Success -> {
                    val poems = (response.data as PoemResponse).data
                    LazyColumn(
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        modifier = Modifier.padding(horizontal = 16.dp)
                    ) {
                        // Keying rows by poem id keeps each row's state with its poem when a
                        // reload returns the poems in a different order.
                        items(poems, key = { it.id }) { poem ->
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                        // The order matters. The service is started and this view
                                        // model is made the listener before the poem is selected,
                                        // so the ready, playing and progress callbacks reach this
                                        // view model.
                                        poemViewModel.startPoemService(context as Activity)
                                        poemViewModel.setPoemListener()
                                        // The full list goes with the poem, so next and previous
                                        // move through these same poems.
                                        poemViewModel.playPoem(poem, poems, context)
                                        // This is written before navigating, while
                                        // currentBackStackEntry is still the list's entry. The
                                        // value must be a type a Bundle can hold, otherwise set
                                        // throws.
                                        controller.currentBackStackEntry?.savedStateHandle?.set("my_poem_object", poem)
                                        controller.safeNavigation(NavigationList.poemScreenDetail)
                                    },
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                ImageView(
                                    Modifier
                                        .size(64.dp)
                                        .clip(RoundedCornerShape(8.dp)),
                                    poem.image,
                                    ContentScale.Crop,
                                    poem.title,
                                    R.drawable.poems_icons
                                )
                                Text(
                                    modifier = Modifier.padding(start = 12.dp),
                                    text = poem.title,
                                    style = TextStyle(color = textColorTextItem, fontSize = 16.sp, fontFamily = mediumDmSans)
                                )
                            }
                        }
                    }
                }

                is ApiResponseWrapper.Error -> ErrorOccurredBottomSheet(
                    getErrorText(response.data, response.exception),
                    controller
                )

                else -> Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
                    CircularProgressIndicator(Modifier.padding(top = 32.dp))
                }
            }
        }
    }
}
