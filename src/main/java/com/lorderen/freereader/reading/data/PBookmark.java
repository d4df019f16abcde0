/*
 * Serializable bookmark that ties a position in a book (chapter index and title, offset, page
 * index) to text snippets, a note, a link, a creation time and the book name. It is built either
 * empty and then filled through setters, or through the eleven-argument constructor.
 */
package com.lorderen.freereader.reading.data;

import java.io.Serializable;

public class PBookmark implements Serializable {
	String bookId;
	int chapterIndex;
	String chapterTitle;
	int offset;
	String note;
	int pageIndex;
	String textPreview;
	String paragraphText;
	/**
	 * Neither flag nor version is set by the full constructor, so flag stays 0 unless setFlag is
	 * called.
	 */
	int flag;
	/**
	 * Starts at 1 for every instance; only setVersion changes it.
	 */
	int version=1;
	String bookmarkUrl;
	String createTime;
	String bookName;
	
	/**
	 * Leaves every field at its default (version 1, others null or 0) so that a caller can fill
	 * them one by one through the setters.
	 */
	public PBookmark(){
		
	}

	/**
	 * The parameter order differs from the field order: createTime comes before pageIndex, and
	 * paragraphText comes before textPreview. Positional arguments must follow this signature.
	 */
	public PBookmark(String bookId, int chapterIndex, String chapterTitle,
			int offset, String note, String createTime, int pageIndex,
			String paragraphText, String textPreview, String bookmarkUrl,String bookName) {
		this.bookId = bookId;
		this.chapterIndex = chapterIndex;
		this.chapterTitle = chapterTitle;
		this.offset = offset;
		this.note = note;
		this.createTime = createTime;
		this.pageIndex = pageIndex;
		this.paragraphText = paragraphText;
		this.textPreview = textPreview;
		this.bookmarkUrl = bookmarkUrl;
		this.bookName=bookName;
	}

	public String getBookId() {
		return bookId;
	}

	public void setChapterIndex(int chapterIndex) {
		this.chapterIndex = chapterIndex;
	}

	public void setBookId(String bookId) {
		this.bookId = bookId;
	}

	public int getChapterIndex() {
		return chapterIndex;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public void setChapterTitle(String chapterTitle) {
		this.chapterTitle = chapterTitle;
	}

	public String getChapterTitle() {
		return chapterTitle;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public int getOffset() {
		return offset;
	}

	public void setParagraphText(String paragraphText) {
		this.paragraphText = paragraphText;
	}

	public String getNote() {
		return note;
	}

	public void setTextPreview(String textPreview) {
		this.textPreview = textPreview;
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public void setBookmarkUrl(String bookmarkUrl) {
		this.bookmarkUrl = bookmarkUrl;
	}

	public String getTextPreview() {
		return textPreview;
	}

	public void setBookName(String bookName) {
		this.bookName = bookName;
	}

	public String getBookmarkUrl() {
		return bookmarkUrl;
	}

	public String getBookName() {
		return bookName;
	}

	public int getVersion() {
		return version;
	}

	public int getFlag() {
		return flag;
	}


}
