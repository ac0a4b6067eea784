/*
 * Seven mipmap constants; in hexadecimal each value equals its name's suffix, so 2131231749 is
 * 7f080405.
 */
package app.library.resources.resources;

public final class ResourceMipmaps
{
	public final static int mipmap_7f080405 = 2131231749;
	public final static int mipmap_7f080430 = 2131231792;
	public final static int mipmap_7f08019a = 2131231130;
	public final static int mipmap_7f08043c = 2131231804;
	public final static int mipmap_7f08042d = 2131231789;
	public final static int mipmap_7f08042e = 2131231790;
	public final static int mipmap_7f080403 = 2131231747;

}
