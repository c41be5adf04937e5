/*
 * Shows a modal sheet of masterclass slots and books the chosen one. On first composition, three
 * coroutines start together. All three get the shared view model and the remembered state holders:
 * the slot list, the loading flags, error, webinarId, image, title, desc and the booking-success
 * flag. The sheet body is built by MasterClassPopupMissingListContent from those same holders, and
 * Register Now passes the current selection to MasterClassPopupMissingSubmitClick. The error and
 * success sheets sit outside the `show` check, so they can appear while the main sheet is hidden.
 * CardInformation draws a picture above a title and a description, and MasterClassPopup is a
 * separate invitation dialog.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvanor.uptoddapp.host.presentation.theme.GreyGreyColor
import com.valentinilk.shimmer.shimmer
import androidx.compose.foundation.Image
import androidx.compose.material3.TextButton
import androidx.compose.ui.window.Dialog
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.superdaily.AvailableSlot
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SubmitMasterViewModel
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.regularDmSans
import com.talvanor.uptoddapp.host.presentation.theme.whiteLinearColor
import com.talvanor.uptoddapp.host.utils.checkUserInput
import kotlinx.coroutines.launch

/**
 * `lambda-1` renders MasterClassPopup with both callbacks as no-ops, so its buttons and its
 * dismiss request change nothing.
 */
private val `lambda-1`: @Composable () -> Unit = {
    MasterClassPopup(
        onNavigateToMasterClass = {},
        onDismissPopup = {}
    )
}

/**
 * `lambda-2` fills one lazy-list item with a 40 dp grey rounded bar that shimmers; it takes the
 * item index but does not read it.
 */
internal val `lambda-2`: @Composable LazyItemScope.(Int) -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .background(GreyGreyColor, RoundedCornerShape(8.dp))
            .shimmer(),
    )
}

private val `lambda-3`: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(120.dp))
}

/**
 * img defaults to the bundled painter, but it reaches the card only when featureType is not
 * "LIVE_WEBINAR". onConfirm receives selectedDate, and only after the success sheet's action.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MasterClassPopupMissing(
    show:Boolean,
    list:List<AvailableSlot>,
    successTittle:String = "Your Masterclass has been booked",
    successDesc: String= "Our Experts will connect with you soon!",
    tittlePrms:String="Connect with our Experts - Raise a Genius Baby",
    descPrms:String="Retain babies potential before they are Lost",
    img:Any?= painterResource(R.drawable.master_class_popup),
    featureType: String,
    onDismiss:()->Unit,
    onConfirm:(String?)->Unit
){

    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so it survives
    // recomposition and is shared with any other caller in that owner.
    val viewModel: SubmitMasterViewModel = viewModel()
    // A plain list kept across recompositions, not snapshot state, so writes to it are only drawn
    // on a recomposition caused by some state change, such as isLoadingSchedule.
    val listData = remember { mutableListOf<AvailableSlot>() }
    // Starts null; it is handed to the schedule observer and later read by the submit click.
    val webinarId = remember { mutableStateOf<Long?>(null) }
    val tittle = remember { mutableStateOf("") }
    val desc = remember { mutableStateOf("") }
    val selectedDate = remember { mutableStateOf("") }
    // Starts null; it is set from img below unless featureType is "LIVE_WEBINAR", and it is also
    // handed to the schedule observer.
    val image = remember { mutableStateOf<Any?>(null) }

    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Holds (index, text) of the chosen slot; a first value of -1 means nothing is chosen, which
    // greys the Register Now button.
    val itemSelected = remember { mutableStateOf(Pair(-1,"")) }
    val isLoading = remember { mutableStateOf(false) }
    // Written through the observers and reset to an empty string when the error sheet is
    // dismissed.
    val error = remember { mutableStateOf("") }
    val isLoadingSchedule = remember { mutableStateOf(false) }

    val isBookSuccessful = remember { mutableStateOf(false) }

    // Keyed on Unit, so the effect runs once per entry into composition. Its three child
    // coroutines run concurrently and are all cancelled when this composable leaves composition.
    LaunchedEffect (Unit){
        launch { MasterClassSlotSync(list, viewModel,featureType,listData, isLoadingSchedule).run() }
        launch { MasterClassScheduleObserver(viewModel, listData, isLoadingSchedule, error,
            webinarId, image, tittle, desc).observe() }
        launch { MasterClassSubmitObserver(viewModel, error, isLoading, isBookSuccessful).observe() }
    }

    // Keyed on Unit, so later changes to tittlePrms or descPrms are not copied into title and
    // desc.
    LaunchedEffect(Unit) {
        tittle.value = tittlePrms
        desc.value = descPrms
    }

    // Reruns whenever featureType changes. For "LIVE_WEBINAR", image keeps whatever it already
    // holds.
    LaunchedEffect(featureType) {
        if(featureType!= "LIVE_WEBINAR") {
            image.value = img
        }
    }

    // When checkUserInput rejects the current error text, the error sheet is shown; its dismiss
    // callback clears the error so the sheet goes away.
    if(!checkUserInput(error.value))
    {
        ErrorOccurredBottomSheet(error.value, null) {error.value=""}
    }

    // Order matters here: onConfirm gets the selected date first, then the flag is cleared, which
    // removes the success sheet on the next recomposition.
    if(isBookSuccessful.value)    {
        BookACallBottomSheet(R.drawable.recorded_session,successTittle, successDesc){
            onConfirm.invoke(selectedDate.value)
            isBookSuccessful.value = false
        }
    }

    // Dismissing only reports onDismiss; the sheet stays until the caller passes show = false.
    if(show) {
        ModalBottomSheet(
            onDismissRequest = {
                onDismiss.invoke()
            },
            sheetState = sheetState,
            containerColor = Color.White,
            dragHandle = {}
        ) {
            // The Box stacks the scrolling list and the button column; the column is aligned to
            // the bottom, so it covers the end of the list.
            Box() {
                LazyColumn(modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopCenter).padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)) {
                // The builder returned for these holders is called with this LazyListScope, so its
                // items join this same list ahead of the spacer.
                MasterClassPopupMissingListContent(listData,list,tittle,desc,image,isLoadingSchedule,itemSelected)(this)
                // Room to scroll the last slot up from under the Register Now button.
                item(content = `lambda-3`)
                }
                // The gradient, top-rounded column pins Register Now to the bottom of the sheet
                // above the scrolling slots.
                Column(
                    modifier = Modifier
                        .padding(top = 67.dp)
                        .align(Alignment.BottomCenter)
                        .background(
                            brush = whiteLinearColor,
                            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                        )
                        .padding(start = 16.dp,top=16.dp,end=16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The colour only signals whether a slot is picked. The click handler is
                    // attached either way, and isLoading drives the button's busy state.
                    BlueButtonWidget("Register Now", 0, 0, 0, 48, isLoading.value, buttonColor = if(itemSelected.value.first !=-1) blueButtonColor else lightGreyColor){
                        // A new handler is built from the current holders on each tap and invoked
                        // at once.
                        MasterClassPopupMissingSubmitClick(viewModel,itemSelected,selectedDate,webinarId)()
                    }
                }
            }
        }
    }
}


/**
 * Centres a picture above a title and a description, both drawn in `color`. The title uses
 * fontSize in sp (default 22), while the description stays at 14 sp.
 */
