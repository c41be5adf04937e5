/*
 * Provides standalone helpers for the app's screens: date, number, name and ordinal formatting for
 * display, finding the Activity behind a wrapped Context, mapping a feature name to a notification
 * drawable, turning views and drawables into bitmaps and saving them, describing picked media as
 * FileData upload entries, and launching outside apps or checking connectivity. The functions
 * share no mutable state, and each builds its own formatter per call. Several wrappers take the
 * receiver as an argument and delegate to the extension form under a separate JVM name. Many
 * formatters pass their input through checkUserInput first and return an empty string when it is
 * flagged.
 */
package com.talvanor.uptoddapp.host.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.view.PixelCopy
import android.view.View
import androidx.annotation.RequiresApi
import androidx.core.graphics.createBitmap
import androidx.core.net.toUri

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.community.post.filespost.request.FileData
import com.talvanor.uptoddapp.host.domain.model.home.HomeScreenIcon
import com.talvanor.uptoddapp.host.navigation.AppFeature

import java.time.LocalDate
import java.time.format.DateTimeFormatter

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

private const val ProfilePictureUrl = "https://media-storage.example/"

// utility functions for various purposes.
fun Context.getActivityOrNull(): Activity? {
  // Unwraps one baseContext per step, so a theme wrapper around an Activity returns that Activity
  // after one step; the walk returns null once it reaches a context that is not a ContextWrapper,
  // such as the base under an application context.
  var currentContext = this
  while (currentContext is ContextWrapper) {
    if (currentContext is Activity) {
      return currentContext
    }
    currentContext = currentContext.baseContext
  }
  return null
}

/** The same walk in the form the share view model calls it, with the context as an argument. */
@JvmName("getActivityOrNullOf")
fun getActivityOrNull(context: Context): Activity? = context.getActivityOrNull()

@RequiresApi(Build.VERSION_CODES.O)
fun changeDateFormat(inputDate: String): String {
  // Flagged input returns "" without parsing; otherwise a yyyy-MM-dd value is re-rendered as MMM
  // dd, yyyy with month names in the default locale, and SimpleDateFormat.parse throws
  // ParseException when the text does not start with a parseable date.
  return if (checkUserInput(inputDate)) {
    ""
  } else {
    val dateFormatFromApi = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    val dateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
    val dateParse = dateFormatFromApi.parse(inputDate)
    dateParse?.let { date ->
      dateFormat.format(date)
    } ?: ""

  }
}

fun String.isMatchingCurrentDate(): Boolean {
  val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
  // LocalDate.parse throws DateTimeParseException unless the string is exactly yyyy-MM-dd, and the
  // comparison uses today in the system default time zone.
  val inputDate = LocalDate.parse(this, dateFormatter)
  val currentDate = LocalDate.now()
  return inputDate == currentDate
}

fun getRegionCodeForCountryCode(countryCode: Int): String? {
  val phoneNumberUtil = PhoneNumberUtil.getInstance()
  // Maps a calling code to its ISO region, e.g. 44 gives "GB" and 1 gives "US"; libphonenumber
  // returns "ZZ" for codes it does not know.
  return phoneNumberUtil.getRegionCodeForCountryCode(countryCode)
}

fun getSimCountryIso(context: Context): String? {
  val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
  val countryCode = telephonyManager.simCountryIso
  // The SIM country is reported in lowercase and can be empty without a SIM; Locale.ROOT keeps the
  // uppercasing independent of the device language.
  return countryCode?.uppercase(Locale.ROOT)
}

// Formats epoch millis as MMM dd, yyyy; -1 yields an empty string.
fun changeTimeMillsDate(mills: Long): String {
  // -1 is the sentinel for no date; any other value, including 0, is formatted as a real instant.
  return if (mills == -1L) {
    ""
  } else {
    val date = Date(mills)
    val formatter = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
    formatter.format(date)
  }
}

fun getOrdinalSuffix(number: Int): String {
  // The 11..13 check comes first so that 11, 112 and 13 get "th", while 21 gives "21st" and 102
  // gives "102nd"; negative numbers keep their sign in Kotlin's remainder, so -1 falls to "th".
  val remainder = number % 100
  return if (remainder in 11..13) {
    "${number}th"
  } else when (number % 10) {
    1 -> "${number}st"
    2 -> "${number}nd"
    3 -> "${number}rd"
    else -> "${number}th"
  }
}

