/*
 * Holds a list of ChapterRecord entries exposed through getChapters; nothing in this class assigns
 * it.
 */
package com.lorderen.freereader.reading.utils;

import java.util.ArrayList;

import com.lorderen.freereader.reading.data.ChapterRecord;

public class ChapterList {
	ArrayList<ChapterRecord> chapters;

	public ArrayList<ChapterRecord> getChapters() {
		return chapters;
	}
}
