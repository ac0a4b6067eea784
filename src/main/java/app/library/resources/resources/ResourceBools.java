/*
 * Holds one constant, 2131623936, which is 7f0e0000 in hexadecimal, matching its name.
 */
package app.library.resources.resources;

public final class ResourceBools
{
	public final static int bool_7f0e0000 = 2131623936;

}
