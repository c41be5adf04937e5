/*
 * App-wide constants and small lookup helpers: a mutable flags object, Mixpanel event names, size
 * limits, web links, and ordered lists of drawables, colours and labels. Functions map strings to
 * icons, sizes, lock texts and tool links. The lists carry no keys, so an entry's position is its
 * only identity.
 */
package com.talvanor.uptoddapp.host.utils.constant

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.theme.goldenColor
import com.talvanor.uptoddapp.host.presentation.theme.mileQuestionTwo
import com.talvanor.uptoddapp.host.presentation.theme.redMileInfo
import com.talvanor.uptoddapp.host.presentation.theme.colorItemFOOd
import com.talvanor.uptoddapp.host.presentation.theme.protienColor
import com.talvanor.uptoddapp.host.presentation.theme.colorCarbsColor
import com.talvanor.uptoddapp.host.presentation.theme.colorFiberColor
import java.io.File

/**
 * Process-wide mutable flags: each var is one shared value for the whole app, and it keeps its
 * value until some code resets it.
 */
object MainConstant {
    var isComesFromProgramTour:Boolean=false
    var isShowChatSageBanner:Boolean=false
    /**
     * Holds only the opening of an HTML anchor whose href is MASTERCLASS. It ends before the
     * closing '>', so other attributes may follow.
     */
    val masterClass="<a href=\"MASTERCLASS\""
    var showContentPostFlg:Boolean=false
    var isBadgeScreen:Boolean=false
}

const val MIX_PANEL_SCREEN_EVENT_NAME = "MIX_PANEL_SCREEN_EVENT_NAME"

const val MIX_PANEL_CTA_CLICK_EVENT = "MIX_PANEL_CTA_CLICK_EVENT"

/**
 * 5 × 1024 × 1024 = 5,242,880, which is five binary megabytes when read as bytes.
 */
val ALLOWED_SCREEN_SHOT_SIZE = 1024 * 1024 * 5

/**
 * 150,000,000 uses decimal units, so unlike the screenshot limit it is 150 MB, not MiB.
 */
val ALLOWED_VIDEO_SIZE = 150_000_000

const val JWT_TOKEN_EXPIRE = "jwt_expired"

const val INSTAGRAM: String = "https://www.instagram.com/tinyleap/?hl=en"

const val updated_SUPER_DAILY_LINK = "https://www.tinyleap.example/redirect_to_app"

/**
 * Begins with '?', so it only fits a link that has no query string yet.
 */
const val UPDATED_SUPER_DAILY_LINK_APPEND = "?utm_source=android"

const val deepLinkUrl: String = "https://www.tinyleap.example/dp/"

const val TERMS = "https://www.tinyleap.example/terms-conditions"

const val PRIVACY_POLICY = "https://www.tinyleap.example/privacy-policy"

const val ContactUs = "https://www.tinyleap.example/contact-us?utm_source=android"

/**
 * Identity is by position: index 0 is favorite, 1 is ate it and 2 is reject, as the inline labels
 * show.
 */
val iconMarked = listOf<Int>(
    R.drawable.ic_baseline_favorite_24, // Favorite
    R.drawable.ic_ate_it_marked,          // Ate It
    R.drawable.ic_recjected               // Reject It
)

/**
 * Opaque user id strings, and a List.contains check against them uses exact, case-sensitive
 * equals.
 */
val communityCommunityAdminUserId = listOf(
    "_admin_talvanor-1686724351359016a621-admin",
    "brand-65aa7937-03ae-463f-8a5f-19bf42ab9786"
)
/**
 * Holds the same four day slots as timeingLs in the same order but in upper case, so index i in
 * one matches index i in the other.
 */
val freeDietStreakString = listOf(
    "MORNING",
    "AFTERNOON",
    "EVENING",
    "NIGHT"
)

val timeingLs = listOf(
    "Morning",
    "Afternoon",
    "Evening",
    "Night"
)
val unitOfMeasurement = listOf(
    "kg",
    "gm",
    "ml",
    "L",
    "dozen",
    "pack",
    "bottle",
    "bunch",
    "loaf",
    "pcs",
    "lb",
    "oz",
    "gallon"
)

val masterClassLink  = "https://tinyleap.example/masterclass-app-super?utm_source=application&utm_medium=Android"


/**
 * Each Triple holds a region name, a dial code without '+', and a code point above 0xFFFF, which
 * needs Character.toChars to become a String.
 */
val purchaseCompleted = listOf(
    Triple("India", "91", 0x1F1EE),
    Triple("Europe", "1", 0x1F1EA),
    Triple("UAE", "971", 0x1F1EE),


    Triple("USA","1",0x1F1FA),
    Triple("Others", "1", 0x1F310) // Default/fallback emoji

)


/**
 * Strings in ascending order, so numeric use needs toInt(), and no unit is stated here.
 */
val createPollDuration = listOf(
    "1",
    "2",
    "3",
    "4",
    "6",
    "8",
    "10",
    "15",
    "30"
)

/**
 * Ranked order: index 0 is gold, 1 is silver and 2 is bronze.
 */
val medals = listOf(
    R.drawable.gold_medal, // Gold medal icon
    R.drawable.sliver_medal, // Silver medal icon
    R.drawable.bronze_medal  // Bronze medal icon
)

const val OtherValue = "Information"

const val Translational = "Translation"

