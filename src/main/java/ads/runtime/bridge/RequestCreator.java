package ads.runtime.bridge;

import android.os.Parcel;
import android.os.Parcelable;

import ads.common.internal.parcel.ParcelReader;

public final class RequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int contentLength = ParcelReader.validateObjectHeader(parcel);
        String tag = null;
        RequestParams[] array_content = null;
        int clickAreaWidth = 0;
        int clickAreaHeight = 0;
        boolean useTouchEvents = false;
        int orientation = 0;
        int rewardItemCount = 0;
        boolean useMutableData = false;
        boolean useSendData = false;
        boolean interstitialOnly = false;
        boolean nativeOnly = false;
        boolean doNotUseNativeAd = false;
        boolean emulateNativeWrapper = false;
        boolean autoGetNativeClickUrlLists = false;
        boolean useNativeAdViewWrapper = false;
        while (parcel.dataPosition() < contentLength) {
            int fieldHeader = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(fieldHeader)) {
                case 2:
                    tag = ParcelReader.createString(parcel, fieldHeader);
                    break;
                case 3:
                    clickAreaWidth = ParcelReader.readInt(parcel, fieldHeader);
                    break;
                case 4:
                    clickAreaHeight = ParcelReader.readInt(parcel, fieldHeader);
                    break;
                case 5:
                    useTouchEvents = ParcelReader.readBoolean(parcel, fieldHeader);
                    break;
                case 6:
                    orientation = ParcelReader.readInt(parcel, fieldHeader);
                    break;
                case 7:
                    rewardItemCount = ParcelReader.readInt(parcel, fieldHeader);
                    break;
                case 8:
                    array_content = ParcelReader.createTypedArray(parcel, fieldHeader, RequestParams.CREATOR);
                    break;
                case 9:
                    useMutableData = ParcelReader.readBoolean(parcel, fieldHeader);
                    break;
                case 10:
                    useSendData = ParcelReader.readBoolean(parcel, fieldHeader);
                    break;
                case 11:
                    interstitialOnly = ParcelReader.readBoolean(parcel, fieldHeader);
                    break;
                case 12:
                    nativeOnly = ParcelReader.readBoolean(parcel, fieldHeader);
                    break;
                case 13:
                    doNotUseNativeAd = ParcelReader.readBoolean(parcel, fieldHeader);
                    break;
                case 14:
                    emulateNativeWrapper = ParcelReader.readBoolean(parcel, fieldHeader);
                    break;
                case 15:
                    autoGetNativeClickUrlLists = ParcelReader.readBoolean(parcel, fieldHeader);
                    break;
                case 16:
                    useNativeAdViewWrapper = ParcelReader.readBoolean(parcel, fieldHeader);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, fieldHeader);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, contentLength);
        RequestParams requestParams = new RequestParams(tag, clickAreaWidth, clickAreaHeight, useTouchEvents, orientation, rewardItemCount, array_content, useMutableData, useSendData, interstitialOnly, nativeOnly, doNotUseNativeAd, emulateNativeWrapper, autoGetNativeClickUrlLists, useNativeAdViewWrapper);
        return requestParams;
    }

    @Override
    public final Object[] newArray(int rawSize) {
        return new RequestParams[rawSize];
    }
}
