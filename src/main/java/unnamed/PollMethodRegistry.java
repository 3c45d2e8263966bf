/*
 * Holds a set of class and method name pairs built once at class initialization. It covers
 * message-queue waits, blocking file and process calls, socket and TLS I/O, name lookups, and
 * native audio and media-codec buffer calls.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class PollMethodRegistry {

    /**
     * Mutable static set. getPollMethods hands out this same instance, so changes made by a caller
     * affect every later reader.
     */
    private static Set<PollMethod> pollMethods = new HashSet<>();

    static {
        // Message-queue entries: nativePollOnce and next.
        pollMethods.add(new PollMethod("android.os.MessageQueue", "nativePollOnce"));
        pollMethods.add(new PollMethod("android.os.MessageQueue", "next"));
        pollMethods.add(new PollMethod("sun.nio.ch.PollArrayWrapper", "poll0"));
        pollMethods.add(new PollMethod("libcore.io.Linux", "poll"));
        // The nested class is written with $ because StackTraceElement reports nested class names
        // that way.
        pollMethods.add(new PollMethod("android.os.FileObserver$ObserverThread", "observe"));
        pollMethods.add(new PollMethod("android.renderscript.RenderScript", "nContextPeekMessage"));

        // Posix-level process waits, file syncs, and reads and writes of files and sockets,
        // followed by process exit, perf event and heap task waits.
        pollMethods.add(new PollMethod("libcore.io.Posix", "waitpid"));
        pollMethods.add(new PollMethod("libcore.io.Posix", "fsync"));
        pollMethods.add(new PollMethod("libcore.io.Posix", "fdatasync"));
        pollMethods.add(new PollMethod("libcore.io.Posix", "preadBytes"));
        pollMethods.add(new PollMethod("libcore.io.Posix", "readBytes"));
        pollMethods.add(new PollMethod("libcore.io.Posix", "pwriteBytes"));
        pollMethods.add(new PollMethod("libcore.io.Posix", "writeBytes"));
        pollMethods.add(new PollMethod("libcore.io.Posix", "sendtoBytes"));
        pollMethods.add(new PollMethod("libcore.io.Posix", "recvfromBytes"));
        pollMethods.add(new PollMethod("java.lang.UNIXProcess", "waitForProcessExit"));
        pollMethods.add(new PollMethod("android.os.statistics.PerfEventReporter", "waitForPerfEventArrived"));
        pollMethods.add(new PollMethod("dalvik.system.VMRuntime", "runHeapTasks"));

        // Java socket stream calls, followed by the native read, write, connect, bind and accept
        // calls of local sockets.
        pollMethods.add(new PollMethod("java.net.SocketInputStream", "socketRead0"));
        pollMethods.add(new PollMethod("java.net.SocketOutputStream", "socketWrite0"));
        pollMethods.add(new PollMethod("java.net.PlainSocketImpl", "socketAccept"));
        pollMethods.add(new PollMethod("android.net.LocalSocketImpl", "readba_native"));
        pollMethods.add(new PollMethod("android.net.LocalSocketImpl", "read_native"));
        pollMethods.add(new PollMethod("android.net.LocalSocketImpl", "write_native"));
        pollMethods.add(new PollMethod("android.net.LocalSocketImpl", "writeba_native"));
        pollMethods.add(new PollMethod("android.net.LocalSocketImpl", "connectLocal"));
        pollMethods.add(new PollMethod("android.net.LocalSocketImpl", "bindLocal"));
        pollMethods.add(new PollMethod("android.net.LocalSocketImpl", "accept"));

        // Poll, connect and accept at the Posix and Linux level, plus address lookups and a Linux
        // read.
        pollMethods.add(new PollMethod("libcore.io.Posix", "poll"));
        pollMethods.add(new PollMethod("libcore.io.Posix", "connect"));
        pollMethods.add(new PollMethod("libcore.io.Posix", "accept"));
        pollMethods.add(new PollMethod("libcore.io.Linux", "connect"));
        pollMethods.add(new PollMethod("libcore.io.Linux", "accept"));
        pollMethods.add(new PollMethod("libcore.io.Linux", "android_getaddrinfo"));
        pollMethods.add(new PollMethod("libcore.io.Linux", "getnameinfo"));
        pollMethods.add(new PollMethod("libcore.io.Linux", "readBytes"));
        pollMethods.add(new PollMethod("libcore.io.Posix", "android_getaddrinfo"));
        // Conscrypt native TLS reads, writes and handshakes, in both the plain and BIO variants.
        pollMethods.add(new PollMethod("com.android.org.conscrypt.NativeCrypto", "SSL_read"));
        pollMethods.add(new PollMethod("com.android.org.conscrypt.NativeCrypto", "SSL_read_BIO"));
        pollMethods.add(new PollMethod("com.android.org.conscrypt.NativeCrypto", "SSL_write"));
        pollMethods.add(new PollMethod("com.android.org.conscrypt.NativeCrypto", "SSL_write_BIO"));
        pollMethods.add(new PollMethod("com.android.org.conscrypt.NativeCrypto", "SSL_do_handshake"));
        pollMethods.add(new PollMethod("com.android.org.conscrypt.NativeCrypto", "SSL_do_handshake_bio"));

        // AudioTrack native writes, one entry per sample buffer type.
        pollMethods.add(new PollMethod("android.media.AudioTrack", "native_write_byte"));
        pollMethods.add(new PollMethod("android.media.AudioTrack", "native_write_short"));
        pollMethods.add(new PollMethod("android.media.AudioTrack", "native_write_float"));
        pollMethods.add(new PollMethod("android.media.AudioTrack", "native_write_native_bytes"));

        // AudioRecord native reads, one entry per buffer type.
        pollMethods.add(new PollMethod("android.media.AudioRecord", "native_read_in_direct_buffer"));
        pollMethods.add(new PollMethod("android.media.AudioRecord", "native_read_in_byte_array"));
        pollMethods.add(new PollMethod("android.media.AudioRecord", "native_read_in_short_array"));
        pollMethods.add(new PollMethod("android.media.AudioRecord", "native_read_in_float_array"));

        // MediaCodec native calls that dequeue or queue input and output buffers.
        pollMethods.add(new PollMethod("android.media.MediaCodec", "native_dequeueOutputBuffer"));
        pollMethods.add(new PollMethod("android.media.MediaCodec", "native_dequeueInputBuffer"));
        pollMethods.add(new PollMethod("android.media.MediaCodec", "native_queueInputBuffer"));
        pollMethods.add(new PollMethod("android.media.MediaCodec", "native_queueSecureInputBuffer"));
    }

    /**
     * Returns the live set itself, not a copy.
     */
    public static Set<PollMethod> getPollMethods() {
        return pollMethods;
    }
}
