/*
 * Declares twenty style constants as compile-time ints, inlined into callers, so a changed value
 * takes effect there only after they are recompiled. Written in hexadecimal, each value matches
 * the suffix of its name, for example 2131494131 for 7f0c04f3.
 */
package app.library.resources.resources;

public final class ResourceStyles
{
	public final static int style_7f0c04f3 = 2131494131;
	public final static int style_7f0c04cb = 2131494091;
	public final static int style_7f0c04cf = 2131494095;
	/**
	 * Values fall into two bands, 2131492915 to 2131492925 for suffixes 033 through 03d, and
	 * 2131494089 to 2131494132 for 4c9 through 4f4.
	 */
	public final static int style_7f0c003b = 2131492923;
	public final static int style_7f0c04e6 = 2131494118;
	public final static int style_7f0c04f4 = 2131494132;
	public final static int style_7f0c04c9 = 2131494089;
	public final static int style_7f0c04ee = 2131494126;
	public final static int style_7f0c04ce = 2131494094;
	public final static int style_7f0c04ea = 2131494122;
	public final static int style_7f0c0033 = 2131492915;
	public final static int style_7f0c04ca = 2131494090;
	public final static int style_7f0c04cd = 2131494093;
	public final static int style_7f0c003c = 2131492924;
	public final static int style_7f0c04e5 = 2131494117;
	public final static int style_7f0c003d = 2131492925;
	public final static int style_7f0c04e8 = 2131494120;
	public final static int style_7f0c04ed = 2131494125;
	public final static int style_7f0c04e4 = 2131494116;
	public final static int style_7f0c0034 = 2131492916;

}
