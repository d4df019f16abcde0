/*
 * Lets the reader search the open book for a keyword and jump to a hit. A search detaches the list
 * and runs the search on a worker thread. The worker then posts loadedFlag to a Handler on the
 * main thread, which shows the count and binds SearchResultAdapter over the shared results field.
 * Tapping a hit moves the page factory to that range and returns every hit, the keyword and the
 * tapped position to the caller. Recent keywords are kept in preferences as a "##"-joined string,
 * with "-1" meaning none.
 */
package com.lorderen.freereader.mvp.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorderen.freereader.R;
import com.lorderen.freereader.pref.SharedPreferencesUtil;
import com.lorderen.freereader.reading.data.ChapterRecord;
import com.lorderen.freereader.reading.utils.ChapterList;
import com.lorderen.freereader.reading.utils.ReaderConstants;
import com.lorderen.freereader.utils.DeviceUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 查找文章中关键词
 */
public class SearchKeyActivity extends Activity 
{
	/**
	 * Shows the hits; its adapter reads the results field directly, so it is detached whenever
	 * results is replaced.
	 */
	ListView resultList;
	
	/**
	 * 查询提示
	 */
	TextView hintView;
	
	/**
	 * 历史记录
	 */
	List<String> history;
	
	/**
	 * 查找结果数量
	 */
	TextView countView;
	
	/**
	 * 历史记录
	 */
	ListView historyList;
	
	/**
	 * 清除历史记录
	 */
	TextView clearButton;
	
	/**
	 * 搜索词
	 */
	String keyword;
	
	/**
	 * 查找图标
	 */
	ImageView searchButton;
	ImageView historyIcon;
	
	/**
	 * 搜索关键词
	 */
	EditText searchInput;
	
	/**
	 * 书籍页面上传递过来的数据
	 */
	Intent intent;
	
	/**
	 * 高亮部分
	 */
	SpannableString highlighted;
	
	/**
	 * 结果加载完成
	 */
	boolean resultsLoaded = false;
	
	/**
	 * 执行搜索
	 */
	boolean searchPerformed = false;
	
	/**
	 * 结果列表的初始选中位置
	 */
	int selectedIndex;
	
	/**
	 * 关键词索引
	 */
	int extraIndex;
	
	/**
	 * 加载的数据变更成功的标识
	 */
	static final int loadedFlag = 1;

	/**
	 * Used only by the search button, to test the typed keyword before a search starts.
	 */
	Matcher matcher;
	Pattern pattern;
	/**
	 * Hits of the current search, filled by the worker thread or from the "data" extra, and read
	 * by the handler, the adapter and the item click; set to null when leaving through either back
	 * path.
	 */
	ArrayList<ChapterRecord> results;
	
	/**
	 * 当前查找模式
	 */
	int searchMode;
	
	/**
	 * 查找结果处理
	 */
	Handler handler;
	
	/**
	 * 获取查找结果
	 */
	void loadResults()
	{
		resultsLoaded = false;//查询结果准备数据
		resultList.setAdapter(null);//旧列表不再读取下面替换的results
		 results = new ArrayList<ChapterRecord>();//每次查找都先清除上一次的查找记录
		if(results.size() != 0)
		{
			handler.sendEmptyMessage(loadedFlag);
		}
		else
		{
			// The search runs off the main thread, so it only assigns results and posts
			// loadedFlag, and the handler does all view changes.
			Thread thread = new Thread(new Runnable() 
			{
				public void run()
				{
					if(searchMode == ReaderConstants.modeDefault)
					{
						// In modeDefault the book's page factory produces the hit list for the
						// keyword.
						results = Read2Activity.pageFactory.searchText(keyword);
					}
					else if(searchMode == ReaderConstants.threadPoolSize)
					{
					}
					else if(searchMode == ReaderConstants.retryLimit)
					{
					}
					
					resultsLoaded = true;
					handler.sendEmptyMessage(loadedFlag);//发送信息来更新搜索结果
				}
			});

			thread.start();
		}
	}

	/**
	 * 将搜索词加入搜索记录里，便于快速查找
	 */
	void addToHistory(String key)
	{
		// Duplicates are not added and existing entries are not moved: with [a, b], adding c gives
		// [c, a, b], while adding a leaves [a, b].
		boolean contains = false;
		for(int n=0;n<history.size();n++)//检查历史记录中是否包含了新查找的词语
		{	
			if(key.equals(history.get(n)))
			{
				contains = true;
			}
		}
		
		if(contains == false)//如果历史记录中不包含，则加入排列在记录的最上面
			history.add(0, key);
	}
	
