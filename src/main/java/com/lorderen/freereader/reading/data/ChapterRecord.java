/*
 * Holds one chapter's title, index, url, start index, size and status, all set once by the
 * constructor and read through getters.
 */
package com.lorderen.freereader.reading.data;

public class ChapterRecord {
	/**
	 * beginIndex is stored as startIndex and tailIndex as size, so getSize returns whatever was
	 * passed as tailIndex.
	 */
	public ChapterRecord(String title, int index, String url, int beginIndex,
			int tailIndex, int status) {
		this.title = title;
		this.index = index;
		this.url = url;
		this.startIndex = beginIndex;
		this.size = tailIndex;
		this.status = status;

	}

	public int getStartIndex() {
		return startIndex;
	}

	int startIndex;
	int index;
	int status;
	String title;
	String url;
	int size;

	public int getSize() {
		return size;
	}

	public int getStatus() {
		return status;
	}

	public String getUrl() {
		return url;
	}

	public String getTitle() {
		return title;
	}

	public int getIndex() {
		return index;
	}
}
