/*
 * Loads up to five knowledge base articles related to one community topic, in the current
 * language, for the shared related articles list. fetchRelatedArticles hides the side menu, names
 * the last-article pattern, and passes the results to onSuccess or onFailure through
 * RelatedArticlesCallback.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import com.zoho.desk.asap.api.ZDPortalCommunityAPI
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.KBArticlesList
import com.zoho.desk.asap.asap_community.repositorys.CommunityRepository
import com.zoho.desk.asap.asap_community.repositorys.RelatedArticlesCallback
import com.zoho.desk.asap.common.databinders.RelatedArticlesBaseBinder
import com.zoho.desk.asap.common.utils.DeskCommonUtil

class RelatedArticlesTopicBinder(
    context: Context,
    val topicId: String,
    onLoaded: () -> Unit
) : RelatedArticlesBaseBinder(context, onLoaded) {

    val communityRepository = CommunityRepository.getInstance(getContext())

    override fun fetchRelatedArticles(
        searchQuery: String?,
        onSuccess: ((KBArticlesList) -> Unit),
        onFailure: (ZDPortalException) -> Unit
    ) {
        setHideSideMenu(true)
        setLastArticlePattern("lastArticlePattern")
        val queryParam = HashMap<String, String>()
        // Limit and locale are sent as strings in the query map. The locale is read on each fetch,
        // so a language change applies to the next call.
        queryParam["limit"] = "5"
        val currentLocale = DeskCommonUtil.getInstance().getLanguage()
        queryParam["locale"] = currentLocale
        ZDPortalCommunityAPI.getRelatedArticlesWithTopic(
            topicId,
            RelatedArticlesCallback(onFailure, onSuccess),
            queryParam)
    }
}