	/**
	 * 清除历史记录
	 */
	public void clearHistory()
	{
		// Writing "-1" marks the history as empty, the same value onCreate checks; the history
		// pane is then hidden and the other pane shown.
		new SharedPreferencesUtil().setSouHistory(this,"-1");
		history.clear();
		((LinearLayout)findViewById(R.id.souhistroylinear)).setVisibility(View.GONE);
		((LinearLayout)findViewById(R.id.zhishi)).setVisibility(View.VISIBLE);

	}

	@Override
	public void onBackPressed()
	{
		// super.onBackPressed finishes the activity; results is dropped and, in modeDefault,
		// searchClosed is set on the page factory.
		super.onBackPressed();
		results = null;
		System.out.println("back");
		if(searchMode == ReaderConstants.modeDefault)
			Read2Activity.pageFactory.searchClosed = true;
		else if(searchMode == ReaderConstants.threadPoolSize)
		{
		}
		else if(searchMode == ReaderConstants.retryLimit)
		{
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.searcht_layout);
		
		intent = getIntent();
		extraIndex = intent.getIntExtra("", 0);
		searchButton = (ImageView)findViewById(R.id.imageView2);
		searchInput = (EditText)findViewById(R.id.editText1);
		resultList = (ListView)findViewById(R.id.listView1);
		countView = (TextView)findViewById(R.id.count);
		hintView = (TextView)findViewById(R.id.textView1);
		historyIcon = (ImageView)findViewById(R.id.imageView3);
		// The read mode stored in preferences picks which branch the search, back and item-click
		// code takes.
		searchMode = new SharedPreferencesUtil().getReadMode(this);
		
		searchButton.setOnClickListener(new View.OnClickListener() //搜索按钮
		{
			public void onClick(View v)
			{
				// The trimmed keyword is what gets checked, searched, highlighted in the rows and
				// stored in history.
				keyword = searchInput.getText().toString().trim();
				pattern=Pattern.compile("");
				matcher = pattern.matcher(keyword);
				if(matcher.find())
				{
					DeviceUtils.showToast(getApplicationContext(),"",1000);
				}
				else
				{
					// The count is cleared right away because the handler fills it in once the
					// worker finishes.
					loadResults();//获取查找结果
					
					countView.setText("");
					addToHistory(keyword);//将关键词加入历史记录中
					// Only a search started here makes onDestroy save the history, so opening and
					// closing the screen leaves the stored history unchanged.
					searchPerformed = true;
				}
			}
		});

		// Created on the main thread in onCreate, so messages from the worker are handled on the
		// main thread, where views may be changed.
		handler = new Handler()
		{
			public void handleMessage(Message msg)
			{
				super.handleMessage(msg);
				
				if(results == null  || results.size() == 0)//没有此关键字
				{
					countView.setText("");
					resultList.setVisibility(View.GONE);
					countView.setText("没有此关键字");
				}
				else
				{
					resultList.setVisibility(View.VISIBLE);
					resultList.setAdapter(new SearchResultAdapter());
					countView.setText(""+results.size()+"");
					// selectedIndex comes from the "index" extra; it is applied once and then
					// reset, so a later search starts at the top. A value of 0 needs no scroll.
					if(selectedIndex != 0)
					{
						resultList.setSelection(selectedIndex);
						selectedIndex = 0;
					}
				}
			}
		};

		resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int index, long arg3)
			{
 
				if(searchMode == ReaderConstants.modeDefault)
				{
					Read2Activity.pageFactory.selectRange(results.get(index).getTitle(),results.get(index).getStartIndex(),results.get(index).getSize(),results.get(index).getStatus());//跳到对应位置后开始读书
				}
				else if(searchMode == ReaderConstants.threadPoolSize)
				{
				}
				else if(searchMode == ReaderConstants.retryLimit)
				{
				}
				
				// The result carries the tapped hit's getIndex as "scolly", every hit as JSON
				// wrapped under a chapters key, the tapped position and the keyword. The JSON has
				// the same shape that onCreate reads back from "data" through ChapterList.
				Intent intent = new Intent();
				intent.putExtra("scolly", results.get(index).getIndex());
				intent.putExtra("data", "{chapters:"+ new Gson().toJson(results)+"}");	
				intent.putExtra("currentkeyindex", index);//索引
				intent.putExtra("key",keyword);
				// The result is set before finish so that it is delivered to the starting activity
				// under codeBookList.
				setResult(ReaderConstants.codeBookList,intent);
				SearchKeyActivity.this.finish();
			}
		});

		history = new ArrayList<String>();
		String souHistory = new SharedPreferencesUtil().getSouHistory(this);
		// "-1" is the value clearHistory writes; any other value is split on "##" into keywords,
		// newest first, in the order onDestroy saves them.
		if(souHistory.equals("-1"))
		{
			((LinearLayout)findViewById(R.id.souhistroylinear)).setVisibility(View.GONE);
		}
		else
		{
			String[] split = souHistory.split("##");
			for (String string : split)
			{
				history.add(string);
			}
			((LinearLayout)findViewById(R.id.zhishi)).setVisibility(View.GONE);
			historyList = (ListView)findViewById(R.id.listView2);
			// The adapter wraps the same history list that addToHistory and clearHistory change.
			historyList.setAdapter(new ArrayAdapter<String>(this,R.layout.histroy_listitem,history));
			clearButton = (TextView)findViewById(R.id.clear);
			clearButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0)
				{
					clearHistory();
				}
			});
			historyList.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int index, long arg3) 
				{
					// Choosing a past keyword only fills the input; the user still has to tap
					// search.
					searchInput.setText(history.get(index));
				}
			});
		
		}

		// When "data" is present, the hits are restored from JSON instead of searched for, and the
		// handler is triggered directly to show them.
		if(intent.getStringExtra("data")!=null){
			results = new Gson().fromJson(intent.getStringExtra("data"),ChapterList.class).getChapters();
			keyword = intent.getStringExtra("key");
			selectedIndex = intent.getIntExtra("index",0);
			searchInput.setText(""+keyword+"");
			handler.sendEmptyMessage(loadedFlag);
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();

		// Only the first five entries, newest first, are saved, joined with "##" and with no
		// trailing separator: with seven entries the stored text is h0##h1##h2##h3##h4.
		if(searchPerformed)
		{
			String texts = "";
			int size ;
			if(history.size()<=5) {
				size = history.size();
			}else{
				size = 5;
			}
			for(int i=0;i<size;i++){
				if(i==size-1){
					texts += history.get(i);
				}else{
					texts +=history.get(i)+"##";
				}
			}
			new SharedPreferencesUtil().setSouHistory(this,texts);
		}
	}

	/**
	 * Does the same cleanup as onBackPressed and then finishes; it takes a View so that it can
	 * serve as a click handler.
	 */
	public void onclicBack(View v) {
		results = null;
		if(searchMode == ReaderConstants.modeDefault)
			Read2Activity.pageFactory.searchClosed = true;
		else if(searchMode == 2)
		{
		}
		else if(searchMode == 3)
		{
		}


		finish();
	}
	
	/**
	 * 书籍查找结果
	 */
	
	class SearchResultAdapter extends BaseAdapter
	{
		public int getCount()
		{
			return results.size();
		}

		public Object getItem(int index)
		{
			return results.get(index);
		}

		public long getItemId(int position) 
		{
			return position;
		}

		/**
		 * One holder field is reused across getView calls; after each call it points at the holder
		 * of the row just bound.
		 */
		ResultViewHolder holder;

		@Override
		public View getView(int position, View convertView, ViewGroup parent) 
		{
			// Rows are recycled: a row is inflated and its two TextViews cached in a holder tag
			// only when convertView is null.
			if(convertView == null)
			{
				convertView = getLayoutInflater().inflate(R.layout.mark_item, null);
				holder = new ResultViewHolder();

				holder.subtitleView = (TextView)convertView.findViewById(R.id.textView2);
				holder.titleView = (TextView)convertView.findViewById(R.id.textView1);

				convertView.setTag(holder);
			}
			else
			{
				holder = (ResultViewHolder)convertView.getTag();
			}
			// titleView shows the hit's getUrl, and subtitleView shows its title with the keyword
			// coloured.
			holder.titleView.setText(results.get(position).getUrl());
			highlighted = new SpannableString(results.get(position).getTitle());
			// Only the first occurrence of the keyword is coloured: with title "abcde" and keyword
			// "cd", indexOf gives 2 and the span covers 2 to 4. EXCLUSIVE_EXCLUSIVE keeps the span
			// from growing when text is inserted at its edges.
			highlighted.setSpan(new ForegroundColorSpan(0xff47b3a1), results.get(position).getTitle().indexOf(keyword), results.get(position).getTitle().indexOf(keyword) + keyword.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.subtitleView.setText(highlighted);//显示当前的tittle
			return convertView;
		}
		class ResultViewHolder 
		{
			TextView subtitleView;
			TextView titleView;
		}
	}
}
