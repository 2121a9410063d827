/*
 * Runs HTTP calls for the app on a pool of six threads and delivers each outcome to the caller's
 * ARequestCallback through one shared ARequestHandler. request and requestGet first check
 * connectivity and post REQUEST_FAIL with a network error text if offline; otherwise doPost or
 * doGet build an OkHttp call with a token header and a URL made of base URL, VERSION and the
 * method name. On a response, the request's parse-data object fills an ARequestResult whose status
 * becomes the message code. formUpload writes a multipart body by hand and reports to a
 * caller-supplied handler, and download streams a GET response into a file in external storage.
 */
package com.tallazo;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.JunApp;
import com.github.obsessive.library.R;
import com.github.obsessive.library.utils.LogUtil;
import com.github.obsessive.library.utils.NetWorkUtil;
import com.github.obsessive.library.utils.ResourceUtil;
import com.github.obsessive.library.utils.TokenUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class ARequest {

	/**
	 * Created when the class loads through Handler's no-argument constructor, so it posts to the
	 * Looper of the thread that first touches ARequest; every result from request, requestGet and
	 * doPost/doGet goes through it.
	 */
	private static ARequestHandler handler = new ARequestHandler();
	/**
	 * Six worker threads run the submitted requests; further submissions wait in the queue until a
	 * thread is free.
	 */
	private static ExecutorService executor = Executors.newFixedThreadPool(6);
	/**
	 * These codes double as Message.what values; ARequestHandler dispatches only the first three,
	 * so a message carrying TOKEN_ERROR reaches no callback.
	 */
	public static final int REQUEST_SUCCESS = 0;
	public static final int REQUEST_FAIL = 1;
	public static final int REQUEST_ERROR = 2;
	public static final int TOKEN_ERROR = 3;
	public static final boolean ISLOG = false;// 是否打印请求日志
	public static boolean isUploadDIDI=true;
	//切网日志控制
	public static boolean RELEASE = true,ISDUBUG;
	/**
	 * doPost and doGet prefix VERSION and the method name with DEBUG_URL when ISDUBUG is true and
	 * RELEASE_URL otherwise, so those base URLs need a trailing slash.
	 */
	public static String RELEASE_URL = "http://app.example/",
	DEBUG_URL = "http://app.example/",
	DIDI_DEBUG_URL ="sim13-api.udache.com/",
	DIDI_RELEASE_URL ="https://api.xiaojukeji.com/",
	IMG_URL = "http://203.0.113.1:30101/",//获取图片URL
	IMG_HOST = "http://203.0.113.10:10060";//适配器里品牌图标、活动图片的地址前缀
	/**
	 * Its trailing slash separates it from the method name: with ISDUBUG false and method
	 * getDictByKey, the URL is RELEASE_URL followed by v1.3/getDictByKey.
	 */
	public static String VERSION = "v1.3/";

	/**
	 * Queues the request; the connectivity check runs on the worker thread. Exceptions thrown
	 * while building or sending are printed and dropped, and in that case the callback is never
	 * called.
	 */
	public static  void request(final ARequestObject request){
	executor.submit(new Runnable() {
		@Override
		public void run(){
		try {
			// When offline no HTTP call is made, and the callback receives onFail with the net_err
			// string through the handler.
			if (!NetWorkUtil.isNetWorkOK(JunApp.getInstance())) {
				Message msg = Message.obtain();
				ARequestResult result = new ARequestResult();
				result.flag = request.getFlag();
				result.callback = request.getCallback();
				msg.what = ARequest.REQUEST_FAIL;
				result.errMsg = ResourceUtil.resToStr(JunApp.getInstance(),
						R.string.net_err);
				msg.obj = result;
				handler.sendMessage(msg);
			} else {
				doPost(request);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		}
	});

	}


	/**
	 * Same flow as request(ARequestObject), but sends through doGet.
	 */
	public static void requestGet(final ARequestObject request) {
		executor.submit(new Runnable() {
			@Override
			public void run() {
				try {
					if (!NetWorkUtil.isNetWorkOK(JunApp.getInstance())) {
						Message msg = Message.obtain();
						ARequestResult result = new ARequestResult();
						result.flag = request.getFlag();
						result.callback = request.getCallback();
						msg.what = ARequest.REQUEST_FAIL;
						result.errMsg = ResourceUtil.resToStr(
								JunApp.getInstance(), R.string.net_err);
						msg.obj = result;
						handler.sendMessage(msg);
					} else {
						doGet(request);

					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
	}

	/**
	 * Assembles an ARequestObject from the arguments and posts it on the pool without the
	 * connectivity check that request(ARequestObject) makes.
	 */
	public static void request(final int flag,final Class<?> clazz,
			final ARequestCallback callback, final String method,
			final HashMap<String, String> param) {
		final ARequestObject request = new ARequestObject();
		request.setCallback(callback);
		request.setClazz(clazz);
		request.setFlag(flag);
		request.setMethod(method);
		request.setParams(param);
		executor.submit(new Runnable() {
			@Override
			public void run() {
			try {
				doPost(request);
			} catch (Exception e) {
				e.printStackTrace();
			}

			}
		});
	}

	/**
	 * 
	 * @descripion postFormBuilder接口
	 * @param request
	 * @throws Exception 
	 */
	public static void doPost(final ARequestObject request) throws Exception{
		request.getFlag();
		// The token header is read from TokenUtil on every call, and the request's params map
		// becomes the form body.
		RequestCall build=((PostFormBuilder) OkHttpUtils.post() //
		.addHeader("token",TokenUtil.getToken(JunApp.getInstance()))//
		.url((ISDUBUG?DEBUG_URL:RELEASE_URL) + VERSION + request.getMethod())).params(request.getParams())//
		.build();
		// One Message and one result are prepared before execute and filled by whichever of the
		// two callbacks runs.
		final Message msg = Message.obtain();
		final ARequestResult result = new ARequestResult();
		result.flag = request.getFlag();
		result.callback = request.getCallback();
        build.execute(  new StringCallback()
        {
            @Override
            public void onError(Call call, Exception e,int id)
            {
            	// errCode carries the call id as text, not the exception, so for a call id of 0
            	// onError receives "0".
            	msg.what = REQUEST_ERROR;
    			result.errCode = id + "";
    			msg.obj = result;
    			handler.sendMessage(msg);
            }

            @Override
            public void onResponse(String response,int id)
            { 
                // The parse-data object must set result.status to one of the three dispatched
                // codes, because it is used unchanged as msg.what.
                request.getParseData().ParseData(result, response,
						request.getClazz());
				msg.what = result.status;
				msg.obj = result;
				handler.sendMessage(msg);
            }
        });
	}
	
	/**
	 * 
	 * @descripion okHttpRequest接口的get方式请求
	 * @param request
	 * @throws Exception 
	 */
	public static void doGet(final ARequestObject request) throws Exception{
		request.getFlag();
		// Identical to doPost apart from the GET builder; results follow the same two callbacks.
		RequestCall build=((GetBuilder)OkHttpUtils.get().// 
				addHeader("token",TokenUtil.getToken(JunApp.getInstance()))//
				.url((ISDUBUG?DEBUG_URL:RELEASE_URL) + VERSION + request.getMethod())).params(request.getParams())//
				.build();
		final Message msg = Message.obtain();
		final ARequestResult result = new ARequestResult();
		result.flag = request.getFlag();
		result.callback = request.getCallback();
        build.execute(  new StringCallback()
        {
            @Override
            public void onError(Call call, Exception e,int id)
            {
            	msg.what = REQUEST_ERROR;
    			result.errCode = id + "";
    			msg.obj = result;
    			handler.sendMessage(msg);
            }

            @Override
            public void onResponse(String response,int id)
            { 
                request.getParseData().ParseData(result, response,
						request.getClazz());
				msg.what = result.status;
				msg.obj = result;
				handler.sendMessage(msg);
            }
        });
	}

	/**
	 * Copies each parameter into a BasicNameValuePair in the map's key order, casting every value
	 * to String.
	 */
	@SuppressWarnings({ "unchecked" })
	private static List<NameValuePair> getParams(ARequestObject object)
			throws JSONException {
		List<NameValuePair> pairList = new ArrayList<NameValuePair>();
		Iterator<String> it = object.getParams().keySet().iterator();
		while (it.hasNext()) {
			String key = it.next();
			pairList.add(new BasicNameValuePair(key, (String) object.getParams().get(
					key)));
		}
		return pairList;
	}

	public static void uploadFileByOkHttp()
	{
		
	}
	

	/**
	 * form格式上传文件接口
	 */
	public static String formUpload(String uriPath,
			Map<String, String> textMap, Map<String, String> fileMap,
			Handler handler, Bundle bundle, CountDownLatch mCountDownLatch)
	{
		String reString = "";
		// Fixed boundary used in the Content-Type header, before every part and in the closing
		// marker; it must not occur inside any part's bytes.
		String BOUNDARY = "---------------------------123821742118716";
		HttpURLConnection conn = null;
		try
		{
			// 建立HTTP Post联机
			URL url = new URL(uriPath);
			conn = (HttpURLConnection) url.openConnection();
			// Connect and read each time out after 10 seconds; a timeout lands in the catch block
			// and is reported as code 2.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setDoOutput(true);
			conn.setDoInput(true);
			conn.setUseCaches(false);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Connection", "Keep-Alive");
			conn.setRequestProperty("User-Agent",
					"Mozilla/5.0 (Windows; U; Windows NT 6.1; zh-CN; rv:1.9.2.6)");
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
			conn.setRequestProperty("token", TokenUtil.getToken(JunApp.getInstance()));

			// Every part is written as CRLF, two dashes, the boundary and CRLF, then its headers,
			// a blank line and its content.
			DataOutputStream outStream = new DataOutputStream(conn.getOutputStream());
			// 文本参数
			if (textMap != null)
			{
				// Entries with null values are skipped; names and values are URL-encoded as UTF-8,
				// so a value "a b" is sent as "a+b" and the server must decode it.
				StringBuffer strBuf = new StringBuffer();
				Iterator<?> iter = textMap.entrySet().iterator();
				while (iter.hasNext())
				{
					Map.Entry<String, String> entry = (Map.Entry<String, String>) iter.next();
					if (entry.getValue() == null)
					{
						continue;
					}
					String inputName = URLEncoder.encode(entry.getKey(),"UTF-8");
					 String inputValue = URLEncoder.encode(entry.getValue(),"UTF-8");
					strBuf.append("\r\n").append("--").append(BOUNDARY)
							.append("\r\n");
					strBuf.append("Content-Disposition: form-data; name=\""
							+ inputName + "\"" + "\r\n" + "\r\n");
					strBuf.append(inputValue);
				}
				// After URL encoding the text is ASCII, so the default charset used by getBytes
				// does not alter it.
				outStream.write(strBuf.toString().getBytes());
				System.out.println(strBuf.toString());
			}
			if (fileMap != null)
			{
				Iterator<?> iter = fileMap.entrySet().iterator();
				while (iter.hasNext())
				{
					Map.Entry<String, String> entry = (Map.Entry<String, String>) iter.next();
					String inputName = (String) entry.getKey();
					String inputValue = (String) entry.getValue();
					if (inputValue == null)
					{
						continue;
					}
					// Each map value is a local file path; only the file's own name goes in the
					// filename attribute, and every file is labelled image/jpeg.
					File file = new File(inputValue);
					String filename = file.getName();
					// 文件名
					StringBuffer strBuf = new StringBuffer();
					strBuf.append("\r\n").append("--").append(BOUNDARY)
							.append("\r\n");
					strBuf.append("Content-Disposition: form-data; name=\""
							+ inputName + "\"; filename=\"" + filename
							+ "\"\r\n");
					strBuf.append("Content-Type:" + "image/jpeg" + " ; charset:utf-8\r\n\r\n");
					outStream.write(strBuf.toString().getBytes());
					// Copies the file in 1 KB chunks; the finally closes the file even when a
					// write to the connection fails.
					DataInputStream in = new DataInputStream(new FileInputStream(file));
					try
					{
						int bytes = 0;
						byte[] bufferOut = new byte[1024];
						while ((bytes = in.read(bufferOut)) != -1)
						{
							outStream.write(bufferOut, 0, bytes);
						}
					} finally
					{
						in.close();
					}
				}
			}
			// Closing delimiter, the boundary followed by two dashes, which tells the server that
			// the last part has ended.
			byte[] endData = ("\r\n--" + BOUNDARY + "--\r\n").getBytes();
			outStream.write(endData);
			outStream.flush();
			outStream.close();
			StringBuffer strBuf = new StringBuffer();
			// Each line read gets a newline appended, so the returned text ends with one.
			// HttpURLConnection throws here for status 400 and above, sending those cases to the
			// catch block.
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					conn.getInputStream()));
			String line = null;
			while ((line = reader.readLine()) != null)
			{
				strBuf.append(line).append("\n");
			}
			reString = strBuf.toString();
			reader.close();

			LogUtil.e(reString);
			handler.obtainMessage();
			// Codes for the caller's handler: 3 with the full body for the four special codes, 1
			// with message when ok is false, 0 with res when ok is true, and 2 with the status for
			// other non-200 responses. The same bundle is filled in each case.
			if (conn.getResponseCode() == 200)
			{
				JSONObject json = new JSONObject(reString);
				String code = json.optString("code", "");
				if (code.equals("defect") || code.equals("error") || code.equals("replace") || code.equals("overdue"))
				{

					bundle.putString("res", reString);
					Message.obtain(handler, 3, bundle).sendToTarget();
				} else
				{
					if (!json.getBoolean("ok"))
					{
						bundle.putString("res", json.getString("message"));
						Message.obtain(handler, 1, bundle).sendToTarget();
					} else
					{
						// The latch is counted down only on this success path, and before the
						// message is sent.
						mCountDownLatch.countDown();
						bundle.putString("res", json.optString("res"));
						Message.obtain(handler, 0, bundle).sendToTarget();
					}
				}
			} else
			{
				bundle.putString("res", conn.getResponseCode() + "");
				Message.obtain(handler, 2, bundle).sendToTarget();
			}
		} catch (Exception e)
		{
			// Any failure, including a body that is not JSON or lacks the ok key, becomes code 2
			// with a fixed text.
			bundle.putString("res", "请求出错。");
			Message.obtain(handler, 2, bundle).sendToTarget();
			System.out.println("发送POST请求出错。" + uriPath);
			e.printStackTrace();
		} finally
		{
			if (conn != null)
				conn.disconnect();
		}
		// Returns the raw body, or an empty string when the failure came before the body was read.
		return reString;
	}
	
	public static void  downLoadFileByOkHttp() {
		
	}

	/**
	 * 下载文件到外部存储根目录
	 * @param urlStr
	 * @param fileName
	 */
	public static void download(String urlStr, String fileName) {
		// target is set only once the file is open, and done only after a full copy, so the
		// finally can delete whatever a failed download left.
		OutputStream output = null;
		InputStream in = null;
		File target = null;
		boolean done = false;
		try {
			URL url=new URL(urlStr); 
			HttpURLConnection conn=(HttpURLConnection)url.openConnection(); 
			conn.setRequestMethod("GET"); 
			conn.setDoInput(true); 
			conn.setDoOutput(false);
			// External storage root, created when it does not exist.
			File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
			if(!file.exists()){
				file.mkdirs();
			}
			// The target is the external storage root. The file is created or emptied before the
			// response code is known; it is deleted again if the download does not complete.
			File file2 = new File(file, fileName);		
			output = new FileOutputStream(file2);
			target = file2;
			// Only a 200 response is copied; for any other code in stays null, so done is false
			// and the empty file is removed.
			if(conn.getResponseCode() == 200){
				in = conn.getInputStream();
				byte[] buffer = new byte[1024];
				int len = 0;
				while ((len = in.read(buffer)) != -1) {	
						output.write(buffer, 0, len);
				}	
			}
			// Reached only when the copy loop ended without an exception.
			done = in != null;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (in != null) {
					in.close();
				}
				if (output != null) {
					output.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Deletes the target when no body was copied or an error cut the copy short, so no
			// partial file remains.
			if (!done && target != null) {
				target.delete();
			}
		}
	}


	
}
