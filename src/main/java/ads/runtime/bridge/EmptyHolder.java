/*
 * Final class with no fields, constructors or methods declared.
 */
package ads.runtime.bridge;

public final class EmptyHolder {

}
