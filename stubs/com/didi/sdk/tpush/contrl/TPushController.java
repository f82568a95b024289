// Stand-in for the push SDK's long-connection controller (the maker's push server can't be had).
// It keeps one TCP link to the push server whose host and port the app's settings give, in frames
// of: int type, long seq, int length, payload (big-endian). Each frame read is handed to
// PushReceiverManager by type; a frame of type FRAME_CLOSE carries the server's int
// error code and ends the session. Sequence numbers are written into the caller's 8-byte buffer
// in little-endian order.
package com.didi.sdk.tpush.contrl;

import com.didi.sdk.dpush.PushReceiverManager;
import com.didi.sdk.tpush.TPushMessage;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public final class TPushController {

    public static final int FRAME_CLOSE = -1;
    /** Error code of a session that the server ended because the account signed in elsewhere. */
    public static final int ERROR_KICK_OFF = 1;

    private static final TPushController INSTANCE = new TPushController();

    private final CopyOnWriteArraySet<TPushMessage> listeners = new CopyOnWriteArraySet<>();
    private final ExecutorService writer = Executors.newSingleThreadExecutor();
    private final AtomicLong nextSeq = new AtomicLong(1);
    private volatile Socket socket;
    private volatile DataOutputStream out;

    public static TPushController getInstance() {
        return INSTANCE;
    }

    public void addListener(TPushMessage listener) {
        listeners.add(listener);
    }

    public void removeListener(TPushMessage listener) {
        listeners.remove(listener);
    }

    public boolean isConnected() {
        return out != null;
    }

    /** Opens the link on a background thread; does nothing while one is open or opening. */
    public synchronized void connect(final String host, final int port, final int timeoutMillis) {
        if (socket != null) {
            return;
        }
        final Socket s = new Socket();
        socket = s;
        Thread reader = new Thread(() -> run(s, host, port, timeoutMillis), "tpush-link");
        reader.setDaemon(true);
        reader.start();
    }

    public synchronized void disconnect() {
        Socket s = socket;
        socket = null;
        out = null;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Sends one frame; seq stays all zero when no link is open. */
    public void send(final int type, final byte[] data, byte[] seq) {
        final DataOutputStream o = out;
        if (o == null) {
            return;
        }
        final long n = nextSeq.getAndIncrement();
        for (int i = 0; i < 8 && i < seq.length; i++) {
            seq[i] = (byte) (n >>> (8 * i));
        }
        final byte[] payload = data == null ? new byte[0] : data;
        writer.execute(() -> {
            try {
                synchronized (o) {
                    o.writeInt(type);
                    o.writeLong(n);
                    o.writeInt(payload.length);
                    o.write(payload);
                    o.flush();
                }
            } catch (IOException e) {
                closeFrom(o);
            }
        });
    }

    private void run(Socket s, String host, int port, int timeoutMillis) {
        int code = 0;
        try {
            s.connect(new InetSocketAddress(host, port), timeoutMillis);
            DataInputStream in = new DataInputStream(s.getInputStream());
            DataOutputStream o = new DataOutputStream(s.getOutputStream());
            synchronized (this) {
                if (socket != s) {
                    return;
                }
                out = o;
            }
            for (TPushMessage l : listeners) {
                l.onConnected();
            }
            while (true) {
                int type = in.readInt();
                in.readLong();
                byte[] payload = new byte[in.readInt()];
                in.readFully(payload);
                if (type == FRAME_CLOSE) {
                    code = payload.length >= 4 ? java.nio.ByteBuffer.wrap(payload).getInt() : 0;
                    break;
                }
                PushReceiverManager.getInstance().dispatch(type, payload);
            }
        } catch (IOException | RuntimeException e) {
            // link failed or closed
        }
        boolean wasOurs;
        synchronized (this) {
            wasOurs = socket == s;
        }
        if (wasOurs) {
            disconnect();
            for (TPushMessage l : listeners) {
                l.onDisconnected(code);
            }
        }
    }

    /** A failed write closes the link; the reader thread then reports it. */
    private void closeFrom(DataOutputStream o) {
        Socket s = socket;
        if (out == o && s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }
}
