/*
 * Builds the Shining Parent League badge screen in Compose. ShiningPremiereLeague gets a keyed
 * SplViewModel and holds the screen's loading, error, extension and dialog flags, and it lays out
 * fixed header rows above a LazyColumn of sections. The view model's response flow is collected as
 * state. On first composition a fetch starts if nothing is loaded yet, and loadSplResponse and
 * loadExtension run side by side, writing the same MutableState holders that the screen reads. The
 * section functions take those values as plain parameters and draw with the small pieces ScoreBox,
 * SetLevelItem and setOldBadge.
 */
package com.talvanor.uptoddapp.host.presentation.ui.spl

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.spl.UserBadge
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ShiningParentBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.common.dialog.chatDialog
import com.talvanor.uptoddapp.host.presentation.common.dialog.setSPLDescSpannerItem
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.regularDmSans
import com.talvanor.uptoddapp.host.presentation.theme.splColorBox
import com.talvanor.uptoddapp.host.presentation.theme.splColorSportAmbient
import com.talvanor.uptoddapp.host.presentation.theme.splThemeColor
import com.talvanor.uptoddapp.host.presentation.theme.vibrantYellowColor
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.ui.spl.viewmodel.SplViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput
import kotlinx.coroutines.launch
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberUpdatedState
import com.talvanor.uptoddapp.host.domain.model.spl.SplResponse
import com.talvanor.uptoddapp.host.presentation.ui.spl.component.ShimmerForLevelBadges
import kotlinx.coroutines.CoroutineScope

/**
 * Entry composable for the screen. controller may be null and is only handed on to the badge
 * list's navigator, and onClick goes to BackArrow in the top row.
 */
