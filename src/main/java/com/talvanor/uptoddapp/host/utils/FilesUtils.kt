/*
 * Holds the app's shared constants and helper functions. The REST base URLs and the relative
 * endpoint paths are grouped in nested objects under FilesUtils, and a Retrofit instance resolves
 * each path against its own base URL. Top-level extension functions cover views, activities,
 * contexts, dates, colors, bitmaps and navigation. No helper keeps mutable state between calls:
 * each builds what it needs (a Gson, a formatter, a picker, an animation or a bitmap) and returns
 * it or shows it. Several helpers catch exceptions and fall back to false, null, a toast or doing
 * nothing, so callers check the result rather than expect a throw.
 */
package com.talvanor.uptoddapp.host.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.Typeface
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.text.Spanned
import android.text.format.Formatter
import android.util.Log
import android.util.Patterns
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.Transformation
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavDirections

import com.bumptech.glide.Glide
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.usecase.ExpertChatSupport

import java.io.BufferedReader
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

import retrofit2.Retrofit

object FilesUtils {

    const val USER_STAGING_URL_WITH_PRODUCTION = false
    const val BASE_URL_COMMUNITY: String = "https://beta.amity.services/search/v2/"
    const val BASE_URL_COUNTRY: String = "https://api.countrystatecity.in/"
    /**
     * The three versioned bases differ only in their last path segment. Retrofit requires a base
     * URL whose path ends in a slash and throws IllegalArgumentException otherwise, so the
     * trailing slash on each must stay. The paths below have no leading slash, so each one is
     * appended under the versioned base path and does not replace it.
     */
    val BASE_URL: String = "https://api.babyapp.example/api/v1/"
    val BASE_URL_V2: String = "https://api.babyapp.example/api/v2/"
    val BASE_URL_V3: String = "https://api.babyapp.example/api/v3/"

    // Test key only when both base URLs point at staging
    val RAZOR_PAY: String =
        if (BASE_URL_V2.contains("stagingapi", true) && BASE_URL.contains(
                "stagingapi",
                true
            )
        ) "rzp_test_PLACEHOLDER" else "rzp_live_PLACEHOLDER"

    object OnBoardingResponse {
        const val GET_User_PROFILE_INFORMATION: String = "users/account"
        const val Update_Baby_INFORMATION: String = "users/babies/baby-details"
        const val BABY_DETAIL_API: String = "users/babies"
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

