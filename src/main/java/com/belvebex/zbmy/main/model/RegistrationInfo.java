package com.belvebex.zbmy.main.model;

/**
 * Result of a registration.
 */
public class RegistrationInfo {
	public String message;
}
