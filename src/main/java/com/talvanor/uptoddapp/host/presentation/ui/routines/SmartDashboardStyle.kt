/*
 * Two 14sp regular DM Sans text styles for the routine selection bar: one in the blue button
 * colour, one in black.
 */
package com.talvanor.uptoddapp.host.presentation.ui.routines

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.regularDmSans

/** The text styles of the routine pages' selection bar: the blue action and the black one. */
class SmartDashboardStyle {
    val blueTextRegular = TextStyle(color = blueButtonColor, fontSize = 14.sp, fontFamily = regularDmSans)
    val blackS = TextStyle(color = blackColor, fontSize = 14.sp, fontFamily = regularDmSans)
}
