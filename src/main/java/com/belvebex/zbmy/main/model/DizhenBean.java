package com.belvebex.zbmy.main.model;

/**
 * Detail of an earthquake warning.
 */
public class DizhenBean {
}
