/*
 * Decrypts two hexadecimal key parameters with DES/CBC when the class loads and uses them to
 * decode license keys through LicenseCodec, with parse argument 14 and validation argument -1. The
 * first decrypted chunk becomes modulus and the second becomes exponent. Unlike the sibling
 * classes, decrypt passes modulus before exponent to decodeWithKeys. Loading sets mode to 110, so
 * getStatus returns 0 until mode is set to 0. Any failure while loading is rethrown unchecked.
 */
package com.intellij.license.crypto;

import app.table.Chunk;

import java.math.BigInteger;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class LicenseKeyTwo
{
	private static BigInteger exponent;
	private static BigInteger modulus;

	static
	{
		try
		{
			long k = 0xb44a795fa5cL ^ Chunk.lookup(1662185764276694333L, -7527048391949711080L, null).derive(17085549783793L);
			int i;

			setMode(110);

			Cipher c = Cipher.getInstance("DES/CBC/PKCS5Padding");
			DESKeySpec ks;
			SecretKeyFactory kf;
			byte[] b;

			kf = SecretKeyFactory.getInstance("DES");
			b = new byte[8];
			// Byte i of the DES key is byte i of k, counted from the most significant end.
			b[0] = (byte)(k >>> 56);

			for (i = 1;i < 8;i++)
			{
				b[i] = (byte)((k << (i * 8)) >>> 56);
			}

			ks = new DESKeySpec(b);
			c.init(Cipher.DECRYPT_MODE, kf.generateSecret(ks), new IvParameterSpec(new byte[8]));

			String[] keyParameters = new String[2];
			int j = 0;
			String key = "";
			int max = key.length();
			// The first chunk is 8 chars long ('\b'); the char in front of each later chunk gives
			// that chunk's length.
			char count = '\b';

			// i starts at -1 so that the increment puts the first chunk at index 0; with count 8
			// it covers chars 0–7, the length char is at 8 and the next chunk starts at 9.
			i = -1;

			// every following chunk is preceded by a char holding its length
			while (true)
			{
				i++;
				// Each chunk goes through ISO-8859-1 to bytes, is decrypted, decoded and interned
				// into the next slot.
				keyParameters[j++] = decodeBytes(c.doFinal(key.substring(i, i + count).getBytes("ISO-8859-1"))).intern();

				if ((i += count) >= max)
				{
					break;
				}

				count = key.charAt(i);
			}

			// Slot 1 holds the exponent and slot 0 the modulus, both in base 16.
			exponent = new BigInteger(keyParameters[1], 16);
			modulus = new BigInteger(keyParameters[0], 16);
		}
		catch (Throwable e)
		{
			throw sneakyThrow(e);
		}
	}

	public static LicenseRecord decrypt(String key, String s) throws LicenseException
	{
		LicenseRecord record = new LicenseRecord();

		byte[] data = LicenseCodec.decodeWithKeys(key, record, modulus, exponent);

		LicenseCodec.parse(data, record, s, 14);

		LicenseCodec.validate(data, record, s, -1);

		return record;
	}

	public static void setMode(int mode)
	{
		LicenseKeyTwo.mode = mode;
	}

	public static int getMode()
	{
		return LicenseKeyTwo.mode;
	}

	public static int getStatus()
	{
		// Returns 2 only while mode is 0, and 0 otherwise.
		return getMode() == 0 ? 2 : 0;
	}

	private static int mode;

	// decodes one, two or three byte sequences into chars
	private static String decodeBytes(byte[] bytes)
	{
		int j = 0;
		int i = 0;
		int k = bytes.length;
		char[] chars = new char[k];

		while (i < k)
		{
			int b = 0xff & bytes[i];

			// Bytes below 0xC0 are single chars; 0xC0–0xDF and higher leads combine with the next
			// one or two bytes.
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
		// Rethrows any Throwable unchecked so the initializer can fail with the original
		// exception.
		throw (T)throwable;
	}

}
