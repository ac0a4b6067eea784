/*
 * Four drawable constants with the consecutive values 2130837532 to 2130837535, declared out of
 * order.
 */
package app.library.resources.resources;

public final class ResourceDrawables
{
	public final static int drawable_7f02001e = 2130837534;
	public final static int drawable_7f02001c = 2130837532;
	public final static int drawable_7f02001f = 2130837535;
	public final static int drawable_7f02001d = 2130837533;

}
