/*
 * Lists fifty-two dimen constants as compile-time ints, so they can serve as switch case labels
 * and are inlined into callers, which must be recompiled after any value changes. Written in
 * hexadecimal, each value equals the suffix of its name, and the entries are not sorted by value.
 * Every value stays below 2147483647, because the leading 7f byte is under 80.
 */
package app.library.resources.resources;

public final class ResourceDimens
{
	/**
	 * Worked example: 2130706432 for 7f000000, plus 458752 for 070000, plus 946 for 3b2, gives
	 * 2131166130.
	 */
	public final static int dimen_7f0703b2 = 2131166130;
	public final static int dimen_7f070477 = 2131166327;
	public final static int dimen_7f07009f = 2131165343;
	public final static int dimen_7f07039d = 2131166109;
	public final static int dimen_7f07046e = 2131166318;
	public final static int dimen_7f070086 = 2131165318;
	/**
	 * This value and the next one differ by exactly one, matching suffixes 408 and 409.
	 */
	public final static int dimen_7f070408 = 2131166216;
	public final static int dimen_7f070409 = 2131166217;
	public final static int dimen_7f0703ce = 2131166158;
	public final static int dimen_7f0703a5 = 2131166117;
	public final static int dimen_7f0703b3 = 2131166131;
	public final static int dimen_7f07009b = 2131165339;
	public final static int dimen_7f0703b1 = 2131166129;
	public final static int dimen_7f0700a2 = 2131165346;
	public final static int dimen_7f0703b5 = 2131166133;
	public final static int dimen_7f0703f7 = 2131166199;
	public final static int dimen_7f0703d0 = 2131166160;
	public final static int dimen_7f0703c7 = 2131166151;
	public final static int dimen_7f0703b4 = 2131166132;
	public final static int dimen_7f0703af = 2131166127;
	/**
	 * Smallest value in the class, at suffix 073; the largest, dimen_7f070479 at 2131166329, sits
	 * 1030 above it.
	 */
	public final static int dimen_7f070073 = 2131165299;
	public final static int dimen_7f0703ca = 2131166154;
	public final static int dimen_7f070479 = 2131166329;
	public final static int dimen_7f070421 = 2131166241;
	public final static int dimen_7f070476 = 2131166326;
	public final static int dimen_7f07009c = 2131165340;
	public final static int dimen_7f070406 = 2131166214;
	public final static int dimen_7f0700a1 = 2131165345;
	public final static int dimen_7f0703f0 = 2131166192;
	public final static int dimen_7f070405 = 2131166213;
	public final static int dimen_7f070087 = 2131165319;
	public final static int dimen_7f07039f = 2131166111;
	public final static int dimen_7f0703f8 = 2131166200;
	public final static int dimen_7f07008c = 2131165324;
	public final static int dimen_7f070440 = 2131166272;
	public final static int dimen_7f0703f9 = 2131166201;
	public final static int dimen_7f0703ae = 2131166126;
	public final static int dimen_7f0703b7 = 2131166135;
	public final static int dimen_7f0703c0 = 2131166144;
	public final static int dimen_7f0703c8 = 2131166152;
	public final static int dimen_7f0703b0 = 2131166128;
	public final static int dimen_7f0703c9 = 2131166153;
	public final static int dimen_7f0703f1 = 2131166193;
	public final static int dimen_7f07039e = 2131166110;
	public final static int dimen_7f070407 = 2131166215;
	public final static int dimen_7f070082 = 2131165314;
	public final static int dimen_7f070478 = 2131166328;
	public final static int dimen_7f070462 = 2131166306;
	public final static int dimen_7f0703bf = 2131166143;
	public final static int dimen_7f07041f = 2131166239;
	public final static int dimen_7f0703b6 = 2131166134;
	public final static int dimen_7f0703f3 = 2131166195;

}
