/*
 * Renders a profile header in one of two forms, chosen by constructor. The state-and-controller
 * constructor serves the LazyItemScope invoke, which shows ProfileInformationQnA with profile and
 * create-post click actions; the image-and-name constructor serves the no-argument invoke, which
 * lays out profileScreen in a padded column.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.community.user.UserInfoRequestBody
import com.talvanor.uptoddapp.host.utils.getFirstWord

class ProfileItemContent private constructor(
    private val profileInfo: State<UserInfoRequestBody?>,
    private val navigation: NavController?,
    private val image : String,private val name : String,private val onProfileScreen: ()-> Unit, private val onCreateStory: ()-> Unit
) {
    /**
     * Image and name stay empty and both callbacks do nothing, so the no-argument invoke would
     * show blanks.
     */
    constructor(profileInfo: State<UserInfoRequestBody?>, navigation: NavController?) : this(profileInfo, navigation, "", "", {}, {})

    /**
     * The profile state holds null and the controller is null, so the scoped invoke would show no
     * profile and its click actions would never navigate.
     */
    constructor(image : String, name : String, onProfileScreen: ()-> Unit, onCreateStory: ()-> Unit) :
        this(mutableStateOf(null), null, image, name, onProfileScreen, onCreateStory)

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            ProfileInformationQnA(
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 24.dp,
                    end = 16.dp
                ),
                body = profileInfo.value,
                onProfileClick = OpenProfileAction(profileInfo, navigation),
                createPost = CreatePostAction(navigation)
            )
        }
    }

    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .padding(start = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only getFirstWord(name) reaches profileScreen, not the full name.
            val firstWord = getFirstWord(name)
            profileScreen(image, firstWord, onProfileScreen,onCreateStory)
        }
    }
}
