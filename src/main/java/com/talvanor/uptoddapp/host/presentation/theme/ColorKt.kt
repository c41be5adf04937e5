/*
 * Declares the app's shared palette as top-level Compose values: solid Color constants and Brush
 * gradients that composables read directly by name. Each Color takes a 32-bit 0xAARRGGBB literal,
 * so the leading byte is alpha and FF means fully opaque. Most brushes run vertically from the top
 * edge, and those ending at Float.POSITIVE_INFINITY are stretched by Compose to the full size of
 * whatever area they paint, so one Brush fits components of any size. A few brushes read constants
 * declared earlier, such as splColorBox and lightGreyColor. Apart from the few var entries, which
 * other code may reassign, nothing here holds changing state.
 */
package com.talvanor.uptoddapp.host.presentation.theme

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

val Purple80 = Color(0xFFD0BCFF)
val PurpleGrey80 = Color(0xFFCCC2DC)
val Pink80 = Color(0xFFEFB8C8)

val Purple40 = Color(0xFF6650a4)
val PurpleGrey40 = Color(0xFF625b71)
val Pink40 = Color(0xFF7D5260)


val colorLightBg = Color(0xFFCBCED4)
val FollowExpertFeature = Color(0xFFF3F8FA)
val colorBrightYellow = Color(0xFFF1D753)
val colorBrightGreen = Color(0xFF08870C)
val colorBrightGreyWhite = Color(0xFFC6C6C6)
val colorLightDarkGreen = Color(0xFFCBEA7B)
val dartSendOtpColor = Color(0xFF8B939F)

val whiteColor = Color(0xFFF7F7FF)
val pinkColor = Color(0xFFFF6473)
val blackColor = Color(0xFF111111)
val goldenColor = Color(0xFFFFE4D0)
val goldenColorHexCode = Color(0xFFFFB7C0)

val dotUnSelectedColor = Color(0xFFD9D9D9)
val dotSelectedColor = Color(0xFF909090)

val textFieldBorderColor = Color(0xFFAEB3BC)
val textFiledRedColor = Color(0xFFFF3F4E)
val lineColorLine = Color(0xFFDDDDDD)
val lightGreyColor = Color(0xFF717171)
val blueButtonColor = Color(0xFF4C58D9)
val bottomNavigation = Color(0xFF9DB2CE)
val textFieldContainerColor = Color(0xFFF1F4FF)

val darkBlueColor = Color(0xFF002863)
val lightPurple = Color(0xFFC7B8FF)

val colorLightGrey = Color(0xFFE0E0E0)
val lightGreyBgBorder = Color(0xFFD9D9D9)
val redMileInfo = Color(0xFFFFB0B6)

val lightMusicCardColor = Color(0xFFEEF9FD)

val bottomNavComponentColor = Color(0xFF647081)
val colorLightBlue = Color(0xFFDFF2FB)

val colorItemFOOd = Color(0xFFE2F8FF)
val protienColor = Color(0xFFFFECEE)
/**
 * Declared var, unlike most neighbours, so an assignment elsewhere changes the color every later
 * reader sees; the value here is only the starting one. colorFiberColor below behaves the same
 * way.
 */
var colorCarbsColor = Color(0xFFFFFED8)
var colorFiberColor = Color(0xFFFFEFD4)

val todayDarkColor = Color(0xFF000965)
val colorRecipeList  = Color(0xFFCEC2FF)
val textParentalSelection = Color(0xFF626262)


val textColorTextItem  = Color(0xFF212121)
val textEageItem = Color(0xFF737373)

val colorSectionSection = Color(0xFFBCBCBC)
val thicknessHozontalLineColor = Color(0xFFF2F2F2)

val lightBabyMileStoneItem = Color(0xFFFFF2F2)
val lightBlueColor = Color(0xFFDBF6FF)
val blueBoarderColorLine = Color(0xFFAEAEFF)

val colorRedItemCanceled = Color(0xFFFF6473)
val colorPinkColorItemFreeBanner = Color(0xFFFA6474)


