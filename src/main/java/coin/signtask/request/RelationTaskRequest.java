/*
 * Builds a POST to the relation_task endpoint that carries a reward value and a task type chosen
 * by the caller. createCall gets a RelationTaskApi from Retrofit and passes it the map from the
 * inherited getParams. fillParams fills that map: after the base class's own entries it adds three
 * more, which are the task type, a ParamFactory value, and the reward wrapped in a content bean
 * and serialized to a JSON string.
 */
package coin.signtask.request;

import android.util.ArrayMap;

import com.app.model.net.response.BaseResponse;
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
        // This is a Kotlin null check, so a null taskType throws here before any field is
        // assigned.
        Intrinsics.checkNotNullParameter(taskType, StringTable.decode(""));
        this.rewardValue = rewardValue;
        this.taskType = taskType;
    }

    @Override
    public Call<BaseResponse<SignRelationTaskBean>> createCall(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, StringTable.decode(""));
        return retrofit.create(RelationTaskApi.class).relationTask(getParams());
    }

    @Override
    public void fillParams(ArrayMap<String, Object> arrayMap) {
        Intrinsics.checkNotNullParameter(arrayMap, StringTable.decode(""));
        super.fillParams(arrayMap);

        // The beans' default values written out (type 1, expire 0; no amount, text, sign, withdraw or extra).
        RewardParamsBean rewardParams = new RewardParamsBean(this.rewardValue, 1, 0);
        SignTaskParamsContentBean content = new SignTaskParamsContentBean(0.0, null, null, null, null, rewardParams);
        // The keys come from StringTable. These puts run after super.fillParams, so any base entry
        // with the same key is overwritten.
        arrayMap.put(StringTable.decode(""), this.taskType);
        arrayMap.put(StringTable.decode(""), ParamFactory.create(5));
        // The whole content bean goes into the map as one JSON string value, so the body holds
        // JSON text nested inside the map rather than a nested object.
        String json = new Gson().toJson(content).toString();
        arrayMap.put(StringTable.decode(""), json);
    }
}
