package data.stats.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * One app event as the stats queues keep, store (LocalLogStore) and upload it: event number, name, time, session,
 * app version and channel, and the values (deflated JSON in Base64).
 */
public class StatsEvent implements Serializable {
    private static final long serialVersionUID = 1L;

    private int en;
    private String mn;
    private long et;
    private String nt;
    private int vc;
    private String vn;
    private String ci;
    private String ev;

    public void setEN(int value) { en = value; }
    public void setMN(String value) { mn = value; }
    public void setET(long value) { et = value; }
    public void setNT(String value) { nt = value; }
    public void setVC(int value) { vc = value; }
    public void setVN(String value) { vn = value; }
    public void setCI(String value) { ci = value; }
    public void setEV(String value) { ev = value; }

    public int getEN() { return en; }
    public String getMN() { return mn; }
    public String getEV() { return ev; }

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("en", en).put("mn", mn).put("et", et).put("nt", nt).put("vc", vc)
                .put("vn", vn).put("ci", ci).put("ev", ev);
    }
}
