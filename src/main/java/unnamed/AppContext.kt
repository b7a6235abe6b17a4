package unnamed

import android.content.Context
import com.britetix.moments.app.MomentsApp

/** The application context that SystemServices looks services up on: the running MomentsApp. */
object AppContext {
    @JvmStatic
    fun get(): Context = MomentsApp.context
}
