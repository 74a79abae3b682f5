/*
 * Static wrappers around one SharedPreferences file named "elbevel_device", opened lazily from the
 * application instance on first use. Each put commits synchronously and returns true unless an
 * exception was thrown. Each get catches exceptions and falls back to a default. Key constants and
 * small helpers for coordinates, a place name and id, and a first-start flag are built on these
 * calls.
 */
package com.elbevel.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.elbevel.base.HyBaseApplication;

public final class ConfigUtility {
	private static SharedPreferences sp;
	private static Context context;
	
	private ConfigUtility(){
		
	}
	
	/**
	 * HyBaseApplication.getInstance() must return the running application before the first call;
	 * the result is cached in sp for every later call.
	 */
	public static SharedPreferences getSharedPreferences(){
		if(sp == null){
			sp = HyBaseApplication.getInstance().getSharedPreferences("elbevel_device", Context.MODE_PRIVATE);
		}
		return sp;
	}
	/**
	 * Every put opens a new editor and commits at once, blocking until the write is done; true
	 * only means that no exception reached the catch.
	 */
	public static boolean putInt( String key, int value ){
		boolean rst = false;
		try{
			getSharedPreferences().edit().putInt(key, value).commit();
			rst = true;
		}catch(Exception e){
			e.printStackTrace();
		}
		return rst;
	}
	public static boolean putFloat( String key, float value ){
		boolean rst = false;
		try{
			getSharedPreferences().edit().putFloat(key, value).commit();
			rst = true;
		}catch(Exception e){
			e.printStackTrace();
		}
		return rst;
	}
	public static boolean putLong( String key, long value ){
		boolean rst = false;
		try{
			getSharedPreferences().edit().putLong(key, value).commit();
			rst = true;
		}catch(Exception e){
			e.printStackTrace();
		}
		return rst;
	}
	public static boolean putBoolean( String key, boolean value ){
		boolean rst = false;
		try{
			getSharedPreferences().edit().putBoolean(key, value).commit();
			rst = true;
		}catch(Exception e){
			e.printStackTrace();
		}
		return rst;
	}
	public static boolean putString( String key, String value ){
		boolean rst = false;
		try{
			getSharedPreferences().edit().putString(key, value).commit();
			rst = true;
		}catch(Exception e){
			e.printStackTrace();
		}
		return rst;
	}
	/**
	 * A missing key yields 0, and so does an exception.
	 */
	public static int getInt( String key ){
		int r = 0;
		try{
			r = getSharedPreferences().getInt(key, 0);
		}catch(Exception e){
			e.printStackTrace();
		}
		return r;
	}
	/**
	 * If reading throws, the result is 0, not defaultValue, because r starts at 0.
	 */
	public static int getInt( String key, int defaultValue){
		int r = 0;
		try{
			r = getSharedPreferences().getInt(key, defaultValue);
		}catch(Exception e){
			e.printStackTrace();
		}
		return r;
	}
	public static float getFloat( String key ){
		float r = 0.0f;
		try{
			r = getSharedPreferences().getFloat(key, 0f);
		}catch(Exception e){
			e.printStackTrace();
		}
		return r;
	}
	public static long getLong( String key ){
		long r = 0;
		try{
			r = getSharedPreferences().getLong(key, 0L);
		}catch(Exception e){
			e.printStackTrace();
		}
		return r;
	}
	/**
	 * Exceptions are swallowed here without logging, and the result is then 0.
	 */
	public static long getLong( String key, long defaultValue ){
		long r = 0;
		try{
			r = getSharedPreferences().getLong(key, defaultValue);
		}catch(Exception e){
		}
		return r;
	}
	public static boolean getBoolean( String key, boolean defaultValue ){
		boolean r = false;
		try{
			r = getSharedPreferences().getBoolean(key, defaultValue);
		}catch(Exception e){
			e.printStackTrace();
		}
		return r;
	}
	public static boolean getBoolean( String key ){
		boolean r = false;
		try{
			r = getSharedPreferences().getBoolean(key, false);
		}catch(Exception e){
			e.printStackTrace();
		}
		return r;
	}
	/**
	 * Same lookup as getBoolean(key, defaultValue).
	 */
	public static boolean getBool( String key, boolean pdefvalue ) {
		boolean r = false;
		try{
			r = getSharedPreferences().getBoolean(key, pdefvalue);
		}catch(Exception e){
			e.printStackTrace();
		}
		return r;
	}
	/**
	 * A missing key yields the empty string.
	 */
	public static String getString( String key ) {
		String r = "";
		try{
			r = getSharedPreferences().getString(key, "");
		}catch(Exception e){
			e.printStackTrace();
		}
		return r;
	}
	public static String getString( String key, String def ) {
		String r = "";
		try{
			r = getSharedPreferences().getString(key, def);
		}catch(Exception e){
			e.printStackTrace();
		}
		return r;
	}

	public static void remove( String key ) {
		try{
			getSharedPreferences().edit().remove(key).commit();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Removes every key in this file, FIRST_START included, so isFisrtStart returns true again
	 * afterwards.
	 */
	public static void clear() {
		try{
			getSharedPreferences().edit().clear().commit();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public static final String LATITUDE = "LATITUDE";
	public static final String LONGITUDE = "LONGITUDE";
	public static final String MDD_NAME = "MDD_NAME";
	public static final String MDD_ID = "MDD_ID";
	public static final String HAPPEN_CONTENT = "HAPPEN_CONTENT";
	
	/**
	 * Stored as strings through String.valueOf; if either value is NaN, neither is written, so a
	 * NaN in one leaves both stored values unchanged.
	 */
	public static void setCoordinate(double latitude, double longitude){
		if(!Double.isNaN(latitude) && !Double.isNaN(longitude)){
			ConfigUtility.putString(LATITUDE, String.valueOf(latitude));
			ConfigUtility.putString(LONGITUDE, String.valueOf(longitude));
		}
	}
	/**
	 * Both must be non-empty (neither null nor "") or nothing is stored.
	 */
	public static void setMddInfo(String mddName, String mddId ){
		if(!TextUtils.isEmpty(mddName) && !TextUtils.isEmpty(mddId)){
			ConfigUtility.putString(MDD_NAME, mddName);
			ConfigUtility.putString(MDD_ID, mddId);
		}
	}
	
	public static final String FIRST_START = "FIRST_START";
	public static final String ENABLE_SHAKE = "ENABLE_SHAKE";
	
	public static void setFisrtStart(boolean isFirst){
		putBoolean(FIRST_START, isFirst);
	}
	
	/**
	 * An absent key reads as true, so the app counts as on its first start until the flag is
	 * written as false.
	 */
	public static boolean isFisrtStart(){
		return getBool(FIRST_START, true);
	}
}
