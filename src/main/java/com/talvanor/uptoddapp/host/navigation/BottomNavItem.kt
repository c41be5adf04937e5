/*
 * Defines the fixed set of bottom-navigation destinations, each carrying a route string, a display
 * label, and drawable resource ids for its selected and unselected states. The companion object
 * groups these destinations into three ordered tab lists. Every destination is a singleton object
 * marked @Parcelize, so each one can be passed through a Parcel.
 */
package com.talvanor.uptoddapp.host.navigation

import android.os.Parcel
import android.os.Parcelable
import com.talvanor.uptoddapp.R
import kotlinx.parcelize.Parcelize

/**
 * The private constructor and the sealed modifier limit the instances to the nested objects below,
 * so a when over BottomNavItem can be exhaustive.
 */
sealed class BottomNavItem private constructor(val route: String, val label: String, val selectedIcon: Int, val unselectedIcon: Int): Parcelable{
    /**
     * Shares the route "home" and the label "Home" with Home, and uses the same drawable for both
     * states.
     */
    @Parcelize
    object BackArrows : BottomNavItem("home", "Home", R.drawable.back_home, R.drawable.back_home)
    @Parcelize
    object Home : BottomNavItem("home", "Home", R.drawable.home_selected, R.drawable.unslected_home)
    @Parcelize
    object Music : BottomNavItem("music_screen", "Music", R.drawable.ic_music_selected, R.drawable.ic_music_unselected)
    @Parcelize
    object FoodPlan : BottomNavItem("Food_plan", "Food Plan", R.drawable.food_plan_selected, R.drawable.food_plan_unslected)
    /**
     * Reuses the label and icons of Home but has its own route, "home_parental".
     */
    @Parcelize
    object HomePrenatal : BottomNavItem("home_parental", "Home", R.drawable.home_selected, R.drawable.unslected_home)
    @Parcelize
    object Community : BottomNavItem("community","Community", R.drawable.community_selected, R.drawable.community_unselected)
    @Parcelize
    object AskQuery : BottomNavItem("ask_query", "Ask Query", R.drawable.ask_question_selected, R.drawable.ask_question_unselected)
    @Parcelize
    object Reels : BottomNavItem("reels", "Reels", R.drawable.reels_colored, R.drawable.reels_white)
    @Parcelize
    object Shorts : BottomNavItem("shorts", "Shorts", R.drawable.shorts_colored, R.drawable.shorts_white)


    companion object{
        /**
         * List order is the tab order; Community and Shorts also appear in both other lists.
         */
        val bottomNav1: List<BottomNavItem> = listOf(
            Home,
            Community,
            Music,
            FoodPlan,
            Shorts
        )
        val bottomNav2: List<BottomNavItem> = listOf(
            BackArrows,
            Community,
            AskQuery,
            Reels,
            Shorts
        )
        val bottomNavigationParental: List<BottomNavItem> = listOf(HomePrenatal, Community,AskQuery,Music,Shorts)
    }

}