fun capitalizeFirstLetter(input: String): String {
  if (checkUserInput(input)) {
    return ""
  } else {
    // Lowercasing the whole string before titlecasing the first character means "hELLO wORLD"
    // becomes "Hello world", with only the very first letter capitalised.
    val lowercased = input.lowercase(Locale.ROOT)
    return if (lowercased.isNotEmpty()) {
      (if (lowercased[0].isLowerCase()) lowercased[0].titlecase() else lowercased[0].toString()) + lowercased.substring(1)
    } else {
      lowercased
    }
  }
}

fun formatedStringData(input:String?):String{
  return if (checkUserInput(input)){
    ""
  }else{
    // Each underscore-separated part is lowercased and then capitalised, so "DAILY_TIP" becomes
    // "Daily Tip"; the non-null assertion throws if a null value reaches this branch.
    input!!.split("_").joinToString(" "){it.lowercase().replaceFirstChar { char -> char.uppercase() }}
  }
}

fun formatWithCommas(number: Long): String {
  // Locale.US fixes the grouping separator to a comma on every device, so 1234567 becomes
  // "1,234,567".
  val formatter = NumberFormat.getNumberInstance(Locale.US)
  return formatter.format(number)
}

fun Context.getFilePath(childPath: String): File {
  // getExternalFilesDir returns null when shared storage is unavailable, and File then treats
  // childPath as a path relative to the working directory.
  return File(getExternalFilesDir(Environment.DIRECTORY_MUSIC), childPath)
}

fun getTimelineFormat(time: Long, format: String = "%d:%d"): CharSequence {
  val minute = TimeUnit.MILLISECONDS.toMinutes(time)
  // Subtracting whole minutes leaves the seconds part: 125000 ms gives 2 minutes and 125 - 120 = 5
  // seconds, so the default format yields "2:5"; callers that want "02:05" must pass a zero-padded
  // format.
  val second = TimeUnit.MILLISECONDS.toSeconds(time) - TimeUnit.MINUTES.toSeconds(
    TimeUnit.MILLISECONDS.toMinutes(time)
  )
  return String.format(format, minute, second)
}

fun descriptionSuperTheString(
  input: String,
  target: String,
  suffix: String,
): String {
  return if (input.contains(target)) {
    // replace touches every occurrence, so each copy of target in input is followed by suffix, not
    // only the first.
    input.replace(target, target + suffix)
  } else {
    input
  }

}

fun Context.dpToPx(dp: Int): Int {
  val metrics: DisplayMetrics = this.getResources().getDisplayMetrics()
  // Uses the physical horizontal pixel density rather than the logical density, so an xdpi of 320
  // gives a factor of 2 and 16dp becomes 32px, and results vary with the exact xdpi the device
  // reports.
  val fpixels: Float = metrics.xdpi / DisplayMetrics.DENSITY_DEFAULT
  return Math.round(dp * fpixels)
}

fun String.setProfilePicture():String {
  val key = this
  val mediaBaseUrl = "https://media-storage.example/"
  // The key is appended with no separator handling, so a key that starts with a slash produces a
  // doubled slash.
  return mediaBaseUrl + key
}

