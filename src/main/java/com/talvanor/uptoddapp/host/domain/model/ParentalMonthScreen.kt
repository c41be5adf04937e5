/*
 * One month entry with a label, colour and id; the companion holds nine presets whose ids 1 to 9
 * match their ordinal labels.
 */
package com.talvanor.uptoddapp.host.domain.model

import androidx.compose.ui.graphics.Color
import com.talvanor.uptoddapp.host.presentation.theme.darkBlueColor

data class ParentalMonthScreen(
    val month: String,
    var color: Color = Color.White,
    val id: Int =  0
) {
    companion object{
        /**
         * Only the second entry starts dark blue. Because color is a var on shared instances, any
         * change to it is seen by every user of this list.
         */
        val list = listOf(
            ParentalMonthScreen("1st", id = 1),
            ParentalMonthScreen("2nd", color = darkBlueColor, id = 2),
            ParentalMonthScreen("3rd", id = 3),
            ParentalMonthScreen("4th", id = 4),
            ParentalMonthScreen("5th", id = 5),
            ParentalMonthScreen("6th", id = 6),
            ParentalMonthScreen("7th", id = 7),
            ParentalMonthScreen("8th", id = 8),
            ParentalMonthScreen("9th", id = 9)
        )
    }
}
