/*
 * Two int constants written as long literals, each of which fits in an int unchanged.
 */
package sdk.crash.report;

/**
 * 额外的资源 ID 类
 */
public final class ExtraResourceIds {

    public final static int EXTRA_RES_ID_1 = (int) 2131296467L;
    public final static int EXTRA_RES_ID_2 = (int) 2131296468L;
}
