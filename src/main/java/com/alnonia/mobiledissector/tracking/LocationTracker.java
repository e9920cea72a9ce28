/*
 * Stores a latitude/longitude pair, as given and with no range check, as a LocationEntity in
 * TrackerStorage; startSession is a separate step that runs the LOCATION command through
 * ReporterManager.
 */
package com.alnonia.mobiledissector.tracking;

import android.content.Context;

import com.alnonia.mobiledissector.entity.LocationEntity;
import com.alnonia.mobiledissector.command.ReporterManager;
import com.alnonia.mobiledissector.storage.TrackerStorage;
import com.alnonia.mobiledissector.util.CommandType;
import com.alnonia.mobiledissector.util.Log2;

import org.json.JSONException;

public class LocationTracker extends BaseTracker {

    public void recordLocation(Context context, float latitude, float longitude) 
    {
        LocationEntity locationEntity = new LocationEntity();
        try 
        {
            locationEntity.setLatitude(latitude);
            locationEntity.setLongitude(longitude);
            TrackerStorage storage = new TrackerStorage(context);
            storage.addRecordData(locationEntity);

        } 
        catch (JSONException e) 
        {
            Log2.log("GSTracker", e.getLocalizedMessage());
        }
    }
    
    @Override
    public void startSession(Context context) 
    {
        ReporterManager.getInstance(context).execute(CommandType.LOCATION, context);
    }
}
