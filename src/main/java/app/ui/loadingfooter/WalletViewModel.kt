/*
 * Fetches withdrawal data and exposes it as a WithdrawOutcome in redPackageData. Each load first
 * resets it to NoneOutcome, then the repository callback sets ValueOutcome(false, data) when data
 * arrived, or BooleanOutcome(false) when the result or its data is null.
 */
package app.ui.loadingfooter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weldeza.common_data.viewmodel.BaseViewModel
import app.component.store.ResultCallback
import app.mine.withdraw.WithdrawRelationRequest
import app.wallet.withdraw.Outcome as WithdrawOutcome
import com.weldeza.stepcount.mine.bean.WithdrawEntity
import com.app.model.net.response.BaseResponse as DataResult
import kotlinx.coroutines.launch

class WalletViewModel : BaseViewModel() {   //WalletViewModel
    val redPackageData: MutableLiveData<WithdrawOutcome?> = MutableLiveData()  //提现数据

    //加载提现数据
    fun loadData() {
        // Resetting before the request gives observers a distinct value while the load is still
        // pending.
        redPackageData.value = WithdrawOutcome.NoneOutcome.INSTANCE
        viewModelScope.launch {
            repository.execTask(WithdrawRelationRequest(), object : ResultCallback<WithdrawEntity?>() {
                override fun onResult(result: DataResult<WithdrawEntity?>?) {
                    val data = result?.data
                    if (data != null) {
                        redPackageData.value = WithdrawOutcome.ValueOutcome(false, data)
                    } else {
                        redPackageData.value = WithdrawOutcome.BooleanOutcome(false)
                    }
                }
            })
        }
    }
}
