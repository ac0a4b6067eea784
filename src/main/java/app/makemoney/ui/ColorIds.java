package app.makemoney.ui;

public final class ColorIds {

    public  static final int textHighlight = 2131100172;
}
