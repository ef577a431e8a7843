// Stand-in for Program AB (AIML chat bot library): the shortcut flag the app sets before each question; unused here.
package org.alicebot.ab;

public class Graphmaster {

    public static boolean enableShortCuts;
}
