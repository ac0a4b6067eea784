package app.component.store;

import D0DU.DCUD0DU_2;
import D0DU.QQQ0U.ODQ0U_2;

import app.core.feature.task.DownloadCallback;
import app.core.net.request.RequestCallback;

public interface KeyValueStore {
    Object cancelAll(ODQ0U_2<? super DCUD0DU_2> continuation);

    <T> void execTask(DownloadCallback<T> downloadCallback, RequestCallback<T> callback);

    Object put(String str, String str2, Object obj, ODQ0U_2<? super DCUD0DU_2> continuation);
}