@Composable
fun ShiningPremiereLeague(
    controller: NavController?,
    onClick: () -> Unit
) {
    // Throws IllegalStateException when the composition has no ViewModelStoreOwner, so the screen
    // must be hosted where one is provided.
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

    // The fixed key makes every call in the same owner return one shared instance, kept across
    // recompositions and configuration changes. That instance is separate from any SplViewModel
    // created in that owner without this key.
    val splViewModel: SplViewModel = viewModel(
        viewModelStoreOwner = viewModelStoreOwner,
        key = "SplViewModel_BADGE_SCREEN"
    )

    // Several flags are kept both as a MutableState object and as a delegated var. The object goes
    // to the loader coroutines, which write it, and the var lets this function read and reset the
    // same value.
    val isLoadingExtensionState = remember { mutableStateOf(false) }
    var isLoadingExtension by isLoadingExtensionState
    // remember with no keys calls isSuperDaily() only on first composition, so later changes in
    // the view model do not reach this value while the screen stays composed.
    var isSuperDaily by remember { mutableStateOf(splViewModel.isSuperDaily()) }
    val loadingState = remember { mutableStateOf(false) }
    var loading by loadingState
    val errorState = remember { mutableStateOf("") }
    var error by errorState
    var splGuideline by remember { mutableStateOf(false) }
    val isSuccessFullUplaodedState = remember { mutableStateOf(false) }
    var isSuccessFullUplaoded by isSuccessFullUplaodedState

    val context = LocalContext.current

    // Null until the view model has published a response. Each new emission recomposes the screen
    // and every list item that takes splResponse.
    val splResponse by splViewModel.splResponseItems.collectAsState()



    // Keyed on Unit, the effect runs once when the screen enters composition and is cancelled when
    // it leaves, which also cancels both child coroutines. Re-entering starts them again, but the
    // null check stops a response that is already held from being fetched again.
    LaunchedEffect(Unit) {

        // Fetch only when nothing has been loaded yet
        if (splResponse == null) splViewModel.getSplApis()

        // The two loaders run as separate children so neither waits for the other. Calling them in
        // sequence would start the second only after the first returned.
        launch {
            // The state holders go in, so the loader's results show on the screen.
            loadSplResponse(splViewModel,errorState,loadingState)
        }
        launch {
            // As above, the holders of isLoadingExtension, error and isSuccessFullUplaoded.
            loadExtension(splViewModel, isLoadingExtensionState, errorState, isSuccessFullUplaodedState)
        }
    }


    // Shown while isSuccessFullUplaoded is true, which the extension loader writes. The trailing
    // lambda resets the flag and calls getSplApis again, so the screen gets a fresh response after
    // the extension.
    ShiningParentBottomSheet(
        title = "Congratulations, your subscription has been extended by 10 days\nHappy Parenting",
        showBottomSheet = isSuccessFullUplaoded,
    ){
        isSuccessFullUplaoded = false
        splViewModel.getSplApis()
    }

    // The cast requires the hosting context to be an Activity; any other context throws
    // ClassCastException once the info icon is tapped. The dialog body is built from the view
    // model's splGuideline, and its callback clears the flag so the dialog stops being composed.
    if (splGuideline) {
        chatDialog(
            context = context as Activity,
            "How to Level up?", setSPLDescSpannerItem(splViewModel.splGuideline)
        ){
            splGuideline = false
        }
    }

    // Shown whenever checkUserInput rejects the current error text. Clicking the sheet clears
    // error, and the loader coroutines may set it again later.
    if (!checkUserInput(error)) {
        ErrorOccurredBottomSheet(error, null, onclick = {
            error = ""
        })
    }

    // The header rows in this column stay fixed, and only the LazyColumn below them scrolls.
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        MixPanelAnalyzed(
            screenName =  "SHINING_PARENT_BADGES_SCREEN"
        )

        // SpaceBetween puts the back arrow at the start and the info icon at the end, with 16 dp
        // kept on the right.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            BackArrow(null, Color.White, onClick)

            // indication = null removes the ripple, and the remembered interaction source keeps
            // one instance across recompositions. A tap sets splGuideline, which opens the
            // guideline dialog above.
            Icon(
                painter = painterResource(id = R.drawable.zdp_ic_field_info),
                contentDescription = "Information",
                modifier = Modifier
                    .size(24.dp)
                    .clickable (
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {
                            splGuideline = true
                        },
                    ),
                tint = Color.White
            )
        }

        Row(
            modifier= Modifier.padding(start = 16.dp, top = 21.dp, end = 16.dp, bottom = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Image(
                painter = painterResource(id = R.drawable.winner_cup),
                contentDescription = "winner"
            )
            Text(
                text = "Shinning Parent League",
                style = TextStyle(
                    color = Color.White,
                    fontSize = 24.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = boldDmSans
                )
            )

        }

        // Each section is its own lazy item, in this order: score header, badge list, two content
        // sections, the extension offer, then level badges. Reordering the item calls reorders the
        // screen.
        LazyColumn{

            item {
                // loading and splResponse arrive as plain values, and splHeader wraps them again
                // in updated states for the score row.
                splHeader(
                    loading = loading,
                    splResponse = splResponse
                )
            }

            item {
                // The view model and controller go down to the list so that each badge row can
                // build its navigator for taps.
                splLoadingItem(
                    loading = loading,
                    splResponse = splResponse,
                    splViewModel = splViewModel,
                    controller = controller
                )
            }

            item {
                splAboutItem()
            }

            item {
                splBadgeItem()
            }

            item {
                // isLoadingExtension is the flag the extension loader writes, so the button's
                // label and enabled state follow the running request.
                splExtensionItem(
                    splViewModel = splViewModel,
                    isSuperDaily = isSuperDaily,
                    splResponse = splResponse,
                    isLoadingExtension = isLoadingExtension
                )
            }

            item {
                splLevelBadgeItem()
            }

        }


    }

}


/**
 * Draws a fixed name above a fixed score, centred in one column that uses the caller's modifier.
 */
@Composable
private fun getTextColorItem(modifier: Modifier) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "Andy",
            style = TextStyle(
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight(700),
                fontFamily = boldDmSans,
            )
        )

        Text(
            text = "10,690",
            style = TextStyle(
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight(700),
                fontFamily = boldDmSans,
                letterSpacing = 1.2.sp
            )
        )
    }
}

/**
 * badge must be non-null and have a name, or the !! on name throws during composition. Tapping the
 * row passes the badge's feature to the callback, and that !! throws on the tap if feature is
 * null.
 */