    /**
     * These paths carry their own v1 segment, while the app paths above take their version from
     * the base URL. Both {country_iso} and {state_iso} in the city path must be supplied for each
     * request.
     */
    object CountryApi {
        const val CountryEndPoint: String = "v1/countries"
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
     * Holds storage key strings rather than endpoint paths. Changing one of these values means
     * data written under the old key is no longer found by the new name.
     */
    object DATASTORE {
        const val PERSISTENCE_Login = "LOGIN_INFO"
        const val LoginType = "userType"
        const val FREE_LOGIN = "freeParentingLoginInfo"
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
        const val FETCH_CHAT_MSG="users/expert-chat"
        const val SUBMIT_CHAT_MSG="users/expert-chat"
        const val FETCH_PREVIOUS_CHAT="users/expert-chat/previous"
        const val GET_PLANNER_PLAN_TODAY="users/daily-plan"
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
        const val super_daily_progmram_type="SUPER_DAILY_PROGRAM"
        const val preium_progmram_type="PREMIUM_PROGRAM"
    }

}

const val OutComingBox  = "USER"
const val InComingBox   = "ASSISTANT"

/**
 * Gson maps the JSON onto T's runtime class, so any type arguments of T are erased. For example, a
 * List<Foo> target yields a list of maps rather than Foo objects. Malformed JSON throws
 * JsonSyntaxException from Gson instead of returning a value.
 */
inline fun <reified T:Any> deserializeFromJson(jsonFile:String):T{
    return Gson().fromJson(jsonFile,T::class.java)
}

/**
 * The reified T lets the target Activity be named as a type argument, as in
 * goToNextActivity<SomeActivity>().
 */
inline fun <reified T:Any> Activity.goToNextActivity(){
    val getIntent = Intent(this,T::class.java)
    startActivity(getIntent)
}

/**
 * Only entries whose value is a String become extras, and any other value type is skipped without
 * notice. For example, a map holding "id" to "7" and "count" to 3 starts the activity with just
 * the "id" extra.
 */
inline fun <reified T:Any> Activity.goToNextActivity(map: HashMap<String,Any>){
    val intent=Intent(this,T::class.java)
    for (i in map){
        if(i.value is String){
            intent.putExtra(i.key,i.value as String)
        }
    }
    startActivity(intent)
}

/**
 * Retrofit builds the implementation of T, so T must be an interface. Its annotated methods take
 * relative paths such as those in FilesUtils, which resolve against the base URL of the given
 * retrofit.
 */
inline fun <reified T : Any> buildApi(retrofit: Retrofit):T = retrofit.create(T::class.java)

/**
 * A null argument comes back as the text null, because Gson writes a JSON null for it.
 */
fun <T> serializeToJson(bmp: T): String {
    val gson = Gson()
    return gson.toJson(bmp)
}

/**
 * Reads the device clock in the default time zone, so near midnight the day can differ from a
 * UTC-based string produced by getUtcDate. An invalid pattern throws IllegalArgumentException from
 * ofPattern. A pattern with a zone field such as z fails at format time, because LocalDateTime
 * carries no zone.
 */
fun getDate(format: String = "yyyy-MM-dd"): String {
    val dtf = DateTimeFormatter.ofPattern(format)
    val now = LocalDateTime.now()
    return now.format(dtf)
}

/**
 * Unlike getUtcDate, this uses the default time zone and locale. A UTC-midnight timestamp from the
 * date picker can therefore print as the previous day in zones west of UTC. timeStamp is in epoch
 * milliseconds and reaches SimpleDateFormat.format boxed as a Number.
 */
fun getDate(timeStamp:Long, formatType:String="yyyy-MM-dd"):String {
    val simpleDataFormat = SimpleDateFormat(formatType)
    return simpleDataFormat.format(timeStamp)
}

/**
 * A date picker's day, given as UTC midnight in epoch millis, as "yyyy-MM-dd". It is formatted in
 * UTC so the picked day is kept in any time zone.
 */
fun getUtcDate(timeStamp: Long): String =
    SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(timeStamp)

/**
 * When the model already starts with the manufacturer, only the model is kept, and it is
 * uppercased. For example, manufacturer "abc" with model "abc one" gives "ABC ONE". With model
 * "one" it gives "ABC one", where only the manufacturer part is uppercased.
 */
fun getDeviceName(): String {
    val manufacturer = Build.MANUFACTURER
    val model = Build.MODEL
    return if (model.startsWith(manufacturer)){
        model.uppercase(Locale.getDefault())
    }else{
        "${manufacturer.uppercase(Locale.getDefault())} $model"
    }
}

/**
 * Reads the Wi-Fi connection's IPv4 address as an int and formats it in dotted form. When there is
 * no Wi-Fi connection the int is 0, which formats as 0.0.0.0.
 */
fun getIPAddress(context: Context): String {
    val wm = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    @Suppress("DEPRECATION") return Formatter.formatIpAddress(wm.connectionInfo.ipAddress)
}

fun View.show(){
    visibility = View.VISIBLE
}

fun View.hide(){
    visibility = View.GONE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

/**
 * color is a color resource id, not a color value. It is resolved from resources with no theme, so
 * theme attributes do not apply. With no window, the ?. skips the change.
 */
@RequiresApi(Build.VERSION_CODES.M)
fun Activity.changeStatusBarColor(color: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        this.window?.statusBarColor = this.resources.getColor(color,null)
    } else {
        this.window?.statusBarColor = this.resources.getColor(color)
    }
}

/**
 * Replaces every system UI flag on the decor view with the fullscreen flag alone, clearing any
 * flag set earlier. showStatusBr writes SYSTEM_UI_FLAG_VISIBLE, which is 0, so it also clears all
 * flags rather than only the fullscreen one.
 */
@Suppress("DEPRECATION")
fun Activity.hideStatusBr() {
    this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
}

@Suppress("DEPRECATION")
fun Activity.showStatusBr() {
    this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
}


/**
 * A light appearance asks for dark icons on both the status bar and the navigation bar, for use
 * over light backgrounds. changeStatusBarWithContentHide below sets both back to light icons. When
 * no controller is returned, the ?. calls change nothing.
 */
@RequiresApi(Build.VERSION_CODES.M)
fun Activity.changeStatusBarWithContent() {
    val windowInsetsController = ViewCompat.getWindowInsetsController(window.decorView)
    windowInsetsController?.setAppearanceLightNavigationBars(true)
    windowInsetsController?.isAppearanceLightStatusBars = true
}

@RequiresApi(Build.VERSION_CODES.M)
fun Activity.changeStatusBarWithContentHide() {
    val windowInsetsController = ViewCompat.getWindowInsetsController(window.decorView)
    windowInsetsController?.setAppearanceLightNavigationBars(false)
    windowInsetsController?.isAppearanceLightStatusBars = false
}

/**
 * color is a resource id resolved without a theme. The two-argument overload runs from API 23, and
 * older versions use the deprecated one-argument form.
 */
fun Context.getColorValue(color:Int):Int{
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        this.resources.getColor(color,null)
    } else {
        this.resources.getColor(color)
    }
}


/**
 * Scales a widget size from the design frame to the real frame, multiplying before dividing so
 * integer math keeps precision. For example, 360, 375 and 100 give 36000 / 375 = 96. A zero
 * figmaFrameWidth throws ArithmeticException, and a product past Int.MAX_VALUE wraps before the
 * division.
 */
fun calculateWidth(mainFrameWidth: Int, figmaFrameWidth: Int, figmaWidgetWidth: Int): Int {
    return (mainFrameWidth * figmaWidgetWidth) / figmaFrameWidth
}

/**
 * Uses the same proportion for heights. For example, 800, 812 and 120 give 96000 / 812 = 118.22,
 * truncated to 118.
 */
fun calculateHeight(mainFrameHeight: Int, figmaFrameHeight: Int, figmaWidgetHeight: Int): Int {
    return (mainFrameHeight * figmaWidgetHeight) / figmaFrameHeight
}

/**
 * Wraps txt in a font tag and parses it, so markup inside txt is parsed rather than shown
 * literally. The check is "greater than M", so the mode-taking overload runs from API 24. That
 * branch leaves the color attribute unquoted, which works for a value without spaces such as
 * #3372C2.
 */
fun setHtmlTxt(txt: String, color: String): Spanned {
    return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M){
        Html.fromHtml("<font color=$color>${txt}</font>", Html.FROM_HTML_MODE_COMPACT)
    }else{
        @Suppress("DEPRECATION") Html.fromHtml("<font color='$color'>$txt</font>")
    }
}

