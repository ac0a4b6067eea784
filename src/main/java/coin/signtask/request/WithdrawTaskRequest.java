/*
 * Builds a relation_task POST for a withdrawal, like WithdrawAccountTaskRequest but without a task
 * type parameter: the first map entry is a fixed StringTable value. The account details go into a
 * WithDrawParamsBean, which is nested in a content bean with the amount, the description and
 * sign(amount), and that content is sent as one JSON string. A mask-driven constructor supplies
 * defaults for the last three parameters before the main constructor's null checks run.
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
import com.weldeza.stepcount.coin.params.WithDrawParamsBean;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Retrofit;

public final class WithdrawTaskRequest extends BaseRequestHolder<SignRelationTaskBean> {

    public final double amount;
    public final String amountDesc;
    public final String account;
    public final String accountId;
    public final String realName;
    public final int withdrawId;
    public final int withdrawType;
    public final String channel;
    public final int count;

    public WithdrawTaskRequest(double amount, String amountDesc, String account, String accountId, String realName, int withdrawId, int withdrawType, String channel, int count) {
        super();
        Intrinsics.checkNotNullParameter(amountDesc, StringTable.decode(""));
        Intrinsics.checkNotNullParameter(account, StringTable.decode(""));
        Intrinsics.checkNotNullParameter(accountId, StringTable.decode(""));
        Intrinsics.checkNotNullParameter(realName, StringTable.decode(""));
        Intrinsics.checkNotNullParameter(channel, StringTable.decode(""));
        this.amount = amount;
        this.amountDesc = amountDesc;
        this.account = account;
        this.accountId = accountId;
        this.realName = realName;
        this.withdrawId = withdrawId;
        this.withdrawType = withdrawType;
        this.channel = channel;
        this.count = count;
    }

    // Default-arguments constructor: set bits in mask select the default value of the matching parameter.
    public WithdrawTaskRequest(double amount, String amountDesc, String account, String accountId, String realName, int withdrawId, int withdrawType, String channel, int count, int mask, DefaultConstructorMarker marker) {
        // With no taskType, the bit positions shift down by one. Bit 64 sets withdrawType to 4,
        // bit 128 sets channel to the table value, bit 256 sets count to 1, and bits below 64 are
        // ignored. For example, mask 448 (256 + 128 + 64) gives withdrawType 4, the table channel
        // and count 1, and lets a null channel argument pass the null check.
        this(amount, amountDesc, account, accountId, realName, withdrawId, (mask & 64) != 0 ? 4 : withdrawType, (mask & 128) != 0 ? StringTable.decode("") : channel, (mask & 256) != 0 ? 1 : count);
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

        // The bean takes withdrawType third and accountId fourth, which differs from the field
        // order. Keep this order when editing.
        WithDrawParamsBean withDrawParamsBean = new WithDrawParamsBean(this.account, this.realName, this.withdrawType, this.accountId, this.channel, this.withdrawId, this.count);
        SignTaskParamsContentBean content = new SignTaskParamsContentBean(this.amount, this.amountDesc, sign(this.amount), withDrawParamsBean, null, null);
        // Both the key and the value come from StringTable, so this entry is the same for every
        // instance. The other request classes put their taskType field here instead.
        arrayMap.put(StringTable.decode(""), StringTable.decode(""));
        arrayMap.put(StringTable.decode(""), ParamFactory.create(5));
        String json = new Gson().toJson(content).toString();
        arrayMap.put(StringTable.decode(""), json);
    }
}
