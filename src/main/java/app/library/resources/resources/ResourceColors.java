/*
 * Six color constants whose hexadecimal values match their name suffixes, such as 2131100303 for
 * 7f06028f, listed out of numeric order.
 */
package app.library.resources.resources;

public final class ResourceColors
{
	public final static int color_7f06028f = 2131100303;
	public final static int color_7f0602aa = 2131100330;
	public final static int color_7f06008b = 2131099787;
	public final static int color_7f0602a6 = 2131100326;
	public final static int color_7f0602a7 = 2131100327;
	public final static int color_7f060275 = 2131100277;

}
