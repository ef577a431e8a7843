// Stand-in for the ad SDK's internals: a request's parameters.
package ads.runtime.bridge;

import android.os.Parcelable;

public final class RequestParams {
    public static final Parcelable.Creator<RequestParams> CREATOR = new RequestCreator();

    public final String tag;
    public final int clickAreaWidth;
    public final int clickAreaHeight;
    public final boolean useTouchEvents;
    public final int orientation;
    public final int rewardItemCount;
    public final RequestParams[] content;
    public final boolean useMutableData;
    public final boolean useSendData;
    public final boolean interstitialOnly;
    public final boolean nativeOnly;
    public final boolean doNotUseNativeAd;
    public final boolean emulateNativeWrapper;
    public final boolean autoGetNativeClickUrlLists;
    public final boolean useNativeAdViewWrapper;

    public RequestParams(String tag, int clickAreaWidth, int clickAreaHeight, boolean useTouchEvents, int orientation, int rewardItemCount, RequestParams[] content, boolean useMutableData, boolean useSendData, boolean interstitialOnly, boolean nativeOnly, boolean doNotUseNativeAd, boolean emulateNativeWrapper, boolean autoGetNativeClickUrlLists, boolean useNativeAdViewWrapper) {
        this.tag = tag;
        this.clickAreaWidth = clickAreaWidth;
        this.clickAreaHeight = clickAreaHeight;
        this.useTouchEvents = useTouchEvents;
        this.orientation = orientation;
        this.rewardItemCount = rewardItemCount;
        this.content = content;
        this.useMutableData = useMutableData;
        this.useSendData = useSendData;
        this.interstitialOnly = interstitialOnly;
        this.nativeOnly = nativeOnly;
        this.doNotUseNativeAd = doNotUseNativeAd;
        this.emulateNativeWrapper = emulateNativeWrapper;
        this.autoGetNativeClickUrlLists = autoGetNativeClickUrlLists;
        this.useNativeAdViewWrapper = useNativeAdViewWrapper;
    }
}
