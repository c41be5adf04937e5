/*
 * Shows a two-tab screen: index 0 renders ShiningPremiereLeague, index 1 renders
 * ShiningPremiereLeagueUser, and a floating pill-shaped bar at the bottom switches between them.
 * The selected tab index is the screen's only local state, and the back button and the bar both
 * change it. Leaving the screen depends on two global flags: MainConstant.isBadgeScreen picks
 * between jumping to a home route chosen by the stored subscription type and simply popping the
 * back stack, while SplViewModel.isShowLeagueScreen can open tab 1 on first entry. Each flag is
 * cleared after it is read.
 */
package com.talvanor.uptoddapp.host.presentation.ui.spl

import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.navigation.BottomNavigationScreens
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.navigateWithPopUpToEnd
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.pinkColor
import com.talvanor.uptoddapp.host.presentation.theme.splBottomBorderColor
import com.talvanor.uptoddapp.host.presentation.theme.splBottomNav
import com.talvanor.uptoddapp.host.presentation.theme.splLeagueParentBoarder
import com.talvanor.uptoddapp.host.presentation.theme.splThemeColor
import com.talvanor.uptoddapp.host.presentation.ui.spl.viewmodel.SplViewModel
import com.talvanor.uptoddapp.host.utils.constant.MainConstant
import com.talvanor.uptoddapp.host.utils.constant.SubscriptionType

/**
 * controller is nullable and every navigation call uses a safe call, so with a null controller the
 * bar still switches tabs but back presses on tab 0 do not navigate.
 */
@Composable
fun SplMainHomeScreen(controller: NavController?) {

    // Position in this list is the tab index, so the order matters: 0 is the badges tab and 1 is
    // the leader tab. Both the content switch below and the decrement in BackHandler rely on this
    // order.
    val list = listOf(
        BottomNavigationScreens.SplBadges,
        BottomNavigationScreens.SplLeader
    )
    // rememberSaveable keeps the chosen tab across configuration changes and saved-state
    // restoration, and the index starts at 0.
    val currentBottomNavSelection = rememberSaveable { mutableIntStateOf(0) }
    val context = LocalContext.current
    // This is read from preferences on every recomposition. SubscriptionType.valueOf below needs
    // this string to match an enum constant name exactly, or it throws IllegalArgumentException.
    val subscriptionType = TalvanorSharedPreferences.getInstance(context).subscriptionType


    // This intercepts system back while the screen is composed. On tab 1 a press only steps back
    // to tab 0, so leaving from tab 1 takes two presses.
    BackHandler {
        if (currentBottomNavSelection.intValue != 0){
            currentBottomNavSelection.intValue--
        }else{
            // The flag is cleared before navigating, so the next exit from this screen takes the
            // popBackStack branch unless something sets the flag again.
            if (MainConstant.isBadgeScreen) {
                MainConstant.isBadgeScreen = false
                val type = SubscriptionType.valueOf(subscriptionType)
                // Subscription types not listed here fall into the empty else branch and nothing
                // visible happens. Because the flag is already false, a second back press then
                // reaches popBackStack.
                when (type) {
                    SubscriptionType.SUPER_DAILY_PROGRAM -> {
                        controller?.navigateWithPopUpToEnd(NavigationList.superHomeScreen)
                    }
                    SubscriptionType.PREMIUM_PROGRAM,
                    -> {
                        controller?.navigateWithPopUpToEnd(NavigationList.premiumHomeScreen)

                    }
                    SubscriptionType.INTRO_PROGRAM -> {
                        controller?.navigateWithPopUpToEnd(NavigationList.freeParentingFreeHomeScreen)
                    }

                    else -> {}

                }

            } else {
                controller?.popBackStack()
            }
        }

    }


    // Keyed on Unit, this runs once when the screen enters composition, not on recompositions. The
    // flag is reset so that a later visit starts on tab 0.
    LaunchedEffect(Unit) {
        if (SplViewModel.isShowLeagueScreen){
            currentBottomNavSelection.intValue = 1
            SplViewModel.isShowLeagueScreen = false
        }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = splThemeColor,
    ){ paddingValues ->

        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ){
            // The Column fills the whole Box, and the bar Box declared after it is drawn on top of
            // the bottom of this content rather than below it.
            Column(
                modifier = Modifier.fillMaxSize().align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ){
                // Only the selected tab's composable is in composition, so switching tabs disposes
                // the other one along with any state it remembers.
                if (currentBottomNavSelection.intValue == 0){
                    ShiningPremiereLeague(controller){

                        // This exit logic repeats the BackHandler branch for tab 0 word for word.
                        // A change to the routing must be made here, in the tab 1 lambda and in
                        // BackHandler, or the exits will behave differently.
                        if (MainConstant.isBadgeScreen) {
                            MainConstant.isBadgeScreen = false
                            val type = SubscriptionType.valueOf(subscriptionType)
                            when (type) {
                                SubscriptionType.SUPER_DAILY_PROGRAM -> {
                                    controller?.navigateWithPopUpToEnd(NavigationList.superHomeScreen)
                                }
                                SubscriptionType.PREMIUM_PROGRAM,
                                -> {
                                    controller?.navigateWithPopUpToEnd(NavigationList.premiumHomeScreen)

                                }
                                SubscriptionType.INTRO_PROGRAM -> {
                                    controller?.navigateWithPopUpToEnd(NavigationList.freeParentingFreeHomeScreen)
                                }

                                else -> {}

                            }

                        } else {
                            controller?.popBackStack()
                        }

                    }
                }else {
                    // This is the same exit lambda as tab 0. It is passed to the user-league
                    // composable, which decides when to call it.
                    ShiningPremiereLeagueUser(controller){

                        if (MainConstant.isBadgeScreen) {
                            MainConstant.isBadgeScreen = false
                            val type = SubscriptionType.valueOf(subscriptionType)
                            when (type) {
                                SubscriptionType.SUPER_DAILY_PROGRAM -> {
                                    controller?.navigateWithPopUpToEnd(NavigationList.superHomeScreen)
                                }
                                SubscriptionType.PREMIUM_PROGRAM,
                                -> {
                                    controller?.navigateWithPopUpToEnd(NavigationList.premiumHomeScreen)

                                }
                                SubscriptionType.INTRO_PROGRAM -> {
                                    controller?.navigateWithPopUpToEnd(NavigationList.freeParentingFreeHomeScreen)
                                }

                                else -> {}

                            }

                        } else {
                            controller?.popBackStack()
                        }
                    }
                }
            }
            // The first padding acts as a margin, 40dp from each side and 8dp above the bottom
            // edge. The border and rounded background are drawn inside it, and the second padding
            // insets the buttons 16dp horizontally and 8dp vertically within the pill.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(
                        start = 40.dp,
                        top = 0.dp,
                        end = 40.dp,
                        bottom = 8.dp,
                    ).fillMaxWidth()
                    .border(1.dp, splBottomBorderColor, RoundedCornerShape(60.dp))
                    .background(splBottomNav, RoundedCornerShape(60.dp))
                    .padding(
                        start = 16.dp,
                        top = 8.dp,
                        end = 16.dp,
                        bottom = 8.dp,
                    )
            ){
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(24.dp),
                    verticalAlignment = Alignment.CenterVertically
                ){
                    // Each button's index matches its position in list, so tapping one stores that
                    // index. indication = null removes the ripple, leaving the pill's own
                    // restyling as the only tap feedback.
                    list.forEachIndexed{index, screens ->
                            BottomNavButton(
                                modifier = Modifier.weight(1f).clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    currentBottomNavSelection.intValue = index
                                },
                                isSelected = currentBottomNavSelection.intValue == index,
                                screens = screens
                            )
                    }
                }
            }
        }

    }

}

