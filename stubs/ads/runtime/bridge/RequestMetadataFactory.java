// Stand-in for the ad SDK's internals: the factory of request metadata.
package ads.runtime.bridge;

public final class RequestMetadataFactory implements ValueSupplier<RequestMetadata> {
    private final Provider<SourceResult> source;
    private final Provider<String> tag;
    private final Provider<?> tagSource;
    private final Provider<SourceDetails> details;

    public RequestMetadataFactory(Provider<SourceResult> source, Provider<String> tag, Provider<?> tagSource, Provider<SourceDetails> details) {
        this.source = source;
        this.tag = tag;
        this.tagSource = tagSource;
        this.details = details;
    }

    @Override
    public RequestMetadata get() {
        return new RequestMetadata(source.get(), tag.get(), tagSource.get(), details.get());
    }
}
