package com.britetix.jabracollaboration.deviceprovider

/// <summary>
/// Scan Mode specifies how to search for devices in the environment.
/// </summary>
enum class ScanMode {

    /// <summary>
    /// Device scanning online with low power. It is recommended to use this mode by default.
    /// </summary>
    LOW_POWER,

    /// <summary>
    /// Device scanning online with low latency. This mode is recommended to be used only when it is certain that a device must be found in the environment immediately and regularly.
    /// In other cases low power mode should be used.
    /// </summary>
    LOW_LATENCY,
}
