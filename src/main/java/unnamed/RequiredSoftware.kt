package unnamed

import kotlinx.serialization.Serializable

/**
 * One entry of a support-service FAQ's requiredSoftware list; nothing in the app reads its fields.
 */
@Serializable
class RequiredSoftware
