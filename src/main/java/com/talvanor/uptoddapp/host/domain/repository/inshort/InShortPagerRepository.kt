/*
 * Wraps InShortApi calls with a bearer token taken from TalvanorSharedPreferences, and keeps a
 * comma-separated list of marked short ids in those preferences. The pager calls getInShortApi
 * once per page. markedRequest sends marked ids with a type, and getCategoryItemResponse emits a
 * loading state followed by one success or error. getMarkIds, uploadMarkIds and clearData read,
 * extend and empty the stored list. uploadMarkIds rewrites the whole string from the list it is
 * given, so it expects the list getMarkIds returned.
 */
package com.talvanor.uptoddapp.host.domain.repository.inshort

import android.content.Context
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.inshort.InShortArticlesResponse
import com.talvanor.uptoddapp.host.domain.model.inshort.category.Category
import com.talvanor.uptoddapp.host.domain.model.inshort.mark.ShortMarkedRequestBody
import com.talvanor.uptoddapp.host.domain.network.api.shortapi.InShortApi
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.error.logCustomErrorMessage
import com.talvanor.uptoddapp.host.utils.error.showErrorCheck
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject
import retrofit2.Response

class InShortPagerRepository(application: Context, private val api: InShortApi) {
    private val sharedPreferences: TalvanorSharedPreferences by lazy {
        TalvanorSharedPreferences.getInstance(
            application
        )
    }

    /**
     * The token is read once on first use, so this instance does not see a token saved later.
     */
    private val accessToken: String by lazy { sharedPreferences.apiToken }


    suspend fun getInShortApi(
        page: Int,
        category: String?,
        itemId: String?,
    ): Response<InShortArticlesResponse> = api.getShortInApi("Bearer $accessToken", page, category, itemId)

    /**
     * Returns null without calling the API when the list is empty, and also when the call throws.
     */
    suspend fun markedRequest(list: List<String>, type: String): Response<Unit>? {
        return try {
            if (list.isEmpty()) return null
            val body = ShortMarkedRequestBody(list, type)
            api.updateShortInApi(authorization = "Bearer $accessToken", body = body)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun getCategoryItemResponse(): Flow<ApiResponseWrapper<*>> = flow {
        emit(ApiResponseWrapper.Loading(data = "Please Wait Loading Activity"))
        val result = try {
            val it = api.ShortCategoryResponse("Bearer $accessToken")
            // Success needs both an HTTP success and a status of "success" in any letter case.
            if (it.isSuccessful && it.body()?.status?.lowercase() == "success") {
                val data = it.body()?.data
                val categories = data?.categories
                // just add all category for a view
                if (data != null && categories != null) {
                    // Puts an All entry ahead of the server's categories by replacing the list on
                    // the response body. With no data or no categories, the body passes through
                    // unchanged.
                    val list = mutableListOf(Category("All"))
                    list.addAll(categories)
                    data.categories = list
                }
                ApiResponseWrapper.Success(data = it.body())
            } else {
                val errorBody = it.errorBody()?.string()?.let { body -> JSONObject(body) }
                val errorMessage = errorBody?.get("message")?.toString()
                val type = showErrorCheck(errorMessage, it.code())
                ApiResponseWrapper.Error(
                    type,
                    null
                )
            }
        } catch (e: Exception) {
            // Any exception, including a parse failure of the error body, is logged with the user
            // id and emitted as an error instead of ending the flow.
            val uId = sharedPreferences.userId
            val path = "users/ask-questions"
            logCustomErrorMessage(uId, e, path, accessToken)
            ApiResponseWrapper.Error(
                exception = e
            )
        }
        emit(result)
    }

    fun getMarkIds(): List<String> {
        val ids = sharedPreferences.markIds
        // Returns an empty list when checkUserInput holds for the whole string, and otherwise
        // keeps only the pieces for which it does not hold.
        if (ids.checkUserInput()) return emptyList()
        val list = if (ids != null) ids.split(",") else emptyList()
        val ans = ArrayList<String>()
        list.forEach {
            if (!it.checkUserInput()) {
                ans.add(it)
            }
        }
        return ans
    }

    fun uploadMarkIds(id: String, list: List<String>) {
        if (!list.contains(id)) {
            // Appends after the joined list, so list [a, b] with id c stores "a,b,c". An empty
            // list stores ",c", which getMarkIds splits into an empty piece and c.
            val ids = list.joinToString(",") + "," + id
            sharedPreferences.markIds = ids
        }
    }

    fun clearData() {
        // Clears the ids by writing an empty string rather than removing the key.
        sharedPreferences.markIds = ""
    }
}
