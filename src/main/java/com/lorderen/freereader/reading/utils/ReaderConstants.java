/*
 * Mutable static settings shared by the reader: retry and parallelism limits, a timeout in
 * milliseconds, request codes, a thread pool size and the storage directory.
 */
package com.lorderen.freereader.reading.utils;

import android.os.Environment;

public class ReaderConstants {
	
	public static int retryLimit=3;
	public static int modeNone=0;
	public static int modeDefault=1;
	public static int maxParallel=4;
	public static int timeoutMillis=10*1000;

	/**
	 * Computed once, at class load, from the external storage root, and ends with a slash.
	 */
	public static String storageDir = Environment.getExternalStorageDirectory()+"/paipaireader/";
	public static int codeBookList = 112;
	public static int codeCache = 113;
	public static int codeChapter = 111;
	public static int codeUpdate = 117;
	public static int threadPoolSize=2;
}
