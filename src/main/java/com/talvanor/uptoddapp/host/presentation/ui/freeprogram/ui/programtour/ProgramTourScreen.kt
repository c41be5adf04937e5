/*
 * Builds the program tour screen: a scrollable list of program sections plus the bottom sheets and
 * the dialog that those sections can open. The screen creates the remembered state holders and
 * hands them to programTourLazyContent, so items in the list can show a sheet by writing to them.
 * The lock sheet depends on both showLockIcon and the feature key being set, and confirming it
 * hands off to the book-a-slot sheet. Each sheet clears its own flag before navigating away.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.programtour

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavController

import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.home.HomeScreenIcon.Companion.HomeScreenIconList
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.LockScreenBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.SuperDailyProgramBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.dialog.KitToysDownloadDialog
import com.talvanor.uptoddapp.host.presentation.common.video.gotToVideoScreen
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.utils.constant.getLockFeatureTittleAndDescription

@Composable
fun ProgramTourScreen(
    controller: NavController?,
    blockList:List<String?>
) {
    val context = LocalContext.current
    // The stored baby info is read straight in composition, not remembered, so it is fetched again
    // on every recomposition.
    val talvanorSharedPreferences = TalvanorSharedPreferences.getInstance(context)
    val userBabyInfo = talvanorSharedPreferences.getUserBabyItemInfo()
    // Feature key for the lock sheet, where an empty string means no feature is selected; list
    // items set it, and both lock sheet callbacks reset it.
    val isProgramTourFeatureType = remember { mutableStateOf("") }
    val musicScreenIcon = HomeScreenIconList.musicScreenIcon
    val brainBoosterIcon = HomeScreenIconList.brainBoosterIcon
    val webinarIcon = HomeScreenIconList.webinarIcon
    val routineRoutines = HomeScreenIconList.routineRoutines
    val mileStone = HomeScreenIconList.mileStone
    var support = HomeScreenIconList.support
    val oneStopAction = HomeScreenIconList.oneStopAction
    val kitDelivery = HomeScreenIconList.kitDelivery

    val showBookASlotSheet = remember { mutableStateOf(false) }
    val showLockIcon = remember { mutableStateOf(false) }
    val showKitTutorialSheet = remember { mutableStateOf(false) }

    when {
        // The title and description come from the feature key, so the key should be set before
        // showLockIcon becomes true.
        showLockIcon.value -> {
            val (tittle, description) = getLockFeatureTittleAndDescription(
                feature = isProgramTourFeatureType.value
            )
            // Confirming swaps this sheet for the book-a-slot sheet and clears the key, while
            // cancelling only closes it and clears the key.
            LockScreenBottomSheet(
                title = tittle,
                desc = description,
                onConfirm = {
                    showBookASlotSheet.value = true
                    isProgramTourFeatureType.value = ""
                    showLockIcon.value = false
                },
                onCancel = {
                    showLockIcon.value = false
                    isProgramTourFeatureType.value = ""
                }
            )
        }
    }

    val toyImages = listOf(
        R.drawable.toy_image_one,
        R.drawable.toy_image_two,
        R.drawable.toy_image_three,
        R.drawable.toy_image_four
    )

    // The dialog is always composed, and its showDialog flag decides whether it appears; the
    // trailing lambda clears that flag when the dialog is dismissed.
    KitToysDownloadDialog(
        showDialog = showKitTutorialSheet.value,
        pages = toyImages
    ) {
        showKitTutorialSheet.value = false
    }


    when {
        showBookASlotSheet.value -> {
            // The arguments are positional: the first lambda only closes the sheet, the second
            // closes it and opens the super daily item screen, and the last opens the video screen
            // with the chosen item's title and video.
            SuperDailyProgramBottomSheet(
                true,
                controller,
                { showBookASlotSheet.value = false },
                {
                    // The flag is cleared before navigating, so the sheet is not composed again if
                    // this screen returns.
                    showBookASlotSheet.value = false
                    controller?.safeNavigation(NavigationList.superDailyItemScreen)
                },
                {},
                {
                    showBookASlotSheet.value = false
                    gotToVideoScreen(it.title, it.video, controller)
                }
            )
        }
    }


    Scaffold(
        modifier = Modifier
            .fillMaxSize(),
        containerColor = Color.White
    ) { paddingValues ->
        MixPanelAnalyzed("PROGRAM_TOUR_SCREEN")
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // The list content comes from programTourLazyContent, which receives the block list,
            // the baby info, the icon values and the shared state holders that drive the sheets
            // and the dialog above.
            LazyColumn(
                    content =  programTourLazyContent(
                    blockList = blockList,
                    userBabyInfo = userBabyInfo,
                    controller = controller,
                    showLockScreenBottomSheet = isProgramTourFeatureType,
                    showLockIcon = showLockIcon,
                    musicScreenIcon = musicScreenIcon,
                    brainBooster = brainBoosterIcon,
                    webinar = webinarIcon,
                    showKitTutorialSheet = showKitTutorialSheet,
                    rotineRoutines = routineRoutines,
                    mileStone = mileStone,
                    support = support,
                    oneStopAction = oneStopAction,
                    kitDelivery = kitDelivery
                )
            )


        }
    }
}




/**
 * The preview passes a null controller and an empty block list; the safe calls on controller in
 * this file then skip navigation.
 */
@Preview(showSystemUi = true)
@Composable
private fun _programTour() {
    TalvaNorTheme {
        ProgramTourScreen(controller = null , listOf())
    }
}
