/*
 * Subclasses supply the stream format through read and write, and either may throw any exception.
 * level starts at 0 and roadDesc starts empty rather than null.
 */
package com.didi.hawiinav.route.guide;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * Base of a guidance record: its road level and road description, read from and written to a stream.
 */
public abstract class RouteGuideBase {
    public int level;
    public String roadDesc = "";

    public abstract void read(DataInputStream stream) throws Exception;

    public abstract void write(DataOutputStream stream) throws Exception;
}
