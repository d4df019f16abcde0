/*
 * Records chapter, resume and comment events as JSON in a file under the app's files directory,
 * off the caller's thread. Each report method wraps its arguments in a small object and posts it
 * to a handler on a dedicated HandlerThread. The handler picks the object type by the message's
 * what and appends it through writeLog. Because writeLog runs only on that thread, file writes
 * happen one at a time in post order and callers never wait on disk. The three report methods also
 * share pendingCount under the instance lock.
 */
package com.lorderen.freereader.adv;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.lorderen.device.util.DeviceInfo;
import com.lorderen.freereader.app.APPApplication;
import com.lorderen.freereader.data.request.ApiClient;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;

//stat 上报
public class StatReporter {
    /**
     * Static, so it is computed when the class loads: the application context must already exist
     * then, because getFilesDir is called on it.
     */
    private final static String logPath = APPApplication.getContext().getFilesDir() + File.separator + "kn";

    /**
     * volatile lets the unlocked first check in getInstance see a fully built instance.
     */
    private volatile static StatReporter instance;
    ApiClient appComponent = APPApplication.getInstance().getAppComponent().dwDataBean();
    private File logFile;
    private String channel;


    private HandlerThread handlerThread;
    private Handler handler;

    /**
     * Reports posted since the counter last reset; guarded by synchronized (this) because the
     * report methods can run on any thread.
     */
    private int pendingCount;