/**
 * FROM_HTML_MODE_LEGACY separates block elements with blank lines, while the compact mode in the
 * overload above uses single line breaks.
 */
fun setHtmlTxt(txt: String): Spanned {
    return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M){
        Html.fromHtml(txt, Html.FROM_HTML_MODE_LEGACY)
    }else{
        @Suppress("DEPRECATION") Html.fromHtml(txt)
    }
}

/**
 * Returns false for null. matches() requires the whole text to fit the platform email pattern, so
 * leading or trailing spaces also give false.
 */
fun isValidEmail(target: CharSequence?): Boolean {
    return !(target == null || !Patterns.EMAIL_ADDRESS.matcher(target).matches())
}

/**
 * Opens a single-date picker whose validator allows only today and earlier days. cancel is
 * registered on both the cancel listener and the dismiss listener. The chosen day reaches
 * dateListener as a yyyy-MM-dd string.
 */
@SuppressLint("SimpleDateFormat")
fun calenderPicker(fragmentManager: FragmentManager, cancel:()->Unit, dateListener:(String)->Unit){
    val constraintsBuilder = CalendarConstraints.Builder()
        .setValidator(DateValidatorPointBackward.now()).build()
    val datePicker = MaterialDatePicker
        .Builder.datePicker()
        .setTitleText("Choose Date of Birth")
        .setCalendarConstraints(constraintsBuilder)
        .build()

    datePicker.addOnCancelListener {
        cancel.invoke()
        it.dismiss()
    }
    datePicker.addOnDismissListener {
        cancel.invoke()
        it.dismiss()
    }

    // The picker returns UTC midnight of the chosen day, which getUtcDate keeps in any time zone.
    datePicker.addOnPositiveButtonClickListener { it: Long ->
        dateListener.invoke(getUtcDate(it))
    }
    // DialogFragment.show commits a transaction on fragmentManager. Calling it after that manager
    // has saved its state throws IllegalStateException.
    datePicker.show(fragmentManager, "DatePicker")
}

