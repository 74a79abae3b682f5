/*
 * Receives location fixes for the new main activity and sends the city and coordinates as an
 * edit-info request to the activity's handler. Updates stop after the first GPS or network fix.
 */
package com.elbevel.handsome.main.goddess;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.elbevel.handsome.account.EditInfoRequest;
import com.elbevel.handsome.cache.RequestExecutor;

public class GoddesLocationListener implements BDLocationListener {
	final GoddesMainActivityNew activity;
	
	public GoddesLocationListener(GoddesMainActivityNew activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceiveLocation(BDLocation location) {
		// Only GPS and network fixes are handled. Any other location type is ignored and the
		// client keeps running. Both branches stop the client before sending.
		if (location.getLocType() == BDLocation.TypeGpsLocation) {
			activity.locationClient.stop();
			// Coordinates are sent as "longitude,latitude", so 116.4 and 39.9 become "116.4,39.9".
			// Every other constructor argument is null.
			RequestExecutor.execute(new EditInfoRequest(null, location.getCity(), null, null, null, null, null,
					null, null, null, null, null, null, location.getLongitude() + "," + location.getLatitude()), 1, activity.handler);
		} else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
			activity.locationClient.stop();
			RequestExecutor.execute(new EditInfoRequest(null, location.getCity(), null, null, null, null, null,
					null, null, null, null, null, null, location.getLongitude() + "," + location.getLatitude()), 1, activity.handler);
		}
	}
}
