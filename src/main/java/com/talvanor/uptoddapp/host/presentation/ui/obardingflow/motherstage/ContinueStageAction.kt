/*
 * Continue button handler for the mother stage screen. It logs the chosen stage, then either
 * navigates to the confirm screen with the stage in the route or shows a toast asking the user to
 * select one.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.motherstage

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.setLogCat
import com.talvanor.uptoddapp.host.utils.toastMsg

internal class ContinueStageAction(

    private val navController: NavController?,

    private val context:Context,

    private val stage:MutableState<String>

) : () -> Unit {

    override fun invoke(){

        setLogCat("TAG_LOG_CAT", "STAGE " + stage.value)

        // Navigation happens only when checkUserInput returns false for the stage. For example,
        // stage PRENATAL gives the route motherStageConfirmScreen + "/PRENATAL".
        if (checkUserInput(stage.value).not()) {

            // With a null navController, the tap does nothing beyond logging.
            navController?.safeNavigation(NavigationList.motherStageConfirmScreen + "/" + stage.value)

        }else{

            context.toastMsg("Please select a stage")

        }

    }

}
