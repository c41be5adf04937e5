/*
 * Binds the header of a community category list screen and handles its follow and followers
 * actions. bindItems fills the title, description, topic count, follower count and follow button
 * from categData, and keeps references to the views it binds. A follow click then goes through
 * updateFollow, which updates those views in place and pushes them to the collapsing header
 * segment before the follow or unfollow API is called. categData and categoryId are assigned
 * outside this class, and resumeFromBackStack reloads categData from the local database once a
 * header has been bound.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.zoho.desk.asap.api.ZDPortalCommunityAPI
import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity
import com.zoho.desk.asap.asap_community.localdata.DeskCommunityDatabase
import com.zoho.desk.asap.asap_community.repositorys.CommunityRepository
import com.zoho.desk.asap.asap_community.repositorys.FollowCategoryRequest
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

abstract class CommunityCategoryBinder(context: Context) :
    ZDPortalListBinder(context, ZDPCommonConstants.COMMUNITY_ID) {


    /**
     * Category shown in the header; updateFollow changes its isFollowing and followersCount in
     * place.
     */
    var categData: CommunityCategoryEntity? = null
    /**
     * When true, bindItems keeps the follow button hidden.
     */
    var isLocked = false
    /**
     * Key used to look up the stored category, both for the follow state and when resuming.
     */
    var categoryId: String? = null
    /**
     * Set by bindItems so that resumeFromBackStack only refreshes views that have actually been
     * bound.
     */
    private var hasHeader = false
    /**
     * View references are captured during bindItems and later changed in place; each stays null if
     * the layout has no matching key.
     */
    private var topicLabelView: ZPlatformViewData? = null
    private var followCountView: ZPlatformViewData? = null
    private var followSeparatorView: ZPlatformViewData? = null
    private var followView: ZPlatformViewData? = null
    /**
     * Assigned in initialize; reading it before then throws, so callers can check isDBInitialized
     * first.
     */
    lateinit var communityDB: DeskCommunityDatabase
    var communityRepository: CommunityRepository = CommunityRepository.getInstance(context)

    override fun bindItems(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        hasHeader = true
        super.bindItems(data, items)
        // Keys that carry text set value and fall through to setData; the follow button and
        // separator set themselves up and skip it, and unknown keys are left untouched.
        items.forEach {
            val value : String?
            when (it.getKey()) {
                "categoryTitle" -> value = categData?.name
                "categoryDesc" -> value = categData?.description
                "zpTopicCount" -> {
                    topicLabelView = it
                    // The singular or plural label is chosen by postCount, which falls back to 0
                    // when categData is null.
                    value = getDeskCommonUtil().getString(
                        getContext(),
                        R.string.DeskPortal_Community_topic_label_sing,
                        R.string.DeskPortal_Community_topic_label_multi,
                        getDeskCommonUtil()
                            .getFormattedCount(categData?.postCount.toString()),
                        categData?.postCount ?: 0
                    )
                }
                "zpFollowerCount" -> {
                    followCountView = it
                    value = getDeskCommonUtil().getString(
                        getContext(),
                        R.string.DeskPortal_Community_follower_label_sing,
                        R.string.DeskPortal_Community_follower_label_multi,
                        getDeskCommonUtil()
                            .getFormattedCount(categData?.followersCount.toString()),
                        categData?.followersCount ?: 0
                    )
                }
                "zpFollowButton" -> {
                    followView = it
                    // The follow state is read from the stored category for categoryId, not from
                    // categData; a missing record counts as not following.
                    val isFollowing = communityRepository.communityDB.categoryDao().getCategory(categoryId)?.isFollowing == true
                    val title = if(isFollowing) {
                        getDeskCommonUtil().getString(getContext(), R.string.DeskPortal_Community_Options_unfollow)
                    }else {
                        getDeskCommonUtil().getString(getContext(), R.string.DeskPortal_Community_Options_follow)
                    }
                    it.setData(title)
                    // Hidden for locked categories and for users who are not signed in.
                    it.setHide(isLocked || !getPrefUtil().isUserSignedIn())
                    return@forEach
                }
                "zpDotSeparator" -> {
                    followSeparatorView = it
                    return@forEach
                }
                else -> return@forEach
            }
            it.setData(value)
        }
        // Runs after all items so both counts are known. The dot is hidden when either count text
        // is empty, including when a count view is absent from items, because null text counts as
        // empty.
        followSeparatorView?.setHide(TextUtils.isEmpty(followCountView?.getDataValue()?.getData()) || TextUtils.isEmpty(topicLabelView?.getDataValue()?.getData()))
        return items
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        if(actionKey == "zpFollowButtonClicked") {
            // Optimistic toggle: a category with 10 followers that is not followed becomes
            // followed with 11 before the request is sent.
            categData?.also { category ->
                updateFollow(!category.isFollowing)
                // The UI was toggled above, so the state before the click is the inverse of the current one
                val wasFollowing = !category.isFollowing
                 // The trailing lambda negates the already flipped isFollowing, which reverts to
                 // the earlier state (back to 10 in the example), and shows a toast only when an
                 // error message is resolved.
                 val request = FollowCategoryRequest(communityRepository, categoryId, {}, wasFollowing, {
                    updateFollow(!category.isFollowing)
                    val msgString = zdpCommonUtil.checkAndGetErrorMsg(it, serverErrorHeaderRes)
                    if (msgString != null)
                        uiHandler?.showToast(msgString)
                })
                // wasFollowing picks the call: a category that was followed is unfollowed, and any
                // other is followed.
                if(wasFollowing) {
                    ZDPortalCommunityAPI.unFollowCategory(request, categoryId, null)
                } else {
                    ZDPortalCommunityAPI.followCategory(request, categoryId, null)
                }
            }
        }else if(actionKey == "zpFollowersClicked") {
            // Opens the followers screen with the category id and a title that matches the
            // follower count label; nothing happens without a navigation handler.
            getNavHandler()?.also { handler ->
                handler.startNavigation(
                    ZPlatformNavigationData.Builder()
                        .add()
                        .passData(Bundle().apply {
                            putString("communityCategId", categData?.id)
                            putString("screenTitle", getDeskCommonUtil().getString(
                                getContext(), R.string.DeskPortal_Community_follower_label_sing,
                                R.string.DeskPortal_Community_follower_label_multi,
                                getDeskCommonUtil().getFormattedCount(categData?.followersCount.toString()),
                                categData?.followersCount ?: 0))
                        }).build()
                )
            }
        }
    }

    /**
     * Sets the follow flag, rebuilds only the header views that were captured, and sends them in
     * one update to the collapsing header.
     */
    private fun updateFollow(isFollowed : Boolean) {
       categData?.also {
           it.isFollowing = isFollowed
           val items = arrayListOf<ZPlatformViewData>()
           followView?.also { view ->
               view.setData(getDeskCommonUtil().getString(getContext(), if(it.isFollowing) {
                   R.string.DeskPortal_Community_Options_unfollow
               }else R.string.DeskPortal_Community_Options_follow))
               items.add(view)
           }
           followCountView?.also { view ->
               it.followersCount += if(isFollowed) {
                   1
               }else -1
               val text = getDeskCommonUtil().getString(
                   getContext(),
                   R.string.DeskPortal_Community_follower_label_sing,
                   R.string.DeskPortal_Community_follower_label_multi,
                   getDeskCommonUtil()
                       .getFormattedCount(it.followersCount.toString()),
                   it.followersCount
               )
               view.setData(text)
               items.add(view)
               followSeparatorView?.also { dot ->
                   dot.setHide(TextUtils.isEmpty(text))
                   items.add(dot)
               }
           }
           uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.collapsingHeader, items)
       }
    }

    override fun initialize(
        bundle: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(bundle, onSuccess, onFail, listUIHandler, navigationHandler)
        // Assigned after super.initialize, so it is available as soon as initialize returns.
        communityDB = DeskCommunityDatabase.getInstance(getContext())
    }

    override fun resumeFromBackStack() {
        super.resumeFromBackStack()
        // Skipped until bindItems has run, because the views to refresh would not exist yet.
        if(hasHeader) {
            categoryId?.also {
               // Reloading from the database replaces the in-memory category, including any follow
               // changes; only the topic label is then redrawn.
               categData = DeskCommunityDatabase.getInstance(getContext()).categoryDao().getCategory(it)
                topicLabelView?.also { view ->
                    view.setData(getDeskCommonUtil().getString(
                            getContext(),
                            R.string.DeskPortal_Community_topic_label_sing,
                            R.string.DeskPortal_Community_topic_label_multi,
                            getDeskCommonUtil().getFormattedCount(categData?.postCount.toString()),
                            categData?.postCount ?: 0))
                    uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.collapsingHeader, view)
                }
            }
        }
    }

    /**
     * Returns the selected ids to the previous screen under reqCommunityCategId. With no parent
     * id, subCategId is sent as the category id, so (null, "s1") yields communityCategId "s1" and
     * no sub id.
     */
    fun syncCategIdToSideMenu(categId: String?, subCategId: String?) {
        val bundle = Bundle()
        if (categId == null) {
            bundle.putString("communityCategId", subCategId)
        } else {
            bundle.putString("communityCategId", categId)
            bundle.putString("communitySubCategoryId", subCategId)
        }
        getNavHandler()?.setResult("reqCommunityCategId", bundle)
    }

    fun isDBInitialized(): Boolean {
        // Lets callers avoid touching communityDB before initialize has assigned it.
        return this::communityDB.isInitialized
    }
}
