/*
 * Contract for building an AdViewResult from error information and a width.
 */
package ads.runtime.bridge;

public interface ViewFactory {
    AdViewResult create(ErrorInfo error, int width);
}
