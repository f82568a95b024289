/*
 * Holds the immutable result of the agreement page; the no-argument constructor stands for "no
 * answer" by delegating with 0.
 */
package com.ralterix.dfbasesdk.event;

/**
 * Event: the face-verification agreement page finished; {@link #agree} is 1 when the driver
 * agreed, 0 when not or when the page closed without an answer.
 */
public class AgreementEvent {
    public final int agree;

    public AgreementEvent() {
        this(0);
    }

    public AgreementEvent(int agree) {
        this.agree = agree;
    }
}
