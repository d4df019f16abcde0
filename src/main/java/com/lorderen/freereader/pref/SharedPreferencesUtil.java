/*
 * Stores reader display and reading settings in the private preferences file named "pp", and each
 * method reads or writes one key. Each getter opens the file through the passed Context and
 * returns a fixed or caller-given default when the key is absent. Each setter saves through
 * commit(), which writes synchronously on the calling thread. A setting's getter and setter have
 * to use the same key string, including spellings such as "linesapcesize" and "souhistroy", or
 * stored values stop being found. These keys are separate from AppPreferences, which uses the
 * app's default preferences file.
 */
package com.lorderen.freereader.pref;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;

import com.lorderen.freereader.utils.DeviceUtils;

import javax.inject.Inject;

public class SharedPreferencesUtil {

	/**
	 * Plain int mode constants, several of them sharing a value (MODE_ONE, MODE_1 and MODE_ONE_ALT
	 * are all 1); none of them is read in this class.
	 */
	public static int MODE_ZERO=0;

	public static int MODE_ONE=1;
	/**
	 * Durations in milliseconds: 15, 10 and 5 minutes. The 15-minute value, 900000 ms, is the
	 * default that getPmClose returns.
	 */
	public static long DEFAULT_CLOSE_TIMEOUT=15*60*1000;
	public static long TIMEOUT_TEN_MINUTES=10*60*1000;
	public static long TIMEOUT_FIVE_MINUTES=5*60*1000;
	public static int MODE_1=1;
	public static int MODE_2=2;
	public static int MODE_3=3;
	public static int MODE_4=4;
	public static int MODE_THREE=3;
	public static int MODE_TWO=2;
	public static int MODE_ONE_ALT=1;
	/**
	 * Injectable no-argument constructor; SharedPreferencesUtil_Factory calls it for every
	 * instance it provides.
	 */
	@Inject
	public SharedPreferencesUtil() {
	}

	public void setFontSize(Context context, int v) {
		SharedPreferences sp =  context.getSharedPreferences("pp", context.MODE_PRIVATE);
		Editor editor=sp.edit();
		editor.putInt("fontsize", v);
		editor.commit();
	}

	public int getFontSize(Context context) {
		SharedPreferences sp = context.getSharedPreferences("pp", context.MODE_PRIVATE);
		// When no size has been saved, the default is DeviceUtils.dpToPxFloat(context, 21) cast to
		// int, which drops any fractional part.
		return sp.getInt("fontsize", (int) DeviceUtils.dpToPxFloat(context,21));
	}

	public void setLineSpaceSize(Context context, int v) {
		SharedPreferences sp = context.getSharedPreferences("pp", context.MODE_PRIVATE);
		Editor editor=sp.edit();
		editor.putInt("linesapcesize", v);
		editor.commit();
	}


	public int getLineSpaceSize(Context context) {
		SharedPreferences sp = context.getSharedPreferences("pp", context.MODE_PRIVATE);
		// 50 is returned when no line spacing has been saved.
		return sp.getInt("linesapcesize", 50);
	}



	public void setMarginHeight(Context context, int v) {
		SharedPreferences sp = context.getSharedPreferences("pp", context.MODE_PRIVATE);
		Editor editor=sp.edit();
		editor.putInt("marginheight", v);
		editor.commit();
	}
	/**
	 * The default comes from the caller, so each screen can pass its own fallback margin.
	 */
	public int getMarginHeight(Context context,int val) {
		SharedPreferences sp = context.getSharedPreferences("pp", context.MODE_PRIVATE);
		return sp.getInt("marginheight", val);
	}
	public void setMarginWidth(Context context, int v) {
		SharedPreferences sp = context.getSharedPreferences("pp", context.MODE_PRIVATE);
		Editor editor=sp.edit();
		editor.putInt("marginwidth", v);
		editor.commit();
	}
	public int getMarginWidth(Context context,int val) {
		SharedPreferences sp = context.getSharedPreferences("pp", context.MODE_PRIVATE);
		return sp.getInt("marginwidth", val);
	}

	public void setFontColor(Context context, int v) {
		SharedPreferences sp =context.getSharedPreferences("pp", context.MODE_PRIVATE);
		Editor editor=sp.edit();
		editor.putInt("fontcolor", v);
		editor.commit();
	}

