/*
 * Shows a baby's certificate categories as a list of image cards. The data comes from
 * BabyCertificateViewModel's LiveData. The screen asks the view model to fetch on first
 * composition, then observes babyCertificateResponse and chooses what to draw from its state:
 * shimmer placeholders, an error bottom sheet, an empty-state animation or the cards. Tapping a
 * card finds the certificate group whose title matches the card's category. It stores that group's
 * items and the card title in the current back stack entry's saved state, then navigates to the
 * detail screen. Two private helpers pick a baby's details out of a list.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.devreport.Baby
import com.talvanor.uptoddapp.host.domain.model.devreport.certicate.BabyCertificateResponse
import com.talvanor.uptoddapp.host.domain.model.devreport.certicate.CertificateItem
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.FeatureTitleScreen
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.listColorBg
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.compoent.BabyCertificateShimmer
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.viewmodel.BabyCertificateViewModel
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput

@Composable
fun BabyCertificateScreen(controller: NavController?) {
    // viewModel() scopes the instance to the nearest ViewModelStoreOwner, so the same view model
    // and its LiveData survive recomposition and configuration changes.
    val viewModel: BabyCertificateViewModel = viewModel()
    val lottieComposeAnimation =
        rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.empty_certificate_animation))
    // Int.MAX_VALUE iterations keeps the empty-state animation looping. Progress is read through a
    // lambda further down, so only the animation redraws each frame.
    val progress by animateLottieCompositionAsState(
        composition = lottieComposeAnimation.value,
        iterations = Int.MAX_VALUE
    )


    // Set to true on Success and to false on Error or Loading. After a rotation a successful load
    // is not fetched again, but a recreated screen whose last state was an error or loading
    // fetches again.
    var isApiLoaded by rememberSaveable {
        mutableStateOf(false)
    }

    // Plain remember, so this is lost on configuration change. It is refilled from the response
    // each time the Success branch composes.
    var babyCertificate by remember {
        mutableStateOf<BabyCertificateResponse?>(null)
    }

    // Fetch only once; the flag survives configuration changes
    LaunchedEffect(key1 = Unit, block = {
        if (!isApiLoaded) {
            // The effect is keyed on Unit, so this check runs once each time the screen enters
            // composition, not on every recomposition.
            viewModel.getBabyCertificates()
        }
    })
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White
    ) { paddingValues ->
        MixPanelAnalyzed("BABY_CERTIFICATE_SCREEN")
        Column(modifier = Modifier.padding(paddingValues)) {
            BackArrow(controller)
            // The report action navigates to the development item screen. The research action does
            // nothing.
            FeatureTitleScreen(
                "Baby Certificate ",
                22,
                18,
                0,
                0,
                false,
                false,
                false,
                reportScreen = "Report",
                certificateReport = R.drawable.ic_developer_guide,
                onResearchClick = {},
                onReportClick = { controller?.let { it.safeNavigation(NavigationList.developmentItem) } }
            )
            horizontalLine(16, 16, 0, 16)

            // observeAsState yields null until the LiveData first emits. That case falls to the
            // null branch, which shows the same placeholders as Loading.
            val data by viewModel.babyCertificateResponse.observeAsState()
            when (val response = data) {
                is ApiResponseWrapper.Error -> {
                    // Clearing the flag means a recreated screen retries the fetch instead of
                    // staying on the error.
                    isApiLoaded = false
                    ErrorOccurredBottomSheet(getErrorText(response.data, response.exception), controller)
                }

                is ApiResponseWrapper.Loading -> {
                    isApiLoaded = false
                    // Five shimmer rows stand in for the list while the request is in flight.
                    repeat(5) {
                        BabyCertificateShimmer()
                    }
                }

                is ApiResponseWrapper.Success -> {
                    isApiLoaded = true
                    babyCertificate =response.data as BabyCertificateResponse
                    if (babyCertificate != null) {
                        // A null or empty category list shows the centred animation. The
                        // LazyColumn below still composes, but with an empty list, so no cards
                        // appear alongside it.
                        if (babyCertificate?.data?.categories.isNullOrEmpty()) {
                            Box(
                                modifier = Modifier.fillMaxSize(),
                                contentAlignment = Alignment.Center
                            ) {
                                LottieAnimation(
                                    composition = lottieComposeAnimation.value,
                                    progress = { progress },
                                    modifier = Modifier.size(250.dp)
                                )
                            }
                        }
                    }
                    LazyColumn(modifier = Modifier.padding(top = 24.dp)) {
                        // Null categories fall back to an empty list. The index is ignored, and it
                        // refers to the category being drawn.
                        itemsIndexed(babyCertificate?.data?.categories ?: emptyList()) { _, it ->
                            Column(
                                modifier = Modifier
                                    .padding(bottom = 32.dp)
                                    .padding(start = 16.dp, end = 16.dp)
                                    .background(
                                        listColorBg,
                                        shape = RoundedCornerShape(6.dp)
                                    )
                                    .padding(8.dp)
                                    .clickable {
                                        // The lookup matches a certificate group whose title
                                        // equals the card's category, ignoring case, so category
                                        // "motor" matches title "Motor". When nothing matches,
                                        // certificate is null and an empty list is stored instead.
                                        val certificate =
                                            babyCertificate?.data?.categorizedCertificates?.categoryCertificate?.find { item ->
                                                item.title.equals(
                                                    it.category,
                                                    ignoreCase = true
                                                )
                                            }
                                        // Both values must be written before navigating, because
                                        // after navigation currentBackStackEntry is the
                                        // destination, not this screen. Any reader must use the
                                        // keys "certificate" and "baby_info".
                                        controller?.currentBackStackEntry?.savedStateHandle?.set("certificate",certificate?.ls ?: emptyList<CertificateItem>())
                                        controller?.currentBackStackEntry?.savedStateHandle?.set("baby_info",it.title ?: "")
                                        controller?.let { it.safeNavigation(NavigationList.developmentScreenDetail) }
                                    },
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // The fixed ratio ties height to width: a card 360dp wide gets an
                                // image about 194dp tall (360 / 1.854).
                                ImageView(
                                    Modifier
                                        .fillMaxWidth()
                                        .clip(shape = RoundedCornerShape(6.dp))
                                        .aspectRatio(1.8543956f),
                                    it.image,
                                    ContentScale.Fit,
                                    "Toys Item Called"
                                )
                                Text(
                                    text = it.title ?: "",
                                    modifier = Modifier.padding(top = 13.dp, bottom = 8.dp),
                                    style = TextStyle(
                                        fontSize = 16.sp,
                                        fontFamily = mediumDmSans,
                                        fontWeight = FontWeight(500),
                                        color = blackColor,
                                        textAlign = TextAlign.Center,
                                        lineHeight = 16.sp,
                                    )
                                )
                            }
                        }
                    }
                }
                // This branch covers the moment before the view model has emitted anything. Other
                // wrapper types fall to the empty else branch and draw nothing below the title.
                null -> {
                    repeat(5) {
                        BabyCertificateShimmer()
                    }
                }
                else -> {}
            }
        }
    }
}


/**
 * whichBaby 1 returns the first baby's name and id whenever the list is non-empty. whichBaby 2
 * returns the last baby, but only when there are at least two. Every other case returns a pair of
 * empty strings. For example, one baby with whichBaby 2 gives ("", ""), while three babies with
 * whichBaby 2 give the third one.
 */
private fun getBabyDetail(babies: List<Baby>, whichBaby: Int): Pair<String, String> {
    return if (babies.isNotEmpty() && 1 == whichBaby) {
        babies.first().name to babies.first().id
    } else if (babies.size > 1 && 2 == whichBaby) {
        babies.last().name to babies.last().id
    } else "" to ""
}

/**
 * Returns null whenever checkUserInput(onCreateBabyId) is true. Otherwise it returns the first
 * baby whose id equals onCreateBabyId, or null when none does.
 */
private fun getBabyInformation(
    onCreateBabyId: String,
    responseInformation: List<Baby>
): Baby? = if (checkUserInput(onCreateBabyId)) null
else responseInformation.find { it.id == onCreateBabyId }


/**
 * The preview wraps the screen in the app theme and gives it a fresh NavController, so the back
 * arrow and the card taps have a controller to call.
 */
@Preview
@Composable
private fun babyCertificateScreen() {
    TalvaNorTheme {
        BabyCertificateScreen(rememberNavController())
    }
}
