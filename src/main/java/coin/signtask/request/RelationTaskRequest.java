package coin.signtask.request;

import android.util.ArrayMap;

import app.ads.data.remote.response.ApiResponse;
import app.base.data.request.BaseRequestHolder;
import app.ads.text.base.StringTable;
import app.ads.text.signtask.util.param.ParamFactory;

import com.google.gson.Gson;
import com.weldeza.bridge.coin.SignRelationTaskBean;
import com.weldeza.stepcount.coin.params.RewardParamsBean;
import com.weldeza.stepcount.coin.params.SignTaskParamsContentBean;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Retrofit;

public final class RelationTaskRequest extends BaseRequestHolder<SignRelationTaskBean> {

    public final int rewardValue;
    public final String taskType;

    public RelationTaskRequest(int rewardValue, String taskType) {
        super();
        Intrinsics.checkNotNullParameter(taskType, StringTable.decode(""));
        this.rewardValue = rewardValue;
        this.taskType = taskType;
    }

    @Override
    public Call<ApiResponse<SignRelationTaskBean>> createCall(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, StringTable.decode(""));
        return retrofit.create(RelationTaskApi.class).relationTask(getParams());
    }

    @Override
    public void fillParams(ArrayMap<String, Object> arrayMap) {
        Intrinsics.checkNotNullParameter(arrayMap, StringTable.decode(""));
        super.fillParams(arrayMap);

        // The trailing int/null pairs are the default-argument masks of the bean constructors.
        RewardParamsBean rewardParams = new RewardParamsBean(this.rewardValue, 0, 0, 6, null);
        SignTaskParamsContentBean content = new SignTaskParamsContentBean(0.0, null, null, null, null, rewardParams, 31, null);
        arrayMap.put(StringTable.decode(""), this.taskType);
        arrayMap.put(StringTable.decode(""), ParamFactory.create(5));
        String json = new Gson().toJson(content).toString();
        arrayMap.put(StringTable.decode(""), json);
    }
}