//Get the notification icon based on the feature type
fun getNotificationFeatureIcon(type: String?): Int {
  // Flagged or missing types fall back to the app's default icon.
  if (checkUserInput(type)) {
    return R.drawable.icon_talvanor_image
  } else {
    try {
      // valueOf matches constant names exactly and case-sensitively; unknown names throw
      // IllegalArgumentException, which the catch turns into the default icon. The when has no
      // else branch, so every new AppFeature constant needs a branch here before the code
      // compiles.
      val baseIcon = when (AppFeature.valueOf(type!!)) {
        AppFeature.ACTIVITY_PODCAST -> HomeScreenIcon.Companion.HomeScreenIconList.playTimeEngagement.icon
        AppFeature.SESSION -> HomeScreenIcon.Companion.HomeScreenIconList.webinarIcon.icon
        AppFeature.BOOSTER -> HomeScreenIcon.Companion.HomeScreenIconList.brainBoosterIcon.icon
        AppFeature.MUSIC -> HomeScreenIcon.Companion.HomeScreenIconList.musicScreenIcon.icon
        AppFeature.POEM -> R.drawable.poems_icons
        AppFeature.STORY -> R.drawable.stories_plan
        AppFeature.RECIPE -> R.drawable.recipe
        AppFeature.DIET -> R.drawable.dietplan
        AppFeature.DAILY_TIP -> R.drawable.daily_tips
        AppFeature.MILESTONE_TRACKER -> HomeScreenIcon.Companion.HomeScreenIconList.musicScreenIcon.icon
        AppFeature.GRANDMAA_TIP -> R.drawable.grandmaatips
        AppFeature.TOY_SUGGESTION -> R.drawable.toys_idea
        AppFeature.WEBINAR -> R.drawable.webinar
        AppFeature.ROUTINE -> R.drawable.routines_icon
        AppFeature.KIT_TUTORIAL -> HomeScreenIcon.Companion.HomeScreenIconList.kitTutorial.icon
        AppFeature.DEVELOPMENTAL_TRACKER -> HomeScreenIcon.Companion.HomeScreenIconList.devTracker.icon
        AppFeature.ORDER -> HomeScreenIcon.Companion.HomeScreenIconList.kitDelivery.icon
        AppFeature.EXPERT_CHAT -> R.drawable.support
        AppFeature.YOGA -> R.drawable.yoga
        AppFeature.Free_MUSIC -> HomeScreenIcon.Companion.HomeScreenIconList.musicScreenIcon.icon
        AppFeature.FREE_DEVELOPMENT_TRACKER -> HomeScreenIcon.Companion.HomeScreenIconList.devTracker.icon
        AppFeature.COMMUNITY_POST ,AppFeature.COMMUNITY_USER,AppFeature.COMMUNITY_COMMENT -> R.drawable.community_icon
        AppFeature.DEVELOPMENTAL_KIT -> HomeScreenIcon.Companion.HomeScreenIconList.kitDelivery.icon
        AppFeature.SUPER_DAILY_PROGRAM -> R.drawable.unslected_home
        AppFeature.ASK_QUESTION -> R.drawable.recorded_sessions
        AppFeature.SHINING_PARENT -> R.drawable.shining_parent_logo
        AppFeature.BABY_ACHIEVER -> R.drawable.baby_achiver_logo
        AppFeature.SPL, AppFeature.SPL_BADGE_LEVEL,AppFeature.LAST_LEAGUE_WINNER, AppFeature.SHINING_PARENT_LEAGUE,AppFeature.BABY_FUTURE_PROGRESS-> R.drawable.spl_logo

        AppFeature.NEXT_KIT_FORM -> R.drawable.kit_tutorial
        AppFeature.BOOKING_LINK-> R.drawable.icon_talvanor_image
        AppFeature.COMMUNITY -> R.drawable.community_icon
        AppFeature.KIT_ACTIVITY -> HomeScreenIcon.Companion.HomeScreenIconList.kitTutorial.icon
        AppFeature.MUST_FOR_EXCELLENCE-> R.drawable.excellce
        AppFeature.LIVE_WEBINAR,AppFeature.ASK_QUESTION_WEBINAR -> R.drawable.webinar
        AppFeature.KIT_TUTORIAL_CATEGORY-> HomeScreenIcon.Companion.HomeScreenIconList.kitTutorial.icon
        AppFeature.PARENTING_TOOL ->R.drawable.love_parental_tools
        AppFeature.DAY_PLAN, AppFeature.TODAY_PLAN ->R.drawable.today_plan
        AppFeature.GRANDMAA_TIP_CHAT, AppFeature.DIET_CHAT -> R.drawable.support
        AppFeature.NEW_RECIPE ,AppFeature.NEW_DIET ->R.drawable.dietplan
        AppFeature.SUGGESTED_EXPERT -> R.drawable.icon_talvanor_image
        AppFeature.FOOD_NUTRITION -> R.drawable.food_icon
        AppFeature.SHORT -> R.drawable.icon_talvanor_image
        AppFeature.BOOK_CALL -> R.drawable.icon_talvanor_image
        AppFeature.ASK_QUESTION_SHORT -> R.drawable.shorts_colored
        AppFeature.REEL ->R.drawable.reels_colored
      }
      return baseIcon
    } catch (e: Exception) {
      return R.drawable.icon_talvanor_image
    }
  }
}

