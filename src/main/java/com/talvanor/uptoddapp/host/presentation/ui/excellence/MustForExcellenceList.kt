/*
 * Shows a list of excellence items loaded through ExcellenceViewModel. Each item appears as a card
 * with its image, category, question and the status of the option the user picked. Data flows from
 * the view model's excellenceDataResponse state into a LazyColumn. A card's Update button fills a
 * pending-item state that opens an update bottom sheet, whose confirm calls updateRecord. Tapping
 * a card or View Details stores the item as JSON under "DATA_SET" in the current back stack entry
 * and then navigates to the detail route. Three remembered states (congratulation data, pending
 * item, error text) decide which overlay sheets are shown.
 */
package com.talvanor.uptoddapp.host.presentation.ui.excellence

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.excellence.feedapi.Excellence
import com.talvanor.uptoddapp.host.domain.model.excellence.feedapi.Option
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.CongregationScreenBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.UpdateTheHandledBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.colorRed
import com.talvanor.uptoddapp.host.presentation.theme.newGreenColorLine
import com.talvanor.uptoddapp.host.presentation.theme.regularDmSans
import com.talvanor.uptoddapp.host.presentation.theme.whiteColor
import com.talvanor.uptoddapp.host.presentation.ui.excellence.viewmodel.ExcellenceViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.serializeToJson
import com.talvanor.uptoddapp.host.utils.setLogCat
import com.talvanor.uptoddapp.R
import kotlinx.coroutines.launch

/**
 * Entry screen for the list. Pass -1L as itemId for no preselected item; any other id makes the
 * screen jump to that item's detail once the data is present.
 */
