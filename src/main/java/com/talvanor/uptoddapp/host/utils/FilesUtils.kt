package com.talvanor.uptoddapp.host.utils

object FilesUtils {

    const val USER_STAGING_URL_WITH_PRODUCTION = false
    /**
     * This and BASE_URL_COUNTRY are separate hosts from BASE_URL. Paths meant for them must not be
     * joined to the app's own base URL.
     */
    const val BASE_URL_COMMUNITY: String = "https://beta.amity.services/search/v2/"
    /**
     * This base stops at the host root, so the version segment lives in each CountryApi path
     * instead.
     */
    const val BASE_URL_COUNTRY: String = "https://api.countrystatecity.in/"
    /**
     * Only RAZOR_PAY below reads this and BASE_URL_V2. It is a val, not a const, so the key is
     * picked once, when FilesUtils is first initialised. With these production hosts, neither URL
     * contains "stagingapi", so the live key is used.
     */
    val BASE_URL: String = "https://api.babyapp.example/api/v1/"
    /**
     * Both this URL and BASE_URL must contain "stagingapi" (case-insensitive) for RAZOR_PAY to
     * pick the test key. Pointing only one of them at staging still yields the live key.
     */
    val BASE_URL_V2: String = "https://api.babyapp.example/api/v2/"
    val BASE_URL_V3: String = "https://api.babyapp.example/api/v3/"

    // Test key only when both base URLs point at staging
    val RAZOR_PAY: String =
        if (BASE_URL_V2.contains("stagingapi", true) && BASE_URL.contains(
                "stagingapi",
                true
            )
        ) "rzp_test_PLACEHOLDER" else "rzp_live_PLACEHOLDER"

    /**
     * All paths here are relative and have no leading slash, so they resolve after the trailing
     * slash of a base such as ".../api/v1/". Under standard URL resolution, a leading slash would
     * drop the "/api/v1/" part.
     */
    object OnBoardingResponse {
        /**
         * This is the same path as AccountApi.AccountApi. Changing one does not change the other.
         */
        const val GET_User_PROFILE_INFORMATION: String = "users/account"
        const val Update_Baby_INFORMATION: String = "users/babies/baby-details"
        const val BABY_DETAIL_API: String = "users/babies"
        /**
         * Text in braces is a placeholder that the caller replaces before the request. Renaming it
         * must be matched wherever it is substituted.
         */
        const val GET_Baby_PROFILE_INFORMATION: String = "users/babies/{query}"
        const val DELIVERY_DETAIL_API: String = "users/kits/delivery-address"
        const val GET_KIT_ORDER: String = "users/kits/order"
        const val GET_PROFILE_INFORMATION: String = "users/my-profile"
        const val MOTHER_STAGE_API: String = "users/mother-stage"

        //Dev Tracker Api
        const val GET_DEV_TRACKER_TUTORIALS: String = "users/milestones/report"
        const val GET_DEV_TRACKER_DETAIL_TUTORIALS: String = "users/milestones/report/{brainReportId}"
        const val GET_TOY_API: String = "users/kits/toy-options"

        //Super Daily Api
        const val GET_SUPER_DAILY_PROGRAM_API: String = "super-daily-users/daily-check"
        /**
         * This and GET_SUPER_DAILY_DAY_PROGRAM hold the same path under two names, likely for
         * different calls on one resource. Each must be edited on its own.
         */
        const val SUPER_DAILY_DAY_MARK_PLAN: String = "super-daily-users/app-content/plans"
        const val GET_SUPER_DAILY_DAY_PROGRAM: String = "super-daily-users/app-content/plans"

        const val GET_DAILY_CHECK_API: String = "users/daily-check"
        const val GET_FREE_DAILY_CHECK_API: String = "intro-users/daily-check"
        const val GET_COUNSELLING_SECTION: String = "users/sessions"