fun getFeatureExpertSessionId(token: String?, expiryDate: String?): String {
    val isCorrectDate = DateClass().createdCurrentTimeData(System.currentTimeMillis(),"dd-MM-yyyy")
    // The token is only returned while the ticket is still valid. Otherwise the caller gets an
    // empty id, as it does when the token itself is null.
    if (!ExpertChatSupport.isValidTicket(isCorrectDate, expiryDate)){
        return ""
    }

    return token ?: ""
}

/**
 * Reads the KEYS_VIEW string extra from the intent that started this activity and passes it to
 * setLogCat when present. A missing extra does nothing.
 */
fun Activity.receiveNotification(){
    val postId = intent.getStringExtra("KEYS_VIEW")
    if (postId != null) {
        try {
            setLogCat("TAG_INFO_POST_ID", "Community POST ID $postId")
        } catch (e: JsonSyntaxException) {
            setLogCat("tag_chat_view", e.localizedMessage ?: "Unknown Error")
        } catch (e: Exception) {
            setLogCat("tag_chat_view", e.localizedMessage ?: "Unknown Error")
        }
    }
}

fun setLogCat(title:String="TAG",msg:String){
    // No-op: log output is disabled.
}

fun Boolean.toInt() = if (this) 1 else 0

/**
 * Any exception from Toast, such as one from a call on a thread without a Looper, is caught and
 * logged at info level instead of reaching the caller. Inside an Activity, Kotlin picks this
 * receiver over the Context version below because Activity is the more specific receiver.
 */
fun Activity.toastMsg(string: String,length:Int=Toast.LENGTH_SHORT){
    try{
        Toast.makeText(this,string,length).show()
    }catch (e: Exception){
        Log.i("TAG_INFO", "toastMsg: ${e.localizedMessage}")
    }
}

/**
 * Works from any Context with the same catch-and-log handling. The top-level toastMsg that takes
 * the context as an argument forwards here.
 */
fun Context.toastMsg(string: String,length:Int=Toast.LENGTH_SHORT){
    try{
        Toast.makeText(this,string,length).show()
    }catch (e: Exception){
        Log.i("TAG_INFO", "toastMsg: ${e.localizedMessage}")
    }
}

/** The same toast in the form most screens call it, with the context as an argument. */
@JvmName("toastMsgOf")
fun toastMsg(context: Context, string: String, length: Int = Toast.LENGTH_SHORT) = context.toastMsg(string, length)

/**
 * ANDROID_ID comes from the secure settings provider and, from API 26, is scoped to the app
 * signing key, user and device. This function declares a non-null String, so a null from the
 * provider throws at the return. getDeviceID below passes a null through as it is.
 */
@SuppressLint("HardwareIds")
fun getDeviceId(context: Context): String {
    return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}

@SuppressLint("HardwareIds")
fun Context.getDeviceID(): String? {
    return Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
}

fun trackingScreenEventRecord(fragment:String, timeStamp:Long){
    val bundle = Bundle()
    bundle.putLong(fragment,System.currentTimeMillis() - timeStamp)
}

fun Context.checkIfNotificationPermission():Boolean{
    return ContextCompat.checkSelfPermission(
        this, Manifest.permission.POST_NOTIFICATIONS
    ) == PackageManager.PERMISSION_GRANTED
}

