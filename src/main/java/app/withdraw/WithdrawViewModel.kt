package app.withdraw

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weldeza.base.data.store.StoreCallback
import com.weldeza.base.viewmodel.BaseViewModel
import app.withdraw.detail.api.WithdrawInfoRequest
import com.weldeza.stepcount.mine.withdraw.entity.WithdrawDetailEntity
import com.weldeza.core.net.result.DataResult
import kotlinx.coroutines.launch

class WithdrawViewModel : BaseViewModel() {

    val withdrawState = MutableLiveData<DetailState>()

    fun loadWithdrawData() {
        viewModelScope.launch {
            withdrawState.value = DetailState.Loading

            repository.execTask(
                task = WithdrawInfoRequest(),
                callback = object : StoreCallback<WithdrawDetailEntity>() {
                    override fun onResult(result: DataResult<WithdrawDetailEntity>?) {
                        val data = result?.data
                        if (data != null) {
                            withdrawState.value = DetailState.Loaded(
                                loadMore = false,
                                data = data
                            )
                        } else {
                            withdrawState.value = DetailState.Empty
                        }
                    }
                }
            )
        }
    }
}
