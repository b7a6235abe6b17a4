package com.britetix.moments.gaialib.repositories.upgrade

enum class ProgressType { STATE, UPLOAD_PROGRESS, CONFIRMATION, END }

enum class ProgressState { INITIALISATION, UPLOAD, VALIDATION, VERIFICATION, END }

enum class UpgradeEndState { COMPLETE, ABORTED, SILENT_COMMIT, UPGRADE_IN_PROGRESS_WITH_DIFFERENT_ID }

enum class ConfirmationType { TRANSFER_COMPLETE, COMMIT, IN_PROGRESS, WARNING_FILE_IS_DIFFERENT, BATTERY_LOW_ON_DEVICE }

/**
 * One firmware upgrade event: a state change, the upload progress in percent, a confirmation the
 * headset asks for, or the end of the upgrade.
 */
class UpgradeProgress(
    val type: ProgressType,
    val state: ProgressState,
    val progress: Double = 0.0,
    val confirmation: ConfirmationType? = null,
    val options: List<ConfirmationType>? = null,
    val endState: UpgradeEndState? = null,
) {
    val data: ProgressType get() = type
    val endType: UpgradeEndState? get() = endState
    val uploadProgress: Double get() = progress
}
