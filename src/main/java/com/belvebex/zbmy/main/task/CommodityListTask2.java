/*
 * Fetches a page of commodity entries filtered by channel, typeid and tag. The body carries five
 * caller values plus a page size of 20 and dosubmit 1. It is signed, and the signature from
 * ApiConfig.getSignature is also appended to awardListsUrl as the query string. A result of "1"
 * yields ResponseParser.parseCommodityList over the data array; otherwise data.message is
 * returned.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.util.json.ResponseParser;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

public class CommodityListTask2  extends BaseNetTask {
    public CommodityListTask2(NetCallBack callback){   //本地任务调用它callback回传数据
        super();			
        this.taskName = "CommodityListTask";  
        this.callback = callback;
    }
    
    
    @Override
    protected Object doInBackground(Object ...param) {   
        try{   //加try catch 好捕捉错误；
            JSONObject b = new JSONObject();
            b.put("auth", param[0]);  // put值作为job内容将发送到服务器
            b.put("page", param[1]);
            b.put("channel", param[2]);
            b.put("typeid", param[3]); 
            b.put("tag", param[4]); 
            b.put("pagesize", 20); 
            b.put("dosubmit", 1); 
            JSONObject request = ApiConfig.addSignature(b); //签名
            // The signature is computed from the already signed request, so addSignature must run
            // first.
            String sign = ApiConfig.getSignature(request);
            String url = ApiConfig.awardListsUrl+"?"+sign;
            String reString = NetConUtil.sendPostRequestByJson(url, request,getHeaders()); // 给服务器发请求 ，返回字符串
            JSONObject jsonob=new JSONObject(reString); // 将返回的字符串（服务器返回数据）转化为json类型；
            if(!jsonob.getString("result").equals("1")){ //当json内容的result值 不等于1 
                status=failCode;
                result =jsonob.getJSONObject("data").getString("message"); //将json内容 data下的message 取出 string类型返回
                return result;
            }else{
                status =successCode;
                // Here data is read as an array, not as an object holding lists as in the content
                // tasks, so a reply whose data is an object ends in the catch.
                result =ResponseParser.parseCommodityList(jsonob.getJSONArray("data"));
            }
        }catch (Exception e) { // 如果出错 ，将 failcode和 errormessage赋予 status 和result
            reportError(e);
            status=failCode;
            result =errorMessage;
            LogUtils.e(taskName+e.getMessage());
        }
        return result;	
    }
}
