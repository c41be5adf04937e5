/*
 * Draws the user count as a bold blue title inside a lazy list item, reading the text from state
 * held by the caller.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans

class UserCountTitle (
    private val userCount: MutableState<String>
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        Text(
            text = userCount.value,
            style = TextStyle(
                color = blueButtonColor,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = boldDmSans
            )
        )
    }
}
