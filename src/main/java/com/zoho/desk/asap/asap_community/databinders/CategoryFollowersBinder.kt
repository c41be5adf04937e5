/*
 * Supplies the follower list of one community category to the platform list UI. initialize reads
 * the category id from the arguments. Each triggerDataFetch then sets the empty-state texts and
 * asks the community repository for followers from the current list index. initialize must run
 * first; otherwise fetches use "-1".
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPUser
import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

internal class CategoryFollowersBinder(c: Context): BaseDataBinder(c) {

    private var categId: String = "-1"

    override fun triggerDataFetch(onSuccess: (List<ASAPUser>, isMore:Boolean) -> Unit, onFailure: (ZDPortalException) -> Unit) {
        setNoDataErrorHeaderRes(R.string.DeskPortal_Errormsg_no_followers)
        setNoDataErrorDescRes("")
        // onSuccess and onFailure go straight to the repository, which reports the followers and
        // whether more remain.
        getCommunityRepository().getCategoryFollowers(categId, getFromIdx(), onSuccess, onFailure)
    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, listUIHandler, navigationHandler)
        // A null Bundle or missing key both leave "-1"; super.initialize runs first so the base
        // setup is done before the id is read.
        categId = arguments?.getString("communityCategId", "-1") ?: "-1"
    }
}
