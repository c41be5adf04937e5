/*
 * Defines the DM Sans and Poppins font families from bundled font resources, and an app Typography
 * that changes only bodyLarge.
 */
package com.talvanor.uptoddapp.host.presentation.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.R

// DM Sans, one family per weight as the screens pick them, and one family holding every weight.
val regularDmSans = FontFamily(Font(R.font.dm_sans_regular, FontWeight.Normal))
val mediumDmSans = FontFamily(Font(R.font.dm_sans_medium, FontWeight.Medium))
val boldDmSans = FontFamily(Font(R.font.dm_sans_bold, FontWeight.Bold))
/**
 * Same file and weight as regularDmSans, so text set in it looks identical.
 */
val bookDmSans = FontFamily(Font(R.font.dm_sans_regular, FontWeight.Normal))
/**
 * With all three weights in one family, fontWeight picks the file: Medium gets dm_sans_medium, and
 * Bold gets dm_sans_bold.
 */
val dmSans = FontFamily(
    Font(R.font.dm_sans_regular, FontWeight.Normal),
    Font(R.font.dm_sans_medium, FontWeight.Medium),
    Font(R.font.dm_sans_bold, FontWeight.Bold)
)
val poppins_medium = FontFamily(Font(R.font.poppins_medium, FontWeight.Medium))

/**
 * Text styles other than bodyLarge keep Material 3's defaults.
 */
val Typography = Typography(
    bodyLarge = TextStyle(
        fontFamily = regularDmSans,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        lineHeight = 24.sp,
        letterSpacing = 0.5.sp
    )
)
