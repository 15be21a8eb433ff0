/*
 * Keeps one shared TCP client socket, opened on a background thread, and reports status and
 * incoming text through a Handler to a single listener. creatConnect starts the thread, which
 * connects and posts connect_success, then posts each received chunk until the stream ends or
 * fails; it then clears and closes the socket and posts connect_fail. send queues writes on a
 * single-thread executor, and disconnect closes the socket and drops pending messages. Every
 * message uses what 100 and the bundle key data.
 */
package com.tordaro.dri.module.main.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileTcpClientConnector {
    public final String tag = FileTcpClientConnector.class.getSimpleName();
    private Socket mClient;
    private Thread mConnectThread;
    private final ExecutorService mSendExecutor = Executors.newSingleThreadExecutor();
    private ConnectLinstener mListener;

    public void setOnConnectLinstener(ConnectLinstener mListener) {
        this.mListener = mListener;
    }

    public interface ConnectLinstener {
        void onReceiveData(String data);
    }

    private static FileTcpClientConnector mTcpClientConnector = null;

    /**
     * Creates the shared instance on the first call and returns that same object on later calls.
     */
    public static FileTcpClientConnector getInstance() {
        if (mTcpClientConnector == null) {
            mTcpClientConnector = new FileTcpClientConnector();
        }
        return mTcpClientConnector;
    }

    /**
     * Set true once connect_success is posted and set false when the connect thread fails; it is
     * read and written from different threads.
     */
    public boolean conntectState = false;

    /**
     * Starts a connect thread unless a previous one is still running.
     */
    public void creatConnect(final String mSerIP, final int mSerPort) {
        if (mConnectThread == null || !mConnectThread.isAlive()) {
            mConnectThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        connect(mSerIP, mSerPort);
                    } catch (IOException e) {
                        // mClient is cleared before closing so that the next creatConnect builds a
                        // fresh socket rather than reusing the dead one in connect.
                        conntectState = false;
                        Socket client = mClient;
                        mClient = null;
                        if (client != null) {
                            try {
                                client.close();
                            } catch (IOException ignored) {
                            }
                        }
                        e.printStackTrace();
                        if (mHandler != null) {
                            Message msg = new Message();
                            msg.what = 100;
                            Bundle data = new Bundle();
                            data.putString("data", "connect_fail");
                            msg.setData(data);
                            mHandler.sendMessage(msg);
                        }
                    }
                }
            });
            mConnectThread.start();
        }
    }

    private void connect(String mSerIP, int mSerPort) throws IOException {
        // An existing socket is reused as is; otherwise a new one connects with a 60-second
        // timeout.
        if (mClient == null) {
            InetSocketAddress socAddress = new InetSocketAddress(
                    mSerIP, mSerPort);
            mClient = new Socket();
            mClient.connect(socAddress, 60000);
        }
        InputStream is = mClient.getInputStream();
        if (is != null) {
            if (mHandler != null) {
                Message msg = new Message();
                msg.what = 100;
                Bundle data = new Bundle();
                data.putString("data", "connect_success");
                msg.setData(data);
                mHandler.sendMessage(msg);
                conntectState = true;
            }
        }
        // Each read of up to 1024 bytes becomes one message, so one server reply may arrive as
        // several callbacks, or several replies as one.
        byte[] buf = new byte[1024];
        int len = 0;
        // Treats the peer closing the stream (read gives -1) as a failure.
        while ((len = is.read(buf)) != -1) {
            String text = new String(buf, 0, len);
            Message msg = new Message();
            msg.what = 100;
            Bundle data = new Bundle();
            data.putString("data", text);
            msg.setData(data);
            mHandler.sendMessage(msg);
        }
        throw new IOException("connection closed by peer");
    }

    /**
     * Calls write in order on a single background thread. Failures,
     * including no socket yet, are only logged.
     */
    public void send(final String data) throws IOException {
        Log.e(tag, "send:" + data);
        mSendExecutor.execute(new Runnable() {
            @Override
            public void run() {

                try {
                    // The string is encoded with the platform default charset before writing.
                    mClient.getOutputStream().write(data.getBytes());
                } catch (Exception e) {
                    Log.e(tag, "异常", e);
                }
            }
        });
    }

    public void disconnect() throws IOException {
        if (mClient != null) {
            // Closing makes the connect thread's blocked read throw, so its catch block may still
            // post connect_fail after the queue is cleared below.
            mClient.close();
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
            }
            mClient = null;
        }
    }

    /**
     * Built with the no-argument constructor, so it is bound to the Looper of the thread that
     * constructs the connector, and handleMessage runs there; messages that arrive while no
     * listener is set are dropped.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100 && mListener != null) {
                mListener.onReceiveData(msg.getData().getString("data"));
            }
        }
    };

    public boolean isConntectState() {
        return conntectState;
    }

}
