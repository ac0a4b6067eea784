package app.home.steps;

import TORDEFEN.CCUCC.UCDQ.DOUOO0U.DC0QCCQ.DC0QCCQ_2;

/**
 * 图表标签格式化器
 */
public final class WholeNumberFormatter extends DC0QCCQ_2 {
    @Override
    public String DOUOO0U(float value) {
        return String.valueOf((int) value);
    }
}
