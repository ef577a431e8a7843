// Stand-in for Program AB (AIML chat bot library): the root path slot; the bot reads the path it is given.
package i.a.a;

public class o {

    public static String M;
}
