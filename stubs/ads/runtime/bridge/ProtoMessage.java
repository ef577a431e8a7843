// Stand-in for the ad SDK's internals: a generated protocol message or builder.
package ads.runtime.bridge;

public interface ProtoMessage {}
