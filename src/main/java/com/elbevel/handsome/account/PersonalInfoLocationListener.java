/*
 * Handles Baidu location fixes for the personal info screen. A GPS or network fix shows its city,
 * stops the location client so no more fixes arrive, and sends an EditInfoRequest that saves the
 * city and coordinates to the profile. Any other fix type is ignored, and the client keeps
 * running.
 */
package com.elbevel.handsome.account;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.elbevel.handsome.cache.RequestExecutor;

public class PersonalInfoLocationListener implements BDLocationListener {
	final PersonalInfoActivity personalInfoActivity;

	public PersonalInfoLocationListener(PersonalInfoActivity personalInfoActivity) {
		this.personalInfoActivity = personalInfoActivity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location.getLocType() == BDLocation.TypeGpsLocation) {
			// 当前为GPS定位结果
			personalInfoActivity.locationText.setText(location.getCity());
			personalInfoActivity.locationClient.stop();
			
			 // Only the city (second) and location (last) arguments are set, so the request sends
			 // just those plus the token and attaches no file. Longitude comes first, so 116.4 and
			 // 39.9 become "116.4,39.9".
			 EditInfoRequest request = new EditInfoRequest(null,
                     location.getCity(), null, null, null, null, null, null,
                     null, null, null, null, null,  location.getLongitude()+","+ location.getLatitude()
                     );
             RequestExecutor.execute(request, 1, personalInfoActivity.handler);

		} else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
			// 当前为网络定位结果
			personalInfoActivity.locationText.setText(location.getCity());
			personalInfoActivity.locationClient.stop();
			EditInfoRequest request = new EditInfoRequest(null,
                    location.getCity(), null, null, null, null, null, null,
                    null, null, null, null, null,  location.getLongitude()+","+ location.getLatitude()
                    );
            RequestExecutor.execute(request, 1, personalInfoActivity.handler);
			
		}
	}
}
