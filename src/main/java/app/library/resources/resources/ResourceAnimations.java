/*
 * Holds three anim constants; written in hexadecimal, each value equals its name's suffix.
 */
package app.library.resources.resources;

public final class ResourceAnimations
{
	public final static int anim_7f0a0039 = 2131361849;
	public final static int anim_7f0a0007 = 2131361799;
	public final static int anim_7f0a002c = 2131361836;

}
