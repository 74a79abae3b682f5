/*
 * Runs one HTTP request and delivers its outcome through the inherited listener, status and error
 * fields. Callers first set the URL, method, params, file parts and an optional download file,
 * then call execute. execute builds the URL and opens the connection through openConnection, which
 * goes direct or through the system proxy. It then sends a plain GET, a urlencoded POST body or a
 * multipart upload, and reads the response into memory (exposed by getBytes2) or into
 * downloadFile, resuming it with a Range request. Progress counters are synchronized so another
 * thread can read them while execute runs.
 */
package com.elbevel.base.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.elbevel.base.HyBaseApplication;
import com.elbevel.base.util.HashUtil;
import com.elbevel.base.util.LogUtil;
import com.elbevel.base.util.StringUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.zip.GZIPInputStream;

/**
 * http请求任务
 */
public class HttpRequestTask extends Request {

    /** 请求方法：0 为 GET，1 为 POST */
    protected int requestMethod = 0;

    /** 请求参数 */
    protected HashMap<String, String> params = null;

    /** 缓存响应文件 */
    protected File downloadFile = null;
    /**
     * Bytes already on disk when a 206 partial response is appended, added to every download
     * progress value; it is reset to 0 for any other response.
     */
    protected long resumeOffset = 0;

    /**
     * Files for a multipart POST; when this list is non-empty, the POST is sent as
     * multipart/form-data instead of a urlencoded body.
     */
    protected ArrayList<FileParam> parts;

    /**
     * In-memory response body, filled only when downloadFile is null and cleared at the start of
     * each execute.
     */
    protected byte[] responseBytes = null;

    /**
     * Placeholder total used until the response Content-Length is known.
     */
    protected int progressTotal = 1000;
    protected int progressDone = 0;

    /**
     * Creates the list on first use so tasks without uploads keep parts null.
     */
    public void addPart(FileParam part) {
        if (parts == null) {
            parts = new ArrayList<FileParam>();
        }
        parts.add(part);
    }

