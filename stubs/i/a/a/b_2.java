// Stand-in for Program AB (AIML chat bot library): a static slot the app fills before building the bot; unused here.
package i.a.a;

public class b_2 {

    public static r a;
}