	public int getReadBackColor(Context context) {
		SharedPreferences sp = context.getSharedPreferences("pp", context.MODE_PRIVATE);
		// The background defaults to white and the font color (getFontColor) to black, so an unset
		// pair still reads as dark text on a light page.
		return sp.getInt("readbackcolor", Color.WHITE);
	}

	public void setReadBackColor(Context context, int v) {
		SharedPreferences sp =context.getSharedPreferences("pp", context.MODE_PRIVATE);
		Editor editor=sp.edit();
		editor.putInt("readbackcolor", v);
		editor.commit();
	}

	public int getFontColor(Context context) {
		SharedPreferences sp = context.getSharedPreferences("pp", context.MODE_PRIVATE);
		return sp.getInt("fontcolor", Color.BLACK);
	}
	public void setPrefs(Context context,int v){
		SharedPreferences sp =context.getSharedPreferences("pp", context.MODE_PRIVATE);
		Editor editor=sp.edit();
		editor.putInt("prefs", v);
		editor.commit();
	}

	public int getPrefs(Context context){
		SharedPreferences sp =context.getSharedPreferences("pp", context.MODE_PRIVATE);
		// 3 is returned when nothing has been saved under "prefs".
		return sp.getInt("prefs", 3);
	}

	// 取得是否适应屏幕
	public int getFullMode(Context context) {
		SharedPreferences sp = context.getSharedPreferences("pp", context.MODE_PRIVATE);
		// 1 is returned when no full mode has been saved; the shown code has no setter for this
		// key.
		return sp.getInt("fullmode", 1);
	}
	public void setReadMode(Context context,int mode){
		// Prints a line to standard output on every call before saving.
		System.out.println("设置");
		SharedPreferences sp=context.getSharedPreferences("pp", context.MODE_PRIVATE);
		Editor editor=sp.edit();
		editor.putInt("readmode", mode);
		editor.commit();
	}

	public int getReadMode(Context context){
		SharedPreferences sp=context.getSharedPreferences("pp", context.MODE_PRIVATE);
		// Defaults to 3, like getPrefs, but the value is stored under its own "readmode" key.
		return sp.getInt("readmode", 3);
	}
	public boolean isBold(Context context) {
		SharedPreferences sp =  context.getSharedPreferences("pp", context.MODE_PRIVATE);
		return sp.getBoolean("bold", false);
	}


	// 设置是否两端对齐
	public void setJustify(Context context, boolean on) {
		SharedPreferences sp =  context.getSharedPreferences("pp", context.MODE_PRIVATE);
		Editor editor=sp.edit();
		editor.putBoolean("jc", on);
		editor.commit();
	}

	public boolean isJustifyEnabled(Context context) {
		SharedPreferences sp =  context.getSharedPreferences("pp", context.MODE_PRIVATE);
		return sp.getBoolean("jc", false);
	}

	public boolean isYlfy(Context context) {
		SharedPreferences sp =  context.getSharedPreferences("pp", context.MODE_PRIVATE);
		return sp.getBoolean("ylfy", false);
	}

	public boolean hasLine(Context context) {
		SharedPreferences sp =  context.getSharedPreferences("pp", context.MODE_PRIVATE);
		return sp.getBoolean("havaline", false);
	}



	// 设置是否是夜间模式
	public void setNightMode(Context context, boolean on) {
		SharedPreferences sp =  context.getSharedPreferences("pp", context.MODE_PRIVATE);
		Editor editor=sp.edit();
		editor.putBoolean("nightmode", on);
		editor.commit();

	}

	public boolean isNightMode(Context context) {
		SharedPreferences sp =  context.getSharedPreferences("pp", context.MODE_PRIVATE);
		return sp.getBoolean("nightmode", false);

	}
	public void setScreen(Context context, int screen) {
		SharedPreferences sp =  context.getSharedPreferences("pp", context.MODE_PRIVATE);
		Editor editor=sp.edit();
		editor.putInt("screen", screen);
		editor.commit();

	}
	/**
	 * A null context returns 0, not the caller's val; with a context, val is returned only when
	 * the key is absent.
	 */
	public int getInt2(Context context, String key, int val) {
		if (context!=null){
			SharedPreferences sp =  context.getSharedPreferences("pp", context.MODE_PRIVATE);
			return sp.getInt(key, val);
		}else{
			return 0;
		}
	}
	/**
	 * With a null context nothing is saved and no error is raised.
	 */
	public void putInt2(Context context, String key, int va) {
		if (context!=null){
			SharedPreferences sp =  context.getSharedPreferences("pp", context.MODE_PRIVATE);
			Editor editor=sp.edit();
			editor.putInt(key, va);
			editor.commit();
		}
	}