@Composable
fun MustForExcellenceList(
    navController: NavController?,
    itemId: Long
) {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so
    // isMustExcellence and the loaded response outlive recomposition of this function.
    val mViewModel = viewModel<ExcellenceViewModel>()
    // Holds null until the first response arrives; every card, the auto-open logic and
    // updateRecord read this one snapshot.
    val excellenceDataResponse = mViewModel.excellenceDataResponse.collectAsState()
    // First holds a pair of icon resource id and tint, second the title, third the description for
    // the congratulation sheet; null keeps the sheet hidden.
    var citationScreenBottomSheet by remember { mutableStateOf<Triple<Pair<Int, Color>, String, String>?>(null) }
    // Holds the question, its options and the item id of the card whose Update was tapped; a
    // non-null value opens the update sheet.
    var showPendingItem by remember { mutableStateOf<Triple<String,List<Option>,Int?>?>(null) }
    // Error text for the error sheet; setting it back to "" is how the sheet's button closes it.
    var errorMessage by remember { mutableStateOf("") }

    // When an item id was passed in, open its detail screen once the data has loaded.
    LaunchedEffect(excellenceDataResponse.value) {
        // The effect is keyed on the response, so a null value starts the fetch and the effect
        // runs again once a new response object is emitted.
        if (excellenceDataResponse.value == null)
            mViewModel.getExcellenceApi()
        else{
            // The flag lives in the view model and is set before navigating. Later responses (for
            // example after updateRecord) or a return to this screen therefore never reopen the
            // detail. It is set even when no item matches, so the lookup happens at most once.
            if (!mViewModel.isMustExcellence){
                if (itemId != -1L) {
                    mViewModel.isMustExcellence = true
                    // Compares after widening the item's id to Long, e.g. itemId 7L matches an
                    // item whose id is 7. find takes the first match, and a missing or null id
                    // gives null, so nothing is navigated.
                    val categoryData =
                        excellenceDataResponse.value?.data?.excellence?.find { it?.id?.toLong() == itemId }
                    if (categoryData != null) {
                        // Writes to the same "DATA_SET" key that a card tap uses, so the detail
                        // screen gets one shape of data from both paths.
                        navController?.currentBackStackEntry?.savedStateHandle?.apply {
                            set("DATA_SET", categoryData.serializeToJson())
                        }
                        navController?.safeNavigation(NavigationList.mustForExcellenceDetail)
                    }
                }
            }
        }
    }
    // Keyed on Unit, so it starts once when the screen enters composition. The three observers run
    // as sibling coroutines in the effect's scope and are cancelled together when the screen
    // leaves. Their callbacks only write into the remembered states above.
    LaunchedEffect(Unit) {
        launch { observeExcellence(mViewModel,excellenceDataResponse) }
        launch { observeCongrationPopup(mViewModel) {
            citationScreenBottomSheet = it
        } }
        launch { observeError(mViewModel, errorMessage) { errorMessage = it } }
    }

    // The sheet is composed only while the state is non-null, and dismissing clears it.
    citationScreenBottomSheet?.let {
        CongregationScreenBottomSheet(
            showBottomSheet = true,
            showCounitnueBtn = false,
            title =  it.second,
            icon =  it.first.first,
            iconColor =  it.first.second,
            description =  it.third,
            onDismiss = { citationScreenBottomSheet = null }
        )
    }

    // The error sheet is shown whenever checkUserInput rejects the current text; its button resets
    // the text to "".
    if (!checkUserInput(errorMessage)) {
        ErrorOccurredBottomSheet(
            textString = errorMessage,
            null,
            onclick = { errorMessage = "" }
        )
    }


    // Always composed, with visibility driven by showBottomSheet. onConfirm hands the whole
    // current response plus the chosen option and value to updateRecord, then clears the pending
    // item so the sheet closes.
    UpdateTheHandledBottomSheet(
        showBottomSheet = showPendingItem != null,
        onDismiss = { showPendingItem = null },
        id = showPendingItem?.third,
        question = showPendingItem?.first ?: "",
        options = showPendingItem?.second ?: listOf(),
        onConfirm = {value,option->
            mViewModel.updateRecord(
                excellenceDataResponse.value,
                option,
                value,
            )
            showPendingItem = null
        }
    )
    

    // White full-size scaffold; its padding is applied to the outer column so content clears the
    // system bars.
    Scaffold(
        containerColor = Color.White,
        modifier = Modifier.fillMaxSize(),
        content = {paddingValue->
            MixPanelAnalyzed("MUST_FOR_EXCELLENCE_LIST_SCREEN")
            Column (
                modifier = Modifier.padding(paddingValue),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                BackArrow(navigationController = navController)
                Column(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = "Must for Excellence",
                        fontSize = 20.sp,
                        color = Color.Black,
                        fontWeight = FontWeight(700),
                        fontFamily = boldDmSans
                    )
                    LazyColumn(
                        modifier = Modifier.padding(top = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ){
                        // A null response or missing list becomes empty, so the column renders no
                        // cards until data arrives. Items may themselves be null and are passed
                        // through as such.
                        val excellenceList = excellenceDataResponse.value?.data?.excellence ?: emptyList()
                        // Each card's lambdas capture that card's own item, so Update and detail
                        // navigation always refer to the tapped entry.
                        items(excellenceList) { excellenceItem ->
                            GetListAttribute(
                                modifier = Modifier,
                                userResponse = excellenceItem?.userResponse,
                                onClick = {
                                    showPendingItem = Triple(
                                        excellenceItem?.question ?: "",
                                        excellenceItem?.options ?: emptyList(),
                                        excellenceItem?.id
                                    )
                                },
                                onDetailScreen = {
                                    navController?.currentBackStackEntry?.savedStateHandle?.set(
                                        "DATA_SET",
                                        excellenceItem?.serializeToJson()
                                    )
                                    navController?.safeNavigation(NavigationList.mustForExcellenceDetail)
                                },
                                excellence = excellenceItem
                            )
                        }
                    }

                }
            }

        }
    )

}

/**
 * One card. userResponse is passed separately from the item so it can key the effect below and
 * refresh the status when the user's answer changes.
 */