@Composable
private fun SetLevelItem(badge: UserBadge?, feature: (String) -> Unit) {

    Row(
        modifier = Modifier.clickable {
            feature((badge?.feature!!))
        },
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.Top
    ) {
        ImageView(
            modifier = Modifier
                .size(36.dp)
                .clip(CircleShape),
            image = badge?.image,
            contentScale = ContentScale.Fit,
            contentDescription = "image_view_item"
        )

        // weight(1f) gives the name all the width left after the image and the level, which pushes
        // the level to the row's end. Once this !! passes, badge is smart-cast to non-null for the
        // level text below.
        Text(
            text = badge?.name!!,
            modifier = Modifier.weight(1f),
            style = TextStyle(
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                fontFamily = regularDmSans,
                lineHeight = 24.sp
            )
        )

        // The shadow, in splThemeColor and offset 6 px right and 6 px down with little blur, draws
        // a hard copy of the digits behind the white level number.
        Text(
            text = badge.level.toString(),
            style = TextStyle(
                color = Color.White,
                fontSize = 20.sp,
                fontWeight = FontWeight(700),
                fontFamily = boldDmSans,
                shadow = Shadow(color = splThemeColor, offset = Offset(6f,6f), blurRadius = 1f),
                lineHeight = 27.61.sp
            )
        )
    }
}


@Composable
private fun GetImageScreen(modifier: Modifier) {

}


/**
 * Puts the title on the left and the value on the right of a full-width row, both in the same
 * yellow bold style.
 */
@Composable
private fun setOldBadge(modifier: Modifier, value: String, title: String) {

    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Text(
            text = title,
            style = TextStyle(
                color = vibrantYellowColor,
                fontSize = 18.sp,
                fontWeight = FontWeight(700),
                fontFamily = boldDmSans,
                lineHeight = 24.sp
            )
        )

        Text(
            text = value,
            style = TextStyle(
                color = vibrantYellowColor,
                fontSize = 18.sp,
                fontWeight = FontWeight(700),
                fontFamily = boldDmSans,
                lineHeight = 24.sp
            )
        )
    }
}


/**
 * The background is applied before the padding, so the rounded colour fills the whole box and the
 * 8 dp only insets the text. The inner Column fills the box, so the caller's modifier decides the
 * box's size, and the title and value sit centred 4 dp apart.
 */
@Composable
internal fun ScoreBox(modifier: Modifier, value: String, title: String) {
    Box(
        modifier = modifier
            .background(splColorBox, RoundedCornerShape(6.dp))
            .padding(8.dp),
        contentAlignment = Alignment.TopStart
    ) {

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Text(
                text = title,
                style = TextStyle(
                    color = vibrantYellowColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = mediumDmSans,
                    lineHeight = 24.sp
                )
            )

            Text(
                text = value,
                style = TextStyle(
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = boldDmSans,
                    shadow = Shadow(
                        color = splColorSportAmbient,
                        blurRadius = 1f,
                        offset = Offset(6f, 6f)
                    ),
                    lineHeight = 24.sp
                )
            )

        }
    }
}


/**
 * Wraps the screen in the app theme with a fresh NavController and a back action that does
 * nothing.
 */
@Preview(showSystemUi = false)
@Composable
private fun _ShiningPremeiuirLeague() {
    TalvaNorTheme {
        ShiningPremiereLeague(rememberNavController()){
        }
    }
}

/**
 * The sections of the badge screen's list, in the order the screen shows them. The three that take
 * nothing draw this file's item lambdas (ComposableSingletonsShiningPremiereLeagueKt), whose
 * content is not in the source.
 */
@Composable
internal fun LazyItemScope.splHeader(loading: Boolean, splResponse: SplResponse?) {
    // rememberUpdatedState returns a State that is refreshed with the latest argument on every
    // recomposition. ScoreRowContent can therefore keep the State object and still read current
    // values.
    ScoreRowContent(rememberUpdatedState(loading), rememberUpdatedState(splResponse))
}

