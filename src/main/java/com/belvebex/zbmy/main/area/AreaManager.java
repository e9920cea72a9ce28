/*
 * Reads the area list from a raw resource once, parses it with fastjson and keeps the result;
 * getChildren filters that list by parent id on each call.
 */
package com.belvebex.zbmy.main.area;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.belvebex.zbmy.beichuan.R;
import com.ocean.util.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The areas of the address picker, read once from the shipped file res/raw/area.json.
 */
public class AreaManager {
	private static AreaManager instance;
	private List<AreaBean> areas;

	public static synchronized AreaManager getInstance() {
		if (instance == null) {
			instance = new AreaManager();
		}
		return instance;
	}

	public synchronized List<AreaBean> getAreaList(Context context) {
		// A failed read is not cached: areas stays null and an empty list is returned, so the next
		// call tries the read again.
		if (areas == null) {
			try {
				InputStream in = context.getResources().openRawResource(R.raw.area);
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				// The loop stops when read returns -1 at the end of the stream.
				for (int n; (n = in.read(buffer)) > 0;) {
					out.write(buffer, 0, n);
				}
				in.close();
				areas = JSON.parseArray(out.toString("UTF-8"), AreaBean.class);
			} catch (Exception e) {
				LogUtils.e("area " + e.getMessage());
				return new ArrayList<AreaBean>();
			}
		}
		return areas;
	}

	/** The areas directly under parentId ("0" for the provinces). */
	public List<AreaBean> getChildren(Context context, String parentId) {
		List<AreaBean> children = new ArrayList<AreaBean>();
		for (AreaBean area : getAreaList(context)) {
			// parentId comes first in the comparison, so an area with a null parent_id is skipped,
			// but parentId itself must not be null.
			if (parentId.equals(area.getParent_id())) {
				children.add(area);
			}
		}
		return children;
	}
}
