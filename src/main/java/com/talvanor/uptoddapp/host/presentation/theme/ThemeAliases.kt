/*
 * Adds capitalised names for the lower-case theme values, and lower-case names for three
 * capitalised ones. Each is a property that reads the original.
 */
package com.talvanor.uptoddapp.host.presentation.theme

// Other spellings under which screens read the theme values of ColorKt.kt and Type.kt.
// They stand in a file of their own: in ColorKt.kt, BlackColor and blackColor would both compile to getBlackColor().

val MediumDmSans get() = mediumDmSans
/**
 * Each alias has a getter and no backing field, so it always returns the same object as the value
 * it names and needs no initialisation of its own.
 */
val BlackColor get() = blackColor
val GreyGreyColor get() = greyGreyColor
val BoldDmSans get() = boldDmSans
val BlueButtonColor get() = blueButtonColor
val LightGreyColor get() = lightGreyColor
val BlueDash get() = blueDash
val WhiteLinearColor get() = whiteLinearColor
val ThicknessHozontalLineColor get() = thicknessHozontalLineColor
val WhiteColor get() = whiteColor
val TextColorTextItem get() = textColorTextItem
val RegularDmSans get() = regularDmSans
val PinkColor get() = pinkColor
val ColorEveryDayBackPress get() = colorEveryDayBackPress
val TextFiledRedColor get() = textFiledRedColor
val TextFieldContainerColor get() = textFieldContainerColor
val NewGreenColorLine get() = newGreenColorLine
val ListColorBg get() = listColorBg
val LightPurple get() = lightPurple
val LightBlueColor get() = lightBlueColor
val HorizontalDropDown get() = horizontalDropDown
val DropDownColor get() = dropDownColor
val DarkBlueColor get() = darkBlueColor
val ColorTipsBg get() = colorTipsBg
val ColorRed get() = colorRed
val ColorRecipeList get() = colorRecipeList
val ColorPurplePoint get() = colorPurplePoint
val ColorPinkPoint get() = colorPinkPoint
val ColorBrightGreen get() = colorBrightGreen
val BlueBoarderColorLine get() = blueBoarderColorLine
/**
 * These three go the other way round: the original starts with a capital and the alias is
 * lower-case.
 */
val musicBackGround get() = MusicBackGround
val splSelectedBox get() = SplSelectedBox
val sPLUserBoardLinear get() = SPLUserBoardLinear
