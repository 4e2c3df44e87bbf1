/*
 * Builds Date values for midnight of a given day in a time zone whose ID is decrypted once, when
 * the class loads. The DES/CBC key comes from a Chunk lookup XORed with a constant. The static
 * initializer installs a two-slot Entry array as the shared cache before it decrypts anything. Any
 * failure there is rethrown unchecked, so the class cannot be used.
 */
package com.intellij.license.crypto;

import app.table.Chunk;

import com.intellij.ide.common.Entry;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class LicenseDateFactory
{
	private static final long seed = Chunk.lookup(-349950914288245846L, -5131202409086239777L, null).derive(100686097798424L);

	private static final String timeZoneId;

	static
	{
		try
		{
			// The low bits come from the derived seed XORed with a constant, and the eight bytes
			// of the result form the DES key.
			long k = 0x373859fc5a1cL ^ seed;
			Entry[] r = new Entry[2];

			setCache(r);

			Cipher c = Cipher.getInstance("DES/CBC/PKCS5Padding");
			DESKeySpec ks;
			SecretKeyFactory kf;
			byte[] b;
			int i;

			kf = SecretKeyFactory.getInstance("DES");
			b = new byte[8];
			b[0] = (byte)(k >>> 56);

			// Splits k into bytes, most significant first: shifting left by i*8 and then unsigned
			// right by 56 keeps byte i, so 0x0102030405060708 gives 01 02 03 04 05 06 07 08.
			for (i = 1;i < 8;i++)
			{
				b[i] = (byte)((k << (i * 8)) >>> 56);
			}

			ks = new DESKeySpec(b);
			c.init(Cipher.DECRYPT_MODE, kf.generateSecret(ks), new IvParameterSpec(new byte[8]));
			// The decrypted bytes are turned into chars by decodeBytes and interned, so every
			// caller shares one canonical ID string.
			timeZoneId = decodeBytes(c.doFinal("".getBytes("ISO-8859-1"))).intern();
		}
		catch (Throwable e)
		{
			throw sneakyThrow(e);
		}
	}

	public static Date createDate(int year, int month, int day, long key)
	{
		// Each call builds a fresh Calendar in the decrypted zone with the US locale, so no
		// calendar state is shared between calls.
		return createDate(year, month, day, Calendar.getInstance(TimeZone.getTimeZone(timeZoneId), Locale.US));
	}

	public static Date createDate(int year, int month, int day, Calendar calendar)
	{
		// clear() resets every field, time of day included, so the date is midnight in the
		// calendar's zone; month is zero-based, so (2020, 0, 1) is 1 January. The caller's
		// calendar is changed.
		calendar.clear();
		calendar.set(year, month, day);

		return calendar.getTime();
	}

	public static void setCache(Entry[] cache)
	{
		LicenseDateFactory.cache = cache;
	}

	public static Entry[] getCache()
	{
		//noinspection ReturnOfCollectionOrArrayField
		return LicenseDateFactory.cache;
	}

	private static Entry[] cache;

	// decodes one, two or three byte sequences into chars
	private static String decodeBytes(byte[] bytes)
	{
		int j = 0;
		int i = 0;
		int k = bytes.length;
		// The byte count is an upper bound on the char count, and only the first j chars are
		// returned.
		char[] chars = new char[k];

		while (i < k)
		{
			int b = 0xff & bytes[i];

			// A byte below 0xC0 becomes one char. 0xC0–0xDF joins 5 bits with 6 bits of the next
			// byte, so C3 A9 gives (3<<6)|0x29 = 0xE9. Higher bytes join 4+6+6 bits, but only when
			// two bytes follow; otherwise that byte is skipped.
			if (b < 0xc0)
			{
				chars[j++] = (char)b;
			}
			else if (b < 0xe0)
			{
				i++;
				chars[j++] = (char)((char)(b & 0x1f) << 6 | (char)(bytes[i] & 0x3f));
			}
			else if (i < k - 2)
			{
				i++;
				chars[j++] = (char)((char)(b & 0xf) << 12 | (char)((bytes[i] & 0x3f) << 6) | (char)(bytes[++i] & 0x3f));
			}

			i++;
		}

		return new String(chars, 0, j);
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T
	{
		// The cast to the inferred unchecked type lets a checked exception leave a static
		// initializer. The return type lets callers write throw sneakyThrow(e).
		throw (T)throwable;
	}
}
