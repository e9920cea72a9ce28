package com.belvebex.zbmy.main.model;

/**
 * Location information.
 */
public class LbsInfo {
}
