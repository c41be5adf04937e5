package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.music

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.freemusic.FreeMusicResponse
import com.talvanor.uptoddapp.host.domain.model.music.Music
import com.talvanor.uptoddapp.host.domain.model.spl.RewardsResponse
import com.talvanor.uptoddapp.host.presentation.ui.music.viewmodel.MusicViewModel

// What the free music screen calls its loader, list, button and badge handlers by.

/** Fetches the list (once it has loaded, not again) and starts the player's service. */
internal fun loadFreeMusic(model: MusicViewModel, context: Context, loaded: MutableState<Boolean>) =
    startMusicService(model, context, loaded)

/** The tracks of the free list, then View All and the bottom space. */
internal fun LazyListScope.freeMusicItems(
    response: FreeMusicResponse,
    isBack: Boolean,
    model: MusicViewModel,
    music: State<Music?>,
    isPlaying: State<Boolean>,
    progress: State<Pair<Float, String>>,
    showBookASlot: MutableState<Boolean>
) = NeuralMusicListContent(response, isBack, model, music, isPlaying, progress, showBookASlot)(this)

/** The locked View All opens the programs to buy. */
internal fun viewAllClick(navController: NavController?) = PurchaseProgramNavigation(navController)()

/** The badge's Close: opens the league. */
internal fun badgeDialogDismiss(
    model: MusicViewModel, navController: NavController?,
    rewards: MutableState<RewardsResponse?>, showBadge: MutableState<Boolean?>
) = RewardsLeagueNavigation(model, navController, rewards, showBadge)()

/** The badge's View: opens a community post. */
internal fun badgeDialogAction(
    model: MusicViewModel, navController: NavController?,
    rewards: MutableState<RewardsResponse?>, showBadge: MutableState<Boolean?>
) = CommunityPostNavigation(model, navController, rewards, showBadge)()

/** Dismissing the badge: its level is saved as seen. */
internal fun badgeDialogClaim(
    model: MusicViewModel, rewards: MutableState<RewardsResponse?>, showBadge: MutableState<Boolean?>
) = DismissRewards(model, rewards, showBadge)()
