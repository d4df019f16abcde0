/*
 * Stores the reader's bookshelf, reading history, per-book chapter cache and bookmarks in one
 * SQLite database, reached through a single ReaderDatabase and the DbHelper it creates. Callers
 * get the instance from getInstance, then the shared helper from getHelper, and call read and
 * write methods on that helper. Reads open the database and query directly. Every write method
 * except onCreate and onUpgrade first takes the busy flag through acquire and clears it in a
 * finally block, so those writes run one at a time across threads. Bookmarks carry a state column:
 * state 2 marks a soft-removed bookmark that the list and count queries skip, while the remove and
 * restore methods move rows between states 0, 1 and 2. onCreate builds the current schema, and
 * onUpgrade migrates older files by falling through its cases.
 */
package com.lorderen.freereader.reading.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.lorderen.freereader.bean.ShelfBook;
import com.lorderen.freereader.reading.data.PBookmark;

import java.util.ArrayList;
import java.util.List;

public class ReaderDatabase{	
	
	
	/**
	 * Shared by every ReaderDatabase. getHelper fills it once, and later calls return the same
	 * helper whatever context they pass.
	 */
	public static DbHelper dbHelper;
	
	/**
	 * volatile, so the unsynchronized first null check in getInstance sees a fully built instance
	 * written by another thread.
	 */
	private static volatile ReaderDatabase instance = null;   
		  
    //构造函数  
    private ReaderDatabase() {   
    	
    }  
      
    /**
     * Double-checked locking: the outer check skips the lock once instance exists, and the inner
     * check under the class lock stops two threads that both saw null from each building one.
     */
    public static ReaderDatabase getInstance(Context context) {  
        if (instance == null) {  
            synchronized (ReaderDatabase.class) {  
                if (instance == null) {  
                    instance = new ReaderDatabase();  
                }  
            }  
        }  
        return instance;  
    }
    
    /**
     * A simple write guard shared by every write method. acquire is synchronized, so only one
     * thread at a time can take it.
     */
    volatile boolean busy = false;
    /**
     * Waits while another write holds busy, then takes it, so no write is dropped. Every caller
     * must set busy back to false on each path, or all later writes wait for ever.
     */
    public synchronized boolean acquire(){
    	
    	// Nothing assigns false to this, so acquire returns true every time it returns.
    	boolean operationSucceed = true;
	    // Waits in 5 ms sleeps, and an interrupt is swallowed so the loop keeps waiting. Because
	    // acquire is synchronized, a thread waiting here also blocks other callers of acquire. The
	    // holder clears busy in its finally block without calling acquire, so the wait still ends.
	    while(busy){
		   try{
			   Thread.sleep(5);
		   }catch(InterruptedException e){
		   }
	    }
	    busy = true;
    	
    	return operationSucceed;
    }
    
    
	/**
	 * DbHelper is an inner class, so it is built against this ReaderDatabase and its write methods
	 * use this instance's busy flag. The first context given creates the helper on paipai.db at
	 * schema version 8. Opening a file with a lower version runs onUpgrade, and a missing file
	 * runs onCreate.
	 */
	public synchronized DbHelper getHelper(Context context){
		if (dbHelper == null){
			dbHelper = new DbHelper(context,"paipai.db",null,8);
		}
		
		System.out.println(context.getApplicationInfo().className + "   to");
		return dbHelper;
	}
	
	

/**
 * Owns the SQLite file and every query on its tables. The table-name fields are used by only some
 * queries; others spell the table names inline.
 */
public class DbHelper extends SQLiteOpenHelper{
	final  String dirTable = "paipaidir";
	final  String folderTable = "paipaifolder";
	final  String keyTable = "paipaikey";
	final  String bookTable = "paipaibook";
	final  String markTable = "paipaimark";
	final  String noteTable = "paipainote";
	Context context;
	
	public DbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, name, factory, version);
		
