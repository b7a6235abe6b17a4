/*
 * A storage contract for FindMyBritetixData records. Suspend calls read, save and delete single
 * records or lists, and a LiveData variant exposes the list to observers.
 */
package com.britetix.moments.data

import androidx.lifecycle.LiveData
import com.britetix.moments.data.local.room.FindMyBritetixData

interface FindMyBritetixRepository {
    suspend fun getFindMyBritetixDataList(): List<FindMyBritetixData>
    fun getFindMyBritetixDataListAsLiveData(): LiveData<List<FindMyBritetixData>>
    suspend fun saveFindMyBritetixData(findMyBritetixData: FindMyBritetixData)
    suspend fun saveFindMyBritetixDataList(findMyBritetixData: List<FindMyBritetixData>)
    suspend fun deleteFindMyBritetixData(findMyBritetixData: FindMyBritetixData)
    suspend fun deleteFindMyBritetixDataList(findMyBritetixDataList: List<FindMyBritetixData>)
}