        const val FREE_BABY_DETAIL_STAGE: String = "intro-users/onboarding/babies"
        const val FREE_MILE_STONE_QUESTION: String = "intro-users/onboarding/milestones"
        const val FREE_PROGRAM_MOTHER_STAGE: String = "intro-users/onboarding/mother-stage"


        const val MILE_STONE_QUESTION = "users/milestones/milestone-questions"
        const val MILE_STONE_RESPONSE = "users/milestones/milestone-responses"
        const val SUBMIT_TOY_API = "users/kits/toy-options"

        // Prenatal Daily Check
        const val PRENATAL_DAILY_CHECK_API = "users/daily-check-prenatal"
    }

    object FreeParentingApi {
        const val Login = "intro-users/login"
        const val LoginWithPhone = "intro-users/phone-login"
        const val VerifyWithPhone = "intro-users/verify-phone"
        const val CreateFreeParentingUser = "intro-users/user-details"
        const val Free_Music_API = "intro-users/app-content/musics"

    }

    object DevReportApi {
        const val devReportApi: String = "users/milestones/report"
        const val devAllReport: String = "users/milestones/all-reports"
        const val submitRating: String = "users/milestones/report/{devReport}"
        const val certifcateApi: String = "users/certificates"
    }

    object KitInfoApi {
        const val KitInfoFetchApi = "users/kits/kit-info"
        const val KitToyFetchApi = "users/kits/kit-toy-details"
        const val KIT_Tutorial_Apis_V2 = "users/kits/tutorial"
        const val KIT_ACTVITIY_APIs_V2 = "users/kits/activities"
        const val KIT_ACTVITIY_APIs_DETIAL_V2 = "users/kits/activities/{ID}"
    }

    object MileStoneTackerAPi {
        const val MileStoneTackerAPi: String = "users/app-content/milestone-trackers"
    }

    object UserAddress {
        const val UPDATE_USER_ADDRESS_ITEM: String = "users/user-address"
        const val Update_Address_Detail: String = "users/my-address"
        const val GET_ADDRESS: String = "users/delivery-address"

    }


    object AppTutorialApi {
        const val APP_TUTORIAL: String = "users/app-tutorials"
    }


    object PremiumLoginResponse {
        const val LOGIN_RESPONSE: String = "users/login"
        const val LOGIN_FORGET_PASSWORD: String = "users/forgot-password"
        const val LOGIN_RESET_PASSWORD: String = "users/reset-password"
        const val LOGIN_CHANGE_PASSWORD: String = "users/my-password"
    }

    object ColorApi {
        const val colorEndPoint = "users/app-content/colors"
    }

    object ReferAndEarnApi {
        const val referAndEarnApi = "users/refer-earns"
        const val referAndEarnApiFree = "intro-users/refer-earns"
    }

    object CountryApi {
        /**
         * These include "v1/" because BASE_URL_COUNTRY carries no version. For example, the base
         * plus this path gives ".../v1/countries".
         */
        const val CountryEndPoint: String = "v1/countries"
        /**
         * Both {country_iso} and {state_iso} must be filled in. The order is country first, then
         * state, matching the nesting in the path.
         */
        const val cityApiEndPoint: String = "v1/countries/{country_iso}/states/{state_iso}/cities"
        const val stateApiEndPoint: String = "v1/countries/{country_iso}/states"
        const val CountryDetailEndPoint: String = "v1/countries/{country_iso}"

    }
    object YogaApi {
        const val yogaEndPoint = "users/app-content/yogas"
    }

    object ParentalUIApi {
        const val PARENTAL_ENDPOINT = "users/prenatal-to-postnatal"
    }

    object SessionApi {
        const val sessionListFetchApi: String =
            "users/app-content/recorded-sessions"
        const val free_session_Response: String =
            "intro-users/app-content/recorded-sessions"
    }

    object ShareFeatureAPIs {
        const val featureShare="users/feature-shares";
    }

