package app.stepcount.permission

import NORVIVO.CCUCC.DOUOO0U.UCDQ
import TORDEFEN.OO.DOUOO0U.NORVIVO_2
import com.weldeza.base.viewmodel.BaseViewModel
import app.tabs.ui.PermissionType
import app.ads.text.base.StringTable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class PermissionManagerViewModel : BaseViewModel() {
    val permissionsLiveData = MutableLiveData<List<StringResPair>>()

    fun loadPermissions() {
        viewModelScope.launch {
            val context = UCDQ.getContext()
            val list = ArrayList<StringResPair>()

            list.add(StringResPair(PermissionType.DEFAULT_PERMISSION_NAME, PermissionType.DEFAULT_PERMISSION_DESC))

            if (NORVIVO_2
                    .DOUOO0U(context, StringTable.decode(""))) {
                list.add(StringResPair(PermissionType.OPTIONAL_PERMISSION_NAME, PermissionType.OPTIONAL_PERMISSION_DESC))
            }

            if (NORVIVO_2
                    .DOUOO0U(context, StringTable.decode(""))) {
                list.add(StringResPair(PermissionType.ALTERNATE_PERMISSION_NAME, PermissionType.ALTERNATE_PERMISSION_DESC))
            } else if (NORVIVO_2
                    .DOUOO0U(context, StringTable.decode(""))) {
                list.add(StringResPair(PermissionType.ALTERNATE_PERMISSION_NAME, PermissionType.ALTERNATE_PERMISSION_DESC))
            }

            permissionsLiveData.value = list
        }
    }
}
