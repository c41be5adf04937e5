package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.talvanor.uptoddapp.host.utils.getFirstWord

/**
 * Holds the profile image, name and the two click callbacks, and renders them through invoke() as
 * a start-padded column.
 */
class ProfileItemContent(
    private val image : String,private val name : String,private val onProfileScreen: ()-> Unit, private val onCreateStory: ()-> Unit
) {


    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .padding(start = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only the first word of the name is passed on to profileScreen, so a full name shows
            // shortened.
            val firstWord = getFirstWord(name)
            profileScreen(image, firstWord, onProfileScreen,onCreateStory)
        }
    }
}
