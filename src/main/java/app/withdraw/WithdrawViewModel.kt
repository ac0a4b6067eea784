/*
 * Loads withdrawal detail data through the repository and publishes its progress on withdrawState
 * as DetailState values. loadWithdrawData posts Loading first, then passes a WithdrawInfoRequest
 * to repository.execTask, whose callback replaces that with Loaded holding the entity, or with
 * Empty.
 */
package app.withdraw

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.component.store.ResultCallback as StoreCallback
import com.weldeza.common_data.viewmodel.BaseViewModel
import app.withdraw.detail.api.WithdrawInfoRequest
import com.weldeza.stepcount.mine.withdraw.entity.WithdrawDetailEntity
import com.app.model.net.response.BaseResponse as DataResult
import kotlinx.coroutines.launch

class WithdrawViewModel : BaseViewModel() {

    val withdrawState = MutableLiveData<DetailState>()

    fun loadWithdrawData() {
        viewModelScope.launch {
            // Set with .value inside viewModelScope on the main thread, so observers see Loading
            // before the request starts.
            withdrawState.value = DetailState.Loading.INSTANCE

            repository.execTask(
                downloadCallback = WithdrawInfoRequest(),
                callback = object : StoreCallback<WithdrawDetailEntity>() {
                    override fun onResult(result: DataResult<WithdrawDetailEntity>?) {
                        val data = result?.data
                        // Both a null response and a response with null data end in Empty.
                        if (data != null) {
                            withdrawState.value = DetailState.Loaded(
                                false,
                                data
                            )
                        } else {
                            withdrawState.value = DetailState.Empty.INSTANCE
                        }
                    }
                }
            )
        }
    }
}
