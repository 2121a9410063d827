package com.driver.yiouchuxing.service;

import static com.driver.yiouchuxing.service.LocationUploadTest.run;
import static com.driver.yiouchuxing.service.LocationUploadTest.started;
import static com.driver.yiouchuxing.service.LocationUploadTest.stopped;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.coremedia.iso.boxes.Container;
import com.driver.yiouchuxing.AppHost;
import com.driver.yiouchuxing.receiver.UploadStopReceiver;
import com.driver.yiouchuxing.ui.activity.DrivingContainerActivity;
import com.github.obsessive.library.utils.ShareProferenceUtil;
import com.github.obsessive.library.utils.Utils;
import com.googlecode.mp4parser.MemoryDataSourceImpl;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AACTrackImpl;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;

/**
 * 行程录音（市内专车）：状态 2 开始录音，结束后合并片段、取七牛凭证上传
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceUploadTest {

    @BeforeClass
    public static void backend() {
        AppHost.startServer();
    }

    /** 一段 AAC 录音片段（frames 帧），如麦克风录下的 */
    private static void clip(File f, int frames) throws Exception {
        ByteBuffer adts = ByteBuffer.allocate(frames * 13);
        for (int i = 0; i < frames; i++) {
            // ADTS 头：AAC LC、44.1kHz、单声道、帧长 13
            adts.put(new byte[]{(byte) 0xFF, (byte) 0xF1, 0x50, 0x40, 0x01, (byte) 0xBF, (byte) 0xFC, 0x21, 0x10, 0x04, 0x60, (byte) 0x8C, 0x1C});
        }
        adts.flip();
        Movie m = new Movie();
        m.addTrack(new AACTrackImpl(new MemoryDataSourceImpl(adts)));
        Container c = new DefaultMp4Builder().build(m);
        try (FileOutputStream out = new FileOutputStream(f)) {
            c.writeContainer(out.getChannel());
        }
    }

    @Test
    public void recordsMergesAndUploads() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AppHost.login(201);
        // 去接乘客（状态 2）时开始录音
        AppHost.launch(DrivingContainerActivity.class, new Intent().putExtra("orderId", "2003"));
        Intent record = started(MediaRecorderService.class);
        assertEquals("2003", record.getStringExtra("orderId"));
        ServiceController<MediaRecorderService> recorder = run(MediaRecorderService.class, record);
        assertEquals("2003", ShareProferenceUtil.getData(app, "voice", "voice", ""));
        File dir = new File(Utils.getAppDir(app) + "/voice/2003/");
        assertTrue(dir.isDirectory());
        // 麦克风是设备：片段由测试写进订单目录
        clip(new File(dir, "2003_1.mp3"), 40);
        clip(new File(dir, "2003_2.mp3"), 60);
        recorder.destroy();

        run(UploadVoiceService.class, new Intent(app, UploadVoiceService.class).putExtra("orderId", "2003"));
        byte[] up = AppHost.server.state().file("qiniu/Z2003");
        assertNotNull(up);
        File merged = new File(app.getCacheDir(), "merged.mp4");
        Files.write(merged.toPath(), up);
        assertEquals(100, MovieCreator.build(merged.getAbsolutePath()).getTracks().get(0).getSamples().size());
        assertEquals("", ShareProferenceUtil.getData(app, "voice", "voice", ""));

        // 停止广播停掉上传服务（之前的停止不算）
        stopped(UploadVoiceService.class);
        app.sendBroadcast(new Intent(app, UploadStopReceiver.class));
        AppHost.idle();
        assertTrue(stopped(UploadVoiceService.class));
    }
}
