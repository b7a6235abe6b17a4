/*
 * Runs a fixed chain of twelve asynchronous jobs against a connected headset, each reading values
 * from the device and storing them in the headset or app repositories. configureApp calls
 * onJobStateChange, which starts the job for the current jobState. Each job launches a coroutine
 * on the dispatcher and, when it finishes, calls gotoNextJob, which advances jobState and calls
 * onJobStateChange again, until a terminal state is reported once to the callback. The fields
 * jobState, cancelled and debugForceError are shared by all these coroutines. Jobs 5 to 12 write
 * under lastConnectedHeadsetId, which job2 stores, so the job order must be kept.
 */
package com.britetix.moments.configuration

import com.britetix.moments.app.meta.FeatureToggles
import com.britetix.moments.app.repo.AppRepo
import com.britetix.moments.headset.CradleSerialNumberMigrator
import com.britetix.moments.headset.HeadsetRepo
import com.britetix.moments.headset.assets.DeviceSerialNumberData
import com.britetix.moments.jabralib.devices.Device
import com.britetix.moments.jabralib.util.Result
import com.britetix.moments.jabralib.util.callbacks.Callback
import com.britetix.moments.jabralib.util.loge
import com.britetix.moments.jabralib.util.logi
import com.britetix.moments.quickstartguide.QsgGuideRepositoryImpl
import com.britetix.moments.voiceassistant.alexa.VoiceAssistantRepository
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppConfiguringHelper(
    private val headsetRepo: HeadsetRepo,
    private val voiceAssistantRepository: VoiceAssistantRepository,
    private val appRepo: AppRepo,
    private val cradleSerialNumberMigrator: CradleSerialNumberMigrator,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * Current position in the chain, starting at Job1; it keeps its value after a run ends, so a
     * second configureApp without reset resumes from the state the last run left.
     */
    private var jobState: JobState = JobState.Job1
    /**
     * Copied from the feature toggle at each configureApp; when true, job2 turns a successful run
     * into Error after its writes.
     */
    private var debugForceError = false
    /**
     * Set by cancelAppConfiguring, read only in gotoNextJob and cleared only by reset.
     */
    private var cancelled = false

    /**
     * States of the configuring state machine; each job moves it on to the next state.
     */
    sealed class JobState {
        object Job1 : JobState()

        object Job2 : JobState()

        object Job3 : JobState()

        object Job4 : JobState()

        object Job5 : JobState()

        object Job6 : JobState()

        object Job7 : JobState()

        object Job8 : JobState()

        object Job9 : JobState()

        object Job10 : JobState()

        object Job11 : JobState()

        object Job12 : JobState()

        /**
         * The three states below are terminal: gotoNextJob leaves them unchanged and
         * onJobStateChange turns each into a single callback call.
         */
        object AllJobsCompleted : JobState()

        object Cancelled : JobState()

        object Error : JobState()
    }

    /**
     * Cancellation is checked before advancing and wins over any state, even Error set by the job
     * just run. Example: cancel while job4 runs; when job4 ends, jobState becomes Cancelled, job5
     * never starts and the callback gets a CancellationException failure.
     */
    private fun gotoNextJob(device: Device, callback: Callback<kotlin.Result<Unit>>) {
        if (cancelled) {
            jobState = JobState.Cancelled
        } else {
            when (jobState) {
                JobState.Job1 -> jobState = JobState.Job2
                JobState.Job2 -> jobState = JobState.Job3
                JobState.Job3 -> jobState = JobState.Job4
                JobState.Job4 -> jobState = JobState.Job5
                JobState.Job5 -> jobState = JobState.Job6
                JobState.Job6 -> jobState = JobState.Job7
                JobState.Job7 -> jobState = JobState.Job8
                JobState.Job8 -> jobState = JobState.Job9
                JobState.Job9 -> jobState = JobState.Job10
                JobState.Job10 -> jobState = JobState.Job11
                JobState.Job11 -> jobState = JobState.Job12
                JobState.Job12 -> jobState = JobState.AllJobsCompleted
                // An Error set by job1 or job2 passes through here unchanged, so the next step
                // reports it instead of starting another job.
                JobState.AllJobsCompleted, JobState.Cancelled, JobState.Error -> {}
            }
        }
        onJobStateChange(device, callback)
    }

    /**
     * Dispatches on jobState: a job state starts that job, which re-enters here through
     * gotoNextJob; a terminal state ends the chain with one callback call. Success and
     * cancellation both arrive through onProvided, while Error arrives through onError with a
     * fixed message.
     */
    private fun onJobStateChange(device: Device, callback: Callback<kotlin.Result<Unit>>) {
        when (jobState) {
            JobState.Job1 -> job1(device, callback)
            JobState.Job2 -> job2(device, callback)
            JobState.Job3 -> job3(device, callback)
            JobState.Job4 -> job4(device, callback)
            JobState.Job5 -> job5(device, callback)
            JobState.Job6 -> job6(device, callback)
            JobState.Job7 -> job7(device, callback)
            JobState.Job8 -> job8(device, callback)
            JobState.Job9 -> job9(device, callback)
            JobState.Job10 -> job10(device, callback)
            JobState.Job11 -> job11(device, callback)
            JobState.Job12 -> job12(device, callback)
            JobState.AllJobsCompleted -> callback.onProvided(kotlin.Result.success(Unit))
            JobState.Cancelled -> callback.onProvided(kotlin.Result.failure(CancellationException()))
            JobState.Error -> callback.onError("Error configuring headset")
        }
    }

    private fun job1(device: Device, callback: Callback<kotlin.Result<Unit>>) {
        // Every job opens a new scope on the dispatcher, so cancelAppConfiguring does not stop a
        // running job; it only takes effect when the job calls gotoNextJob.
        CoroutineScope(dispatcher).launch {
            when (val result = cradleSerialNumberMigrator.migrateToCradleSerialNumber(device)) {
                is Result.Error -> {
                    // Only job1 and job2 set Error on failure; jobs 3 to 12 log their failures and
                    // let the chain go on.
                    jobState = JobState.Error
                    this@AppConfiguringHelper.loge("migrateToCradleSerialNumber: ${result.exception.message}")
                }
                is Result.Success -> {}
            }
            gotoNextJob(device, callback)
        }
    }

    private fun job2(device: Device, callback: Callback<kotlin.Result<Unit>>) {
        CoroutineScope(dispatcher).launch {
            when (val result = device.infoHandler.getDeviceId()) {
                is Result.Error -> {
                    jobState = JobState.Error
                    this@AppConfiguringHelper.loge("getDeviceId: ${result.exception.message}")
                }
                is Result.Success -> {
                    // This id is stored as the last connected headset id below, and jobs 5 to 12
                    // read it back from the repository as the key for their writes.
                    val headsetId = result.value
                    headsetRepo.setWasHeadsetConnected(true)
                    headsetRepo.setNameForId(headsetId, device.infoHandler.productName)
                    headsetRepo.setUserDefinedNameForId(
                        headsetId,
                        device.renamingHandler.getHeadsetName().successOrNull()
                            ?: device.infoHandler.userDefinedName
                    )
                    headsetRepo.setLastConnectedHeadsetProductId(device.productId.asString())
                    headsetRepo.setLastConnectedHeadsetId(headsetId)
                    headsetRepo.setLastConnectedHeadsetAlexaMode(
                        voiceAssistantRepository.getAlexaSupportForDevice(device)
                    )
                    headsetRepo.setLastConnectedHeadsetHasQuickStartGuideEnabled(
                        QsgGuideRepositoryImpl().isQsgSupportedForDevice(device)
                    )
                    // Set after all the writes above, so the data is stored even though the run
                    // then ends in Error.
                    if (debugForceError) {
                        jobState = JobState.Error
                    }
                }
            }
            gotoNextJob(device, callback)
        }
    }

    private fun job3(device: Device, callback: Callback<kotlin.Result<Unit>>) {
        CoroutineScope(dispatcher).launch {
            // A failure here is only logged: no rate app URL is written and the chain still moves
            // to job4.
            when (val result = device.infoHandler.getRateAppUrl()) {
                is Result.Success -> {
                    appRepo.setRateAppUrl(result.value)
                }
                is Result.Error -> {
                    this@AppConfiguringHelper.loge("getRateAppUrl: ${result.exception.message}")
                }
            }
            gotoNextJob(device, callback)
        }
    }

    private fun job4(device: Device, callback: Callback<kotlin.Result<Unit>>) {
        CoroutineScope(dispatcher).launch {
            when (val result = device.infoHandler.getRateProductUrl()) {
                is Result.Success -> {
                    headsetRepo.setLastConnectedHeadsetRateUrl(result.value)
                }
                is Result.Error -> {
                    this@AppConfiguringHelper.loge("getRateProductUrl: ${result.exception.message}")
                }
            }
            gotoNextJob(device, callback)
        }
    }

    private fun job5(device: Device, callback: Callback<kotlin.Result<Unit>>) {
        CoroutineScope(dispatcher).launch {
            when (val result = device.infoHandler.getCustomerSupportUrl()) {
                is Result.Success -> {
                    // Panic codes are only requested once the support URL is known, because they
                    // are appended to it.
                    when (val resultPanicCodes = device.infoHandler.getPanicCodes()) {
                        is Result.Success -> {
                            // Example: URL "support?id=7" and panic codes "A1" give
                            // "support?id=7&panics=A1", stored for the last connected headset id.
                            val customerSupportUrlWithPanicCodes =
                                createURLForCustomerSupport(
                                    result.value,
                                    resultPanicCodes.value
                                )
                            headsetRepo.setSupportUrlForId(
                                headsetRepo.lastConnectedHeadsetId,
                                customerSupportUrlWithPanicCodes
                            )
                        }
                        is Result.Error -> {
                            // When the panic codes cannot be read, the plain support URL is
                            // stored, so a URL is saved whenever the first call succeeds.
                            headsetRepo.setSupportUrlForId(
                                headsetRepo.lastConnectedHeadsetId,
                                result.value
                            )
                            this@AppConfiguringHelper.loge("getCustomerSupportUrl: ${resultPanicCodes.exception.message}")
                        }
                    }
                }
                is Result.Error -> {
                    this@AppConfiguringHelper.loge("getCustomerSupportUrl: ${result.exception.message}")
                }
            }
            gotoNextJob(device, callback)
        }
    }

    private fun job6(device: Device, callback: Callback<kotlin.Result<Unit>>) {
        CoroutineScope(dispatcher).launch {
            when (val result = device.firmwareInfoHandler.getCurrentFirmwareVersion()) {
                is Result.Success -> {
                    // Keyed by the id that job2 stored; if job2 had failed the chain would already
                    // have stopped at Error.
                    headsetRepo.setFwVersionForId(headsetRepo.lastConnectedHeadsetId, result.value)
                }
                is Result.Error -> {
                    this@AppConfiguringHelper.loge("getCurrentFirmwareVersion: ${result.exception.message}")
                }
            }
            gotoNextJob(device, callback)
        }
    }

    private fun job7(device: Device, callback: Callback<kotlin.Result<Unit>>) {
        CoroutineScope(dispatcher).launch {
            when (val result = device.languageInfoHandler.getCurrentLanguageCode()) {
                is Result.Success -> {
                    // The code goes through toInt() before it is stored as text, so the stored
                    // form is the decimal string of that number.
                    headsetRepo.setLanguageCodeForId(
                        headsetRepo.lastConnectedHeadsetId,
                        result.value.toInt().toString()
                    )
                }
                is Result.Error -> {
                    this@AppConfiguringHelper.loge("getCurrentLanguageCode: ${result.exception.message}")
                }
            }
            gotoNextJob(device, callback)
        }
    }

    private fun job8(device: Device, callback: Callback<kotlin.Result<Unit>>) {
        CoroutineScope(dispatcher).launch {
            when (val result = device.languageInfoHandler.getCurrentLanguage()) {
                is Result.Success -> {
                    headsetRepo.setLanguageForId(headsetRepo.lastConnectedHeadsetId, result.value)
                }
                is Result.Error -> {
                    this@AppConfiguringHelper.loge("getCurrentLanguage: ${result.exception.message}")
                }
            }
            gotoNextJob(device, callback)
        }
    }

    private fun job9(device: Device, callback: Callback<kotlin.Result<Unit>>) {
        CoroutineScope(dispatcher).launch {
            when (val result = device.infoHandler.getSKU()) {
                is Result.Success -> {
                    headsetRepo.setSkuForId(headsetRepo.lastConnectedHeadsetId, result.value)
                }
                is Result.Error -> {
                    this@AppConfiguringHelper.loge("getSKU: ${result.exception.message}")
                }
            }
            gotoNextJob(device, callback)
        }
    }

    private fun job10(device: Device, callback: Callback<kotlin.Result<Unit>>) {
        CoroutineScope(dispatcher).launch {
            // The when has only an else branch, so the supported flag is stored for any state the
            // handler returns.
            when (val mySoundState = device.mySoundHandler.getMySoundState()) {
                else -> {
                    headsetRepo.setLastConnectedHeadsetHasMySoundSupport(mySoundState.supported)
                }
            }
            gotoNextJob(device, callback)
        }
    }

    private fun job11(device: Device, callback: Callback<kotlin.Result<Unit>>) {
        CoroutineScope(dispatcher).launch {
            // A failed isSupported call gives null from successOrNull and is stored as false,
            // unsupported.
            headsetRepo.setLastConnectedHeadsetHasMyControlsSupport(
                (
                    device.myControlsHandler
                        .isSupported().successOrNull()
                    ) ?: false
            )
            gotoNextJob(device, callback)
        }
    }

    private fun job12(device: Device, callback: Callback<kotlin.Result<Unit>>) {
        CoroutineScope(dispatcher).launch {
            when (val resDeviceSerialNumbers = device.infoHandler.getMultiEsn()) {
                is Result.Success -> {
                    // Builds the serial number record of the current device from the stored
                    // headset id, the device and the serial numbers it reported.
                    val deviceSerialNumber =
                        DeviceSerialNumberData.createDeviceSerialNumber(
                            headsetRepo.lastConnectedHeadsetId,
                            device,
                            resDeviceSerialNumbers.value
                        )
                    this@AppConfiguringHelper.logi("DeviceSerialNumber=$deviceSerialNumber")
                    // Merges the new record with the stored list of devices; both the current
                    // device entry and the full merged list are written back below.
                    val updatedDeviceSerialNumber =
                        deviceSerialNumber.update(headsetRepo.getDevicesSerialNumbers())
                    this@AppConfiguringHelper.logi("Updated -> DeviceSerialNumber=${updatedDeviceSerialNumber.currentDevice}")
                    headsetRepo.setLastConnectedDeviceSerialNumbers(
                        updatedDeviceSerialNumber.currentDevice
                    )
                    headsetRepo.setDevicesSerialNumbers(updatedDeviceSerialNumber.allDevices)
                }
                is Result.Error -> {
                    this@AppConfiguringHelper.loge("getMultiEsn: ${resDeviceSerialNumbers.exception.message}")
                }
            }
            gotoNextJob(device, callback)
        }
    }

    /**
     * Appends the panic codes to the customer support URL.
     */
    fun createURLForCustomerSupport(
        customerSupporttUrl: String,
        panicCode: String
    ): String {
        // Plain string concatenation: the panic codes are appended as given, always joined with
        // "&panics=".
        return "$customerSupporttUrl&panics=$panicCode"
    }

    /**
     * Requests cancellation of the configuring,
     * takes effect in the next state transition
     */
    fun cancelAppConfiguring() {
        // Only sets the flag; the job in progress runs to its end, and gotoNextJob then switches
        // to Cancelled.
        cancelled = true
    }

    /**
     * Runs the configuring jobs from the current state; call [reset]
     * to start again from the first job
     */
    fun configureApp(device: Device, callback: Callback<kotlin.Result<Unit>>) {
        // Read at every start, so a toggle change applies from the next configureApp.
        debugForceError = FeatureToggles.AppConfiguration.forceError
        // Resumes from jobState: after a run ended in Cancelled, Error or AllJobsCompleted,
        // calling again reports that same result at once until reset is called.
        onJobStateChange(device, callback)
    }

    /**
     * This resets the state to Initial State which is Job1
     */
    fun reset() {
        // The cancel flag must also be cleared, or gotoNextJob would cancel the next run after its
        // first job.
        cancelled = false
        jobState = JobState.Job1
    }
}
