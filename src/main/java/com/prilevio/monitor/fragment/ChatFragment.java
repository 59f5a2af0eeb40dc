/*
 * Loads one server response once the fragment's activity is created and shows it as text. A worker
 * thread sends a fixed POST request built from the client's base URL and reads the body of the
 * success or error stream into bytes. It decodes the bytes as UTF-8 and hands the string to a
 * handler, which sets it on the text view. The handler is made in onCreateView, so it exists
 * before the thread starts in onActivityCreated.
 */
package com.prilevio.monitor.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilevio.common.network.ApiClient;
import com.prilevio.monitor.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class ChatFragment extends Fragment {

    /**
     * Set in onCreateView and read from the worker thread. It is bound to the looper of the thread
     * that creates it, the main thread here, which is why handleMessage may touch the text view.
     */
    private Handler handler=null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View outerView = inflater.inflate(R.layout.activity_tab_chat, container, false);
        final TextView textView = (TextView) outerView.findViewById(R.id.id_chat_tv);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // msg.obj always holds a string here: either the decoded body or the failure text.
                textView.setText(msg.obj.toString());
            }
        };
        return outerView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        new HttpFetchThread("").start();
    }

    /**
     * 简单的HTTP访问样例
     */
    class HttpFetchThread extends Thread {
        String url;

        public HttpFetchThread(String url) {
            this.url = url;
        }

        public void run() {
            HttpURLConnection conn = null;
            try {
                URL httpUrl = new URL(ApiClient.getBaseUrl() + "user.do?username=admin&pwd=YOUR_PASSWORD");
                conn = (HttpURLConnection) httpUrl.openConnection();
                conn.setDoOutput(true);
                conn.setRequestMethod("POST");
                conn.getContentLength();
                String resp;
                if (HttpURLConnection.HTTP_OK != conn.getResponseCode()) {
                    // An error status has its body on the error stream.
                    InputStream is = conn.getErrorStream();
                    byte[] resp_byte = readStream(is);
                    resp = bytesToString(resp_byte);
                    conn.disconnect();
                } else {
                    InputStream is = conn.getInputStream();
                    byte[] resp_byte = readStream(is);
                    resp = bytesToString(resp_byte);
                    conn.disconnect();
                }
                // The message code 1 is set, but handleMessage ignores it and uses only obj.
                Message message = handler.obtainMessage(1);
                message.obj = resp;
                message.sendToTarget();

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
                Message message = handler.obtainMessage(1);
                message.obj = "数据加载失败ヽ(≧Д≦)ノ";
                message.sendToTarget();
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
    }

    /**
     * Returns an empty string only if UTF-8 is unavailable. Malformed bytes do not throw; they
     * become replacement characters.
     */
    private String bytesToString(byte[] bytes) {
        String resp = "";
        try {
            resp = new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return resp;
    }

    /**
     * Copies the whole stream into memory 8 KB at a time until read reports the end of the stream.
     * It closes both the buffered output and the input even when reading throws. An empty body
     * gives an empty array.
     */
    private byte[] readStream(InputStream inStream) throws IOException {
        BufferedInputStream bis = new BufferedInputStream(inStream);
        ByteArrayOutputStream outstr = new ByteArrayOutputStream();
        BufferedOutputStream out = new BufferedOutputStream(outstr);
        byte[] buffer = new byte[1024 * 8];
        int len;
        try {
            while ((len = bis.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            out.flush();
            return outstr.toByteArray();
        } finally {
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                bis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
