/*
 * Loads delimited key/value lines from a text file into one of two static maps, which other code
 * reads through the getters. The loader reads the file line by line and splits each non-empty line
 * on delim. It trims the first two fields and stores them in hmap when pscriptdetails is
 * "webleadscript", or in dmfscriptDetailsmap when it is "dmfscript". Any other value reads the
 * file but stores nothing. The loader never clears either map, so repeated loads add entries or
 * overwrite keys. The loader is synchronized on the class, but the getters hand out the live,
 * unsynchronized maps.
 */
package com.zendeza.activeresponseservice.services;

import com.zendeza.common.util.StackTraceWriter;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;

import org.apache.log4j.Logger;

public class WebleadFileReader {
	private static Logger mLogger = Logger.getLogger( WebleadFileReader.class.getPackage().getName());
	
	//~-------------------------------------------------------------------------
	// static members
	//~-------------------------------------------------------------------------	
	public static HashMap<String, String> hmap = new HashMap<String, String>();
	/**
	 * Filled only by the "dmfscript" branch of the loader and returned as-is by
	 * getDMfScriptDetails.
	 */
	public static HashMap<String, String> dmfscriptDetailsmap = new HashMap<String, String>();

		
	// ~--------------------------------------------------------------------
	// static function

	public static synchronized void readrequiredDeatilsToloadWebleadScript(String filepath, String delim,String pscriptdetails) {
		// Each line holds key<delim>value; the pair goes into the map selected by pscriptdetails

		FileInputStream fis = null;
		BufferedInputStream bis = null;
		DataInputStream dis = null;
		String key=null;
		String value=null;

		String line = null;

		try {
			fis = new FileInputStream(filepath);
			bis = new BufferedInputStream(fis);
			dis = new DataInputStream(bis);
			String[] arr = null;

			// available() counts the bytes still readable from the file, so the loop ends once the
			// whole file has been consumed.
			while (dis.available() != 0) {
				line = dis.readLine();
				
				if (line != null && !line.equals("")) {
				     // delim is a regular expression, so characters such as | or . must be escaped
				     // by the caller; for example "A1 = S7" split on "=" gives key "A1" and value
				     // "S7" after trimming.
				     arr = line.split(delim);
				     // Lines with no delimiter give one field and are skipped; any fields after
				     // the second are ignored, so "a=b=c" stores a -> b.
				     if(arr.length < 2){
				    	 continue;
				     }
					 key=arr[0];
					 key=key.trim();
					 value=arr[1];
				     value=value.trim();
					
					// pscriptdetails must not be null; a null value throws at the first stored
					// line, the generic catch below handles it, and the rest of the file is not
					// read.
					if(pscriptdetails.equals("webleadscript")){

					  hmap.put(key, value);
          			}

					if(pscriptdetails.equals("dmfscript")){
						   dmfscriptDetailsmap.put(key, value);
					}

					
				}
			}
           
		} catch (FileNotFoundException fnfex) {
			mLogger.error("Exception in retAccountAndWebleadFormScriptIdMap :::: method "+ fnfex.getMessage());
           StackTraceWriter.printStackTrace(fnfex);
		} catch (IOException ioex) {
			mLogger.error("Exception in retAccountAndWebleadFormScriptIdMap :::: method "+ ioex.getMessage());
            StackTraceWriter.printStackTrace(ioex);
		} catch (Exception e) {
			mLogger.error("Exception in retAccountAndWebleadFormScriptIdMap :::: method "+ e.getMessage());
            StackTraceWriter.printStackTrace(e);
		} finally {
			try {
				fis.close();
				bis.close();
				dis.close();
			} catch (Exception e) {
				mLogger.error("Exception inretAccountAndWebleadFormScriptIdMap :::: method while closing the streams "+ e.getMessage());
                StackTraceWriter.printStackTrace(e);
			}
		}

	}
	
	
	
	/**
	 * Returns the shared map itself, so any change a caller makes is seen by every other reader.
	 */
	public static HashMap<String, String> getWebleadScriptDetailsMap(){
		
		try{
			return hmap;
		}catch(Exception e){
			mLogger.error("Exception in getWebleadScriptDetailsMap :::: method "+ e.getMessage());
            StackTraceWriter.printStackTrace(e);
		}
	    
	
		return hmap;
		
	}


	/**
	 * Like the method above, returns the live dmf map rather than a copy.
	 */
	public static HashMap<String, String> getDMfScriptDetails(){
		

		try{
			return dmfscriptDetailsmap;
		}catch(Exception e){
			mLogger.error("Exception in getDMfScriptDetails :::: method "+ e.getMessage());
            StackTraceWriter.printStackTrace(e);
		}
	    
	
		return dmfscriptDetailsmap;
		
	}

	
	
	
}
