/*
 * Hosts a JRCDAFragment for area news, configured from a menu list cached on disk. onCreate reads
 * the cached menu text from the list-content directory and parses it with LeftMenuTask. It then
 * passes the whole list, the first menu's first value as catId and that menu's name as title to
 * the fragment. If nothing is cached or the first menu has no values, no fragment is added and the
 * frame stays empty.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.activity.home.JRCDAFragment;
import com.belvebex.zbmy.main.api.AppConstants;
import com.belvebex.zbmy.main.model.LeftMenu;
import com.belvebex.zbmy.main.task.LeftMenuTask;
import com.ocean.util.FileTool;
import com.ocean.util.ObjTool;

import java.io.Serializable;
import java.util.List;

public class AreaNewsActivity extends FragmentActivity{

	private Fragment currentFragment;
	private List<LeftMenu> menus = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.content_frame);
		
		// The file name is "meuns" exactly as written, and it must match the name the menus were
		// saved under.
		String menusStr = FileTool.readFile(AppConstants.listContentDir + "meuns");
		if(ObjTool.isNotNull(menusStr)) {
			LeftMenuTask task = new LeftMenuTask();
			menus = task.parseLeftMenus(menusStr);
		}
		
		if (currentFragment == null) {
			currentFragment = new JRCDAFragment();
			if (ObjTool.isNotNull(menus) && ObjTool.isNotNull(menus.get(0).getValues()) && ObjTool.isNotNull(menus.get(0).getValues())) {
				Bundle bundle = new Bundle();
				bundle.putSerializable("leftMenuList", (Serializable)menus);
				bundle.putString("catId", menus.get(0).getValues()[0]);
				bundle.putString("title", menus.get(0).getName());
				// The isFromArea flag tells the fragment it was opened from this screen rather
				// than from its usual host.
				bundle.putBoolean("isFromArea", true);
				
				currentFragment.setArguments(bundle);
				
				getSupportFragmentManager().beginTransaction().replace(
						R.id.content_frame, currentFragment).commit();
			} 
		}
	}
}
