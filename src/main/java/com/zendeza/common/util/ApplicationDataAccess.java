/*
 * Holds one process-wide map from connection id to start time in milliseconds, created lazily on
 * first request.
 */
package com.zendeza.common.util;

import java.util.HashMap;

import org.apache.log4j.Logger;

/*
Purpose:To store information w.r.to application
*/

public class ApplicationDataAccess {

private static Logger mLogger = Logger.getLogger(ApplicationDataAccess.class.getPackage().getName());
private static HashMap<String, Long> mhashmap = null;


private ApplicationDataAccess(){
}

/**
 * Class-level synchronization makes concurrent first calls create a single map; callers must lock
 * on the returned map for reads and writes.
 */
public static synchronized HashMap<String, Long>  getHashmapInstance(){
	try{
		if(mhashmap == null){
			mhashmap = new HashMap<String, Long>();
			}
		}catch(Exception e){
			mLogger.error("ApplicationDataAccess::::getInstance method "+e.getMessage());
			e.printStackTrace();
		}
	return mhashmap;
}

}
