/*
 * Renders one row of the neural music list as a MusicCard. It picks the track and a cycling color
 * by index, and reads the shared selected-music, playing and progress states. It wires the tap
 * callback to MusicItemClick and the seek callback to SeekMusicAction, both backed by the same
 * view model.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.music

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.talvanor.uptoddapp.host.domain.model.freemusic.FreeMusicResponse
import com.talvanor.uptoddapp.host.domain.model.music.Music
import com.talvanor.uptoddapp.host.presentation.ui.music.viewmodel.MusicViewModel
import com.talvanor.uptoddapp.host.utils.constant.listOfColor

@Composable
internal fun FreeMusicItem(
    neuralMusics: List<Music>,
    Music: State<Music?>,
    IsPlaying: State<Boolean>,
    Progress: State<Pair<Float, String>>,
    musicViewModel: MusicViewModel,
    response: FreeMusicResponse,
    index: Int
) {
    // index must be a valid position in neuralMusics, or this throws.
    val music = neuralMusics[index]
    // Colors repeat every listOfColor.size rows; with four colors, index 5 gets the color at
    // position 1.
    val color = listOfColor[index % listOfColor.size]
    val selected = readMusic(Music)
    val playing = readIsPlaying(IsPlaying)
    // The Float in first feeds the card's progress, and the String in second becomes its
    // progressMin label.
    val progressPair = readProgress(Progress)

    MusicCard(
        music = music,
        color = color,
        selected = selected,
        isPlaying = playing,
        progress = progressPair.first,
        musicClicked = MusicItemClick(
            musicViewModel,
            response,
            index,
            Music,
            IsPlaying
        ),
        seekBar = SeekMusicAction(musicViewModel),
        progressMin = progressPair.second
    )
}
