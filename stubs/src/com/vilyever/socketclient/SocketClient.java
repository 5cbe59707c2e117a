// Stand-in for com.vilyever.socketclient (SocketClient): TCP client on background threads with heartbeat, reporting to delegates on the main thread.
package com.vilyever.socketclient;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class SocketClient {
    public interface SocketDelegate {
        void onConnected(SocketClient client);

        void onDisconnected(SocketClient client);

        void onResponse(SocketClient client, @NonNull SocketResponsePacket responsePacket);
    }

    /** How often the reader wakes up to check the no-reply timeout. */
    private static final int READ_POLL_MILLIS = 1000;

    private final String address;
    private final int port;
    private final List<SocketDelegate> delegates = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile int connectionTimeout = 15 * 1000;
    private volatile long heartBeatInterval;
    private volatile long remoteNoReplyAliveTimeout;
    private volatile String charsetName = "UTF-8";
    private volatile String heartBeatMessage;
    private volatile boolean heartBeatEnabled = true;
    private Connection connection;

    public SocketClient(String address, int port) {
        this.address = address;
        this.port = port;
    }

    public void setConnectionTimeout(int millis) {
        connectionTimeout = millis;
    }

    public void setHeartBeatInterval(long millis) {
        heartBeatInterval = millis;
    }

    /** The connection is dropped when nothing arrives from the server for this long; 0 never drops. */
    public void setRemoteNoReplyAliveTimeout(long millis) {
        remoteNoReplyAliveTimeout = millis;
    }

    public void setCharsetName(String charsetName) {
        this.charsetName = charsetName;
    }

    public String getCharsetName() {
        return charsetName;
    }

    /** Text sent every heartbeat interval while connected. */
    public void setHeartBeatMessage(String message) {
        heartBeatMessage = message;
    }

    public void disableHeartBeat() {
        heartBeatEnabled = false;
    }

    public void registerSocketDelegate(SocketDelegate delegate) {
        if (delegate != null && !delegates.contains(delegate)) {
            delegates.add(delegate);
        }
    }

    /** Connects in the background; does nothing while a connection is open or being opened. */
    public synchronized void connect() {
        if (connection != null && !connection.closed) {
            return;
        }
        connection = new Connection();
        new Thread(connection, "SocketClient-" + address + ":" + port).start();
    }

    public synchronized void disconnect() {
        if (connection != null) {
            connection.close();
        }
    }

    public void send(String message) {
        if (message != null) {
            send(message.getBytes(charset()));
        }
    }

    /** Queues the bytes for writing; they are dropped when not connected. */
    public synchronized void send(byte[] data) {
        if (connection != null && data != null) {
            connection.write(data);
        }
    }

    private Charset charset() {
        try {
            return Charset.forName(charsetName);
        } catch (RuntimeException e) {
            return Charset.forName("UTF-8");
        }
    }

    private void notifyConnected() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (SocketDelegate d : delegates) {
                    d.onConnected(SocketClient.this);
                }
            }
        });
    }

    private void notifyDisconnected() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (SocketDelegate d : delegates) {
                    d.onDisconnected(SocketClient.this);
                }
            }
        });
    }

    private void notifyResponse(final SocketResponsePacket packet) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (SocketDelegate d : delegates) {
                    d.onResponse(SocketClient.this, packet);
                }
            }
        });
    }

    /** One connection attempt: the reader runs on its own thread, writes and heartbeats on a scheduler. */
    private class Connection implements Runnable {
        private final Socket socket = new Socket();
        private final ScheduledExecutorService writer = Executors.newSingleThreadScheduledExecutor();
        private volatile OutputStream output;
        private volatile boolean closed;
        private volatile long lastReceived;

        @Override
        public void run() {
            try {
                socket.connect(new InetSocketAddress(address, port), connectionTimeout);
                socket.setSoTimeout(READ_POLL_MILLIS);
                output = socket.getOutputStream();
                lastReceived = System.currentTimeMillis();
                notifyConnected();
                startHeartBeat();
                InputStream in = socket.getInputStream();
                byte[] buffer = new byte[8192];
                while (!closed) {
                    int n;
                    try {
                        n = in.read(buffer);
                    } catch (SocketTimeoutException e) {
                        long timeout = remoteNoReplyAliveTimeout;
                        if (timeout > 0 && System.currentTimeMillis() - lastReceived > timeout) {
                            break;
                        }
                        continue;
                    }
                    if (n < 0) {
                        break;
                    }
                    lastReceived = System.currentTimeMillis();
                    byte[] data = Arrays.copyOf(buffer, n);
                    notifyResponse(new SocketResponsePacket(new String(data, charset())));
                }
            } catch (IOException | RuntimeException e) {
                // Connection failed or dropped; reported below.
            } finally {
                close();
                notifyDisconnected();
            }
        }

        private void startHeartBeat() {
            final long interval = heartBeatInterval;
            if (interval <= 0) {
                return;
            }
            try {
                writer.scheduleWithFixedDelay(new Runnable() {
                    @Override
                    public void run() {
                        String message = heartBeatMessage;
                        if (heartBeatEnabled && message != null) {
                            writeNow(message.getBytes(charset()));
                        }
                    }
                }, interval, interval, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                // Already closed.
            }
        }

        void write(final byte[] data) {
            try {
                writer.execute(new Runnable() {
                    @Override
                    public void run() {
                        writeNow(data);
                    }
                });
            } catch (RejectedExecutionException e) {
                // Already closed.
            }
        }

        private void writeNow(byte[] data) {
            OutputStream out = output;
            if (out == null || closed) {
                return;
            }
            try {
                out.write(data);
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            closed = true;
            writer.shutdownNow();
            try {
                socket.close();
            } catch (IOException e) {
                // Nothing more to release.
            }
        }
    }
}