@RequiresApi(Build.VERSION_CODES.O)
fun convertTimeTo12HourFormat(time: String): String {
  // Any parse failure is swallowed, so the function returns "" instead of throwing.
  var formattedTime = ""
  try {
    val inputFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    val outputFormat = SimpleDateFormat("h a", Locale.getDefault())
    // "14:30" parses and is printed with pattern "h a" as "2 PM"; the minutes are dropped, and
    // uppercase normalises the am/pm marker.
    val date = inputFormat.parse(time)
    formattedTime = date?.let {
      outputFormat.format(it).uppercase()
    } ?: ""
  } catch (e: Exception) {
  }
  return formattedTime
}

 fun saveBitmapToInternalStorage(context: Context, bitmap: Bitmap, fileName: String): Uri? {
  var uri: Uri? = null

  try {
    // Create a file object in the internal storage directory
    val file = File(context.filesDir, "$fileName.png")

    // The file sits in the app's private files directory, and an existing file with the same name
    // is overwritten; the quality argument has no effect for lossless PNG.
    FileOutputStream(file).use { fos ->
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
    }
    // Returns a file-scheme Uri, or null when creating or writing the file threw.
    uri = Uri.fromFile(file)

  } catch (e: Exception) {
    e.printStackTrace()
  }
  return uri
}

fun Context.getMimeType(uri: Uri?): String? {
  var mimeType: String? = null

  if (uri != null) {
    // Content is classified by the MIME prefix that the content resolver reports; anything neither
    // image nor video, or a type the resolver cannot supply, leaves the result null.
    val isImage = contentResolver.getType(uri)?.startsWith("image/", ignoreCase = true) == true

    if (isImage) {
      mimeType = "IMAGE"
    } else if (contentResolver.getType(uri)?.startsWith("video/", ignoreCase = true) == true) {
      mimeType = "VIDEO"
    }
  }

  return mimeType
}

fun View.toBitmap(onBitmapReady: (Bitmap) -> Unit, onBitmapError: (Exception) -> Unit) {
  try {
    // From API 26 the pixels are copied from the window asynchronously and the callback runs later
    // on the main looper; older versions draw synchronously into an RGB_565 bitmap, which has no
    // alpha channel.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // Create a bitmap the size of the view.
      val bitmap = createBitmap(this.width, this.height)

      // The cast throws ClassCastException when the view's context is a wrapper rather than the
      // Activity itself, and the catch below reports it through onBitmapError.
      val window = (this.context as Activity).window
      // Get the location of this view in the window.
      val locationOfViewInWindow = IntArray(2)
      this.getLocationInWindow(locationOfViewInWindow)

      // Make the request to copy.
      PixelCopy.request(
        window,
        Rect(
          locationOfViewInWindow[0],
          locationOfViewInWindow[1],
          locationOfViewInWindow[0] + this.width,
          locationOfViewInWindow[1] + this.height
        ),
        bitmap,
        { copyResult ->
          if (copyResult == PixelCopy.SUCCESS) {
            onBitmapReady(bitmap)
          } else {
            onBitmapError(IllegalStateException("Error while copying pixels, copy result: $copyResult"))
          }
        },
        Handler(Looper.getMainLooper())
      )
    } else {
      // A view with zero width or height makes bitmap creation throw, which also ends in
      // onBitmapError.
      val bitmap = createBitmap(this.width, this.height, Bitmap.Config.RGB_565)
      val canvas = Canvas(bitmap)
      this.draw(canvas)
      // Detaching the bitmap from the canvas after drawing leaves the bitmap no longer tied to
      // that canvas.
      canvas.setBitmap(null)
      onBitmapReady(bitmap)
    }
  } catch (e: Exception) {
    onBitmapError(e)
  }
}

/** The same capture in the form the share view model calls it, with the view as an argument. */
@JvmName("toBitmapOf")
fun toBitmap(view: View, success: (Bitmap) -> Unit, failure: (Exception) -> Unit) =
  view.toBitmap(onBitmapReady = success, onBitmapError = failure)

fun drawableToBitmap(drawable: Drawable): Bitmap {
  if (drawable is BitmapDrawable) {
    drawable.bitmap?.let {
      // The drawable's own bitmap object is returned, not a copy, so changes to it show wherever
      // the drawable is drawn.
      return it
    }
  }

  // Drawables without an intrinsic size, which report -1, get a 1x1 bitmap instead of a failed
  // allocation.
  val bitmap = if (drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0) {
    Bitmap.createBitmap(
      drawable.intrinsicWidth,
      drawable.intrinsicHeight,
      Bitmap.Config.ARGB_8888
    )
  } else {
    Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
  }

  val canvas = Canvas(bitmap)
  // setBounds changes the passed drawable's bounds to the bitmap size as a side effect.
  drawable.setBounds(0, 0, canvas.width, canvas.height)
  drawable.draw(canvas)

  return bitmap
}

