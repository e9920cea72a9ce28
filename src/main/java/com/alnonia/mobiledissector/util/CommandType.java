package com.alnonia.mobiledissector.util;

/**
 * What a reporter is asked to do: LAUNCHING starts a new session before sending, the others send
 * the records their tracker has just stored.
 */
public enum CommandType
{
	LAUNCHING, ERROR, EVENT, LOCATION, USER
}
