/*
 * Holds the state behind the earn-certificate screen: tracker results, editable lists of
 * certificates and videos, and screenshot upload progress, all exposed as flows. Tracker data
 * streams from the repository into allVideoTrack, while the caller fills the certificate and video
 * lists through the setters. deleteEarnCertificate later trims those lists locally before asking
 * the server to delete the entry. uploadFile runs a chain of checks on the IO dispatcher and emits
 * Loading, then an Error or a Success, stopping at the first failed check. The repository is built
 * here with the application and the upload API and lives as long as this view model.
 */
package com.talvanor.uptoddapp.host.presentation.ui.certificate.viewmodel

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.talvanor.uptoddapp.host.domain.model.earncertficate.delete.DeletePendingRewardsRequest
import com.talvanor.uptoddapp.host.domain.model.earncertficate.model.CertificateShare
import com.talvanor.uptoddapp.host.domain.model.earncertficate.model.Video
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.NewCertificateRepository
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.checkTotalSizeUrl
import com.talvanor.uptoddapp.host.utils.constant.ALLOWED_SCREEN_SHOT_SIZE
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class NewEarnCertificateViewModel(private val app: Application) :
    AndroidViewModel(app) {

    private val repo =
        NewCertificateRepository(app, ApiService.uploadCertificateApi())
    /**
     * This flow has no replay, so tracker results emitted while nothing collects are dropped;
     * collectors must subscribe before getEarnCertificate is called.
     */
    private val _allVideoTrack = MutableSharedFlow<ApiResponseWrapper<*>>()
    val allVideoTrack: SharedFlow<ApiResponseWrapper<*>> get() = _allVideoTrack
    /**
     * Both lists start empty and change only through the setters or deleteEarnCertificate.
     */
    private val _certificateList = MutableStateFlow<List<CertificateShare>>(emptyList())
    val certificate: StateFlow<List<CertificateShare>> get() = _certificateList
    private val _videoList = MutableStateFlow<List<Video>>(emptyList())
    val video: StateFlow<List<Video>> get() = _videoList

    private val _uploadScreenShotResponse = MutableSharedFlow<ApiResponseWrapper<out Any>>()
    val uploadScreenShotResponse: SharedFlow<ApiResponseWrapper<out Any>> get() = _uploadScreenShotResponse

    /**
     * Each call launches its own collection, so calling twice runs two collectors that both
     * forward into allVideoTrack.
     */
    fun getEarnCertificate() {
        viewModelScope.launch {
            repo.getTrackerDetails().collect {
                _allVideoTrack.emit(it)
            }
        }
    }

    fun setCertificateList(list: List<CertificateShare>) {
        _certificateList.value = list
    }

    fun setVideoList(list: List<Video>) {
        _videoList.value = list
    }

    /**
     * A type of 1 edits the video list and any other value edits the certificate list; the entry
     * is removed locally first so observers update at once, and the server delete runs afterwards.
     */
    fun deleteEarnCertificate(id: String, type: Int) {
        viewModelScope.launch {
            if (type == 1) {
                val list = ArrayList(_videoList.value)
                // An entry with a null id matches as "0", so an id of "0" removes the first entry
                // lacking an id; only the first match is removed.
                list.firstOrNull { (it.id ?: "0") == id }?.let {
                    list.remove(it)
                }
                _videoList.emit(list)

            } else {
                val list = ArrayList(_certificateList.value)
                list.firstOrNull { (it.id ?: "0") == id }?.let {
                    list.remove(it)
                }
                _certificateList.emit(list)
            }

            // Awaiting straight away makes this a sequential call on the IO dispatcher, and its
            // response is not used.
            async(Dispatchers.IO) {
                repo.deleteTrackerDetail(
                    DeletePendingRewardsRequest(
                        id, type
                    )
                )
            }.await()

        }

    }

    /**
     * The result is reported only through uploadScreenShotResponse, so the caller collects that
     * flow to see Loading followed by the outcome.
     */
    fun uploadFile(file: Uri?, link: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _uploadScreenShotResponse.emit(
                    ApiResponseWrapper.Loading(
                        "Uploading File"
                    )
                )
                if (file == null) {
                    _uploadScreenShotResponse.emit(
                        ApiResponseWrapper.Error(
                            "Invalid File",
                            null
                        )
                    )
                    return@launch
                }
                // A link is rejected only when checkUserInput fails and the link is non-null
                // without an "http" prefix; a null link passes and is sent as an empty string.
                if (checkUserInput(link).not()) {
                    if (link != null && link.startsWith("http").not()) {
                        _uploadScreenShotResponse.emit(
                            ApiResponseWrapper.Error(
                                "Invalid Link",
                                null
                            )
                        )
                        return@launch
                    }
                }

                // The size is measured for this single file and compared with
                // ALLOWED_SCREEN_SHOT_SIZE, and the error text below is what the user sees as the
                // limit.
                val size = app.checkTotalSizeUrl(listOf(file))
                if (size > ALLOWED_SCREEN_SHOT_SIZE) {
                    _uploadScreenShotResponse.emit(
                        ApiResponseWrapper.Error(
                            "Max Allowed File Size is 5 MB",
                            null
                        )
                    )
                    return@launch
                }
                // Read failures become null, so they surface as the generic upload error below
                // instead of reaching the outer catch.
                val fileData = async {
                    try {
                        repo.getFileData(file)
                    } catch (e: Exception) {
                        null
                    }
                }.await()

                if (fileData == null) {
                    _uploadScreenShotResponse.emit(
                        ApiResponseWrapper.Error(
                            "Unable to Upload file",
                            null
                        )
                    )
                    return@launch
                }

                val response = async {
                    try {
                        repo.uploadScreenShot(fileData, link ?: "")
                    } catch (e: Exception) {
                        null
                    }
                }.await()

                // A call that throws and a response that arrives but is not successful both
                // produce the same error message.
                if (response != null && response.isSuccessful) {
                    _uploadScreenShotResponse.emit(
                        ApiResponseWrapper.Success(
                            response
                        )
                    )
                } else {
                    _uploadScreenShotResponse.emit(
                        ApiResponseWrapper.Error(
                            "Unable to Upload file",
                            null
                        )
                    )
                }
            } catch (e: Exception) {
                // Any other exception, such as one from the size check, is reported with its
                // message, or with an empty message if it has none.
                _uploadScreenShotResponse.emit(
                    ApiResponseWrapper.Error(
                        e.message ?: "",
                        null
                    )
                )
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling stops any tracker collection or upload still running in this scope.
        viewModelScope.cancel()
    }
}
