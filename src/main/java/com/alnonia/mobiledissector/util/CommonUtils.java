/*
 * Helpers shared by the tracker: dates in one text pattern, random and cleaned ids, length-capped
 * text, array-to-list copies and stack traces as text.
 */
package com.alnonia.mobiledissector.util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class CommonUtils
{
	private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

	public static String formatDate(Date date)
	{
		// A new formatter on each call, because SimpleDateFormat holds parsing state and is not
		// thread-safe; Locale.US keeps the digits in ASCII.
		return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(date);
	}

	/**
	 * Returns null for an empty or unreadable text.
	 */
	public static Date parseDate(String text)
	{
		try
		{
			return new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(text);
		}
		catch (ParseException e)
		{
			return null;
		}
	}

	/**
	 * A new 32-character hexadecimal id.
	 */
	public static String generateId()
	{
		return UUID.randomUUID().toString().replace("-", "");
	}

	/**
	 * Keeps letters and digits only, so a UUID loses its dashes; null stays null.
	 */
	public static String cleanId(String id)
	{
		return id == null ? null : id.replaceAll("[^A-Za-z0-9]", "");
	}

	public static String truncate(String text, int maxLength)
	{
		// Null passes through unchanged; a 300-character text with maxLength 256 keeps its first
		// 256 characters.
		if (text != null && text.length() > maxLength)
			return text.substring(0, maxLength);
		return text;
	}

	public static ArrayList<String> toList(String[] items)
	{
		// Copies into a new ArrayList, so unlike the fixed-size Arrays.asList view the result can
		// grow.
		return new ArrayList<String>(Arrays.asList(items));
	}

	public static String getStackTrace(Throwable throwable)
	{
		StringWriter writer = new StringWriter();
		// printStackTrace writes the trace, including any causes, into the StringWriter, which
		// turns it into text.
		throwable.printStackTrace(new PrintWriter(writer));
		return writer.toString();
	}
}
