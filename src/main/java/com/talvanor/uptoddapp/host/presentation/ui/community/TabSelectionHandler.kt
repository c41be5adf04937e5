/*
 * Translates a selected tab index into the tab name the view model expects.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommunityFollowingAndFollowerViewModel

class TabSelectionHandler (private val viewModel: CommunityFollowingAndFollowerViewModel): (Int)->Unit{
    override fun invoke(it: Int) {
        // Index 0 selects "FOLLOWERS" and 1 selects "FOLLOWING"; any other index is ignored and
        // the view model is not called.
        when (it) {
            0 -> {
                viewModel.selectedTab("FOLLOWERS")
            }

            1 -> {
                viewModel.selectedTab("FOLLOWING")
            }
        }
    }
}