val foodAndDiets = listOf<Int>(
    R.drawable.ic_rate_screen,
    R.drawable.ic_loved_it,
    R.drawable.ic_reject_it
)

val  listOfColor = listOf<Color>(
    mileQuestionTwo, goldenColor, redMileInfo
)

/**
 * Four theme colours in the order food item, protein, carbs and fiber, following the imported
 * names.
 */
val nutrationInfoCard  = listOf<Color>(
    colorItemFOOd,protienColor, colorCarbsColor, colorFiberColor
)

val mainKitTutorialVideo = "https://videos.tinyleap.example/MegaKit.mp4"

/**
 * A relative path with no leading separator, so it resolves under whatever base directory it is
 * joined to.
 */
val poemFileDownloadLocation ="Downloads${File.separator}Premium${File.separator}Poems"


const val talvanorBabies = "https://www.tinyleap.example/achievers?utm_source=androidapp"

const val ProgramUrl="https://www.tinyleap.example/personalised_premium_program"

const val TALVANOR_GOOGLE_PLAY_LINK  = "https://play.google.com/store/apps/details?id=com.example.tinyleap&hl=en_IN&pli=1"


/**
 * Inserts iso unchanged, with no validation or case change, so "US" becomes the /US/ segment
 * before shiny/64.png.
 */
fun  getCountryFlag(iso : String): String {
    return "https://flagsapi.com/${iso}/shiny/64.png"
}

/**
 * Matching ignores case: "Male" or "MALE" gives ic_male, and any other text, including an empty
 * string, gives resource_private.
 */
fun getGender(
    gender: String
): Int {
    return when{

        gender.equals("male",true) ->{
            R.drawable.ic_male
        }

        gender.equals("female",true) ->{
            R.drawable.ic_female
        }
        else ->{
            R.drawable.resource_private
        }

    }
}

/**
 * Uses the same branches as getGender: 24.dp for male or female in any case and 16.dp for
 * everything else, so icon and size stay paired.
 */
fun getGenderSize(
    gender: String
): Dp {
    return when{

        gender.equals("male",true) ->{
            24.dp
        }

        gender.equals("female",true) ->{
            24.dp
        }
        else ->{
            16.dp
        }

    }
}

/**
 * Matching is exact and case-sensitive on the feature key, so an unmatched key such as "music"
 * returns a pair of empty strings, not null.
 */
fun getLockFeatureTittleAndDescription(feature: String): Pair<String,String> {
    return when {
        feature == "BOOKING_LINK" -> {
            Pair("1-1 Counselling is locked", "Book a call to unlock expert guidance")
        }
        feature == "MUSIC" -> {
            Pair("Unlock 30+ music tracks", "Book a call with us to explore the full library")
        }
        feature == "BOOSTER" -> {
            Pair("Brain Boosters are locked", "Unlock to enhance baby’s memory and cognitive growth")
        }
        feature == "DEVELOPMENTAL_TRACKER" -> {
            Pair("Full Brain Report is locked", "Unlock real-time actionables tailored to baby’s development")
        }
        feature == "WEBINAR" -> {
            Pair("Webinar is locked feature", "Unlock access to weekly live sessions with experts")
        }
        feature == "TODAY_PLAN" -> {
            Pair("Today’s Plan is locked", "Unlock today’s plan to make most of program in just 10 minutes")
        }
        feature == "DAILY_TIP" -> {
            Pair("Daily Tips are locked", "Start your day with a fresh parenting daily tip")
        }
        feature == "MILESTONE_TRACKER" -> {
            Pair("Milestone tracking is locked", "Unlock to track and compare baby’s milestones")
        }
        feature == "ROUTINE" -> {
            Pair("Routine is a locked feature", "Unlock to ensure balanced environment for baby")
        }
       // uppercase() is locale-independent in Kotlin, so this always compares against SUPPORT.
       feature ==  "support".uppercase() -> {
           Pair("Personalised Support is locked", "Unlock 24/7 Support to get research backed personalise solutions")
       }
        else -> {
            Pair("", "")
        }
    }
}



/**
 * Builds a new ArrayList on each call with seven tools, each Triple holding an icon drawable, a
 * title and a web address.
 */
fun getFreeToData(): List<Triple<Int,String,String>>{
    val data = ArrayList<Triple<Int,String,String>>()
    data.add(Triple(R.drawable.baby_blood_type_icon, "Baby Blood Type Calculator", "https://tinyleap.example/baby-blood-type-calculator"))
    data.add(Triple(R.drawable.chinese_gender_icon, "Chinese Gender Prediction Tool", "https://tinyleap.example/chinese-gender-predictor-tool"))
    data.add(Triple(R.drawable.numerlogy_icon, "Numerology Calculator", "https://tinyleap.example/numerology-calculator"))
    data.add(Triple(R.drawable.menstrual_cycle_icon, "Menstrual Cycle Calculator", "https://tinyleap.example/menstrual-cycle-calculator"))
    data.add(Triple(R.drawable.requirment_pregency, "Pregnancy Questionnaires", "https://tinyleap.example/online-pregnancy-quiz"))
    data.add(Triple(R.drawable.child_growth_cal_icon, "Child Growth Percentile Calculator", "https://tinyleap.example/child-growth-percentile-calculator"))
    data.add(Triple(R.drawable.baby_name_finder, "Baby Name Finder", "https://tinyleap.example/baby-names"))
    return data
}
