/*
 * Stand-in for the ACCS/Agoo classes bundled with Umeng push (not loadable in a JVM: native code).
 * Only the members the app calls; no network.
 */
package org.android.agoo.message;

/** Stores received messages in the SDK; unused here. */
public class MessageService {
}
