// Stand-in for Program AB (AIML chat bot library): the AIML extension the app puts in AIMLProcessor.extension; it holds nothing.
package org.alicebot.ab;

public class PCAIMLProcessorExtension {
}
