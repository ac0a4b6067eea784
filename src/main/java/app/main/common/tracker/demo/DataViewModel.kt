/*
 * Loads data for an id by building a PromotionRequest inside viewModelScope and passing it to
 * repository.fetch with a callback. Observers of dataLiveData get each DataResult the callback
 * delivers.
 */
package app.main.common.tracker.demo

import androidx.lifecycle.viewModelScope
import app.main.base.data.repository.ResultCallback
import app.base.data.livedata.ObservableLiveData
import app.main.base.viewmodel.BaseViewModel
import app.main.common.tracker.request.PromotionRequest
import app.main.shared.net.result.DataResult
import kotlinx.coroutines.launch

class DataViewModel :
    BaseViewModel() {

    val dataLiveData: ObservableLiveData<Any> = ObservableLiveData()

    fun loadData(id: Int) {
        viewModelScope.launch {
            val request = PromotionRequest(id)
            repository.fetch(request, object : ResultCallback<Any>() {

                override fun onResult(result: DataResult<Any>) {
                    // The whole DataResult wrapper is published, not an unwrapped payload, so
                    // observers must inspect the result themselves.
                    dataLiveData.value = result
                }
            })
        }
    }
}