/**
 * Hides the keyboard using the window token of view, so view must be attached. Setting
 * SOFT_INPUT_STATE_ALWAYS_HIDDEN also keeps the keyboard closed when the window regains focus.
 */
fun Activity.closeKeyboard(view: View){
    val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputManager.hideSoftInputFromWindow(view.windowToken,0)
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
}

/**
 * toggleSoftInput flips the keyboard state, so a call while the keyboard is already up hides it.
 * Focus is requested after the toggle, and view must be focusable for that request to take effect.
 */
fun Activity.openKeyBoard(view: View) {
    val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    view.requestFocus()
}

/**
 * Snackbar searches up from this view for a suitable parent to attach to. The anchor then places
 * the bar above that view, for example above a bottom bar, instead of at the screen edge.
 */
fun View.showSnackBarMsg(
    msg: String, length: Int = Snackbar.LENGTH_SHORT, anchor:View
) {
    Snackbar.make(this, msg, length).setAnchorView(anchor)
        .show()
}

/**
 * Shows the same picker as the top-level calenderPicker, differing only in its title. The Activity
 * receiver is not used, so fragmentManager must still be passed in.
 */
@SuppressLint("SimpleDateFormat")
fun Activity.calenderPicker(fragmentManager: FragmentManager, cancel:()->Unit, dateListener:(String)->Unit){
    val constraintsBuilder = CalendarConstraints.Builder()
        .setValidator(DateValidatorPointBackward.now()).build()
    val datePicker = MaterialDatePicker
        .Builder.datePicker()
        .setTitleText("Select Child Date of Birth")
        .setCalendarConstraints(constraintsBuilder)
        .build()

    datePicker.addOnCancelListener {
        cancel.invoke()
        it.dismiss()
    }
    datePicker.addOnDismissListener {
        cancel.invoke()
        it.dismiss()
    }

    // The picker returns UTC midnight of the chosen day, which getUtcDate keeps in any time zone.
    datePicker.addOnPositiveButtonClickListener { it: Long ->
        dateListener.invoke(getUtcDate(it))
    }
    datePicker.show(fragmentManager, "DatePicker")
}

/**
 * Pops every entry on the activity's fragment back stack, because a null name with
 * POP_BACK_STACK_INCLUSIVE removes everything down to the first entry. The pop is asynchronous.
 * When the fragment is not attached, activity is null and nothing happens.
 */
fun Fragment.removeItemFromBackStack(){
    activity?.supportFragmentManager?.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
}

/**
 * Puts txt on the system clipboard as plain text under label, then confirms with a toast.
 */
fun Activity.copyText(label:String, txt:String){
    val clipboard = this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText(label, txt)
    clipboard.setPrimaryClip(clip)
    toastMsg("Copied!!")
}

/**
 * Restricting the intent to one package skips the chooser. When that package is not installed,
 * startActivity throws ActivityNotFoundException, which is turned into a toast here.
 */
fun Activity.shareOnWhatsApp(txt:String){
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        setPackage("com.whatsapp")
        putExtra(Intent.EXTRA_TEXT, txt)
    }
    try {
        startActivity(intent)
    } catch (ex: ActivityNotFoundException) {
       toastMsg("Whatsapp have not been installed.")
    }
}

/**
 * TranslateAnimation takes absolute pixel offsets. The view starts 1500 px to the right of its
 * layout position and slides back over 1500 ms, ending where it is laid out.
 */
fun View.setViewMovingAnimation(){
    val endTranslateX = 1500.0F

    val objectAnimator = TranslateAnimation(endTranslateX,0F,0F,0F)
    objectAnimator.duration = 1500
    this.startAnimation(objectAnimator)

}

/**
 * Treats null, empty, whitespace-only and the literal text "null" as no input. For example, "  "
 * and "null" return true, while "Null" returns false because the comparison is case-sensitive.
 */
fun checkUserInput(string: String?): Boolean = string.isNullOrBlank() || string == "null"

/**
 * The same check called on the value itself.
 */
