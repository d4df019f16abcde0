/*
 * Keeps app state such as ad task data, search history, reading counters and flags in the app's
 * default SharedPreferences through one shared instance. getInstance creates that instance on its
 * first call from the application context, and every method then works on the static prefs handle.
 * Writes go through apply(), which updates the in-memory values at once and saves to disk in the
 * background. Ad task state is split into a task id, a date and a JSON array string of {id, value}
 * entries; saveAdTask seeds the array, updateAdParam edits one entry of it and clearAdTask resets
 * it to an empty array.
 */
package com.lorderen.freereader.pref;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lorderen.device.util.Logger;
import com.lorderen.freereader.app.APPApplication;
import com.lorderen.freereader.bean.AdTaskObject;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class AppPreferences {

    /**
     * Created once by getInstance; the constructor sets the static prefs that every method uses.
     */
    private static AppPreferences instance = null;
    private static SharedPreferences prefs;

    private AppPreferences(Context context){
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static AppPreferences getInstance(Context context){
        if (instance == null){
            // The application context is used so the instance does not keep the Activity or other
            // Context it was first given.
            instance = new AppPreferences(context.getApplicationContext());
        }
        return instance;
    }
    //广告任务最后请求的时间戳
    public long getAdLastRequestTime(){
        return prefs.getLong("key_ad_lastreq", 0);
    }
    public void setAdNow(int adNow){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("key_ad_now",adNow);
        editor.apply();
    }
    public void setAdLastRequestTime(long timestamp){
        prefs.edit().putLong("key_ad_lastreq", timestamp).apply();
    }
    /**
     * Parses the stored array, sets "value" on the first entry whose "id" equals adId, or appends
     * a new entry when none matches, then saves the whole array. Example: stored
     * [{"id":5,"value":2}] with updateAdParam(5, 0) gives [{"id":5,"value":0}]; updateAdParam(7,
     * 1) instead ends the loop with i at 1, equal to the size, and gives
     * [{"id":5,"value":2},{"id":7,"value":1}].
     */
    public void updateAdParam(long adId, int value){
        SharedPreferences.Editor editor = prefs.edit();
        JsonArray array = APPApplication.jsonParserInstance().parse(getAdParams()).getAsJsonArray();
        int i = 0;
        for(; i< array.size(); i++){
            JsonObject object = array.get(i).getAsJsonObject();
            if (adId == object.get("id").getAsLong()){
                array.get(i).getAsJsonObject().addProperty("value", value);
                break;
            }
        }
        // i only reaches the array size when the loop finished without a match.
        if(i == array.size()){
            JsonElement element = APPApplication.jsonParserInstance().parse("{id:"+ adId +",value:"+ value +"}");
            array.add(element);
        }
        Logger.logNotice("hugereader-", "sp_key_ad_params:"+array.toString());
        editor.putString("key_ad_parmas", array.toString()).apply();
    }
    /**
     * Saves the task's date and id, then gives each ad of the task value 0 through updateAdParam,
     * one parse and write per ad. Each call sees the previous call's write because apply() updates
     * memory at once. Entries for ids not in this task stay in the array.
     */
    public void saveAdTask(AdTaskObject.ResultBean.AdTaskBean task){

        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("key_ad_date",task.getDate()).apply();
        editor.putLong("key_ad_taskid",task.getId()).apply();
        for (int i=0;i<task.getAdList().size();i++){
            updateAdParam(task.getAdList().get(i).getId(),0);
        }
    }
    public void setReadingId(String Id){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("key_reading_id",Id);
        editor.apply();
    }
    public void setDbInited(boolean inited){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("key_db_inited",inited);
        editor.apply();
    }
    public void clearAdTask(){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("key_ad_taskid",0).apply();
        // This put has no apply() of its own; the apply() on the next line saves it together with
        // the params, because all three go through the same editor.
        editor.putLong("key_ad_date",0);
        editor.putString("key_ad_parmas","[]").apply();
    }
    public void setTagType(int tagType){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("key_tag_type",tagType);
        editor.apply();
    }
    public void setLastCommentTime(long ts){
        prefs.edit().putLong("key_last_comment_ts",ts).apply();
    }
    /**
     * History is one string of entries joined by '#', oldest first, kept to at most 10 entries.
     * Example: with "a#b#c#d#e#f#g#h#i#j", adding "k" cuts off "a#" and saves
     * "b#c#d#e#f#g#h#i#j#k"; adding "c" returns at once and saves nothing.
     */
    public void addSearchHistory(String searchStr){
        SharedPreferences.Editor editor = prefs.edit();
        String history = getSearchHistory();
        // An empty history stores the term alone, so the string never starts with '#'.
        if(!history.equals("")){
            boolean find = false;
            String[] strs = history.split("#");
            for (String str :strs){
                if (str.equals(searchStr))  find = true;
            }
            // An exact duplicate is not moved to the end; the method returns with nothing written.
            if (find) return;
            if (strs.length>=10){
                // Drops the oldest entry by skipping its text plus the '#' after it.
                history = history.substring(strs[0].length()+1);
            }
            history = history + "#" + searchStr;
            editor.putString("key_search_history",history);
        }else{
            editor.putString("key_search_history",searchStr);
        }
        editor.apply();
    }

    //最后一次点击阅读页评论
    public void setClickComment(boolean click){
        prefs.edit().putBoolean("key_click_comment",click).apply();
    }
    public int getAdNow(){
        return prefs.getInt("key_ad_now", 0);
    }
    public void setAdType(int type){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("key_ad_type",type);
        editor.apply();
    }

    //广告任务日期
    public long getAdDate(){
        return prefs.getLong("key_ad_date", 0);
    }
    //本地阅读的章节数目
    public void setChaptersRead(int chptSum){
        prefs.edit().putInt("key_chapters_read",chptSum).apply();
    }
    public long getAdTaskId() {
        return prefs.getLong("key_ad_taskid", 0);
    }
    /**
     * The default "[]" means updateAdParam always parses an array, even before anything has been
     * saved.
     */
    public String getAdParams(){
        return prefs.getString("key_ad_parmas", "[]");
    }
    public int getShelfOrderType(){
        return prefs.getInt("key_shelf_order_type", 0);
    }
    public int getTagType(){
        return prefs.getInt("key_tag_type", 0);
    }
    public boolean isDbInited(){
        return prefs.getBoolean("key_db_inited",false);
    }
    public void clearSearchHistory(){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("key_search_history","");
        editor.apply();
    }
    public String getSearchHistory(){
        return prefs.getString("key_search_history","");
    }
    public int getChaptersRead(){
        return prefs.getInt("key_chapters_read", 0);
    }
    public boolean isClickComment(){ return prefs.getBoolean("key_click_comment",false);}
    public long getLastCommentTime(){
        return prefs.getLong("key_last_comment_ts", 0);
    }
}
