/*
 * Sends a local file to a server by HTTP POST in one of two ways and returns the server's reply as
 * text. uploadFile writes a multipart/form-data body by hand over HttpURLConnection: text parts
 * for auth and filename, then the file bytes, then the closing boundary. It reads the reply only
 * on status 200. uploadImage lets Apache HttpClient build the multipart body, sets a User-Agent
 * picked from CustomApplication.appType, and passes the response to readResponse, which unwraps
 * gzip and collects the bytes. The class keeps no state beyond its timeout and buffer constants.
 */
package com.belvebex.zbmy.main.util;

import android.os.Message;

import com.belvebex.zbmy.main.app.CustomApplication;
import com.ocean.app.BaseApplication;
import com.ocean.util.LogUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;

public class HttpUploader {
    /**
     * Timeouts in milliseconds (15 s each), applied only by uploadFile; the client in uploadImage
     * is created with no timeout settings.
     */
    private final static int CONNECT_TIMEOUT = 15000;
    private final static int READ_TIMEOUT = 15000;
    /**
     * Buffer size in bytes for both the file copy loop and the reply reader in uploadFile.
     */
    private static final int BUFFER_SIZE = 8192;
   
    /**
     * Posts auth and filename as multipart text fields, then the bytes of fileFolder + fileName as
     * the "userfile" part.
     * Returns the trimmed body on HTTP 200 and null otherwise. Connection and write failures throw
     * IOException.
     */
    public static String uploadFile(String auth, String uploadUrl, String fileFolder, String fileName) throws IOException {
        // Fixed boundary written before every part and, with a trailing "--", after the last one;
        // it also goes into the Content-Type header so the server can split the body.
        String osBoundary = "ahhjifeohiawf";
        String contentType = "multipart/form-data;boundary=" + osBoundary;
        URL urlObj = new URL(uploadUrl);
        HttpURLConnection conn = (HttpURLConnection) urlObj.openConnection();
        // Chunked streaming in 128 * 1024 = 131072-byte chunks lets the body be sent without a
        // Content-Length, so the file size never has to be computed first.
        int uploadFileMaxSize = 128 * 1024;
        //分块传输请求体
        conn.setChunkedStreamingMode(uploadFileMaxSize);
        //设置是否从HttpUrlConnection读入
        conn.setDoInput(true);
        //设置是否向HttpUrlConnection写入
        conn.setDoOutput(true);
        //设置是否使用缓存
        conn.setUseCaches(false);
        conn.setReadTimeout(READ_TIMEOUT);
        conn.setConnectTimeout(CONNECT_TIMEOUT);
        //设置请求类型
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Connection", "Keep-alive");
        conn.setRequestProperty("Charset", "UTF-8");
        conn.setRequestProperty("Content-Type", contentType);
        // HashMap iteration order is not fixed, so the auth and filename parts may be written in
        // either order; servers match form fields by name.
        Map<String, String> postParamMap = new HashMap();
        postParamMap.put("auth", auth);
        postParamMap.put("filename", fileName);

        StringBuilder stringBuilder = new StringBuilder();
        // Each text part is a boundary line, its headers, a blank line, the value and a CRLF. For
        // example, auth "abc" becomes "--" + boundary + CRLF, three header lines, an empty line,
        // then "abc" + CRLF.
        for (Map.Entry<String, String> entry : postParamMap.entrySet()) {
            stringBuilder.append("--");
            stringBuilder.append(osBoundary);
            stringBuilder.append("\r\n");
            stringBuilder.append("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + "\r\n");
            stringBuilder.append("Content-Type: text/plain; charset=" + "utf-8" + "\r\n");
            stringBuilder.append("Content-Transfer-Encoding: " + "8bit" + "\r\n");
            stringBuilder.append("\r\n");
            stringBuilder.append(entry.getValue());
            stringBuilder.append("\r\n");
        }
        // The file's own part follows, named as uploadImage names it.
        stringBuilder.append("--");
        stringBuilder.append(osBoundary);
        stringBuilder.append("\r\n");
        stringBuilder.append("Content-Disposition: form-data; name=\"userfile\"; filename=\"" + fileName + "\"" + "\r\n");
        stringBuilder.append("Content-Type: application/octet-stream" + "\r\n");
        // The blank line ends the file part's headers, so the raw file bytes must follow directly
        // with nothing written in between.
        stringBuilder.append("\r\n");
        
        // Getting the output stream opens the connection, so every request property and timeout
        // above must be set before this call.
        DataOutputStream out = new DataOutputStream(conn.getOutputStream());
        // getBytes() with no argument encodes the header text in the platform's default charset.
        out.write(stringBuilder.toString().getBytes());
        
        // The path is plain concatenation, so fileFolder must end with a separator: "/sdcard/a/" +
        // "x.jpg" gives "/sdcard/a/x.jpg".
        String pathname = fileFolder + fileName;
        
        FileInputStream fileInputStream = new FileInputStream(pathname);
        int bufferSize = BUFFER_SIZE;
        byte[] buffer = new byte[bufferSize];
        int length = 0;
        // Copies in reads of up to 8192 bytes until read returns -1 at end of file; a 20000-byte
        // file is sent as writes of 8192, 8192 and 3616 bytes.
        while ((length = fileInputStream.read(buffer)) != -1) {
            out.write(buffer, 0, length);
        }
        fileInputStream.close();
        // The CRLF closes the file content, then the boundary followed by "--" marks the end of
        // the whole body.
        out.writeBytes("\r\n");
        out.writeBytes("--" + osBoundary + "--" + "\r\n"); //定义最后数据分隔线

        // Flush pushes out any buffered bytes before getResponseCode finishes the request and
        // reads the status.
        out.flush();
        //读取服务器响应
       String result = null;
        // Any status other than 200 leaves result null without the body being read.
        if (conn.getResponseCode() == 200) {
            BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()), BUFFER_SIZE);
            StringBuilder resultBuffer = new StringBuilder();
            String tempLine;
            try {
                // readLine strips line endings, so each line gets a "\n" back; trim then removes
                // the last one along with any surrounding whitespace.
                while ((tempLine = br.readLine()) != null) {
                    resultBuffer.append(tempLine + "\n");
                }
                result = resultBuffer.toString().trim();
            } catch (IOException e) {
                e.printStackTrace();
                result = null;
            }
            
        }
        if (conn != null) {
            conn.disconnect();
         }
        return result;
    }
    
    /**
     * Uploads the file at the path imageDir itself, not imageDir joined with fileName; fileName is
     * only the name sent in the "userfile" part. Returns the reply body for any status, or "" when
     * an exception occurs.
     */
    public static String uploadImage(String auth,String urlpath,String imageDir,String fileName) {  
		
		HttpClient httpClient;
		HttpPost post;
		httpClient = new DefaultHttpClient(); 
	    post = new HttpPost(urlpath);
	    
	    //===========================
	    String userAgent = BaseApplication.USER_AGENT + " zbmy_ua_android_" + DeviceInfo.getUserAgentSuffix(CustomApplication.mContext) ;
	    switch(CustomApplication.appType){
	    case 2:
	    	userAgent = BaseApplication.USER_AGENT + " zbzz_ua_android_" + DeviceInfo.getUserAgentSuffix(CustomApplication.mContext) ;
	    	break;
	    case 3:
	    	userAgent = BaseApplication.USER_AGENT + " zbpw_ua_android_" + DeviceInfo.getUserAgentSuffix(CustomApplication.mContext) ;
	    	break;
	    case 4:
	    	userAgent = BaseApplication.USER_AGENT + " zbbc_ua_android_" + DeviceInfo.getUserAgentSuffix(CustomApplication.mContext) ;
	    	break;
	    case 5:
	    	userAgent = BaseApplication.USER_AGENT + " zbzt_ua_android_" + DeviceInfo.getUserAgentSuffix(CustomApplication.mContext) ;
	    	break;
	    case 6:
	    	userAgent = BaseApplication.USER_AGENT + " zbyt_ua_android_" + DeviceInfo.getUserAgentSuffix(CustomApplication.mContext) ;
	    	break;
	    }
	    
	    post.addHeader("User-Agent", userAgent);
	    //======================
	    
	    HttpResponse response = null;
	    Message message = null;
	    String respJson="";
	    MultipartEntity entity = new MultipartEntity();
	    try
	    {
	        // The part is always labelled image/jpeg with UTF-8, whatever the file actually holds.
	        FileBody cBody = new FileBody(new File(imageDir),fileName, "image/jpeg", "UTF-8");
	        entity.addPart( "userfile", cBody);
	        post.setEntity(entity);
	        response = httpClient.execute(post);
	        message= new Message();
	
	        // Both branches read the body through readResponse, so a non-200 reply's body is
	        // returned just as a success would be; only the log line differs.
	        if (response.getStatusLine().getStatusCode() == 200) {
	
	        	LogUtils.e("resp====" + response.getEntity());
	        	respJson = readResponse(response) ;
	
	        } else{
	        	LogUtils.e("resp==failture==");
	        			respJson=	readResponse(response) ;
	        }
	    
	    
	    }
	    catch (Exception e)
	    {
	        // Any failure, such as a missing file or a network error, lands here, and the method
	        // returns the empty string respJson started with.
	        message = new Message();
	        message.arg1 = 0;
	
	        e.printStackTrace();
	    }
	    return respJson;
	}
	
	
	/**
	 * Reads the whole entity into memory and decodes it with the platform default charset. Returns
	 * "" if reading throws.
	 */
	private static String readResponse(HttpResponse response) {
		String result = "";
	    HttpEntity entity = response.getEntity();
	    try {
	      InputStream inputStream = entity.getContent();
	      ByteArrayOutputStream content = new ByteArrayOutputStream();
	      Header header = response.getFirstHeader("Content-Encoding");
	      // Case-insensitive substring match, so "GZIP" or "x-gzip" also trigger gzip decoding.
	      if (header != null && header.getValue().toLowerCase().indexOf("gzip") > -1) {
	        inputStream = new GZIPInputStream(inputStream);
	      }
	      // Read response into a buffered stream
	      int readBytes = 0;
	      byte[] sBuffer = new byte[512];
	      // Copies the stream in 512-byte reads until end of stream.
	      while ((readBytes = inputStream.read(sBuffer)) != -1) {
	          content.write(sBuffer, 0, readBytes);
	      }
	      // Return result from buffered stream
	      result = new String(content.toByteArray());
	      return result;
	    } catch (Exception e) {
	    	e.printStackTrace();
	    }
	    return result;
	}


	
    
}