val superDailyWhite = Color(0xFFF9F9F9)
val colorSuperColor = Color(0xFFF4CDD1)
val colorToysListYellow = Color(0xFFFFDA4D)
val colorLightSuperDaily = Color(0xFFFDF6F6)
val newGreenColorLine = Color(0xFF1A9F1A)
val colorlightPurple = Color(0xFFD6D6FB)
val newLabelColor = Color(0xFF227C25)

val mileQuestionOne = Color(0xFFFFF4F5)
val mileQuestionTwo = Color(0xFFF6FCFE)
val mileQuestionThree = Color(0xFFF7F6FF)

val veryLightGreen = Color(0XFFF0FFF1)
val lightBlack = Color(0xFF424242)


val pgIndicatorTrackLightRedColor = Color(0xFFFFF0F1)

/**
 * The alpha byte 0x33 is 51 of 255, about 20% opacity, so this near-black tints what lies beneath
 * rather than covering it.
 */
val playTimeScreenBox = Color(0x330F0F0F)

val raconColor = Color(0xFFC0C0C0)
val pink_pig_Color = Color(0XFFFDC0CE)
/**
 * Also a var, so the value shown is only the initial one.
 */
var thinRedColor = Color(0XFFFF5766)



/**
 * Holds the same ARGB value as pinkColor and colorRedItemCanceled, but each is a separate
 * constant, so editing one leaves the others unchanged.
 */
val colorRed = Color(0xFFFF6473)

/**
 * Alpha 0x4A is 74 of 255, roughly 29% opacity, so the background shows through this fill.
 */
val splBottomNav = Color(0x4AA8CDFF)

val splBottomBorderColor = Color(0xFFA0A0EF)
val splLeagueParentBoarder = Color(0xFF7E86BA)

val colorCircleBorder = Color(0xFFD9D9FF)

val textShadowColorCode = Color(0xFFE546FF)

val splThemeColor = Color(0xFF000B6B)
val splColorBox = Color(0xFF006FF3)
val splColorSportAmbient = Color(0xFF006FF3)


val vibrantYellowColor = Color(0xFFFFF500)


val colorPinkShadow = Color(0xFFF67080)

val colorImagePick = Color(0xFFF1BABF)
val colorBlueLeaderBox = Color(0xFF262E83)
val colorChangeBox = Color(0xFF3D49B2)
val colorSPLScoreBox = Color(0xFF00004C)

val colorTextButton = Color(0xFF2D1E69)
val colorGolderWork = Color(0xFFF1C21B)


val greyGreyColor=Color(0xFFDCDCDC)

val horizontalDropDown = Color(0xFFD4D4D4)

val horizontalDropMusic = Color(0xFFA7A7A7)

val dropDownColor = Color(0xFFECEEFF)
val colorTipsBg = Color(0xFFF5F2FF)

val MusicBackGround = Color(0xFF6973E3)

val shinningPoint = Color(0xFFE4E6FE)


val colorPurplePoint = Color(0xFFEFEAFF)

val colorPinkPoint = Color(0xFFFFE3E5)


val colorChatBoxPoint = Color(0xFFF2F4F5)

/**
 * Alpha 0x1A is 26 of 255, about 10%, over pure black, which gives a faint dark wash.
 */
val colorQuestionPoint = Color(0x1A000000)

val colorLightHomeBoarder = Color(0xFFE7E7E7)


val babyMileStoneTrackerColor = Color(0XFFD7D0F5)

val colorWhiteProfile = Color(0XFFE3E3E3)

val pgLightGreyIndicator = Color(0XFFE6E6E6)

val yellowMarksItem = Color(0XFFE5F5BD)
val yellowBg = Color(0XFFF6FBE9)
val loginPinkColor = Color(0XFFFFE6E6)
val listColorBg = Color(0XFFF8F8F8)
val colorDarkBlue = Color(0XFF3E23AA)
val colorLightGreyBottomBold = Color(0XFFD7D7D7)
val colorBlueTodayPlan = Color(0XFF745BDC)
val colorGreen = Color(0XFF009B04)
val colorEnisten = Color(0XFF5A40C4)
val colorEveryDayBackPress = Color(0XFFBEBEBE)
val colorYellow = Color(0XFFFFB6C0)
/**
 * Same value as colorEnisten, and also the end color of blueGradient and the base of
 * BlueCommunityGradient and BlueNewCardButton. Those brushes repeat the literal instead of
 * referencing this constant.
 */