@JvmName("checkUserInputOf")
fun String?.checkUserInput(): Boolean = checkUserInput(this)

/**
 * Both measure specs are UNSPECIFIED, so the target height is the view's natural height with no
 * width limit. Text that would wrap inside its parent can therefore measure shorter than it
 * finally lays out.
 */
fun View.expand() {
    val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    this.measure(widthSpec, heightSpec)

    val h: Int = this.measuredHeight

    // Starting at 1 px keeps the view visually closed on the first frame after it becomes VISIBLE,
    // before the animation runs.
    this.layoutParams.height = 1
    this.visibility = View.VISIBLE
    val a = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            // Grows the height in proportion to the animation's progress. On the last frame the
            // height becomes WRAP_CONTENT, so the view can still resize with later content
            // changes.
            this@expand.layoutParams.height = if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (h * interpolatedTime).toInt()
            this@expand.requestLayout()
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }

    // Runs for about 1 ms per dp of height. For example, 300 px at density 2 gives a duration of
    // 150 ms.
    a.duration = (h / this.context.resources.displayMetrics.density).toLong()

    this.startAnimation(a)
}

/**
 * Starts from the height of the last measure pass. A view that was never measured, or that is
 * already GONE, has a height of 0, which gives a zero-length animation.
 */
fun View.collapse() {
    val h: Int = this.measuredHeight

    val a = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            // The last frame hides the view instead of setting a height of 0. layoutParams.height
            // keeps its last intermediate value, which expand later replaces.
            if (interpolatedTime == 1f) {
                this@collapse.visibility = View.GONE
            } else {
                this@collapse.layoutParams.height = h - (h * interpolatedTime).toInt()
                this@collapse.requestLayout()
            }
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }

    a.duration = (h / this.context.resources.displayMetrics.density).toLong()

    this.startAnimation(a)
}

/**
 * The resource must decode as a bitmap. decodeResource returns null for drawables such as vectors,
 * and createScaledBitmap then throws.
 */
