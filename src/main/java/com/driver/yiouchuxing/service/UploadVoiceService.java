/*
 * Merges the voice clips recorded for one order into a single file and uploads it to Qiniu
 * storage. On the first start after creation it reads orderId from the intent and lists
 * voice/<orderId>/ under the app directory, sorted by modification time. With no clips it stops.
 * One clip is uploaded as is. Several clips are joined with mp4parser, then deleted, and the
 * merged file is uploaded. The upload needs a token fetched through MainBiz, and a successful
 * upload removes the order id from the saved "voice" list. Each exit path shown posts EventCenter
 * 1052 on EventBus instead of calling stopSelf.
 */
package com.driver.yiouchuxing.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.coremedia.iso.boxes.Container;
import com.driver.yiouchuxing.bean.QiniuTokenBean;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.utils.DriverUtils;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.ShareProferenceUtil;
import com.github.obsessive.library.utils.TLog;
import com.github.obsessive.library.utils.Utils;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;
import com.tallazo.ARequestCallback;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.common.Zone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 后台 合并音频上传 服务
 */
public class UploadVoiceService extends Service {
    /**
     * 七牛上传区域，默认华南；DriverApp 启动时按后端地址设置改指
     */
    public static Zone qnZone = FixedZone.zone2;
    /**
     * True only between onCreate and the first onStartCommand. Later start commands are ignored
     * until the service is created again.
     */
    private boolean isOnCreate = false;
    private String orderId;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        isOnCreate = true;

    }

    /**
     * onStartCommand 可能多次回调，只在 onCreate 之后的第一次回调中处理
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (isOnCreate) {
            isOnCreate = false;
            // The order id names both the clip folder and the upload key.
            orderId = intent.getStringExtra("orderId");

            List<File> allfiles = new ArrayList<>();

            // For orderId "42" this gives appDir + "/voice/42/".
            String userFileDir = Utils.getAppDir(getApplicationContext()) + "/" + "voice/" + orderId + "/";
            if (DriverUtils.fileIsExists(userFileDir)) {
                File audioFile = new File(userFileDir);
                File[] files = audioFile.listFiles();
                // Sorts ascending by lastModified so clips join in recording order. The comparison
                // avoids subtracting longs, so large timestamps cannot wrap.
                Arrays.sort(files, new Comparator<File>() {
                    @Override
                    public int compare(File a, File b) {
                        long x = a.lastModified();
                        long y = b.lastModified();
                        return x < y ? -1 : (x == y ? 0 : 1);
                    }
                });
                // Arrays.asList returns a fixed-size list backed by the array, and it is only read
                // afterwards.
                allfiles = Arrays.asList(files);
            }

            // A missing folder leaves the empty list from above, so it takes this branch too.
            if (allfiles.size() == 0) {
                //没有文件
               TLog.e("HandDrawActivity", "没有文件");
                stopService();
            } else if (allfiles.size() == 1) {
                //只有一个文件，直接获取七牛token 上传文件
                getQnUpToken(allfiles.get(0), orderId);
            } else {
                //开始合并 音频
                joinAudio(allfiles, getApplicationContext(), orderId);
            }
        }
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /*
     * 合并音频
     * */
    private void joinAudio(List<File> files, Context context, String orderId) {
       TLog.e("HandDrawActivity", "准备合成中");
        try {
            List<Movie> inMovies = new ArrayList<Movie>();
            for (File file : files) {
                inMovies.add(MovieCreator.build(file.getAbsolutePath()));
            }
            List<Track> videoTracks = new LinkedList<Track>();
            List<Track> audioTracks = new LinkedList<Track>();
            for (Movie movie : inMovies) {
                for (Track track : movie.getTracks()) {
                    // Only "soun" (audio) and "vide" (video) handlers are kept. Tracks of any
                    // other type are dropped from the result.
                    if (track.getHandler().equals("soun")) {
                        audioTracks.add(track);
                    }
                    if (track.getHandler().equals("vide")) {
                        videoTracks.add(track);
                    }
                }
            }

            Movie result = new Movie();

            if (audioTracks.size() > 0) {
                // AppendTrack concatenates the tracks' samples in list order, so the sorted clip
                // order sets the playback order.
                result.addTrack(new AppendTrack(audioTracks.toArray(new Track[audioTracks.size()])));
            }
            if (videoTracks.size() > 0) {
                result.addTrack(new AppendTrack(videoTracks.toArray(new Track[videoTracks.size()])));
            }

            Container out = new DefaultMp4Builder().build(result);
            // The merged output goes into the same folder as orderId.mp3, and its contents are the
            // MP4 container from DefaultMp4Builder. Any earlier file with that name is deleted
            // first.
            File file = new File(Utils.getAppDir(context) + "/" + "voice/" + orderId + "/" + orderId + ".mp3");
            if (file.exists() && file.isFile()) {
                file.delete();
            }

            // If building or writing throws, the catch blocks print the error and post the stop
            // event. The clips are kept.
            FileOutputStream fos = new FileOutputStream(file);
            // Closing in finally releases the file even when the write throws. The exception still
            // reaches the catch blocks below.
            try {
                out.writeContainer(fos.getChannel());
            } finally {
                fos.close();
            }

           TLog.e("HandDrawActivity", "合成完毕");
            //删除文件
            for (File file1 : files) {
                file1.delete();
            }
            inMovies.clear();
            //上传文件
            getQnUpToken(file, orderId);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            stopService();
        } catch (Exception e) {
            e.printStackTrace();
            stopService();
        }
    }

    /*
     * 获取token 上传文件
     * */
    private void getQnUpToken(final File file, final String orderId) {
        // Requests a token with request type 111 for this order. A null bean, a failure or an
        // error each post the stop event without uploading.
        MainBiz.getQnUpToken(new ARequestCallback<QiniuTokenBean>() {
            @Override
            public void onSuccess(int type, QiniuTokenBean bean) {
                if (bean != null) {
                    upLoadQn(file, bean.token, orderId);
                } else {
                    TLog.e("qiniu", "为获取到QiniuToken");
                    stopService();
                }
            }

            @Override
            public void onFail(int type, String error) {
                stopService();
                TLog.e("qiniu", "获取QiniuToken失败");
            }

            @Override
            public void onError(int type, String error) {
                stopService();
                TLog.e("qiniu", "获取QiniuToken失败");
            }
        }, QiniuTokenBean.class, 111, orderId);
    }

    private void upLoadQn(final File file, String token, final String orderId) {
        Configuration config = new Configuration.Builder()
                .zone(qnZone)
                .build();

        UploadManager uploadManager = new UploadManager(config);
        // The object key is "Z" plus the order id, so order "42" is stored as "Z42".
        uploadManager.put(file, "Z" + orderId, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        // On failure only a log line is written, and the saved order list stays
                        // unchanged. The uploaded or single file is not deleted in either branch.
                        if (info.isOK()) {
                           TLog.i("qiniu", "Upload Success");
                            // The saved value is a ';'-separated list of order ids. Removing "34"
                            // turns "12;34;" into "12;", and a last entry with no trailing ';' is
                            // removed too, as in "12;34" becoming "12;".
                            String voiceOrders = (String) ShareProferenceUtil.getData(getApplicationContext(), "voice", "voice", "");
                            // split drops trailing empty strings, so "12;34;" gives ["12", "34"].
                            // An empty stored value gives [""], which matches no id.
                            String[] ids = voiceOrders.split(";");
                            if (Arrays.asList(ids).contains(orderId)) {
                                StringBuilder sb = new StringBuilder();
                                for (String id : ids) {
                                    if (!id.equals(orderId)) {
                                        sb.append(id).append(";");
                                    }
                                }
                                voiceOrders = sb.toString();
                            }
                            // The value is written back even when the id was not in the list, and
                            // in that case it is unchanged.
                            ShareProferenceUtil.saveData(
                                    getApplicationContext(),
                                    "voice",
                                    "voice",
                                    voiceOrders);
                        } else {
                            TLog.e("qiniu", "Upload Fail");
                        }
                        // The stop event is posted after both success and failure.
                        stopService();
                    }
                }, new UploadOptions(null, null, false,
                        new UpProgressHandler() {
                            public void progress(String key, double percent) {
                               TLog.i("qiniu", key + ": " + percent);
                            }
                        }, null));
    }

    /*
     * 关闭自己服务
     * */
    private void stopService() {
        // Nothing here calls stopSelf. Posting event code 1052 is the only signal that the work
        // has ended, and any further action is left to whoever handles it on EventBus.
        EventCenter eventCenter = new EventCenter(1052);
        EventBus.getDefault().post(eventCenter);
    }
}
