/*
 * Defines the data for each tappable home tile and groups prebuilt tiles into named catalogs for
 * different screens. Each tile pairs a drawable resource id and a label with a navigation string.
 * That string is either a NavigationList route, sometimes with a path argument appended after a
 * slash, or a web address when isWebSite is true. Each catalog is a Kotlin object, so its values
 * are built once on first access and shared by every reader. ParentalIconList reuses the support
 * instance from HomeScreenIconList.
 */
package com.talvanor.uptoddapp.host.domain.model.home

import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.navigation.NavigationList

/**
 * As a data class, two tiles with equal icon, name, navigation, featureType and isWebSite compare
 * equal and share a hashCode. Every instance shown passes an R.drawable id as icon.
 */
data class HomeScreenIcon(
    val icon: Int,
    val name: String,
    val navigation: String,
    val featureType: String = "", // e.g. "GRANDMAA_TIP"
    val isWebSite: Boolean = false // navigation is an external link
) {
    companion object{


        /**
         * Holds the individual tiles and the oneStopAction group that appFeatureList assembles;
         * every val here is initialised together when the object is first accessed.
         */
        object HomeScreenIconList{

            val musicScreenIcon = HomeScreenIcon(R.drawable.music_icon, "Music", NavigationList.musicList)

            val devTracker =  HomeScreenIcon(R.drawable.devtrackreport, "Development Tracker", NavigationList.developmentItem)

            /**
             * The /false suffix becomes a path argument on the notification route, so this tile
             * opens that route with false rather than the bare route.
             */
            val notification = HomeScreenIcon(R.drawable.unselected_notfication, "Notification", "${NavigationList.notificationScreen}/false")

            val community = HomeScreenIcon(R.drawable.community_selected, "Community", "${NavigationList.communtiy_Screen}/false")


            val kitDelivery = HomeScreenIcon(R.drawable.kit_delivery, "Kit Delivery", NavigationList.kitTutorialDetail)

            val kitTutorial = HomeScreenIcon(R.drawable.kit_tutorial, "Kit Tutorial", NavigationList.kitTutorialList)

            val brainBoosterIcon = HomeScreenIcon(R.drawable.brain_booster, "Brain Booster", NavigationList.memoryBoosterList)

            val webinarIcon = HomeScreenIcon(R.drawable.webinar, "Webinars", NavigationList.webinarScreen)

            val routineRoutines = HomeScreenIcon(R.drawable.routines_icon, "Routine", NavigationList.routineScreen)

            val playTimeEngagement = HomeScreenIcon(R.drawable.play_time_engment, "PlayTime Engagement", NavigationList.routineScreen)

            /**
             * Appends /-1 as the path argument, unlike recordSession in SuperHomeScreen, which
             * uses the bare sessionList route.
             */
            val session = HomeScreenIcon(R.drawable.recorded_session, "Session", "${NavigationList.sessionList}/-1")

            val passAndEarn = HomeScreenIcon(R.drawable.pass_and_earn, "Pass & Earn", NavigationList.referAndEarnScreen)

            val dailyTip =  HomeScreenIcon(R.drawable.daily_tips, "Daily Tip", NavigationList.dailyParentScreen)

            val mileStone =  HomeScreenIcon(R.drawable.milestone, "Milestone", NavigationList.babyMileStoneList)

            val support = HomeScreenIcon(R.drawable.support, "Support", NavigationList.supportScreen)



            /**
             * Kept as one list so appFeatureList can add the whole group with a single addAll; the
             * diet tile carries /false on diet_screen_plan, while ParentalIconList uses dietScreen
             * instead.
             */
            val oneStopAction = listOf(

                HomeScreenIcon(R.drawable.dietplan, "Diet Plan", "${NavigationList.diet_screen_plan}/false"),

                HomeScreenIcon(R.drawable.grandmaatips, "GrandMaa Tips", NavigationList.grandMaaTips),


                HomeScreenIcon(R.drawable.recipe, "Recipes", NavigationList.recipeDietListDetail),


                HomeScreenIcon(R.drawable.stories_plan, "Stories", NavigationList.storiesList),

                HomeScreenIcon(R.drawable.poems_icons, "Poems", NavigationList.poemScreenList),

                HomeScreenIcon(R.drawable.toys_idea, "Toy Ideas", NavigationList.toysIDEAScreen),

                HomeScreenIcon(R.drawable.color_impact, "Color Impact", NavigationList.colorScreenList),

                HomeScreenIcon(R.drawable.yoga,"Yoga", NavigationList.yogaListScreen),
            )


        }

        /**
         * Catalog mixing in-app routes with an external link for the parental home.
         */
        object ParentalIconList{

            /**
             * The Blogs entry sets isWebSite, so its navigation holds a web address to open as a
             * link rather than a route. The last element is the same object as
             * HomeScreenIconList.support, so reading homeIcon also initialises HomeScreenIconList.
             */
            val homeIcon = listOf(
                HomeScreenIcon(R.drawable.dietplan, "Diet Plan", NavigationList.dietScreen),
                HomeScreenIcon(R.drawable.stories_plan, "Stories", NavigationList.storiesList),
                HomeScreenIcon(R.drawable.poems_icons, "Poems", NavigationList.poemScreenList),
                HomeScreenIcon(R.drawable.color_impact, "Color Impact", NavigationList.colorScreenList),

                HomeScreenIcon(R.drawable.blog_icon, "Blogs", "https://blog.parenting.example/", isWebSite = true),

                HomeScreenIconList.support

                )

        }

        /**
         * Separate vals rather than a list, so a screen can place each tile on its own.
         */
        object SuperHomeScreen{

            /**
             * Joins the route and /true with plus, which gives the same string form that the
             * templates elsewhere produce.
             */
            val musicSuperHome =  HomeScreenIcon(R.drawable.music_icon, "Neural Music", NavigationList.freeParentingMusicScreen+"/true")

            val recordSession =  HomeScreenIcon(R.drawable.recorded_sessions, "Recorded Sessions", NavigationList.sessionList)

            val talvanorBabies =  HomeScreenIcon(R.drawable.talvanor_baby, "Featured Babies", NavigationList.freeBabyTimeline)

            val foodIcon =     HomeScreenIcon(R.drawable.dietplan, "Food Plan", "${NavigationList.diet_screen_plan}/false")

        }

        object FreeHomeScreenList{

            /**
             * Only the GrandMaa Tips entry sets featureType, passed positionally as the fourth
             * argument. The other entries keep the empty default, and the Blogs entry uses
             * isWebSite to mark a web address.
             */
            val list = listOf(

                HomeScreenIcon(R.drawable.webinar, "Webinar", NavigationList.webinarScreen),
                HomeScreenIcon(R.drawable.recorded_sessions, "Recorded Session", "${NavigationList.sessionList}/-1"),

                HomeScreenIcon(R.drawable.milestone, "Milestone Tracker", NavigationList.babyMileStoneList),
                HomeScreenIcon(R.drawable.devtrackreport, "Brain Dev. Report", NavigationList.Free_Dev_Tracker),
                HomeScreenIcon(R.drawable.grandmaatips, "GrandMaa Tips", NavigationList.grandMaaTips, "GRANDMAA_TIP"),
                HomeScreenIcon(R.drawable.blog_icon, "Blogs", "https://blog.parenting.example/", isWebSite = true),

            )


            /**
             * Food and Nutrition share the foodAndRecipeDetail route and differ only in the /false
             * or /true suffix, so the destination tells them apart by that argument.
             */
            val dietResResponse = listOf(
                HomeScreenIcon(R.drawable.diet_facts, "Diet Facts", NavigationList.did_you_know_screen),
                HomeScreenIcon(R.drawable.food_icon, "Food", "${NavigationList.foodAndRecipeDetail}/false"),
                HomeScreenIcon(R.drawable.nutration_food_icon, "Nutrition", "${NavigationList.foodAndRecipeDetail}/true")
            )
        }
    }

}
