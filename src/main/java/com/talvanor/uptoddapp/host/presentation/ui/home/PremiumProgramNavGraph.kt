/*
 * Registers the eight bottom-navigation destinations of a nested graph, each under its
 * BottomNavItem route, by acting as the builder function a NavGraphBuilder is handed to. Every
 * screen receives navOrgController; only the home screen also gets navController. The two home
 * screens report a count through a callback into the shared notificationCount state, which the
 * caller owns and can read elsewhere.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.talvanor.uptoddapp.host.navigation.BottomNavItem
import com.talvanor.uptoddapp.host.presentation.ui.community.CommunityQnAScreen
import com.talvanor.uptoddapp.host.presentation.ui.community.CommunityScreen
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietplan.EveryDayDietPlan
import com.talvanor.uptoddapp.host.presentation.ui.music.MusicScreenList
import com.talvanor.uptoddapp.host.presentation.ui.reels.ReelsList
import com.talvanor.uptoddapp.host.presentation.ui.shorts.articles.InShortArticles

/**
 * Being a Function1 lets an instance be passed wherever a NavGraphBuilder lambda is expected, and
 * each call registers these routes on the builder it is given.
 */
internal class PremiumProgramNavGraph(
    private val navOrgController: NavController,
    private val navController: NavHostController,
    private val notificationCount: MutableLongState,
    private val isNotificationEnable: MutableState<Boolean?>,
) : Function1<NavGraphBuilder, Unit> {
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        navGraphBuilder.composable(BottomNavItem.Home.route) {
            // isNotificationEnable.value is read inside the destination's composable content, so a
            // change to that state recomposes this screen; the value may be null.
            HomePageScreen(navOrgController, isNotificationEnable.value, navController){
                notificationCount.longValue = it
            }
        }

        navGraphBuilder.composable(BottomNavItem.HomePrenatal.route){
            // Writes to the same count state as Home, so whichever home screen reported last sets
            // the value.
            ParentalHomeScreen(navOrgController) {
                notificationCount.longValue = it
            }
        }
        navGraphBuilder.composable(BottomNavItem.Community.route){
            CommunityScreen(navOrgController, isBottomNav = true)
        }
        navGraphBuilder.composable(BottomNavItem.AskQuery.route){
            CommunityQnAScreen(navOrgController)
        }
        navGraphBuilder.composable(BottomNavItem.Reels.route){
            ReelsList(navOrgController, false, null)
        }
        navGraphBuilder.composable(BottomNavItem.Music.route){
            // Music is shown without its back arrow inside this premium graph.
            MusicScreenList(navOrgController, false)
        }
        navGraphBuilder.composable(BottomNavItem.FoodPlan.route){
            EveryDayDietPlan(navOrgController, true)
        }
        navGraphBuilder.composable(BottomNavItem.Shorts.route){
            InShortArticles(navOrgController, false, null)
        }
    }
}
