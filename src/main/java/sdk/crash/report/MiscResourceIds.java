package sdk.crash.report;

/**
 * 杂项资源 ID 类
 */
public final class MiscResourceIds {

    public static final int MISC_RES_ID_1 = (int) 2131494077L;
}
