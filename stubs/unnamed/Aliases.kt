// Stand-in for the GAIA client library (not served): the other names the code uses for the
// library's classes, each the same class as the one it names here.
package unnamed

import com.britetix.moments.gaialib.repositories.upgrade.UpgradeProgress

typealias RequestRouter = RequestManager
typealias RequestSender = RequestManager
typealias DeviceManager = RequestManager
typealias RequestService = RequestManager
typealias RequestManagerProvider = RequestManager
typealias ClientService = RequestManager
typealias GaiaClientService = RequestManager
typealias GaiaClient = RequestManager
typealias BritetixRequest = BaseRequest
typealias BritetixRequestListener = RequestListener<*, *, *>
typealias ResultListener<R, P, E> = RequestListener<R, P, E>

typealias UploadProgress = UpgradeProgress
typealias ConfirmationType = com.britetix.moments.gaialib.repositories.upgrade.ConfirmationType
