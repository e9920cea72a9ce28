/*
 * Walks the area tree one level per screen. Each instance lists the children of the last area
 * chosen, and a tap either opens a new instance with the longer path or, at a leaf, stores the
 * path and closes every level. The path travels as a serializable list under "chosen", and each
 * instance registers with AddAddressActivity so that finishAll can close it.
 */
package com.belvebex.zbmy.main.area;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.activity.AddAddressActivity;
import com.belvebex.zbmy.main.activity.BaseActivity;
import com.ocean.util.TranTool;

import java.util.ArrayList;
import java.util.List;

/**
 * The province/city/county picker: each level opens the next one on the same screen class; the
 * last level hands the chosen path to AddAddressActivity.areaList and closes every level.
 */
public class ActCityOne extends BaseActivity {
	List<AreaBean> areas;
	/** The levels chosen before this one. */
	ArrayList<AreaBean> chosen;
	ListView listView;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_city_one);
		this.context = this;
		chosen = (ArrayList<AreaBean>) getIntent().getSerializableExtra("chosen");
		if (chosen == null) {
			chosen = new ArrayList<AreaBean>();
		}
		// An empty path means the top level, whose parent id is "0"; otherwise the last area
		// chosen is the parent.
		String parentId = chosen.isEmpty() ? "0" : chosen.get(chosen.size() - 1).getId();
		areas = AreaManager.getInstance().getChildren(this, parentId);
		AddAddressActivity.registerActivity(this);
		initViews();
		initListeners();
	}

	@Override
	public void initViews() {
		super.initViews();
		listView = (ListView) findViewById(R.id.area_list);
		List<String> names = new ArrayList<String>();
		for (AreaBean area : areas) {
			names.add(area.getArea_name());
		}
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
	}

	@Override
	public void initListeners() {
		super.initListeners();
		header.headTitleTv.setText(chosen.isEmpty() ? "选择省份" : "选择地区");
		listView.setOnItemClickListener(new CityItemClickListener(this));
	}

	void choose(AreaBean area) {
		// The path is copied so this screen keeps its own shorter path if the user comes back to
		// it.
		ArrayList<AreaBean> path = new ArrayList<AreaBean>(chosen);
		path.add(area);
		// An area with no children ends the walk, so the depth of the path follows the data rather
		// than a fixed count.
		if (AreaManager.getInstance().getChildren(this, area.getId()).isEmpty()) {
			AddAddressActivity.areaList = path;
			AddAddressActivity.finishAll();
		} else {
			Bundle extras = new Bundle();
			extras.putSerializable("chosen", path);
			TranTool.toAct(this, ActCityOne.class, extras);
		}
	}
}