		this.context = context;
		
	}
	
	/**
	 * Returns every history row, newest first by autoincrement id, and an empty table gives an
	 * empty list. Any exception while reading stops the loop, but the rows read so far are still
	 * returned, and the cursor is closed in finally.
	 */
	public List<ShelfBook> listHistory(){
		SQLiteDatabase db = getReadableDatabase();
		
		Cursor cursor = db.rawQuery(
				"select * from history order by id desc", null);
		List<ShelfBook> books = new ArrayList<ShelfBook>();
		
		try{
			
			while (
					cursor.moveToNext() 
					
					){
				String bouName = cursor.getString(cursor.getColumnIndex("bookName"));
				String author = cursor.getString(cursor.getColumnIndex("author"));
				String bookId = cursor.getString(cursor.getColumnIndex("bookId"));
				String bookImg = cursor.getString(cursor.getColumnIndex("img"));
				
				long readtime = cursor.getLong(cursor.getColumnIndex("readtime"));
				long updatetime = cursor.getLong(cursor.getColumnIndex("updatetime"));
				int chapter = cursor.getInt(cursor.getColumnIndex("chapter"));
				int chapterSum = cursor.getInt(cursor.getColumnIndex("chapterSum"));
				
				String lastContent = cursor.getString(cursor.getColumnIndex("lastcontent"));
				
				ShelfBook book = new ShelfBook(bookId, bookImg, bouName, author, updatetime, chapter, chapterSum, readtime, lastContent);
				books.add(book);
			}
		}catch(Exception e){
			
		}finally{
			if (cursor != null){
				cursor.close();
			}
		}
		return books;
	}
	
	/**
	 * Same column mapping as listHistory, read from the bookshelf table, newest insertion first.
	 */
	public List<ShelfBook> listBookshelf(){
		SQLiteDatabase db = getReadableDatabase();
		
		Cursor cursor = db.rawQuery(
				"select * from bookshelf order by id desc", null);
		List<ShelfBook> books = new ArrayList<ShelfBook>();
		
		try{
			
			while (
					cursor.moveToNext() 
					
					){
				String bouName = cursor.getString(cursor.getColumnIndex("bookName"));
				String author = cursor.getString(cursor.getColumnIndex("author"));
				String bookId = cursor.getString(cursor.getColumnIndex("bookId"));
				String bookImg = cursor.getString(cursor.getColumnIndex("img"));
				
				long readtime = cursor.getLong(cursor.getColumnIndex("readtime"));
				long updatetime = cursor.getLong(cursor.getColumnIndex("updatetime"));
				int chapter = cursor.getInt(cursor.getColumnIndex("chapter"));
				int chapterSum = cursor.getInt(cursor.getColumnIndex("chapterSum"));
				
				String lastContent = cursor.getString(cursor.getColumnIndex("lastcontent"));
				
				ShelfBook book = new ShelfBook(bookId, bookImg, bouName, author, updatetime, chapter, chapterSum, readtime, lastContent);
				books.add(book);
			}
		}catch(Exception e){
			
		}finally{
			if (cursor != null){
				cursor.close();
			}
		}
		return books;
	}
	
	/**
	 * History has no duplicate check, so reading the same book twice adds a second row with the
	 * same bookId. removeFromHistory deletes all such rows at once.
	 */
	public void insertHistory(ShelfBook book){
		
		if (!acquire()){
			
			return;
		}
		
		try{
		ContentValues values = new ContentValues();
		values.put("bookName", book.getBookName());
		values.put("bookId", book.getBookId());
		values.put("img", book.getImg());
		values.put("updatetime", book.getUpdatetime());
		values.put("readtime", book.getReadtime());
		values.put("chapter", book.getChapter());
		values.put("chapterSum", book.getChapterSum());
		values.put("author", book.getAuthor());
		values.put("lastcontent", book.getLastContent());
		
		getWritableDatabase().insert("history", null, values);
		
		}finally{
		busy = false;
		}
	}
	
	/**
	 * hasBook runs before acquire and takes no guard. An existing bookId returns with no change.
	 * hasBook also returns false when its query throws, and then the insert goes ahead.
	 */
	public void addToShelf(ShelfBook book){
		
		if (hasBook(book.getBookId())){
			
			return;
		}
		
		if (!acquire()){
			
			return;
		}
		try{
		
		
		ContentValues values = new ContentValues();
		values.put("bookName", book.getBookName());
		values.put("bookId", book.getBookId());
		values.put("img", book.getImg());
		values.put("updatetime", book.getUpdatetime());
		values.put("readtime", book.getReadtime());
		values.put("chapter", book.getChapter());
		values.put("chapterSum", book.getChapterSum());
		values.put("author", book.getAuthor());
		values.put("lastcontent", book.getLastContent());
		
		getWritableDatabase().insert("bookshelf", null, values);
		
		}finally{
		busy = false;
		}
	}
	
	/**
	 * Deletes every shelf row with this bookId. When no row matches, nothing changes and no error
	 * is raised.
	 */
	public void removeFromShelf(String id){
		
		if (!acquire()){
			
			return;
		}
		try{
		
		getWritableDatabase().delete("bookshelf", "bookId=?", new String[]{id});
		
		}finally{
		busy = false;
		}
	}
	
	public void removeFromHistory(String id){
		
		if (!acquire()){
			
			return;
		}
		try{
		
		getWritableDatabase().delete("history", "bookId=?", new String[]{id});
		
		}finally{
		busy = false;
		}
	}
	
	/**
	 * Writes the chapter to both bookcache and bookshelf. A table with no row for the id is left
	 * unchanged, since update only touches matching rows.
	 */
	public void setChapter(String id,int chapter){
		
		if (!acquire()){
			
			return;
		}
		try{
		
		ContentValues values = new ContentValues();
		values.put("chapter", chapter);
		getWritableDatabase().update("bookcache", values, "bookId=?", new String[]{id});
		getWritableDatabase().update("bookshelf", values, "bookId=?", new String[]{id});
		}finally{
		busy = false;
		}
	}
	
	/**
	 * Unlike the other setters, this one keys on the integer id of the paipaibook table and writes
	 * its codeing column.
	 */
	public void setBookEncoding(int bookid,String encoding){
		
		if (!acquire()){
			
			return;
		}
		try{
		
		ContentValues values = new ContentValues();
		values.put("codeing", encoding);
		getWritableDatabase().update(
				bookTable, values, "id=?", 
				new String[]{
						String.valueOf(bookid)
						});
		
		}finally{
		busy = false;
		}
	}
	
	/**
	 * Like setChapter: the total goes to both bookcache and bookshelf, and either table may lack
	 * the row.
	 */
	public void setChapterSum(String id,int chapterSum){
		
		if (!acquire()){
			
			return;
		}
		try{
		
		ContentValues values = new ContentValues();
		values.put("chapterSum", chapterSum);
		getWritableDatabase().update("bookcache", values, "bookId=?", new String[]{id});
		getWritableDatabase().update("bookshelf", values, "bookId=?", new String[]{id});
		}finally{
		busy = false;
		}
	}
	
	public void setUpdateTime(String id,long updatetime){
		
		if (!acquire()){
			
			return;
		}
		try{
		
		ContentValues values = new ContentValues();
		values.put("updatetime", updatetime);
		getWritableDatabase().update("bookshelf", values, "bookId=?", new String[]{id});
		}finally{
		busy = false;
		}
	}
	
	public void setReadTime(String id,long readtime){
		
		if (!acquire()){
			
			return;
		}
		try{
		
		ContentValues values = new ContentValues();
		values.put("readtime", readtime);
		getWritableDatabase().update("bookshelf", values, "bookId=?", new String[]{id});
		}finally{
		busy = false;
		}
	}
	
	public void setLastContent(String id,String lastContent){
		
		if (!acquire()){
			
			return;
		}
		try{
		
		ContentValues values = new ContentValues();
		values.put("lastcontent", lastContent);
		getWritableDatabase().update("bookshelf", values, "bookId=?", new String[]{id});
		}finally{
		busy = false;
		}
	}
	
	/**
	 * The value is read back by getWatched, which gives 0 when the shelf has no row for the id.
	 */
	public void setWatched(String id,int watched){
		
		if (!acquire()){
			
			return;
		}
		try{
		
		ContentValues values = new ContentValues();
		values.put("watched", watched);
		getWritableDatabase().update("bookshelf", values, "bookId=?", new String[]{id});
		}finally{
		busy = false;
		}
	}

	/**
	 * getCachedChapterSum is a read and takes no guard, so calling it while this method holds busy
	 * does not wait on itself. A result of -2 inserts a new row, and anything else updates the row
	 * in place. A stored chapterSum of -2, or a lookup that throws, also counts as absent and
	 * inserts another row. Example: saveCache("n", "b1", 5, 120, true) on an empty cache inserts
	 * chapter 5, chapterSum 120, isGg 1.
	 */
	public void saveCache(String name, String bookid, int chapter, int sum, boolean isGg) {
		
		if (!acquire()){
			
			return;
		}
		try{
		
		if (getCachedChapterSum(bookid) == -2){
			ContentValues values = new ContentValues();
			values.put("bookName", name);
			values.put("bookId", bookid);
			values.put("chapter", chapter);
			values.put("chapterSum", sum);
			// Booleans are stored as 1 or 0, and isGgEnabled treats only 1 as true.
			values.put("isGg", isGg?1:0);
			getWritableDatabase().insert("bookcache", null, values);
		}else{
			ContentValues values = new ContentValues();
			values.put("bookName", name);
			values.put("chapter", chapter);
			values.put("chapterSum", sum);
			values.put("isGg", isGg?1:0);
			getWritableDatabase().update("bookcache", values, "bookId=?", new String[]{bookid});
		}
		}finally{
		busy = false;
		}
	}

	public void setGgFlag(String bookid, boolean isGg) {
		
		if (!acquire()){
			
			return;
		}
		try{
		
		ContentValues values = new ContentValues();
		values.put("isGg", isGg?1:0);
		getWritableDatabase().update("bookcache", values, "bookId=?", new String[]{bookid});
		}finally{
		busy = false;
		}
	}

	/**
	 * A missing row or a failed read gives false.
	 */
	public boolean isGgEnabled(String bookid){
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.query("bookcache", null, "bookId=?", new String[]{bookid}, null, null, null);
		
		try{
			if (cursor.moveToNext()){
				return (cursor.getInt(cursor.getColumnIndex("isGg")) == 1);
			}
		}catch(Exception e){
		}finally{
			if (cursor != null){
				cursor.close();
			}
		}
		
		return false;
	}
	
	/**
	 * Returns 0 when the shelf has no row for the id or the read fails.
	 */
	public int getWatched(String id){
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.query("bookshelf", null, "bookId=?", new String[]{id}, null, null, null);
		
		try{
			if (cursor.moveToNext()){
				return cursor.getInt(cursor.getColumnIndex("watched"));
			}
		}catch(Exception e){
		}finally{
			if (cursor != null){
				cursor.close();
			}
		}
		
		return 0;
	}
	
	// returns -2 when the book has no cache entry
	public int getCachedChapterSum(String bookid){
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.query("bookcache", null, "bookId=?", new String[]{bookid}, null, null, null);
		
		try{
			if (!cursor.moveToNext()){
				return -2;
			}
			return cursor.getInt(cursor.getColumnIndex("chapterSum"));
		}catch(Exception e){
			// A failed read is logged and falls through to the final -2, so callers cannot tell it
			// apart from a missing entry.
			Log.e("hugereader-", Log.getStackTraceString(e));
		}finally{
			if (cursor != null){
				cursor.close();
			}
		}
		
		return -2;
	}
	
	/**
	 * -1 means no shelf row or a failed read. A stored chapter is returned as it is.
	 */
	public int getShelfChapter(String id){
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.query("bookshelf", null, "bookId=?", new String[]{id}, null, null, null);
		
		try{
			if (cursor.moveToNext()){
				return cursor.getInt(cursor.getColumnIndex("chapter"));
			}
		}catch(Exception e){
		}finally{
			if (cursor != null){
				cursor.close();
			}
		}
		
		return -1;
	}
	
	/**
	 * Same as getShelfChapter, but reads the bookcache row.
	 */
	public int getCachedChapter(String id){
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.query("bookcache", null, "bookId=?", new String[]{id}, null, null, null);
		
		try{
			if (cursor.moveToNext()){
				return cursor.getInt(cursor.getColumnIndex("chapter"));
			}
		}catch(Exception e){
		}finally{
			if (cursor != null){
				cursor.close();
			}
		}
		
		return -1;
	}
	
	/**
	 * True when at least one shelf row has this bookId. A query error is reported as false, not
	 * thrown.
	 */
	public boolean hasBook(String id){
		Cursor cursor = null;
		try{
			cursor = getReadableDatabase().query("bookshelf", null, "bookId=?", new String[]{id}, null, null, null);
			if (cursor.moveToNext()){
				
				return true;
			}
		}catch(Exception e){
			
			return false;
		}finally{
			if (cursor != null){
				cursor.close();
			}
		}
		
		return false;
	}
	
	/**
	 * Purges soft-removed bookmarks, then resets every remaining bookmark to state 0. The ids are
	 * read before acquire, so only the delete and update wait for the guard.
	 */
	public void clearMarkedBookmarks(){
		
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.query(markTable, new String[]{"bookmarkid"}, "state=?", 
				new String[]{String.valueOf(2)}, null, null, null, null);
		
		List<Integer> ids = new ArrayList<Integer>();
		
		while(cursor.moveToNext()){
			
			ids.add(cursor.getInt(0));
		}
		
		cursor.close();
		
		if (!acquire()){
			
			return;
		}
		try{
		// The list's toString is trimmed of its brackets to form the IN list: ids [3, 7] give "[3,
		// 7]", then "3, 7", then bookmarkid in (3, 7). With no ids the clause becomes in ().
		String markstr = ids.toString();
		getWritableDatabase().delete(markTable, 
				"bookmarkid in ("+ markstr.substring(1, markstr.length()-1) +")"
				, null);
		
		// This update has no where clause, so after the purge every remaining row goes to 0,
		// whatever its state.
		ContentValues values = new ContentValues();
		values.put("state", 0);
		getWritableDatabase().update(markTable, values, null, null);
		}finally{
		busy = false;
		}
	}
	
	/**
	 * Builds the same bracket-trimmed IN list as clearMarkedBookmarks and deletes those rows
	 * whatever their state.
	 */
	public void removeBookmarks(List<Integer> ids){
		
		if (!acquire()){
			
			return;
		}
		try{
		String markstr = ids.toString();
		getWritableDatabase().delete(markTable, 
				"bookmarkid in ("+ markstr.substring(1, markstr.length()-1) +")"
				, null);
		
		}finally{
		busy = false;
		}
	}
	
	/**
	 * A bookmark already in state 1 is deleted outright. Any other bookmark is soft-removed by
	 * setting its state to 2. The lookup runs before acquire, so only the write waits for the
	 * busy guard.
	 */
	public void removeBookmark(
			
			int bookmarkid
			
			){
		
		SQLiteDatabase db = getReadableDatabase();
		
		
		// SQLite column names ignore case, so bookMarkId matches the bookmarkid column. Only the
		// first matching row is read. id stays -1 when the bookmark is not in state 1 or does not
		// exist.
		Cursor cursor = db.query(markTable, new String[]{"bookmarkid"}, "bookMarkId = ? and state=?", 
				new String[]{
				String.valueOf(
						bookmarkid),
				String.valueOf(1)
				}, null, null, null, null);
		
		int id = -1;
		while(cursor.moveToNext()){
			
			id = cursor.getInt(0);
			break;
		}
		cursor.close();
		
		if (!acquire()){
			
			return;
		}
		try{
		
		if (id != -1){
			
			getWritableDatabase().delete(
					
				markTable, "bookmarkid = ?", 
				
				new String[]{
						String.valueOf(
								id
								)
						
						});
		}else{
			// A bookmarkid with no row makes this update touch nothing.
			ContentValues values = new ContentValues();
			values.put("state", 2);
			
			getWritableDatabase().update(
					
					markTable, values, "bookmarkid = ?", 
					
					new String[]{
							String.valueOf(
									
									bookmarkid
									
									)
							
							});
			
		}

		}finally{
		busy = false;
		}
	}

	/**
	 * Only rows now in state 1 move back to 0. Rows in state 2, or already at 0, are left as they
	 * are.
	 */
	public void restoreBookmarks(List<Integer> ids){
		
		if (!acquire()){
			
			return;
		}
		try{
		
		String markstr = ids.toString();
		
		ContentValues values = new ContentValues();
		values.put("state", 0);
		getWritableDatabase().update(markTable, values, "bookmarkid in ("+ markstr.substring(1, markstr.length()-1) +") and state=?", 
				new String[]{String.valueOf(1)});
		
		}finally{
		busy = false;
		}
	}
	
	/**
	 * Returns the bookId of every shelf row in table order, with no sorting. A read error ends the
	 * list early.
	 */
	public List<String> listBookIds(){
		SQLiteDatabase db = getReadableDatabase();
		
		Cursor cursor = db.rawQuery(
				"select * from bookshelf", null);
		List<String> books = new ArrayList<String>();
		
		
		try{
			while (
					cursor.moveToNext() 
					
					){
				String bookId = cursor.getString(cursor.getColumnIndex("bookId"));
				
				books.add(bookId);
			}
		}catch(Exception e){
			
		}finally{
			if (cursor != null){
				cursor.close();
			}
		}
		return books;
	}
	
	/**
	 * moveToFirst takes the first row for this bookId. null means no row or a failed read, so
	 * callers must check for it.
	 */
	public ShelfBook loadBook(String bookId){
		Cursor cursor = null;
		try{
			cursor = getReadableDatabase().query("bookshelf", null, "bookId=?", new String[]{bookId}, null, null, null);
			if (cursor.moveToFirst()){
				
				String bouName = cursor.getString(cursor.getColumnIndex("bookName"));
				String author = cursor.getString(cursor.getColumnIndex("author"));
				String bookImg = cursor.getString(cursor.getColumnIndex("img"));
				
				long readtime = cursor.getLong(cursor.getColumnIndex("readtime"));
				long updatetime = cursor.getLong(cursor.getColumnIndex("updatetime"));
				int chapter = cursor.getInt(cursor.getColumnIndex("chapter"));
				int chapterSum = cursor.getInt(cursor.getColumnIndex("chapterSum"));
				
				String lastContent = cursor.getString(cursor.getColumnIndex("lastcontent"));
				
				ShelfBook book = new ShelfBook(bookId, bookImg, bouName, author, updatetime, chapter, chapterSum, readtime, lastContent);
				
				return book;
			}
		}catch(Exception e){
			
		}finally{
			if (cursor != null){
				cursor.close();
			}
		}
		
		return null;
	}
	
	/**
	 * The argument is matched against the bookid column. "state is not 2" uses SQLite's IS NOT, so
	 * rows with a null state are listed too, unlike with !=. Columns are read by position 0 to 10,
	 * which relies on the paipaimark column order set in onCreate and onUpgrade: bookid, id,
	 * marks, scolly, times, progress, bookmarkid, chaptername, title, author, cover. state, at
	 * position 11, is not passed.
	 */
	public List<PBookmark> listBookmarksForBook(String bookName){
		List<PBookmark> marks = new ArrayList<PBookmark>();
		
		SQLiteDatabase db = getReadableDatabase();
		
		Cursor cursor = db.query(markTable, null, "bookid=? and state is not ?", new String[]{bookName,String.valueOf(2)}, null, null, null, null);
		
		while (cursor.moveToNext()){
			
			PBookmark mark = new PBookmark(cursor.getString(0), cursor.getInt(1), cursor.getString(2), cursor.getInt(3), cursor.getString(4), cursor.getString(5), cursor.getInt(6), cursor.getString(7), cursor.getString(8), cursor.getString(9), cursor.getString(10));
			marks.add(mark);
		}
		cursor.close();
		return marks;
	}
	
	/**
	 * Same positional mapping as listBookmarksForBook, across all books, skipping only state 2.
	 */
	public List<PBookmark> listActiveBookmarks(){
		List<PBookmark> marks = new ArrayList<PBookmark>();
		
		SQLiteDatabase db = getReadableDatabase();
		
		Cursor cursor = db.query(markTable, null, "state is not ?", new String[]{String.valueOf(2)}, null, null, null, null);
		
		while (cursor.moveToNext()){
			
			PBookmark mark = new PBookmark(cursor.getString(0), cursor.getInt(1), cursor.getString(2), cursor.getInt(3), cursor.getString(4), cursor.getString(5), cursor.getInt(6), cursor.getString(7), cursor.getString(8), cursor.getString(9), cursor.getString(10));
			marks.add(mark);
		}
		cursor.close();
		return marks;
	}
	
	/**
	 * Exact match on state, so a row with a null state is never returned here.
	 */
	public List<PBookmark> listBookmarksByState(int state){
		List<PBookmark> marks = new ArrayList<PBookmark>();
		
		SQLiteDatabase db = getReadableDatabase();
		
		Cursor cursor = db.query(markTable, null, "state = ?", new String[]{String.valueOf(state)}, null, null, null, null);
		
		while (cursor.moveToNext()){
			
			PBookmark mark = new PBookmark(cursor.getString(0), cursor.getInt(1), cursor.getString(2), cursor.getInt(3), cursor.getString(4), cursor.getString(5), cursor.getInt(6), cursor.getString(7), cursor.getString(8), cursor.getString(9), cursor.getString(10));
			marks.add(mark);
		}
		cursor.close();
		return marks;
	}
	
	/**
	 * Counts the same rows listActiveBookmarks returns: state 2 excluded, null state included.
	 * count(*) always yields one row, so moveToNext needs no check.
	 */
	public int countActiveBookmarks(){
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.rawQuery("select count(*) from paipaimark " + " where state is not ?", new String[]{String.valueOf(2)});
		cursor.moveToNext();
		int ret = cursor.getInt(0);
		cursor.close();
		return ret;
	}
	
	/**
	 * Counts paipaidir rows for this id whose scolly is below the given position; the atindex
	 * ordering does not change the count. Example: rows with scolly 0, 400 and 900 and a scrolly
	 * of 500 give 2.
	 */
	public int countDirEntries(int id,int scrolly){
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.query(dirTable, null, "id=? and scolly<?",new String[]{
				String.valueOf(id),
				String.valueOf(scrolly)
		}, null, null, "atindex", null);
		int ret = cursor.getCount();
		cursor.close();
		return ret;
	}
	
	/**
	 * Deduplicates by the marks column, which holds the chapter title, across all books, so a
	 * title already stored is never inserted again. A new bookmark's getters go into reused
	 * columns: note into times, createTime into progress, textPreview into title, bookmarkUrl into
	 * author, bookName into cover and flag into state. chaptername is not written.
	 */
	public void saveBookmark(
			PBookmark bookmark
			) {
		if (
				
				!acquire()
				
				){
			
			return;
		}
		try{
		
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.query("paipaimark", new String[]{"marks","state"}, "marks=?", new String[]{bookmark.getChapterTitle()}, null, null, null, null);
		
		if (cursor.getCount() == 0){
			ContentValues values = new ContentValues();
			values.put("bookid", bookmark.getBookId());
			values.put("id", bookmark.getChapterIndex());
			values.put("marks", bookmark.getChapterTitle());
			values.put("scolly",bookmark.getOffset());
			values.put("times", bookmark.getNote());
			values.put("progress", bookmark.getCreateTime());
			values.put("title", bookmark.getTextPreview());
			values.put("author", bookmark.getBookmarkUrl());
			values.put("cover", bookmark.getBookName());
			values.put("state", bookmark.getFlag());
			
			getWritableDatabase().insert("paipaimark", null, values);
		}else{
			cursor.moveToNext();
			// Projection index 1 is state. An existing title in state 2 is set back to 0 on every
			// row with that title. A row in any other state is left unchanged, and nothing is
			// inserted.
			if (cursor.getInt(1) == 2){
				//重新启用
				ContentValues values = new ContentValues();
				values.put("state", 0);
				getWritableDatabase().update(
						"paipaimark", values, "marks=?", new String[]{
								bookmark.getChapterTitle()
								
								});
				
			}
		}
		cursor.close();
		
		}finally{
		busy = false;
		}
	}

	
	/**
	 * Runs only when paipai.db does not exist yet, and builds the version 8 schema. The bookshelf,
	 * history and bookcache reads and the positional bookmark reads depend on these column lists.
	 * A change here therefore needs a higher version and a matching onUpgrade case to reach
	 * existing files.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		
		db.execSQL("create table paipaikey" + "(" +
				"kid integer,keys varchar(50),contents varchar(180),atindex integer,indexs integer,"
				+ "progress varchar(180),indexstart integer,indexend integer,atline integer)");
		db.execSQL("create table paipainote" + "(" +
				"bookid,text," +
				"nid integer," +
				"marks varchar(150),scolly integer,times varchar(100),"
				+ "progress varchar(20),quindex varchar(100))");
		
		db.execSQL("create table paipaibook" + "(" +
				"id integer primary key autoincrement,bookname varchar(50),bookpath varchar(150),bookprogress varchar(10),"
				+ "scolly integer,readtime long,codeing varchar(30),booktype varchar(3),byfid integer,foldername varchar(10))");
		db.execSQL("create table paipaimark" + "(" +
				"bookid text,id integer,marks varchar(150),scolly integer,times varchar(100),"
				+ "progress varchar(20),bookmarkid integer primary key autoincrement,"
				+ "chaptername varchar(100),title varchar(20),author varchar(20),cover varchar(200),state integer)");
		
		db.execSQL("create table paipaidir" + "(" +
				"id integer,dircontent text,scolly integer,atindex integer)");
		db.execSQL("create table paipaidown" + "(" +
				"id integer primary key autoincrement,downlink text,savepath text,times long,fsize varchar(20))");
		db.execSQL("create table addressadv" + "(" +
				"id integer primary key autoincrement,address text,times long)");
		
		db.execSQL("create table bookcache" + "(" +
				"id integer primary key autoincrement,bookName text,bookId text,chapter integer,chapterSum integer,isGg integer,lastcontent text)");
		db.execSQL("create table bookshelf" + "(" +
				"id integer primary key autoincrement,bookName text,author text,bookId text,img text,readtime long,updatetime long,chapter integer,chapterSum integer,lastcontent text,watched integer)");
		
		db.execSQL("create table history" + "(" +
				"id integer primary key autoincrement,bookName text,author text,bookId text,img text,readtime long,updatetime long,chapter integer,chapterSum integer,lastcontent text)");
		
		
	}

	/**
	 * Cases 2 and 3 have no break, so they run on into case 7. Upgrading from 2 or 3 rebuilds
	 * bookshelf, creates history, and then also rebuilds paipaimark. From 7, only paipaimark is
	 * rebuilt. Any other old version, such as 4 to 6, reaches default and changes nothing.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
		Log.e("hugereader-", "upgrade oldVersion " + oldVersion + "to newVersion " + newVersion);
		
		switch(oldVersion){
		case 2:
		case 3:
			// Renaming and then recreating adds the watched column. The copy selects every old
			// column plus '' for watched, which only fits when the old table has ten columns in
			// this order. If the copy throws, the error is ignored and the temp table is still
			// dropped, so those shelf rows are lost.
			db.execSQL("alter table bookshelf rename to _temp_bookshelf");
			
			db.execSQL("create table bookshelf" + "(" +
					"id integer primary key autoincrement,bookName text,author text,bookId text,img text,"
					+ "readtime long,updatetime long,chapter integer,chapterSum integer,lastcontent text,watched integer)");
			
			try{
				db.execSQL("insert into bookshelf select *,'' from _temp_bookshelf");
			}catch(Exception e){
				
			}
			
			db.execSQL("drop table _temp_bookshelf");
			
			db.execSQL("create table history" + "(" +
					"id integer primary key autoincrement,bookName text,author text,bookId text,img text,readtime long,updatetime long,chapter integer,chapterSum integer,lastcontent text)");
		case 7:
			// Dropping and recreating clears every stored bookmark rather than carrying it over.
			db.execSQL("drop table paipaimark");
			db.execSQL("create table paipaimark" + "(" +
					"bookid text,id integer,marks varchar(150),scolly integer,times varchar(100),"
					+ "progress varchar(20),bookmarkid integer primary key autoincrement,"
					+ "chaptername varchar(100),title varchar(20),author varchar(20),cover varchar(200),state integer)");
			break;
		default:
			break;
		}
		
	}

}
}
