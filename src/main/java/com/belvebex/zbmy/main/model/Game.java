package com.belvebex.zbmy.main.model;

/**
 * A game entry.
 */
public class Game {
}
