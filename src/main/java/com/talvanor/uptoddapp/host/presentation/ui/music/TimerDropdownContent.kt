/*
 * Builds the timer dropdown's entries from the view model's timer list and highlights the selected
 * entry. Choosing an entry passes it to the view model together with the context as an Activity.
 * It then closes the menu through the shared showMenu flag. The menu stays open when no music is
 * set.
 */
package com.talvanor.uptoddapp.host.presentation.ui.music

import android.app.Activity
import android.content.Context

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.host.domain.model.music.Music
import com.talvanor.uptoddapp.host.presentation.theme.BlackColor
import com.talvanor.uptoddapp.host.presentation.theme.BoldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.MediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.PinkColor
import com.talvanor.uptoddapp.host.presentation.ui.music.viewmodel.MusicViewModel

private class TimerDropdownContent(
    private val musicViewModel: MusicViewModel,
    private val selectedTimer: State<String>,
    private val context: Context,
    private val music: State<Music>,
    private val showMenu: MutableState<Boolean>
) {
    @Composable
    fun ColumnScope.Content() {
        // Each label in listTimer becomes one item, in list order; onEach is used only for the
        // side effect of emitting those items.
        musicViewModel.listTimer.onEach {
            // Each item's label is its timer string. The entry equal to selectedTimer's value is
            // drawn bold, weight 700, in pink; every other entry is medium, weight 500, in black.
            DropdownMenuItem(
                text = {
                    Text(
                        it,
                        style = TextStyle(
                            fontSize = 14.sp,
                            fontFamily = if (selectedTimer.value == it) BoldDmSans else MediumDmSans,
                            fontWeight = FontWeight(if (selectedTimer.value == it) 700 else 500),
                            color = if (selectedTimer.value == it) PinkColor else BlackColor,
                            letterSpacing = 0.15.sp,
                            lineHeight = 21.sp,

                            ),
                    )
                },
                onClick = {
                    if (music.value != null) {
                        // context must be an Activity, or this cast throws ClassCastException.
                        musicViewModel.setSelectedTimer(it, context as Activity)
                        showMenu.value = false
                    }
                },
            )
        }
    }
}
