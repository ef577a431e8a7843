// Stand-in for Program AB (AIML chat bot library): the extension slot the app fills before building the bot; unused here.
package org.alicebot.ab;

public class AIMLProcessor {

    public static PCAIMLProcessorExtension extension;
}
