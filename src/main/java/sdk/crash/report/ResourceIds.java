/*
 * Holds int constants: thirteen numbered ones written as long literals cast to int, then eleven
 * hex ones with their resource names beside them.
 */
package sdk.crash.report;

/**
 * 资源 ID 类
 */
public final class ResourceIds {

    /**
     * Each long literal is below Integer.MAX_VALUE (2147483647), so the cast keeps its value. The
     * numbering does not follow numeric order: RES_ID_01 ends in 123 while RES_ID_06 ends in 115.
     */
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
    // the crash dialog's strings (crash_public.xml)
    public final static int CRASH_TITLE = 0x7f101400; // crash_title
    public final static int CRASH_MESSAGE = 0x7f101401; // crash_message
    public final static int SEND_REPORT = 0x7f101402; // crash_send_report
    public final static int SHOW_DETAILS = 0x7f101403; // crash_show_details
    public final static int DONT_SEND = 0x7f101404; // crash_dont_send
    public final static int UPLOADING_MESSAGE = 0x7f101405; // crash_uploading_message
    public final static int HIDE = 0x7f101406; // crash_hide
    public final static int REPORT_SENT_MESSAGE = 0x7f101407; // crash_report_sent_message
    public final static int REPORT_FAILED_MESSAGE = 0x7f101408; // crash_report_failed_message
    public final static int RESTART = 0x7f101409; // crash_restart
    public final static int CLOSE_APP = 0x7f10140a; // crash_close_app
}
