/*
 * Declares an empty public class with no members.
 */
package com.belvebex.zbmy.main.util.json;

public class DialogUtil {
 
}