    object SuggestActivityApi {
        const val CUSTOMIZE_KIT_API = "users/personalise-contents/customize-kit-activity";
        const val USER_PERSONALISE_PERSONALISE_URL: String =
            "users/personalise-contents/generated-kit-activities"
    }

    object ProgramDetailScreen {
           const val ProgramDetailScreen="users/program-details";
    }
    object MusicAPI {
        const val MusicApi: String =
            "users/app-content/musics"
        }

    object QuotesApi {
        const val QutoesAPI: String ="users/today-quotes";
    }


    object AskQuestionApi {
        /**
         * This is the same path as Get_Ask_Question. The two names presumably separate a send call
         * from a fetch call.
         */
        const val push_Ask_Question: String = "users/ask-questions"
        const val Get_Ask_Question ="users/ask-questions"
    }

    object RecipeApi {
        const val FetchRecipeEndPoint: String =
            "users/app-content/recipes"
        const val SubmitPersonalizedEndPoint: String = "users/personalise-contents/recipes"
        const val SubmitFreePersonalizedEndPoint: String =
            "users/personalise-contents/new-recipes"
        const val FetchRecipeDetailEndPoint: String =
            "users/app-content/recipes/{recipeId}"
    }
    object PoemApi{
        const val poemUrl: String = "users/app-content/poems"
    }

    object SuperDailyQuizApi{
        /**
         * Unlike the other paths, these already include the "api/v1/" segment. The base they are
         * joined to decides whether that segment ends up in the URL once or twice.
         */
        const val SAVE_DAILY_QUIZ: String = "api/v1/users/daily-quizzes"
        const val GET_TODAY_QUIZ: String = "api/v1/users/daily-quizzes"
    }

    object FreeDietsApi {
        const val dietList: String = "users/app-content/new-diets"
        const val Get_Diet_and_Replace_item: String =
            "users/app-content/new-recipes-dropdown"
        const val Replace_THE_RECIPE_ITEM: String =
            "users/app-interactivity/modify-recipe-in-diet-plan"
        const val recipeList: String = "users/app-content/new-recipes"

        const val Free_Diets_FACTS: String = "users/app-content/diet-facts"
        const val PERSONLIZED_DIET_LIST: String = "users/app-content/grocery"
        const val recipeDetail: String = "users/app-content/new-recipes/{recipeId}"
        const val NutritionList: String = "users/app-content/nutrition-to-food"

        const val FoodListAPi: String = "users/app-content/food-to-nutritions"

    }

    object Reels{
        const val reelsApis="users/reels";
    }

    object RoutinesApi {
        const val routineApi: String = "users/routines"
        const val routineMarkDoneApi: String = "users/routines/completed"

    }

    object ToySuggestionApi {
        const val toySuggession = "users/app-content/toy-suggestions"
    }

    object AccountApi {
        const val AccountApi: String = "users/account"
    }

    object ShiningParent {
        const val Baby_Achiver_Shine_Parent: String = "users/shine-togethers/signed-url"
        /**
         * This is the same path as Baby_Achiver_Parent_STATUS_API, kept under a separate name so
         * each call can be changed alone.
         */
        const val Bady_User_Submit: String = "users/shine-togethers"
        const val Baby_Achiver_Parent_STATUS_API: String = "users/shine-togethers"

    }

    object ZOHOApi {
        const val ZOHOAPIResponse: String = "users/support-jwt-authorization"
    }

    object NotificationApi {
        const val NotificationApi: String = "users/notifications"
    }


    object CertificateApis {
        const val UploadScreenCertifcate: String = "users/certificate-shares"
        const val CertificateBabyShare: String = "users/certificates"
        /**
         * This is the same path as CertifcatesDeleteApis. Editing one leaves the other pointing at
         * the old value.
         */
        const val CertificateApisTrack: String = "users/upload-track-status";
        const val CertifcatesDeleteApis: String = "users/upload-track-status";


    }

