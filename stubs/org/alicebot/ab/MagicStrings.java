// Stand-in for Program AB (AIML chat bot library): the root path slot; the bot reads the path it is given.
package org.alicebot.ab;

public class MagicStrings {

    public static String root_path;
}
