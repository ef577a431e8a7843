// Stand-in for Program AB (AIML chat bot library): the trace flag the app clears before each question; unused here.
package org.alicebot.ab;

public class MagicBooleans {

    public static boolean trace_mode;
}
