package com.intellij.license.crypto;

/**
 * Thrown when a licence key is refused.
 */
public class LicenseException extends Exception
{
	public LicenseException()
	{
	}

	public LicenseException(String message)
	{
		super(message);
	}
}