@Composable
internal fun CardInformation(
    modifier:Modifier,
    title:String,
    desc:String,
    img:Any?,
    fontSize:Int= 22,
    color: Color
){

    Box(modifier= modifier){
        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box() {
                // A Painter is stretched to fill a box whose width is 2.680328 × its height (268
                // dp wide gives 100 dp tall). Any other value, null included, goes to ImageView,
                // cropped to width 1.7777778 × height (320 dp wide gives 180 dp tall).
                when(img){
                    is Painter -> {
                        Image(
                            painter = img, contentDescription = "Content Description",
                            modifier = Modifier
                                .aspectRatio(2.680328f)
                                .scale(scale = 1.0f)
                                .clip(RoundedCornerShape(8.dp)),
                            contentScale = ContentScale.FillBounds
                        )
                    }
                    else -> {
                        ImageView(
                            modifier = Modifier
                                .aspectRatio(1.7777778f)
                                .align(Alignment.Center)
                                .clip(RoundedCornerShape(8.dp)),
                            image = img,
                            contentScale = ContentScale.Crop,
                            contentDescription = "Content Description"
                        )
                    }
                }
            }
            Column(verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = title,
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color= color,
                        fontSize = fontSize.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = boldDmSans
                    )
                )
                Text(
                    text = desc,
                    modifier = Modifier.padding(bottom = 12.dp),
                    style = TextStyle(
                        color= color,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = regularDmSans,
                        textAlign = TextAlign.Center
                    )
                )
            }
        }
    }
}

/**
 * The masterclass invitation: its picture, a line on what it brings, Book Now (reports
 * onNavigateToMasterClass) and Not Now (reports onDismissPopup, as does dismissing the dialog).
 */
@Composable
internal fun MasterClassPopup(onNavigateToMasterClass: () -> Unit, onDismissPopup: () -> Unit) {
    Dialog(onDismissRequest = onDismissPopup) {
        Column(
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(12.dp))
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painterResource(R.drawable.master_class_popup),
                contentDescription = "Masterclass",
                modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.FillWidth
            )
            Text(
                "Connect with our Experts - Raise a Genius Baby",
                textAlign = TextAlign.Center,
                style = TextStyle(color = blackColor, fontSize = 18.sp, fontWeight = FontWeight(700), fontFamily = boldDmSans)
            )
            BlueButtonWidget("Book Now", 0, 0, 0, 0) { onNavigateToMasterClass() }
            TextButton(onClick = onDismissPopup) { Text("Not Now") }
        }
    }
}
