/*
 * Backs the community profile screens: it loads a user's profile, their paged posts and the
 * featured posts, and it creates posts, polls and stories, reporting each result through a flow
 * that the UI collects. Creating a post or a story follows one path: check the network, check the
 * file counts and video size, request signed URLs, upload the files one URL at a time, create the
 * post, then emit Success or Error. Error bodies are read as JSON, and their "message" field
 * becomes the error text. Helper objects such as the paging source factory, the collectors and the
 * story coroutines are handed this view model, and they reach its internal flows and repositories
 * through it. Two job fields ensure that starting a new user-post load or a new post creation
 * first cancels the one already running.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel

import android.app.Application
import android.content.Context
import android.net.Uri

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.talvanor.uptoddapp.host.domain.model.community.post.FeedData
import com.talvanor.uptoddapp.host.domain.model.community.post.MediaUrlDetail
import com.talvanor.uptoddapp.host.domain.model.community.post.filespost.FilesPostResponse
import com.talvanor.uptoddapp.host.domain.model.community.story.apis.getallsotries.Story
import com.talvanor.uptoddapp.host.domain.model.community.story.apis.getallsotries.StoryItem
import com.talvanor.uptoddapp.host.domain.model.community.post.createpost.MediaFiles
import com.talvanor.uptoddapp.host.domain.model.community.post.createpost.CreateCommunityPost
import com.talvanor.uptoddapp.host.domain.model.community.post.createpost.PollDetails
import com.talvanor.uptoddapp.host.domain.model.community.story.createstories.Story as StoryMedia
import com.talvanor.uptoddapp.host.domain.model.community.user.UserInfoRequestBody
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.TrackerDocumentRepository
import com.talvanor.uptoddapp.host.domain.repository.commuity.AuthCommunityRepo
import com.talvanor.uptoddapp.host.domain.repository.commuity.CommunityFeedRepository
import com.talvanor.uptoddapp.host.domain.repository.commuity.CommunityUserRepository
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkTotalSizeUrl
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.getCreatePostMimiType
import com.talvanor.uptoddapp.host.utils.getMimeType
import com.talvanor.uptoddapp.host.utils.isNetworkAvailable
import com.talvanor.uptoddapp.host.utils.setLogCat
import com.talvanor.uptoddapp.host.utils.constant.ALLOWED_VIDEO_SIZE
import com.talvanor.uptoddapp.host.utils.constant.MainConstant

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

import org.json.JSONObject

/**
 * The repositories are built straight from the application and ApiService endpoints. Members
 * marked internal stay reachable from the helper classes that receive this instance.
 */
