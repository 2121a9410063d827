package com.github.obsessive.library.utils;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.ImageView;

import com.JunApp;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * 图片加载（Glide）和保存
 */
public class ImageUtils {

    /**
     * Universal-Image-Loader 的圆角显示配置，缓存到内存和磁盘
     */
    public static DisplayImageOptions optionsMemoryFillet = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .displayer(new RoundedBitmapDisplayer(20))
            .build();

    /**
     * 加载网络图片并裁成圆形（头像）。cache 为 false 时不用内存和磁盘缓存，同一地址换了图片也能显示新图
     */
    public static void displayByRadius(ImageView imageView, String url, boolean cache) {
        Context context = imageView.getContext();
        request(imageView, url, cache).bitmapTransform(new CircleTransform(context)).into(imageView);
    }

    /**
     * 加载网络图片。cache 为 false 时不用内存和磁盘缓存
     */
    public static void displayImgByNet(ImageView imageView, String url, boolean cache) {
        request(imageView, url, cache).into(imageView);
    }

    /**
     * 加载网络图片，淡入显示
     */
    public static void displayImgByNetWithCrossFade(ImageView imageView, String url) {
        request(imageView, url, true).crossFade().into(imageView);
    }

    private static DrawableRequestBuilder<String> request(ImageView imageView, String url, boolean cache) {
        return Glide.with(imageView.getContext())
                .load(url)
                .skipMemoryCache(!cache)
                .diskCacheStrategy(cache ? DiskCacheStrategy.ALL : DiskCacheStrategy.NONE);
    }

    /**
     * 图片转为 Base64 字符串（JPEG）
     */
    public static String drawableToString(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Uri 对应的文件路径：file:// 直接取路径，content:// 从媒体库查询
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null) {
                    return path;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return uri.getPath();
    }

    /**
     * 图片保存目录（应用目录下的 image/），以 / 结尾
     */
    public static String imagePath() {
        File dir = new File(Utils.getAppDir(JunApp.getInstance()), "image");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + "/";
    }

    /**
     * 保存到外部存储根目录下的 fileName
     */
    public static void saveBitmap(Bitmap bitmap, String fileName) {
        writeJpeg(bitmap, new File(Environment.getExternalStorageDirectory(), fileName));
    }

    /**
     * 保存到 dir 目录下的 fileName
     */
    public static void saveBitmap(Bitmap bitmap, String dir, String fileName) {
        writeJpeg(bitmap, new File(dir, fileName));
    }

    /**
     * 读取 srcPath 的图片，另存到 dir 目录下的 fileName，返回新文件的路径
     */
    public static String saveBitmap(String srcPath, String dir, String fileName) {
        File target = new File(dir, fileName);
        if (!writeJpegFile(srcPath == null ? null : BitmapFactory.decodeFile(srcPath), target)) {
            return null;
        }
        return target.getAbsolutePath();
    }

    /**
     * 同 saveBitmap(String, String, String)
     */
    public static String saveBitmap1(String srcPath, String dir, String fileName) {
        return saveBitmap(srcPath, dir, fileName);
    }

    /**
     * 保存到系统相册并提示结果
     */
    public static void savePicToAblum(Activity activity, Bitmap bitmap, String fileName) {
        String uri = null;
        try {
            uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, fileName, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ToastUtils.toast(activity, uri != null ? "图片已保存到相册" : "图片保存失败");
    }

    private static void writeJpeg(Bitmap bitmap, File file) {
        writeJpegFile(bitmap, file);
    }

    private static boolean writeJpegFile(Bitmap bitmap, File file) {
        if (bitmap == null) {
            return false;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        FileOutputStream out = null;
        boolean ok = false;
        try {
            out = new FileOutputStream(file);
            ok = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
            ok = false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    ok = false;
                }
            }
        }
        return ok;
    }

    /**
     * 圆形裁剪
     */
    private static class CircleTransform extends BitmapTransformation {

        CircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            int x = (toTransform.getWidth() - size) / 2;
            int y = (toTransform.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            return "ImageUtils.CircleTransform";
        }
    }
}
