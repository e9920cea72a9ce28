/*
 * Thin wrappers over fastjson: fromJson parses a JSON string into an instance of the given class,
 * and serialize turns any object into JSON text.
 */
package com.belvebex.zbmy.main.util.json;

public class JsonUtil  extends com.alibaba.fastjson.JSON{
	   static  public <E> E fromJson(String jsonStr, Class<E> c) {
		   return  com.alibaba.fastjson.JSON.parseObject(jsonStr, c);
	   }
	   
	   static  public String serialize(Object entity){
		    return com.alibaba.fastjson.JSON.toJSONString(entity);
	   }	
}
