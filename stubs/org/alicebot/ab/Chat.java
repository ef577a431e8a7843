// Stand-in for Program AB (AIML chat bot library): a chat with a bot; multisentenceRespond(input) answers each sentence.
package org.alicebot.ab;

public class Chat {

    private final Bot bot;

    public Chat(Bot bot) {
        this.bot = bot;
    }

    /** The answers to the sentences of input joined with a space; "" when no sentence matches. */
    public String multisentenceRespond(String input) {
        StringBuilder out = new StringBuilder();
        for (String sentence : input.split("[.!?;\\n]+")) {
            String answer = bot.reply(sentence, 0);
            if (answer.isEmpty()) continue;
            if (out.length() > 0) out.append(' ');
            out.append(answer);
        }
        return out.toString();
    }
}
