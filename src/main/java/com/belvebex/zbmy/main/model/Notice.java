package com.belvebex.zbmy.main.model;

/**
 * An announcement entry.
 */
public class Notice {
}
