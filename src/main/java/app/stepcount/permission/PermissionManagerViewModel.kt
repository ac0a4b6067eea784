/*
 * Builds the list of permission name and description pairs to show the user and publishes it
 * through permissionsLiveData when loadPermissions runs. The default pair is always first. The
 * optional pair follows only when its permission is granted. The alternate pair is added at most
 * once, when either of two permissions is granted.
 */
package app.stepcount.permission

import sdk.common.base.AppContextHolder
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.weldeza.common_data.viewmodel.BaseViewModel
import app.tabs.ui.PermissionType
import app.ads.text.base.StringTable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class PermissionManagerViewModel : BaseViewModel() {
    /**
     * Stays null until loadPermissions first finishes, so observers get nothing before then.
     */
    val permissionsLiveData = MutableLiveData<List<StringResPair>>()

    fun loadPermissions() {
        viewModelScope.launch {
            val context = AppContextHolder.getContext()
            val list = ArrayList<StringResPair>()

            list.add(StringResPair(PermissionType.DEFAULT_PERMISSION_NAME, PermissionType.DEFAULT_PERMISSION_DESC))

            // checkSelfPermission only reads the current grant state and never prompts the user.
            if (ContextCompat.checkSelfPermission(context, StringTable.decode("")) == PackageManager.PERMISSION_GRANTED) {
                list.add(StringResPair(PermissionType.OPTIONAL_PERMISSION_NAME, PermissionType.OPTIONAL_PERMISSION_DESC))
            }

            if (ContextCompat.checkSelfPermission(context, StringTable.decode("")) == PackageManager.PERMISSION_GRANTED) {
                list.add(StringResPair(PermissionType.ALTERNATE_PERMISSION_NAME, PermissionType.ALTERNATE_PERMISSION_DESC))
            } else if (ContextCompat.checkSelfPermission(context, StringTable.decode("")) == PackageManager.PERMISSION_GRANTED) {
                list.add(StringResPair(PermissionType.ALTERNATE_PERMISSION_NAME, PermissionType.ALTERNATE_PERMISSION_DESC))
            }

            // Set with value rather than postValue, which works because viewModelScope runs on the
            // main thread.
            permissionsLiveData.value = list
        }
    }
}
