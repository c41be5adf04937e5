/*
 * Renders a one-line grey subtitle that names the baby on the diet screen. It is a composable
 * function object that reads the diet state and the baby name through its constructor arguments.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietplan

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.domain.model.freediets.diet.DietScreenList
import com.talvanor.uptoddapp.host.presentation.theme.getLightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel.DietViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput

class BabyMealTrackerTitle(private val everyDayDietViewModel: DietViewModel, private val dietResponse: State<DietScreenList?>) : @Composable() () -> Unit {
    /**
     * Reading dietResponse.value inside this composable makes it recompose when that State
     * changes. While the value is null, or while checkUserInput returns true for the name, nothing
     * is emitted.
     */
    @Composable
    override fun invoke() {
        // Shown only once diet data has loaded and a valid baby name is present
        if(dietResponse.value != null && !everyDayDietViewModel.getBabyName().checkUserInput())
            // getBabyName is called a second time for the text, so the name shown is whatever that
            // call returns, not the value checked above.
            Text(
                text = "Track ${everyDayDietViewModel.getBabyName()}’s every meal",
                style = TextStyle(
                    color = getLightGreyColor(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W500,
                    fontFamily = mediumDmSans
                )
            )
    }
}
