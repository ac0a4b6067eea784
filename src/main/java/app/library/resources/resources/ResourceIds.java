/*
 * Declares forty-three id constants as public static final ints; as compile-time constants they
 * are copied into the code that uses them. Written in hexadecimal, each value equals its name's
 * suffix, and declaration order does not follow value order.
 */
package app.library.resources.resources;

public final class ResourceIds
{
	/**
	 * Worked example: 2131296256 for 7f090000 plus 1144 for 478 gives 2131297400.
	 */
	public final static int id_7f090478 = 2131297400;
	public final static int id_7f090450 = 2131297360;
	public final static int id_7f090454 = 2131297364;
	public final static int id_7f0900c7 = 2131296455;
	public final static int id_7f09057b = 2131297659;
	/**
	 * Largest value in the class, one above the previous line; the suffixes run 575, 577 through
	 * 57c, with 576 absent.
	 */
	public final static int id_7f09057c = 2131297660;
	public final static int id_7f09048f = 2131297423;
	public final static int id_7f090459 = 2131297369;
	public final static int id_7f090479 = 2131297401;
	public final static int id_7f09013d = 2131296573;
	public final static int id_7f090477 = 2131297399;
	public final static int id_7f090453 = 2131297363;
	public final static int id_7f09047f = 2131297407;
	public final static int id_7f090527 = 2131297575;
	public final static int id_7f090493 = 2131297427;
	public final static int id_7f090486 = 2131297414;
	public final static int id_7f09047e = 2131297406;
	public final static int id_7f090474 = 2131297396;
	/**
	 * Smallest value in the class, 2131296403, which is 147 above 7f090000 for suffix 093.
	 */
	public final static int id_7f090093 = 2131296403;
	public final static int id_7f09048d = 2131297421;
	public final static int id_7f09044f = 2131297359;
	public final static int id_7f090579 = 2131297657;
	public final static int id_7f090451 = 2131297361;
	public final static int id_7f0904fa = 2131297530;
	public final static int id_7f090578 = 2131297656;
	public final static int id_7f0900e7 = 2131296487;
	public final static int id_7f090457 = 2131297367;
	public final static int id_7f090575 = 2131297653;
	public final static int id_7f0900e8 = 2131296488;
	public final static int id_7f090577 = 2131297655;
	public final static int id_7f090461 = 2131297377;
	public final static int id_7f090481 = 2131297409;
	public final static int id_7f090483 = 2131297411;
	public final static int id_7f090488 = 2131297416;
	public final static int id_7f090476 = 2131297398;
	public final static int id_7f090489 = 2131297417;
	public final static int id_7f09051c = 2131297564;
	public final static int id_7f090456 = 2131297366;
	public final static int id_7f09057a = 2131297658;
	public final static int id_7f0900a9 = 2131296425;
	public final static int id_7f090482 = 2131297410;
	public final static int id_7f090480 = 2131297408;
	public final static int id_7f090526 = 2131297574;

}