/** The user's badges with their levels (placeholders while loading); a tap opens the badge's feature. */
@Composable
internal fun LazyItemScope.splLoadingItem(
    loading: Boolean,
    splResponse: SplResponse?,
    splViewModel: SplViewModel,
    controller: NavController?,
) {
    // The 18 dp side margins, the 24 dp top margin and the 16 dp row gap apply both to the
    // placeholders and to the real badges.
    Column(
        modifier = Modifier.padding(start = 18.dp, top = 24.dp, end = 18.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // While loading, three shimmer placeholders stand in for the rows. Once loading is false
        // the badge list is drawn, even if the response is still null.
        if (loading) {
            repeat(3) { ShimmerForLevelBadges() }
        } else {
            // A null at any step of response, data or userBadges gives an empty list, so the
            // column stays empty instead of failing. A navigator is built for each badge from the
            // view model and controller and passed as the row's feature callback.
            splResponse?.data?.userBadges.orEmpty().forEach { badge ->
                SetLevelItem(badge, SplItemNavigator(splViewModel, controller))
            }
        }
    }
}

@Composable
internal fun LazyItemScope.splAboutItem() {
    // Draws the stored content for this section in the current item scope, with no parameters from
    // the screen.
    ComposableSingletonsShiningPremiereLeagueKt.lambda_1(this)
}

@Composable
internal fun LazyItemScope.splBadgeItem() {
    // Draws the stored content for this section in the current item scope, with no parameters from
    // the screen.
    ComposableSingletonsShiningPremiereLeagueKt.lambda_2(this)
}

/**
 * Extending the subscription by 10 days with Toddy Coins, for a plan that is not Super Daily: the
 * button works when the response says the subscription is extendable (1).
 */
@Composable
internal fun LazyItemScope.splExtensionItem(
    splViewModel: SplViewModel,
    isSuperDaily: Boolean,
    splResponse: SplResponse?,
    isLoadingExtension: Boolean,
) {
    // Returning early emits nothing for this lazy item. Super Daily users never see the offer, and
    // nobody sees it before the first response arrives.
    if (isSuperDaily || splResponse == null) return
    // The first padding is the outer margin. The rounded background then covers the full width,
    // and the 12 dp padding after it insets the content inside the box.
    Column(
        modifier = Modifier
            .padding(start = 18.dp, top = 24.dp, end = 18.dp)
            .fillMaxWidth()
            .background(splColorBox, RoundedCornerShape(6.dp))
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "Extend your subscription by 10 days",
            style = TextStyle(color = vibrantYellowColor, fontSize = 16.sp, fontWeight = FontWeight(700), fontFamily = boldDmSans)
        )
        // Enabled only when isSubscriptionExtendable equals 1 and no request is running. For
        // example, a value of 0 or a null data gives false, and while isLoadingExtension is true a
        // second tap cannot start another request. A tap calls getSplUserParticipant, and
        // loadExtension carries its result into the screen's flags.
        Button(
            onClick = { splViewModel.getSplUserParticipant() },
            enabled = splResponse.data?.isSubscriptionExtendable == 1 && !isLoadingExtension,
            colors = ButtonDefaults.buttonColors(containerColor = Color.White, contentColor = splThemeColor)
        ) {
            // The label follows the same loader-written flag that disables the button, so
            // "Extending..." shows only while the button is off.
            Text(text = if (isLoadingExtension) "Extending..." else "Extend")
        }
    }
}

@Composable
internal fun LazyItemScope.splLevelBadgeItem() {
    // Draws the stored content for the level badges section in the current item scope, ahead of
    // the closing spacer.
    ComposableSingletonsShiningPremiereLeagueKt.lambda_3(this)
    // Room for the bottom bar that the league screen draws over the end of the list.
    Spacer(modifier = Modifier.height(80.dp))
}

/** Collects the league response into the screen's error and loading states. */
internal suspend fun CoroutineScope.loadSplResponse(
    splViewModel: SplViewModel,
    error: MutableState<String>,
    loading: MutableState<Boolean>,
): Unit = BabySplResponseEffect(splViewModel, error, loading)(this)

/** Collects the subscription extension's result into the screen's states. */
internal suspend fun CoroutineScope.loadExtension(
    splViewModel: SplViewModel,
    isLoadingExtension: MutableState<Boolean>,
    error: MutableState<String>,
    isSuccessFullUploaded: MutableState<Boolean>,
): Unit = SubUpdationEffect(splViewModel, isLoadingExtension, error, isSuccessFullUploaded)(this)
