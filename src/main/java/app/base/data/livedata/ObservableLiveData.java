package app.base.data.livedata;

import app.base.model.state.wrapper.Resource;

import androidx.lifecycle.MutableLiveData;

public final class ObservableLiveData<T> extends MutableLiveData<Resource<T>> {
}
