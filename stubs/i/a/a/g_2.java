// Stand-in for Program AB (AIML chat bot library): a chat with a bot; b(input) answers each sentence.
package i.a.a;

public class g_2 {

    private final e_2 bot;

    public g_2(e_2 bot) {
        this.bot = bot;
    }

    /** The answers to the sentences of input joined with a space; "" when no sentence matches. */
    public String b(String input) {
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
