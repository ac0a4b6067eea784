/*
 * A sign-in request is sent first, and then the /promotion/home reply is checked against it. The
 * reply must have code 1, and its first task must be "sign" with a count and a completion of 1.
 * The day's coin earnings must be 100, and the first panel must read "100".
 */
package app.lifecycle.promotion;

import static org.junit.Assert.assertEquals;

import com.app.model.net.response.BaseResponse;
import com.weldeza.bridge.coin.TaskInfoEntity;
import com.weldeza.bridge.coin.TasksItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import coin.signtask.request.SignTaskRequest;
import server.NetTestSupport;

/** Task info (/promotion/home): the tasks and the user's earnings as the server has them. */
@RunWith(RobolectricTestRunner.class)
public class PromotionHomeRequestTest extends NetTestSupport {
    @Test
    public void taskInfoFollowsTheSignIn() {
        NetTestSupport.call(new SignTaskRequest(0.0, "", "sign"));

        BaseResponse<TaskInfoEntity> reply = NetTestSupport.call(new PromotionHomeRequest());
        assertEquals(1, reply.getCode());
        // The indexes assume the sign task is the first task of the first group in the reply.
        TasksItemBean sign = reply.getData().getTaskInfo().get(0).getTasks().get(0);
        assertEquals("sign", sign.getTaskName());
        assertEquals(1, sign.getStatus().getCount());
        assertEquals(1, sign.getStatus().getCompleted());
        assertEquals(100, reply.getData().getUserInfo().getIntraDayCoinEarnings());
        assertEquals("100", reply.getData().getUserInfo().getPanels().get(0).getValue());
    }
}
