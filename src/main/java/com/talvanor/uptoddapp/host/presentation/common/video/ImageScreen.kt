/*
 * Shows one image over a black background, under a header row holding a back arrow and the title.
 * The URL and title come in as parameters rather than from navigation state, so the caller must
 * resolve them first. A null title shows as empty text, and AsyncImage loads the URL with Coil.
 */
package com.talvanor.uptoddapp.host.presentation.common.video

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans

@Composable
fun ImageScreen(
    controller: NavController?,
    imageUrl: String?,
    title: String?
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.Black
    ) {
        // Applies the Scaffold's inner padding first, so the header and image stay inside the area
        // the Scaffold reserves; the 16dp spacing separates them.
        Column(
            modifier = Modifier
                .padding(it)
                .fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                BackArrow(navigationController = controller, color = Color.White)
                // The title takes the width left after the arrow, and the end padding keeps it
                // 16dp from the right edge.
                Text(
                    text = title ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 16.dp), style = TextStyle(
                        color = Color.White,
                        fontSize = 24.sp, fontWeight = FontWeight(700),
                        fontFamily = boldDmSans,
                    )
                )
            }
            // Fit scales the whole image into the remaining space with its aspect ratio kept, so
            // nothing is cropped and any leftover area shows the black container.
            AsyncImage(
                modifier = Modifier.fillMaxSize(),
                model = imageUrl,
                contentDescription = ""
                , contentScale = ContentScale.Fit
            )
        }
    }
}

/**
 * Uses a null controller and an empty URL, so only the layout renders.
 */
@Preview
@Composable
private fun _imageScreen() {
    TalvaNorTheme() {
        ImageScreen(controller = null, imageUrl = "", title = "")
    }
}
