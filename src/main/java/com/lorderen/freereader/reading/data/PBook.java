/*
 * Serializable record of a book: its numeric id, string bookId, name, author, cover link, chapter
 * count, last chapter text and source. Only lastChapter can change after construction, through its
 * setter.
 */
package com.lorderen.freereader.reading.data;

import java.io.Serializable;

public class PBook implements Serializable {

	/**
	 * Fixed version id, so a serialized instance can still be read while the class layout stays
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
	String bookId;
	String bookName;
	String author;
	String coverUrl;
	int chapterCount;
	String lastChapter;
	String source;
	/**
	 * A numeric id kept alongside the string bookId; the constructor takes it as its first
	 * argument.
	 */
	int id;

	public int getId() {
		return id;
	}

	public String getBookName() {
		return bookName;
	}

	public String getAuthor() {
		return author;
	}

	public String getBookId() {
		return bookId;
	}

	public PBook(int id, String bookId, String bookName, String author,
			String coverUrl, int chapterCount, String lastChapter,
			String source) {
		this.id = id;
		this.bookId = bookId;
		this.bookName = bookName;
		this.author = author;
		this.coverUrl = coverUrl;
		this.chapterCount = chapterCount;
		this.lastChapter = lastChapter;
		this.source = source;
	}
	public void setLastChapter(String lastChapter){
		this.lastChapter=lastChapter;
	}
	public String getLastChapter(){
		return lastChapter;
	}

}
