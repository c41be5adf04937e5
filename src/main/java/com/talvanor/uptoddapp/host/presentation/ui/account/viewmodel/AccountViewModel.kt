/*
 * Backs the account screens. Each public method launches a coroutine in viewModelScope that calls
 * ProfileRepository or a helper in this package, then pushes the resulting ApiResponseWrapper into
 * one stream per operation, which the UI observes. Apart from the profile LiveData and the refresh
 * StateFlow, every stream is a SharedFlow without replay, so callers must collect before
 * triggering a request or the result is lost. The two upload methods run a text update and an
 * image upload side by side, report Loading first, and merge both outcomes into one Success or
 * Error. Input checks change fields on the caller's own request object before it is sent.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account.viewmodel

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talvanor.uptoddapp.host.domain.model.account.baby.create.UpdateBabyInformationRequest
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.account.detail.UpdateAddress
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.account.update.UserDetailUpdate
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.delivery.response.DeliveryOrderResponse
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.ProfileRepository
import com.talvanor.uptoddapp.host.domain.repository.commuity.AuthCommunityRepo
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.isValidEmail
import com.talvanor.uptoddapp.host.utils.isValidPhoneNumber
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
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.talvanor.uptoddapp.host.presentation.ui.account.viewmodel.updateAddress as checkAndUpdateAddress
import org.json.JSONObject
import retrofit2.Response

class AccountViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        /**
         * Lives in the companion, so one value is shared by every instance and outlasts this view
         * model being cleared.
         */
        var isAccountUpdated = false
    }

    /**
     * Internal rather than private, so other code in the same module can reach it directly.
     */
    internal val repository = ProfileRepository(
        application,
        ApiService.accountV1API,
        ApiService.accountV2API
    )
    private val authRepository = AuthCommunityRepo(application)

    /**
     * Written through value, which requires the main thread; the collector in getProfileResponse
     * runs on viewModelScope's main dispatcher, so that holds there.
     */
    internal val _profileResponse = MutableLiveData<ApiResponseWrapper<*>>()
    val profileResponse: LiveData<ApiResponseWrapper<*>>
        get() = _profileResponse


    /**
     * Created without replay or buffer, so emit suspends until current collectors take the value
     * and drops it when none are collecting; the other MutableSharedFlow fields below behave the
     * same way.
     */
    internal val _addressResponse = MutableSharedFlow<ApiResponseWrapper<*>>()
    val addressResponse: SharedFlow<ApiResponseWrapper<*>>
        get() = _addressResponse

    internal val _addressUpdateResponse =
        MutableSharedFlow<ApiResponseWrapper<*>>()
    val addressUpdateResponse: SharedFlow<ApiResponseWrapper<*>>
        get() = _addressUpdateResponse


    private val _updateBioResponse =
        MutableSharedFlow<ApiResponseWrapper<*>>()
    val updateBioResponse: SharedFlow<ApiResponseWrapper<*>>
        get() = _updateBioResponse


    /**
     * Reset to false by getProfileResponse once the profile flow finishes; the UI reads it only
     * through the read-only view.
     */
    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean>
        get() = _isRefreshing.asStateFlow()


    /**
     * Reads the repository flag once, on the first call of isPremiumProgram, and returns that
     * cached value for the rest of this view model's life even if the repository value changes;
     * the two delegates below work the same way.
     */
    private val premiumProgramDelegate = lazy { repository.isPremiumProgram }
    fun isPremiumProgram() = premiumProgramDelegate.value

    private val postnatalDelegate =
        lazy {
            repository.isPostnatal
        }

    fun isPostnatal() = postnatalDelegate.value

    private val superProgramDelegate =
        lazy {
            repository.isSuperDailyProgram
        }

    fun isSuperProgram() = superProgramDelegate.value


    internal val _babyInformation = MutableSharedFlow<ApiResponseWrapper<*>>()
    val babyInformation: SharedFlow<ApiResponseWrapper<*>>
        get() = _babyInformation


    private val _babyUpdateInformation =
        MutableSharedFlow<ApiResponseWrapper<*>>()
    val babyUpdateInformation: SharedFlow<ApiResponseWrapper<*>>
        get() = _babyUpdateInformation


    private val _parentUploadInformation =
        MutableSharedFlow<ApiResponseWrapper<*>>()
    val parentUploadInformation: SharedFlow<ApiResponseWrapper<*>>
        get() = _parentUploadInformation


    internal val _logoutResponse = MutableSharedFlow<ApiResponseWrapper<*>>()
    val logoutResponse: SharedFlow<ApiResponseWrapper<*>>
        get() = _logoutResponse

    internal val _deleteResponse = MutableSharedFlow<ApiResponseWrapper<*>>()
    val deleteResponse: SharedFlow<ApiResponseWrapper<*>>
        get() = _deleteResponse


    /**
     * collectLatest returns only when the repository flow completes, so the refresh flag drops to
     * false after the last profile result is published, and a flow that never completes leaves it
     * unchanged. Each call starts a new collection that runs alongside any earlier one.
     */
    fun getProfileResponse() {
        viewModelScope.launch {
            repository.getAccountApi().collectLatest { _profileResponse.value = it }
            _isRefreshing.emit(false)
        }
    }

    fun getAddressResponse() {
        viewModelScope.launch {
            repository.getAddressResponse().collectLatest { _addressResponse.emit(it) }
        }
    }

    /**
     * Runs the aliased package-level updateAddress in viewModelScope; the alias keeps the call
     * from resolving to this member, which would otherwise win over a same-named function.
     */
    fun updateAddress(data: UpdateAddress, countryCode: String, isUpdateAddress: Boolean) {
        viewModelScope.launch {
            checkAndUpdateAddress(data, countryCode, isUpdateAddress)
        }
    }

    /**
     * Builds a BabyInformationLoader for this id and view model and calls it through its invoke
     * operator inside viewModelScope.
     */
    fun getBabyInformation(babyId: String?) {
        viewModelScope.launch {
            BabyInformationLoader(babyId, this@AccountViewModel)()
        }
    }

    /**
     * A null request emits Error on the baby update stream and returns false, which skips the text
     * upload. A name flagged by checkUserInput is set to null on the caller's object before it is
     * sent.
     */
    private suspend fun checkBabyInformation(updateBabyInformationRequest: UpdateBabyInformationRequest?): Boolean {
        if (updateBabyInformationRequest == null) {
            _babyUpdateInformation.emit(ApiResponseWrapper.Error("Unknown Information", null))
            return false
        }
        if (checkUserInput(updateBabyInformationRequest.name)) {
            updateBabyInformationRequest.name = null
        }
        return true
    }

    fun updateBabyInformation(
        updateBabyInformationRequest: UpdateBabyInformationRequest,
        babyId: String?,
        context: Context,
        url: Uri?
    ) {
        viewModelScope.launch {
            try {
                _babyUpdateInformation.emit(ApiResponseWrapper.Loading("Uploading Baby Information"))
                // The id is checked before anything is uploaded, so the !! in
                // uploadBabyInformation and uploadBabyProfileFile is reached only with an id that
                // checkUserInput passed.
                if (checkUserInput(babyId)) {
                    _babyUpdateInformation.emit(ApiResponseWrapper.Error("Invalid Baby ID", null))
                    return@launch
                }
                var isSuccessful = false
                var error = ""
                // coroutineScope waits for both async children; if either throws, the other is
                // cancelled and the exception reaches the catch below, which emits it as an Error.
                val (response, imageResponse) = coroutineScope {
                val userDetailAsync =
                    if (checkBabyInformation(updateBabyInformationRequest)) async {
                        uploadBabyInformation(
                            updateBabyInformationRequest,
                            babyId
                        )
                    } else null

                // The image is uploaded only when a Uri is given, in parallel with the text
                // update.
                val imageAsync = if (url != null) async {
                    uploadBabyProfileFile(url, context, "baby_profile_image.jpg", babyId)
                } else null
                userDetailAsync?.await() to imageAsync?.await()
                }

                // A text result decides success, and an image result can only keep it or turn it
                // into failure. Text ok with image failing gives false with the image message;
                // text failing with message A and image ok stays false with error A; only a
                // successful image with no text request gives true.
                if (response != null) {
                    if (response.isSuccessful && response.body() != null) {
                        isSuccessful = true
                    } else {
                        isSuccessful = false
                        // The error body is parsed as JSON and its message field appended. A
                        // missing body appends Unknown Error, while a body that is not JSON or
                        // lacks message throws into the catch. Messages are joined without a
                        // separator, so A and B become AB.
                        error += response.errorBody()?.string()
                            ?.let { JSONObject(it).get("message") } ?: "Unknown Error"
                    }
                }

                if (imageResponse != null) {
                    if (imageResponse.isSuccessful && imageResponse.body() != null) {
                        // only the image was uploaded
                        if (response == null) isSuccessful = true
                    } else {
                        isSuccessful = false
                        error += imageResponse.errorBody()?.string()
                            ?.let { JSONObject(it).get("message") } ?: "Unknown Error"
                    }
                }

                // If neither request ran, error stays empty and an Error is emitted only when
                // checkUserInput does not flag it; otherwise the last value on the stream is
                // Loading.
                if (isSuccessful) {
                    _babyUpdateInformation.emit(ApiResponseWrapper.Success("Success"))
                } else if (!checkUserInput(error)) {
                    _babyUpdateInformation.emit(ApiResponseWrapper.Error(error, null))
                }
            } catch (e: Exception) {
                _babyUpdateInformation.emit(ApiResponseWrapper.Error(e, null))
            }
        }
    }

    /**
     * Copies the picked content into a cache file named by type and uploads it for babyId. Because
     * the caller fixes the name, each call overwrites the previous copy. A null babyId throws at
     * the !!, and the caller's catch turns that into an Error.
     */
    internal suspend fun uploadBabyProfileFile(
        url: Uri, context: Context, type: String, babyId: String?
    ): Response<DeliveryOrderResponse> {
        val inputStream: InputStream? = context.contentResolver?.openInputStream(url)

        // create a temporary file to upload
        val file = File(context.cacheDir, "$type")

        // create an output stream to write the file
        val output = withContext(Dispatchers.IO) {
            FileOutputStream(file)
        }

        // copy the input stream to the output stream
        inputStream?.use { input ->
            output.use { output ->
                input.copyTo(output)
            }
        }

        return repository.uploadBabyFile(file, babyId!!)
    }

    /**
     * Follows the same copy-then-upload sequence as uploadBabyProfileFile, with a default cache
     * name, and sends the file to the repository's profile upload.
     */
    internal suspend fun uploadFile(
        url: Uri, context: Context, type: String = "profile_image.jpg"
    ): Response<DeliveryOrderResponse> {
        val inputStream: InputStream? = context.contentResolver?.openInputStream(url)

        // create a temporary  file to upload
        val file =
            File(context.cacheDir, "$type")

        // create an output stream to write the file
        val output = withContext(Dispatchers.IO) {
            FileOutputStream(file)
        }

        // copy the input stream to the output stream
        inputStream?.use { input ->
            output.use { output ->
                input.copyTo(output)
            }
        }

        // upload the copied file
        return repository.uploadFile(file)
    }


    /**
     * Emits Error and returns false for a null object, an invalid phone or an invalid email. The
     * phone is checked first, so a request with both wrong reports only the phone. Fields flagged
     * by checkUserInput become empty strings on the caller's object, and only unflagged values are
     * validated, the phone against countryCode.
     */
    private suspend fun checkUserInformation(upload: UserDetailUpdate?): Boolean {
        if (upload == null) {
            _parentUploadInformation.emit(ApiResponseWrapper.Error("Unknown Information", null))
            return false
        }
        if (checkUserInput(upload.name)) {
            upload.name = ""
        }
        if (checkUserInput(upload.phone)) {
            upload.phone = ""
        }
        if (!checkUserInput(upload.phone)) {
            if (!isValidPhoneNumber(
                    upload.phone ?: "",
                    upload.countryCode
                )
            ) {
                _parentUploadInformation.emit(ApiResponseWrapper.Error("Invalid Phone Number", null))
                return false
            }
        }
        if (checkUserInput(upload.email)) {
            upload.email = ""
        }

        if (!checkUserInput(upload.email)) if (!isValidEmail(upload.email as CharSequence)) {
            _parentUploadInformation.emit(ApiResponseWrapper.Error("Invalid Email Number", null))
            return false
        }

        if (checkUserInput(upload.mobileCode)) {
            upload.mobileCode = ""
        }

        return true
    }


    /**
     * The !! holds because this is called only after checkUserInformation returned true, which
     * requires a non-null object.
     */
    internal suspend fun uploadUserInformation(userDetailUpdate: UserDetailUpdate?): Response<DeliveryOrderResponse> {
        return repository.updateProfile(userDetailUpdate!!)
    }


    /**
     * babyId!! throws on null; updateBabyInformation checks the id with checkUserInput before
     * calling this.
     */
    internal suspend fun uploadBabyInformation(
        userDetailUpdate: UpdateBabyInformationRequest,
        babyId: String?
    ): Response<DeliveryOrderResponse> {
        return repository.updateBabyAccountApi(userDetailUpdate, babyId!!)
    }


    /**
     * Uses the same flow and merge rule as updateBabyInformation, without an id check. A failed
     * check skips only the text part, so an invalid phone plus a good image yields Loading, then
     * the Invalid Phone Number error, then Success.
     */
    fun uploadMainUserInformation(
        userDetailUpdate: UserDetailUpdate?,
        url: Uri?,
        context: Context
    ) {
        viewModelScope.launch {
            try {
                _parentUploadInformation.emit(ApiResponseWrapper.Loading("Uploading Information"))
                var isSuccessful = false
                var error = ""
                val (response, imageResponse) = coroutineScope {
                val userDetailAsync =
                    if (checkUserInformation(userDetailUpdate)) async { uploadUserInformation(userDetailUpdate) } else null

                val imageAsync = if (url != null) async { uploadFile(url, context) } else null
                userDetailAsync?.await() to imageAsync?.await()
                }

                if (response != null) {
                    if (response.isSuccessful && response.body() != null) {
                        isSuccessful = true
                    } else {
                        isSuccessful = false
                        error += response.errorBody()?.string()
                            ?.let { JSONObject(it).get("message") } ?: "Unknown Error"
                    }
                }

                if (imageResponse != null) {
                    if (imageResponse.isSuccessful && imageResponse.body() != null) {
                        // only the image was uploaded
                        if (response == null) isSuccessful = true
                    } else {
                        isSuccessful = false
                        error += imageResponse.errorBody()?.string()
                            ?.let { JSONObject(it).get("message") } ?: "Unknown Error"
                    }
                }

                if (isSuccessful) {
                    _parentUploadInformation.emit(ApiResponseWrapper.Success("Success"))
                } else if (!checkUserInput(error)) {
                    _parentUploadInformation.emit(ApiResponseWrapper.Error(error, null))
                }
            } catch (e: Exception) {
                _parentUploadInformation.emit(ApiResponseWrapper.Error(null, e))
            }
        }
    }


    /**
     * Forwards every value of the repository's logout flow for the given unique value to
     * logoutResponse, in order.
     */
    fun doLogoutInfo(unique: String) {
        viewModelScope.launch {
            repository.doLogoutInfo(unique).collectLatest { _logoutResponse.emit(it) }
        }
    }

    /**
     * Cancelling viewModelScope stops any upload or collection launched here that is still running
     * when the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

    /**
     * Forwards each value of the repository's delete flow to deleteResponse, in order.
     */
    fun markDeleteAPI() {
        viewModelScope.launch {
            repository.markDeleteApi().collectLatest { _deleteResponse.emit(it) }
        }
    }

    /**
     * A null bio or insta is sent as an empty string, and any result that is not an Error is
     * reported as Success with a fixed message.
     */
    fun updateBio(bio: String?, insta: String?) {
        viewModelScope.launch {
            _updateBioResponse.emit(ApiResponseWrapper.Loading("Updating Account Info.."))
            // A failed update comes back from the repository as an Error and is passed on; any
            // other failure rethrown by the await is turned into an Error carrying the exception
            // with an empty message.
            val result = try {
                // The async is awaited at once inside coroutineScope, so updateBioData runs
                // sequentially here, and anything it throws surfaces at this line for the catch.
                val update = coroutineScope { async { updateBioData(bio ?: "", insta ?: "") }.await() }
                if (update is ApiResponseWrapper.Error) update else ApiResponseWrapper.Success("Updated Bio")
            } catch (e: java.lang.Exception) {
                ApiResponseWrapper.Error("", e)
            }
            _updateBioResponse.emit(result)
        }
    }
}
