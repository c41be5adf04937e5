/*
 * Opens the video screen for the toy's tutorial with the title "How To Use <category>?", so the
 * category Blocks gives "How To Use Blocks?". A null toy passes a null tutorial.
 */
package com.talvanor.uptoddapp.host.presentation.ui.storiebuilder

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.kitutorial.Toy
import com.talvanor.uptoddapp.host.presentation.common.video.gotToVideoScreen

class TutorialVideoClick(private val category: String, private val tutorial: Toy?, private val navController: NavController?) : Function0<Unit> {

    override fun invoke() {
        val sb = StringBuilder()
        sb.append("How To Use $category?")
        gotToVideoScreen(sb.toString(), tutorial?.tutorial, navController)
    }
}
