package com.belvebex.zbmy.main.model;

/**
 * Paging bar of a list answer.
 */
public class Pagebar {
}
