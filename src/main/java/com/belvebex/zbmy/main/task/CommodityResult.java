/*
 * Holds a code, a message and a list of Commodity items. All three are set by the constructor and
 * exposed as public fields.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.model.Commodity;

import java.util.ArrayList;

public class CommodityResult {
    public int code;
    public String message;
    public ArrayList<Commodity> commodities;

    public CommodityResult(int code,String message,ArrayList<Commodity> commodities) {
        this.code = code;
        this.message = message;
        this.commodities = commodities;
    }

}
