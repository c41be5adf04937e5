/*
 * Holds the string keys that identify screens, with one property per screen, in a single object so
 * every caller that builds or matches a destination reads the same text. Callers compare the
 * values, not the property names, so a match depends on exact spelling and case. Some values can
 * be read under two names. One property is defined as another, and several computed getters return
 * an existing value under a differently cased name. The last four entries are mutable, unlike the
 * rest.
 */
package com.talvanor.uptoddapp.host.navigation

/**
 * As a Kotlin object it is created once, on first access, and JVM class initialization keeps that
 * to one creation even when several threads reach it first. Every property is read from that one
 * instance.
 */
object NavigationList {
    /**
     * The values mix casing styles, such as "Splash_Screen" beside "LOGIN_SCREEN". Comparisons are
     * exact, so reuse a value from here rather than retyping it.
     */
    val splashScreen = "Splash_Screen"
    val LoginOptionScreen = "lgnOption"
    val LoginScreen = "LOGIN_SCREEN"
    val ForgetPassword = "FORGET_PASSWORD"
    val OTPScreen = "FORGET_OTP"
    val ChangePassword = "ChangePassword"
    val PASSWORD_UPDATED_COMPLETED = "PASSWORD_UPDATED_COMPLETED"
    val motherStage = "Mother_Stage"
    val motherStageConfirmScreen = "mother_stage_screen_box"
    val prentalMonthSelectionScreen = "parentalMonthScreen"
    val BabyDetailScreen = "BabyDetailScreen"
    val phoneBabyDetailScreen = "PHONE_BABY_DETAIL_SCREEN"
    val mileStoneQuestion = "mileStoneQuestion"
    val toysSelection = "toysSelection"
    val toysSelectionDialog = "toysSelectionDialog"
    val deliveryDetail = "deliveryDetail"
    val programDetailScreen = "programDetailScreen"
    val finalOnboarding = "finalOnboarding"
    val premiumHomeScreen = "home_page"
    /**
     * This holds the same string as prentalMonthSelectionScreen, "parentalMonthScreen", so
     * anything keyed by the value cannot tell the two names apart.
     */
    val prentalHomeScreen = prentalMonthSelectionScreen
    val prentalUpdgrde = "ParentalUpGradeScreen"
    val playTimeFeaturesLs = "playTimeFeatureList"
    val playTimeFeaturesDetail = "playTimeFeatureDetail"
    val markAsDonePlayTimeEnagement = "MarkAsDonePlayTimeEngagement"
    val personalisationOption = "personalisation_option"
    val sessionList = "session_list"
    val sessionDetail= "session_detail"
    val sessionMarkAsDone= "session_detail_selection"
    val sessionChat= "session_chat_list"
    val recipeList  = "recipe_screen_List"
    val recipeDetail = "recipe_session_detail"
    val recipeItemcustomizedRecipe = "customize_Recipe_Screen"
    val memoryBoosterList = "memoryBooster_list"
    val memeoryBoosterDetail = "memoryBooster_detail"
    val musicList = "music_screen_list"
    val storiesList = "stories_screen_list"
    val storiesDetail = "stories_screen_Detail"
    val poemScreenList="poem_list_screen"
    val poemScreenDetail="poem_detail"
    val colorScreenList = "color_list_screen"
    val colorScreenDetail = "color_Detail_screen"
    val shinningParents = "shinning_parents"
    val uploadScreenShot = "upload_screen_shot_SCREEN"
    val internationShiningParents = "shinning_parents_internation"
    val dailyParentScreen = "daily_tips_Screen"
    val yogaListScreen = "yoga_list_screen"
    val certificateScreen = "Certificate_screen_ls"
    val yogaDetailScreen = "yoga_detail_screen"
    val kitTutorialList = "kit_Tutorials_List_screen"
    val kitTutorialDetail = "kit_TutorialDetail"
    val kitTutorialToyDetailScreen = "kit_detail_screen"
    val kitTutorialDelivery = "kit_delivery"
    val storiesBuilderItem = "stories_builder_item"
    val storiesBuilder = "stories_builder"
    val storiesBuilderMainDescription = "stories_builder_main_description"
    val newActivityScreen = "Activity_Screen_KIT_Screen"
    val flashCardScreen = "flash_card_screen"
    val flashCardActivityScreen = "flash_activity_screen"
    val routineScreen = "routine_screen"
    val routinesDetailScreen = "routines_detail"
    val babyMileStoneList = "baby_mile_stone_list"
    val babyMileStoneDetail = "baby_mile_stone_detail"
    val grandMaaTips = "grand_maa_tips"
    val grandMaaTipsDetail = "grand_maa_tips_detail"
    val todayPlanScreen = "today_plan_item"
    val sage_screen = "sage_screen"
    val developmentItem = "development_item"
    val developmentItemDetail = "development_item_detail"
    val developmentScreenCertificate = "development_screen_certificate"
    val developmentScreenDetail = "development_screen_detail"
    val supportScreen= "support_screen"
    val notificationScreen = "notification_screen"
    val earnCertificateScreen = "Earn_Certificate_Screen"
    val trackYourCertificateScreen = "Track_Your_Certificate_Screen"
    val accountScreen  = "account_screen_main"
    val accountScreenBaby = "account_screen_baby"
    val accountScreenParent = "account_screen_parent"
    val accountAddressDetail = "account_address_detail"
    val webinarScreen =  "WEBINAR_LIST_SCREEN"
    val dietScreen =  "DIET_SCREEN"
    val toysIDEAScreen =  "TOY_SCREEN_LIST"
    val toysIDEAScreenDetail = "TOY_IDEA_SCREEN_DETAIL"
    val referAndEarnScreen  = "Refer_and_earn_main"
    val referAndEarnStatusDetailScreen = "Refer_and_earn_Status_Detail"
    val superHomeScreen = "super_home_screen"
    val superDailyProgramScreen = "super_daily_program_list"
    val superQuizScreen = "super_quiz_screen"
    val superDailyDetailScreen =  "Super_Daily_Detail_Screen"
    val superDailyMusicScreen = "SuperDailyMusicScreen"
    val superDailyItemScreen = "super_daily_book_a_call_screen"
    val super_quiz_Succes = "Super_Quiz_pop_up"
    val howToUseScreen = "how_to_use_screen"
    val mainImageVIEW = "mainImage_scree"
    val communityVideoLoading = "Community_video_screen"
    val updateScreen = "Update_Screen_Success"
    val freeParentingFreeHomeScreen ="FREE_PARENTING_HOME_SCREEN"
    val freeParentingLoginScreen ="FREE_PARENTING_LOGIN_SCREEN"
    val freeParentingMusicScreen ="FREE_PARENTING_Music_SCREEN"
    val Free_Dev_Tracker = "Free_Parenting_Dev_Tracker"
    val free_program_tour = "Free_Program_Tours"
    val free_program_tour_list= "Free_Program_Tours_List_Program"
    val free_program_tours_detail = "FREE_PROGRAM_TOURS_DETAIL"
    /**
     * Kotlin would name this getter getFree_Today_PlanScreen, which is also the default getter
     * name of the lower-case alias below. The alias therefore sets its own JVM name so the two
     * getters do not clash.
     */
    val Free_Today_PlanScreen = "Free_Today_Plan_Screen"
    /** The same route under the name the route registration and the program tour use. */
    @get:JvmName("getFreeTodayPlanScreen")
    val free_Today_PlanScreen get() = Free_Today_PlanScreen
    /**
     * This follows the same pattern as the today-plan alias. Rate_Us_Thank_You and
     * rate_Us_Thank_You would both compile to getRate_Us_Thank_You, so the alias carries an
     * explicit JVM getter name, and both names read this one stored string.
     */
    val Rate_Us_Thank_You = "RATE_US_THANK_YOU"
    /** The same route under the name the route registration and the premium homes use. */
    @get:JvmName("getRateUsThankYou")
    val rate_Us_Thank_You get() = Rate_Us_Thank_You
    val success_screen_ls = "SUCCESS_SCREEN_LIST"

