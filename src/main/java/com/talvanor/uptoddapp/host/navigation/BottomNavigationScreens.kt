/*
 * Defines the fixed set of bottom navigation bar entries. Each entry pairs a label, a selected and
 * an unselected drawable resource id, and a route string from NavigationList. The bar shows the
 * selected icon for the active entry and the unselected one otherwise. Several entries share a
 * route, so a route alone does not tell them apart.
 */
package com.talvanor.uptoddapp.host.navigation

import com.talvanor.uptoddapp.R

/**
 * Being sealed, this type has only the objects declared inside it as entries, so a when over it
 * can cover them all without an else branch.
 */
sealed class BottomNavigationScreens(
    val tittle:String,
    val selectedIcon:Int,
    val unselectedIcon:Int,
    val routes:String
) {

    data object HomeScreen : BottomNavigationScreens(
        tittle = "Home",
        selectedIcon = R.drawable.home_selected,
        unselectedIcon = R.drawable.unslected_home,
        routes = NavigationList.premiumHomeScreen
    )
    data object MusicFreeTour : BottomNavigationScreens(
        tittle = "Music",
        selectedIcon = R.drawable.ic_music_selected,
        unselectedIcon = R.drawable.ic_music_unselected,
        routes = NavigationList.premiumHomeScreen
    )
    /**
     * Uses the same drawable for both states, so this entry looks the same whether selected or
     * not, and like HomeScreen it leads to the premium home route.
     */
    data object HomeScreenBack : BottomNavigationScreens(
        tittle = "Home",
        selectedIcon = R.drawable.back_home,
        unselectedIcon = R.drawable.back_home,
        routes = NavigationList.premiumHomeScreen
    )
    data object Notification: BottomNavigationScreens(
        tittle = "Notification",
        selectedIcon = R.drawable.selected_notifcation,
        unselectedIcon = R.drawable.unselected_notfication,
        routes = NavigationList.notificationScreen
    )



    data object PremiumTour: BottomNavigationScreens(
        tittle = "Program Tour",
        selectedIcon =R.drawable.selected_premium_tour,
        unselectedIcon = R.drawable.unselected_premium_tour,
        routes = NavigationList.premiumHomeScreen
    )
    data object InShorts: BottomNavigationScreens(
        tittle = "Shorts",
        selectedIcon =R.drawable.shorts_colored,
        unselectedIcon = R.drawable.shorts_white,
        routes = NavigationList.shortArticles
    )
    /**
     * Reels and Community both point at communtiy_Screen, while HomeScreen, MusicFreeTour,
     * HomeScreenBack, PremiumTour and Profile all point at premiumHomeScreen.
     */
    data object Reels: BottomNavigationScreens(
        tittle = "Reels",
        selectedIcon =R.drawable.reels_colored,
        unselectedIcon = R.drawable.reels_white,
        routes = NavigationList.communtiy_Screen
    )

    data object Community: BottomNavigationScreens(
        tittle = "Community",
        selectedIcon =R.drawable.community_selected,
        unselectedIcon = R.drawable.community_unselected,
        routes = NavigationList.communtiy_Screen
    )
    /**
     * The route keeps a trailing "/false" path segment, so this value is the full destination
     * string and not the bare diet_screen_plan route.
     */
    data object FoodPlan: BottomNavigationScreens(
        tittle = "Food Plan",
        selectedIcon =R.drawable.food_plan_selected,
        unselectedIcon = R.drawable.food_plan_unslected,
        routes = NavigationList.diet_screen_plan+"/false"
    )
    data object Profile: BottomNavigationScreens(
        tittle = "Profile",
        selectedIcon = R.drawable.selected_person,
        unselectedIcon = R.drawable.unslected_person,
        routes = NavigationList.premiumHomeScreen
    )

    data object SplLeader: BottomNavigationScreens(
        tittle = "League",
        selectedIcon = R.drawable.ic_bottom_leagure_selected,
        unselectedIcon = R.drawable.ic_bottom_nav_leagure_unslected,
        routes = NavigationList.ShiningParent_League_User
    )
    data object SplBadges: BottomNavigationScreens(
        tittle = "Badges",
        selectedIcon = R.drawable.ic_nav_badge_selected,
        unselectedIcon = R.drawable.ic_nav_badge_unselected,
        routes = NavigationList.ShinningParent_League
    )

}