val blueDash = Color(0XFF5A40C4)


/**
 * Starts at the top edge and ends at infinite y. Compose replaces that with the height of the
 * drawn area, so the second color always lands on the bottom edge.
 */
val blueGradient = Brush.linearGradient(
    colors = listOf(Color(0xFF4B5ADB), Color(0xFF5A40C4)),
    start = Offset(0f, 0f),
    end = Offset(0f, Float.POSITIVE_INFINITY)
)

val customizeGradient = Brush.linearGradient(
    colors = listOf(Color(0xFFFF6473), Color(0xFFFE4355)),
    start = Offset(0f, 0f),
    end = Offset(0f, Float.POSITIVE_INFINITY)
)

/**
 * This is a Brush, while shinningPoint above is a plain Color; the two names differ by one letter.
 */
val shiningPoint = Brush.linearGradient(
    colors = listOf(Color(0xFFFFF1F8), Color(0xFFE1E4FE)),
    start = Offset(0f, 0f),
    end = Offset(0f, Float.POSITIVE_INFINITY)
)
val colorBntShowCase = Color(0XFF007AFF)
val shiningPlaceEarningPoint = Brush.linearGradient(
    colors = listOf(Color(0XFF4B5ADB), Color(0XFF56C8E7)),
    start = Offset(0f, 0f),
    end = Offset(0f, Float.POSITIVE_INFINITY)
)
/**
 * Both stops are splColorBox, so this paints a solid fill. It is still a Brush, so it fits
 * parameters that take a Brush rather than a Color.
 */
val SplSelectedBox = Brush.linearGradient(
    colors = listOf(splColorBox, splColorBox),
    start = Offset(0f, 0f),
    end = Offset(0f, Float.POSITIVE_INFINITY)
)
/**
 * A near twin of shiningPlaceEarningPoint with slightly different literals. The two brushes are
 * independent values.
 */
val shiningPointPassEarn = Brush.linearGradient(
    colors = listOf(Color(0XFF4B5FDB), Color(0XFF56C6E7)),
    start = Offset(0f, 0f),
    end = Offset(0f, Float.POSITIVE_INFINITY)
)
/**
 * Color.copy takes alpha as its first parameter, so the top is white at 45% opacity and the bottom
 * is fully opaque white.
 */
val whiteLinearColor = Brush.linearGradient(
    colors = listOf(Color.White.copy(.45f), Color.White),
    start = Offset(0f, 0f),
    end = Offset(0f, Float.POSITIVE_INFINITY)
)
/**
 * The end point is one pixel below the start, so the fade from transparent to black completes
 * within the first pixel. With the default clamp tile mode, everything below that is painted
 * black.
 */
val linerBoxColor = Brush.linearGradient(
    colors = listOf(Color.Transparent, Color.Black),
    start = Offset(0f, 0f),
    end = Offset(0f, 1f)
)
val linearBlueButton = Brush.linearGradient(
    colors = listOf(Color(0xFF343FA4), Color(0xFF181C78)),
    start = Offset(0f, 0f),
    end = Offset(0f, Float.POSITIVE_INFINITY)
)

val SPLinearBlueButton = Brush.linearGradient(
    colors = listOf(Color(0xFF3D49B2), Color(0xFF05055A)),
    start = Offset(0f, 0f),
    end = Offset(0f, Float.POSITIVE_INFINITY)
)

/**
 * Runs horizontally. The three colors are spread evenly at 0, 0.5 and 1, so both side edges sit at
 * 80% alpha and the middle is fully opaque.
 */
