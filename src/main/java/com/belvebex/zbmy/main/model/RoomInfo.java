package com.belvebex.zbmy.main.model;

/**
 * Information on a live shake room.
 */
public class RoomInfo {
}
