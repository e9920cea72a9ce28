package com.belvebex.zbmy.main.model;

/**
 * Result of a conversion request.
 */
public class ConversionResult {
}
