/*
 * Declares twenty attr constants as public static final ints, so the Java compiler copies each
 * value into any code that reads it, and a caller compiled against an older value keeps that value
 * until it is recompiled. Written in hexadecimal, every value here equals its name's suffix; for
 * example 2131755450 is 7f1001ba.
 */
package app.library.resources.resources;

public final class ResourceAttrs
{
	public final static int attr_7f1001ba = 2131755450;
	public final static int attr_7f10011d = 2131755293;
	public final static int attr_7f10019a = 2131755418;
	public final static int attr_7f100057 = 2131755095;
	public final static int attr_7f1001a4 = 2131755428;
	public final static int attr_7f1001c6 = 2131755462;
	public final static int attr_7f100110 = 2131755280;
	public final static int attr_7f1001b9 = 2131755449;
	public final static int attr_7f100199 = 2131755417;
	public final static int attr_7f1001b7 = 2131755447;
	public final static int attr_7f100051 = 2131755089;
	public final static int attr_7f100111 = 2131755281;
	public final static int attr_7f100198 = 2131755416;
	public final static int attr_7f100058 = 2131755096;
	public final static int attr_7f10019e = 2131755422;
	public final static int attr_7f10005a = 2131755098;
	public final static int attr_7f1001a9 = 2131755433;
	public final static int attr_7f1001b8 = 2131755448;
	public final static int attr_7f10019b = 2131755419;
	public final static int attr_7f100056 = 2131755094;

}
