/*
 * Draws a rounded text button inside a lazy list item; clicking it runs a
 * SuggestedExpertsClickHandler built from the held controller, so a null controller means no
 * navigation happens.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

class ExpertsButton (
    private val navController: NavController?
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        TextButton(
            onClick = SuggestedExpertsClickHandler(navController),
            shape = RoundedCornerShape(33.dp)
        ) {

        }
    }
}
