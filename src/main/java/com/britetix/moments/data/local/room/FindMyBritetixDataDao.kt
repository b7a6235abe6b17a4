/*
 * Declares lookups, single and batch inserts, and single and batch deletes for FindMyBritetixData
 * records.
 */
package com.britetix.moments.data.local.room

import androidx.lifecycle.LiveData

interface FindMyBritetixDataDao {

    fun insert(findMyBritetixData: FindMyBritetixData)

    /**
     * The LiveData variant is for observers. getFindMyBritetixDataList returns a one-off snapshot.
     */
    fun getFindMyBritetixDataListAsLiveData(): LiveData<List<FindMyBritetixData>>

    fun getFindMyBritetixDataList(): List<FindMyBritetixData>

    /**
     * Batch form of insert that writes several records in one call.
     */
    fun insertList(findMyBritetixData: List<FindMyBritetixData>)

    fun deleteFindMyBritetixData(findMyBritetixData: FindMyBritetixData)

    fun deleteFindMyBritetixDataList(findMyBritetixDataList: List<FindMyBritetixData>)

    fun getFindMyBritetixDataById(id: String): FindMyBritetixData
}
