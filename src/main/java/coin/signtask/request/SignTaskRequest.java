/*
 * Builds a relation_task POST for an amount and its description, with a task type chosen by the
 * caller. The amount, the description and sign(amount) fill the first three slots of a content
 * bean, and its last three slots stay null. That bean is serialized to a JSON string and put in
 * the parameter map after the base class's entries, next to the task type and a ParamFactory
 * value.
 */
package coin.signtask.request;

import android.util.ArrayMap;

import com.app.model.net.response.BaseResponse;
import app.base.data.request.BaseRequestHolder;
import app.ads.text.base.StringTable;
import app.ads.text.signtask.util.param.ParamFactory;

import com.google.gson.Gson;
import com.weldeza.bridge.coin.SignRelationTaskBean;
import com.weldeza.stepcount.coin.params.SignTaskParamsContentBean;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Retrofit;

public final class SignTaskRequest extends BaseRequestHolder<SignRelationTaskBean> {

    public final double amount;
    public final String amountDesc;
    public final String taskType;

    public SignTaskRequest(double amount, String amountDesc, String taskType) {
        super();
        // Both strings are null-checked in this order, so a null amountDesc fails first and no
        // field is assigned.
        Intrinsics.checkNotNullParameter(amountDesc, StringTable.decode(""));
        Intrinsics.checkNotNullParameter(taskType, StringTable.decode(""));
        this.amount = amount;
        this.amountDesc = amountDesc;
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

        // The inherited sign helper receives the same amount that is stored in the bean's first
        // slot.
        SignTaskParamsContentBean content = new SignTaskParamsContentBean(this.amount, this.amountDesc, sign(this.amount), null, null, null);
        arrayMap.put(StringTable.decode(""), this.taskType);
        arrayMap.put(StringTable.decode(""), ParamFactory.create(5));
        String json = new Gson().toJson(content).toString();
        arrayMap.put(StringTable.decode(""), json);
    }
}
