package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.todayplan

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.utils.constant.MainConstant

/** Body for onLeftClick: clears the program-tour flag and navigates back. */
class FreeTodayPlanScreenPopBackAction(private val navController: NavController?) : () -> Unit {
    override fun invoke() {
        // The flag is cleared before popping so the screen returned to does not still see the
        // program-tour state.
        MainConstant.isComesFromProgramTour = false
        // With a null controller nothing is popped, but the flag is still cleared.
        navController?.popBackStack()
    }
}
