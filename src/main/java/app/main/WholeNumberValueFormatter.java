package app.main;

import TORDEFEN.CCUCC.UCDQ.DOUOO0U.DC0QCCQ.DC0QCCQ_2;

public final class WholeNumberValueFormatter extends DC0QCCQ_2 {
    @Override
    public String DOUOO0U(final float n) {
        final int value = (int) n;
        final String s = String.valueOf(value);
        return s;
    }
}
