/*
 * Loads the user manual for the last connected device in the app's language and turns its PDF
 * pages into bitmaps for display. downloadManual sets loading, then on a viewModelScope coroutine
 * asks the repository for manuals and records their languages through updateState. It then hands
 * the suggested file URL to downloadPdf, whose download callback calls createImageList to render
 * the pages. Each step writes into one MutableStateFlow that the UI reads through uiState, and
 * each branch of the load path clears isLoading.
 */
package com.britetix.moments.ui.composev2.usermanual

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.britetix.moments.analytics.Analytics
import com.britetix.moments.analytics.errors.PdfOpenFailedEvent
import com.britetix.moments.app.repo.AppRepo
import com.britetix.moments.jabralib.devices.DeviceProvider
import com.britetix.moments.supportservice.UserManualRepository
import com.britetix.moments.supportservice.UserManuals
import com.britetix.moments.ui.composev2.base.BaseViewModelV2
import com.britetix.moments.ui.home.discoverpage.UserManualComponent
import java.io.File
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * savedStateHandle and deviceProvider go to BaseViewModelV2, and deviceProvider is also read here
 * for the last connected device.
 */
@dagger.hilt.android.lifecycle.HiltViewModel
class UserManualViewModel @javax.inject.Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val deviceProvider: DeviceProvider,
    private val userManualComponent: UserManualComponent,
    private val userManualRepository: UserManualRepository,
    private val sharedPrefsAppRepo: AppRepo,
) : BaseViewModelV2(savedStateHandle, deviceProvider) {
    /**
     * Only this class writes the state; update copies the current value and keeps the fields a
     * step does not name.
     */
    private val _uiState = MutableStateFlow(UserManualUiState())
    val uiState: StateFlow<UserManualUiState> = _uiState.asStateFlow()

    private fun downloadPdf(
        pdfUrl: String,
        screenWidth: Int,
    ) {
        // The callback gets a downloaded file or null, and downloadFailed tells a failed download
        // apart from a null file without failure.
        userManualComponent.downloadUserManual(manualUrl = pdfUrl) { userManual, downloadFailed ->
            if (userManual != null) {
                // Opening or rendering can throw IOException or IllegalStateException; both are
                // logged with the URL and turned into an error state.
                try {
                    val pdfImageList: MutableList<ImageBitmap?> =
                        createImageList(userManual, screenWidth)
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            pdfImageList = pdfImageList,
                        )
                    }
                } catch (e: IOException) {
                    Analytics.logError(
                        PdfOpenFailedEvent(
                            pdfUrl = pdfUrl,
                            exception = e,
                        ),
                    )
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            isError = true,
                        )
                    }
                } catch (e: IllegalStateException) {
                    Analytics.logError(
                        PdfOpenFailedEvent(
                            pdfUrl = pdfUrl,
                            exception = e,
                        ),
                    )
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            isError = true,
                        )
                    }
                }
            } else {
                if (downloadFailed) {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            isError = true,
                        )
                    }
                } else {
                    // A null file without a reported failure only ends loading, so isError stays
                    // false and the previous page list is kept.
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                        )
                    }
                }
            }
        }
    }

    private fun createImageList(
        userManual: File,
        screenWidth: Int,
    ): MutableList<ImageBitmap?> {
        val userManualOpened = ParcelFileDescriptor.open(userManual, ParcelFileDescriptor.MODE_READ_ONLY)
        val pdfRenderer = PdfRenderer(userManualOpened)
        // The list starts with one null entry, so renderer page 0 lands at index 1 and the size is
        // pageCount + 1.
        val imageList = mutableListOf<ImageBitmap?>(null)
        for (pos in 0 until pdfRenderer.pageCount) {
            val page = pdfRenderer.openPage(pos)
            // Height keeps the page's aspect ratio at the given width: a 612 by 792 page at width
            // 1080 gives 1080 * 1.294 = 1397.6, truncated to 1397 pixels.
            val bitmap =
                Bitmap.createBitmap(
                    screenWidth,
                    (screenWidth * (page.height.toFloat() / page.width)).toInt(),
                    Bitmap.Config.ARGB_8888,
                )
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            imageList.add(bitmap.asImageBitmap())
            // PdfRenderer allows only one open page at a time, so each page is closed before the
            // next openPage.
            page.close()
        }
        pdfRenderer.close()
        return imageList
    }

    private fun updateState(userManuals: UserManuals?) {
        _uiState.update {
            // A null result clears both the suggested language and the available list; the loading
            // flags are left to the caller.
            val selectedLanguage = userManuals?.suggested?.languageCode ?: ""
            val availableUserManuals =
                userManuals?.available?.map { availableUserManual ->
                    UserManualLanguage(availableUserManual)
                } ?: emptyList()
            it.copy(
                selectedLanguage = selectedLanguage,
                availableUserManuals = availableUserManuals,
            )
        }
    }

    fun downloadManual(screenWidth: Int) {
        // Skips the reload when the app language already equals the suggested manual's language,
        // unless the last load ended in an error.
        if (sharedPrefsAppRepo.languageCode == uiState.value.selectedLanguage && !uiState.value.isError) {
            return
        }
        // Clearing isError lets a retry after a failure start clean; isLoading stays set until the
        // download callback or the missing-URL branch clears it.
        _uiState.update {
            it.copy(
                isLoading = true,
                isError = false,
            )
        }

        viewModelScope.launch {
            val accessory = deviceProvider.lastConnectedDevice
            // With no connected device the pid is null and the repository is still called with the
            // locale.
            val pid = accessory?.productId?.pid
            val languageCode = sharedPrefsAppRepo.languageCode
            val userManuals =
                userManualRepository.getUserManuals(
                    pid = pid,
                    locale = languageCode,
                )
            // Languages are stored before the PDF download starts, so they stay visible even if
            // the download later fails.
            updateState(userManuals)
            val pdfUrl = userManuals?.suggested?.fileUrl

            // A missing suggested URL, including a null repository result, counts as an error.
            if (pdfUrl != null) {
                downloadPdf(pdfUrl, screenWidth)
            } else {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        isError = true,
                    )
                }
            }
        }
    }
}
