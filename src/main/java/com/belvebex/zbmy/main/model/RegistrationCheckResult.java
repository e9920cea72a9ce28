package com.belvebex.zbmy.main.model;

/**
 * Result of the registration check.
 */
public class RegistrationCheckResult {
	public String message;
	public String lianxu;
}
