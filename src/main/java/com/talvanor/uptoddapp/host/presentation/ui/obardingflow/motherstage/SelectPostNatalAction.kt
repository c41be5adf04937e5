/*
 * Tap handler for the postnatal option. It records POSTNATAL as the stage, collapses the prenatal
 * option and whitens its color, then toggles the postnatal expansion and sets the color to follow
 * it.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.motherstage

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.talvanor.uptoddapp.host.presentation.theme.darkBlueColor

internal class SelectPostNatalAction(

    private val stage:MutableState<String>,

    private val parentalImageColor: MutableState<Color>,

    private val expandedPreNatalImage: MutableState<Boolean>,

    private val expandedPostNatalImage:MutableState<Boolean>,

    private val postNatalImageColor:MutableState<Color>

) : () -> Unit {

    override fun invoke(){

        stage.value = "POSTNATAL"

        parentalImageColor.value = Color.White

        expandedPreNatalImage.value = false

        // Each tap flips the flag: false to true gives darkBlueColor, and true to false gives
        // white, while stage stays POSTNATAL.
        expandedPostNatalImage.value = expandedPostNatalImage.value.not()

        // The color is read after the toggle, so it always matches the new expanded value.
        postNatalImageColor.value = if(expandedPostNatalImage.value){

            darkBlueColor

        }else{

            Color.White

        }

    }

}
