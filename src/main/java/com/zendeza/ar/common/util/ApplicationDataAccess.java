/*
 * Gives the whole process one String-to-Long map, created on the first call and shared by every
 * later caller.
 */
package com.zendeza.ar.common.util;

import java.util.HashMap;

import org.apache.log4j.Logger;

/**
 * Holds a single shared, lazily created map.
 */

public class ApplicationDataAccess {
	
	private static Logger mLogger = Logger.getLogger(ApplicationDataAccess.class.getPackage().getName());
	private static HashMap <String,Long> mhashmap = null;
	
	private ApplicationDataAccess(){}
	
	
	/**
	 * Synchronized so that concurrent first calls cannot each create a separate map.
	 */
	public static synchronized HashMap <String,Long> getHashmapInstance(){
		if( mhashmap == null ) {
			try{
			mhashmap = new HashMap<String, Long>();
			}catch (Exception e) {
				mLogger.error("ApplicationDataAccess::::getInstance method "+e.getMessage());
				e.printStackTrace();
			}
		}
		return mhashmap;
	} 
	
}