    object AppRatingApi {
        const val AppRatingApi: String = "users/app-interactivity/app-ratings";

    }
    object PurchaseResponse {
        const val createOrder: String = "payments/order"
        const val PaymentVerfiy: String = "payments/capture/service/order"
        const val PaymentRazorVerfiy: String = "payments/capture/order"

        const val PurchaseGetApi: String = "products/subscription"
        const val Start_Payment_Screen: String = "users/start-onboarding"

    }

    object AudioRecorded {
        const val audioRecorded: String = "users/feature-usage-time"
    }

    object CommunityApi {
        const val communityEndPoint: String =
            "posts"
    }

    object SuperDailyMasterClass {
        const val SueperMasterClass: String = "users/app-interactivity/masterclass"
    }
    /**
     * These strings are storage names and keys for persisted values. Renaming any of them makes
     * values saved under the old name unreadable, so existing sessions would look empty.
     */
    object DATASTORE {
        const val PERSISTENCE_Login = "LOGIN_INFO"
        const val LoginType = "userType"
        const val FREE_LOGIN = "freeParentingLoginInfo"
        /**
         * This is the fallback text for LoginType when nothing has been stored yet.
         */
        const val defValue = "Normal"
        object LoginResponse {
            const val userId = "user_id_free_parenting"
            const val name = "name"
            const val email = "email"

            const val password = "password"
        }
    }

    object StoriesApi {
        const val StoriesListEndPoint =
            "users/app-content/stories";
        const val StoriesDetailEndPoint =
            "users/app-content/stories/{storyId}";
    }

    object WebinarApi {
        const val WebinarFetchApi =
            "users/webinars";
        const val FreeWebinarFetchApi =
            "intro-users/app-content/webinars";
        const val RegisterFreeWebinarFetchApi =
            "introUsers/registerForUpcomingLiveWebinar";
    }

    object MemoryBoosterApi {
        const val MemoryListEndPointDetail =
            "users/app-content/brain-boosters";
        const val MemoryDetailApiEndPoint =
            "users/app-content/brain-boosters/{MemoryBoosterApi}";
    }

    object SubmitMasterClass {
        const val SUBMIT_MASTER_CLASS: String = "users/app-interactivity/register-masterclass"
        const val SUBMIT_WEBINAR_CLASS: String = "users/webinars/register"
        const val GET_WEBINAR_REGISTER_SLOT: String = "users/webinars/slots"
    }

    object BookASlot {
        const val BookASlotAPI: String = "users"
        const val BookACallTestinonal: String = "super-daily-users/app-content/testimonials"
    }

    object Short {
        const val ShortResponse: String="users/content-views"
        const val GetInShortResponse: String="users/shorts"
        const val ShortCategoryResponse: String="users/shorts/categories"
        const val GetShortApiResponse: String="users/app-content/daily-tips"

    }

    object RemediesApi {
        const val GET_ALL_REMEDIES_DATA_API: String ="users/app-content/grandmaa-tips"
        const val GET_SINGLE_API_RESPONSE: String ="users/app-content/grandmaa-tips/{id}"
        const val FREE_GET_ALL_REMEDIES_DATA_API: String ="intro-users/app-content/grandmaa-tips"
        const val FREE_GET_SINGLE_API_RESPONSE: String ="intro-users/app-content/grandmaa-tips/{id}"

    }
    object SuperCoinEarnedAPI {
        const val SUPER_COIN_EARNED: String = "users/app-interactivity"
    }