class CommunityProfileViewModel(
    application: Application,
) : AndroidViewModel(application) {

    private val app = application

    /**
     * Used here to fetch user profiles and to create polls.
     */
    internal val communityRepository = CommunityUserRepository(application ,ApiService.communityAPI() , ApiService.talvanorCommunityApi())

    /**
     * Supplies the subscription type for new posts, the current user id and the admin check.
     */
    internal val authRepository = AuthCommunityRepo(application)

    internal val repositoryFeed = CommunityFeedRepository(application , ApiService.talvanorCommunityApi())

    internal val trackRepository = TrackerDocumentRepository(application, ApiService.markCompletedV2, ApiService.markCompletedV1)

    /**
     * Starts as null, so a collector can tell that nothing has been requested yet, which is a
     * different state from Loading.
     */
    private val _featurePostResponsePost = MutableStateFlow<ApiResponseWrapper<*>?>(null)

    val featurePostResponsePost: StateFlow<ApiResponseWrapper<*>?> = _featurePostResponsePost.asStateFlow()

    // The story screen asks for its media while composing, before its collector has subscribed: a
    // replay of one keeps that answer for it.
    internal val _storiesValue = MutableSharedFlow<Pair<String, MediaUrlDetail>>(1)

    /**
     * Stays null until a profile emission is forwarded through UserInformationCollector in
     * getUserInformation.
     */
    internal val _userResponse = MutableStateFlow<UserInfoRequestBody?>(null)

    /**
     * This flow has no replay, so a message emitted while no collector is subscribed is dropped.
     */
    internal val _errorRes = MutableSharedFlow<String>()
    /**
     * Starts as empty PagingData, so the list can render with no items before getUserPost has run.
     */
    internal val _postItemListResponse = MutableStateFlow(PagingData.empty<FeedData>())

    val postItemListResponse: StateFlow<PagingData<FeedData>> = _postItemListResponse.asStateFlow()

    val storiesValue: SharedFlow<Pair<String, MediaUrlDetail>> get() = _storiesValue
    val userResponse: StateFlow<UserInfoRequestBody?> get() = _userResponse

    /**
     * With a replay of one, a collector that subscribes later still receives the last story
     * result, even if it is an old Success or Error.
     */
    private val _createStoriesRepsonse = MutableSharedFlow<ApiResponseWrapper<*>>(1)

    val errorRes: SharedFlow<String> get() = _errorRes

    val createStoriesRepsonse: SharedFlow<ApiResponseWrapper<*>>
        get() = _createStoriesRepsonse


    /**
     * Typed as ApiResponseWrapper<Any> with a replay of one, and exposed below as a wildcard type.
     */
    private val _createPostPollRepsonse= MutableSharedFlow<ApiResponseWrapper<Any>?>(1)

    val createPostPollResponse: SharedFlow<ApiResponseWrapper<*>?>
        get() = _createPostPollRepsonse

    /**
     * Sends a poll post: [caption] (the poll's description), its question [title], its [options]
     * and the days it stays open; the answer goes to createPostPollResponse.
     */
    fun createPostPoll(caption: String, title: String, options: List<String>, expireDays: String) {
        val errorOccur = "Unable to Create Poll Please Try again?"
        viewModelScope.launch {
            try {
                // The network check runs before Loading is emitted, so an offline attempt produces
                // only a single Error.
                if (!app.isNetworkAvailable()) {
                    _createPostPollRepsonse.emit(ApiResponseWrapper.Error("No Internet Connection"))
                    return@launch
                }
                _createPostPollRepsonse.emit(ApiResponseWrapper.Loading("Creating Poll.."))
                // Built from the caption, three null arguments, PollDetails(expireDays, options,
                // title), the user's subscription type and false.
                val poll = CreateCommunityPost(caption, null, null, null, PollDetails(expireDays, options, title), authRepository.subscriptionType, false)
                val response = communityRepository.createCommunityPostPost(poll)
                if (response != null && response.isSuccessful) {
                    // As after a post, the feed goes back to its top and reloads.
                    MainConstant.showContentPostFlg = true
                    _createPostPollRepsonse.emit(ApiResponseWrapper.Success(""))
                } else {
                    // The error body is parsed as JSON and its "message" is used. If the body is
                    // not JSON or has no "message" key, JSONObject throws, and the catch below
                    // emits Error(null, e). The fallback text is used only when there is no error
                    // body, for example when response is null.
                    val errorBody = response?.errorBody()?.string()
                    _createPostPollRepsonse.emit(ApiResponseWrapper.Error(errorBody?.let { JSONObject(it) }?.get("message") ?: errorOccur))
                }
            } catch (e: Exception) {
                _createPostPollRepsonse.emit(ApiResponseWrapper.Error(null, e))
            }
        }
    }

    /**
     * Read once, when the view model is constructed. A later change of user is not reflected here.
     */
    val userId= authRepository.getUserID()


    private val _createPost = MutableSharedFlow<ApiResponseWrapper<*>>()

    val createPost: SharedFlow<ApiResponseWrapper<*>>
        get() = _createPost

    /**
     * A null id is checked as an empty string.
     */
    fun isUserIsAdmin(userID : String?) : Boolean
    {
        return authRepository.isUserAdmin(userID ?: "")
    }
    fun getUserInformation(userID : String?)
    {
        viewModelScope.launch{
            try {
                // A null userID throws at the !! operator; the empty catch swallows it, so nothing
                // is emitted and _userResponse keeps its previous value.
                val userResponse = communityRepository.getCommunityUserProfile(userID!!)
                // collectLatest cancels the handling of a profile emission that is still running
                // as soon as a newer one arrives.
                userResponse.collectLatest(UserInformationCollector(this@CommunityProfileViewModel)::emit)
            }catch (e : Exception)
            {
            }

        }
    }


    companion object{
        /**
         * A companion field, so it is shared by every instance and outlives any single view model.
         */
        var amityPost: Story? = null
    }




    /**
     * Emits Loading, runs the request on the IO dispatcher, then emits the body as Success.
     * Otherwise it emits the raw error string, which here is not parsed as JSON.
     */
    fun communityFeaturesApi(){
        viewModelScope.launch {
            _featurePostResponsePost.emit(ApiResponseWrapper.Loading("loading the Community Feature Post"))
            val response = async (Dispatchers.IO){
                communityFeaturesApiRes()
            }
            val responseBody = response.await()
            if (responseBody != null && responseBody.isSuccessful && responseBody.body() != null){
                _featurePostResponsePost.emit(ApiResponseWrapper.Success(responseBody.body()!!))
            }else{
                val errorBody = responseBody?.errorBody()?.string()
                _featurePostResponsePost.emit(ApiResponseWrapper.Error(errorBody))
            }
        }
    }

    fun isRefreshing(): StateFlow<Boolean>  { return _isRefreshing.asStateFlow()}

    private var userPostJob: Job? = null

    /**
     * Loads pages of 10 posts with placeholders. cachedIn keeps the loaded pages in
     * viewModelScope, so collectors that re-subscribe reuse them instead of reloading.
     */
    fun getUserPost(userID: String)
    {
        userPostJob?.cancel()
        userPostJob = viewModelScope.launch {
            val pageflow  = Pager(
                PagingConfig(
                    pageSize = 10,
                    enablePlaceholders = true
                ),
                initialKey = null,
                pagingSourceFactory = UserPostSourceFactory(userID,this@CommunityProfileViewModel)
            ).flow.cachedIn(viewModelScope)
            // This collect does not return while the scope is active, so each call cancels the
            // previous call's collector first.
            pageflow.collect(PostItemCollector(this@CommunityProfileViewModel))
        }
    }


    /**
     * Holds the createPost coroutine, so that a new createPost call or cancelPost can stop the one
     * in flight.
     */
    private var createPostJob: Job? = null



    fun createStory(context: Context,text : String , uri : List<Uri>) {
        viewModelScope.launch {
            try {
                // Here Loading comes before the network check, unlike createPost, so an offline
                // attempt emits Loading and then Error.
                _createStoriesRepsonse.emit(ApiResponseWrapper.Loading("Creating Stories"))
                // URIs are split by getMimeType into "IMAGE" and "VIDEO"; any other type is
                // silently left out. For example, two photos and one document give two images and
                // no videos, and an input made only of other types ends with "No File Found".
                val imageUri =
                    uri.filter { app.getMimeType(it) == "IMAGE" }
                val videoInfo =
                    uri.filter { app.getMimeType(it) == "VIDEO" }
                if (!app.isNetworkAvailable()) {
                    _createStoriesRepsonse.emit(ApiResponseWrapper.Error("No Internet Connection"))
                    return@launch
                }
                if (imageUri.isEmpty() && videoInfo.isEmpty()) {
                    _createStoriesRepsonse.emit(ApiResponseWrapper.Error("No File Found"))
                    return@launch
                }
                // Two videos pass; three are rejected before any size check or upload.
                if (videoInfo.size > 2) {
                    _createStoriesRepsonse.emit(ApiResponseWrapper.Error("Maximum 2 video Allowed"))
                    return@launch
                }
                // Only the videos are measured against ALLOWED_VIDEO_SIZE; images never count
                // toward the total.
                val totalSize = if (videoInfo.isNotEmpty()) app.checkTotalSizeUrl(videoInfo)
                else 0
                if (totalSize > ALLOWED_VIDEO_SIZE) {
                    _createStoriesRepsonse.emit(ApiResponseWrapper.Error("Maximum 150 mb video Size Allowed"))
                    return@launch
                }
                // Handed to every upload step and then to CreateStoryPost, so the final story
                // request sees whatever the uploads added.
                val postCreateID = ArrayList<StoryMedia>()
                val fileItem = getCreatePostMimiType(context , videoInfo , imageUri)
                // async followed at once by await runs the step in order within this coroutine; it
                // does not run in parallel with the later steps.
                val response = async {
                    CreateStorySignatureData(fileItem.toMutableList(), this@CommunityProfileViewModel)()
                }.await()
                // A null response is an error only when there were files to sign. With no files it
                // falls through, and the signed-URL list becomes empty.
                if (fileItem.isNotEmpty() && response ==  null){
                    _createStoriesRepsonse.emit(ApiResponseWrapper.Error("Unable to Create Post Please Try again?"))
                    return@launch
                }
                if (response != null && !response.isSuccessful){
                    val errorMessage = response.errorBody()?.string()
                    _createStoriesRepsonse.emit(ApiResponseWrapper.Error(errorMessage?.let { JSONObject(it) }?.get("message") ?: "Unable to Create Post Please Try again?"))
                    return@launch
                }

                // If the body is not a FilesPostResponse, the cast throws, and the catch emits the
                // exception message.
                val body = response?.body() as FilesPostResponse?
                val signature_url = body?.data?.signedUrls ?: emptyList()
                // Upload each file to its signed URL before creating the story
                signature_url.forEach { item ->
                    async (Dispatchers.IO){
                        // Each upload is awaited before the next one starts, so files upload one
                        // at a time in signed-URL order. Each step gets the full file list and the
                        // full URL list along with its own item.
                        CreateStoryMediaUpload(fileItem.toMutableList(), item, this@CommunityProfileViewModel, context, ArrayList(signature_url), postCreateID, text)()
                    }.await()
                }
                val postResponse = async {
                    // Sent only after every upload has finished.
                    CreateStoryPost(this@CommunityProfileViewModel, postCreateID)()
                }.await()
                if (postResponse != null && postResponse.isSuccessful) {
                    _createStoriesRepsonse.emit(ApiResponseWrapper.Success(null))
                } else {
                    val errorBody = postResponse?.errorBody()?.string()
                    val errorMessage = errorBody?.let { JSONObject(it) }
                    _createStoriesRepsonse.emit(ApiResponseWrapper.Error(
                        errorMessage?.get("message")
                            ?: "Unable to Create Stories Please Try again?"))
                }
            }catch (e: Exception) {
                // Passes only e.message, whereas createPost and createPostPoll pass the exception
                // itself.
                _createStoriesRepsonse.emit(ApiResponseWrapper.Error(e.message))
            }
        }
    }

    fun createPost(
        text: String,
        images: List<Uri>,
        videoUri : List<Uri>,
        context: Context,
        query : String?,
        isSecret : Boolean
    ) {
        val errorOccur = "Unable to Create Post Please Try again?"
        // Cancelling first means two quick taps end in one post attempt, not two running at once.
        createPostJob?.cancel()
        createPostJob = viewModelScope.launch {
            try {
                if (!app.isNetworkAvailable()) {
                    _createPost.emit(ApiResponseWrapper.Error("No Internet Connection"))
                    return@launch
                }
                // The check is >= 10, so nine images pass and ten are rejected.
                if (images.size >= 10){
                    _createPost.emit(ApiResponseWrapper.Error("More then 10 Images are not All Allowed!!"))
                    return@launch
                }
                if (videoUri.size > 2){
                    _createPost.emit(ApiResponseWrapper.Error("More then 2 Videos are not All Allowed!!"))
                    return@launch
                }
                val totalSize = if (videoUri.isNotEmpty()) app.checkTotalSizeUrl(videoUri)
                else 0
                if (totalSize > ALLOWED_VIDEO_SIZE){
                    _createPost.emit(ApiResponseWrapper.Error("Max Allowed Video Size is 150 MB"))
                    return@launch
                }
                // Loading is emitted only after the network, count and size checks have passed.
                _createPost.emit(ApiResponseWrapper.Loading("Creating Post.."))
                val postItem = ArrayList<MediaFiles>()
                var fileItem = getCreatePostMimiType(context , videoUri , images)
                setLogCat("TAG_FILE_ITEM" , "ITEM FILE $fileItem")
                val response = async {
                    CreatePostSignatureData(fileItem.toMutableList(), this@CommunityProfileViewModel)()
                }.await()
                if (fileItem.isNotEmpty() && response == null){
                    _createPost.emit(ApiResponseWrapper.Error(errorOccur))
                    return@launch
                }
                if (response != null && !response.isSuccessful){
                    val errorMessage = response.errorBody()?.string()
                    _createPost.emit(ApiResponseWrapper.Error(errorMessage?.let { JSONObject(it) }?.get("message") ?: errorOccur))
                    return@launch
                }
                val body = response?.body() as FilesPostResponse?
                val signature_url = body?.data?.signedUrls ?: emptyList()
                // Upload each file to its signed URL before creating the post
                signature_url.forEach { item ->
                    async(Dispatchers.IO){
                        // Runs on the IO dispatcher and is awaited per URL, like the story
                        // uploads, so postItem is filled before the post request reads it.
                        createPostUploadFiles(fileItem, item, context, signature_url, postItem)
                    }.await()
                }
                val postResponse = async {
                    // Sends the caption, the query, the uploaded media in postItem and the secret
                    // flag.
                    createCommunityPostRequest(text, query, postItem, isSecret)
                }.await()
                if (postResponse != null && postResponse.isSuccessful) {
                    val markResponse = async {
                        // Runs only after the post request succeeds. Its result, not the post
                        // response, becomes the Success payload.
                        markCommunityCompleted(postResponse)
                    }.await()
                    // Set only on success; the poll path sets the same flag after it succeeds.
                    MainConstant.showContentPostFlg = true
                    _createPost.emit(ApiResponseWrapper.Success(markResponse))
                } else {
                    val errorBody = postResponse?.errorBody()?.string()
                    val errorMessage = errorBody?.let { JSONObject(it) }
                    _createPost.emit(ApiResponseWrapper.Error(errorMessage?.get("message") ?: errorOccur))
                }
            }catch (e: Exception) {
                _createPost.emit(ApiResponseWrapper.Error(null, e))
            }
        }
    }


    /**
     * Stops the running createPost coroutine at its next suspension point. No further value is
     * emitted, so collectors are left with Loading as the last value.
     */
    fun cancelPost() {
        createPostJob?.cancel()
        createPostJob = null
    }


    /**
     * Starts as false; isRefreshing hands out a read-only view of it.
     */
    private val _isRefreshing = MutableStateFlow<Boolean>(false)

    override fun onCleared() {
        super.onCleared()
        // Cancels every coroutine launched here, including the paging collector and any upload
        // still in progress.
        viewModelScope.cancel()
    }


    fun checkStoryItem(story : StoryItem?)
    {
        viewModelScope.launch {
            // Each call launches its own coroutine; calls made in quick succession are not
            // cancelled or deduplicated.
            checkStoryItemAction(story)
        }
    }

    fun markStories(storied : String?){
        // The work runs only when checkUserInput returns false for the id. orEmpty turns a null id
        // into an empty string, and any failure is swallowed.
        if(!checkUserInput(storied)) {
            viewModelScope.launch {
                try {
                    async (Dispatchers.IO){
                        MarkStoriesCoroutine(this@CommunityProfileViewModel, storied.orEmpty()).run()
                    }.await()
                }catch (e : Exception)
                {

                }
            }
        }
    }

    fun likeStores(storied : String?, flg : Boolean)
    {
       viewModelScope.launch {
           // The scope passed in is this launch's coroutine. This method itself adds no error
           // handling.
           LikeStoriesCoroutine(storied, this@CommunityProfileViewModel, flg).run(this)
       }
    }

    fun deleteStory(storyId : String , deleted : () -> Unit)
    {
        viewModelScope.launch {
            // The deleted callback goes to DeleteStoryCoroutine; this method never calls it
            // itself.
            DeleteStoryCoroutine(deleted, this@CommunityProfileViewModel, storyId).run(this)
        }
    }

}