@Composable
private fun GetListAttribute(modifier: Modifier, userResponse: Int?, onClick: () -> Unit , onDetailScreen : () ->Unit, excellence : Excellence?) {
    // The option that matches the user's answer. It starts as null, so the first frame shows "---"
    // until the effect has run.
    var option by remember { mutableStateOf<Option?>(null) }
    LaunchedEffect(userResponse) {
        // findLast means that if several options share the value, the last one wins. For example,
        // with options No(0) and Yes(1) and userResponse 1, Yes is picked. With no match the
        // status falls back to "---".
        val pendingSelectedItem = excellence?.options?.findLast { it.value == userResponse }
        setLogCat("TAG_TITLE","SOLVED ITEM ${excellence?.id.toString()}")
       option = pendingSelectedItem
    }
    // The whole card opens the detail. The two buttons below set their own clickable, so taps on
    // them run their own action instead of the card's.
    Box(modifier = modifier
        .fillMaxWidth()
        .background(whiteColor, RoundedCornerShape(12.dp))
        .clip(RoundedCornerShape(12.dp))
        .clickable {
            onDetailScreen()
        }
        , contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // IntrinsicSize.Max makes the row as tall as its taller child, so the text column's
            // fillMaxHeight can stretch to match the image.
            Row(
                modifier = Modifier.height(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.spacedBy(24.dp),
                verticalAlignment = Alignment.Top
            ){
                // Takes half the row through weight 1f. Its height follows from the aspect ratio,
                // e.g. a 150dp width gives about 80dp. FillBounds stretches the image to that box.
                ImageView(
                    modifier = Modifier.weight(1f).aspectRatio(1.8641189f).fillMaxWidth()
                        .clip(RoundedCornerShape(8.dp)),
                    image = excellence?.image,
                    contentScale = ContentScale.FillBounds,
                    contentDescription = ""
                )
                Column(
                    modifier = Modifier.weight(1f).fillMaxHeight(),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start
                ){
                    // Category is capped at 2 lines and the question at 3, both with ellipsis, so
                    // long text cannot push the card's height past the image row much.
                    Text(
                        text = excellence?.category ?: "---",
                        fontSize = 15.sp,
                        color = Color.Black,
                        fontWeight = FontWeight(700),
                        fontFamily = boldDmSans,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                    Text(
                        text = excellence?.question ?: "---",
                        fontSize = 13.sp,
                        color = Color.Black,
                        fontWeight = FontWeight(400),
                        fontFamily = regularDmSans,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3
                    )
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ){
                    Text(
                        text = "Status\t",
                        fontSize = 15.sp,
                        color = Color.Black,
                        fontWeight = FontWeight(700),
                        fontFamily = boldDmSans
                    )
                    // Shows the matched option's label, or "---" when nothing matched.
                    Text(
                        text = option?.option ?: "---",
                        fontSize = 13.sp,
                        color = when(option?.value){
                            1 -> newGreenColorLine
                            0 -> colorRed
                            else -> Color.Black
                        },
                        fontWeight = FontWeight(700),
                        fontFamily = boldDmSans,
                        textAlign = TextAlign.Start,
                        modifier = Modifier.background(Color.White, RoundedCornerShape(6.dp)).padding(8.dp,2.dp)
                    )

            }
            // IntrinsicSize.Max together with fillMaxHeight on both buttons keeps them the same
            // height even if one label wraps.
            Row(
                modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ){
                // With weights 0.8 and 1, Update gets 0.8/1.8, about 44%, of the width left after
                // the 16dp gap. A null indication removes the ripple on tap.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.weight(0.8f).fillMaxHeight().background(colorRed, RoundedCornerShape(33.dp))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // Only reports the tap upward; the parent turns it into the pending
                            // item that opens the update sheet.
                            onClick()
                        }
                        .padding(28.dp,9.dp),
                    horizontalArrangement = Arrangement.Center
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_fire),
                        contentDescription = "",
                        tint = Color.White
                    )
                    Text(text = "Update",
                        fontSize = 14.sp,
                        color = Color.White,
                        fontWeight = FontWeight(700),
                        fontFamily = boldDmSans,
                        )
                }
                // Outlined counterpart that leads to the same detail navigation as tapping the
                // card body.
                Row(
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier.weight(1f).fillMaxHeight().border(1.dp, blueButtonColor, RoundedCornerShape(33.dp))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                                   onDetailScreen()
                        }
                        .padding(28.dp,9.dp),
                    horizontalArrangement = Arrangement.Center
                ) {
                    Text(text = "View Details",
                        fontSize = 14.sp,
                        color = blueButtonColor,
                        fontWeight = FontWeight(700),
                        fontFamily = boldDmSans,
                        )
                }

            }
        }
    }
}

/**
 * Preview composes only an empty theme, so it shows a blank screen.
 */
@Preview(showSystemUi = true)
@Composable
private fun _MustForExcellence() {
    TalvaNorTheme {
    }
}
