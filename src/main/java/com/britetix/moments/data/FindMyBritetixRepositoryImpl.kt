/*
 * Implements FindMyBritetixRepository over Room by forwarding each call to the DAO obtained from
 * AppDatabase. Each suspend call switches to Dispatchers.IO so database work runs off the caller's
 * thread. The LiveData query is returned directly, with no dispatcher switch.
 */
package com.britetix.moments.data

import androidx.lifecycle.LiveData
import com.britetix.moments.data.local.room.AppDatabase
import com.britetix.moments.data.local.room.FindMyBritetixData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FindMyBritetixRepositoryImpl(
    private val appDatabase: AppDatabase
) : FindMyBritetixRepository {

    override suspend fun getFindMyBritetixDataList(): List<FindMyBritetixData> {
        // withContext returns the block's result, so the list read on the IO dispatcher is handed
        // back in the caller's context.
        return withContext(Dispatchers.IO) {
            appDatabase.findMyBritetixDataDao().getFindMyBritetixDataList()
        }
    }

    /**
     * The DAO is called on the caller's thread, and no dispatcher switch is applied here.
     */
    override fun getFindMyBritetixDataListAsLiveData(): LiveData<List<FindMyBritetixData>> {
        return appDatabase.findMyBritetixDataDao().getFindMyBritetixDataListAsLiveData()
    }

    override suspend fun saveFindMyBritetixData(findMyBritetixData: FindMyBritetixData) {
        withContext(Dispatchers.IO) {
            appDatabase.findMyBritetixDataDao().insert(findMyBritetixData)
        }
    }

    override suspend fun saveFindMyBritetixDataList(findMyBritetixData: List<FindMyBritetixData>) {
        withContext(Dispatchers.IO) {
            // The whole list goes to the DAO in one call rather than one insert per item.
            appDatabase.findMyBritetixDataDao().insertList(findMyBritetixData)
        }
    }

    override suspend fun deleteFindMyBritetixData(findMyBritetixData: FindMyBritetixData) {
        withContext(Dispatchers.IO) {
            appDatabase.findMyBritetixDataDao().deleteFindMyBritetixData(findMyBritetixData)
        }
    }

    override suspend fun deleteFindMyBritetixDataList(findMyBritetixDataList: List<FindMyBritetixData>) {
        withContext(Dispatchers.IO) {
            appDatabase.findMyBritetixDataDao().deleteFindMyBritetixDataList(findMyBritetixDataList)
        }
    }
}
