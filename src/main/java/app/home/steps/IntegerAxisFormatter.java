package app.home.steps;

import TORDEFEN.CCUCC.UCDQ.DOUOO0U.DC0QCCQ.OQC0QQU0_2;

import com.github.mikephil.charting.components.AxisBase;

public final class IntegerAxisFormatter extends OQC0QQU0_2 {
    @Override
    public String DOUOO0U(float value, AxisBase axisBase) {
        return String.valueOf((int) value);
    }
}