	public int getScreen(Context context) {
		SharedPreferences sp =  context.getSharedPreferences("pp", context.MODE_PRIVATE);
		// 1 is returned when no screen value has been saved.
		return sp.getInt("screen", 1);
	}

	public void setLightForSetting(Context context, boolean on) {
		SharedPreferences sp =  context.getSharedPreferences("pp", context.MODE_PRIVATE);
		Editor editor=sp.edit();
		editor.putBoolean("lightforsetting", on);
		editor.commit();
	}

	public boolean isLightForSetting(Context context) {
		SharedPreferences sp =  context.getSharedPreferences("pp", context.MODE_PRIVATE);
		return sp.getBoolean("lightforsetting", false);
	}

	public void setAutoSpeed(Context context, int speed) {
		SharedPreferences sp =  context.getSharedPreferences("pp", context.MODE_PRIVATE);
		Editor editor=sp.edit();
		editor.putInt("autospeed", speed);
		editor.commit();
	}


	public void setLightSum(Context context, int l) {
		SharedPreferences sp =  context.getSharedPreferences("pp", context.MODE_PRIVATE);
		Editor editor=sp.edit();
		editor.putInt("lightsum", l);
		editor.commit();
	}

	public int getLightSum(Context context) {
		SharedPreferences sp =  context.getSharedPreferences("pp", context.MODE_PRIVATE);
		// -1 is returned when nothing has been saved.
		return sp.getInt("lightsum", -1);
	}

	public boolean isBfbInfo(Context context) {
		SharedPreferences sp =  context.getSharedPreferences("pp", context.MODE_PRIVATE);
		return sp.getBoolean("bfbinfo", false);
	}

	public long getPmClose(Context context) {
		SharedPreferences sp =  context.getSharedPreferences("pp", context.MODE_PRIVATE);
		// The default is read from DEFAULT_CLOSE_TIMEOUT when the call runs, and that field is not
		// final, so changing it changes what unset callers get.
		return sp.getLong("pmclose", DEFAULT_CLOSE_TIMEOUT);
	}

	public boolean isTwoChange(Context context) {
		SharedPreferences sp =  context.getSharedPreferences("pp", context.MODE_PRIVATE);
		return sp.getBoolean("twochange", false);
	}

	public String getSouHistory(Context context) {
		SharedPreferences sp =context.getSharedPreferences("pp", context.MODE_PRIVATE);
		// Absence is reported as the string "-1", not as null or empty, so callers must compare
		// with "-1"; getFontPath follows the same rule.
		return sp.getString("souhistroy", "-1");

	}

	public void setSouHistory(Context context, String text) {
		SharedPreferences sp = context.getSharedPreferences("pp",context.MODE_PRIVATE);
		Editor editor = sp.edit();
		// put and commit are chained on the same editor, so the value is written before the method
		// returns.
		editor.putString("souhistroy", text).commit();

	}

	public int getLineColor(Context context) {
		SharedPreferences sp =context.getSharedPreferences("pp", context.MODE_PRIVATE);
		return sp.getInt("linecolor", Color.BLUE);

	}


	public String getFontPath(Context context) {
		SharedPreferences sp =context.getSharedPreferences("pp", context.MODE_PRIVATE);
		return sp.getString("fontpath", "-1");

	}


	public String getFontName(Context context) {
		SharedPreferences sp =context.getSharedPreferences("pp", context.MODE_PRIVATE);
		// The default name is a fixed literal, returned until a name is stored under "fontname".
		return sp.getString("fontname", "默认");

	}


	public void setFreeChoice(Context context, int choice) {
		SharedPreferences sp = context.getSharedPreferences("pp",context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putInt("freechoice", choice).commit();

	}


	public int getFreeChoice(Context context) {
		SharedPreferences sp = context.getSharedPreferences("pp",context.MODE_PRIVATE);
		return sp.getInt("freechoice", 0);

	}
}
