package app.main;

import TORDEFEN.CCUCC.UCDQ.DOUOO0U.DC0QCCQ.OQC0QQU0_2;

import com.github.mikephil.charting.components.AxisBase;

public final class WholeNumberAxisFormatter extends OQC0QQU0_2 {
    @Override
    public String DOUOO0U(final float n, final AxisBase axis) {
        final int n2 = (int) n;
        final String s = String.valueOf(n2);
        return s;
    }
}
