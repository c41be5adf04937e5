/*
 * Shows one grandma-tip entry, looked up by itemID: a video player, a title with like and dislike
 * icons, an optional Translate link, a description, collapsible symptom and remedy sections, and a
 * favourite toggle pinned to the bottom. On first entry a single LaunchedEffect asks
 * RemediesViewModel for the detail and starts two collectors, one on the favourite flow and one on
 * the translation flow. Both collectors write into the shared _loading and _error strings, which
 * the loading overlay and the error sheet read. The detail arrives through remediesResponse
 * LiveData and selects a shimmer placeholder, error text or the full layout. Full-screen video is
 * a saved flag read by the back handler, the orientation effect and the layout, so entering or
 * leaving full screen must go through that flag.
 */
package com.talvanor.uptoddapp.host.presentation.ui.grandmaatips

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.likeDislike.LikeDisLikeRequest
import com.talvanor.uptoddapp.host.domain.model.grandmaatips.list.SingleRemediesGrandTips
import com.talvanor.uptoddapp.host.domain.model.personalised.StorePersonaliseActivityResponse
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.MarkAsFavouriteButton
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.DeliveryDetailBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.TipsInformationBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.compoent.ShimmerDetailScreen
import com.talvanor.uptoddapp.host.presentation.common.dialog.LoadingScreenWithProgressBar
import com.talvanor.uptoddapp.host.presentation.common.video.VideoPlayer
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FavouriteViewModel
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.LikeDislikedViewModel
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.TranslationViewModel
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.getBlackColor
import com.talvanor.uptoddapp.host.presentation.theme.getBlueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.getDropDownColor
import com.talvanor.uptoddapp.host.presentation.theme.getHorizontalDropDown
import com.talvanor.uptoddapp.host.presentation.theme.getTextColorTextItem
import com.talvanor.uptoddapp.host.presentation.theme.getWhiteLinearColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.grandmaatips.viewmodel.RemediesViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput
import kotlinx.coroutines.launch

/**
 * Renders the detail for itemID, which is narrowed with toInt for every request; a Long outside
 * Int range keeps only its low 32 bits. With a null navController, a back press outside full
 * screen does nothing.
 */