    val communtiy_Screen = "community_screen"
    val community_Status = "Community_status_flow"
    /**
     * This value is also exposed through Communtiy_Screen_Profile further down. That getter is
     * renamed because the default JVM getter names of the two properties would be identical.
     */
    val communtiy_Screen_Profile = "community_screen_profile"
    val COMMUNITY_CREATE_POST = "community_Post_screen"
    val COMMUNITY_CREATE_POST_POLL = "community_CREATE_Post_POLL"
    val COMMUNITY_Edit_Screen = "community_edit_screen"
    val Community_ViewPost = "Community_view_post_screen"
    val Community_Create_Stories = "Community_view_Create"
    val AskQuestion_Screen = "Ask_Question_item"
    /**
     * This value spells "Shinning", while the next two property names spell "Shining". All three
     * values still begin with "ShinningParent_League", so the names and the strings do not match
     * letter for letter.
     */
    val ShinningParent_League = "ShinningParent_League"
    val ShiningParent_League_User = "ShinningParent_League_USER_Screen"
    val ShiningParent_League_USER_LAST_WEEK = "ShinningParent_League_USER_Last_Week"
    val badge_coins_claim = "badge_coins_claim_now_screen"
    /** The league routes under the names their registrations use. */
    @get:JvmName("getShinningParentLeagueRoute")
    val shinningParent_League get() = ShinningParent_League
    /**
     * The getter is renamed for the same reason as the aliases above, since
     * ShiningParent_League_USER_LAST_WEEK and shiningParent_League_USER_LAST_WEEK both default to
     * getShiningParent_League_USER_LAST_WEEK. The alias getters have no backing field, so each one
     * returns whatever its primary property holds.
     */
    @get:JvmName("getShiningParentLeagueUserLastWeekRoute")
    val shiningParent_League_USER_LAST_WEEK get() = ShiningParent_League_USER_LAST_WEEK
    /** The create-stories route under the name its registration uses. */
    @get:JvmName("getCommunityCreateStoriesRoute")
    val community_Create_Stories get() = Community_Create_Stories
    /** The view-post route under the name its registration uses. */
    @get:JvmName("getCommunityViewPostRoute")
    val community_ViewPost get() = Community_ViewPost
    /** The member-profile route under the name its callers use. */
    @get:JvmName("getCommunityScreenProfileRoute")
    val Communtiy_Screen_Profile get() = communtiy_Screen_Profile
    /**
     * recipe_detail_screen ("Recipe_Detail_screen") and recipeDetail ("recipe_session_detail") are
     * distinct keys despite their similar names.
     */
    val diet_screen_meal = "Every_day_Meals_component"
    val diet_screen_plan = "Diet_plan_screen_list"
    val diet_screen_detail_screen = "Diet_plan_screen_detail"
    val recipe_detail_screen = "Recipe_Detail_screen"
    val recipeDietListDetail = "Diet_recipe_list"
    val foodAndRecipeDetail = "FOOD_NITRATION_VALUE"
    val groceryListItem = "GROCERY_LIST_ITEM"
    val groceryAddIngredient = "GROCERY_ADD_INGREDIENT"
    /**
     * This differs from recipeItemcustomizedRecipe only by the "_FREE_DIET" suffix. An exact
     * comparison keeps the two apart, but a prefix match on the shorter value would catch both.
     */
    val recipeItemCustomizedFreeRecipe= "customize_Recipe_Screen_FREE_DIET"
    val did_you_know_screen = "did_you_know_screen"
    val freeLoignScreenWithPhone = "Free_Login_Screen_Phone_Screen_OTP"
    val create_account_screen_FREE ="FREE_ACCOUNT_SCREEN_TITLE"
    val freeBabyTimeline = "FREE_BABY_TIMELINE"
    val purchaseProgramScreen = "Purchase_Program_screen"
    val purchaseCongoScreen = "Purchase_program_screen_with_congregation"
    val shortArticles = "Short_Articles"

    val reelsList = "REELS_LIST"
    val mustForExcellence = "Must_FOR_EXCELLENCE"
    val mustForExcellenceDetail = "Must_FOR_EXCELLENCE_DETAIL"

    /**
     * These four are var, so any code can assign a new string at runtime, and every later read
     * through this object then sees that new value. The vals above cannot change once the object
     * exists.
     */
    var navigationListForParentalToolsScreen  = "Parental_Tools_Screen_ITEM"
       var navigationToNotifcation = "Navigation_To_Notification_Permission"
    var followAndUnFollowerScreen = "Navigation_To_Follow_And_Follower"
    var suggestedExpertScreenList = "Navigation_TO_SuggestedExpert"

}
