package app.core.app.common.util;

import app.ads.text.base.StringTable;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HexDigest {

	/**
	 *
	 * <B>DESCRIPTION</B> Digests a string and returns the digest as a
	 * lowercase hexadecimal string.
	 *
	 *
	 *
	 * @param s - the string to digest.
	 * @return the digest represented as a hexadecimal string.
	 * @exception NoSuchAlgorithmException
	 */
	public static String digest(String s) throws NoSuchAlgorithmException {

		MessageDigest md = MessageDigest.getInstance(StringTable.lookup("DgAC"));

		md.update(s.getBytes());

		return toHex(md.digest());

	}

	public static String toHex(byte buf[]) {

		StringBuffer strBuf = new StringBuffer();

		for (int i = 0; i < buf.length; ++i) {
			int digit = (int) buf[i] & 0x000000FF;

			if (digit < 0x10)
				strBuf.append('0');

			strBuf.append(Integer.toHexString(digit));
		}

		return strBuf.toString();
	}
}
