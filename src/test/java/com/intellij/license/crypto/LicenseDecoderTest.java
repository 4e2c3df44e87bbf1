/*
 * Checks that license decoding refuses empty, malformed and made-up keys by throwing
 * LicenseException. It also checks that the date factory yields the requested day at midnight GMT,
 * including 29 February in the leap year 2024.
 */
package com.intellij.license.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;

public class LicenseDecoderTest
{
	/**
	 * Only a LicenseException counts as a refusal; a normal return fails the test, and any other
	 * exception propagates and fails it too.
	 */
	private static void assertRefused(String key)
	{
		try
		{
			LicenseDecoder.decryptWithFallback(key, "graph");
			fail("key accepted: " + key);
		}
		catch (LicenseException e)
		{
			// refused, as expected
		}
	}

	@Test
	public void refusesEmptyMalformedAndMadeUpKeys()
	{
		// Empty text and text that is not a valid encoding must be refused just like well-formed
		// keys.
		assertRefused("");
		assertRefused("not a key!");
		// well-formed text: made-up bytes; then format 14 and format 12, "graph", expiry 9999-12-31,
		// a wrong check value
		assertRefused("ABCDEFGHIJKLMNOPQRSTUV==");
		assertRefused("DgVncmFwaCcPDB8AAAAA");
		assertRefused("DAVncmFwaCcPDB8AAAAA");
	}

	@Test
	public void createDateGivesTheRequestedDay()
	{
		// Reading the date in a GMT calendar keeps the asserted day and hour 0 independent of the
		// JVM's default zone.
		Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
		c.setTime(LicenseDateFactory.createDate(2024, Calendar.FEBRUARY, 29, 0L));

		assertEquals(2024, c.get(Calendar.YEAR));
		assertEquals(Calendar.FEBRUARY, c.get(Calendar.MONTH));
		assertEquals(29, c.get(Calendar.DAY_OF_MONTH));
		assertEquals(0, c.get(Calendar.HOUR_OF_DAY));
	}
}