val BlueCommunityGradient = Brush.linearGradient(
    colors = listOf(Color(0xFF5A40C4).copy(alpha = 0.8f),Color(0xFF5A40C4), Color(0xFF5A40C4).copy(alpha = 0.8f)),
    start = Offset(0f, 0f),
    end = Offset(Float.POSITIVE_INFINITY, 0f)
)
val BlueNewCardButton = Brush.linearGradient(
    colors = listOf(Color(0XFF5A40C4), Color(0XFF5A40C4).copy(alpha = 0.6f)),
    start = Offset(0f, 0f),
    end = Offset(Float.POSITIVE_INFINITY, 0f)
)
/**
 * With three even stops, the first half stays solid pink because its first two stops match. The
 * second half fades toward 30% alpha at the right edge.
 */
val PinkNewCardButton = Brush.linearGradient(
    colors = listOf(Color(0XFFFF6473), Color(0XFFFF6473),Color(0XFFFF6473).copy(alpha = 0.3f)),
    start = Offset(0f, 0f),
    end = Offset(Float.POSITIVE_INFINITY, 0f)
)
/**
 * No start or end is given, so the defaults apply: Offset.Zero to Offset.Infinite. That makes this
 * gradient run diagonally from the top-left to the bottom-right of the drawn area.
 */
val newWinnerDeclared = Brush.linearGradient(
    colors = listOf(Color(0xFFFFF7AD).copy(alpha = 0.9f), Color(0xFFFFA9F9)),
   )

val pgBadgeButton = Brush.linearGradient(
    colors = listOf(Color(0xFFE93AB8), Color(0xFF224BDA)),
    start = Offset(0f, 0f),
    end = Offset(0f, Float.POSITIVE_INFINITY)
)
val shimmerWithColorBlue= Brush.linearGradient(
    colors = listOf(Color(0xFF4C58D9), Color(0xFFABB3FA)),
    start = Offset(0f, 0f),
    end = Offset(0f, Float.POSITIVE_INFINITY)

)
/**
 * Uses the same two colors as SPLinearBlueButton, in reverse order, so the darker color sits at
 * the top.
 */
val SPLUserBoardLinear = Brush.linearGradient(
    colors = listOf(Color(0xFF05055A), Color(0xFF3D49B2)),
    start = Offset(0f, 0f),
    end = Offset(0f, Float.POSITIVE_INFINITY)

)

val linearBoxLightColor = Brush.linearGradient(
    colors = listOf(Color(0xFFC6C6C6), Color(0xFF717171)),
    start = Offset(0f, 0f),
    end = Offset(0f, Float.POSITIVE_INFINITY)

)

/**
 * The mirror of linearBoxLightColor, with the darker grey at the top instead of the bottom.
 */
val linearBoxLightColorRev = Brush.linearGradient(
    colors = listOf(Color(0xFF717171), Color(0xFFC6C6C6)),
    start = Offset(0f, 0f),
    end = Offset(0f, Float.POSITIVE_INFINITY)

)

/**
 * copy(1f) sets alpha to 1, which lightGreyColor already has, so the top stop is that grey
 * unchanged and it fades to white at the bottom.
 */
val linearProgressBarRangeItem = Brush.linearGradient(
    colors = listOf(lightGreyColor.copy(1f), Color.White),
    start = Offset(0f, 0f),
    end = Offset(0f, Float.POSITIVE_INFINITY)

)


// Horizontal gradient built from two color strings such as "#RRGGBB"
fun communityLabelPaediatricianGradient(
    firstColor: String,
    secondColor: String
): Brush = Brush.linearGradient(
    colors = listOf(Color(android.graphics.Color.parseColor(firstColor)), Color(android.graphics.Color.parseColor(secondColor))),
    start = Offset(0f, 0f),
    end = Offset(Float.POSITIVE_INFINITY, 0f)
)

val menuTextColor = Color(0xFF9A9A9A)
val Indigo900 = Color(0xFF1A237E)
val ls_grey_A4ACB8 = Color(0xFFA4ACB8)

// The red of customizeGradient, fading to half its strength from top to bottom.
val redHalfVertical = Brush.linearGradient(
    colors = listOf(Color(0xFFFF6473), Color(0xFFFF6473).copy(alpha = 0.5f)),
    start = Offset(0f, 0f),
    end = Offset(0f, Float.POSITIVE_INFINITY)
)
