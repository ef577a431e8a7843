// Stand-in for the ad SDK's internals: an ad request's metadata.
package ads.runtime.bridge;

public final class RequestMetadata {
    public RequestMetadata(SourceResult source, String tag, Object tagSource, SourceDetails details) {
    }
}
