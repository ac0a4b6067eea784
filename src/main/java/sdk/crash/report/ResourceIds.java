package sdk.crash.report;

/**
 * 资源 ID 类
 */
public final class ResourceIds {

    public final static int RES_ID_01 = (int) 2131755123L;
    public final static int RES_ID_02 = (int) 2131755126L;
    public final static int RES_ID_03 = (int) 2131755117L;
    public final static int RES_ID_04 = (int) 2131755121L;
    public final static int RES_ID_05 = (int) 2131755125L;
    public final static int RES_ID_06 = (int) 2131755115L;
    public final static int RES_ID_07 = (int) 2131755122L;
    public final static int RES_ID_08 = (int) 2131755124L;
    public final static int RES_ID_09 = (int) 2131755118L;
    public final static int RES_ID_10 = (int) 2131755128L;
    public final static int RES_ID_11 = (int) 2131755119L;
    public final static int RES_ID_12 = (int) 2131755127L;
    public final static int RES_ID_13 = (int) 2131755116L;
}
