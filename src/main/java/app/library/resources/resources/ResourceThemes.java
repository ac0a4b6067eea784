/*
 * Declares eighteen theme constants whose values in hexadecimal equal their name suffixes, as in
 * 2131821367 for 7f110337. Their range starts at 2131820958, above the largest value in
 * ResourceAttrs.
 */
package app.library.resources.resources;

public final class ResourceThemes
{
	public final static int theme_7f110337 = 2131821367;
	public final static int theme_7f1103e7 = 2131821543;
	public final static int theme_7f110200 = 2131821056;
	public final static int theme_7f1103ee = 2131821550;
	public final static int theme_7f110335 = 2131821365;
	/**
	 * Largest value here, 1080 above 7f110000, for suffix 438.
	 */
	public final static int theme_7f110438 = 2131821624;
	public final static int theme_7f1103d5 = 2131821525;
	public final static int theme_7f1103f6 = 2131821558;
	/**
	 * Smallest value here: 2131820544 for 7f110000 plus 414 for 19e.
	 */
	public final static int theme_7f11019e = 2131820958;
	public final static int theme_7f110336 = 2131821366;
	public final static int theme_7f1103cc = 2131821516;
	public final static int theme_7f1102ec = 2131821292;
	public final static int theme_7f1103ed = 2131821549;
	public final static int theme_7f11032f = 2131821359;
	public final static int theme_7f1103f5 = 2131821557;
	public final static int theme_7f110430 = 2131821616;
	public final static int theme_7f1103e3 = 2131821539;
	public final static int theme_7f1101de = 2131821022;

}
