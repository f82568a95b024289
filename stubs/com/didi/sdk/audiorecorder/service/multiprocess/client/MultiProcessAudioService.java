// Stand-in for the audio SDK's client of its recorder process (a device-side service that is not
// rebuilt): it keeps, in this process, the echo-reference PCM written to it between init and
// release, up to ten seconds of 16 kHz 16-bit audio, dropping the oldest.
package com.didi.sdk.audiorecorder.service.multiprocess.client;

import java.io.ByteArrayOutputStream;

public final class MultiProcessAudioService {

    private static final int MAX_BYTES = 16000 * 2 * 10;
    private static final MultiProcessAudioService INSTANCE = new MultiProcessAudioService();

    private final ByteArrayOutputStream reference = new ByteArrayOutputStream();
    private boolean ready;

    public static MultiProcessAudioService getInstance() {
        return INSTANCE;
    }

    public synchronized void init() {
        ready = true;
    }

    public synchronized void release() {
        ready = false;
        reference.reset();
    }

    public synchronized void clear() {
        reference.reset();
    }

    public synchronized void writeData(byte[] data, int offset, int len) {
        if (!ready) {
            return;
        }
        reference.write(data, offset, len);
        if (reference.size() > MAX_BYTES) {
            byte[] all = reference.toByteArray();
            reference.reset();
            reference.write(all, all.length - MAX_BYTES, MAX_BYTES);
        }
    }

    /** The reference PCM held now. */
    public synchronized byte[] readReference() {
        return reference.toByteArray();
    }
}
