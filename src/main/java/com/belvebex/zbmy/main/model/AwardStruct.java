package com.belvebex.zbmy.main.model;

import java.io.Serializable;

/**
 * An award of the user: the goods (fa_*), the win record (fre_*) and its rule texts (frig_*).
 */
public class AwardStruct implements Serializable {
	private static final long serialVersionUID = 1L;

	public String fa_id;
	public String fa_title;
	public String fa_pic_small;
	public String fa_way;
	public String fre_id;
	public String fre_ifget;
	public String fre_return_code;
	public String frig_id;
	public String frig_way_info;
	public String frig_ifget_info;
	public String frig_end_info;
	private boolean canGet;

	public boolean isCanGet() {
		return canGet;
	}

	public void setCanGet(boolean canGet) {
		this.canGet = canGet;
	}
}
