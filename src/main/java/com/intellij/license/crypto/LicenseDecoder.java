/*
 * Decodes a key into a LicenseRecord through LicenseCodec. It first parses with 14 and validates
 * with -1, then retries on the same bytes and record with 12 and 365. Loading the class installs a
 * three-slot cache only if none is set.
 */
package com.intellij.license.crypto;

import com.intellij.ide.common.Entry;

public class LicenseDecoder
{
	public static LicenseRecord decryptWithFallback(String key, String s) throws LicenseException
	{
		LicenseRecord record = new LicenseRecord();

		byte[] data = LicenseCodec.decode(key, record);

		try
		{
			LicenseCodec.parse(data, record, s, 14);

			LicenseCodec.validate(data, record, s, -1);
		}
		catch (LicenseException e)
		{
			// retry with the alternative parameters

			try
			{
				LicenseCodec.parse(data, record, s, 12);

				LicenseCodec.validate(data, record, s, 365);
			}
			catch (LicenseException e1)
			{
				// When both attempts fail, a fresh exception is thrown without the original cause.
				throw new LicenseException();
			}
		}

		return record;
	}

	static
	{
		if (getCache() == null)
		{
			setCache(new Entry[3]);
		}
	}

	public static void setCache(Entry[] cache)
	{
		LicenseDecoder.cache = cache;
	}

	public static Entry[] getCache()
	{
		//noinspection ReturnOfCollectionOrArrayField
		return LicenseDecoder.cache;
	}

	private static Entry[] cache;
}
