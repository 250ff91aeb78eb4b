/*
 * Reads a text file line by line, splits each non-blank line on a regular-expression delimiter,
 * and keeps the trimmed first and second fields as a key/value pair in a HashMap. The two public
 * methods run the same steps on the path they are given and share no state apart from the logger.
 * Failures are logged instead of thrown, so callers get either a map or null.
 */
package com.zendeza.ar.activeresponseservice.services;

import com.zendeza.common.util.StackTraceWriter;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;

import org.apache.log4j.Logger;

/**
* 
* WebleadFileReader used to read delimited key/value files
*/
public class WebleadFileReader {

	private static Logger mLogger = Logger
			.getLogger(WebleadFileReader.class.getPackage()
					.getName());
	
	/**
	 * Reads the delimited key/value pairs of the file into a map.
	 *
	 * @param pfilepath the file path
	 * @param delim the delimiter
	 * @return the hash map
	 */
	public HashMap<String,String> retCallDispositionFormDisplayAccEntry(String pfilepath, String delim) {
		// Three stacked streams: the raw file, a buffer over it, and a DataInputStream whose
		// readLine turns the bytes into text lines.
		FileInputStream fis = null;
		BufferedInputStream bis = null;
		DataInputStream dis = null;
		
		String[] arr = null;
		String key = null;
		String value = null;
		
		HashMap<String,String> hmap = null;
		
		try {
			fis = new FileInputStream(pfilepath);
			bis = new BufferedInputStream(fis);
			dis = new DataInputStream(bis);
			// The map is only created once the file has opened, so a missing file leaves it null
			// and the method returns null.
			hmap = new HashMap<String, String>();
			String line;
			
			// Lines are read for as long as the stream reports bytes it can deliver without
			// blocking.
			while (dis.available() != 0) {
				line = dis.readLine();
				if(line != null && !line.equals("")){
					// String.split treats delim as a regex and drops trailing empty fields, so
					// "key=" split on "=" gives one element and is skipped below.
					arr = line.split(delim);
					if(arr.length < 2){
						continue;
					}
					// Only the first two fields are used: "a = b = c" split on "=" gives key "a"
					// and value "b".
					key = arr[0];
					key = key.trim();				
					value = arr[1];
					value = value.trim();
					// A key that appears again later in the file replaces the earlier value.
					hmap.put(key, value);
				}
			}

			
		} catch (FileNotFoundException fnfex) {
			mLogger.error("Exception in retAccountAndWebleadFormScriptIdMap :::: method " + fnfex.getMessage());
			StackTraceWriter.printStackTrace(fnfex);
		} catch (IOException ioex) {
			mLogger.error("Exception in retAccountAndWebleadFormScriptIdMap :::: method " + ioex.getMessage());
			StackTraceWriter.printStackTrace(ioex);
		} catch(Exception e){
			mLogger.error("Exception in retAccountAndWebleadFormScriptIdMap :::: method " + e.getMessage());
			StackTraceWriter.printStackTrace(e);
		}finally {
			try {
				fis.close();
				bis.close();
				dis.close();
			} catch (Exception e) {
				mLogger.error("Exception inretAccountAndWebleadFormScriptIdMap :::: method while closing the streams " +
						""+e.getMessage());
				StackTraceWriter.printStackTrace(e);
			}
		}
		// If reading fails partway, the pairs read before the failure are still returned.
		return hmap;
	}
	
	/**
	 * Reads the delimited key/value pairs of the file into a map.
	 *
	 * @param pfilepath the file path
	 * @param delim the delimiter
	 * @return the hash map
	 */
	public HashMap<String,String> retWebleadScriptDetailsAccEntry(String pfilepath, String delim) {
		// Runs the same steps as the method above, so the same rules for delimiter, blank lines
		// and duplicates apply.
		FileInputStream fis = null;
		BufferedInputStream bis = null;
		DataInputStream dis = null;
		
		String[] arr = null;
		String key = null;
		String value = null;
		
		HashMap<String,String> hmap = null;
		
		try {
			fis = new FileInputStream(pfilepath);
			bis = new BufferedInputStream(fis);
			dis = new DataInputStream(bis);
			hmap = new HashMap<String, String>();
			String line;
			
			while (dis.available() != 0) {
				line = dis.readLine();
				if(line != null && !line.equals("")){
					arr = line.split(delim);
					if(arr.length < 2){
						continue;
					}
					key = arr[0];
					key = key.trim();				
					value = arr[1];
					value = value.trim();
					hmap.put(key, value);
				}
			}

			
		} catch (FileNotFoundException fnfex) {
			mLogger.error("Exception in retAccountAndWebleadFormScriptIdMap :::: method " + fnfex.getMessage());
			StackTraceWriter.printStackTrace(fnfex);
		} catch (IOException ioex) {
			mLogger.error("Exception in retAccountAndWebleadFormScriptIdMap :::: method " + ioex.getMessage());
			StackTraceWriter.printStackTrace(ioex);
		} catch(Exception e){
			mLogger.error("Exception in retAccountAndWebleadFormScriptIdMap :::: method " + e.getMessage());
			StackTraceWriter.printStackTrace(e);
		}finally {
			try {
				fis.close();
				bis.close();
				dis.close();
			} catch (Exception e) {
				mLogger.error("Exception inretAccountAndWebleadFormScriptIdMap :::: method while closing the streams " +
						""+e.getMessage());
				StackTraceWriter.printStackTrace(e);
			}
		}
		return hmap;
	}
}
