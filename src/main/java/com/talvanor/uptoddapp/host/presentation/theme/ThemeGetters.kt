/*
 * Wraps each theme value in a plain function named like its JVM getter, returning the value
 * itself. Being in a file of their own, these functions compile into their own file class, so they
 * do not clash with the getters generated for the properties in ColorKt.kt and Type.kt.
 */
package com.talvanor.uptoddapp.host.presentation.theme

// Java-style reads of the theme values (getBlackColor() for blackColor), as some screens still call them.

fun getBlueButtonColor() = blueButtonColor
fun getBoldDmSans() = boldDmSans
fun getWhiteLinearColor() = whiteLinearColor
fun getMediumDmSans() = mediumDmSans
fun getLightGreyColor() = lightGreyColor
fun getBlackColor() = blackColor
fun getTextFiledRedColor() = textFiledRedColor
fun getTextFieldContainerColor() = textFieldContainerColor
fun getWhiteColor() = whiteColor
fun getThicknessHozontalLineColor() = thicknessHozontalLineColor
fun getTextFieldBorderColor() = textFieldBorderColor
fun getTextColorTextItem() = textColorTextItem
fun getRegularDmSans() = regularDmSans
fun getPinkColor() = pinkColor
fun getMenuTextColor() = menuTextColor
fun getLineColorLine() = lineColorLine
fun getHorizontalDropDown() = horizontalDropDown
fun getDropDownColor() = dropDownColor
fun getDarkBlueColor() = darkBlueColor
fun getColorRed() = colorRed
