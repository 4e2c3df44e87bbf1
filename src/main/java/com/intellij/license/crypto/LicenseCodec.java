package com.intellij.license.crypto;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.zip.CRC32;

/**
 * Reads licence keys: the key text as Base64 bytes (optionally through an RSA step) laid out as
 * format byte, product name length and bytes, expiry year (two bytes), month and day, and a CRC32
 * of all that in the last four bytes.
 */
public class LicenseCodec
{
	public static byte[] decode(String key, LicenseRecord record) throws LicenseException
	{
		try
		{
			return Base64.getDecoder().decode(key);
		}
		catch (IllegalArgumentException e)
		{
			throw new LicenseException("malformed key");
		}
	}

	public static byte[] decodeWithKeys(String key, LicenseRecord record, BigInteger exponent, BigInteger modulus) throws LicenseException
	{
		byte[] b = new BigInteger(1, decode(key, record)).modPow(exponent, modulus).toByteArray();

		return b[0] == 0 && b.length > 1 ? Arrays.copyOfRange(b, 1, b.length) : b;
	}

	public static void parse(byte[] data, LicenseRecord record, String product, int format) throws LicenseException
	{
		int n = data.length > 1 ? 0xff & data[1] : 0;

		if (data.length != n + 10)
		{
			throw new LicenseException("bad length");
		}

		if (data[0] != format)
		{
			throw new LicenseException("bad format");
		}

		record.format = format;
		record.product = new String(data, 2, n, StandardCharsets.UTF_8);
		record.expiry = LicenseDateFactory.createDate((0xff & data[n + 2]) << 8 | 0xff & data[n + 3], data[n + 4] - 1, data[n + 5], 0);
	}

	public static void validate(byte[] data, LicenseRecord record, String product, int graceDays) throws LicenseException
	{
		int n = data.length - 4;

		if (n < 0)
		{
			throw new LicenseException("bad length");
		}

		CRC32 crc = new CRC32();
		crc.update(data, 0, n);

		if ((int)crc.getValue() != ((0xff & data[n]) << 24 | (0xff & data[n + 1]) << 16 | (0xff & data[n + 2]) << 8 | 0xff & data[n + 3]))
		{
			throw new LicenseException("bad check value");
		}

		if (!product.equals(record.product))
		{
			throw new LicenseException("bad product");
		}

		if (record.expiry.getTime() + Math.max(graceDays, 0) * 86400000L < new Date().getTime())
		{
			throw new LicenseException("expired");
		}
	}
}
