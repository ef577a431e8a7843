// Stand-in for Program AB (AIML chat bot library): a static flag the app sets before each question; unused here.
package i.a.a;

public class i_2 {

    public static boolean a;
}
