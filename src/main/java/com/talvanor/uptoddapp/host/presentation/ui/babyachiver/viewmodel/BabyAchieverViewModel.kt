/*
 * Drives a baby achiever or shining parent screen: it reports submission status, lists the user's
 * babies from the account, and uploads a picked video. getBodyAchiever checks the video's size,
 * asks the repository for a signed URL, copies the content Uri into a cache file, uploads it, then
 * submits the returned key. Each upload outcome is emitted on a shared flow that the init
 * collector turns into Compose flags. Status results from getBabyAchiever set state and are
 * re-emitted on a state flow. The screen clears the failure and size flags through the two reset
 * methods.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babyachiver.viewmodel

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.talvanor.uptoddapp.host.domain.model.babyachiver.submit.BodyAchieversRequest
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.model.account.AccountInformationResponse
import com.talvanor.uptoddapp.host.domain.model.babydetail.Baby
import com.talvanor.uptoddapp.host.domain.repository.BabyAchieverRepository
import com.talvanor.uptoddapp.host.domain.repository.ProfileRepository
import com.talvanor.uptoddapp.host.presentation.ui.babyachiver.UiState
import com.talvanor.uptoddapp.host.utils.constant.ALLOWED_VIDEO_SIZE
import com.talvanor.uptoddapp.host.utils.checkTotalSizeUrl
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.constant.BabyStatus
import com.talvanor.uptoddapp.host.utils.setLogCat
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

@Suppress("DeferredResultUnused")
class BabyAchieverViewModel(application: Application) : AndroidViewModel(application) {


    private val babyAchieversRepository =
        BabyAchieverRepository(application, ApiService.babyAchieverApi())

    /**
     * Starts as Loading with an empty message, so collectors see loading before getBabyAchiever is
     * ever called.
     */
    private val _babyAchieverResponse =
        MutableStateFlow<ApiResponseWrapper<*>>(ApiResponseWrapper.Loading(""))


    /**
     * Has no replay, so a subscriber that arrives late misses earlier upload results; the init
     * collector is the listener that turns them into flags.
     */
    private val _bodyAchieverUploadResponse = MutableSharedFlow<ApiResponseWrapper<*>>()
    val babyAchieverResponse: StateFlow<ApiResponseWrapper<*>>
        get() = _babyAchieverResponse

    val bodyAchieverUploadResponse: SharedFlow<ApiResponseWrapper<*>>
        get() = _bodyAchieverUploadResponse

    /** The submission status as the screen polls it: loading, loaded, failed, or a video just submitted. */
    var state: UiState by mutableStateOf(UiState.Loading)
        private set
    var videoIsUploading by mutableStateOf(false)
        private set
    /**
     * Set only by the init collector when an upload ends in Success.
     */
    var videoHasUploaded by mutableStateOf(false)
        private set
    var videoUploadFailed by mutableStateOf(false)
        private set
    /**
     * Set when the picked video exceeds ALLOWED_VIDEO_SIZE, and cleared by
     * resetStateMaxFileSizeExceedUploadFail.
     */
    var videoSizeExceeded by mutableStateOf(false)
        private set

    /** The user's babies, one of which a baby achiever video is about. */
    private val _babies = MutableStateFlow<List<Baby>>(emptyList())
    val babies: StateFlow<List<Baby>> get() = _babies

    /**
     * Property initializers and init blocks run in source order, so this must stay above init,
     * which collects from it.
     */
    private val accountRepository = ProfileRepository(application, ApiService.accountV1API, ApiService.accountV2API)

    init {
        // The upload's answers drive the screen's flags; the upload itself emits them.
        viewModelScope.launch {
            _bodyAchieverUploadResponse.collect {
                // Loading and other wrapper types fall into else and leave the flags unchanged.
                when (it) {
                    is ApiResponseWrapper.Success -> {
                        videoHasUploaded = true
                        state = UiState.uploading
                    }
                    is ApiResponseWrapper.Error -> videoUploadFailed = true
                    else -> {}
                }
            }
        }
        viewModelScope.launch {
            // Only Success replaces the list; an error keeps whatever babies were loaded before.
            accountRepository.getAccountApi().collect {
                if (it is ApiResponseWrapper.Success) {
                    // The account lists each baby's id, name and picture, all the baby sheet shows.
                    _babies.value = (it.data as? AccountInformationResponse)?.data?.userDetail?.babies.orEmpty().map { baby ->
                        Baby(dob = "", gender = "", height = null, id = baby.id, image = baby.image, foodType = null,
                            medicalCondition = "", name = baby.name, prematureDays = 0, programDob = "", userId = "", weight = null)
                    }
                }
            }
        }
    }

    fun resetStateVideoUploadFail() {
        videoUploadFailed = false
    }

    fun resetStateMaxFileSizeExceedUploadFail() {
        videoSizeExceeded = false
    }

    /**
     * Each call launches its own collection of the status flow, so calling it twice leaves two
     * collectors writing state.
     */
    fun getBabyAchiever(type: String) {
        viewModelScope.launch {
            babyAchieversRepository.getBabyAchieverStatus(type).collect {
                // An error message falls back from the error's data, to the exception message, to
                // a fixed text; for example, Error(null, IOException("timeout")) gives
                // UiState.Error("timeout").
                state = when (it) {
                    is ApiResponseWrapper.Success -> UiState.Success
                    is ApiResponseWrapper.Error -> UiState.Error(it.data?.toString() ?: it.exception?.message ?: "Something went wrong")
                    else -> UiState.Loading
                }
                // state is assigned before the emit, so observers of babyAchieverResponse find
                // state already matching the emitted value.
                _babyAchieverResponse.emit(it)
            }
        }
    }

    /**
     * Runs three calls in sequence (signed URL, file upload, submit) and stops at the first
     * failure with one Error emission.
     */
    fun getBodyAchiever(context: Context, data: Uri?, screenType: String, babyId: String?) {
        viewModelScope.launch {
            // A video over the app's size limit is not uploaded.
            if (data != null && context.checkTotalSizeUrl(listOf(data)) > ALLOWED_VIDEO_SIZE) {
                videoSizeExceeded = true
                return@launch
            }
            _bodyAchieverUploadResponse.emit(ApiResponseWrapper.Loading("LAODING.."))
            try {
                if (data == null) {
                    _bodyAchieverUploadResponse.emit(
                        ApiResponseWrapper.Error(
                            "Upload Url Not Found!!",
                            null
                        )
                    )
                    return@launch
                }

                // coroutineScope with async and an immediate await simply runs the call and waits
                // for it; any exception it throws reaches the outer catch.
                val clientLiveDataFileUplop = coroutineScope { async {
                    babyAchieversRepository.getBabyAchieverResponse()
                }.await() }
                val uploadBabyVideoResponse = clientLiveDataFileUplop.body()
                if (clientLiveDataFileUplop.isSuccessful && uploadBabyVideoResponse != null) {
                    val uploadImageUrl: String? = uploadBabyVideoResponse.data.signedUrl
                    setLogCat("TAG_URL_BABY_ACHIEVER", uploadImageUrl.toString())
                    // When checkUserInput returns true for the signed URL, the upload stops with
                    // an error before any file is copied.
                    if (checkUserInput(uploadImageUrl)) {
                        _bodyAchieverUploadResponse.emit(
                            ApiResponseWrapper.Error(
                                "Upload Url Not Found!!",
                                null
                            )
                        )
                        return@launch
                    }
                    // The same name is used for the cached copy, with .mp4 added, and is sent
                    // without the extension in the submit request.
                    val fileName = "baby_achiever_video_${System.currentTimeMillis()}"
                    val file = retriveFile(context, data, fileName) ?: run {
                        _bodyAchieverUploadResponse.emit(
                            ApiResponseWrapper.Error(
                                "File Not Found!!",
                                null
                            )
                        )
                        return@launch
                    }
                    // Runs the upload on the IO dispatcher; an exception becomes null, so it is
                    // reported with the fixed upload message below rather than by the outer catch.
                    val clientLiveDataUpload = async(Dispatchers.IO) {
                        try {
                            babyAchieversRepository.uploadBabyVideo(uploadImageUrl!!, file)
                        } catch (e: Exception) {
                            null
                        }
                    }.await()


                    if (clientLiveDataUpload != null && clientLiveDataUpload.isSuccessful) {
                        setLogCat("tag_image_infomation_success", fileName)
                        // The key from the signed URL response identifies the uploaded file; a
                        // null key is sent as an empty string.
                        val clientLiveDataSubmitBodyAchiever = coroutineScope { async {
                            babyAchieversRepository.submitBodyAchiever(
                                BodyAchieversRequest(
                                    uploadBabyVideoResponse.data.key ?: "",
                                    fileName,
                                    screenType,
                                    babyId
                                )
                            )
                        }.await() }
                        if (clientLiveDataSubmitBodyAchiever.isSuccessful) {
                            _bodyAchieverUploadResponse.emit(ApiResponseWrapper.Success(null))
                        } else {
                            _bodyAchieverUploadResponse.emit(
                                ApiResponseWrapper.Error(
                                    clientLiveDataSubmitBodyAchiever.errorBody()?.string()?.let {
                                        // If the error body is not JSON or has no message field,
                                        // JSONObject throws, and the outer catch emits the
                                        // exception instead.
                                        JSONObject(
                                            it
                                        ).get("message")
                                    } ?: "Unknown Error", null
                                )
                            )
                        }
                    } else {
                        _bodyAchieverUploadResponse.emit(
                            ApiResponseWrapper.Error(
                                clientLiveDataUpload?.body?.string() ?: "Oops!! Unable to Upload Video", null
                            )
                        )
                    }

                } else {
                    // Reached when the signed URL request failed or returned no body.
                    _bodyAchieverUploadResponse.emit(
                        ApiResponseWrapper.Error(
                            clientLiveDataFileUplop.errorBody()?.string()?.let {
                                JSONObject(
                                    it
                                ).get("message")
                            } ?: "Unknown Error", null
                        )
                    )
                }

            } catch (e: Exception) {
                // Catches every exception from the steps above, including JSON parsing of error
                // bodies, and emits it as the error's payload.
                _bodyAchieverUploadResponse.emit(ApiResponseWrapper.Error(e, null))
            }
        }

    }

    /**
     * Copies the content behind the Uri into the app cache directory as filename.mp4; any
     * exception, including a null Uri, returns null, which the caller reports as a missing file.
     */
    private suspend fun retriveFile(context: Context, data: Uri?, filename: String): File? {
        return try {
            val inStream: InputStream? = context.contentResolver?.openInputStream(data!!)
            val file = File(context.cacheDir, "$filename.mp4")
            // Creating the output file and the copy below both run on the IO dispatcher.
            val outStream = withContext(Dispatchers.IO) { FileOutputStream(file) }
            withContext(Dispatchers.IO) {
                inStream?.use { input ->
                    outStream.use { output ->
                        input.copyTo(output)
                    }
                }
            }
            file
        } catch (e: Exception) {
            null
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels every coroutine launched in viewModelScope, including the two collectors started
        // in init.
        viewModelScope.cancel()
    }

    companion object {
        /**
         * BabyStatus.valueOf throws IllegalArgumentException when type is not exactly a constant
         * name; the when covers both constants shown, so it needs no else.
         */
        fun getLoadingData(type: String): String {
            return when (BabyStatus.valueOf(type)) {
                BabyStatus.BABY_ACHIEVER -> babyAchiver
                BabyStatus.SHINING_PARENT -> shinginParent
            }
        }

        /**
         * Loading texts returned by getLoadingData, one for each BabyStatus.
         */
        private val shinginParent: String =
            "Almost there! Your experience will soon light the way for other parents."
        private val babyAchiver: String =
            "You're just a few seconds away from capturing this special milestone in TalvaNor!"
    }
}