    /**
     * Stores the map reference; it is read again each time execute runs.
     */
    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }

    /**
     * Any value other than 1 sends GET, but params are appended to the query only when the value
     * is 0.
     */
    public void setRequestMethod(int requestMethod) {
        this.requestMethod = requestMethod;
    }

    /**
     * Synchronized with the getters so progress can be polled from another thread.
     */
    public synchronized void setProgressTotal(int progressTotal) {
        this.progressTotal = progressTotal;
    }

    public synchronized void setProgressDone(int progressDone) {
        this.progressDone = progressDone;
    }

    /**
     * Runs the whole exchange on the calling thread in two phases: sending, whose finally
     * disconnects unless requestReady was set, then reading, whose finally always disconnects.
     * Each failure sets status 4 and an error with a code: -1005 bad URL, -1003 connect failure or
     * timeout, -1001 other I/O, -1004 empty body. It calls onError and returns.
     */
    @Override
    public void execute() {
        // Status 1 marks the task as running; later branches overwrite it with 2 or 4.
        status = 1;
        InputStream is = null;
        OutputStream os = null;
        OutputStream respBody = null;
        int totalWritedLength = 0;
        // Clears the previous run's results so a reused task reports nothing stale.
        error = null;
        responseBytes = null;
        setProgressTotal(1000);
        setProgressDone(0);

        if (listener != null) {
            // Listeners see 0 of the 1000 placeholder before any network work starts.
            listener.onProgress(this, getProgressDone(), getProgressTotal());
        }

        String targetUrl = url;

        // GET carries params in the query string; POST sends the same encoding in the body.
        if (params != null) {
            if (requestMethod == 0) {
                targetUrl = url + "?" + StringUtils.encodeParams(params);
            }
        }

        URL urlPath = null;
        // A URL that fails to parse ends the task with code -1005 before any connection exists.
        try {
            urlPath = new URL(targetUrl);
        } catch (MalformedURLException e) {

            status = 4;
            error = new RequestException(-1005, "无法建立到服务器的连接，请检查网络。", targetUrl, e.toString());
            if (listener != null) {
                listener.onError(this);
            }
            return;
        } catch (Exception e1) {

            status = 4;
            error = new RequestException(-1005, "无法建立到服务器的连接，请检查网络。", targetUrl, e1.toString());
            if (listener != null) {
                listener.onError(this);
            }
            return;
        }

        HttpURLConnection urlConnection = null;
        String endLine = null;
        // Cancellation is checked before any socket work so a cancelled task opens no connection.
        if (checkCancelled()) {
            return;
        }

        // 出错或取消时在finally中断开连接
        boolean requestReady = false;
        try {
            // Every request declares a urlencoded Content-Type; the multipart branch overwrites
            // it. If downloadFile already has bytes, the Range header asks only for the remainder.
            urlConnection = openConnection(urlPath);
            urlConnection.setDoInput(true);
            urlConnection.setUseCaches(false);
            urlConnection.setRequestProperty("Connection", "close");
            urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            urlConnection.setRequestProperty("Accept-Encoding", "identity");
            if (downloadFile != null && downloadFile.length() > 0) {
                urlConnection.setRequestProperty("Range", "bytes=" + downloadFile.length() + "-");
            }

            // 设置请求的方法，post
            if (requestMethod == 1) {
                urlConnection.setRequestMethod("POST");
                urlConnection.setDoOutput(true);
                // Missing files in parts still count here, but they are skipped when lengths are
                // computed and when bytes are written.
                int filesize = 0;
                if (parts != null) {
                    filesize = parts.size();
                }
                byte[] headerBytes = null;
                // 发送上传文件的form表单
                if (filesize > 0) {
                    // Uploads get a 20 s connect timeout and a 10 s read timeout.
                    urlConnection.setConnectTimeout(20000);// 设置连接超时为20秒
                    urlConnection.setReadTimeout(10000);   //设置从主机读取数据超时（单位：毫秒）
                    respBody = new ByteArrayOutputStream();
                    // build boundary
                    String tempStr = String.valueOf(System.currentTimeMillis());;
                    // The boundary is a hash of the current time in milliseconds, so it changes on
                    // every call.
                    String boundery = new HashUtil().hash(tempStr);

                    // Every part starts with this delimiter line. The closing delimiter written
                    // after the last part adds two dashes before the line break.
                    endLine = "--" + boundery + "\r\n";
                    String closeLine = "--" + boundery + "--\r\n";
                    // 设置主体内容长度
                    int totalLength = 0;
                    // 写入开始行
                    respBody.write(endLine.getBytes("UTF-8"));

                    // Each field is a disposition header, a blank line, the value, CRLF and the
                    // next delimiter, so the buffer always ends with a delimiter line ready for
                    // the first file part.
                    if (params != null && !params.isEmpty()) {
                        for (String key : params.keySet()) {
                            // 获取提交的值
                            String value = params.get(key);
                            StringBuffer sbValue = new StringBuffer();
                            sbValue.append("Content-Disposition: form-data; name=").append("\"").append(key).append("\"").append("\r\n");
                            sbValue.append("\r\n").append(value).append("\r\n").append(endLine);
                            // 写入内容值
                            respBody.write(sbValue.toString().getBytes("UTF-8"));
                        }
                    }
                    
                    // A cancel here returns inside the try, so the finally block disconnects
                    // because requestReady is still false.
                    if (checkCancelled()) {
                        return;
                    }

                    // The field section is kept as bytes so it can be sent unchanged after
                    // connect, and its length seeds both the total and the progress counter.
                    headerBytes = ((ByteArrayOutputStream) respBody).toByteArray();
                    totalLength = headerBytes.length;
                    totalWritedLength = headerBytes.length;
                    respBody.close();

                    respBody = null;
                    // 生成每个文件项的头部并计算总长度
                    for (int i = 0; i < filesize; i++) {
                        FileParam part = parts.get(i);
                        // part.file is assigned once here and reused by the write loop; its
                        // existence decides whether the part is counted at all.
                        part.file = new File(part.fileName);
                        if (part.file.exists()) {
                            respBody = new ByteArrayOutputStream();
                            StringBuffer sbName = new StringBuffer();
                            sbName.append("Content-Disposition: form-data; name=\"").append(part.fieldName);
                            sbName.append("\";").append("filename=\"").append(part.name).append("\"").append("\r\n");
                            sbName.append("Content-Type:").append(part.mimeType).append("\r\n\r\n");

                            // 写入上传的名字
                            respBody.write(sbName.toString().getBytes("UTF-8"));
                            // part.data now holds only this part's header bytes; the file content
                            // is streamed later straight from disk.
                            part.data = ((ByteArrayOutputStream) respBody).toByteArray();

                            respBody.close();

                            respBody = null;
                            // 累加上传文件的长度
                            totalLength += part.data.length + part.file.length() + "\r\n".getBytes("UTF-8").length + (hasExistingPartAfter(i) ? endLine.getBytes("UTF-8").length : 0);
                        }
                    }
                    totalLength += closeLine.getBytes("UTF-8").length;

                    // 在MIME请求中，格式是multipart/form-data，并用分隔符来分割KEY/VALUE对。
                    urlConnection.setRequestProperty("Content-Type", "multipart/form-data;" + "boundary=" + boundery);
                    // Content-Length must equal exactly the bytes written below: form fields, then
                    // for each existing file its part header, its bytes, CRLF and, unless it is the
                    // last existing file, endLine, then closeLine. For example, with 100 bytes of
                    // fields, one file with an 80-byte header and 1000 bytes of data, and a 36-byte
                    // endLine: 100+80+1000+2+38 = 1220.
                    urlConnection.setRequestProperty("Content-Length", String.valueOf(totalLength));

                    // Headers, including Content-Length, must be set before connect and before
                    // getOutputStream.
                    urlConnection.connect();

                    // 写入内容信息
                    os = new BufferedOutputStream(urlConnection.getOutputStream());

                    os.write(headerBytes);
                    os.flush();

                    if (listener != null) {
                        listener.onProgress(this, totalWritedLength, totalLength);
                    }

                    // 写入上传文件
                    for (int i = 0; i < filesize; i++) {
                        FileParam part = parts.get(i);
                        if (part.file.exists())// 文件存在时才上传
                        {
                            os.write(part.data);
                            os.flush();

                            totalWritedLength += part.data.length;

                            if (listener != null) {
                                listener.onProgress(this, totalWritedLength, totalLength);
                            }

                            is = null;
                            // A failure opening or reading this file propagates after logging and
                            // is reported by the outer catch with code -1001.
                            try {
                                is = new BufferedInputStream(new FileInputStream(part.file));

                                int readlength = -1;
                                // 写入上传文件的内容
                                byte[] buf = new byte[1024];
                                // Files are copied in 1024-byte chunks. A 2500-byte file takes
                                // three reads of 1024, 1024 and 452 bytes, and progress is
                                // reported after each chunk.
                                while ((readlength = is.read(buf)) != -1) {
                                    // Cancel returns mid-upload; the inner finally closes the
                                    // file, and the outer finally closes the output stream and
                                    // disconnects.
                                    if (checkCancelled()) {
                                        return;
                                    }
                                    os.write(buf, 0, readlength);
                                    os.flush();
                                    
                                    totalWritedLength += readlength;
                                    
                                    if (listener != null) {
                                        listener.onProgress(this, totalWritedLength, totalLength);
                                    }
                                }
                                // 每个文件后写入分隔符
                                os.write(("\r\n" + (hasExistingPartAfter(i) ? endLine : "")).getBytes("UTF-8"));
                            } catch (Exception e) {
                                // A read failure on one file is logged and ends the upload with
                                // an error.
                                LogUtil.log("HTTP_REQUEST_TASK", "Exception on read input stream", e);
                                throw e;
                            } finally {
                                if (is != null) {
                                    try {
                                        is.close();
                                    } catch (Exception e) {

                                    }
                                }
                            }
                        }
                    }

                    // 最后写入分隔符
                    os.write(closeLine.getBytes("UTF-8"));
                    os.flush();
                    os.close(); // 需要关闭回话
                    os = null;
                    
                    if (listener != null) {
                        // The final callback reports total of total even if nothing was added
                        // after the last chunk.
                        listener.onProgress(this, totalLength, totalLength);
                    }
                } else {
                    // A POST with no files and no params writes no body and does not connect here;
                    // the connection is made when the response headers are read.
                    if (params != null && !params.isEmpty()) {
                        
                        urlConnection.setConnectTimeout(9000);
                        // 10000 * 1000 ms is 10,000,000 ms, about 2.8 hours, far longer than the
                        // GET or upload read timeouts.
                        urlConnection.setReadTimeout(10000 * 1000);

                        String encodedParams = StringUtils.encodeParams(params);
                        headerBytes = encodedParams.getBytes("UTF-8");
                        // Content-Length is the UTF-8 byte count of the encoded params, not their
                        // character count.
                        urlConnection.setRequestProperty("Content-Length", String.valueOf(headerBytes.length));

                        urlConnection.connect();

                        os = new BufferedOutputStream(urlConnection.getOutputStream());
                        os.write(headerBytes);
                        os.flush();

                        os.close();
                        os = null;
                    }
                }
            } else {
                urlConnection.setRequestMethod("GET");
                // GET uses a 7 s connect timeout and a 10 s read timeout.
                urlConnection.setConnectTimeout(7 * 1000); //设置连接超时为7秒
                urlConnection.setReadTimeout(10 * 1000);   //设置从主机读取数据超时（单位：毫秒）
                try {
                    urlConnection.connect();
                } catch (SocketTimeoutException e) {
                    throw e;
                } catch (Exception e) {

                    status = 4;
                    error = new RequestException(-1003, "网络链接异常，请检查网络。", targetUrl, e.toString());

                    if (listener != null) {
                        listener.onError(this);
                    }
                    return;
                }
            }
            // Set only after the request is fully sent, so the finally below leaves the connection
            // open for the response phase.
            requestReady = true;
        } catch (SocketTimeoutException e) {

            // A timeout anywhere in the sending phase maps to -1003, and other exceptions to
            // -1001.
            status = 4;
            error = new RequestException(-1003,
 "网络链接超时，请检查网络。", targetUrl, e.toString());

            if (listener != null) {
                listener.onError(this);
            }
            return;
        } catch (Exception e) {

            status = 4;
            error = new RequestException(-1001, "无法建立到服务器的连接，请检查网络。", targetUrl, e.toString());

            if (listener != null) {
                listener.onError(this);
            }
            return;
        } finally {
            if (is != null) {
                try {
                    is.close();

                } catch (Exception e) {

                }

            }
            if (os != null) {
                try {
                    os.close();
                } catch (Exception e) {

                }
            }
            if (respBody != null) {
                try {
                    respBody.close();
                } catch (Exception e) {
                }
            }
            // Only an incomplete send disconnects here; a ready connection is closed by the read
            // phase's finally.
            if (!requestReady && urlConnection != null) {
                try {
                    urlConnection.disconnect();
                } catch (Exception e) {

                }
            }
        }

        try {
            // The last cancel point before response headers are read.
            if (checkCancelled()) {
                return;
            }

            String ct = urlConnection.getHeaderField("Content-Type");
            // Responses whose Content-Type is a WAP markup type are rejected as a format error
            // with code -1002 before the body is read.
            if (ct != null && (ct.startsWith("text/vnd.wap.wml") || ct.startsWith("application/vnd.wap.wmlc"))) {

                status = 2;
                error = new RequestException(-1002,"数据格式错误，请重试。", targetUrl, ct);
                if (listener != null) {
                    listener.onError(this);
                }
                return;
            }

            LogUtil.log("HTTP_REQUEST_TASK", "response- " + targetUrl);

            int readedLength = 0;
            // getContentLength is -1 when the server sends no length. The stored total then falls
            // back to 1000, but the listener receives the raw -1.
            int length = urlConnection.getContentLength();
            setProgressTotal(length > 0 ? length : 1000);
            setProgressDone(0);

            if (listener != null) {
                listener.onProgress(this, 0, length);
            }

            // Set when getInputStream throws FileNotFoundException, which HttpURLConnection does
            // for not-found responses; the inner finally turns it into an error built from the
            // error stream.
            boolean isFileNotFound = false;
            try {
                is = null;
                //if content-encoding is gzip, use gzip inputstream
                //else use default input strem
                if("gzip".equals(urlConnection.getContentEncoding())){
                	is = new GZIPInputStream(urlConnection.getInputStream());
                }else{
                	is = urlConnection.getInputStream();
                }

                if (downloadFile == null) {
                    respBody = new ByteArrayOutputStream();
                } else {
                    // The Range header above asked only for bytes after what is already on disk.
                    // A 206 response is appended to the file, so totals are reported as
                    // resumeOffset + length. Any other response rewrites the file from the start.
                    boolean partial = urlConnection.getResponseCode() == HttpURLConnection.HTTP_PARTIAL;
                    resumeOffset = partial ? downloadFile.length() : 0;
                    // The second argument chooses between appending and truncating, matching
                    // whether the server honored the Range request.
                    respBody = new FileOutputStream(downloadFile, partial);
                }
                byte[] intput_buff = new byte[1024];
                int nRead = 0;
                // Progress is reported before the chunk is counted, so it lags one chunk. For
                // length 3000, with resumeOffset 5000 and 1024-byte reads, callbacks give 5000,
                // 6024 and 7048, then 8000 after the loop. Nothing is reported while the length is
                // unknown.
                while ((nRead = is.read(intput_buff)) != -1) {
                    if (checkCancelled()) {
                        return;
                    }

                    if (listener != null) {
                        if (length > 0) {
                            setProgressDone(readedLength);

                            listener.onDownloadProgress(this, (int) resumeOffset + readedLength, (int) (resumeOffset + length));
                        }
                    }

                    readedLength += nRead;
                    respBody.write(intput_buff, 0, nRead);
                    respBody.flush();
                }

                // The byte array is taken before close; a file download leaves responseBytes null.
                if (downloadFile == null) {
                    responseBytes = ((ByteArrayOutputStream) respBody).toByteArray();
                }

                respBody.close();
                respBody = null;

                // When the length is unknown this stores -1 as the done value.
                setProgressDone(length);

                if (listener != null) {
                    listener.onDownloadProgress(this, (int) (resumeOffset + length), (int) (length + resumeOffset));
                }

                boolean ok = true;
                if (downloadFile == null) {
                    // An empty in-memory body is a failure with code -1004; an empty file download
                    // still succeeds.
                    if (responseBytes == null || responseBytes.length <= 0) {
                        status = 4;
                        error = new RequestException(-1004,
 "服务器返回数据为空。", targetUrl, "请求数据为空");
                        ok = false;
                    }
                }

                if (ok) {
                    status = 2;
                }

                // onPostProcess runs just before onSuccess and only when a listener is set; error
                // can be non-null here only from the empty-body check, since it was cleared at the
                // start.
                if (listener != null) {
                    if (error != null) {
                        listener.onError(this);
                    } else {
                        onPostProcess();

                        listener.onSuccess(this);
                    }
                }
            } catch (FileNotFoundException e) {
                isFileNotFound = true;
            } catch (OutOfMemoryError e) {
                is = urlConnection.getErrorStream();

                String text = "OutOfMemoryError";
                if (is != null) {
                    text = readStream(is);
                }

                status = 4;
                error = new RequestException(-1001, "OutOfMemoryError。", targetUrl, text);

                if (listener != null) {
                    listener.onError(this);
                }
            } finally {
                // The error text is the error stream body joined without line breaks, or a fixed
                // default when there is no error stream.
                if (isFileNotFound) {
                    is = urlConnection.getErrorStream();

                    String text = "未找到资源";
                    if (is != null) {
                        text = readStream(is);
                    }

                    status = 4;
                    error = new RequestException(-1001,"无法访问服务器资源。", targetUrl, text);

                    if (listener != null) {
                        listener.onError(this);
                    }
                }
            }
        } catch (SocketTimeoutException e) {

            status = 4;
            error = new RequestException(-1003,"网络链接超时，请检查网络。", targetUrl, e.toString());

            if (listener != null) {
                listener.onError(this);
            }
            return;
        } catch (Exception e) {

            status = 4;
            error = new RequestException(-1001,"无法建立到服务器的连接，请检查网络。", targetUrl, e.toString());
            if (listener != null) {
                listener.onError(this);
            }
            return;
        } finally {
            // Runs on every exit from the read phase, including cancellation and success, and
            // always disconnects.
            if (is != null) {
                try {
                    is.close();
                    is = null;
                } catch (Exception e) {

                }
            }
            if (os != null) {
                try {
                    os.close();
                    os = null;
                } catch (Exception e) {

                }
            }
            if (respBody != null) {
                try {
                    respBody.close();
                    respBody = null;
                } catch (Exception e) {

                }
            }
            if (urlConnection != null) {
                try {
                    urlConnection.disconnect();
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Reads the stream with the platform default charset and drops line breaks, so "a\nb" becomes
     * "ab". An IOException yields null, discarding any text already read.
     */
    private String readStream(InputStream in) {
        String text = null;
        try {
            StringBuilder content = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(in), 1024);
            String line = reader.readLine();

            while (line != null) {
                content.append(line);

                line = reader.readLine();
            }

            text = content.toString();
        } catch (IOException e) {

        }

        return text;
    }

    private HttpURLConnection openConnection(URL url) throws IOException {
        // A missing active network (null NetworkInfo) is treated like a non-WiFi network.
        NetworkInfo ni = ( (ConnectivityManager) HyBaseApplication.getInstance().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();

        HttpURLConnection conn = null;

        // WiFi always connects directly; other networks use the system default HTTP proxy and port
        // when a host is configured.
        if (ni != null && ConnectivityManager.TYPE_WIFI == ni.getType()) {
            conn = (HttpURLConnection) url.openConnection();
        } else {
            String proxyHost = android.net.Proxy.getDefaultHost();
            if (proxyHost == null) {
                conn = (HttpURLConnection) url.openConnection();
            } else {
                java.net.Proxy proxy = new java.net.Proxy(java.net.Proxy.Type.HTTP, new InetSocketAddress(android.net.Proxy.getDefaultHost(), android.net.Proxy.getDefaultPort()));
                conn = (HttpURLConnection) url.openConnection(proxy);
            }
        }

        return conn;
    }

    /**
     * Uses the same existence test as execute, so the last existing file gets only CRLF before the
     * closing delimiter. With parts A (exists) and B (missing), the call for A returns false.
     */
    private boolean hasExistingPartAfter(int index) {
        for (int i = index + 1; i < parts.size(); i++) {
            if (new File(parts.get(i).fileName).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null for file downloads, failed requests, or before execute has run.
     */
    @Override
    public byte[] getBytes2() {
        return responseBytes;
    }

    public synchronized int getProgressTotal() {
        return progressTotal;
    }

    public synchronized int getProgressDone() {
        return progressDone;
    }
}
