/*
 * Shows a splash layout inflated from XML through view binding, then navigates to the user program
 * destination after a fixed delay. A preview renders the splash in the app theme without a
 * controller. A separate composable draws the splash drawable as a full-size image.
 */
package com.talvanor.uptoddapp.host.presentation.ui.splash

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.navigation.NavController
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.databinding.SplashScreenLayoutFragmentBinding
import com.talvanor.uptoddapp.host.navigation.UserProgramNavigation
import com.talvanor.uptoddapp.host.navigation.navigateWithPopUpToEnd
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import kotlinx.coroutines.delay

@Composable
fun SplashScreen(
    controller: NavController?
) {
    // Read here because composition locals can only be read in composable scope, not inside the
    // effect's coroutine.
    val context = LocalContext.current


    // Show the splash for two seconds, then move on to the user program graph
    LaunchedEffect(key1 = Unit) {
        // Keyed on Unit, so this runs once per entry into composition; leaving early cancels the
        // delay and skips navigation.
        delay(2000)
        // The safe call lets the preview pass null and never navigate.
        controller?.navigateWithPopUpToEnd(UserProgramNavigation(context))
    }
    // The empty update block means the layout is inflated once and nothing is bound to it
    // afterwards.
    AndroidViewBinding(
        factory = SplashScreenLayoutFragmentBinding::inflate,
        update = {
        }

    )
}

@Preview
@Composable
private fun _splashScreen() {
    TalvaNorTheme {
        SplashScreen(
            controller = null
        )
    }
}

@Composable
fun GifImage(
) {
    val context = LocalContext.current
    // ContentScale.Inside only shrinks the drawable to fit the padded bounds and never enlarges
    // it.
    Image(
        painter = rememberDrawablePainter(
            drawable = AppCompatResources.getDrawable(
                context, R.drawable.splash_talvanor
            )
        ),
        contentDescription = "Loading animation",
        modifier = Modifier
            .fillMaxSize()
            .padding(
                horizontal = 30.dp
            ),
        contentScale = ContentScale.Inside,

        )
}
