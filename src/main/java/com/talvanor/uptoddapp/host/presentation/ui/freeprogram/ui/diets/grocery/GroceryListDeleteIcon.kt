/*
 * Draws the trash bin drawable as a fixed 24 dp image, labelled "delete" for accessibility
 * services.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.grocery

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.talvanor.uptoddapp.R

@Composable
fun GroceryListDeleteIcon() {
    // ContentScale.Fit scales the drawable to fit inside the 24 dp box while keeping its aspect
    // ratio, so nothing is cropped.
    Image(
        painter = painterResource(id = R.drawable.ic_trash_dustbin),
        contentDescription = "delete",
        modifier = Modifier.size(24.dp),
        contentScale = ContentScale.Fit
    )
}
