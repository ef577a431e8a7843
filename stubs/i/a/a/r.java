// Stand-in for Program AB (AIML chat bot library): the object the app puts in b_2.a; it holds nothing.
package i.a.a;

public class r {
}
