/*
 * Turns a feature name and an optional item id into a navigation route string, built from
 * NavigationList constants plus slash-separated path segments. Each call first resets shared
 * static flags on PlayTimeViewModel, RecipeViewModel and TalvanorMainActivity, and some branches
 * then set SplViewModel.isShowLeagueScreen or write values into the savedStateHandle of the
 * NavController's current back stack entry. The function does not navigate; it returns the route
 * for the caller to use. An empty string comes back for an unrecognised or rejected feature, for
 * BOOKING_LINK, and for the kit branches when typeItem is not accepted.
 */
package com.talvanor.uptoddapp.host.navigation

import android.text.TextUtils
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.TalvanorMainActivity
import com.talvanor.uptoddapp.host.presentation.ui.playtime.viewmodel.PlayTimeViewModel
import com.talvanor.uptoddapp.host.presentation.ui.recipe.viewmodel.RecipeViewModel
import com.talvanor.uptoddapp.host.presentation.ui.spl.viewmodel.SplViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.setLogCat

/**
 * itemID is typed Any? and is only ever interpolated into a route or stored in a savedStateHandle,
 * so any value type ends up in its string form; navController is optional, and when it is null the
 * savedStateHandle writes are skipped without error.
 */
fun AppFeatureNavigation(
    feature: String,
    itemID: Any?,
    typeItem: String = "",
    navController: NavController? = null
): String {
    // These shared flags are cleared on every call, even when the function later returns an empty
    // string.
    PlayTimeViewModel.isApiDetail = false
    RecipeViewModel.isRecipeCustomize = false
    TalvanorMainActivity.isNavigationDone = false
    setLogCat("TAG_APP_FEATURE", "$feature $itemID")
    // When checkUserInput() reports true for the feature name, the function stops here, before any
    // enum lookup or state change beyond the resets above.
    if (feature.checkUserInput())
    {
        return ""
    }
    // Stays empty for BOOKING_LINK and whenever the lookup or a branch throws before assigning.
    var navigationItem = ""

    try {
        // valueOf needs the exact constant name, case included: "Free_MUSIC" matches, "FREE_MUSIC"
        // does not. An unknown name throws IllegalArgumentException, which the catch below
        // absorbs.
        when(AppFeature.valueOf(feature)) {
            // With itemID 42 this yields playTimeFeaturesDetail + "/42"; a null id opens the list
            // route instead.
            AppFeature.ACTIVITY_PODCAST -> navigationItem = if(itemID == null) NavigationList.playTimeFeaturesLs else NavigationList.playTimeFeaturesDetail +"/$itemID"
            // Only a digit-only id survives: "15" gives sessionList + "/15", while "15a" or null
            // gives sessionList + "/-1", so the destination always receives a numeric segment.
            AppFeature.SESSION -> navigationItem = if(itemID == null || itemID.toString().checkUserInput() == true || TextUtils.isDigitsOnly(itemID.toString()) == false) NavigationList.sessionList +"/-1" else NavigationList.sessionList +"/$itemID"
            AppFeature.BOOSTER -> {
                navigationItem = if (itemID == null) NavigationList.memoryBoosterList else NavigationList.memeoryBoosterDetail+"/$itemID"
            }

            /**
             * @navigation
             * For Music List , item type SUPER_DAILY_PROGRAM  ,INTRO_PROGRAM
             * will navigate to --> navigationList.freeParentingMusicScreen
             * */
            AppFeature.MUSIC -> {
                // The type decides the screen: "SUPER_DAILY_PROGRAM" or "INTRO_PROGRAM" opens the
                // free music screen with "/true", and anything else, including input that
                // checkUserInput flags, opens the music list.
                navigationItem = when {
                    typeItem.checkUserInput() == true ->  NavigationList.musicList
                    typeItem == "SUPER_DAILY_PROGRAM" ||
                            typeItem == "INTRO_PROGRAM" -> {
                        NavigationList.freeParentingMusicScreen + "/true"
                    }
                    else ->  NavigationList.musicList
                }
            }
            AppFeature.POEM -> navigationItem = NavigationList.poemScreenList
            AppFeature.STORY -> navigationItem = NavigationList.storiesList
            AppFeature.RECIPE -> {
                navigationItem = if (itemID == null) NavigationList.recipeList else NavigationList.recipeDetail+"/$itemID"
            }
            AppFeature.DIET -> navigationItem = NavigationList.dietScreen
            AppFeature.DAILY_TIP -> navigationItem = NavigationList.dailyParentScreen
            AppFeature.MILESTONE_TRACKER -> navigationItem = NavigationList.babyMileStoneList
            AppFeature.GRANDMAA_TIP -> {
                navigationItem = if (itemID == null) NavigationList.grandMaaTips else NavigationList.grandMaaTipsDetail+"/$itemID"
            }
            // TOY_SUGGESTION, KIT_TUTORIAL and DEVELOPMENTAL_KIT all resolve to this same list
            // route.
            AppFeature.TOY_SUGGESTION -> navigationItem = NavigationList.kitTutorialList
            AppFeature.WEBINAR -> navigationItem = NavigationList.webinarScreen
            AppFeature.ROUTINE -> navigationItem = NavigationList.routineScreen
            AppFeature.KIT_TUTORIAL -> navigationItem = NavigationList.kitTutorialList
            AppFeature.DEVELOPMENTAL_TRACKER -> navigationItem = NavigationList.developmentItem
            AppFeature.ORDER -> navigationItem = NavigationList.kitTutorialDetail
            AppFeature.EXPERT_CHAT -> navigationItem = NavigationList.sage_screen
            AppFeature.YOGA -> navigationItem = NavigationList.yogaListScreen
            AppFeature.DEVELOPMENTAL_KIT ->  navigationItem = NavigationList.kitTutorialList
            // With an id this opens that post; without one it falls back to the community feed
            // with "/false".
            AppFeature.COMMUNITY_POST -> navigationItem =if (itemID != null) {
                NavigationList.Community_ViewPost + "/$itemID"
            }
            else {
                NavigationList.communtiy_Screen +"/false"
            }
            AppFeature.Free_MUSIC -> navigationItem = NavigationList.freeParentingMusicScreen + "/true"
            AppFeature.FREE_DEVELOPMENT_TRACKER -> navigationItem = NavigationList.Free_Dev_Tracker
            AppFeature.SUPER_DAILY_PROGRAM -> navigationItem = NavigationList.superDailyProgramScreen
            AppFeature.ASK_QUESTION -> {
                // The second segment carries the string form of the SESSION constant, which the
                // question screen receives as its source; -1 stands in when no id is given.
                if (itemID == null) navigationItem = NavigationList.AskQuestion_Screen + "/-1/${AppFeature.SESSION}"
                else{
                    navigationItem = NavigationList.AskQuestion_Screen +"/${itemID}/${AppFeature.SESSION}"
                }

            }
            AppFeature.SHINING_PARENT -> {
                // The title text and the type name are sent as literal path segments, so this
                // screen is told which of its two modes to show, here or in the BABY_ACHIEVER
                // branch below.
                navigationItem = NavigationList.shinningParents + "/Shining Parent/SHINING_PARENT"
            }
            AppFeature.BABY_ACHIEVER -> {
                navigationItem = NavigationList.shinningParents + "/International Achiever Certificate/BABY_ACHIEVER"
            }
            AppFeature.SHINING_PARENT_LEAGUE ->{
                // SHINING_PARENT_LEAGUE, SPL and SPL_BADGE_LEVEL share one route and differ only
                // in this static flag: SPL sets it true, the other two false.
                SplViewModel.isShowLeagueScreen = false
                navigationItem = NavigationList.ShinningParent_League
            }
            AppFeature.DAY_PLAN -> {
                // Only typeItem "SUPER_DAILY_PROGRAM" redirects to the super daily program screen;
                // every other value lands on today's plan.
                navigationItem = when {
                    typeItem.checkUserInput() == true ->  NavigationList.todayPlanScreen
                    typeItem == "SUPER_DAILY_PROGRAM" -> {
                        NavigationList.superDailyProgramScreen
                    }

                    else ->  NavigationList.todayPlanScreen
                }
            }
            AppFeature.NEW_RECIPE -> {
                navigationItem =if (itemID == null) {
                    NavigationList.recipeDietListDetail
                }
                else {
                    NavigationList.recipe_detail_screen + "/$itemID"
                }
            }
            AppFeature.NEW_DIET -> {
                navigationItem =if (itemID == null) {
                    NavigationList.diet_screen_plan + "/false"
                }
                else {
                    // An id of 7 gives diet_screen_detail_screen + "/7/MORNING", so the detail
                    // screen always opens on the MORNING segment from here.
                    NavigationList.diet_screen_detail_screen +"/$itemID/MORNING"
                }
            }
            AppFeature.BOOK_CALL ->{
                navigationItem = NavigationList.superDailyItemScreen
            }
            AppFeature.SPL -> {
                SplViewModel.isShowLeagueScreen = true
                navigationItem = NavigationList.ShinningParent_League
            }
            AppFeature.NEXT_KIT_FORM -> {
                navigationItem =  NavigationList.toysSelection + "/true"
            }
            AppFeature.SPL_BADGE_LEVEL -> {
                SplViewModel.isShowLeagueScreen = false
                navigationItem = NavigationList.ShinningParent_League
            }
            AppFeature.LAST_LEAGUE_WINNER -> {
                navigationItem = NavigationList.ShiningParent_League_USER_LAST_WEEK
            }
            AppFeature.TODAY_PLAN -> {
                navigationItem = NavigationList.todayPlanScreen
            }
            // No route is assigned, so BOOKING_LINK returns an empty string.
            AppFeature.BOOKING_LINK -> {

            }
            AppFeature.COMMUNITY_USER -> {
                navigationItem = if (itemID != null) {
                    NavigationList.communtiy_Screen_Profile + "/false/${itemID}"
                }else{
                    NavigationList.communtiy_Screen + "/false"
                }
            }
            AppFeature.COMMUNITY_COMMENT -> {
                navigationItem =if (itemID != null) {
                    NavigationList.Community_ViewPost + "/$itemID"
                }
                else {
                    NavigationList.communtiy_Screen + "/false"
                }
            }
            AppFeature.COMMUNITY -> {
                navigationItem =  NavigationList.communtiy_Screen + "/false"
            }
            AppFeature.KIT_ACTIVITY ->{

                // typeItem passes when checkUserInput() reports true for it or when it equals
                // "PREMIUM_PROGRAM" ignoring case; any other type returns an empty string straight
                // away, skipping the return at the end.
                if (typeItem.checkUserInput() || typeItem.equals("PREMIUM_PROGRAM",true)){
                    // When checkUserInput on the id's string reports true, the tutorial list
                    // opens; otherwise the id is appended, so "31" gives newActivityScreen +
                    // "/31".
                    navigationItem = if(itemID?.toString().checkUserInput() == true){
                        NavigationList.kitTutorialList
                    }
                    else{
                        NavigationList.newActivityScreen + "/${itemID}"
                    }
                }
                else{
                    return ""
                }
            }
            AppFeature.SHORT -> {
                // Here the test is inverted: only a false result appends the id after "/true";
                // every other result opens the articles route with just "/true".
                navigationItem = if(itemID?.toString().checkUserInput() == false){
                    NavigationList.shortArticles+ "/true/${itemID}"
                }
                else{
                    NavigationList.shortArticles+ "/true"
                }
            }
            AppFeature.REEL -> {
                // The id is appended with no check, so whatever string form itemID has becomes the
                // last segment.
                navigationItem = NavigationList.reelsList+ "/true/${itemID}"
            }
            AppFeature.MUST_FOR_EXCELLENCE -> {
                navigationItem = if(itemID?.toString().checkUserInput() == true){
                    NavigationList.mustForExcellence + "/-1"
                }
                else
                {
                    NavigationList.mustForExcellence + "/${itemID}"
                }
            }
            AppFeature.LIVE_WEBINAR -> {
                // The flag is written to the entry that is current before navigation, under the
                // key "IS_LIVE_WEBINAR"; any reader has to use that exact key.
                navController?.currentBackStackEntry?.savedStateHandle?.set("IS_LIVE_WEBINAR" , true)
                navigationItem = NavigationList.webinarScreen
            }
            AppFeature.KIT_TUTORIAL_CATEGORY -> {
                // Same typeItem gate as KIT_ACTIVITY, with the same early empty return when it
                // fails.
                if (typeItem.checkUserInput() || typeItem.equals("PREMIUM_PROGRAM",true)) {
                    navigationItem = if(itemID?.toString().checkUserInput() == true){
                        NavigationList.kitTutorialList
                    }
                    else{
                        // The id is stored under the key exactly as spelled here, and a reader
                        // must match that spelling. The route itself carries no id.
                        navController?.currentBackStackEntry?.savedStateHandle?.set("CATGEORY" , itemID ?: "")
                        NavigationList.storiesBuilderItem
                    }
                } else {
                    return ""
                }
            }
            AppFeature.BABY_FUTURE_PROGRESS -> {
                navigationItem = NavigationList.freeBabyTimeline
            }
            AppFeature.PARENTING_TOOL -> {
                navigationItem = NavigationList.navigationListForParentalToolsScreen
            }
            AppFeature.DIET_CHAT -> {
                // DIET_CHAT and GRANDMAA_TIP_CHAT open the same chat route and differ only in the
                // "DIET_PLAN" value stored here.
                navController?.currentBackStackEntry?.savedStateHandle?.set("DIET_PLAN", "DIET")
                navigationItem = NavigationList.sage_screen
            }
            AppFeature.GRANDMAA_TIP_CHAT -> {
                navController?.currentBackStackEntry?.savedStateHandle?.set("DIET_PLAN", "GRANDMAA_TIP")
                navigationItem = NavigationList.sage_screen
            }
            AppFeature.FOOD_NUTRITION -> {
                navigationItem = NavigationList.foodAndRecipeDetail + "/false"
            }
            AppFeature.ASK_QUESTION_WEBINAR -> {
                // Mirrors ASK_QUESTION but tags the request with the WEBINAR constant;
                // ASK_QUESTION_SHORT below does the same with SHORT.
                if (itemID == null) navigationItem = NavigationList.AskQuestion_Screen + "/-1/${AppFeature.WEBINAR}"
                else{
                    navigationItem = NavigationList.AskQuestion_Screen +"/${itemID}/${AppFeature.WEBINAR}"
                }
            }
            AppFeature.ASK_QUESTION_SHORT -> {
                if (itemID == null) navigationItem = NavigationList.AskQuestion_Screen + "/-1/${AppFeature.SHORT}"
                else{
                    navigationItem = NavigationList.AskQuestion_Screen +"/${itemID}/${AppFeature.SHORT}"
                }
            }
            AppFeature.SUGGESTED_EXPERT -> {
                navigationItem = NavigationList.suggestedExpertScreenList
            }
        }
    }
    catch (e: Exception){

    }
    // Any exception inside the when is swallowed by the catch, so the caller gets the value
    // assigned before the failure, which is empty unless a branch had already set it.
    return navigationItem
}
