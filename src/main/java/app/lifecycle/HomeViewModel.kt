/*
 * Loads the home screen's task info through the inherited repository and publishes it: a result
 * with data is cached in TaskInfoHolder, set on taskInfoLiveData and logged, while a null result
 * or null data sets toastMessage instead. initManager must have set the repository before
 * loadHomeInfo runs.
 */
package app.lifecycle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weldeza.common_data.viewmodel.BaseViewModel
import app.component.store.ResultCallback
import app.ads.text.base.StringTable
import app.lifecycle.promotion.PromotionHomeRequest as TaskInfoRequest
import com.weldeza.bridge.coin.TaskInfoEntity
import app.core.common.data.TaskInfoHolder
import com.app.model.net.response.BaseResponse as DataResult
import app.ads.bridge.ConfigManager
import kotlinx.coroutines.launch

class HomeViewModel : BaseViewModel() {  //HomeViewModel
    init {
        StringTable.decode("")
    }

    val toastMessage: MutableLiveData<String> = MutableLiveData()  //Toast展示数据
    val taskInfoLiveData: MutableLiveData<TaskInfoEntity?> = MutableLiveData()  //首页数据

    //加载首页数据
    fun loadHomeInfo() {
        viewModelScope.launch {
            ConfigManager.logEvent(StringTable.decode(""), null)
            repository.execTask(TaskInfoRequest(), object : ResultCallback<TaskInfoEntity>() {
                override fun onResult(result: DataResult<TaskInfoEntity>?) {
                    // A result whose data is null is handled the same as a missing result.
                    if (result != null && result.data != null) {
                        //缓存任务信息
                        result.data?.let { TaskInfoHolder.setTaskInfo(it) }
                        // The holder is updated first, so it already has this entity when
                        // observers are notified.
                        taskInfoLiveData.value = result.data
                        ConfigManager.logEvent(StringTable.decode(""), null)
                    } else {
                        //显示错误信息
                        toastMessage.value = StringTable.decode("")
                    }
                }
            })
        }
    }
}
