package i.a.a;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The rules of the AIML interpreter standing in for Program AB, on a tiny bot of its own. */
public class AimlRulesTest {

    private static final String AIML = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<aiml>\n"
            + "<category><pattern>MY NAME IS *</pattern><template>Hi <star/>!</template></category>\n"
            + "<category><pattern>HELLO</pattern><template>Hello there</template></category>\n"
            + "<category><pattern>HELLO *</pattern><template><srai>HELLO</srai></template></category>\n"
            + "</aiml>\n";

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private g_2 chat;

    @Before
    public void setUp() throws Exception {
        File dir = new File(temp.getRoot(), "bots/testbot/aiml");
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, "test.aiml"))) {
            out.write(AIML.getBytes(StandardCharsets.UTF_8));
        }
        chat = new g_2(new e_2("testbot", temp.getRoot().getPath(), "chat"));
    }

    @Test
    public void wildcardCapturesTheWordsItMatches() {
        assertEquals("Hi Sam Lee!", chat.b("my name is Sam Lee."));
    }

    @Test
    public void sraiAnswersWithTheReducedInput() {
        assertEquals("Hello there", chat.b("Hello, little bot!"));
    }

    @Test
    public void noMatchingCategoryGivesEmptyReply() {
        assertEquals("", chat.b("xyzzy"));
    }
}
