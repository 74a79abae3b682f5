/*
 * Receives location results and acts only for location types 61 and 161. For either type it stops
 * the location client and sends the city and a longitude,latitude string to the server in an
 * EditInfoRequest. Any other type is ignored and the client keeps running, so a later callback can
 * still report.
 */
package com.elbevel.handsome.main.male;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.elbevel.handsome.account.EditInfoRequest;
import com.elbevel.handsome.cache.RequestExecutor;

public class LocationReceiver implements BDLocationListener {

	final MaleMainActivityNew activity;
	public LocationReceiver(MaleMainActivityNew m) {activity = m;}
	
	@Override
	public void onReceiveLocation(BDLocation location) {
        if (location.getLocType() == 61) {
        	activity.locationClient.stop();
        	// Only the city and the coordinate string are filled; every other argument is null.
        	// The longitude comes first, so 116.4 and 39.9 give "116.4,39.9". The reply goes to
        	// the activity's handler.
        	RequestExecutor.execute( new EditInfoRequest(
        		null,
        		location.getCity(),
        		null,
        		null,
        		null,
        		null,
        		null,
        		null,
        		null,
        		null,
        		null,
    			null,
    			null,
        		location.getLongitude()+","+location.getLatitude()), 1, activity.handler);
        }else if(location.getLocType() == 161){
        	// The same steps and request as the branch above; the two accepted types are handled
        	// the same way.
        	activity.locationClient.stop();
        	RequestExecutor.execute( new EditInfoRequest(
            		null,
            		location.getCity(),
            		null,
            		null,
            		null,
            		null,
            		null,
            		null,
            		null,
            		null,
            		null,
        			null,
        			null,
            		location.getLongitude()+","+location.getLatitude()), 1, activity.handler);           
        }
	}
}