fun Context.getCircularBitmap(resourceId:Int, sizeInDp:Int):Bitmap{
    // Converts dp to px, rounding to the nearest pixel. For example, 48 dp at density 2.75 is
    // 132.0, plus 0.5 gives 132.5, truncated to 132.
    val px = (sizeInDp * this.resources.displayMetrics.density + 0.5f).toInt()

    val bm = BitmapFactory.decodeResource(this.resources, resourceId)
    val bitmapScaledImg = Bitmap.createScaledBitmap(bm, px, px, false)

    val output: Bitmap = Bitmap.createBitmap(px, px, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(output)

    val paint = Paint()
    val shader = BitmapShader(
        bitmapScaledImg,
        Shader.TileMode.CLAMP,
        Shader.TileMode.CLAMP
    )
    paint.shader = shader
    paint.isAntiAlias = true
    // The CLAMP shader paints the scaled image, and the circle drawn with it masks everything
    // outside the radius. The output's corners stay transparent because it is ARGB_8888.
    val radius: Float = (px / 2).toFloat()

    canvas.drawCircle(radius, radius, radius, paint)
    return output
}

/**
 * The system picks an app that handles ACTION_VIEW for the URI. If no app handles it,
 * ActivityNotFoundException is thrown, and it is not caught here.
 */
fun Activity.goToChromeBrowser(url: String){
    val i = Intent(Intent.ACTION_VIEW, url.toUri())
    startActivity(i)
}

/**
 * Opens the URL in a Custom Tab. Any exception is caught and ignored, so a failed launch shows
 * nothing to the user.
 */
fun Activity.goToWebUrl(url: String) {
    try {
        CustomTabsIntent.Builder().build()
            .launchUrl(this, url.toUri())
    } catch (e: Exception) {
    }
}

/** The call form of the Context extension below that the screens use. */
@JvmName("goToWebUrlFor")
fun goToWebUrl(context: Context, urlString: String) = context.goToWebUrl(urlString)

/**
 * Behaves like the Activity version, catching and ignoring any launch exception. The top-level
 * goToWebUrl taking a context forwards here.
 */
fun Context.goToWebUrl(url: String) {
    try {
        CustomTabsIntent.Builder().build()
            .launchUrl(this, url.toUri())

    } catch (e: Exception) {
    }
}

/**
 * Rasterizes any drawable, vectors included, at its intrinsic size. A missing drawable fails at
 * !!. A drawable with no intrinsic size reports -1, which makes createBitmap throw
 * IllegalArgumentException.
 */
fun Context.getBitmapFromResourceId(src: Int): Bitmap{
    val drawable = ContextCompat.getDrawable(this, src)
    val bm = Bitmap.createBitmap(drawable!!.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bm)
    drawable.setBounds(0,0,canvas.width,canvas.height)
    drawable.draw(canvas)
    return bm
}

/**
 * The steps run in order. A non-blank initial first sets a letter bitmap, and a whitespace
 * character gets none. A non-empty URL then loads through Glide, showing ic_person as placeholder
 * and on error in place of the letter. Only a null name with a null URL sets ic_person directly. A
 * null name with an empty URL leaves whatever image the view already had.
 */
fun ImageView.setProfileImage(name: Char?, profileUrl: String?, color: Int, size: Float =30F){
    if(name!=null && name.toString().isNotEmpty() && name.toString().isNotBlank()){
        this.setImageBitmap(generateCircularBitmap(this.context, name, color, size))
    }

    if(!profileUrl.isNullOrEmpty()){
        Glide.with(this.context).load(profileUrl).error(R.drawable.ic_person).placeholder(R.drawable.ic_person).into(this)
    }else if(name==null && profileUrl==null){
        this.setImageResource(R.drawable.ic_person)
    }

    this.show()
}

/**
 * Draws a filled circle of backgroundColor with the character in bold white at its center. Sizes
 * are in px after conversion from maxSizeDp, so 30 dp at density 2 gives a 60 px bitmap, a radius
 * of 30 and a text size of 30.
 */
fun generateCircularBitmap(context: Context, character: Char, backgroundColor: Int, maxSizeDp: Float): Bitmap {
    val maxWidthPixels = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, maxSizeDp, context.resources.displayMetrics
    ).toInt()

    val bitmap = Bitmap.createBitmap(maxWidthPixels, maxWidthPixels, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)

    val backgroundPaint = Paint().apply {
        color = backgroundColor
        style = Paint.Style.FILL
    }

    val radius = maxWidthPixels / 2f
    canvas.drawCircle(radius, radius, radius, backgroundPaint)

    val textPaint = Paint().apply {
        color = Color.WHITE
        textSize = radius
        textAlign = Paint.Align.CENTER
        typeface = Typeface.DEFAULT_BOLD
    }

    // The ascent is negative and the descent positive, so half their sum is the offset that
    // centers the glyph box on the baseline. For example, an ascent of -28 and a descent of 7 give
    // -10.5, which puts the baseline at 30 + 10.5 = 40.5.
    val textHeight = textPaint.descent() + textPaint.ascent()
    val textOffset = textHeight / 2

    canvas.drawText(character.toString(), radius, radius - textOffset, textPaint)

    return bitmap
}

/**
 * color is an ARGB color value, not a resource id. When it is null, the theme's default Snackbar
 * background is kept.
 */
fun View.showSnackbar(msg: String, length:Int=Snackbar.LENGTH_SHORT, color:Int? = null){
    val snackbar = Snackbar.make(this, msg, length)

    if (color != null){
        snackbar.view.setBackgroundColor(color)
    }

    snackbar.show()
}

/**
 * Maps a color resource id to a hex string. The matched ids are the ones getDarkColor returns, so
 * getColorCodeInString(getDarkColor(R.color.video_container_2)) gives "#CD5F11". Any other id,
 * including colorPrimary, gives "#3372C2".
 */
fun getColorCodeInString(color: Int): String =
    when (color) {
        R.color.video_container_2_dark -> "#CD5F11"
        R.color.video_container_3_dark -> "#9EB302"
        R.color.video_container_4_darker -> "#9F4CC5"
        R.color.video_container_dark -> "#3A70C0"
        else -> "#3372C2"
    }


