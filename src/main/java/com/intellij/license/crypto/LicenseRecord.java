package com.intellij.license.crypto;

import java.util.Date;

/**
 * The fields read from a licence key.
 */
public class LicenseRecord
{
	int format;
	String product;
	Date expiry;
}