fun convertBitmapTuUrl(bitmap: Bitmap, context: Context): Uri {
  val byte = ByteArrayOutputStream()
  bitmap.compress(Bitmap.CompressFormat.WEBP, 100, byte)
  // insertImage adds the bitmap to the shared image collection and returns the new item's URI as a
  // string, or null when the insert fails, in which case the assertion throws.
  val image = MediaStore.Images.Media.insertImage(
    context.contentResolver,
    bitmap,
    "IMG_${System.currentTimeMillis()}",
    null
  )
  return Uri.parse(image!!)
}

fun getCreatePostMimiType(context: Context, video: List<Uri>, image: List<Uri>): List<FileData> {
  val fileDataList = mutableListOf<FileData>()
  /*
  Each video adds its own entry plus a webp thumbnail entry
   */
  video.forEach { uri ->
    try {
      val mimeType = context.contentResolver.getType(uri)
      // For a video whose last path segment is "42" and whose type is video/mp4, this builds
      // "42.mp4" and then a "42_thumbnail.webp" entry that shares the same Uri; a missing segment
      // or type shows up as the text "null" in the name.
      val split = uri.lastPathSegment?.substringAfterLast("/")
      val fileName = split + "." + mimeType?.substringAfterLast("/")
      val videoData = FileData(fileName, mimeType, uri)
      fileDataList.add(videoData)
      val filename = uri.lastPathSegment?.substringAfterLast("/")?.substringBeforeLast(".")
      val mimeTypeData = "image/webp"
      /*
      this is image thumbnail name
       */
      val fileName1 = "${filename}_thumbnail.webp"
      val data = FileData(fileName1, mimeTypeData, uri)
      fileDataList.add(data)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
  // Images are always labelled image/webp with a .webp name whatever their real type, and they
  // follow all video entries in the result.
  image.forEach { uri ->
    try {
      val fileDataName = uri.lastPathSegment?.substringAfterLast("/")?.substringBeforeLast(".")
      val mimeType = "image/webp"
      val fileName = "${fileDataName}.webp"
      val videoData = FileData(fileName, mimeType, uri)
      fileDataList.add(videoData)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
  return fileDataList.toList()
}

fun convertToDateTime(dateTime: String): DateTime {
  // Parses an ISO-8601 string and re-expresses the same instant in the device's default zone.
  return DateTime.parse(dateTime)
    .withZone(DateTimeZone.getDefault())
}

inline fun <reified T : Enum<T>> String.safeValueOf(): T? {
  return try {
    // Names must match a constant exactly, so "music" returns null rather than MUSIC.
    enumValueOf<T>(this)
  } catch (e: IllegalArgumentException) {
    null
  }
}

// Returns the first whitespace-separated word of the trimmed string
fun getFirstWord(string: String): String {
  // Leading whitespace is trimmed first so that "  hello world" yields "hello"; an empty input
  // yields "".
  return string.trim().split("\\s+".toRegex()).firstOrNull() ?: string
}

fun Context.checkTotalSizeUrl(list: List<Uri>): Long {

  var totalSize = 0L
  for (uri in list) {
    // Each Uri adds its SIZE column to the total; a null cursor, a missing SIZE column or an empty
    // cursor adds nothing.
    contentResolver.query(uri, null, null, null, null)?.use { cursor ->
      val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
      if (cursor.moveToFirst() && sizeIndex != -1) {
        totalSize += cursor.getLong(sizeIndex)
      }
    }
  }
  return totalSize
}

fun Context.createImageFile(): File {
  // The timestamp keeps names distinct per second, and createTempFile appends further random
  // characters between the prefix and ".jpg"; when externalCacheDir is null the file goes to the
  // system temp directory.
  val name = "JPEG_" + SimpleDateFormat("yyyyMMdd_HHmmss").format(Date()) + "_"
  val storageDirectory = externalCacheDir
  return File.createTempFile(
    name,
    ".jpg",
    storageDirectory
  )
}

fun Context.updatePlayStoreNavigation() {
  // Any failure to open the market link falls through to the web store page, and an exception from
  // that second launch is not caught here.
  try {
    // Try to open in Google Play app
    startActivity(
      Intent(
        Intent.ACTION_VIEW,
        "market://details?id=com.talvanor.uptoddapp".toUri()
      )
    )
  } catch (e: Exception) {
    // Fallback to browser if Play Store app is not installed
    startActivity(
      Intent(
        Intent.ACTION_VIEW,
        "https://play.google.com/store/apps/details?id=com.talvanor.uptoddapp".toUri()
      )
    )
  }
}

fun calculateProgress(total: Int?, completed: Int?): Float {
  if ((total != null) && (completed != null)) {
    // Both zero returns 0; total 0 with completed above 0 divides to Infinity, and the result is
    // not clamped, so 3 of 4 gives 0.75 while 5 of 4 gives 1.25.
    if((total==0) and (completed ==0)){
      return 0f
    }else {
      setLogCat("TAG_PROGRESS_ITEM", "PROGRESS ITEM  ${(completed.toFloat()) / (total)}")
      return (completed.toFloat()) / (total)
    }
  } else {
    return 0f
  }
}

fun Context.openEmail(email: String) {
  val emailIntent = Intent(Intent.ACTION_VIEW, "mailto:$email?subject=App Feedback".toUri())

  // Without an app that handles mailto links, the user sees a toast through toastMsg instead.
  try {
    this.startActivity(emailIntent)
  } catch (e: ActivityNotFoundException) {
    toastMsg(
      "There are no email client installed on your device.",
    )
  }
}

fun Context.openInstagramProfile(username: String) {
  val uri = "http://instagram.com/_u/$username".toUri()
  val instagramIntent = Intent(Intent.ACTION_VIEW, uri)
  // Restricting the intent to the Instagram package makes its absence raise
  // ActivityNotFoundException, which switches to the plain web profile.
  instagramIntent.setPackage("com.instagram.android")

  try {
    startActivity(instagramIntent)
  } catch (e: ActivityNotFoundException) {
    // If Instagram app is not installed, open in browser
    startActivity(
      Intent(
        Intent.ACTION_VIEW,
        "https://instagram.com/$username".toUri()
      )
    )
  }
}

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
fun Context.isNetworkAvailable(): Boolean {
  val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

  // Below API 29 only the active network counts; from 29 the check returns true if any network
  // reports the internet capability, which reflects what the network advertises rather than a
  // verified connection.
  if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
    // For Android 9 (API level 28) and below
    val networkInfo = connectivityManager.activeNetworkInfo
    return networkInfo != null && networkInfo.isConnected
  } else {
    // For Android 10 (API level 29) and above
    val network = connectivityManager.allNetworks
    var internet = false
    if (!network.isEmpty()) {
      for (i in network) {
        val nwCapabilities = connectivityManager.getNetworkCapabilities(i)
        if (nwCapabilities != null && nwCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
          internet = true
        }
      }
    }
    return internet
  }
}

/** The same check in the form the view models call it, with the context as an argument. */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
@JvmName("isNetworkAvailableOf")
fun isNetworkAvailable(context: Context): Boolean = context.isNetworkAvailable()

fun getLastWordOrPhrase(input: String): String? {
  return try {
    val trimmedInput = input.trim()

    // Check if the input contains text between backticks
    val phraseRegex = "`([^`]*)`".toRegex()
    // The first backtick-quoted phrase wins, so "say `good night` now" yields "good night"; a
    // single unmatched backtick falls through to the last-word rule.
    val phraseMatch = phraseRegex.find(trimmedInput)

    if (phraseMatch != null) {
      // If there is text between backticks, return that phrase
      phraseMatch.groupValues[1]
    } else {
      // Otherwise, split by any sequence of whitespace
      val words = trimmedInput.split("\\s+".toRegex())

      // Return the last word
      if (words.isNotEmpty()) {
        // Splitting always gives at least one element, so an empty input returns "" and a
        // trailing-word input such as "a b c" returns "c".
        words.last()
      } else {
        null
      }
    }
  } catch (e: Exception) {
    // Return null in case of any exceptions
    null
  }
}

fun bytesToMb(bytes: Long): Double {
  // Uses binary megabytes, so 1048576 bytes gives 1.0 and 524288 gives 0.5.
  return bytes / (1024.0 * 1024.0) // Converts bytes to megabytes
}