/**
 * Maps each of the four base container colors to its darker resource id. Any other id falls back
 * to colorPrimary.
 */
fun getDarkColor(color:Int):Int{
    return when(color){
        R.color.video_container ->{
            R.color.video_container_dark
        }
        R.color.video_container_2 ->{
            R.color.video_container_2_dark
        }
        R.color.video_container_3 ->{
            R.color.video_container_3_dark
        }
        R.color.video_container_4 ->{
            R.color.video_container_4_darker
        }
        else ->{
            R.color.colorPrimary
        }
    }
}

/**
 * useLines removes line terminators and closes the reader, so the lines are joined with no
 * separator. For example, an asset holding "a" and "b" on two lines returns "ab". A missing asset,
 * or any other exception, returns null.
 */
fun readFromFile(context: Context, path:String):String?{
    val bufferedString = StringBuilder()
    try {
        val inputStream = context.assets.open(path)
        val bufferedReader = BufferedReader(InputStreamReader(inputStream))
        bufferedReader.useLines { lines ->
            lines.forEach { bufferedString.append(it) }
        }
        return bufferedString.toString()
    }catch (e:Exception){
        setLogCat("READ_FROM_FILE", e.localizedMessage ?: "Unknown Error")
    }
    return null
}

/**
 * countryCode is the default region that libphonenumber uses for numbers without a leading +. A
 * number that cannot be parsed returns false instead of throwing.
 */
fun isValidPhoneNumber(phoneNumber: String, countryCode: String): Boolean {
    val phoneUtil = PhoneNumberUtil.getInstance()
    return try {
        val parsedPhoneNumber = phoneUtil.parse(phoneNumber, countryCode)
        phoneUtil.isValidNumber(parsedPhoneNumber)
    } catch (e: Exception) {
        false
    }
}

/**
 * Accepts an optional leading + followed by 10 to 13 digits only. For example, "+1234567890"
 * passes, while spaces, dashes or "12345" fail.
 */
fun isValidPhone(phone: String): Boolean {
    val regex = "^[+]?[0-9]{10,13}$"
    val p = Pattern.compile(regex)
    val m = p.matcher(phone)
    return m.matches()
}

/**
 * Splits off the last ten characters. Element 0 is everything before them and element 1 is those
 * ten. The loop stops at i = length - 11, so "+911234567890" (length 13) gives ["+91",
 * "1234567890"]. With ten or fewer characters no i matches and both elements are null.
 */
fun getPhoneNumber(num:String):Array<String?>{
    var phone:String?=null
    var code:String?=null

    for(i in num.indices){
        if((num.length-i-1)==10){
            phone = num.substring(0,i+1)
            code = num.substring(i+1)
            break
        }
    }
    return arrayOf(phone,code)
}

/**
 * Converts one Unicode code point to a String. Code points above 0xFFFF, such as 0x10000, become a
 * two-char surrogate pair. An invalid code point throws IllegalArgumentException.
 */
fun getEmojiByUnicode(unicode: Int): String {
    val charArray = Character.toChars(unicode)
    return String(charArray)
}

/**
 * Navigates only when the current destination defines the action. A repeated tap after the first
 * navigation therefore does nothing, instead of navigate throwing IllegalArgumentException. With
 * no current destination it also does nothing.
 */
fun NavController.safeNavigate(direction: NavDirections) {
    val action = currentDestination?.getAction(direction.actionId)
    if (action != null) navigate(direction)
}

/**
 * direction must be an action id. A destination id is not found by getAction, so this navigation
 * is skipped.
 */
fun NavController.safeNavigate(direction: Int,bundle: Bundle) {
    val action = currentDestination?.getAction(direction)
    if (action != null) navigate(direction,bundle)
}

/**
 * Uses the same action check without arguments, and the same rule applies: a destination id
 * instead of an action id is ignored.
 */
fun NavController.safeNavigate(direction: Int) {
    val action = currentDestination?.getAction(direction)
    if (action != null) navigate(direction)
}
