/*
 * Caches the most recently loaded ResourceBundle and returns it again while the same bundle name
 * is requested.
 */
package com.zendeza.ar.common.util;

import com.zendeza.common.util.StackTraceWriter;

import java.util.ResourceBundle;

import org.apache.log4j.Logger;

public class Resources {

	private static Logger mLogger = Logger.getLogger(Resources.class.getPackage().getName());
	private Resources(){}
	private static ResourceBundle lResourceBundle = null;
	
	public static ResourceBundle getResourceBundle(String pBundle){
		try{
		// Only one bundle is cached, so alternating between names reloads each time; a load
		// failure is logged and the previous bundle is returned.
		if(lResourceBundle == null || !pBundle.equals(lResourceBundle.getBaseBundleName())){
			lResourceBundle = ResourceBundle.getBundle(pBundle);
			return lResourceBundle;
		}else{
		return lResourceBundle;
		}
		} catch (Exception e) {
			mLogger.error("Exception ::::getResourceBundle::::"+e.getMessage());
			StackTraceWriter.printStackTrace(e);
		}
		return lResourceBundle;
		}
}
