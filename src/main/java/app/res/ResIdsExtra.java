package app.res;

public final class ResIdsExtra {

    public static final int CurrentBitrateLabel = 2131296533;
    public static final int DeviceRadio = 2131296566;
    public static final int R111Label = 2131297876;
    public static final int R311Label = 2131297822;
    public static final int R411Label = 2131297820;
    public static final int SpeedTabLayout = 2131296678;
    public static final int TabLayout = 2131297756;
    public static final int appVersion = 2131297797;
    public static final int bi = 2131297869;
    public static final int id_7f090469 = 2131297385;
    public static final int id_7f0904f4 = 2131297524;
    public static final int id_7f0901a3 = 2131296675;
    public static final int id_7f090673 = 2131297907;
    public static final int id_7f0905b1 = 2131297713;
    public static final int id_7f09060c = 2131297804;
    public static final int id_7f0901ac = 2131296684;
    public static final int id_7f0905fd = 2131297789;
    public static final int id_7f0904ed = 2131297517;
    public static final int id_7f090674 = 2131297908;
    public static final int id_7f09065a = 2131297882;
    public static final int id_7f09060f = 2131297807;
    public static final int id_7f090666 = 2131297894;
    public static final int id_7f0901b7 = 2131296695;
    public static final int id_7f0904e8 = 2131297512;
    public static final int id_7f090675 = 2131297909;
    public static final int id_7f090501 = 2131297537;
    public static final int id_7f0901aa = 2131296682;
    public static final int id_7f0905ba = 2131297722;
    public static final int id_7f090656 = 2131297878;
    public static final int id_7f090663 = 2131297891;
    public static final int id_7f0905e1 = 2131297761;
    public static final int id_7f090665 = 2131297893;
    public static final int id_7f0904f6 = 2131297526;
}