    private StatReporter() {
        logFile = new File(logPath);
        channel = DeviceInfo.getInstance(APPApplication.getContext()).getImei();
        handlerThread = new HandlerThread("loggreport");
        // The thread must be started before getLooper, which returns null for a thread that has
        // not started.
        handlerThread.start();

        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // msg.what selects the cast, so a poster must pair each what with the matching
                // object class or the cast throws ClassCastException.
                switch (msg.what) {
                    case 256:
                        ChapterObj chapterObj = (ChapterObj) msg.obj;
                        writeLog(chapterObj);
                        break;
                    case 259:
                        ResumeObj resumeObj = (ResumeObj) msg.obj;
                        writeLog(resumeObj);
                        break;
                    case 260:
                        CommentObj commentObj = (CommentObj) msg.obj;
                        writeLog(commentObj);
                        break;
                    // Both values carry an AdObj and are written the same way.
                    case 257:
                    case 258:
                        AdObj adObj = (AdObj) msg.obj;
                        writeLog(adObj);
                        break;
                    default:
                }
            }
        };
    }

    public static StatReporter getInstance() {
        if (null == instance) {
            // Double-checked locking: only the first callers take the lock, and the second check
            // stops two threads that both saw null from building two instances.
            synchronized (StatReporter.class) {
                if (null == instance) {
                    instance = new StatReporter();
                }
            }
        }

        return instance;
    }

    /**
     * Each call opens the file, appends one object as JSON followed by a comma, and closes the
     * file. After two chapter reports the file reads
     * {"type":"chapter",...},{"type":"chapter",...}, with a trailing comma. Errors are printed and
     * that event is dropped.
     */
    private void writeLog(Object obj) {
        FileWriter w = null;
        try {
            ensureLogFile();

            w = new FileWriter(logFile, true);
            BufferedWriter bw = new BufferedWriter(w);
            bw.write(APPApplication.gsonInstance().toJson(obj));
            bw.write(",");
            // Flushing pushes the buffered text into w before the finally block closes it; bw
            // itself is never closed.
            bw.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != w) {
                try {
                    w.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void ensureLogFile() {
        if (!logFile.exists()) {
            try {
                // A failure here is only printed; writeLog still tries to open the file.
                logFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * The type label "chapter" is fixed here and lets readers of the file tell the entries apart.
     */
    public void reportChapter(String bookName, int chapter, long curtimeStamp) {
        ChapterObj obj = new ChapterObj("chapter", bookName, chapter, curtimeStamp);
        // obtainMessage takes a Message from the shared pool instead of allocating one.
        Message message = handler.obtainMessage();
        message.what = 256;
        message.obj = obj;
        handler.sendMessage(message);
        synchronized (this) {
            // On the 50th report since the last reset, the counter goes back to 0 and an empty
            // message with what 247 is queued one second later; the following reports then count
            // up from 1 again.
            if (++pendingCount >= 50) {
                pendingCount = 0;
                handler.sendEmptyMessageDelayed(247, 1000);
            }
        }
    }

    public void reportResume(String workName, long curtimeStamp) {
        ResumeObj obj = new ResumeObj("resume", workName, curtimeStamp);
        Message message = handler.obtainMessage();
        message.what = 259;
        message.obj = obj;
        handler.sendMessage(message);
        synchronized (this) {
            if (++pendingCount >= 50) {
                pendingCount = 0;
                handler.sendEmptyMessageDelayed(247, 1000);
            }
        }
    }

    public void reportComment(String app, String marketComment, int score, long curtimeStamp) {
        CommentObj obj = new CommentObj("comment", app, marketComment, score, curtimeStamp);
        Message message = handler.obtainMessage();
        message.what = 260;
        message.obj = obj;
        handler.sendMessage(message);
        synchronized (this) {
            if (++pendingCount >= 50) {
                pendingCount = 0;
                handler.sendEmptyMessageDelayed(247, 1000);
            }
        }
    }

    /**
     * Posts the same what 247 at once, without the delay and without touching pendingCount.
     */
    public void flush() {
        handler.sendEmptyMessage(247);
    }

    /**
     * Written through Gson, so with default naming the file keys are type, book_name, chapter and
     * timestamp, taken from the field names.
     */
    public static class ChapterObj {
        String type;
        String book_name;
        int chapter;
        long timestamp;

        public ChapterObj(String type, String bookName, int chapter, long timestamp) {
            this.type = type;
            this.book_name = bookName;
            this.chapter = chapter;
            this.timestamp = timestamp;
        }

        public String getBook_name() {
            return book_name;
        }

        public int getChapter() {
            return chapter;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getType() {
            return type;
        }

        public void setBook_name(String book_name) {
            this.book_name = book_name;
        }

        public void setChapter(int chapter) {
            this.chapter = chapter;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * reportResume stores its workName argument in name and the label "resume" in type.
     */
    public static class ResumeObj {
        String type;
        String name;
        long timestamp;

        public ResumeObj(String type, String name, long timestamp) {
            this.type = type;
            this.name = name;
            this.timestamp = timestamp;
        }

        public String getName() {
            return name;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getType() {
            return type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * reportComment passes its score argument as btnId and marketComment as market, so the file
     * key for the score is btnId; for example score 4 is written as "btnId":4.
     */
    public static class CommentObj {
        String type;
        String app;
        String market;
        int btnId;
        long timestamp;

        public CommentObj(String type, String app, String marketComment, int btnId, long timestamp) {
            this.type = type;
            this.app = app;
            this.market = marketComment;
            this.btnId = btnId;
            this.timestamp = timestamp;
        }

        public String getApp() {
            return app;
        }

        public int getBtnId() {
            return btnId;
        }

        public String getMarket() {
            return market;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getType() {
            return type;
        }

        public void setApp(String app) {
            this.app = app;
        }

        public void setBtnId(int btnId) {
            this.btnId = btnId;
        }

        public void setMarket(String marketComment) {
            this.market = marketComment;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Carried by messages 257 and 258; the handler writes it like the other objects.
     */
    public static class AdObj {
        String type;
        String adType;
        String url;
        String args;
        long timestamp;

        public AdObj(String type, String adType, String url, String args, long timestamp) {
            this.type = type;
            this.adType = adType;
            this.url = url;
            this.args = args;
            this.timestamp = timestamp;
        }

        public String getAdType() {
            return adType;
        }

        public String getArgs() {
            return args;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setAdType(String adType) {
            this.adType = adType;
        }

        public void setArgs(String args) {
            this.args = args;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
