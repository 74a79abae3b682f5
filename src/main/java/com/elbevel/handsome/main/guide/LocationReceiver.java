/*
 * Baidu location callback for EditPersonalInfoActivity. A GPS or network fix shows the city, stops
 * the location client and sends an EditInfoRequest with the city and a "longitude,latitude"
 * string, e.g. "116.4,39.9". Any other fix type is ignored without stopping the client.
 */
package com.elbevel.handsome.main.guide;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.elbevel.handsome.account.EditInfoRequest;
import com.elbevel.handsome.cache.RequestExecutor;

public class LocationReceiver implements BDLocationListener {

	final EditPersonalInfoActivity activity;

	public LocationReceiver(EditPersonalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location.getLocType() == BDLocation.TypeGpsLocation) {
			activity.locationText.setText(location.getCity());
			activity.locationClient.stop();
			// Only the city and the coordinate string are filled; every other request field is
			// null.
			RequestExecutor.execute(new EditInfoRequest(null, location.getCity(), null, null, null, null, null, null, null, null, null, null, null, location.getLongitude() + "," + location.getLatitude()),
					1, activity.handler);
		} else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
			activity.locationText.setText(location.getCity());
			activity.locationClient.stop();
			RequestExecutor.execute(new EditInfoRequest(null, location.getCity(), null, null, null, null, null, null, null, null, null, null, null, location.getLongitude() + "," + location.getLatitude()),
					1, activity.handler);

		}
	}

}
