/*
 * Writes a UserEntity carrying the given user id to TrackerStorage; startSession is a separate
 * step that runs the USER command through ReporterManager.
 */
package com.alnonia.mobiledissector.tracking;

import android.content.Context;

import com.alnonia.mobiledissector.entity.UserEntity;
import com.alnonia.mobiledissector.command.ReporterManager;
import com.alnonia.mobiledissector.storage.TrackerStorage;
import com.alnonia.mobiledissector.util.CommandType;
import com.alnonia.mobiledissector.util.Log2;

import org.json.JSONException;

public class UserTracker extends BaseTracker {

	public void startSessionWithUser(Context context, String userId)
	{
		UserEntity userEntity = new UserEntity();
		try 
		{
			userEntity.setUserId(userId);
			TrackerStorage storage = new TrackerStorage(context);
			storage.addRecordData(userEntity);
		}
		catch (JSONException e)
		{
			Log2.log("GSTracker", e.getLocalizedMessage());
		}
	}
	
	@Override
	public void startSession(Context context)
	{
		ReporterManager.getInstance(context).execute(CommandType.USER, context);
	}
}
