package com.talvanor.uptoddapp.host.presentation.ui.reels

import androidx.compose.runtime.State
import com.talvanor.uptoddapp.host.domain.model.reels.Reel
import com.talvanor.uptoddapp.host.presentation.ui.reels.viewmodel.ReelViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Loads more reels when the given page index is near the end of the current list, so paging stays
 * ahead of the user.
 */
class ReelPageLoader(
    private val pageIndex: Int,
    private val viewModel: ReelViewModel,
    private val reels: State<List<Reel>>
) {
    @Suppress("UnusedReceiverParameter")
    suspend operator fun invoke(scope: CoroutineScope) {
        // Request the next page once the pager gets within two items of the end
        if (pageIndex >= reels.value.size - 2) {
            viewModel.nextPage()
        }
    }
}