/**
 * Draws one bar button in one of two styles. A selected button is a white pill with pink text and
 * selectedIcon. An unselected button has a white outline over splLeagueParentBoarder with white
 * text and unselectedIcon, and its padding is 12/6/16/6 instead of 16/8/16/8, making the selected
 * pill 4dp taller. animateContentSize comes before border and background, so the size change
 * between the two styles is animated along with the drawn shape.
 */
@Composable
private fun BottomNavButton(
    modifier: Modifier,
    isSelected: Boolean,
    screens: BottomNavigationScreens,
){
    Box(
        modifier = if (!isSelected) modifier
            .animateContentSize()
            .border(1.dp, Color.White, RoundedCornerShape(60.dp))
            .background(splLeagueParentBoarder, RoundedCornerShape(60.dp))
            .padding(
                start = 12.dp, top = 6.dp,
                end = 16.dp, bottom = 6.dp,
            ) else modifier
            .animateContentSize()
            .background(Color.White, RoundedCornerShape(60.dp))
            .padding(
                start = 16.dp, top = 8.dp,
                end = 16.dp, bottom = 8.dp,
            ),
        contentAlignment = Alignment.Center,
    ){
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ){
            // ContentScale.None paints the icon at its intrinsic size and does not scale it to fit
            // the 24dp box.
            Image(
                painter = painterResource(if (isSelected) screens.selectedIcon else screens.unselectedIcon),
                contentDescription = "icon_button",
                modifier = Modifier.size(24.dp),
                contentScale = ContentScale.None
            )

            // FontWeight(700) is equivalent to FontWeight.Bold. The label's text comes from the
            // screen entry's tittle field, and its color is the only text style that changes with
            // selection.
            Text(
                text = screens.tittle,
                style = TextStyle(
                    color = if (isSelected) pinkColor else Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = boldDmSans,
                    textAlign = TextAlign.Center,
                    lineHeight = 16.sp,
                ),
            )
        }
    }
}