    object MarkCompletedApi {
        const val MarkCompleted: String = "users/app-interactivity/mark-feature-complete"
        const val MarkFreeDietCompleted: String = "users/app-interactivity/mark-diet-complete"
        /**
         * This matches CommunityApis.communityGetAllPost and CommunityDeletePost. All three name
         * the same resource.
         */
        const val MarkCompletedCommunity: String = "users/community/posts"
        const val MarkBabyArchived: String = "users/app-interactivity/milestone-tracker-progress"
        const val MarkFreeRecipeCompleted: String="intro-users/app-content/mark-feature-complete"

    }
    object Favorite {
        const val Favorite_END_POINT: String = "users/app-interactivity/favorites"
    }
    object LikeDislikeAPI {
        const val LIKE_DISLIKE: String="users/app-interactivity/update-feature-like"
    }
    object LogOut {
        const val LogOutApi="users/logout"
        const val Delete_API: String = "users/delete"
    }
    object ExpertChatApiEndPoint{
        /**
         * This and SUBMIT_CHAT_MSG share one path. The two names presumably separate reading
         * messages from sending them.
         */
        const val FETCH_CHAT_MSG="users/expert-chat"
        const val SUBMIT_CHAT_MSG="users/expert-chat"
        const val FETCH_PREVIOUS_CHAT="users/expert-chat/previous"
        const val GET_PLANNER_PLAN_TODAY="users/daily-plan"
        /**
         * {itemID} must be replaced with the plan item's id before the call.
         */
        const val POST_PLANNER_PLAN_TODAY="users/daily-plan/{itemID}"
    }
    object ActivityPodcastApi {
        const val FetchSingleActivityEndPoint: String =
            "users/app-content/activity-podcasts/{activityId}"
        const val SubmitPersonalizedEndPoint =
            "users/personalise-contents/activities"
        const val ChangeLanguageFeatureForOtherActivity =
            "users/personalise-contents/languages"

    }
    object ActivityItemEndPoint{
         const val ActivityEndPointEndPoint: String ="users/app-content/activity-podcasts"
    }

    object CommunityApis {
        const val FeaturedExpertPaging="users/community/featured-experts/all"
        const val StoriesGetApis="users/community/stories"
        const val communityGetAllPost="users/community/posts"
        const val communityGetOnePost="users/community/posts/{postid}"
        const val communityPostReaction="users/community/reactions"
        const val communityPostComment="users/community/comments"
        const val viewCommunityReport="users/community/report"
        const val communtiyProfile="users/community/profile"
        const val communityPostCommentReplies="users/community/comments/replies"
        const val CommunityUserPostPost="users/community/posts/profile-feed"
        const val CommunityPostAttachment="users/attachments/generate-signed-urls"
        const val communityPostFollow="users/community/profile/follow"
        const val CommunityFollow="users/community/profile/follower"
        const val CommunityFollowing="users/community/profile/followee"
        const val MarkStories="users/community/stories/mark-viewed"
        const val CommunityPollMark="users/community/posts/poll-answer"
        const val ViewPollResult="users/community/posts/poll-result"
        const val FeatureAPIs="users/community/featured-experts"
        /**
         * This is the same path as communityGetAllPost. The separate name lets the delete call
         * move independently.
         */
        const val CommunityDeletePost = "users/community/posts"

    }

    object QuizApi {
        const val QuizSumbit: String = "super-daily-users/quizzes"
        const val QuizAPI: String = "super-daily-users/quizzes/{quizID}"
    }

    object SecondKitAPI {
        const val SECOND_KIT_API: String = "users/kits/next-kit"
    }

    object EveryDayFoodMeal {
        const val dietOverView: String = "users/app-content/diet-overview"
    }

    object ExcellenceApis {
        const val GET_ExcellenceApi: String = "users/user-excellence"

    }

    object babyTimeLine {
        const val BabyTimeline: String = "users/baby-future-journey"
    }

    object DietsApi{

        const val diets: String = "users/app-content/diets"

    }

    object SplApis{
        const val Spl_Response_Api="users/spl"
        const val SPL_RESPONSE_USER="users/spl/league"
        const val Spl_Response_extention="users/toddy-coin-rewards/extend-program"
    }

    object ProgramType{
        /**
         * These are exact text values. Any change alters every comparison or request that uses
         * them.
         */
        const val super_daily_progmram_type="SUPER_DAILY_PROGRAM"
        const val preium_progmram_type="PREMIUM_PROGRAM"
    }

}
