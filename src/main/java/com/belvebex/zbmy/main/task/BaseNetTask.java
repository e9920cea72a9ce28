/*
 * Base for the app's background network requests. Each subclass builds and sends its request in
 * doInBackground on a worker thread, records the outcome in status and a payload or message in
 * result, and returns result. onPostExecute then runs on the UI thread with that value and routes
 * it to onSuccess or onError by comparing status with successCode. getHeaders builds the per-site
 * header map that most subclasses pass to NetConUtil.
 */
package com.belvebex.zbmy.main.task;

import android.os.AsyncTask;

import com.cdtv.protollib.util.MATool;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.ObjTool;

import java.util.HashMap;

public abstract  class BaseNetTask extends AsyncTask<Object, Void, Object> {

    protected NetCallBack callback = null;
    protected Object result = null;
    protected String taskName = this.getClass().getName();
    protected int successCode = 1;
    protected int failCode = 2;
    /**
     * Starts as failCode, so a subclass that returns without setting status is reported through
     * onError.
     */
    protected int status = failCode;
    protected String errorMessage = "操作失败";

    /**
     * There is one map per task instance; getHeaders refills it and returns this same object
     * rather than a copy.
     */
    HashMap<String,String> headers = new HashMap<String,String>();

    @Override
    protected void onPostExecute(Object result) {
        // With no callback, as with PositionContentTask's no-argument constructor, the result is
        // only logged and then discarded.
        if (ObjTool.isNotNull(callback)) {
            if (status == successCode) {
                callback.onSuccess(result);
            } else {
                callback.onError(result);
            }
        } else {
            LogUtils.e("callback为空了");
        }
    }

    protected void reportError(Exception e) {
        // A null exception is ignored; otherwise the application class name and the exception
        // message are sent, and that message may itself be null.
        if (e != null) {
            MATool.getInstance().sendErrorLog(CustomApplication.getInstance().getClass().getName(),
                    e.getMessage());
        }
    }

    // The X-Site header tells the server which local site the app is built for
    public  HashMap<String , String> getHeaders(){
        // Clearing first means a siteType outside 1 to 6 yields an empty map, not a header left
        // over from an earlier call.
        headers.clear();

        switch (CustomApplication.siteType){
            case 1:
                headers.put("X-Site","mianyang");
                break;

            case 2:
                headers.put("X-Site","zizhou");
                break;

            case 3:
                headers.put("X-Site","pingwu");
                break;

            case 4:
                headers.put("X-site","beichuan");
                break;

            case 5:
                headers.put("X-site","zitong");
                break;

            case 6:
                headers.put("X-site","yanting");
                break;

            default:
                break;
        }
        return headers;
    }
}