@Composable
fun GrandMaaTipsDetailScreen(navController: NavController?,itemID:Long) {
    // Open state of the Symptoms section. It uses plain remember, so it starts collapsed again
    // whenever this state is recreated. It also decides whether the Remedies block draws its top
    // divider.
    var expanded by remember { mutableStateOf(false) }
    // Open state of the Remedies section, flipped by that section's header row.
    var secondExpanded by remember { mutableStateOf(false) }
    // All five view models come from viewModel(), so they belong to the current
    // ViewModelStoreOwner and outlive recomposition. The detail response is read from this one.
    val revealManyFormViewModel = viewModel<RemediesViewModel>()
    val favouriteViewModel= viewModel<FavouriteViewModel>()
    val likeDislikeViewModel= viewModel<LikeDislikedViewModel>()
    val translationViewModel= viewModel<TranslationViewModel>()
    val searchViewModel = viewModel<SearchViewModel>()

    // Resource language names. The content hands them to searchViewModel on each composition, and
    // the picker lists filters.value collected from that same view model.
    val languages = stringArrayResource(id = R.array.all_suggested_lang)
    val filters = searchViewModel.filteredItems.collectAsState()

    // Favourite state. -1 means not yet known and hides the favourite bar. It takes
    // params.data.fav once, then each tap sets it to 1 or 0.
    var isModeEnabled by remember { mutableIntStateOf(-1) }

    // Shows the language picker sheet. The Translate row opens it. Dismiss, a selection or a
    // successful translation closes it.
    var isBottomSheet by remember { mutableStateOf(false) }

    // rememberSaveable keeps this through activity recreation, including one caused by the
    // orientation request this flag drives.
    var fullScreen by rememberSaveable { mutableStateOf(false) }
    val context = LocalContext.current

    // Like state from the detail: 1 tints thumb-up, 0 tints thumb-down, and -1 tints neither while
    // also meaning not yet seeded.
    var isLiked by remember { mutableIntStateOf(-1) }

    // Written by both collectors and by the detail's Error branch. The error sheet is drawn
    // whenever checkUserInput returns false for it.
    var _error by remember { mutableStateOf("") }
    // Text for the loading overlay. The same three sources write it and set it back to an empty
    // string when a request ends.
    var _loading by remember { mutableStateOf("") }
    // Message from the last successful translation. It also decides what a tap on the Translate
    // row opens.
    var _insruction by remember { mutableStateOf("") }

    // Saved guard so the detail request goes out once per screen entry. After recreation the
    // request is not repeated, because the view model still holds the earlier response.
    var isLoadAddItem by rememberSaveable { mutableStateOf(false) }
    // Visibility of the information sheet that carries the translated text.
    var translationStatusMsg by rememberSaveable { mutableStateOf(false) }

    // Keyed on Unit, so this block runs once when the screen enters composition. The two launched
    // collectors run side by side in its scope and are cancelled when the screen leaves.
    LaunchedEffect (Unit){
        if (!isLoadAddItem) {
            // The fetch is started before the collectors. Its result is read later through
            // remediesResponse, not here.
            revealManyFormViewModel.geRemediesDetailResponse(itemID.toInt())
            isLoadAddItem = true
        }
        launch {
            favouriteViewModel.apply {
                favouriteResponse.collect {
                    when (it) {
                        is ApiResponseWrapper.Loading -> {
                            // A Loading state with null data or empty data text shows a default
                            // message. Otherwise the data's text is shown as it is.
                            _loading =
                                if (it.data?.toString().isNullOrEmpty()) "Plz Wait" else it.data.toString()

                        }

                        is ApiResponseWrapper.Success -> {
                            // Success only clears the overlay and the error. The favourite bar has
                            // already changed isModeEnabled at the moment of the tap.
                            _loading = ""
                            _error = ""
                        }

                        is ApiResponseWrapper.Error -> {
                            _loading = ""
                            // Builds the message from the error payload and the exception. A
                            // non-empty result opens the error sheet.
                            _error = getErrorText(it.data, it.exception)
                        }
                        else -> {

                            _loading = ""
                            // Any other wrapper state is reported through the error sheet, using
                            // the state's own text.
                            _error ="Unhandled state $it"
                        }

                    }

                }
            }


        }

        launch {
                translationViewModel.apply {
                    translationRequest.collect {
                        when (it){

                            is ApiResponseWrapper.Loading -> {
                                // Translation loading always uses a fixed message, unlike the
                                // favourite collector, which can show the payload.
                                _loading = "Translation in progress..."
                            }
                            is ApiResponseWrapper.Success -> {
                                _loading = ""
                                _error = ""
                                // The payload is cast to StorePersonaliseActivityResponse without
                                // a check, so data of another type throws ClassCastException. Its
                                // msg becomes the text of the information sheet.
                                _insruction = (it.data as StorePersonaliseActivityResponse).data.msg
                                // Closes the language picker if it is still open when the result
                                // arrives.
                                isBottomSheet = false
                            }

                            is ApiResponseWrapper.Error -> {
                                _loading = ""
                                _error =  getErrorText(it.data, it.exception)
                            }
                            else -> {
                                _loading = ""
                                _error ="Unhandled state $it"
                            }
                        }

                    }
                }
            }




        }
    


    // Handle Back Press
    BackHandler(enabled = true) {
      // While in full screen, a back press only leaves full screen, and the orientation effect
      // then requests portrait. Otherwise it pops the back stack.
      if (fullScreen){
          fullScreen =false
      }else{
          navController?.popBackStack()
      }
    }

    // Lock orientation when fullscreen changes
    LaunchedEffect(fullScreen) {


        (context as Activity?)?.requestedOrientation =
            if (!fullScreen )
                // This effect also runs on first composition, so opening the screen requests
                // portrait. Each later change of fullScreen swaps between portrait and landscape.
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            else
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

    }



    // Everything below reads the state declared above. The Scaffold padding applies only to the
    // outer column.
    Scaffold(modifier = Modifier.fillMaxSize(),
        containerColor = Color.White,
        content = { paddingValues ->
            MixPanelAnalyzed("GRANDMA_TIPS_DETAIL_SCREEN")
        Column(modifier = Modifier
            .padding(paddingValues = paddingValues), verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start){

            // Runs each time this content recomposes, not once, passing the language list to
            // searchViewModel.
            searchViewModel.setLanguageData(languages)

            // Information sheet for the translated text. Its dismiss callback clears only
            // translationStatusMsg and leaves _insruction in place, so the Translate row can
            // reopen this sheet.
            TipsInformationBottomSheet(translationStatusMsg,"Information",_insruction,{
                translationStatusMsg = false
            })

            // The collectors and the Error branch below set and clear _error; this sheet follows
            // it on each recomposition.
            if(!_error.checkUserInput()){
                ErrorOccurredBottomSheet(_error, null)
            }

            // Loading overlay, drawn whenever checkUserInput returns false for _loading.
            if (!_loading.checkUserInput()){
                LoadingScreenWithProgressBar(_loading, true)
            }
            // Value from the LiveData. It is null before the first value arrives, which shows the
            // shimmer placeholder.
            val employeesResponse = revealManyFormViewModel.remediesResponse.observeAsState()
            employeesResponse.value?.let { state ->
            when (state) {

                is ApiResponseWrapper.Error -> {
                    // These writes happen during composition and feed the error sheet above. The
                    // detail area stays empty for this state.
                    _loading = ""
                    _error = getErrorText(state.data, state.exception)
                }
                is ApiResponseWrapper.Loading -> {
                    // Placeholder while the detail request is in flight.
                    ShimmerDetailScreen()
                }

                is ApiResponseWrapper.Success -> {
                    // Keyed on the state object, so the clearing runs once for each new Success
                    // value and not on every recomposition.
                    LaunchedEffect(state) {
                        _loading = ""
                        _error = ""
                    }
                    // Unchecked cast. Everything else in this branch reads params.data.
                    val params = state.data as SingleRemediesGrandTips
                    // Seeds the favourite flag only while it is still -1, so the stored value does
                    // not overwrite later taps on recomposition.
                    if (isModeEnabled == -1){
                        isModeEnabled = params.data.fav
                    }

                    // A null isLiked keeps -1. Neither thumb is tinted, and this seed is tried
                    // again on the next recomposition.
                    if (isLiked == -1){
                        isLiked = params.data.isLiked ?: -1
                    }

                    if(isBottomSheet){

                        // Language picker. In order, the arguments are a title, the type, the
                        // filtered list, the dismiss callback, the search-text callback and, last,
                        // the handler for the chosen item.
                        DeliveryDetailBottomSheet(
                            "Select Your Preferred Language"
                            , type = "Translation"
                            , filters.value
                            , {
                                isBottomSheet = false },
                            {
                                searchViewModel.onSearchQueryChanged(it)
                            }) { it->
                            translationViewModel.apply {
                                // Sends the chosen item's text with params.data.id, not itemID.
                                // toIntOrNull gives null when that id is not a whole number in Int
                                // range. The result comes back through the translation collector.
                                submitQuestionResponse(it.toString(), params.data.id.toIntOrNull(), "GRANDMAA_TIP")
                            }
                            // The picker closes at once, and the translation collector shows
                            // progress and the result.
                            isBottomSheet = false
                        }

                    }

                    // The Box stacks the content column under the favourite bar, which is aligned
                    // to the Box's bottom edge.
                    Box(modifier = Modifier) {

                        // In full screen the column stops scrolling, so the video can fill the
                        // whole screen. Otherwise the whole page scrolls as one.
                        Column(
                            modifier = if (fullScreen) Modifier
                                .fillMaxSize()
                                .align(Alignment.TopCenter)
                            else Modifier
                                .fillMaxSize()
                                .verticalScroll(rememberScrollState())
                                .align(Alignment.TopCenter),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {

                            // Outside full screen the player keeps a 4:3 box, so a 360 dp wide
                            // screen gives a 270 dp tall video.
                            Box(
                                modifier = if (fullScreen) Modifier.fillMaxSize() else Modifier.fillMaxWidth().aspectRatio(1.3333334f)
                            ) {
                                // The player reports full-screen changes through onFullScreen.
                                // That callback writes the saved flag read by the back handler,
                                // the orientation effect and this layout. A null video becomes an
                                // empty uri.
                                VideoPlayer(
                                    context=context,
                                    uri =  params.data.video ?: "",
                                    fullscreen = fullScreen,
                                    onFullScreen = {
                                        fullScreen = it
                                    },
                                    modifier = Modifier.fillMaxSize())
                                // The back arrow sits over the video only outside full screen. In
                                // full screen, a back press leaves full screen instead.
                                if (!fullScreen){
                                    BackArrow(navController, Color.White)
                                }
                            }

                            Row(modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, top = 16.dp, end = 16.dp, 0.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Top
                            ) {
                                Text(
                                    modifier = Modifier.weight(1f),
                                    text = params.data.title,
                                    style = TextStyle(
                                        fontSize = 20.sp,
                                        fontFamily = boldDmSans,
                                        fontWeight = FontWeight(700),
                                        color = getTextColorTextItem(),
                                    )
                                )
                                // Weights 1 and 0.2 split the row 5:1. On a 360 dp screen, the 328
                                // dp inside the padding gives the title about 273 dp and the icon
                                // pair about 55 dp. After the 8 dp gap, each icon gets about 23
                                // dp.
                                Row(
                                    modifier = Modifier.weight(.20f), horizontalArrangement = Arrangement.spacedBy(
                                    8.dp
                                ), verticalAlignment = Alignment.Top) {

                                    // Thumb-up sends a like request with true for this item. Its
                                    // tint follows isLiked, which is set only from the detail
                                    // response.
                                    Image(
                                        modifier = Modifier
                                            .weight(1f)
                                            .clickable {
                                            likeDislikeViewModel.apply {
                                                pushLikeAndDislikeResponse(LikeDisLikeRequest("GRANDMAA_TIP", true, itemID.toInt()))
                                            }
                                        },
                                        painter = painterResource(id = R.drawable.ic_thumb_up),
                                        contentDescription = "image description",

                                        contentScale = ContentScale.Fit,
                                        colorFilter = ColorFilter.tint(if (isLiked == 1) getBlueButtonColor() else Color.Black)
                                    )

                                    // Thumb-down sends the same request with false.
                                    Image(
                                        modifier = Modifier
                                            .weight(1f)
                                            .clickable {
                                            likeDislikeViewModel.apply {
                                                pushLikeAndDislikeResponse(LikeDisLikeRequest("GRANDMAA_TIP", false, itemID.toInt()))
                                            }
                                        },
                                        painter = painterResource(id = R.drawable.ic_thumb_down),
                                        contentDescription = "image description",

                                        contentScale = ContentScale.Fit,
                                        colorFilter = ColorFilter.tint(if (isLiked == 0) getBlueButtonColor() else Color.Black)
                                    )
                                }

                            }

                            // The Translate row exists only when RemediesViewModel reports a
                            // premium user.
                            if (revealManyFormViewModel.isPremiumUser()){
                                // Clickable with a null indication, so taps show no ripple. The
                                // remembered interaction source is passed alongside it.
                                Row(modifier = Modifier
                                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, 0.dp)
                                    .clickable (
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null

                                    ){
                                        // Show the stored translation, or ask for a language first
                                        if (!_insruction.checkUserInput()) {
                                            // Reached when checkUserInput returns false for
                                            // _insruction, which holds a message after a
                                            // successful translation.
                                            translationStatusMsg = true
                                        } else {
                                            // Otherwise the language picker opens, so a new
                                            // translation can be requested.
                                            isBottomSheet = true
                                        }
                                    },
                                     horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {

                                    Text(
                                        text = "Translate",
                                        style = TextStyle(
                                            fontSize = 14.sp,
                                            fontFamily = mediumDmSans,
                                            fontWeight = FontWeight(500),
                                            color = getBlueButtonColor(),
                                        )
                                    )

                                    Icon(
                                        painter = painterResource(id = R.drawable.language_procsss),
                                        contentDescription = "Play Icon",
                                        modifier = Modifier
                                            .size(18.dp)  // Adjust icon size
                                            .padding(start=1.dp)
                                        ,tint = getBlueButtonColor()
                                    )

                                }
                            }



                            Text(
                                modifier = Modifier.padding(16.dp, 24.dp, 16.dp, 0.dp),
                                text = "Description",
                                style = TextStyle(
                                    fontSize = 16.sp,
                                    fontFamily = boldDmSans,
                                    fontWeight = FontWeight(700),
                                    color = Color(0XFF212121),
                                    lineHeight = 22.sp
                                )
                            )

                            // A null description shows as empty text.
                            Text(
                                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp),
                                text = params.data.description ?: "",
                                style = TextStyle(
                                    fontSize = 16.sp,
                                    fontFamily = mediumDmSans,
                                    fontWeight = FontWeight(500),
                                    color = getBlackColor(),
                                    lineHeight = 22.sp
                                )
                            )

                            // The Symptoms block is drawn only when checkUserInput returns false
                            // for the symptoms text.
                            if (!params.data.symptoms.checkUserInput()) {
                                // First (Top) List of Items
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(16.dp, 24.dp, 16.dp, 0.dp)
                                ) {

                                    // Top rule of the Symptoms block, drawn in both states.
                                    HorizontalDivider(
                                        modifier = Modifier.padding(0.dp, 0.dp, 0.dp, 0.dp),
                                        thickness = 1.dp,
                                        color = getHorizontalDropDown()
                                    )

                                    // Tapping the header row toggles expanded, which changes the
                                    // arrow, the dividers and the text visibility.
                                    Row(
                                        modifier = Modifier
                                            .clickable { expanded = !expanded }
                                            .background(getDropDownColor())
                                            .fillMaxWidth()
                                            .padding(16.dp, 16.dp, 14.dp, 16.dp),
                                        horizontalArrangement = Arrangement.SpaceBetween,
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        Text(

                                            text = "Symptoms",
                                            style = TextStyle(
                                                fontSize = 16.sp,
                                                fontFamily = mediumDmSans,
                                                fontWeight = FontWeight(500),
                                                color = Color(0XFF212121),
                                            )
                                        )
                                        Icon(
                                            imageVector = if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                                            contentDescription = if (expanded) "Collapse" else "Expand"
                                        )
                                    }

                                    // A rule sits under the header only while collapsed. When
                                    // open, the Remedies block draws the rule below the expanded
                                    // text instead.
                                    if (!expanded) {
                                        HorizontalDivider(
                                            modifier = Modifier.padding(0.dp, 0.dp, 0.dp, 0.dp),
                                            thickness = 1.dp,
                                            color = getHorizontalDropDown()
                                        )
                                    }


                                    // Expanding animates the symptoms text in, and collapsing
                                    // animates it out.
                                    AnimatedVisibility (
                                        visible = expanded,
                                    ) {
                                        Text(
                                            text = params.data.symptoms ?: "",

                                            )
                                    }


                                }
                            }
                            // Second (Bottom) List of Items
                            if (!params.data.remedies.checkUserInput()) {
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(start = 16.dp, top = 0.dp, end = 16.dp, 0.dp)
                                ) {


                                    // Depends on the Symptoms state, not on secondExpanded. It
                                    // separates the open symptoms text from this header.
                                    if (expanded) {
                                        HorizontalDivider(
                                            modifier = Modifier.padding(0.dp, 0.dp, 0.dp, 0.dp),
                                            thickness = 1.dp,
                                            color = getHorizontalDropDown()
                                        )
                                    }
                                    Row(
                                        modifier = Modifier
                                            .clickable { secondExpanded = !secondExpanded }
                                            .background(getDropDownColor())
                                            .fillMaxWidth()
                                            .padding(16.dp, 16.dp, 14.dp, 16.dp),
                                        horizontalArrangement = Arrangement.SpaceBetween,
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        Text(

                                            text = "Remedies",
                                            style = TextStyle(
                                                fontSize = 16.sp,
                                                fontFamily = mediumDmSans,
                                                fontWeight = FontWeight(500),
                                                color = Color(0XFF212121),
                                            )
                                        )
                                        Icon(
                                            imageVector = if (secondExpanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                                            contentDescription = if (secondExpanded) "Collapse" else "Expand"
                                        )
                                    }

                                    // Collapsed, the rule sits under this header. Expanded, it
                                    // moves below the text, so this block ends with one rule in
                                    // both states.
                                    if (!secondExpanded) {
                                        HorizontalDivider(
                                            modifier = Modifier.padding(0.dp, 0.dp, 0.dp, 0.dp),
                                            thickness = 1.dp,
                                            color = getHorizontalDropDown()
                                        )
                                    }

                                    AnimatedVisibility(
                                        visible = secondExpanded,

                                        ) {
                                        Text(text =  params.data.remedies ?: "")
                                    }

                                    // Closing rule under the expanded remedies text, matching the
                                    // collapsed rule above.
                                    if (secondExpanded) {
                                        HorizontalDivider(
                                            modifier = Modifier.padding(0.dp, 0.dp, 0.dp, 0.dp),
                                            thickness = 1.dp,
                                            color = getHorizontalDropDown()
                                        )
                                    }
                                }

                            }
                           // Extra space at the end lets the last section scroll clear of the
                           // favourite bar overlaid at the bottom of the Box.
                           Spacer(modifier = Modifier.height(200.dp))
                        }

                        // The bar appears only after the favourite flag has been seeded, and it is
                        // hidden in full screen.
                        if (isModeEnabled != -1){
                            if (!fullScreen){
                                Column(modifier= Modifier.align(Alignment.BottomCenter)
                                    .background(shape = RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp),
                                        brush = getWhiteLinearColor())){
                                    // 0 shows the Mark button, and any other seeded value shows
                                    // the Marked button.
                                    if (isModeEnabled == 0){
                                        BlueButtonWidget(text = " Mark as Favorite",16,16,10,40,
                                            icon = R.drawable.favorite_unselected_heart) {
                                            favouriteViewModel.apply {
                                                // Sets the remediesItem flag held on the
                                                // RemediesViewModel class rather than on an
                                                // instance, then calls updateFav with this item and
                                                // type. The Marked button makes the same call to
                                                // unmark.
                                                RemediesViewModel.remediesItem = true; updateFav(itemID.toInt(), "GRANDMAA_TIP")
                                            }
                                            // The flag changes at once, before any response. The
                                            // favourite collector only reports loading and errors.
                                            isModeEnabled = 1
                                        }
                                    }else{
                                        MarkAsFavouriteButton("  Marked as favourite",16,16,10,40,
                                            icon = R.drawable.ic_baseline_favorite_24) {
                                            favouriteViewModel.apply {
                                                RemediesViewModel.remediesItem = true; updateFav(itemID.toInt(), "GRANDMAA_TIP")
                                            }
                                            // Unmarking sets it back to 0, which brings back the
                                            // Mark button.
                                            isModeEnabled = 0
                                        }
                                    }
                                }
                            }
                        }
                    }



                }

                // No value yet from the LiveData, so the same placeholder as Loading is shown.
                null -> ShimmerDetailScreen()

                else -> {}

            }
            }

        } }


    )








}
/**
 * Two previews of the screen for item 1, one in light mode and one in night mode.
 */
@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun _grandMaaTipsScreen(){
    TalvaNorTheme {
        GrandMaaTipsDetailScreen(rememberNavController(), itemID = 1)
    }
}
