/*
 * A mutable LiveData whose values are BaseResponse wrappers around T.
 */
package app.base.data.livedata;

import com.app.model.net.response.BaseResponse;

import androidx.lifecycle.MutableLiveData;

public final class ObservableLiveData<T> extends MutableLiveData<BaseResponse<T>> {
}
