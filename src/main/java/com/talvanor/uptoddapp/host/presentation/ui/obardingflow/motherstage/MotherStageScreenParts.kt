/*
 * Draws MotherStagScreen for previews, passing it a NavController that is created and remembered
 * in this composition.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.motherstage

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

/** The mother stage screen's preview content. */
@Composable
internal fun motherStagePreviewContent() {
    MotherStagScreen(rememberNavController())
}
