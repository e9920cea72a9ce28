// Replacement for the outside library com.ocean (no registry serves it), written from its callers.
package com.ocean.util;

import java.util.Collection;
import java.util.Map;

public class ObjTool {

	/**
	 * False for null, an empty string, an empty collection or map, and an array that is empty or
	 * whose first element is null (a task's callback gets its one result as data[0]).
	 */
	public static boolean isNotNull(Object obj) {
		if (obj == null) {
			return false;
		}
		if (obj instanceof CharSequence) {
			return ((CharSequence) obj).length() > 0;
		}
		if (obj instanceof Collection) {
			return !((Collection<?>) obj).isEmpty();
		}
		if (obj instanceof Map) {
			return !((Map<?, ?>) obj).isEmpty();
		}
		if (obj instanceof Object[]) {
			Object[] array = (Object[]) obj;
			return array.length > 0 && array[0] != null;
		}
		return true;
	}
}
