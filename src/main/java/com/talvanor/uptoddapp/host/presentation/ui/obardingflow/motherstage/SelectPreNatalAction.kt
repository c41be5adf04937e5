/*
 * Tap handler for the prenatal option, mirroring SelectPostNatalAction. It records and logs
 * PRENATAL as the stage, collapses the postnatal option and whitens its color, then toggles the
 * prenatal expansion.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.motherstage

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.talvanor.uptoddapp.host.presentation.theme.darkBlueColor
import com.talvanor.uptoddapp.host.utils.setLogCat

internal class SelectPreNatalAction(

    private val stage:MutableState<String>,

    private val postNatalImageColor: MutableState<Color>,

    private val expandedPostNatalImage: MutableState<Boolean>,

    private val expandedPreNatalImage:MutableState<Boolean>,

    private val parentalImageColor:MutableState<Color>

) : () -> Unit {

    override fun invoke(){

        stage.value = "PRENATAL"

        setLogCat("TAG_STAGE_ITEM", "ITEM " + stage.value)

        // The postnatal option is reset first, so after this runs it is never expanded.
        postNatalImageColor.value = Color.White

        expandedPostNatalImage.value = false

        // Each tap flips the flag: false becomes true and parentalImageColor turns darkBlueColor;
        // tapping again returns it to white, with stage still PRENATAL.
        expandedPreNatalImage.value = expandedPreNatalImage.value.not()

        parentalImageColor.value = if(expandedPreNatalImage.value){

            darkBlueColor

        }else{

            Color.White

        }

    }

}
